/*
 * Runs one side-view battle between a player castle (camp 0, castle_red) and a CPU castle (camp 1,
 * castle_black), plus a scripted opening scene and the save data for levels and high scores.
 * runGame advances a single frame in a fixed order: castle destruction, screen panning, tick
 * counters and income, CPU spawns and skills, cooldowns, the player's delayed button presses,
 * skill timers, unit AI and melee, castle arrows, bullets, resources, effects, and finally the
 * level-end check. drawGame paints the same shared state back to front. Almost all state is static
 * and shared with GameCanvas, Map, Data, Castle and Unit, and units refer to their targets by ID
 * rather than by reference. initGame must create the lists and initData or initOpenData must build
 * the map and both castles before runGame runs, since runGame dereferences both castles without
 * null checks.
 */
package belsavia.super_frog;

import java.util.Vector;

public class Engine {
	/**
	 * The only status that runGame's switch handles; any other value of gameStatus leaves the
	 * battle frozen.
	 */
	static final byte GAME_PLAY = 0;			// 游戏中状态
	static byte gameStatus = GAME_PLAY;			// 当前游戏状态
	/**
	 * Replaced with a fresh two-byte array whenever bgType is 0 after setup.
	 */
	static byte[] bgImgIndex = new byte[2];		// 随机背景索引
	/**
	 * Ground height: castles, spawned units, the road band, arrow rain and the health bars are all
	 * placed relative to this y.
	 */
	static float roadLine = 346;				// 地平线
	
	static byte rank;							// 关卡
	static byte mode;							// 玩法模式
	static byte bgType;							// 背景种类
	static int BGM;								// 背景音乐
	/**
	 * Advanced once per tick frame (see runGame), so it counts ticks rather than raw frames;
	 * income, cooldowns, attack timers and skill timers are all measured in these ticks.
	 */
	static int timeF;							// 绝对帧数   游戏时长
	/**
	 * Counter for the CPU spawn table; deelGiveUnitCPU skips any tick on which it is 0 and fires
	 * an entry when it is a multiple of that entry's interval.
	 */
	static int timeB;							// CPU出兵时间
	/**
	 * Counter for the CPU skill table; it is reset to 0 when the table runs out and starts
	 * counting again on the next tick.
	 */
	static int timeB2;							// CPU出技能时间
	/**
	 * Rebuilt from zero every frame in runGame by counting living and dying camp-0 units per type;
	 * the interface shows it next to each unit slot's maximum.
	 */
	static byte[] unitCurNum = new byte[8];		// 存人口
	
	/**
	 * Wall-clock milliseconds, used only by the ten-minute story levels 7, 13 and 18; initData
	 * zeroes all three.
	 */
	static long sysTime;						// 游戏开始时系统时间
	static long sysTimeCur;						// 当前系统时间
	static long sysTime2;						// 过关时系统时间
	
	/**
	 * Scratch references used only inside the matching add methods and set back to null right
	 * after the new object is appended.
	 */
	static Unit unit;
	static Bullet bullet;
	static Resource resource;
	static Vector<Unit> units;
	static Vector<Bullet> bullets;
	static Vector<Resource> resources;
	static Vector<Effect> effects;
	static Castle castle_red;
	static Castle castle_black;
	static Effect effect;
	Map map;
	GameCanvas canvas;
	/**
	 * Recounted each frame, like unitCurNum, from all units not in camp 0.
	 */
	short black_unit_num;						// 黑色方单位数量
	
	/**
	 * Every payment in this class draws on gold2 first and takes only the overflow from gold;
	 * energy2 and energy follow the same rule.
	 */
	static int gold;							// 金币
	static int gold2;							// 金币2
	static int energy;							// 能量
	static int energy2;							// 能量2
	static int score;							// 分数
	/**
	 * Added to gold every 10 ticks; addEnergy works the same way for energy.
	 */
	static short addGold;						// 金币增长量
	static short addEnergy;						// 能量增长量
	static short killedNum;						// 我方阵亡数
	static short killEnemyNum;					// 击杀敌方数
	
	static boolean alignDestroyFrame;			// 城堡摧毁时对齐帧
	/**
	 * Set when a castle finishes sinking; rankEnd decides a level only once it is true, and boss
	 * levels clear it again after spawning the boss.
	 */
	static boolean destroyEffOver;				// 城堡摧毁效果结束
	/**
	 * True while the player is aiming skill 0 or 1; screen panning is suspended while it is set.
	 */
	static boolean isSkill;
	static boolean isDrawSkillArea;
	/**
	 * Only decides whether the hint image is drawn while aiming.
	 */
	static boolean isTouchSkill = true;
	/**
	 * Holds a skill ID taken from castle_red.skill, not a slot number.
	 */
	static byte skillIndex;
	static boolean[] ach = new boolean[2];
	/**
	 * Slots 0 to 3 match the 80, 60, 40 and 20 percent HP bands tested in deelGiveSkillCPU.
	 */
	static boolean[] hpBandSkillReady = new boolean[5];	// CPU按城堡血量释放技能的标记
	
	static byte[][] rankData = new byte[20][2];	// 存关卡数据
	/***[i][0]
	 * 0:未通关
	 * 1:已通关
	 * 2:不可打
	 * 
	 * [i][1]
	 * -1:未获得勋章
	 * 0:通关获得金勋章
	 * 1:通关获得银勋章
	 * 2:通关获得铜勋章
	 * 3:通关获得铁勋章
	 */
	static int top[] = new int[5];				// 排名
	static boolean isDemo = false;
	
	
	/**
	 * Level 0 keeps state 0 (open, not cleared), while every later level starts locked (2); every
	 * level starts without a medal. Because these arrays are static, building a second Engine
	 * resets the progress again.
	 */
	public Engine ( GameCanvas c ){
		canvas = c;
		
		rankData[0][1] = -1;
		for ( int i = 1; i < rankData.length; i++ ){
			rankData[i][0] = 2;
			rankData[i][1] = -1;
		}
		
		top[0] = 0;
		top[1] = 0;
		top[2] = 0;
		top[3] = 0;
		top[4] = 0;
		
		ach[0] = false;
		ach[1] = false;
	}
	
	/**
	 * Narrows the int to a byte, so only values from -128 to 127 keep their meaning.
	 */
	public static void setST( int st ){
		gameStatus = (byte)st;
	}
	
	/**
	 * Paints a sky layer and, 170 px lower, a second layer; any bgType other than 1 paints no
	 * background.
	 */
	public void drawBg( float x, float y ){
		
		switch( bgType ){

		case 1:
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_MAP01_BG03, x, y, GameTools.QY_TRANS, GameTools.QY_TOP );
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_MAP00_BG01, x, y + 170, GameTools.QY_TRANS, GameTools.QY_TOP );
			break;
		}
	}
	
	/**
	 * Adds half of the 854 px width used throughout this class and anchors the image bottom-centre
	 * at y + 480.
	 */
	public void drawFg( float x, float y ){
		GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_MAP00_BG00, x + 854 / 2, y + 480, GameTools.QY_TRANS, GameTools.QY_BH );
	}
	
	public void drawDecorate( float x, float y ){
	}
	
	/**
	 * Fills an 854 by 79 band with colour 0, starting at the road line.
	 */
	public void drawRoad( float x, float y ){
		GameTools.fillRect( GameCanvas.buffercanvas, GameCanvas.gamepaint, 0, x, y + roadLine, 854, 79 );
		
		switch( bgType ){
		
		
		}
	}
	
	
	static boolean rankEnd = false;
	static boolean win = false;

	
	/**
	 * The call order is the paint order, so later items cover earlier ones: background, castles,
	 * foreground, units, bullets, effects, the skill target ring, resources and finally the HUD.
	 */
	public void drawGame(){
		// Each layer is shifted by the negated horizontal map offset so that it scrolls with the
		// camera.
		drawBg( ( int ) - Map.setOffX, Map.setOffY );
		
		if( castle_red != null ){
			castle_red.paint();
		}
		if( castle_black != null ){
			castle_black.paint();
		}
		drawFg( ( int ) - Map.setOffX, Map.setOffY );
		
		if( units != null ) {
			for( int i = 0; i < units.size(); i++ ){
				Unit u = units.elementAt( i );
				u.paint();
			}
		}
		if( bullets != null ) {
			for( int i = 0; i < bullets.size(); i++ ){
				Bullet b = bullets.elementAt( i );
				b.paint();
			}
		}
		if( effects != null ) {
			for( int i = 0; i < effects.size(); i++ ){
				Effect e = effects.elementAt( i );
				e.paint();
			}
		}
		drawSkillArea( - Map.setOffX, 0 );
		if( resources != null ) {
			for( int i = 0; i < resources.size(); i++ ){
				Resource r = resources.elementAt( i );
				r.paint();
			}
		}
		

		drawInterface( - Map.setOffX, 0 );
	}
	
	
	/**
	 * Where drawSkillArea centres the aiming ring for skill 0 or 1.
	 */
	static float skillAreaX = 0;	// 技能范围绘制位置
	static float skillAreaY = 0;
	/**
	 * Draws the HUD in both menu and quit states except those two: unit slots with cooldown
	 * shading, prices and head counts, the skill icons, the upgrade button, health bars, resource
	 * counters, the sound toggles and the timer or score.
	 */
	public void drawInterface( float x, float y ){

		if ( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ) {
			if ( castle_red != null ) {
				
				// 兵营
				for( int i = 0; i < castle_red.giveUnit.length; i++ ){
					// Slot frames are positioned from pos_play_play_giveUnit for the castle's
					// current level, so an upgrade can move or add slots.
					GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_POSE01_01  + i * 2, 
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 2 ] / 2.0f, 
							y + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 1 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 3 ], GameTools.QY_TRANS, 
							GameTools.QY_BH );
					// 图标
					GameTools.createImage( GameTools.IMG_UI_PLAY_POSE01_02  + i * 2 );
					// The shading is a crop of the slot image whose height follows the remaining
					// cooldown; the factors of 10 cancel out. For example, with a cooldown of 5
					// and 2 left, the crop starts at (50 - 20) * 73 / 50 = 43 and is 29 px high,
					// so the shading shrinks upward as the cooldown counts down.
					GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_POSE01_02  + i * 2, 0, 
							( int )( ( Data.e_freezeTimeUnit[ i ] * 10 - castle_red.curFreezeTimeUnit[ i ] * 10 ) * 73 / ( Data.e_freezeTimeUnit[ i ] * 10 ) ), 77, 
							( int )( castle_red.curFreezeTimeUnit[ i ] * 10 * 73 / ( Data.e_freezeTimeUnit[ i ] * 10 ) ), 
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 2 ] / 2.0f, 
							y + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 1 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 3 ], GameTools.QY_TRANS,
							GameTools.QY_BH );
					
					// 价格
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM05, Data.e_ui_play_num05, Data.e_unitsPrice[ i ],
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 2 ],
							y + 480 - 25, 1, GameTools.QY_RB );
					// 价格2
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM06, Data.e_ui_play_num05, Data.e_unitsPrice2[ i ],
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 2 ],
							y + 480 - 10, 1, GameTools.QY_RB );
					// 人口
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM07, Data.e_ui_play_num07, unitCurNum[ i ],
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ],
							y + 480 - 53, 0, GameTools.QY_BOTTOM );
					// Shows the maximum head count for the slot to the right of the current count,
					// which is drawn just above.
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM07, Data.e_ui_play_num07, Data.e_unitsMaxNum[ i ],
							x + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 0 ] + GameCanvas.pos_play_play_giveUnit[ castle_red.level ][ i ][ 2 ],
							y + 480 - 53, 0, GameTools.QY_RB );
					
					// 血条
					if ( castle_red.hp > 0 ) {
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WCB_BLOOD01, x, roadLine, GameTools.QY_TRANS, GameTools.QY_BOTTOM );
						// The 182 px bar is cropped from the left by the missing share of HP. For
						// hpMax 1000 and hp 250 the source starts at 750 * 182 / 1000 = 136 and is
						// 45 px wide. The hp > 0 guard avoids a crop of width zero.
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WCB_BLOOD02, 0, ( castle_red.hpMax - castle_red.hp ) * 182 / castle_red.hpMax, 16, castle_red.hp * 182 / castle_red.hpMax, 7 + x, roadLine - 25, GameTools.QY_TRANS, GameTools.QY_BOTTOM  );
					}
				}
				
				
				// 兵营底板
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_MAP01_BG04, x + 427, y, GameTools.QY_TRANS, GameTools.QY_TH );
				
				
				// 技能
				if( castle_red.skill != null ){
					for( int i = 0; i < castle_red.skill.length; i++ ){
						// The greyed icon means the skill is ready but castle_red cannot pay for
						// it; while the skill is cooling down, the normal icon is drawn and the
						// shading below is laid over it.
						if( !( castle_red.curFreezeTimeSkill[ i ] * 10 > 0 ) && energy < Data.e_skillPrice[ i ] ){
							GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON01_02 + i * 2, x + 332 + i * 101, y + 47, GameTools.QY_TRANS, GameTools.QY_HV );
						} else {
							GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON01_01 + i * 2, x + 332 + i * 101, y + 47, GameTools.QY_TRANS, GameTools.QY_HV );
						}
						// 冷却时间
						if( castle_red.curFreezeTimeSkill[ i ] * 10 > 0 ){
							// This works like the unit-slot shading, but over the 143 by 128 skill
							// icon, with icons 101 px apart starting at x + 332.
							GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON01_02 + i * 2, 0, 
									( int )( ( Data.e_freezeTimeSkill[ i ] * 10 - castle_red.curFreezeTimeSkill[ i ] * 10 ) * 128 / ( Data.e_freezeTimeSkill[ i ] * 10 ) ), 143, 
									( int )( castle_red.curFreezeTimeSkill[ i ] * 10 * 128 / ( Data.e_freezeTimeSkill[ i ] * 10 ) ), 
									x + 332 - 71 + i * 101, y + 47 + 64, GameTools.QY_TRANS, GameTools.QY_BOTTOM );
						}
					}
					
					// 消耗能量
					for( int i = 0; i < castle_red.skill.length; i++ ){
						
						GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM04, Data.e_ui_play_num04, Data.e_skillPrice[ i ],
								x + 332 - 41 + i * 101, y + 100, 0, GameTools.QY_BOTTOM );
					}
				}
				
				
				// 升级按钮
				if ( castle_red.canUpgrade && castle_red.level < 3 ) {
					// The button shows the grey image only when all four pools are short; as soon
					// as any one of them covers its cost, the active image is drawn.
					if ( Engine.gold < castle_red.needGold
							&& Engine.gold2 < castle_red.needGold
							&& Engine.energy < castle_red.needEnergy
							&& Engine.energy2 < castle_red.needEnergy ) {
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WCB_BLOOD03, x + 60, y + 444, GameTools.QY_TRANS, GameTools.QY_HV );
					} else {
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WCB_BLOOD04, x + 60, y + 444, GameTools.QY_TRANS, GameTools.QY_HV );
					}
				} else {
					GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WCB_BLOOD03, x + 60, y + 444, GameTools.QY_TRANS, GameTools.QY_HV );
				}
				// The costs are hidden once the castle reaches level 3 or cannot be upgraded.
				if ( castle_red.canUpgrade && castle_red.level < 3 ) {
					// 塔升级金币消耗
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM05, Data.e_ui_play_num05, castle_red.needGold,
							x + 24, y + 415, 1, GameTools.QY_BOTTOM );
					// 塔升级能量消耗
					GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM06, Data.e_ui_play_num05, castle_red.needEnergy,
							x + 24, y + 425, 1, GameTools.QY_BOTTOM );
				}
			}

			
			if ( castle_black != null ) {
				
				// Free mode (mode 1) draws no health bar for the enemy castle.
				if ( mode != 1 ) {
					// 敌方塔血条
					if ( castle_black.hp > 0 ) {
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DCB_BLOOD01, x + 854, roadLine, GameTools.QY_TRANS, GameTools.QY_RB );
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DCB_BLOOD02, 0, ( castle_black.hpMax - castle_black.hp ) * 182 / castle_black.hpMax, 16, castle_black.hp * 182 / castle_black.hpMax, x + 854 - 7, roadLine - 25, GameTools.QY_TRANS, GameTools.QY_RB  );
					}
				}
				
			}
			
			
			// The ring and hint are drawn only for the two aimed skills; skills 2 and 3 fire at
			// once in deelSkillButton and never enter aiming.
			if ( isSkill ) {
				if (skillIndex == 0 || skillIndex == 1) {
					// 技能，范围圈
					GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_PROP2_02, x + 395, y + 145, GameTools.QY_TRANS, GameTools.QY_HV );
					// 技能
					if ( isTouchSkill ) {
						GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_TS, x + 427, y + 480 - 10, GameTools.QY_TRANS, GameTools.QY_BH );
					}
				}
			}
			
			
			// 金币
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON05, x + 120, y + 20, GameTools.QY_TRANS, GameTools.QY_HV );
			GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM03, Data.e_ui_play_num03,
					gold, x + 155, y + 39, 0, GameTools.QY_BOTTOM );
			// The bonus pools are drawn below energy (gold2 at +40, energy2 at +80) and only while
			// they are positive.
			if ( gold2 > 0 ) {
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON05, x + 120, y + 64 + 40, GameTools.QY_TRANS, GameTools.QY_HV );
				GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM03, Data.e_ui_play_num03,
						gold2, x + 155, y + 78 + 40, 0, GameTools.QY_BOTTOM );
			}
			// 能量
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON06, x + 120, y + 64, GameTools.QY_TRANS, GameTools.QY_HV );
			GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM04, Data.e_ui_play_num04,
					energy, x + 155, y + 78, 0, GameTools.QY_BOTTOM );
			if ( energy2 > 0 ) {
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_ICON06, x + 120, y + 64 + 80, GameTools.QY_TRANS, GameTools.QY_HV );
				GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_NUM04, Data.e_ui_play_num03,
						energy2, x + 155, y + 78 + 80, 0, GameTools.QY_BOTTOM );
			}

			// 音乐
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_STROTHER02, x + 752, y + 31, GameTools.QY_TRANS, GameTools.QY_HV );
			// The frame overlay marks a muted channel.
			if (!GameCanvas.sound.music) {
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_FRAME005, x + 752, y + 31, GameTools.QY_TRANS, GameTools.QY_HV );
			}
			// 音效
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_STROTHER03, x + 817, y + 31, GameTools.QY_TRANS, GameTools.QY_HV );
			if (!GameCanvas.sound.soundEffects) {
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_FRAME005, x + 817, y + 31, GameTools.QY_TRANS, GameTools.QY_HV );
			}
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_STROTHER01, x + 807, y + 443, GameTools.QY_TRANS, GameTools.QY_HV );
			GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_STROTHER00, x + 31, y + 31, GameTools.QY_TRANS, GameTools.QY_HV );

			
			/**剧情模式用时*/
			if ( mode == 0 && ( rank == 7 || rank == 13 || rank == 18 ) ) {
				// Counts down from 600 seconds using wall-clock time since sysTime; sysTimeCur is
				// refreshed in rankEnd only for these three levels.
				GameCanvas.drawTimeNum( x + 854 - 250, ( int )( y + 100 + 30 ),
						( int )( 600 - ( sysTimeCur - sysTime ) / 1000 ), 30, 36, 35 );
			}
	
		
			// The survival score is shown only in free mode.
			if ( mode == 1) {
				
				GameCanvas.drawNumber( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01,
						score, x + 854, y + 100 + 30, 0, GameTools.QY_RB );
			}
		}
	}
	
	
	/**
	 * Paints the aiming ring at skillAreaX and skillAreaY while isDrawSkillArea is set.
	 */
	public void drawSkillArea( float x, float y ) {
		if ( isDrawSkillArea ) {
			switch ( skillIndex ) {
			case 0:	// 释放圈圈，以画出技能范围
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_PROP2_00, x + skillAreaX - 150, y + skillAreaY, GameTools.QY_TRANS, GameTools.QY_HV );
				// The second half is the same image mirrored, placed 150 px right, so the two
				// halves span the 300 px wide box that deelUseSkill heals.
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_PROP2_00, x + skillAreaX + 150, y + skillAreaY, GameTools.QY_HORIZONTAL, GameTools.QY_HV );
				break;
			case 1:
				GameTools.drawImage( GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_PROP2_01, x + skillAreaX, y + skillAreaY, GameTools.QY_TRANS, GameTools.QY_HV );
				break;
			}
			
			
		}
	}
	
	
	/**
	 * Advances the battle by one frame; call it once per rendered frame after the setup methods. A
	 * tick frame is one where GameCanvas.gameIndex is a multiple of GameTools.getFrame(0.1f);
	 * tick-based counters change only on those frames.
	 */
	public void runGame(){
		
		// When is_ZhengBan is false, reaching rank 3 or later while the canvas status is 6 sends
		// handler message 0 and switches the canvas to status 12.
		if ( !GameCanvas.is_ZhengBan ) {
			if ( rank >= 3 && GameCanvas.gameStatus == 6 ) {
				GameCanvas.handler.sendEmptyMessage( 0 );
				GameCanvas.setST( (byte)12 );
			}
		}
		switch( gameStatus ){
		case GAME_PLAY:
			
			// Both castles are processed before anything else so that a sinking castle can freeze
			// the rest of the frame.
			deelCastleDestroyEff( castle_red );
			deelCastleDestroyEff( castle_black );
			// While either castle is sinking, only the else branch below runs, and it advances
			// nothing but the debris effects.
			if ( !castle_red.destroyEff && !castle_black.destroyEff ) {
				
				if ( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ) {
					// 平移屏幕
					if( !isSkill ){
						// The drag distance collected by GameCanvas is consumed and zeroed each
						// frame, so every movement is applied only once.
						Map.moveScreen( GameCanvas.len );
						GameCanvas.len = 0;
						if (GameCanvas.posx != 0.0f) {
							
							GameCanvas.startx = GameCanvas.posx;
						}
					}
				}
				// Both head counts are rebuilt from scratch in the unit loop below.
				black_unit_num = 0;
				for ( int i = 0; i < unitCurNum.length; i++ ) {
					unitCurNum[ i ] = 0;
				}
				
				
				if ( mode == 0 ) {
					// timeF stays 0 on every frame before the first tick, so sysTime ends up
					// holding the time of the last such frame.
					if ( timeF == 0 ) {
						sysTime =  System.currentTimeMillis();
						System.out.println( "sysTime : " + sysTime );
					}
				}
				
				
				// Guarding with the tick-frame test makes each counter increase once per tick
				// instead of once per frame.
				if( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ){
					
					
					timeF++;
					timeB++;
					timeB2++;
					// Every 10 ticks income is paid, and free mode adds 10 points to the score.
					if ( timeF % 10 == 0 ) {
						gold += addGold;
						energy += addEnergy;
						if ( mode == 1 ) {
							score += 10;
						}
					}
					
					
					if( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ){
						
						if( timeF % 50 == 0 ){
							GameTools.nextInt( 1 );
						}

					}
					
					// Every 200 ticks all bitmaps held by GameTools are released.
					if( timeF % 200 == 0 ){
						GameTools.removeAllBitmap();
					}
					
				
				}

				
				// The order matters: CPU actions, then cooldowns, then the player's delayed
				// presses, then skill timers, all before the units move, so that units spawned
				// this frame also act this frame.
				deelGiveUnitCPU();
				
				deelGiveSkillCPU();
				
				deelFreezeTime();
				
				deelGiveUnit();
				
				
				deelSkillButton();
				
				deelSkillCancelButton();
				
				deelUpgradeButton();
				
				deelReduceHP( castle_red );
				deelReduceHP( castle_black );
				deelRemoveAtt( castle_red );
				deelRemoveAtt( castle_black );
				deelAddFireBall( castle_red );
				deelAddFireBall( castle_black );
				
				
				if( units != null ){
					// The loop runs backwards because a dead unit is removed at index i; only
					// units already processed shift down, so none is skipped.
					for( int i = units.size() - 1; i >= 0; i-- ){
						Unit u = units.elementAt( i );
						
						// 空闲时重置攻击间隔 
						if ( u.attLinkUnit[ 0 ] == -1 && u.attLinkCastle == -1 ) {
							// Attacks start only when attNextTime is 0 or exactly equal to timeF,
							// so an idle unit whose time has passed is reset to 0; otherwise it
							// would never attack again after missing that exact tick.
							if ( timeF > u.attNextTime ) {
								u.attNextTime = 0;
							}
						}
						

						if( u.camp == 0 ){
							unitCurNum[ u.type ]++;
						} else {
							black_unit_num++;
						}
						u.move();
						
						// u is passed against every unit, itself included; the type-specific AI
						// methods decide which pairs matter.
						for( int j = units.size() - 1; j >= 0; j-- ){
							Unit u2 = units.elementAt( j );
							AI_ALL( u, u2 );
						}
						cureUnit( u );
						auraUnit( u );
						// attackCastle runs after the AI and acts only when no unit target was
						// locked, so units always fight units before the castle.
						if ( u.camp == 0 ) {
							attackCastle( u, castle_black );
						} else {
							attackCastle( u, castle_red );
						}
						// 城堡被毁
						if ( castle_red != null ) {
							// Units aiming at a destroyed castle are released so that they do not
							// keep attacking it.
							if ( castle_red.hp <= 0 ) {
								if ( u.attLinkCastle == castle_red.camp ) {
									u.attLinkCastle = -1;
								}
							}
						}
						if ( castle_black != null ) {
							if ( castle_black.hp <= 0 ) {
								if ( u.attLinkCastle == castle_black.camp ) {
									u.attLinkCastle = -1;
								}
							}
						}
						
						
						// A second pass is needed because the AI pass above may have locked a new
						// target.
						for( int j = units.size() - 1; j >= 0; j-- ){
							Unit u2 = units.elementAt( j );
							deelReviseUnitPos( u, u2 );
							
							if ( u != u2 ) {
								if ( u2.ID == u.attLinkUnit[ 0 ] ) {
									// The lock is dropped once the target leaves the same forward
									// strip that AI uses to acquire it.
									if ( !GameCanvas.rectHitRect( u.x + ( u.camp == 0 ? u.w / 2 : -u.w / 2 - u.attRange ), u.y - 2, u.attRange, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
										u.attLinkUnit[ 0 ] = -1;
									}
								}
							}
							
							// 单位死亡
							if( u.st == 5 ){
								// State 5 marks a dying unit; every unit aiming at it is released.
								if ( u != u2 ) {
									if ( u.ID == u2.attLinkUnit[ 0 ] ) {
										u2.attLinkUnit[ 0 ] = -1;
									}
								}
								// A dying type-3 unit clears aura on every unit in both camps, not
								// only its allies; auraUnit sets it again next frame for those
								// still near another type-3 unit.
								if( u.type == 3 ){
									u2.aura = false;
								}
							}
						}
						
						// Castle target slots hold unit IDs, so the dead unit's ID must be cleared
						// from them before removal, or attackUnit would keep the slot filled.
						if ( u.st == 5 ) {
							// 将单位从城堡攻击单位列表移除
							if ( castle_red != null ) {
								for ( int j = 0; j < castle_red.attLinkUnit.length; j++ ) {
									if ( castle_red.attLinkUnit[ j ] == u.ID ) {
										castle_red.attLinkUnit[ j ] = -1;
									}
								}
							}
							if ( castle_black != null ) {
								for ( int j = 0; j < castle_black.attLinkUnit.length; j++ ) {
									if ( castle_black.attLinkUnit[ j ] == u.ID ) {
										castle_black.attLinkUnit[ j ] = -1;
									}
								}
							}
							
							if ( u.camp == 0 ) {
								killedNum++;
							} else {
								killEnemyNum++;
							}
							// Each dead unit is counted and removed in the same frame it is first
							// seen in state 5.
							units.removeElement( u );
						}
					}
				}
				
				
				// 城堡准备箭矢
				if ( castle_red != null ) {
					// Castle arrows are aimed after all units have moved and died this frame.
					attackUnit( castle_red );
				}
				if ( castle_black != null ) {
					attackUnit( castle_black );
				}
				
				
				if( bullets != null ){
					for( int i = bullets.size() - 1; i >= 0; i-- ){
						Bullet b = bullets.elementAt( i );
						
						b.fly();
						// A bullet is removed once its flight index passes its last step; the
						// sound depends on its type, and types not listed make no sound.
						if( b.flyIndex > b.flyEndIndex ){

							switch( b.type ){

							case 0:
								GameCanvas.sound.startSoundPool( Sound.SOUND_SLDBOOM );
								break;
							case 1:
							case 5:
							case 7:
							case 8:
							case 9:
							case 10:
								GameCanvas.sound.startSoundPool( Sound.SOUND_FDBOOM );
								break;
							case 3:
								GameCanvas.sound.startSoundPool( Sound.SOUND_SLDBOOM );
								break;
							}
							bullets.removeElement( b );
						}
					}
				}
				
				
				if( resources != null ){
					for( int i = resources.size() - 1; i >= 0; i-- ){
						Resource r = resources.elementAt( i );
						r.move();
						// A touched resource flies to its HUD counter, 120 px from the left edge
						// of the screen in world coordinates: types 0 and 1 go to the gold icon (y
						// 20), types 2 and 3 to the energy icon (y 64).
						if ( r.touch ) {
							switch ( r.type ) {
							case 0:
							case 1:
								r.fly( 120 - Map.setOffX, 20 );
								break;
							case 2:
							case 3:
								r.fly( 120 - Map.setOffX, 64 );
								break;
							}
						}
						if( r.flyIndex > r.flyEndIndex ){
							resources.removeElement( r );
						}
					}
				}
				

				// An effect is removed after its last frame has been shown.
				if( effects != null ){
					for( int i = effects.size() - 1; i >= 0; i-- ){
						Effect e = effects.elementAt( i );
						e.move();
						if( e.index > e.frameData.length - 1 ){
							effects.removeElement( e );
						}
					}
				}
				
				rankEnd();
				Map.shakeScreen();
			} else {
				if( effects != null ){
					for( int i = effects.size() - 1; i >= 0; i-- ){
						Effect e = effects.elementAt( i );
						
						// Type 15 is the debris that deelCastleDestroyEff spawns, so the sinking
						// animation keeps playing while everything else waits.
						if( e.type == 15 ){
							e.move();
							if( e.index > e.frameData.length - 1 ){
								effects.removeElement( e );
							}
						}
					}
				}
			}
			break;
		}
	}

	
	/**
	 * Sinks a destroyed castle by 10 px per call until its y reaches roadLine + h; with h = 200
	 * that takes 20 frames. It then marks the destruction finished, unless a boss appears.
	 */
	public void deelCastleDestroyEff( Castle c ) {
		if ( c.destroyEff ) {
			if( c.y < roadLine + c.h ){
				c.y += 10;
				// alignDestroyFrame forces gameIndex to an even value once at the start of the sink, so
				// the side-to-side shake always begins on the same side.
				if ( alignDestroyFrame ) {
					alignDestroyFrame = false;
					if ( GameCanvas.gameIndex % 2 != 0 ) {
						GameCanvas.gameIndex++;
					}
				}
				// The castle is shifted by 4 px in alternating directions on even and odd frames,
				// so the net drift is zero; the two camps move in opposite directions on the same
				// frame.
				c.x += GameCanvas.gameIndex % 2 == 0 ? ( c.camp == 0 ? -4 : 4 ) : ( c.camp == 0 ? 4 : -4 );
				// Every fifth frame, debris appears at a random point inside the castle's box and
				// the crash sound plays.
				if( GameCanvas.gameIndex % 5 == 0 ){
					addEffectToEffects( ( c.x - c.w / 2 ) + GameTools.nextInt( c.w ), c.y - GameTools.nextInt( c.h ), ( byte )15, c.camp );
					GameCanvas.sound.startSoundPool( Sound.SOUND_DEAD_CASTLE );
				}
			} else {
				c.destroyEff = false;
				destroyEffOver = true;
				// In story levels 4, 8, 12, 16 and 19 the enemy castle's fall starts a boss fight:
				// the boss music plays, a boss unit (type 8, 9, 10, 11 or 8) spawns at the right
				// edge of the map, and destroyEffOver goes back to false so rankEnd does not treat
				// the fall as a win.
				if ( c.camp == 1 && mode == 0 ) {
					switch ( rank ) {
					case 4:
						GameCanvas.sound.paused( BGM );
						BGM = Sound.SOUND_M_BOSS;
						GameCanvas.sound.startPlayer( BGM );
						addUnitToUnits( Map.mapWidth, roadLine, ( byte )8, c.camp );
						destroyEffOver = false;
						break;
					case 8:
						GameCanvas.sound.paused( BGM );
						BGM = Sound.SOUND_M_BOSS;
						GameCanvas.sound.startPlayer( BGM );
						addUnitToUnits( Map.mapWidth, roadLine, ( byte )9, c.camp );
						destroyEffOver = false;
						break;
					case 12:
						GameCanvas.sound.paused( BGM );
						BGM = Sound.SOUND_M_BOSS;
						GameCanvas.sound.startPlayer( BGM );
						addUnitToUnits( Map.mapWidth, roadLine, ( byte )10, c.camp );
						destroyEffOver = false;
						break;
					case 16:
						GameCanvas.sound.paused( BGM );
						BGM = Sound.SOUND_M_BOSS;
						GameCanvas.sound.startPlayer( BGM );
						addUnitToUnits( Map.mapWidth, roadLine, ( byte )11, c.camp );
						destroyEffOver = false;
						break;
					case 19:
						GameCanvas.sound.paused( BGM );
						BGM = Sound.SOUND_M_BOSS;
						GameCanvas.sound.startPlayer( BGM );
						addUnitToUnits( Map.mapWidth, roadLine, ( byte )8, c.camp );
						destroyEffOver = false;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Spreads two living, idle units of the same camp that stand at exactly the same x.
	 */
	public void deelReviseUnitPos( Unit u, Unit u2 ) {
		if ( u != u2 ) {
			if ( u.camp == u2.camp ) {
				if ( u.hp > 0 && u2.hp > 0 ) {
					if ( u.st == 0 && u2.st == 0 ) {
						if ( u.x == u2.x ) {
							// Nudges u by 2 px to the right when GameTools.nextInt(1) returns 0
							// and to the left otherwise.
							u.setLocationByInjure( u.x, u.y, u.x + ( GameTools.nextInt( 1 ) == 0 ? 2 : -2 ), u.y, ( byte )0, ( byte )1, 0 );
						}
					}
				}
			}
		}
	}
	
	/**
	 * Healers (type 4) never attack castles, and a unit already locked on another unit ignores the
	 * castle.
	 */
	public void attackCastle ( Unit u, Castle c ) {
		if ( u.type != 4 ) {
			if ( u.hp > 0 && c.hp > 0 ) {
				if ( u.attLinkUnit[ 0 ] == -1 ) {
					// The range strip lies in front of the unit: for camp 0 it runs from the right
					// edge of its body over attRange px, and for camp 1 it mirrors to the left.
					// Both boxes are 2 px high at the road line, so only horizontal overlap
					// matters. For example, with x 500, w 40 and range 60 the strip covers 520 to
					// 580.
					if ( GameCanvas.rectHitRect( u.x + ( u.camp == 0 ? u.w / 2 : -u.w / 2 - u.attRange ), roadLine - 2, u.attRange, 2, c.x - c.w / 2, roadLine - 2, c.w, 2 ) ) {
						if( u.st == 1 ){
							u.setST( ( byte )0 );
						}
						u.attLinkCastle = c.camp;
						
						// The attack state (2) is entered only when the timer is clear or due this
						// exact tick; stopping from walking (1 to 0) happens regardless.
						if ( u.attNextTime == 0 || timeF == u.attNextTime ){
							if( u.st != 2 ){
								u.setST( ( byte )2 );
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses two passes over the units because Vector has no filter: the first counts living enemies
	 * within attRange of either side of the castle, and the second copies their IDs into an array
	 * of exactly that size.
	 */
	public void attackUnit ( Castle c ) {
		if ( c.hp > 0 ) {
			// 先确定攻击的数量要分几个
			short attUnitNum = 0;
			for ( int i = 0; i < units.size(); i++ ) {
				Unit u = units.elementAt( i );
				if ( u.hp > 0 ) {
					if ( c.camp != u.camp ) {
						if ( GameCanvas.rectHitRect( c.x - c.w / 2 - c.attRange, c.y - 2, c.w + c.attRange * 2, 2, u.x - u.w / 2, u.y - u.h, u.w, u.h ) ) {
							attUnitNum++;
						}
					}
				}
			}
			// With no enemy in range, every target slot and the attack timer are cleared, so the
			// next enemy to arrive is shot at once.
			if ( attUnitNum == 0 ) {
				for ( int i = 0; i < c.attLinkUnit.length; i++ ) {
					c.attLinkUnit[ i ] = -1;
				}
				c.attNextTime = 0;
				return;
			}
			// 获得可以被攻击的单位的ID
			System.out.println( "<<<<<<<<<<<<<<<<<<<< attUnitNum : " + attUnitNum + " >>>>>>>>>>>>>>>>>>>>>>" );
			int[] attUnitPro = new int[ attUnitNum ];
			byte attIndex = 0;
			for ( int i = 0; i < units.size(); i++ ) {
				Unit u = units.elementAt( i );
				if ( u.hp > 0 ) {
					if ( c.camp != u.camp ) {
						if ( GameCanvas.rectHitRect( c.x - c.w / 2 - c.attRange, c.y - 2, c.w + c.attRange * 2, 2, u.x - u.w / 2, u.y - u.h, u.w, u.h ) ) {
							attUnitPro[ attIndex ] = u.ID;
							// attIndex stops at the last index and the loop breaks, so the array
							// can never overflow even if the unit list changed between the two
							// passes.
							if ( attIndex < attUnitNum - 1 ) {
								attIndex++;
							} else {
								break;
							}
						}
					}
				}
			}
			// 给一次攻击输出数量的单位赋予ID
			for ( int i = 0; i < c.attLinkUnit.length; i++ ) {
				if ( c.attLinkUnit[ i ] == -1 ) {
					// Only empty slots are refilled, with a candidate chosen through
					// GameTools.nextInt(attUnitNum - 1); a filled slot keeps its target until that
					// unit dies or no enemy remains in range.
					c.attLinkUnit[ i ] = attUnitPro[ attUnitNum > 1 ? GameTools.nextInt( attUnitNum - 1 ) : 0 ];
					System.out.println( "<<<<<<<<<<<<<<<<<<<< attLinkUnit : " + c.attLinkUnit[ i ] + " >>>>>>>>>>>>>>>>>>>>>>" );
				}
			}
			System.out.println( "<<<<<<<<<<<<<<<<<<<<\u57ce\u5821\u51c6\u5907\u653b\u51fb\u5355\u4f4d>>>>>>>>>>>>>>>>>>>>>>" );
			
			// 攻击
			if ( c.attNextTime == 0 || timeF == c.attNextTime ) {
				// The tick-frame test limits volleys to one per tick even though timeF holds the
				// same value for several frames.
				if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
					System.out.println( "<<<<<<<<<<<<<<<<<<<<\u57ce\u5821\u51c6\u5907\u7bad\u77e2>>>>>>>>>>>>>>>>>>>>>>" );
					for ( int i = 0; i < c.attLinkUnit.length; i++ ) {
						if ( getUnitByID( c.attLinkUnit[ i ] ) != null ) {
							
							// Arrows leave from the castle's x at a height raised by a
							// level-dependent lift, with a spread from GameTools.nextInt(50).
							float dx = c.x, dy = c.y;
							switch ( c.level ) {
							case 0:
								dy += ( GameTools.nextInt( 50 ) - 138 );
								break;
							case 1:
								dy += ( GameTools.nextInt( 50 ) - 165 );
								break;
							case 2:
								dy += ( GameTools.nextInt( 50 ) - 160 );
								break;
							case 3:
								dy += ( GameTools.nextInt( 50 ) - 182 );
								break;
							}
							// Each arrow aims at the target's mid-height and carries random damage
							// between att_ll and att_ul; a slot whose unit is gone is skipped.
							addBulletToBullets( dx, dy,
									getUnitByID( c.attLinkUnit[ i ] ).x,
									getUnitByID( c.attLinkUnit[ i ] ).y - getUnitByID( c.attLinkUnit[ i ] ).h / 2,
									( byte )0, c.camp,
									( short )GameTools.nextInt( c.att_ll, c.att_ul ),
									c.attLinkUnit[ i ],
									-1 );
							GameCanvas.sound.startSoundPool( Sound.SOUND_ATT_BQ );
						}
					}
					
					// attSpeed is in units of 10 ticks: an attSpeed of 2 schedules the next volley
					// 20 ticks later.
					c.attNextTime = timeF + c.attSpeed * 10;
				}
			}
		}
	}
	
	/**
	 * Picks a heal target for a living type-4 unit and starts its attack animation; the heal
	 * itself is not applied here.
	 */
	public void cureUnit( Unit u ) {
		if ( u.type == 4 ) {
			if ( u.hp > 0 ) {
				// Counts wounded living allies in range on both sides, the healer included if it
				// is hurt; the array below is sized from this count.
				short cureUnitNum = 0;
				for ( int i = 0; i < units.size(); i++ ) {
					Unit u2 = units.elementAt( i );
					if ( u.camp == u2.camp ) {
						if ( u2.hp > 0 && u2.hp != u2.hpMax ) {
							if ( GameCanvas.rectHitRect( u.x - u.w / 2 - u.attRange, u.y - 2, u.w + u.attRange * 2, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
								cureUnitNum++;
							}
						}
					}
				}
				// With nothing to heal, the healer's target is cleared.
				if ( cureUnitNum == 0 ) {
					u.attLinkUnit[ 0 ] = -1;
					return;
				}
				// Each row holds an ally ID and a flag that is 1 when a living enemy currently has
				// that ally locked.
				int cureUnitPro[][] = new int[ cureUnitNum ][ 2 ];
				byte attIndex = 0;
				for ( int i = 0; i < units.size(); i++ ) {
					Unit u2 = units.elementAt( i );
					if ( u.camp == u2.camp ) {
						if ( u2.hp > 0 && u2.hp != u2.hpMax ) {
							if ( GameCanvas.rectHitRect( u.x - u.w / 2 - u.attRange, u.y - 2, u.w + u.attRange * 2, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
								cureUnitPro[ attIndex ][ 0 ] = u2.ID;
								for (int j = 0; j < units.size(); j++ ) {
									Unit u3 = units.elementAt( j );
									if ( u3.camp != u.camp ) {
										if ( u3.hp > 0 ) {
											if ( u3.attLinkUnit[0] == cureUnitPro[attIndex][0] ) {
												cureUnitPro[ attIndex ][1] = 1;
												break;
											}
										}
									}
								}
								if ( attIndex < cureUnitPro.length - 1 ) {
									attIndex++;
								} else {
									break;
								}
							}
						}
					}
				}
				// The attack state is entered once there is a candidate, using the same timer rule
				// as the other attacks.
				if ( u.attNextTime == 0 || timeF == u.attNextTime ){
					if( u.st != 2 ){
						u.setST( ( byte )2 );
					}
				}
				
				
				// 优先给正在被攻击的单位加血
				for( int i = 0; i < cureUnitPro.length; i++ ){
					// First choice: another ally under attack, in unit-list order. Later passes
					// fall back to the healer itself under attack, then another ally not under
					// attack, then the healer itself.
					if( cureUnitPro[ i ][ 1 ] == 1 ) {
						if ( u.ID != cureUnitPro[i][0] ) {
							u.attLinkUnit[ 0 ] =  cureUnitPro[ i ][ 0 ];
							return;
						}
					}
				}
				// Reached only when the healer itself is the one under attack.
				for( int i = 0; i < cureUnitPro.length; i++ ){
					if( cureUnitPro[ i ][ 1 ] == 1 ) {
						u.attLinkUnit[ 0 ] =  cureUnitPro[ i ][ 0 ];
						return;
					}
				}
			
			
				// No one in range is under attack, so another wounded ally is preferred over the
				// healer.
				for( int i = 0; i < cureUnitPro.length; i++ ){
					if( cureUnitPro[ i ][ 1 ] == 0 ) {
						if ( u.ID != cureUnitPro[i][0] ) {
							u.attLinkUnit[ 0 ] =  cureUnitPro[ i ][ 0 ];
							return;
						}
					}
				}
				
				for( int i = 0; i < cureUnitPro.length; i++ ){
					if( cureUnitPro[ i ][ 1 ] == 0 ) {
						u.attLinkUnit[ 0 ] =  cureUnitPro[ i ][ 0 ];
						return;
					}
				}
			}
		}
		
	}
	
	
	/**
	 * For a living type-3 unit, sets aura on every living ally in range on either side and clears
	 * it on every living ally outside that range.
	 */
	public void auraUnit( Unit u ) {
		if ( u.type == 3 ) {
			if ( u.hp > 0 ) {
				for ( int i = 0; i < units.size(); i++ ) {
					Unit u2 = units.elementAt( i );
					if ( u.camp == u2.camp ) {
						if ( u2.hp > 0 ) {
							if ( GameCanvas.rectHitRect( u.x - u.w / 2 - u.attRange, u.y - 2, u.w + u.attRange * 2, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
								u2.aura = true;
							} else {
								u2.aura = false;
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Sends types 3 and 4 to their own rules and all other types from 0 to 12 to AI; any other
	 * type gets no AI.
	 */
	public void AI_ALL( Unit u, Unit u2 ){
		switch( u.type ){
		case 0:
			AI( u, u2 );
			break;
		case 1:
			AI( u, u2 );
			break;
		case 2:
			AI( u, u2 );
			break;
		case 3:
			AI3( u, u2 );
			break;
		case 4:
			AI2( u, u2 );
			break;
		case 5:
			AI( u, u2 );
			break;
		case 6:
			AI( u, u2 );
			break;
		case 7:
			AI( u, u2 );
			break;
		case 8:
			AI( u, u2 );
			break;
		case 9:
			AI( u, u2 );
			break;
		case 10:
			AI( u, u2 );
			break;
		case 11:
			AI( u, u2 );
			break;
		case 12:
			AI( u, u2 );
			break;
		}
	}

	
	/**
	 * Standard melee AI for one enemy pair: stop walking, lock the enemy and start attacking once
	 * the enemy is in the forward strip.
	 */
	public void AI( Unit u, Unit u2 ){
		if ( u == u2 ) {
			return;
		}
		if ( u != u2 ) {
			if( u.camp != u2.camp ){
				if ( u.hp > 0 && u2.hp > 0 ) {
					if ( GameCanvas.rectHitRect( u.x + ( u.camp == 0 ? u.w / 2 : -u.w / 2 - u.attRange ), u.y - 2, u.attRange, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
						if( u.st == 1 ){
							u.setST( ( byte )0 );
						}
						// Only the first enemy found stays locked; later enemies in range do not
						// replace it.
						if ( u.attLinkUnit[ 0 ] == -1 ) {
							u.attLinkUnit[ 0 ] = u2.ID;
						}
						// A unit target always overrides a castle target.
						u.attLinkCastle = -1;
						
						if ( u.attNextTime == 0 || timeF == u.attNextTime ){
							
							// Types 7 to 12 switch to the special state 3 when
							// GameTools.nextInt(100) returns below 20 and use the normal attack
							// otherwise; neither interrupts an attack already running.
							if ( u.type == 7 || u.type == 8 || u.type == 9 || u.type == 10 || u.type == 11 || u.type == 12 ) {
								int i = GameTools.nextInt( 100 );
								if ( i < 20 ) {
									if( u.st != 2 && u.st != 3 ){
										u.setST( ( byte )3 );
									}
								} else {
									if( u.st != 2 && u.st != 3 ){
										u.setST( ( byte )2 );
									}
								}
							} else {
								if( u.st != 2 ){
									u.setST( ( byte )2 );
								}
							}
							
						}
					}
				}
			}
		}
	}

	
	/**
	 * Healer movement: stop walking when any enemy, or any wounded ally, is in range on either
	 * side. u2 may be u itself, so a wounded healer also stops.
	 */
	public void AI2( Unit u, Unit u2 ){
		if ( u.hp > 0 && u2.hp > 0 ) {
			if ( GameCanvas.rectHitRect( u.x - u.w / 2 - u.attRange, u.y - 2, u.w + u.attRange * 2, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
				if( u.camp != u2.camp ){
					if( u.st == 1 ){
						u.setST( ( byte )0 );
					}
				} else {
					// Healthy allies never stop a healer, so it keeps walking among them.
					if ( u2.hp < u2.hpMax ) {
						if( u.st == 1 ){
							u.setST( ( byte )0 );
						}
					}
				}
			}
		}
	}
	
	/**
	 * Aura unit movement and attack timing. Unlike AI, it never locks attLinkUnit or clears
	 * attLinkCastle.
	 */
	public void AI3( Unit u, Unit u2 ){
		if( u != u2 ){
			if ( u.hp > 0 && u2.hp > 0 ) {
				// Enemies qualify, and so do same-camp units of any type other than 1, 2, 3, 4 and
				// 6.
				if( u.camp != u2.camp || ( u2.type != 3 && u2.type != 2 && u2.type != 1 && u2.type != 6 && u2.type != 4 ) ){
					if ( GameCanvas.rectHitRect( u.x + ( u.camp == 0 ? u.w / 2 : -u.w / 2 - u.attRange ), u.y - 2, u.attRange, 2, u2.x - u2.w / 2, u2.y - u2.h, u2.w, u2.h ) ) {
						if( u.st == 1 ){
							u.setST( ( byte )0 );
						}
						if ( u.attNextTime == 0 || timeF == u.attNextTime ){
							if( u.st != 2 ){
								u.setST( ( byte )2 );
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Frames left before each pending unit purchase spawns, one slot per button; a byte, so a
	 * countdown holds at most 127.
	 */
	static byte[] waitTime_giveUnit = new byte[8];
	
	/**
	 * Runs every frame, not only on tick frames, counting each pending purchase down and spawning
	 * the unit and charging its price when the count reaches zero.
	 */
	public void deelGiveUnit() {
		if ( castle_red != null && castle_red.hp > 0 ) {
			for ( int i = 0; i < waitTime_giveUnit.length; i++ ) {
				if ( waitTime_giveUnit[ i ] > 0 ) {
					waitTime_giveUnit[ i ]--;
					if ( waitTime_giveUnit[ i ] == 0 ) {
						// In story levels 11 and 15, a slot whose unit type is 7 neither spawns
						// nor costs anything.
						if ( !( mode == 0 && ( rank == 11 || rank == 15 ) && castle_red.giveUnit[ i ] == 7 ) ) {
							addUnitToUnits( castle_red.x, roadLine, castle_red.giveUnit[ i ], castle_red.camp );
							castle_red.curFreezeTimeUnit[ i ] = Data.e_freezeTimeUnit[ i ];
							// Pays from gold2 first and takes any shortfall from gold: with gold2
							// 30 and a price of 50, gold2 falls to -20, so gold loses 20 and gold2
							// becomes 0. Nothing here checks the balance, so gold can go negative.
							if ( gold2 > 0 ) {
								gold2 -= Data.e_unitsPrice[ i ];
								if ( gold2 < 0 ) {
									gold -= 0 - gold2;
									gold2 = 0;
								}
							} else {
								gold -= Data.e_unitsPrice[ i ];
							}
							if ( energy2 > 0 ) {
								energy2 -= Data.e_unitsPrice2[ i ];
								if ( energy2 < 0 ) {
									energy -= 0 - energy2;
									energy2 = 0;
								}
							} else {
								energy -= Data.e_unitsPrice2[ i ];
							}
							
							// Resource changes are saved right away through GameCanvas.saveRMS.
							GameCanvas.saveRMS();
						}
					}
				}
			}
		} else {
			System.out.println( "<<<<<<<<<<deelGiveUnit fail \uff1acastle_red == null>>>>>>>>>>" );
		}
	}
	
	
	/**
	 * Casts CPU skills from Data tables, plus extra casts as the enemy castle loses HP; ranks 0 to
	 * 4 use neither.
	 */
	public void deelGiveSkillCPU() {
		if ( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ) {
			if ( castle_black != null && castle_black.hp > 0 ) {
				// Table entries are {interval in ticks, skill}; an entry fires on a tick where
				// timeB2 is a multiple of its interval.
				if ( timeB2 != 0 ) {
					switch ( mode ) {
					case 0:
						switch ( rank ) {
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:	
						case 12:	
						case 13:	
						case 14:	
						case 15:	
						case 16:	
						case 17:	
						case 18:	
						case 19:	
							
							if ( timeB2 % Data.c_giveSkillCPU[ rank ][ Data.gscIndex ][ 0 ] == 0 ) {
								// The tick-frame test keeps one entry from firing on every frame
								// that shares the same timeB2 value.
								if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
									switch ( Data.c_giveSkillCPU[ rank ][ Data.gscIndex ][ 1 ] ) {
									case 0:
										// Heal target: starts from a value no unit can have (twice
										// the map width) and looks for the leftmost living CPU
										// unit, then centres the heal box 150 px to its right. If
										// no unit is found, the sum still equals the starting
										// value plus 150 and the centre of the screen is used
										// instead.
										float csx = Map.mapWidth * 2;
										for ( int i = 0; i < units.size(); i++ ) {
											Unit u = units.elementAt( i );
											if ( u.hp > 0 && u.camp != 0 ) {
												if ( u.x < csx ) {
													csx = u.x;
												}
											}
										}
										csx += 150;
										if ( csx == Map.mapWidth * 2 + 150 ) {
											csx =  ( 854 / 2 ) - Map.setOffX;
										}
										deelUseSkill( castle_black, csx, roadLine - 100 );
										break;
									case 1:
										float csx2 = Map.mapWidth * 2;
										for ( int i = 0; i < units.size(); i++ ) {
											Unit u = units.elementAt( i );
											if ( u.hp > 0 && u.camp != 0 ) {
												if ( u.x < csx2 ) {
													csx2 = u.x;
												}
											}
										}
										// Arrow rain lands 100 px left of the leftmost living CPU
										// unit, with the same check for an empty field.
										csx2 -= 100;
										if ( csx2 == Map.mapWidth * 2 - 100 ) {
											csx2 =  ( 854 / 2 ) - Map.setOffX;
										}
										deelUseSkill2( castle_black, csx2, roadLine );
										break;
									case 2:
										deelUseSkill3( castle_black );
										break;
									case 3:
										deelUseSkill4( castle_black );
										break;
									}
									// The table is walked in order and wraps to its start with
									// timeB2 at 0, so the schedule repeats from the beginning.
									Data.gscIndex++;
									if ( Data.gscIndex == Data.c_giveSkillCPU[ rank ].length  ) {
										Data.gscIndex = 0;
										timeB2 = 0;
									}
								}
							}
							break;
						}
						// Each HP band (80, 60, 40 and 20 percent) triggers its extra skills once
						// per level. The hpBandSkillReady flags are reset to true only in initData.
						if ( rank == 8 || rank == 9 || rank == 10 || rank == 11 || rank == 12 || rank == 13 || rank == 14 || rank == 15 || rank == 16 || rank == 17 || rank == 18 || rank == 19 ) {
							// The else-if chain tests only the band that hp is in now. With hpMax
							// 1000, band 0 covers 600 to 799. A hit that drops hp from 850
							// straight to 550 skips band 0 for good.
							if ( castle_black.hp < castle_black.hpMax * 80 / 100
									&& castle_black.hp >= castle_black.hpMax * 60 / 100 ) {
								if ( hpBandSkillReady[ 0 ] ) {
									switch ( rank ) {
									case 8:
									case 9:
									case 10:
									case 11:	
									case 12:	
									case 14:
									case 15:
									case 16:
									case 17:	
										deelUseSkill2( castle_black, castle_black.x - castle_black.w / 2 - 50, roadLine );
										break;
									case 13:	
									case 18:
									case 19:
										deelUseSkill4( castle_black );
										break;
									}
									// Band 0 always adds one more arrow rain, 50 px in front of
									// the castle's left edge, on top of the rank-specific cast
									// above.
									deelUseSkill2( castle_black, castle_black.x - castle_black.w / 2 - 50, roadLine );
									hpBandSkillReady[ 0 ] = false;
								}
							} else if ( castle_black.hp < castle_black.hpMax * 60 / 100
									&& castle_black.hp >= castle_black.hpMax * 40 / 100 ) {
								if ( hpBandSkillReady[ 1 ] ) {
									switch ( rank ) {
									case 8:
									case 9:
									case 10:
									case 11:	
									case 12:	
									case 14:
										deelUseSkill2( castle_black, castle_black.x - castle_black.w / 2 - 50, roadLine );
										break;
									case 13:
									case 15:
									case 16:
									case 17:	
									case 18:
									case 19:
										deelUseSkill4( castle_black );
										break;
									}
									hpBandSkillReady[ 1 ] = false;
								}
							} else if ( castle_black.hp < castle_black.hpMax * 40 / 100
									&& castle_black.hp >= castle_black.hpMax * 20 / 100 ) {
								if ( hpBandSkillReady[ 2 ] ) {
									switch ( rank ) {
									case 8:
									case 9:
									case 10:
									case 11:	
									case 12:	
									case 15:
									case 16:
									case 17:	
										deelUseSkill2( castle_black, castle_black.x - castle_black.w / 2 - 50, roadLine );
										break;
									case 13:	
									case 14:
									case 18:
									case 19:
										deelUseSkill4( castle_black );
										break;
									}
									hpBandSkillReady[ 2 ] = false;
								}
							} else if ( castle_black.hp < castle_black.hpMax * 20 / 100 ) {
								if ( hpBandSkillReady[ 3 ] ) {
									switch ( rank ) {
									case 8:
										deelUseSkill2( castle_black, castle_black.x - castle_black.w / 2 - 50, roadLine );
										break;
									case 9:
									case 10:
									case 11:	
									case 12:	
									case 13:
									case 14:
									case 15:
									case 16:
									case 17:	
									case 18:
									case 19:
										deelUseSkill4( castle_black );
										break;
									}
									hpBandSkillReady[ 3 ] = false;
								}
							}
						}
						break;
					// Free mode uses the single table c_giveSkillCPU2 with the same rules, except
					// that arrow rain lands 200 px ahead instead of 100.
					case 1:
						if ( timeB2 % Data.c_giveSkillCPU2[ Data.gscIndex ][ 0 ] == 0 ) {
							if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
								switch ( Data.c_giveSkillCPU2[ Data.gscIndex ][ 1 ] ) {
								case 0:
									float csx = Map.mapWidth * 2;
									for ( int i = 0; i < units.size(); i++ ) {
										Unit u = units.elementAt( i );
										if ( u.hp > 0 && u.camp != 0 ) {
											if ( u.x < csx ) {
												csx = u.x;
											}
										}
									}
									csx += 150;
									if ( csx == Map.mapWidth * 2 + 150 ) {
										csx =  ( 854 / 2 ) - Map.setOffX;
									}
									deelUseSkill( castle_black, csx, roadLine - 100 );
									break;
								case 1:
									float csx2 = Map.mapWidth * 2;
									for ( int i = 0; i < units.size(); i++ ) {
										Unit u = units.elementAt( i );
										if ( u.hp > 0 && u.camp != 0 ) {
											if ( u.x < csx2 ) {
												csx2 = u.x;
											}
										}
									}
									csx2 -= 200;
									if ( csx2 == Map.mapWidth * 2 - 200 ) {
										csx2 =  ( 854 / 2 ) - Map.setOffX;
									}
									deelUseSkill2( castle_black, csx2, roadLine );
									break;
								case 2:
									deelUseSkill3( castle_black );
									break;
								case 3:
									deelUseSkill4( castle_black );
									break;
								}
								Data.gscIndex++;
								if ( Data.gscIndex == Data.c_giveSkillCPU2.length  ) {
									Data.gscIndex = 0;
									timeB2 = 0;
								}
							}
						}
						break;
					}
				}
			} else {
				System.out.println( "<<<<<<<<<<deelGiveUnitCPU fail \uff1acastle_black == null>>>>>>>>>>" );
			}
		}
	}
	
	/**
	 * Spawns CPU units from {interval, type} tables: the table for the current story rank, or
	 * c_giveUnitCPU2 in free mode.
	 */
	public void deelGiveUnitCPU() {
		if ( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ) {
			if ( castle_black != null && castle_black.hp > 0 ) {
				// timeB is 0 only before the first tick, so spawning starts on the first tick.
				if( timeB != 0 ){
					switch ( mode ) {
					case 0:
						if ( timeB % Data.c_giveUnitCPU[ rank ][ Data.gucIndex ][ 0 ] == 0 ) {
							if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
								addUnitToUnits( castle_black.x, roadLine, ( byte )Data.c_giveUnitCPU[ rank ][ Data.gucIndex ][ 1 ], castle_black.camp );
								
								Data.gucIndex++;
								// After the last entry the index wraps and timeB is set to the
								// first entry's interval, so the table repeats from the top.
								if ( Data.gucIndex == Data.c_giveUnitCPU[ rank ].length  ) {
									Data.gucIndex = 0;
									timeB = Data.c_giveUnitCPU[ rank ][ Data.gucIndex ][ 0 ];
								}
							}
						}
						break;
					case 1:
						if ( timeB % Data.c_giveUnitCPU2[ Data.gucIndex ][ 0 ] == 0 ) {
							if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
								// Before a unit of type 8 to 12 spawns in free mode, all GameTools
								// bitmaps are released.
								if ( Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ] == 8 || Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ] == 9 || Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ] == 10 || Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ] == 11 || Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ] == 12 ) {
									GameTools.removeAllBitmap();
								}
								// Free-mode units appear at the castle's left edge, while story
								// units appear at its centre x.
								addUnitToUnits( castle_black.x - castle_black.w / 2, roadLine, ( byte )Data.c_giveUnitCPU2[ Data.gucIndex ][ 1 ], castle_black.camp );
								
								Data.gucIndex++;
								if ( Data.gucIndex == Data.c_giveUnitCPU2.length  ) {
									Data.gucIndex = 0;
									timeB = Data.c_giveUnitCPU2[ Data.gucIndex ][ 0 ];
								}
							}
						}
						break;
					}
				}
			} else {
				System.out.println( "<<<<<<<<<<deelGiveUnitCPU fail \uff1acastle_black == null>>>>>>>>>>" );
			}
		}
	}
	
	
	/**
	 * Frames left before each skill button press takes effect; slot i indexes both
	 * castle_red.skill and castle_red.curFreezeTimeSkill.
	 */
	static byte[] waitTime_skill = new byte[4];

	
	public void deelSkillButton() {
		if ( castle_red != null && castle_red.hp > 0 ) {
			for ( int i = 0; i < waitTime_skill.length; i++ ) {
				if ( waitTime_skill[ i ] > 0 ) {
					waitTime_skill[ i ]--;
					if ( waitTime_skill[ i ] == 0 ) {
						// A press made while the skill is still cooling down is dropped with no
						// charge.
						if ( castle_red.curFreezeTimeSkill[ i ] == 0 ) {
							isSkill = true;
							skillIndex = castle_red.skill[ i ];
							System.out.println( "<<<<<<<<<<\u70b9\u51fb\u6280\u80fd>>>>>>>>>>>" );
							
							// Skills 2 and 3 have no target area, so they fire immediately and
							// aiming ends at once; skills 0 and 1 stay in aiming mode until a
							// target is chosen.
							if ( skillIndex == 2 ) {
								deelUseSkill3( castle_red );
								isSkill = false;
							} else if ( skillIndex == 3 ) {
								deelUseSkill4( castle_red );
								isSkill = false;
							}
						}
					}
				}
			}
		} else {
			System.out.println( "<<<<<<<<<<deelSkillButton fail \uff1acastle_red == null>>>>>>>>>>" );
		}
	}
	
	/**
	 * Frames left before a press on the cancel button ends aiming.
	 */
	static byte waitTime_cancelSkill = 0;

	
	public void deelSkillCancelButton() {
		if ( waitTime_cancelSkill > 0 ) {
			waitTime_cancelSkill--;
			if ( waitTime_cancelSkill == 0 ) {
				isSkill = false;

			}
		}
	}
	
	
	/**
	 * Frames left before an upgrade press is paid for and applied.
	 */
	static byte waitTime_upgrade = 0;
	
	
	/**
	 * Pays for the upgrade when the countdown ends and then rebuilds the castle at the next level.
	 */
	public void deelUpgradeButton() {
		if ( waitTime_upgrade > 0 ) {
			waitTime_upgrade--;
			if ( waitTime_upgrade == 0 ) {
				// 城堡升级 扣资源
				if( gold2 > 0 ){
					// Same gold2-first payment as unit purchases, without a balance check.
					gold2 -= castle_red.needGold;
					if ( gold2 < 0 ) {
						gold -= 0 - gold2;
						gold2 = 0;
					}
				} else {
					gold -= castle_red.needGold;
				}
				
				if ( energy2 > 0 ) {
					energy2 -= castle_red.needEnergy;
					if ( energy2 < 0 ) {
						energy -= 0 - energy2;
						energy2 = 0;
					}
				} else {
					energy -= castle_red.needEnergy;
				}
				
				GameCanvas.saveRMS();
				
				// Called after saveRMS, so the saved state already includes the payment.
				deelUpgrade( castle_red );
				
				
			}
		}
	}
	
	
	/**
	 * Raises a castle by one level, up to 3, and re-creates it through initCastle.
	 */
	public void deelUpgrade( Castle c ) {
		if ( c != null && c.hp > 0 ) {
			// In story rank 1 the player's upgraded castle is set so it cannot be upgraded again.
			boolean canUpgrade = true;
			if ( c.camp == 0 ) {
				switch ( mode ) {
				case 0:
					switch ( rank ) {
					case 1:
						canUpgrade = false;
						break;
					}
					break;
				}
			}
			if ( c.level < 3 ) {
				c.level++;
				byte[] cs = null;
				// The player's castle has no skills in story ranks 10 and 15, matching
				// initStoryMode.
				if ( !( c.camp == 0 && mode == 0 && ( rank == 10 || rank == 15 ) ) ) {
					cs = Data.c_skill[ c.level ];
				}
				// The castle is rebuilt 125 px from its own edge of the map, whatever position it
				// had before.
				c.initCastle( c.camp == 0 ? 125 : Map.mapWidth - 125, roadLine, c.level, 0, cs, canUpgrade );
			}
		} else {
			System.out.println( "<<<<<<<<<<deelUpgradeButton fail \uff1ac == null>>>>>>>>>>" );
		}
	}
	
	
	/**
	 * Skill 0: heals living units of the castle's own camp inside a 300 by 200 box centred on x,
	 * y.
	 */
	public static void deelUseSkill( Castle c, float x, float y ) {
		if ( units != null ) {
			if ( c != null ) {
				boolean hit = false;
				for ( int i = 0; i < units.size(); i++ ) {
					Unit u = units.elementAt( i );
					if ( u.hp > 0 ) {
						if ( c.camp == u.camp ) {
							if( GameCanvas.rectHitRect( x - 150, y - 100, 300, 200, u.x - u.w / 2, u.y - u.h, u.w, u.h ) ) {
								hit = true;
								// Each unit gets 30 percent of its own maximum, rounded down by
								// integer division: hpMax 250 gains 75.
								u.addHP( u.hpMax * 30 / 100 );
							}
						}
					}
				}
				// A cast that hits no one shows no effect, starts no cooldown and costs nothing.
				if( hit ) {
					addEffectToEffects( x, y, ( byte )0, c.camp );
					if (c.camp == 0 ) {
						c.curFreezeTimeSkill[ 0 ] = Data.e_freezeTimeSkill[ 0 ];
						if ( energy2 > 0 ) {
							energy2 -= Data.e_skillPrice[ 0 ];
							if ( energy2 < 0 ) {
								energy -= 0 - energy2;
								energy2 = 0;
							}
						} else {
							energy -= Data.e_skillPrice[ 0 ];
						}

						GameCanvas.saveRMS();
					}
					
					
					System.out.println( "<<<<<<<<<<\u6280\u80fd  \u4f17\u795e\u5e87\u4f51\u7ed9\u5355\u4f4d\u52a0\u8840>>>>>>>>>>>" );
				}
				System.out.println( "<<<<<<<<<<\u6280\u80fd  \u4f17\u795e\u5e87\u4f51\u91ca\u653e\u5b8c\u6bd5>>>>>>>>>>>" );
			}
		}
		
	}
	
	/**
	 * Skill 1 (arrow rain): stores the target x and y on the castle and starts a 45-tick timer;
	 * deelReduceHP produces the arrows.
	 */
	public static void deelUseSkill2( Castle c, float x, float y ) {
		
		
		if ( c != null ) {
			c.skillareax = x;
			c.skillareay = y;
			c.skillTime[ 1 ] = 45;
			if ( c.camp == 0 ) {
				c.curFreezeTimeSkill[ 1 ] = Data.e_freezeTimeSkill[ 1 ];
				if ( energy2 > 0 ) {
					energy2 -= Data.e_skillPrice[ 1 ];
					if ( energy2 < 0 ) {
						energy -= 0 - energy2;
						energy2 = 0;
					}
				} else {
					energy -= Data.e_skillPrice[ 1 ];
				}

				GameCanvas.saveRMS();
			}
			System.out.println( "<<<<<<<<<<\u6280\u80fd  \u7bad\u795e\u4e4b\u6012\u91ca\u653e\u5b8c\u6bd5>>>>>>>>>>>" );
		}
	}
	
	public static void deelUseSkill3( Castle c ) {
		if ( c != null ) {
			// Skill 2 adds effect type 2 at the centre of the visible screen.
			addEffectToEffects( 427 - Map.setOffX, 240, ( byte )2, c.camp );
			
			// deelRemoveAtt runs this 200 down by 10 every 10 ticks; it needs to stay a multiple
			// of 10 to land on exactly 0.
			c.skillTime[ 2 ] = 200;
			if( c.camp == 0 ) {
				c.curFreezeTimeSkill[ 2 ] = Data.e_freezeTimeSkill[ 2 ];
				if ( energy2 > 0 ) {
					energy2 -= Data.e_skillPrice[ 2 ];
					if ( energy2 < 0 ) {
						energy -= 0 - energy2;
						energy2 = 0;
					}
				} else {
					energy -= Data.e_skillPrice[ 2 ];
				}
				
				GameCanvas.saveRMS();
			}
			
			System.out.println( "<<<<<<<<<<\u6280\u80fd  \u6218\u795e\u5149\u73af\u91ca\u653e\u5b8c\u6bd5>>>>>>>>>>>" );
		}
	}
	
	/**
	 * Skill 4: starts a 100-tick timer that deelAddFireBall turns into falling fireballs. Only
	 * camp 0 pays a cost and gets a cooldown.
	 */
	public static void deelUseSkill4( Castle c ) {
		if ( c != null ) {
			c.skillTime[ 3 ] = 100;
			if ( c.camp == 0 ) {
				c.curFreezeTimeSkill[ 3 ] = Data.e_freezeTimeSkill[ 3 ];
				if ( energy2 > 0 ) {
					energy2 -= Data.e_skillPrice[ 3 ];
					if ( energy2 < 0 ) {
						energy -= 0 - energy2;
						energy2 = 0;
					}
				} else {
					energy -= Data.e_skillPrice[ 3 ];
				}

				GameCanvas.saveRMS();
			}
			// All GameTools bitmaps are released on every cast of this skill.
			GameTools.removeAllBitmap();
			System.out.println( "<<<<<<<<<<\u6280\u80fd  \u4f17\u795e\u5486\u54ee\u91ca\u653e\u5b8c\u6bd5>>>>>>>>>>>" );
		}
	}
	
	
	/**
	 * Drives arrow rain: on each tick frame the timer drops by 5, and each multiple of 5 adds an
	 * arrow effect up to 60 px left of the stored x. Starting from 45, that gives 9 arrows over 9
	 * ticks.
	 */
	public void deelReduceHP( Castle c ) {
		if ( c != null ) {
			if ( c.skillTime[ 1 ] > 0 ) {
				if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
					if ( c.skillTime[ 1 ] % 5 == 0 ) {
						addEffectToEffects( c.skillareax - 60 + GameTools.nextInt( 0, 60 ), roadLine, ( byte )1, c.camp );
						GameCanvas.sound.startSoundPool( Sound.SOUND_JSZN );
					}
					c.skillTime[ 1 ] -= 5;
				}
			}
		}
		
		
	}
	
	
	/**
	 * Counts skill 2 down and clears aura2 on the castle's living units when it reaches 0.
	 */
	public void deelRemoveAtt( Castle c ) {
		if ( c != null ) {
			if ( c.skillTime[ 2 ] > 0 ) {
				// Acts once every 10 ticks, on a tick frame only, so that the same timeF value
				// does not count twice.
				if ( timeF % 10 == 0 ) {
					if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
						c.skillTime[ 2 ] -= 10;
						// The test is for exactly 0; a timer that skipped past 0 would leave aura2
						// set.
						if( c.skillTime[ 2 ] == 0 ) {
							for ( int i = 0; i < units.size(); i++ ) {
								Unit u = units.elementAt( i );
								if ( u.hp > 0 ) {
									if ( c.camp == u.camp ) {
										u.aura2 = false;
									}
								}
							}
							System.out.println( "<<<<<<<<<<\u5355\u4f4d\u5931\u53bb\u6218\u795e\u5149\u73af>>>>>>>>>>>" );
						}
					}
				}
			}
		}
	}
	
	/**
	 * Drops one fireball every 10 ticks while skill 4's timer is positive: 100 gives 10 fireballs.
	 * The timer only decreases on a multiple of 10, so any other value never runs out.
	 */
	public void deelAddFireBall( Castle c ) {
		if ( c != null ) {
			if ( c.skillTime[ 3 ] > 0 ) {
				if ( timeF % 10 == 0 ) {
					if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
						if ( c.skillTime[ 3 ] % 10 == 0 ) {
							// Fireballs fall from 200 px above the road, at a random x at least a
							// castle width away from both map edges.
							addEffectToEffects( GameTools.nextInt( c.w, Map.mapWidth - c.w ), roadLine - 200, ( byte )3, c.camp );
							c.skillTime[ 3 ] -= 10;
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Lowers each nonzero cooldown by 1 at most once per tick: after each step the next allowed
	 * tick is set to timeF + 1. A cooldown of 3 set at tick 100 reads 2, 1 and 0 at ticks 100, 101
	 * and 102.
	 */
	public void deelFreezeTime() {
		if ( castle_red != null ) {
			for ( int i = 0; i < castle_red.curFreezeTimeSkill.length; i++ ) {
				if ( castle_red.curFreezeTimeSkill[ i ] > 0 ) {
					if ( castle_red.nextFreezeTimeSkill[ i ] == 0 || timeF >= castle_red.nextFreezeTimeSkill[ i ] ) {
						castle_red.curFreezeTimeSkill[ i ] -= 1;
						if ( castle_red.curFreezeTimeSkill[ i ] <= 0 ) {
							castle_red.curFreezeTimeSkill[ i ] = 0;
							castle_red.nextFreezeTimeSkill[ i ] = 0;
						} 
						castle_red.nextFreezeTimeSkill[ i ] = timeF + 1;	// 减少一次后，给予下次减少的时间
					}
				}
			}
			for ( int i = 0; i < castle_red.curFreezeTimeUnit.length; i++ ) {
				if ( castle_red.curFreezeTimeUnit[ i ] > 0 ) {
					if ( castle_red.nextFreezeTimeUnit[ i ] == 0 || timeF >= castle_red.nextFreezeTimeUnit[ i ] ) {
						castle_red.curFreezeTimeUnit[ i ] -= 1;
						if ( castle_red.curFreezeTimeUnit[ i ] <= 0 ) {
							castle_red.curFreezeTimeUnit[ i ] = 0;
							castle_red.nextFreezeTimeUnit[ i ] = 0;
						} 
						castle_red.nextFreezeTimeUnit[ i ] = timeF + 1;	// 减少一次后，给予下次减少的时间
					}
				}
			}
		}
		// The enemy castle only has its skill cooldowns counted down; it has no unit cooldowns
		// here.
		if ( castle_black != null ) {
			for ( int i = 0; i < castle_black.curFreezeTimeSkill.length; i++ ) {
				if ( castle_black.curFreezeTimeSkill[ i ] > 0 ) {
					if ( castle_black.nextFreezeTimeSkill[ i ] == 0 || timeF >= castle_black.nextFreezeTimeSkill[ i ] ) {
						castle_black.curFreezeTimeSkill[ i ] -= 1;
						if ( castle_black.curFreezeTimeSkill[ i ] <= 0 ) {
							castle_black.curFreezeTimeSkill[ i ] = 0;
							castle_black.nextFreezeTimeSkill[ i ] = 0;
						} 
						castle_black.nextFreezeTimeSkill[ i ] = timeF + 1;	// 减少一次后，给予下次减少的时间
					}
				}
			}
		}
		
		
	}
	
	
	/**
	 * Every 10 ticks, drops a resource of a random type from GameTools.nextInt(0, 4) at a random x
	 * on the visible screen, at least 15 px from either edge.
	 */
	public void deelGiveResource() {
		if ( resources != null ) {
			if ( timeF % 10 == 0 ) {
				if ( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ) {
					addResourceToResources( -Map.setOffX + GameTools.nextInt( 15, 854 - 15 ), roadLine, ( byte )GameTools.nextInt( 0, 3 + 1 ) );
				}
			}
		}
	}
	
	
	/**
	 * Builds, initialises and appends a unit; nothing happens while units is null, that is, before
	 * initGame.
	 */
	public static void addUnitToUnits( float x, float y, byte type, byte camp ){
		if( units != null ){
			unit = new Unit();
			unit.initUnit( x, y, type, camp );
			units.addElement( unit );
			unit = null;
		}
	}
	
	public static void addBulletToBullets( float x, float y, float dx, float dy, byte type, byte camp, short att, int attLinkUnit, int attLinkCastle ){
		if( bullets != null ){
			bullet = new Bullet();
			bullet.initBullet( x, y, dx, dy, type, camp, att, attLinkUnit, attLinkCastle );
			bullets.addElement( bullet );
			bullet = null;
		}
	}
	
	public static void addResourceToResources( float x, float y, byte type ){
		if( resources != null ){
			resource = new Resource();
			resource.initResource( x, y, type );
			resources.addElement( resource );
			resource = null;
		}
	}
	
	public static void addEffectToEffects( float x, float y, byte type, byte camp ){
		if( effects != null ){
			effect = new Effect();
			effect.initEffect( x, y, type, camp );
			effects.addElement( effect );
			effect = null;
		}
	}
	
	/**
	 * Linear search by ID that returns null once the unit has been removed; callers must check the
	 * result before using it.
	 */
	public static Unit getUnitByID( int ID ) {
		Unit u = null;
		for ( int i = 0; i < units.size(); i++ ) {
			u = units.elementAt( i );
			if ( u.ID == ID ) {
				return u;
			}
		}
		return null;
	}
	
	
	/**
	 * Sets up the opening scene in free mode on a 1708 px map, with two level-3 castles and a
	 * fixed line of units from each camp near the middle. It leaves mode at 1, so a real level
	 * must set mode again before initData.
	 */
	public void initOpenData(){
		initGame();
		
		timeF = 0;
		timeB = 0;
		mode = 1;
		bgType = 1;
		for ( int i = 0; i < unitCurNum.length; i++ ) {
			unitCurNum[ i ] = 0;
		}
		if( bgType == 0 ){
			bgImgIndex = new byte[ 2 ];
		}
		// Map.mapWidth is static and set by this constructor; the castle positions below depend on
		// it.
		map = new Map( ( short )( 854 * 2 ) );
		Map.setShakeTime( 0 );
		castle_red = new Castle();
		castle_red.initCastle( 125, roadLine, 3, 0, Data.c_skill[ 3 ], false );
		
		castle_black = new Castle();
		castle_black.initCastle( Map.mapWidth - 125, roadLine, 3, 1, Data.c_skill[ 3 ], false );
		
		addUnitToUnits( Map.mapWidth / 2 - 50, roadLine, ( byte )0, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 - 100, roadLine, ( byte )2, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 - 95, roadLine, ( byte )1, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 - 120, roadLine, ( byte )4, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 - 200, roadLine, ( byte )6, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 - 300, roadLine, ( byte )5, ( byte )0 );
		addUnitToUnits( Map.mapWidth / 2 + 200, roadLine, ( byte )0, ( byte )1 );
		addUnitToUnits( Map.mapWidth / 2 + 300, roadLine, ( byte )3, ( byte )1 );
		addUnitToUnits( Map.mapWidth / 2 + 250, roadLine, ( byte )4, ( byte )1 );
		addUnitToUnits( Map.mapWidth / 2 + 250, roadLine, ( byte )6, ( byte )1 );
		addUnitToUnits( Map.mapWidth / 2 + 220, roadLine, ( byte )5, ( byte )1 );
		
		
	}
	
	/**
	 * Pans the camera left by 7 px per call until timeF reaches 24 and right until 36; every 30
	 * ticks, both castles spawn the same random type from GameTools.nextInt(6) at their facing
	 * edges.
	 */
	public void runOpen(){
		if( timeF < 24 ){
			Map.moveScreen( -7 );
		} else if( timeF >= 24 && timeF < 36 ){
			Map.moveScreen( 7 );
		}

		
		if( timeF % 30 == 0 ){
			if( GameCanvas.gameIndex % GameTools.getFrame( 0.1f ) == 0 ){
				byte r = ( byte )GameTools.nextInt( 6 );
				addUnitToUnits( castle_red.x + castle_red.w / 2, castle_red.y, r, castle_red.camp );
				addUnitToUnits( castle_black.x - castle_black.w / 2, castle_black.y, r, castle_black.camp );
			}
		}
	}
	

	/**
	 * Replaces the four lists with empty ones and drops the castles and map. A setup method must
	 * build the castles before runGame, which does not check them for null.
	 */
	public void initGame(){
		System.out.println( "<<<<<<<<<<<<<<<<initGame begin>>>>>>>>>>>>>>>>>"  );
		
		units = new Vector<>();
		bullets = new Vector<>();
		resources = new Vector<>();
		effects = new Vector<>();
		
		castle_red = null;
		castle_black = null;
		
		map = null;
		
		System.out.println( "<<<<<<<<<<<<<<<<initGame success>>>>>>>>>>>>>>>>>"  );
	}
	
	/**
	 * Resets per-level state and builds the level for the current mode and rank, so both must be
	 * set before the call. The collections are not recreated here; that is initGame's job.
	 */
	public void initData(){
		timeF = 0;
		timeB = 0;
		timeB2 = 0;
		rankEnd = false;
		destroyEffOver = false;
		win = false;
		killedNum = 0;
		killEnemyNum = 0;
		score = 0;
		Data.u_attLink = 0;
		Data.gucIndex = 0;
		Data.gscIndex = 0;
		// Re-arming the HP bands here is what limits each band to one cast per level.
		for ( int i = 0; i < hpBandSkillReady.length; i++ ) {
			hpBandSkillReady[ i ] = true;
		}
		isSkill = false;
		isDrawSkillArea = false;
		for ( int i = 0; i < unitCurNum.length; i++ ) {
			unitCurNum[ i ] = 0;
		}
		// A press still counting down when the last game ended must not act on the new castle,
		// which may have fewer unit and skill slots.
		for ( int i = 0; i < waitTime_giveUnit.length; i++ ) {
			waitTime_giveUnit[ i ] = 0;
		}
		for ( int i = 0; i < waitTime_skill.length; i++ ) {
			waitTime_skill[ i ] = 0;
		}
		waitTime_upgrade = 0;
		black_unit_num = 0;
		// Order: music, background, then map and castles, then income rates, then starting funds.
		switch ( mode ) {
		case 0:
			initStoryBGM();
			initStoryBgType();
			initStoryMode( rank );
			initStoryResourse( rank );
			initStoryOpenResoure( rank );
			break;
		case 1:
			initFreeBGM();
			initFreeBgType();
			initFreeMode();
			initFreeResourse();
			initFreeOpenResoure();
			break;
		}
		if( bgType == 0 ){
			bgImgIndex = new byte[ 2 ];
		}
		Map.setShakeTime( 0 );
		
		
		// With sysTime at 0, runGame records the real start time on the frames before the first
		// tick.
		sysTimeCur = 0;
		sysTime2 = 0;
		sysTime = 0;
		
		
	}

	
	// 剧情模式初始资源
	public void initStoryOpenResoure( byte rank ) {
		// Rank 0 starts with 300 gold and no energy, ranks 3 and 4 with 2000 of each, and every
		// other rank with 1000 of each. gold2 and energy2 are not touched, so they carry over.
		switch ( rank ) {
		case 0:
			gold = 300;
			energy = 0;
			break;
		case 1:
		case 2:
			gold = 1000;
			energy = 1000;
			break;
		case 3:
		case 4:
			gold = 2000;
			energy = 2000;
			break;
		case 5:
			gold = 1000;
			energy = 1000;
			break;
		case 6:
			gold = 1000;
			energy = 1000;
			break;
		case 7:
			gold = 1000;
			energy = 1000;
			break;
		case 8:
			gold = 1000;
			energy = 1000;
			break;
		case 9:
			gold = 1000;
			energy = 1000;
			break;
		case 10:
			gold = 1000;
			energy = 1000;
			break;
		case 11:
			gold = 1000;
			energy = 1000;
			break;
		case 12:
			gold = 1000;
			energy = 1000;
			break;
		case 13:
			gold = 1000;
			energy = 1000;
			break;
		case 14:
			gold = 1000;
			energy = 1000;
			break;
		case 15:
			gold = 1000;
			energy = 1000;
			break;
		case 16:
			gold = 1000;
			energy = 1000;
			break;
		case 17:
			gold = 1000;
			energy = 1000;
			break;
		case 18:
			gold = 1000;
			energy = 1000;
			break;
		case 19:
			gold = 1000;
			energy = 1000;
			break;
		}
	}
	
	
	// 自由模式初始资源
	public void initFreeOpenResoure(){
		// gold2 and energy2 are left unchanged, as in story mode.
		gold = 1000;
		energy = 1000;
	}
	
	
	/**
	 * Chooses income per level from the speed tables, indices 0 to 2; rank 0 earns no energy.
	 */
	public void initStoryResourse( byte rank ) {
		switch ( rank ) {
		case 0:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = 0;
			break;
		case 1:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 2:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 3:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 4:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 5:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 6:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		case 7:
			addGold = Data.e_goldSpeed[ 0 ];
			addEnergy = Data.e_energySpeed[ 0 ];
			break;
		case 8:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 9:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 10:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 11:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 12:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 13:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 14:
			addGold = Data.e_goldSpeed[ 2 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		case 15:
			addGold = Data.e_goldSpeed[ 2 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		case 16:
			addGold = Data.e_goldSpeed[ 2 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		case 17:
			addGold = Data.e_goldSpeed[ 1 ];
			addEnergy = Data.e_energySpeed[ 1 ];
			break;
		case 18:
			addGold = Data.e_goldSpeed[ 2 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		case 19:
			addGold = Data.e_goldSpeed[ 2 ];
			addEnergy = Data.e_energySpeed[ 2 ];
			break;
		}
	}
	
	/**
	 * Sets up the map width (854, 1281 or 1708), the player castle's level, skills and upgrade
	 * flag, and the enemy castle's level for one story rank; any rank outside 0 to 19 keeps the
	 * rank-0 values.
	 */
	public void initStoryMode( byte rank ) {
		short mapWidth = 854;
		int castle_redLev = 0;
		int castle_blackLev = 0;
		byte[] castle_redSkill = null;
		boolean castle_redCanUpgrade = false;
		switch ( rank ) {
		case 0:
			mapWidth = 854;
			castle_redLev = 0;
			castle_blackLev = 0;
			castle_redSkill = null;
			castle_redCanUpgrade = false;
			break;
		case 1:
			mapWidth = 854;
			castle_redLev = 0;
			castle_blackLev = 0;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 2:
			mapWidth = 854;
			castle_redLev = 2;
			castle_blackLev = 0;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = false;
			break;
		case 3:
			mapWidth = 1281;// 854 * 3 / 2;
			castle_redLev = 3;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = false;
			break;
		case 4:
			mapWidth = 1281;
			castle_redLev = 3;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = false;
			break;
		case 5:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 6:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 7:
			mapWidth = 1281;// 854 * 3 / 2;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 8:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 9:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 10:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = null;
			castle_redCanUpgrade = true;
			break;
		case 11:
			mapWidth = 1281;
			castle_redLev = 0;
			castle_blackLev = 1;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 12:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 2;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 13:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 2;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 14:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 2;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 15:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 2;
			castle_redSkill = null;
			castle_redCanUpgrade = true;
			break;
		case 16:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 3;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 17:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 3;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 18:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 3;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		case 19:
			mapWidth = 854 * 2;
			castle_redLev = 0;
			castle_blackLev = 3;
			castle_redSkill = Data.c_skill[ castle_redLev ];
			castle_redCanUpgrade = true;
			break;
		}
		// Creating the map first sets Map.mapWidth, which places the enemy castle 125 px from the
		// right edge: 1583 on a 1708 px map.
		map = new Map( mapWidth );
		castle_red = new Castle();
		castle_red.initCastle( 125, roadLine, castle_redLev, 0, castle_redSkill,
				castle_redCanUpgrade );
		// The enemy castle never has skills and never upgrades; its skills come from the CPU
		// tables instead.
		castle_black = new Castle();
		castle_black.initCastle( Map.mapWidth - 125, roadLine, castle_blackLev,
				1, null, false );
	}
	
	
	// 自由模式资源增长
	public void initFreeResourse(){
		// Free mode always uses the fastest income table entry, index 2.
		addGold = Data.e_goldSpeed[ 2 ];
		addEnergy = Data.e_energySpeed[ 2 ];
	}
	
	/**
	 * Free mode pits a level-0 player castle that can upgrade against a level-3 enemy castle on a
	 * 1708 px map.
	 */
	public void initFreeMode(){
		map = new Map( ( short )( 854 * 2 ) );
		castle_red = new Castle();
		castle_red.initCastle( 120, roadLine, 0, 0, Data.c_skill[ 0 ], true );
		
		castle_black = new Castle();
		castle_black.initCastle( Map.mapWidth - 125, roadLine, 3, 1, null, false );
	}

	
	// 场景背景种类
	public void initStoryBgType(){
		// The last assignment sets bgType to 1 for every rank, so the value picked in the switch
		// is overwritten.
		bgType = 0;
		switch ( rank ) {
		case 1 :
			bgType = 0;
			break;
		case 2 :
			bgType = 1;
			break;
		case 3 :
			bgType = 1;
			break;
		case 4 :
			bgType = 1;
			break;
		case 5 :
			bgType = 0;
			break;
		case 7 :
			bgType = 1;
			break;
		case 8 :
			bgType = 1;
			break;
		case 11 :
			bgType = 1;
			break;
		case 12 :
			bgType = 1;
			break;
		case 15 :
			bgType = 1;
			break;
		case 16 :
			bgType = 1;
			break;
		case 19 :
			bgType = 1;
			break;
		}
		
		
		bgType = 1;
	}
	
	// 自由模式
	public void initFreeBgType(){
		bgType = 1;
	}
	
	
	// 场景背景音乐
	public void initStoryBGM(){
		// Every branch selects the same track, so the music is the same for every rank.
		BGM = Sound.SOUND_M_AM;
		switch ( rank ) {
		case 1 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 2 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 3 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 4 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 5 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 7 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 8 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 11 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 12 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 15 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 16 :
			BGM = Sound.SOUND_M_AM;
			break;
		case 19 :
			BGM = Sound.SOUND_M_AM;
			break;
		}
	}


	// 自由模式
	public void initFreeBGM(){
		BGM = Sound.SOUND_M_AM;
	}
	
	
	/**
	 * Decides whether the level is over, records the result and switches the canvas state. It is
	 * called every frame from runGame.
	 */
	public void rankEnd() {
		if ( GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT ) {
			switch ( mode ) {
			case 0:
				// Only the timed levels refresh sysTimeCur, which both the countdown and the time
				// limit read.
				if ( rank == 7
						|| rank == 13
						|| rank == 18 ) {
					sysTimeCur = System.currentTimeMillis();
					System.out.println( "sysTimeCur: " + sysTimeCur );
				}
				// Ranks are grouped by win rule: the plain levels need the enemy castle destroyed,
				// boss levels are decided only on loss here, and ranks 7, 13 and 18 add a
				// ten-minute limit.
				switch ( rank ) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 5:
				case 6:
				case 9:
				case 10:
				case 11:
				case 14:
				case 15:
				case 17:
					// 敌方败亡,玩家胜利
					if ( castle_red.hp > 0 && castle_black.hp <= 0 ) {
						// The result waits for the sinking animation to finish.
						if ( destroyEffOver ) {
							rankEnd = true;
							win = true;
						}
					}
					// 英雄败亡,玩家失败
					if ( castle_red.hp <= 0 && castle_black.hp > 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = false;
						}
					}
					break;
				
				// Boss levels: losing the castle ends the level here; no win case is set in this
				// method.
				case 4:
				case 8:
				case 12:
				case 16:
					// 英雄败亡,玩家失败
					if ( castle_red.hp <= 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = false;
						}
					}
					break;
				// When the ten-minute limit is reached, the level ends with win as it stands,
				// which initData set to false.
				case 7:
				case 18:
					// 敌方败亡,玩家胜利
					if ( castle_red.hp > 0 && castle_black.hp <= 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = true;
						}
					}
					
					// 英雄败亡,玩家失败
					if ( castle_red.hp <= 0 && castle_black.hp > 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = false;
						}
					}
					
					// 10分钟后结束关卡
					System.out.println( "\u6e38\u620f\u65f6\u95f4 : " + ( sysTimeCur - sysTime ) / 1000 );
					if ( ( ( sysTimeCur ) - sysTime ) / 1000 >= 10 * 60 ) {
						rankEnd = true;
					}
					
					break;
				// In rank 13, surviving ten minutes counts as a win.
				case 13:
					// 敌方败亡,玩家胜利
					if ( castle_red.hp > 0 && castle_black.hp <= 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = true;
						}
					}
					
					// 英雄败亡,玩家失败
					if ( castle_red.hp <= 0 && castle_black.hp > 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = false;
						}
					}
					
					// 10分钟后存活,玩家胜利
					if ( ( ( sysTimeCur )- sysTime ) / 1000 >= 10 * 60 ) {
						rankEnd = true;
						win = true;
					}
					break;
				case 19:
					// 英雄败亡,玩家失败
					if ( castle_red.hp <= 0 ) {
						if ( destroyEffOver ) {
							rankEnd = true;
							win = false;
						}
					}
					break;
				}
				
				// On a win, the level is marked cleared, the next level is unlocked, a medal is
				// set and the save is written; on a loss, the continue prompt is shown.
				if ( rankEnd ) {
					if ( win ) {
						sysTime2 =  System.currentTimeMillis();
						
						
						// 通关
						rankData[ Engine.rank ][ 0 ] = 1;
						
						// 解锁下个关卡
						if ( Engine.rank < rankData.length - 1 ) {
							// The medal slot is still -1 only before the first win, so the next
							// level is unlocked on the first clear alone.
							if ( rankData[ Engine.rank ][ 1 ] == -1 ) {
								rankData[ Engine.rank + 1 ][ 0 ] = 0;
							}
						}
						
						
						// 勋章个数收集
						if ( castle_red.hp == castle_red.hpMax ) {
							// The medal follows the player castle's HP percentage: 100 gives 0, 80
							// to 99 gives 1, 60 to 79 gives 2, anything lower gives 3. For hpMax
							// 1000 and hp 850 the value is 85, so the medal is 1. It is replaced
							// on every win.
							rankData[ Engine.rank ][ 1 ] = 0;
						} else if ( castle_red.hp * 100 / castle_red.hpMax >= 80 && castle_red.hp * 100 / castle_red.hpMax < 100 ) {
							rankData[ Engine.rank ][ 1 ] = 1;
						} else if ( castle_red.hp * 100 / castle_red.hpMax >= 60 && castle_red.hp * 100 / castle_red.hpMax < 80 ) {
							rankData[ Engine.rank ][ 1 ] = 2;
						} else {
							rankData[ Engine.rank ][ 1 ] = 3;
						}

						
						// 写入存档
						GameCanvas.saveRMS();
						
						GameCanvas.setST( GameCanvas.ST_SCORE );
						GameCanvas.sound.startSoundPool( Sound.SOUND_SUCCESS );
					} else {
						GameCanvas.setST( GameCanvas.ST_ASK_CONTINUE );
						GameCanvas.sound.startSoundPool( Sound.SOUND_FAIL );
					}
				}
				break;
			// Free mode ends only when the player's castle falls; the score is then entered into
			// the high-score table.
			case 1:
				
				if ( castle_red.hp <= 0 ) {
					if ( destroyEffOver ) {
						sortTop( score );
						
						GameCanvas.setST( GameCanvas.ST_SCORE );
						GameCanvas.sound.startSoundPool( Sound.SOUND_SUCCESS );
					}
				}
				break;
			}
			
		}
	}
	
	
	/**
	 * Keeps top in descending order: a score above the lowest entry replaces it and bubbles
	 * upward. From {90, 70, 50, 30, 10}, a score of 60 becomes {90, 70, 60, 50, 30}.
	 */
	public void sortTop( int newScore ) {
		// A score equal to the lowest entry is not recorded.
		if ( newScore > top[ 4 ] ) {
			top[ 4 ] = newScore;

			// One pass is enough because only the last element can be out of order.
			for ( int i = top.length-1; i > 0; i-- ) {
				if ( top[ i ] > top[ i - 1 ] ) {
					int temp = top[ i - 1 ];
					top[ i - 1 ] = top[ i ];
					top[ i ] = temp;
				}
			}
		}
	}
	
}

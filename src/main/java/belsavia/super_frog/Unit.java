/*
 * Models one combat unit in a lane battle between two camps. initUnit picks stats and animation
 * tables for unit types 0 to 12. Each tick, move advances a state machine kept in st and a frame
 * counter index, which wraps at frameData[st].length. Attacks, bullets, effects, resource drops
 * and win flags are fired on chosen frames through the static Engine, GameCanvas and GameTools
 * members. Targets are held as IDs in attLinkUnit and attLinkCastle, with -1 meaning none.
 * initUnit must run before move or paint, since it sets frameData, clipData and the image table
 * they read.
 */
package belsavia.super_frog;

public class Unit {
	/**
	 * Matched against attLinkUnit entries and Engine.getUnitByID lookups, so two live units must
	 * not share a value; assignID takes it from the shared Data.u_attLink counter.
	 */
	int ID;//区别每个的id
	/**
	 * Target unit IDs, -1 for none. Most types get one slot; types 11 and 12 get two, and slot 1
	 * is filled only by deelSkill黑龙.
	 */
	int[] attLinkUnit;//攻击链接怪物
	/**
	 * -1 means no castle target. In move, 0 selects Engine.castle_red and any other value selects
	 * Engine.castle_black.
	 */
	int attLinkCastle;//攻击链接城堡
	/**
	 * Set to Engine.timeF + attSpeed*10 when an attack or skill animation ends; for example,
	 * attSpeed 0.8 gives timeF + 8.
	 */
	float attNextTime;//下次可以攻击的时间
	float x;//x坐标
	float y;//y坐标
	byte type;
	byte camp;
	/**
	 * Kept between 0 and hpMax by reduceHP and addHP. Once it reaches 0, move switches the unit to
	 * the dying state 4.
	 */
	short hp;
	/**
	 * Pending heal pool. move moves one point per tick from here into hp, and addHP clears it as
	 * soon as hp hits hpMax.
	 */
	short hpAdd;//持续加血
	short hpMax;
	/**
	 * att_ll and att_ul are the lower and upper bounds of the damage roll; getAttLimits scales
	 * them for aura and critical hits.
	 */
	short att_ll;
	short att_ul;
	float attRange;
	float attSpeed;
	float speed;
	float strike;//critical hit probability, 0.2 = 20%
	/**
	 * While true, move skips walking and the map clamp and instead steps the unit along the path
	 * stored by setLocationByInjure.
	 */
	boolean isSetLocation;
	/**
	 * Path kind read by move: 0 steps x through GameTools.setLoction, 1 follows
	 * GameTools.setLoctionParabola.
	 */
	byte lType;
	/**
	 * flyIndex counts steps from 0 and flyEndIndex is the step at which the path may finish.
	 */
	byte flyIndex;
	byte flyEndIndex;
	/**
	 * aura adds 20% and aura2 adds 30% to both damage bounds in getAttLimits. The direct rolls of
	 * types 7 to 11 apply only aura, as *120/100.
	 */
	boolean aura;
	boolean aura2;
	/**
	 * dx and dy are the end point of the path, sx and sy its start, and maxH is passed to the
	 * parabola; all are set by setLocationByInjure.
	 */
	float dx;
	float dy;
	float ry;
	float sx;
	float sy;
	float maxH;
	/**
	 * Set to a one-element array for types 3, 6 and 7, and null for the others.
	 */
	byte[] skill;
	/**
	 * For type 12, selects which dragon skill routine the skill state runs; it is rolled again at
	 * the start of each cast.
	 */
	byte skillID;
	
	/**
	 * Values used by move: 0 idle, 1 walking, 2 attacking, 3 skill, 4 dying, 5 finished. In state
	 * 5, move and paint do nothing.
	 */
	byte st;//status
	/**
	 * index is the current frame within frameData[st]. index2 is reset with it by setST, and skill
	 * effects fire only while index2 is 0.
	 */
	byte index;
	byte index2;
	
	/**
	 * The body box; y is the unit's base, so y - h/2 is mid-body and y - h is the top, where the
	 * HP bar is drawn.
	 */
	short w;
	short h;
	
	int color;
	int unitImg;
	/**
	 * Per-type tables from Data: frameData[st] is the frame list for a state, and its length
	 * decides when an animation wraps or ends.
	 */
	short[][] unitImg2;
	short[][] clipData;
	short[][][] frameData;
	
	/**
	 * Copied from camp in initUnit; paint mirrors the sprite when it equals 1.
	 */
	byte dir;
	
	byte level;
	byte characteristic;
	/**
	 * Restarts the animation, so a new state always begins at frame 0 and frame-triggered actions
	 * fire again.
	 */
	public void setST(byte st) {
		this.st = st;
		this.index = 0;
		this.index2 = 0;
	}
	/**
	 * Accepts types 0 to 12; any other type only logs a failure and leaves every field untouched.
	 * Common defaults are set first, and the type switch then overrides the per-type stats.
	 */
	public void initUnit(float x,float y,byte type,byte camp) {
		if(type >= 0 && type <= 12) {
			System.out.println("<<<<<<<<<<initUnit begin>>>>>>>>>>");
			
			// The ID is taken before anything else, so even a re-initialised object gets a new ID
			// and stale targets pointing at it stop matching.
			assignID();//设置id
			this.x = x;
			this.y = y;
			this.type = type;
			this.camp = camp;
			this.dir = camp;
			this.skill = null;
			this.skillID = 0;
			
			// Cleared to "no target" so a new unit starts walking instead of attacking; types 11
			// and 12 replace this array with two slots below.
			this.attLinkUnit = new int[1];
			this.attLinkUnit[0] = -1;
			this.attLinkCastle = -1;
			
			this.attNextTime = 0;
			this.isSetLocation = false;
			
			this.lType = 0;
			this.flyIndex = 0;
			this.hpAdd = 0;
			
			switch (type) {
			//方块
			case 0:
				this.level = 0;
				this.w = 62;
				this.h = 85;
				this.characteristic = 0;
				this.hpMax = 120;
				this.hp = 120;
				this.att_ll = 15;
				this.att_ul = 25;
				this.attRange = Data.u_attRange[0];//攻击距离
				this.attSpeed = Data.u_attSpeed[2];//攻击速度:值越小攻速越快
				this.speed = Data.u_speed[1];//移动速度
				this.strike = 0.1f;//暴击概率
				
				this.color = 0xD8FF;
				break;
			//软萌僧
			case 1:
				this.level = 1;
				this.w = 75;
				this.h = 105;
				this.characteristic = 0;
				this.hpMax = 80;
				this.hp = 80;
				this.att_ll = 15;
				this.att_ul = 20;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[1];
				this.speed = Data.u_speed[1];
				this.strike = 0.1f;
				
				this.color = 0xC6FF00;
				break;
			//圆蛋
			case 2:
				this.level = 1;
				this.w = 77;
				this.h = 87;
				this.characteristic = 0;
				this.hpMax = 50;
				this.hp = 50;
				this.att_ll = 10;
				this.att_ul = 15;
				this.attRange = Data.u_attRange[2];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0.1f;
				
				this.color = 0xFF6000;
				break;
			//大坤巫
			case 3:
				this.level = 2;
				this.w = 112;
				this.h = 114;
				this.characteristic = 0;
				this.hpMax = 200;
				this.hp = 200;
				this.att_ll = 0;
				this.att_ul = 0;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.skill = new byte[1];
				
				this.color = 0x923A1E;
				break;
			//小面人
			case 4:
				this.level = 2;
				this.w = 72;
				this.h = 104;
				this.characteristic = 0;
				this.hpMax = 100;
				this.hp = 100;
				this.att_ll = 15;
				this.att_ul = 20;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[1];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0x9000ff;
				break;
			//红茶包
			case 5:
				this.level = 3;
				this.w = 101;
				this.h = 132;
				this.characteristic = 0;
				this.hpMax = 250;
				this.hp = 250;
				this.att_ll = 25;
				this.att_ul = 35;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[3];
				this.speed = Data.u_speed[2];
				this.strike = 0.2f;
				
				this.color = 0xFF004E;
				break;
			//蛋薯
			case 6:
				this.level = 3;
				this.w = 90;
				this.h = 102;
				this.characteristic = 0;
				this.hpMax = 100;
				this.hp = 100;
				this.att_ll = 20;
				this.att_ul = 30;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.skill = new byte[]{1};
				
				this.color = 0x90FF;
				break;
			//神坤巫
			case 7:
				this.level = 3;
				this.w = 120;
				this.h = 131;
				this.characteristic = 1;
				this.hpMax = 1000;
				this.hp = 1000;
				this.att_ll = 40;
				this.att_ul = 60;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[2];
				this.strike = 0.2f;
				
				this.skill = new byte[]{2};
				
				this.color = 0xe5f99f;
				this.ry = 27.0f;
				break;
			//红龙
			case 8:
				this.level = 4;
				this.w = 244;
				this.h = 140;
				this.characteristic = 2;
				this.hpMax = 4000;
				this.hp = 4000;
				this.att_ll = 50;
				this.att_ul = 70;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0xff0000;
				break;
			//蓝龙
			case 9:
				this.level = 4;
				this.w = 280;
				this.h = 190;
				this.characteristic = 2;
				this.hpMax = 7000;
				this.hp = 7000;
				this.att_ll = 65;
				this.att_ul = 90;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0x12FF;
				break;
			//绿龙
			case 10:
				this.level = 4;
				this.w = 230;
				this.h = 150;
				this.characteristic = 2;
				this.hpMax = 10000;
				this.hp = 10000;
				this.att_ll = 75;
				this.att_ul = 95;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0x15B041;
				break;
			//黑龙
			case 11:
				this.level = 4;
				this.w = 230;
				this.h = 160;
				this.characteristic = 2;
				this.hpMax = 14000;
				this.hp = 14000;
				this.att_ll = 85;
				this.att_ul = 100;
				this.attRange = Data.u_attRange[1];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0x000000;
				
				this.attLinkUnit = new int[2];
				this.attLinkUnit[0] = -1;
				this.attLinkUnit[1] = -1;
				break;
			//签到龙
			case 12:
				this.level = 4;
				this.w = 280;
				this.h = 180;
				this.characteristic = 2;
				this.hpMax = 20000;
				this.hp = 20000;
				this.att_ll = 100;
				this.att_ul = 150;
				this.attRange = Data.u_attRange[0];
				this.attSpeed = Data.u_attSpeed[2];
				this.speed = Data.u_speed[0];
				this.strike = 0;
				
				this.color = 0xff008a;
				
				this.attLinkUnit = new int[2];
				this.attLinkUnit[0] = -1;
				this.attLinkUnit[1] = -1;
				break;
			}
			
			//神坤巫和龙只有一套图片
			this.unitImg2 = Data.u_img[(camp==0 || type >= 7) ? type:type+13];
			// The image index is type when camp is 0 or type is 7 or above, otherwise type+13; for
			// example camp 1 with type 2 reads Data.u_img[15].
			this.clipData = Data.u_clip[type];
			this.frameData = Data.u_frame[type];
			
			// Every unit starts in the walking state at frame 0.
			this.setST((byte)1);//行走状态
			
			System.out.println("<<<<<<<<<<initUnit success>>>>>>>>>>");
		}else {
			System.out.println("<<<<<<<<<<initUnit fail>>>>>>>>>>");
		}
	}
	/**
	 * Runs one tick. First the state switch advances the frame and fires actions, then the map
	 * clamp, then the re-targeting check, then the death check, then path motion, and last the
	 * heal drain.
	 */
	public void move() {
		if(st != 5) {
			float attackX = 0;
			float attackY = 0;
			
			switch (st) {
			case 0://待机
				// The idle animation loops for as long as a target is held; the check after the
				// switch returns a target-less unit to walking.
				if(++index > frameData[st].length-1) {
					index = 0;
				}
				break;
			case 1://行走
				// Walking is paused while a throw path is active, but the frame counter still
				// advances.
				if(!isSetLocation) {
					switch (type) {
					//龙
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
						// Dragons step only on frames 0, 2, 4 and 6, so they advance at most four
						// times per walk cycle. camp 0 moves toward +x and camp 1 toward -x.
						if(index == 0 || index == 2 || index == 4 || index == 6) {
							run(camp == 0 ? speed: -speed);//移动
						}
						break;
					default:
						run(camp == 0 ? speed: -speed);//移动
						break;
					}
				}
				if(++index > frameData[st].length-1) {
					index = 0;
				}
				break;
			case 2://攻击
				// Each attacker acts on one fixed frame (two for type 7), so the hit lines up with
				// the animation. After the switch, the pass through the last frame starts the
				// cooldown and drops to idle.
				switch (type) {
				//地面
				case 0://方块
				case 12://签到龙
					// Only type 12 reaches this case among the dragon types, so it alone plays the
					// boss sound on frame 0.
					if(index == 0) {
						if(type == 8 || type == 9 || type == 10 || type == 11 || type == 12) {
							GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_BOSS);//龙打电音效
						}
					}
					// Melee hit on frame 2. With no unit target, the castle is hit directly.
					// Otherwise the list is scanned for the live unit whose ID matches. Each bound
					// comes from its own getAttLimits call, and each call rolls the critical
					// chance separately.
					if(index == 2) {
						if(attLinkUnit[0] == -1) {
							if(attLinkCastle == 0) {
								Engine.castle_red.reduceHP(GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]));//攻击敌方基地
							}else {
								Engine.castle_black.reduceHP(GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]));//攻击敌方基地
							}
						}else {
							for (int i = 0; i < Engine.units.size(); i++) {
								Unit u = Engine.units.elementAt(i);
								if(this!=u && u.hp > 0 && attLinkUnit[0] == u.ID) {
									u.reduceHP(GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]));//减血
									Engine.addEffectToEffects(u.x, u.y-u.h/2, GameTools.nextInt(2) == 0 ? (byte)11:(byte)12, camp);//特效
									// Knockback. The target is thrown 100 back toward its own side
									// over 10 frames with maxH 20. Dragon targets are never
									// thrown.
									if(type == 8 || type == 9 || type == 10 || type == 11 || type == 12 || type ==5) {
										if(u.type != 8 && u.type != 9 && u.type != 10 && u.type != 11 && u.type != 12) {
											u.setLocationByInjure(
													u.x, u.y, 
													u.x+(u.camp == 0 ? -100:100), Engine.roadLine, 
													(byte)1, (byte)10, 20.0f
													);
										}
									}
								}
							}
						}
						// This sound plays on frame 2 whether or not anything was hit.
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_BB);//攻击音效
					}
					break;
				case 1://软萌僧
					// Ranged shot on frame 4. The aim point is a castle position or the target's
					// mid-body, and a bullet of kind 3 starts 40 ahead of and 65 above the unit.
					if(index == 4) {
						if(attLinkUnit[0] == -1) {
							if(attLinkCastle == 0) {
								if(Engine.castle_red != null) {
									attackX = Engine.castle_red.x;//攻击敌方基地
									attackY = Engine.castle_red.y;
								}
							}else {
								if(Engine.castle_black != null) {
									attackX = Engine.castle_black.x;//攻击敌方基地
									attackY = Engine.castle_black.y;
								}
							}
						}else {
							// A unit target is aimed at only while no castle target is held; if
							// both are set, no aim point is found and no bullet is made.
							if(attLinkCastle == -1) {
								if(Engine.getUnitByID(attLinkUnit[0]) != null) {
									attackX = Engine.getUnitByID(attLinkUnit[0]).x;
									attackY = Engine.getUnitByID(attLinkUnit[0]).y - Engine.getUnitByID(attLinkUnit[0]).h/2;
								}
							}
						}
						// Zero doubles as "no aim point", so a target sitting exactly at x or y 0
						// gets no bullet; the sound still plays.
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?40:-40), y-65,
								attackX, attackY, 
								(byte)3, camp, 
								(short) GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_BQ);
					}
					break;
				//天空
				case 2://圆蛋
					// Same flow as type 1, but it fires on frame 3 and launches bullet kind 2 from
					// 55 ahead and 20 above.
					if(index == 3) {
						if(attLinkUnit[0] == -1) {
							if(attLinkCastle == 0) {
								if(Engine.castle_red != null) {
									attackX = Engine.castle_red.x;//攻击敌方基地
									attackY = Engine.castle_red.y;
								}
							}else {
								if(Engine.castle_black != null) {
									attackX = Engine.castle_black.x;//攻击敌方基地
									attackY = Engine.castle_black.y;
								}
							}
						}else {
							if(attLinkCastle == -1) {
								if(Engine.getUnitByID(attLinkUnit[0]) != null) {
									attackX = Engine.getUnitByID(attLinkUnit[0]).x;
									attackY = Engine.getUnitByID(attLinkUnit[0]).y - Engine.getUnitByID(attLinkUnit[0]).h/2;
								}
							}
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?55:-55), y-20,
								attackX, attackY, 
								(byte)2, camp, 
								(short) GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_QS);
					}
					break;
				case 4://小面人
					// Heal on frame 5. There is no camp check, so whichever live unit holds the
					// matching ID gets a roll between att_ll and att_ul added to its hpAdd; a roll
					// of 17 restores 1 hp per tick for 17 ticks.
					if(index == 5) {
						for (int i = 0; i < Engine.units.size(); i++) {
							Unit u = Engine.units.elementAt(i);
							if(u.hp > 0 && attLinkUnit[0] == u.ID) {
								Engine.addEffectToEffects(u.x, u.y, (byte)4, camp);//增血效果
								u.hpAdd += GameTools.nextInt(att_ll,att_ul);
							}
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_MS);
					}
					break;
				case 5://红茶包
					// Fires as early as frame 1, with bullet kind 6 from 55 ahead and 8 above.
					if(index == 1) {
						if(attLinkUnit[0] == -1) {
							if(attLinkCastle == 0) {
								if(Engine.castle_red != null) {
									attackX = Engine.castle_red.x;//攻击敌方基地
									attackY = Engine.castle_red.y;
								}
							}else {
								if(Engine.castle_black != null) {
									attackX = Engine.castle_black.x;//攻击敌方基地
									attackY = Engine.castle_black.y;
								}
							}
						}else {
							if(attLinkCastle == -1) {
								if(Engine.getUnitByID(attLinkUnit[0]) != null) {
									attackX = Engine.getUnitByID(attLinkUnit[0]).x;
									attackY = Engine.getUnitByID(attLinkUnit[0]).y - Engine.getUnitByID(attLinkUnit[0]).h/2;
								}
							}
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?55:-55), y-8,
								attackX, attackY, 
								(byte)6, camp, 
								(short) GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_QS);
					}
					break;
				case 6://蛋薯
					// Unlike the others, this aims 35 above the target's or castle's y instead of
					// at mid-body.
					if(index == 3) {
						if(attLinkUnit[0] == -1) {
							if(attLinkCastle == 0) {
								if(Engine.castle_red != null) {
									attackX = Engine.castle_red.x;//攻击敌方基地
									attackY = Engine.castle_red.y - 35;
								}
							}else {
								if(Engine.castle_black != null) {
									attackX = Engine.castle_black.x;//攻击敌方基地
									attackY = Engine.castle_black.y - 35;
								}
							}
						}else {
							if(attLinkCastle == -1) {
								if(Engine.getUnitByID(attLinkUnit[0]) != null) {
									attackX = Engine.getUnitByID(attLinkUnit[0]).x;
									attackY = Engine.getUnitByID(attLinkUnit[0]).y - 35;
								}
							}
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?65:-65), y-35,
								attackX, attackY, 
								(byte)1, camp, 
								(short) GameTools.nextInt(getAttLimits()[0],getAttLimits()[1]), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_FS);
					}
					break;
				case 7://神坤巫
					// Two shots per cycle, on frames 1 and 6, aimed along roadLine - 65 at the
					// target's x. The damage rolls directly with only aura applied; for example
					// 40–60 becomes 48–72, with no aura2 and no critical hit.
					if(index == 1 || index == 6) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.roadLine - 65;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?55:-55), Engine.roadLine-65,
								attackX, attackY, 
								(byte)4, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_HERO);
					}
					break;
				//空中
				//红龙
				case 8:
					// Each dragon fires once per cycle on frame 0, at the target's mid-body, from
					// its own muzzle offset and height above roadLine and with its own bullet
					// kind, 7 to 10.
					if(index == 0) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.getUnitByID(attLinkUnit[0]).y-Engine.getUnitByID(attLinkUnit[0]).h/2;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?106:-106), Engine.roadLine-70,
								attackX, attackY, 
								(byte)7, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
					}
					break;
				//蓝龙
				case 9:
					if(index == 0) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.getUnitByID(attLinkUnit[0]).y-Engine.getUnitByID(attLinkUnit[0]).h/2;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?106:-106), Engine.roadLine-66,
								attackX, attackY, 
								(byte)8, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
					}
					break;
				//绿龙
				case 10:
					if(index == 0) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.getUnitByID(attLinkUnit[0]).y-Engine.getUnitByID(attLinkUnit[0]).h/2;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?100:-100), Engine.roadLine-75,
								attackX, attackY, 
								(byte)9, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
					}
					break;
				//黑龙
				case 11:
					if(index == 0) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.getUnitByID(attLinkUnit[0]).y-Engine.getUnitByID(attLinkUnit[0]).h/2;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?130:-130), Engine.roadLine-90,
								attackX, attackY, 
								(byte)10, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
					}
					break;
					
				default:
					break;
				}
				if(++index > frameData[st].length-1) {
					// Stepping past the last attack frame sets the cooldown and leaves the attack
					// state at once, so the frame counter never wraps within an attack.
					attNextTime = Engine.timeF + attSpeed*10;
					setST((byte)0);//待机状态
				}
				break;
			case 3://技能
				switch (type) {
				case 7://神坤巫
					// The type 7 skill repeats its attack pattern with bullet kind 5.
					if(index == 1 || index == 6) {
						if(Engine.getUnitByID(attLinkUnit[0]) != null) {
							attackX = Engine.getUnitByID(attLinkUnit[0]).x;
							attackY = Engine.roadLine - 65;
						}
						if(attackX != 0&&attackY != 0) {
							Engine.addBulletToBullets(
								x+ (camp==0?55:-55), Engine.roadLine-65,
								attackX, attackY, 
								(byte)5, camp, 
								(short) GameTools.nextInt(aura ? att_ll*120/100:att_ll,aura ? att_ul*120/100:att_ul), 
								attLinkUnit[0],
								attLinkCastle
								);
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_ATT_HERO);
					}
					break;
				//龙
				case 8://红龙
					deelSkill红龙();
					break;
				case 9://蓝龙
					deelSkill蓝龙();
					break;
				case 10://绿龙
					deelSkill绿龙();
					break;
				case 11://黑龙
					deelSkill黑龙();
					break;
				case 12://签到龙
					// skillID is rolled only on frame 0 of a cast, so the whole animation runs one
					// dragon routine.
					if(index == 0) {
						if(index2 == 0) {
							skillID = (byte)GameTools.nextInt(3);
						}
					}
					switch (skillID) {
					case 0:
						deelSkill红龙();
						break;
					case 1:
						deelSkill蓝龙();
						break;
					case 2:
						deelSkill绿龙();
						break;
					case 3:
						deelSkill黑龙();
						break;
					}
					break;
					
				default:
					break;
				}
				// Every branch sets the same cooldown and idles, so the result does not depend on
				// type.
				if(++index > frameData[st].length-1) {
					if(type == 8) {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}else if(type == 9) {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}else if(type == 10) {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}else if(type == 11) {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}else if(type == 12) {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}else {
						attNextTime = Engine.timeF + attSpeed*10;
						setST((byte)0);//待机状态
					}
				}
				break;
			case 4://死亡
				// The death animation plays once; stepping past its last frame moves the unit to
				// state 5 and fires the one-off death effects.
				if(++index > frameData[st].length-1) {
					setST((byte) 5);//死亡移除状态
					
					if(type == 7) {//神坤巫
						GameCanvas.sound.startSoundPool(Sound.SOUND_DEAD_HERO);
						Engine.addEffectToEffects(x, (y-h/2), (byte)14, camp);//BOOM特效
					}else if(type == 8 || type == 9 || type == 10 || type == 11 || type == 12){
						GameCanvas.sound.startSoundPool(Sound.SOUND_DEAD_BOSS);
						Engine.addEffectToEffects(x, (y-h/2), (byte)15, camp);//LONG
						if(type == 8) {
							// In mode 0, killing a given dragon ends the level as a win only on
							// its rank: type 8 at rank 4, 9 at 8, 10 at 12, 11 at 16 and 12 at 19.
							if(Engine.mode == 0 && Engine.rank == 4) {
								Engine.rankEnd = true;
								Engine.win = true;
							}
						}else if(type == 9) {
							if(Engine.mode == 0 && Engine.rank == 8) {
								Engine.rankEnd = true;
								Engine.win = true;
							}
						}else if(type == 10) {
							if(Engine.mode == 0 && Engine.rank == 12) {
								Engine.rankEnd = true;
								Engine.win = true;
							}
						}else if(type == 11) {
							if(Engine.mode == 0 && Engine.rank == 16) {
								Engine.rankEnd = true;
								Engine.win = true;
							}
						}else if(type == 12) {
							if(Engine.mode == 0 && Engine.rank == 19) {
								Engine.rankEnd = true;
								Engine.win = true;
							}
						}
					}else {
						GameCanvas.sound.startSoundPool(Sound.SOUND_DEAD);//死亡音效
						Engine.addEffectToEffects(x, (y-h/2), (byte)14, camp);//BOOM特效
					}
					// Only camp 1 deaths can drop a resource at the unit's x on roadLine. In mode
					// 0 the chance and the kinds depend on rank; other modes use the table for
					// ranks 7 to 19.
					if(camp == 1) {
						if(Engine.mode == 0) {
							switch (Engine.rank) {
							case 1:
								if(GameTools.nextInt(100) < 8) {
									Engine.addResourceToResources(x, Engine.roadLine, (byte)0);
								}
								break;
							case 2:
							case 3:
							case 4:
							case 5:
								if(GameTools.nextInt(100) < 8) {
									if(GameTools.nextInt(100) < 50) {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)0);
									}else {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)2);
									}
								}
								break;
							case 6:
								if(GameTools.nextInt(100) < 24) {
									if(GameTools.nextInt(100) < 20) {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)0);
									}else {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)2);
									}
								}
								break;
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
								if(GameTools.nextInt(100) < 12) {
									// Each comparison in this chain draws a fresh
									// GameTools.nextInt(100), and the kinds are tried in the order
									// 0, 2, 1, then 3.
									if(GameTools.nextInt(100) < 32) {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)0);
									}else if(GameTools.nextInt(100) >= 32 && GameTools.nextInt(100) < 64) {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)2);
									}else if(GameTools.nextInt(100) >= 64 && GameTools.nextInt(100) < 82) {
										Engine.addResourceToResources(x, Engine.roadLine, (byte)1);
									}else{
										Engine.addResourceToResources(x, Engine.roadLine, (byte)3);
									}
								}
								break;

							default:
								break;
							}
						}else {
							if(GameTools.nextInt(100) < 12) {
								if(GameTools.nextInt(100) < 32) {
									Engine.addResourceToResources(x, Engine.roadLine, (byte)0);
								}else if(GameTools.nextInt(100) >= 32 && GameTools.nextInt(100) < 64) {
									Engine.addResourceToResources(x, Engine.roadLine, (byte)2);
								}else if(GameTools.nextInt(100) >= 64 && GameTools.nextInt(100) < 82) {
									Engine.addResourceToResources(x, Engine.roadLine, (byte)1);
								}else{
									Engine.addResourceToResources(x, Engine.roadLine, (byte)3);
								}
							}
						}
					}
					// Once a dragon's death animation is done, a fixed range of bitmap slots is
					// passed to GameTools.removeBitmap; no range is given for type 12.
					if(type == 8) {//清除内存
						for (int i = 492; i < 502; i++) {
							GameTools.removeBitmap(i);
						}
					}else if(type == 9) {
						for (int i = 502; i < 512; i++) {
							GameTools.removeBitmap(i);
						}
					}else if(type == 10) {
						for (int i = 148; i < 159; i++) {
							GameTools.removeBitmap(i);
						}
					}else if(type == 11) {
						for (int i = 163; i < 173; i++) {
							GameTools.removeBitmap(i);
						}
					}
				}
				break;

			default:
				break;
			}
			
			//防止超出地图
			if(!isSetLocation && type != 8 && type != 9 && type != 10 && type != 11 && type != 12) {
				// Keeps non-dragon units 160 inside each map edge while they are not being thrown;
				// with a mapWidth of 2000, x stays within 160..1840.
				x = Math.min(Map.mapWidth-160, x);
				x = Math.max(160, x);
			}
			//待机状态 索敌系统
			if(GameCanvas.gameStatus != GameCanvas.ST_LOAD && GameCanvas.gameStatus != GameCanvas.ST_OPEN_LOAD && hp > 0) {
				// An idle live unit with no unit or castle target goes back to walking; this is
				// skipped during the two load statuses.
				if(attLinkUnit[0] == -1 && attLinkCastle == -1) {
					if(st == 0) {
						setST((byte)1);
					}
				}
			}
			
			//血量小于0时死亡
			if(this.hp <= 0 && st != 4 && st != 5) {
				// Runs after the state switch, so the death animation starts on the next tick and
				// a unit already dying or finished is not restarted.
				setST((byte)4);
			}
			
			if(isSetLocation) {
				switch (lType) {
				case 0:
					// lType 0 moves only x and ends after flyEndIndex+1 steps.
					x = GameTools.setLoction(x, dx, flyEndIndex, flyIndex);
					if(++flyIndex > flyEndIndex) {
						isSetLocation = false;
					}
					break;
				case 1: {
					// x moves by the straight-line distance divided by flyEndIndex each tick,
					// toward -x for camp 0 and +x for camp 1. For example, 500 to 400 on flat
					// ground over 10 frames moves 10 per tick, and y is recomputed from the
					// parabola.
					x += camp==0?-Math.sqrt(GameTools.power(dx-sx, 2) + GameTools.power(dy-sy, 2))/flyEndIndex:Math.sqrt(GameTools.power(dx-sx, 2) + GameTools.power(dy-sy, 2))/flyEndIndex;
					y = GameTools.setLoctionParabola(sx, sy, dx, dy, x, maxH);
					// The path ends only after the last step and once y is at or below roadLine; y
					// is then snapped to the road.
					if(++flyIndex > flyEndIndex && y >= Engine.roadLine) {
						y = Engine.roadLine;
						isSetLocation = false;
					}
					break;}

				default:
					break;
				}
			}
			
			//加血
			if(hpAdd > 0) {
				// One point per tick, so large heals take effect over many ticks.
				hpAdd--;
				addHP(1);
			}
		}
	}
	/**
	 * At frame 3 with index2 0, this spawns the skill effect 250 ahead of the unit on roadLine and
	 * plays the boss sound. The blue and green routines below differ only in the effect kind.
	 */
	public void deelSkill红龙() {
		if(index == 3) {
			if(index2 == 0) {
				Engine.addEffectToEffects(x+(camp == 0 ? 250:-250), Engine.roadLine, (byte)6, camp);//冲击波特效
				GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
			}
		}
	}
	public void deelSkill蓝龙() {
		if(index == 3) {
			if(index2 == 0) {
				Engine.addEffectToEffects(x+(camp == 0 ? 250:-250), Engine.roadLine, (byte)7, camp);//冲击波特效
				GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
			}
		}
	}
	public void deelSkill绿龙() {
		if(index == 3) {
			if(index2 == 0) {
				Engine.addEffectToEffects(x+(camp == 0 ? 250:-250), Engine.roadLine, (byte)9, camp);//冲击波特效
				GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
			}
		}
	}
	/**
	 * Needs a two-slot attLinkUnit, which only types 11 and 12 have. On frame 0 it picks a second
	 * target; on frame 3 it places effects under both targets.
	 */
	public void deelSkill黑龙() {
		if(index == 0) {
			if(index2 == 0) {
				if(Engine.units != null) {
					// The scan runs from the end of the list, so the last overlap found, at the
					// lowest index, ends up in slot 1.
					for (int i = Engine.units.size()-1; i >= 0; i--) {
						Unit u = Engine.units.elementAt(i);
						if(u.camp!=camp && u.hp > 0) {
							// The test strip is attRange wide and 2 high at y-2, starting at the
							// front edge (x ± w/2) on the unit's facing side. It is checked
							// against each enemy's box, whose top-left is x - w/2, y - h.
							if(GameCanvas.rectHitRect(x+(camp == 0 ? w/2:-w/2-attRange), y-2, attRange, 2, u.x-u.w/2, u.y-u.h, u.w, u.h)) {
								attLinkUnit[1] = u.ID;
							}
						}
					}
				}
			}
		}
		if(index == 3) {
			if(index2 == 0) {
				if(Engine.getUnitByID(attLinkUnit[0]) != null) {
					Engine.addEffectToEffects(Engine.getUnitByID(attLinkUnit[0]).x, Engine.roadLine, (byte)10, camp);//冲击波特效
				}
				if(Engine.getUnitByID(attLinkUnit[1]) != null) {
					Engine.addEffectToEffects(Engine.getUnitByID(attLinkUnit[1]).x, Engine.roadLine, (byte)10, camp);//冲击波特效
				}
				GameCanvas.sound.startSoundPool(Sound.SOUND_SKILL_BOSS);
			}
		}
	}
	
	public void run(float rw){
		x  +=rw;
	}
	/**
	 * Floors hp at 0, so the death check in move sees exactly 0.
	 */
	public void reduceHP(int num) {
		this.hp -= num;
		if(this.hp <= 0) {
			this.hp = 0;
		}
	}
	/**
	 * Caps hp at hpMax and cancels any pending heal at that point.
	 */
	public void addHP(int num) {
		this.hp += num;
		if(this.hp > this.hpMax) {
			this.hp = this.hpMax;
			this.hpAdd = 0;
		}
	}
	/**
	 * IDs rise by one per unit from the shared Data.u_attLink counter and are not recycled here.
	 */
	public void assignID() {
		this.ID = Data.u_attLink;
		Data.u_attLink++;
	}
	/**
	 * Returns the lower and upper damage bounds. For example, 15–25 with both auras gives
	 * 15+3+4=22 and 25+5+7=37 in integer math; a critical hit then doubles both to 44–74. Each
	 * call rolls the critical chance again.
	 */
	public int[] getAttLimits() {
		int[] att = new int[2];
		
		att[0] = att_ll + (aura ? att_ll*20/100:0) + (aura2 ? att_ll*30/100:0);
		att[1] = att_ul + (aura ? att_ul*20/100:0) + (aura2 ? att_ul*30/100:0);
		
		if(strike > 0) {
			// A strike of 0 skips the roll entirely, so those types never land critical hits.
			if(GameTools.nextInt(100) <= strike*100) {
				att[0] *= 2;
				att[1] *= 2;
			}
		}
		return att;
	}
	/**
	 * lType is the motion kind, not the unit's own type. allFrame is the frame count of the throw.
	 */
	public void setLocationByInjure(float sx,float sy,float dx,float dy,byte lType,byte allFrame,float maxH) {
		// Resetting flyIndex restarts any path already running; move starts following the new one
		// on its next tick.
		isSetLocation = true;
		this.lType = lType;
		this.sx = sx;
		this.sy = sy;
		this.dx = dx;
		this.dy = dy;
		this.maxH = maxH;
		flyIndex = 0;
		flyEndIndex = allFrame;
	}
	/**
	 * Does nothing in state 5. It draws frame index of frameData[st], mirrored when dir is 1, and
	 * then the HP bar and aura icons outside the listed menu and load statuses.
	 */
	public void paint() {
		if(st != 5) {
			GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, unitImg2, x, y, index, clipData, frameData[st], GameTools.QY_HV, dir==1);
			if(GameCanvas.gameStatus != GameCanvas.ST_MENU && GameCanvas.gameStatus != GameCanvas.ST_QUIT && GameCanvas.gameStatus != GameCanvas.ST_LOAD && GameCanvas.gameStatus != GameCanvas.ST_OPEN_LOAD && GameCanvas.gameStatus != GameCanvas.ST_SET_FREE) {
				if(type == 8 || type == 9 || type == 10 || type == 11 || type == 12) {
					GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_BLOOD00, x, y-h-5, GameTools.QY_TRANS, GameTools.QY_BH);//boss血条
					// The boss bar fill is hp*292/hpMax wide; for example, 2000 of 4000 hp gives
					// 146.
					GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_BLOOD01, 0,0,hp*292/hpMax, 10, x-147, y-h-5-25, GameTools.QY_TRANS, GameTools.QY_TOP);//boss血条
				}else {
					// camp 0 bars fill from the left edge. The camp 1 bars shift by the lost HP
					// and are anchored at the right with QY_RT, so they drain the other way. Bar
					// widths are 80/79 for types 1, 4 and 6, 62/61 for type 2, and 98 for the
					// rest.
					if(camp == 0) {
						switch (type) {
						case 1:
						case 4:
						case 6:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD01_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD01_01, 0,0,hp*80/hpMax, 6, x-49+10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_TOP);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x-49+9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x-49+24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x-49+24+12+1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						case 2:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD02_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD02_01, 0,0,hp*62/hpMax, 6, x-40+10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_TOP);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x-40+9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x-40+24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x-40+24+12+1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						default:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD00_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_WF_BLOOD00_01, 0,0,hp*98/hpMax, 6, x-58+10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_TOP);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x-58+9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x-58+24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x-58+24+12+1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						}
					}else {
						switch (type) {
						case 1:
						case 4:
						case 6:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD01_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							// For a camp 1 type 1 unit at 40 of 80 hp, both values come to 39
							// (3160/80 truncated).
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD01_01, (hpMax-hp)*79/hpMax, 0,hp*79/hpMax, 6, x+49-10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_RT);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x+49-9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x+49-24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x+49-24-12-1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						case 2:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD02_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD02_01, (hpMax-hp)*61/hpMax, 0,hp*61/hpMax, 6, x+40-10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_RT);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x+40-9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x+40-24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x+40-24-12-1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						default:
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD00_00, x, y-h-15, GameTools.QY_TRANS, GameTools.QY_TH);//血条框
							GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_DF_BLOOD00_01, (hpMax-hp)*98/hpMax, 0,hp*98/hpMax, 6, x+58-10, y-h-15+4, GameTools.QY_TRANS, GameTools.QY_RT);//血条
							if(aura2) {//第二个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF00, x+58-9, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							if(aura) {//第1个光环
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF01, x+58-24, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
								GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, GameTools.IMG_EFFECT_BUFF02, x+58-24-12-1, y-h+7, GameTools.QY_TRANS, GameTools.QY_HV);
							}
							break;
						}
					}
				}
			}
		}
	}
}

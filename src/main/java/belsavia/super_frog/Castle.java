/*
 * Holds one castle's state for either camp: position, hit points, attack limits, reward and skill
 * cooldown arrays, and its upgrade price, all filled in by initCastle from a level of 0 to 3.
 * reduceHP takes damage, clamps hit points at zero and raises the destroy flags once. paint draws
 * the castle and, as hit points fall, one or two looping fire animations with a sound each time a
 * loop ends. initCastle must run before paint, because paint indexes fireIndex, which only
 * initCastle allocates.
 */
package belsavia.super_frog;

public class Castle {
	float x, y;
	boolean down, destroyEff;//是否摧毁
	short hp, hpMax;//剩余血量	总血量
	byte level;//级别
	byte camp;//阵营
	
	short w, h;//宽度 高度
	boolean canUpgrade;//可进化
	//攻击参数
	int[] attLinkUnit;	//联锁单位--位置
	short att_ll;//可攻击单位
	short att_ul;//可攻击单位
	float attRange;//攻击范围
	float attSpeed;//攻击速度
	float attNextTime;//计时
	//奖励参数
	byte[] giveUnit;
	float[] curFreezeTimeUnit;
	float[] nextFreezeTimeUnit;
	
	byte[] fireIndex;
	float[] curFreezeTimeSkill;
	float[] nextFreezeTimeSkill;
	
	short needGold = 0;//升级所需金币
	short needEnergy = 0;//升级所需能量
	
	//技能相关
	byte[] skill;//技能--数量
	float skillareay = 0;
	float skillareax = 0;
	short[] skillTime;
	short castleImg;
	byte tmpY;
	short castleLevImg;

	public Castle()
	{
	}
	
	//初始化
	public void initCastle(float x, float y, int level, int camp,  byte[] skill,boolean canUpgrade)
	{
		// A level outside 0..3 returns before any field is set, so a fresh Castle keeps null
		// arrays and a later paint would fail on fireIndex.
		if(level < 0 || level > 3)
		{
			System.out.println("<<<<<<<<<<initCastle fail>>>>>>>>>>");
			return;
		}
		
		this.x = x;
		this.y = y;
		this.level = (byte)level;
		this.camp = (byte)camp;
		this.canUpgrade = canUpgrade;		
		fireIndex = new byte[2];
		if(camp == 0)
		{
			if(level == 0)
				hp = hpMax = 2000;
			else
			{
				// For camp 0, hpMax is (level+1)*2000, so level 2 gives 6000. A castle that still
				// has hit points gains 2000 rather than being refilled: 1500 hp at level 1 becomes
				// 3500 of 4000.
				hpMax = (short)((level +1) * 2000);	
				if(hp > 0)
				{
					hp += 2000; 
				}
				else {
					hp = hpMax;
				}
			}
		}
		else {
			
			// The other camp always restarts at full hit points from this fixed table.
			switch (level) {
			case 0:
				hp = hpMax  = 4000;	
				break;
			case 1:
				hp = hpMax  = 7000;	
				break;
			case 2:
				hp = hpMax  = 10000;	
				break;
			case 3:
				hp = hpMax  = 15000;	
				break;
			default:
				break;
			}			
		}

		// Level 0 gives limits of 2 and 3; level 3 gives 5 and 6.
		att_ll = (short)((level+1)*1+1);
		att_ul = (short)((level+1)*1+2);
		attRange = Data.c_attRange[1];		
		attSpeed = Data.c_attSpeed[1];

		attNextTime = 0;
		// One slot per level plus four, so level 0 has 4 slots and level 3 has 7.
		attLinkUnit = new int[level + 4];	
		for(int j=0; j<attLinkUnit.length; j++)
		{
			attLinkUnit[j] = -1;
		}
		
		// Gold and energy share one price, read from the table by level.
		needEnergy = needGold = Data.e_castlePrice[level];
		destroyEff = false;
		// Only camp 0 reallocates giveUnit and its cooldown arrays; for other camps they keep
		// their old values, which are null on the first call. Entry 0 stays 0 and the rest hold
		// 1..n, so level 1 gives {0, 1, 2}.
		switch (level) {
		case 0:
			w = 141;
			h = 389;
			if(camp == 0)
			{
				giveUnit = new byte[1];
				curFreezeTimeUnit = new float[1];
				nextFreezeTimeUnit = new float[1];
			}
			castleImg = GameTools.IMG_CASTLE00;
			break;
		case 1:
			w = 194;
			h = 389;
			if(camp == 0)
			{
				giveUnit = new byte[1+2];
				giveUnit[1] = 1;
				giveUnit[2] = 2;
				curFreezeTimeUnit = new float[1+2];
				nextFreezeTimeUnit = new float[1+2];
			}
			castleImg = GameTools.IMG_CASTLE01;
			break;
		case 2:
			w = 147;
			h = 389;
			if(camp == 0)
			{
				giveUnit = new byte[1+4];
				giveUnit[1] = 1;
				giveUnit[2] = 2;
				giveUnit[3] = 3;
				giveUnit[4] = 4;
				curFreezeTimeUnit = new float[1+4];
				nextFreezeTimeUnit = new float[1+4];
			}
			castleImg = GameTools.IMG_CASTLE02;
			break;
		case 3:
			w = 180;
			h = 389;
			if(camp == 0)
			{
				giveUnit = new byte[1+7];
				giveUnit[1] = 1;
				giveUnit[2] = 2;
				giveUnit[3] = 3;
				giveUnit[4] = 4;
				giveUnit[5] = 5;
				giveUnit[6] = 6;
				giveUnit[7] = 7;
				curFreezeTimeUnit = new float[1+7];
				nextFreezeTimeUnit = new float[1+7];
			}
			castleImg = GameTools.IMG_CASTLE03;
			break;
		}
		
		this.skill = skill;
		// Skill cooldown arrays always have four slots, whatever the level.
		curFreezeTimeSkill = new float[1 + 3];
		nextFreezeTimeSkill = new float[1 + 3];
		skillTime = new short[1 + 3];
		tmpY = (byte)(this.camp == 0 ? 0 : 10);
	}
	
	
	
	//被攻击 减血  
	public void reduceHP(int num)
	{		
		// In mode 1 the camp 1 castle never loses hit points; each point of damage adds 10 to the
		// score instead, so 55 damage adds 550.
		if(Engine.mode ==1 && camp == 1)
		{
			Engine. score += num * 10;
			return;
		}
		// Once at 0, further hits are ignored, so destroyEff and Engine.alignDestroyFrame are set only
		// once.
		if(hp <= 0)
			return;
		// hp is a short, so the compound subtraction narrows the int result back to short.
		hp-= num;
		if(hp <= 0)
		{
			hp = 0;
			destroyEff =true;
			Engine.alignDestroyFrame=true;
			return;
		}
	}
	
	public void paint()
	{
		// 33 = 底部 | 水平居中
		GameTools.drawImage(GameCanvas.buffercanvas, GameCanvas.gamepaint, castleImg, x, y, camp == 0 ? GameTools.QY_TRANS : GameTools.QY_HORIZONTAL, GameTools.QY_BH);
		
		// The thresholds use integer math in int, so hpMax 15000 times 50 does not overflow. For
		// hpMax 4000, hp 1201..2000 shows one fire and hp 1200 or less shows two.
		if(hp <= hpMax*50/100 && hp > hpMax*30/100)
		{
			//燃烧效果显示
			GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, Data.c_img_fire, x+(camp == 0 ? -10 : 10), y - 58, fireIndex[0], Data.c_c_fire, Data.c_f_fire,GameTools.QY_HV,camp != 0);
			// Each paint call moves the frame on by one. The counter wraps after the last frame,
			// and the sound plays on each wrap only while hp is above 0, so a destroyed castle
			// keeps burning without sound.
			fireIndex[0] ++;
			if(fireIndex[0] > Data.c_f_fire.length -1)
			{
				fireIndex[0] = 0;
				if(hp > 0)
				{
					GameCanvas.sound.startSoundPool(Sound.SOUND_CASTLEFIRE);
				}
			}
		}
		else {
			if(hp <= hpMax*30/100)
			{
				//燃烧效果显示
				GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, Data.c_img_fire, x+(camp == 0 ? -10 : 10), y - 58, fireIndex[0], Data.c_c_fire, Data.c_f_fire,GameTools.QY_HV,camp != 0);
				fireIndex[0] ++;
				if(fireIndex[0] > Data.c_f_fire.length -1)
				{
					fireIndex[0] = 0;
					if(hp > 0)
					{
						GameCanvas.sound.startSoundPool(Sound.SOUND_CASTLEFIRE);
					}
				}
				
				//燃烧效果显示
				GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, Data.c_img_fire, x+(camp == 0 ? -60 : 60), y - 140, fireIndex[1], Data.c_c_fire, Data.c_f_fire,GameTools.QY_HV,camp != 0);
				// The second fire has its own counter, so its loop and sound run separately from
				// the first.
				fireIndex[1] ++;
				if(fireIndex[1] > Data.c_f_fire.length -1)
				{
					fireIndex[1] = 0;
					if(hp > 0)
					{
						GameCanvas.sound.startSoundPool(Sound.SOUND_CASTLEFIRE);
					}
				}
			}
		}
	}

}

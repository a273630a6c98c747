/*
 * Plays a one-shot animation at a point and, for skill and dragon types, applies its game effect
 * on chosen frames. initEffect picks the image, clip and frame tables by type. move is called each
 * tick: it acts on the current frame index and then advances it. paint draws the frame at that
 * index, mirrored when dir is 1. Damage and buffs reach the shared Engine unit list and the
 * castle_red castle through their own reduceHP methods and fields.
 */
package belsavia.super_frog;

public class Effect {
	float x, y;
	short[][] effectImg;
	short[][] clipData;
	short[][] frameData;
	byte type;
	byte index, index2;
	byte camp;//阵营
	
	byte dir;
	
	public Effect()
	{
		
	}
	
	public void initEffect(float x, float y, byte type, byte camp)
	{
		this.x = x;
		this.y = y;
		this.type = type;
		this.camp = camp;
		
		// dir is reset so that a reused object is not left mirrored; only types 1, 3, 13, 14 and
		// 15 set dir from camp.
		dir = 0;//default
		
		// On a new Effect an unlisted type leaves frameData null, so move() never advances it.
		switch (type) {
		case 0:
			effectImg = Data.ef_img_skill_众神庇佑;
			clipData =  Data.ef_c_skill_众神庇佑;
			frameData = Data.ef_f_skill_众神庇佑;
			break;
		case 1:
			effectImg = Data.ef_img_skill_箭神之怒;
			clipData =  Data.ef_c_skill_箭神之怒;
			frameData = Data.ef_f_skill_箭神之怒;
			
			this.camp = camp;
			dir = camp;
			break;
		case 2:
			effectImg = Data.ef_img_skill_战神光环;
			clipData =  Data.ef_c_skill_战神光环;
			frameData = Data.ef_f_skill_战神光环;
			break;
		case 3:
			effectImg = Data.ef_img_skill_众神咆哮;
			clipData =  Data.ef_c_skill_众神咆哮;
			frameData = Data.ef_f_skill_众神咆哮;
			
			this.camp = camp;
			dir = camp;
			break;
		case 4:
			effectImg = Data.ef_img_ms;
			clipData =  Data.ef_c_ms;
			frameData = Data.ef_f_ms;
			break;
		case 5:
			effectImg = Data.ef_img_fs;
			clipData =  Data.ef_c_fs;
			frameData = Data.ef_f_fs;
			break;
		case 6:
			effectImg = Data.ef_img_红龙;
			clipData =  Data.ef_c_红龙;
			frameData = Data.ef_f_红龙;
 			break;
		case 7:
			effectImg = Data.ef_img_蓝龙00;
			clipData =  Data.ef_c_蓝龙00;
			frameData = Data.ef_f_蓝龙00;
			break;
		case 8:
			effectImg = Data.ef_img_蓝龙01;
			clipData =  Data.ef_c_蓝龙01;
			frameData = Data.ef_f_蓝龙01;
			break;
		case 9:
			effectImg = Data.ef_img_绿龙;
			clipData =  Data.ef_c_绿龙;
			frameData = Data.ef_f_绿龙;
			break;
		case 10:
			effectImg = Data.ef_img_黑龙;
			clipData =  Data.ef_c_黑龙;
			frameData = Data.ef_f_黑龙;
			break;
		case 11:
		{
			effectImg = Data.ef_img_hit00;
			clipData =  Data.ef_c_hit00;
			frameData = Data.ef_f_hit00;
			// 随机偏移，结果未被使用
			float hitX = x-25+GameTools.nextInt(50);
			float hitY = y-25+GameTools.nextInt(50);
			break;
		}
		case 12:
		{
			effectImg = Data.ef_img_hit01;
			clipData =  Data.ef_c_hit01;
			frameData = Data.ef_f_hit01;
			// 随机偏移，结果未被使用
			float hitX = x-25+GameTools.nextInt(50);
			float hitY = y-25+GameTools.nextInt(50);
			break;
		}
		case 13:
			effectImg = Data.ef_img_英雄技能;
			clipData =  Data.ef_c_英雄技能;
			frameData = Data.ef_f_英雄技能;
			this.camp = camp;
			dir = camp;
			break;
		case 14:
			effectImg = Data.ef_img_Dead;
			clipData =  Data.ef_c_Dead;
			frameData = Data.ef_f_Dead;
			this.camp = camp;
			dir = camp;
			break;
		case 15:
			effectImg = Data.ef_img_Dead2;
			clipData =  Data.ef_c_Dead2;
			frameData = Data.ef_f_Dead2;
			this.camp = camp;
			dir = camp;
			break;
		
		
		default:
			break;
		}
		
	}
	
	public void move()
	{
		// With null frameData, move does nothing, not even advance index.
		if(frameData != null)
		{
			int i;
			switch (type) {
			case 0:				
				// The sound plays only on the first move call, when index is still 0.
				if(index == 0)
				{
					GameCanvas.sound.startSoundPool(Sound.SOUND_ZSPY);//众神庇佑
				}
									
				break;
				
			case 1:
			{
				//箭神之怒					
				if(index == 3)//效果显示过程中
				{	
					for(i = 0; i < Engine.units.size(); i++)
					{
						Unit u = Engine.units.elementAt(i);
						if(u.hp > 0 && camp != u.camp)
						{
							//是否在范围内 96
							if(GameCanvas.rectHitRect(x-48, Engine.roadLine-2, 96, 2,
									u.x-u.w/2, u.y-u.h, u.w, u.h))
							{
								u.reduceHP(10);//箭神之怒的伤害为 10
								System.out.println("<<<<<<<<<<技能  箭神之怒给单位伤害>>>>>>>>>>>");
							}
						}
					}
					
					GameCanvas.sound.startSoundPool(Sound.SOUND_JSZN2);//箭神之怒
				}				
			}
				break;
			case 2:
			{
				//战神光环
				if(index == 8)//效果显示过程中
				{
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							Unit u = Engine.units.elementAt(i);
							if(u.hp > 0 && camp == u.camp)
							{
								//获取技能
								u.aura2 = true;
							}
						}
						System.out.println("<<<<<<<<<<单位获得战神光环>>>>>>>>>>>");
					}
					
					GameCanvas.sound.startSoundPool(Sound.SOUND_ZSGH);//战神光环
				}			
			}
				break;
			case 3:
			{
				//众神咆哮
				if(index == 7)//效果显示过程中
				{
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							Unit u = Engine.units.elementAt(i);
								if(u.hp > 0 && camp != u.camp)
								{
									System.out.println("<<<<<<<<<<<<<<<<<进入群攻>>>>>>>>>>>>>>>>>");
									//是否在范围内 124
									if(GameCanvas.rectHitRect(x-62, Engine.roadLine-2, 124, 2,
											u.x-u.w/2, u.y-u.h, u.w, u.h))
									{
										u.reduceHP(100);//伤害 100
										System.out.println("<<<<<<<<<<<<<<<<<群攻单位>>>>>>>>>>>>>>>>>");
									}
								}
						}
						System.out.println("<<<<<<<<<<施放火球>>>>>>>>>>>");
					}
					
					GameCanvas.sound.startSoundPool(Sound.SOUND_ZSPX);//众神咆哮
					Map.setShakeTime(5);
				}
				
			}
				break;
			case 4:
				
				break;
			case 5:
				
				break;
			case 6:
				//红龙
				if(index == 0 ){
					// The shake starts on the first frame only, while damage below repeats on
					// frames 0 and 1, so each target takes 55 twice, 110 in all.
					Map.setShakeTime(5);
				}
				if(index == 0 || index == 1)//效果显示过程中
				{
					Unit u;
					//玩家城堡范围地图
					if(GameCanvas.rectHitRect(x + (camp == 0 ? 0 : -132), Engine.roadLine-2, 132, 2,
							Engine.castle_red.x-Engine.castle_red.w/2, Engine.roadLine-2, Engine.castle_red.w, 2))
					{
						Engine.castle_red.reduceHP(55);
					}
					
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							u = Engine.units.elementAt(i);
							if(u.hp > 0 && camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入群攻>>>>>>>>>>>>>>>>>");
								//是否在范围内 132
								if(GameCanvas.rectHitRect(x + (camp == 0 ? 0 : -132), Engine.roadLine-2, 132, 2,
										u.x-u.w/2, u.y-u.h, u.w, u.h))
								{
									u.reduceHP(55);
									System.out.println("<<<<<<<<<<<<<<<<<群攻单位>>>>>>>>>>>>>>>>>");
								}
							}
						}
						System.out.println("<<<<<<<<<<喷火>>>>>>>>>>>");
					}					
				}
				
				break;
			case 7:
				
				break;
			case 8:
				//蓝龙 2
				if(index == 0 ){
					Map.setShakeTime(5);
				}
				// Damage lands on frames 0, 1 and 2 over a 164-wide strip centred on x, so 16
				// three times gives 48 per target.
				if(index == 0 || index == 1 || index == 2)//效果显示过程中
				{
					Unit u;
					//玩家城堡范围地图
					if(GameCanvas.rectHitRect(x - 82, Engine.roadLine-2, 164, 2,
							Engine.castle_red.x-Engine.castle_red.w/2, Engine.roadLine-2, Engine.castle_red.w, 2))
					{
						Engine.castle_red.reduceHP(16);
					}
					
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							u = Engine.units.elementAt(i);
							if(u.hp > 0 && camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入群攻>>>>>>>>>>>>>>>>>");
								//是否在范围内 164
								if(GameCanvas.rectHitRect(x - 82, Engine.roadLine-2, 164, 2,
										u.x-u.w/2, u.y-u.h, u.w, u.h))
								{
									u.reduceHP(16);
									System.out.println("<<<<<<<<<<<<<<<<<群攻单位>>>>>>>>>>>>>>>>>");
								}
							}
						}
						System.out.println("<<<<<<<<<<冰雪>>>>>>>>>>>");
					}
					
				}
				
				break;
			case 9:
				//绿龙
				if(index == 0 ){
					Map.setShakeTime(5);
				}
				// Frames 0 and 1 give 10 twice, 20 per target, over a 132-wide strip centred on x.
				if(index == 0 || index == 1 )//效果显示过程中
				{
					Unit u;
					//玩家城堡范围地图
					if(GameCanvas.rectHitRect(x - 66, Engine.roadLine-2, 132, 2,
							Engine.castle_red.x-Engine.castle_red.w/2, Engine.roadLine-2, Engine.castle_red.w, 2))
					{
						Engine.castle_red.reduceHP(10);
					}
					
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							u = Engine.units.elementAt(i);
							if(u.hp > 0 && camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入群攻>>>>>>>>>>>>>>>>>");
								//是否在范围内 132
								if(GameCanvas.rectHitRect(x - 66, Engine.roadLine-2, 132, 2,
										u.x-u.w/2, Engine.roadLine-2, u.w, 2))
								{
									u.reduceHP(10);
									System.out.println("<<<<<<<<<<<<<<<<<群攻单位>>>>>>>>>>>>>>>>>");
								}
							}
						}
						System.out.println("<<<<<<<<<<地刺>>>>>>>>>>>");
					}					
				}
				
				break;
				
			case 10:
				//黑龙 2
				if(index == 0 ){
					Map.setShakeTime(5);
				}
				// Frames 0 to 2 give 33 three times, 99 per target, over a 164-wide strip centred
				// on x.
				if(index == 0 || index == 2 || index == 1)//效果显示过程中
				{
					Unit u;
					//玩家城堡范围地图
					if(GameCanvas.rectHitRect(x - 82, Engine.roadLine-2, 164, 2,
							Engine.castle_red.x-Engine.castle_red.w/2, Engine.roadLine-2, Engine.castle_red.w, 2))
					{
						Engine.castle_red.reduceHP(33);
					}
					
					if(Engine.units != null)
					{
						for(i = 0; i < Engine.units.size(); i++)
						{
							u = Engine.units.elementAt(i);
							if(u.hp > 0 && camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入群攻>>>>>>>>>>>>>>>>>");
								//是否在范围内 164
								if(GameCanvas.rectHitRect(x - 82, Engine.roadLine-2, 164, 2,
										u.x-u.w/2, u.y-u.h, u.w, u.h))
								{
									u.reduceHP(33);
									System.out.println("<<<<<<<<<<<<<<<<<群攻单位>>>>>>>>>>>>>>>>>");
								}
							}
						}
						System.out.println("<<<<<<<<<<闪电>>>>>>>>>>>");
					}
				}
				
				break;
				
			case 11:
				break;
				
			case 12:
				break;
			case 13:
				
				break;
			case 14:
				
				break;
			case 15:
				break;
			default:
				break;
			}
			
			// The increment comes after the switch, so each frame check sees the index before it
			// advances, and the first call sees 0.
			index++;
		}
		
	}
	
	public void paint()
	{
		// index selects the frame directly; dir 1 flips the drawing.
		GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, effectImg, x, y, index, clipData, frameData, GameTools.QY_HV, dir == 1);
	}
	

}

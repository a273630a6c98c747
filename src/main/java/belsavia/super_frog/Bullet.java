/*
 * Models one projectile for a lane battle between a red camp (0) and a black camp (1). initBullet
 * must run first: it loads size, speed, arc height and sprite tables for the type, and works out
 * how many ticks the flight lasts. fly is then called once per tick. It steers toward a target
 * re-read from Engine's unit list and moves the bullet. When the tick count reaches the end, it
 * applies damage to the linked unit or castle, with splash or knockback for some types, spawns a
 * hit effect and plays a sound. paint draws the current frame onto GameCanvas's shared buffer
 * canvas.
 */
package belsavia.super_frog;

import static belsavia.super_frog.Data.b_c_城堡箭矢;
import static belsavia.super_frog.Data.b_c_弓箭手;
import static belsavia.super_frog.Data.b_c_弓箭手2;
import static belsavia.super_frog.Data.b_c_法师火球;
import static belsavia.super_frog.Data.b_c_红龙;
import static belsavia.super_frog.Data.b_c_英雄技能;
import static belsavia.super_frog.Data.b_c_英雄攻击;
import static belsavia.super_frog.Data.b_f_城堡箭矢;
import static belsavia.super_frog.Data.b_f_弓箭手;
import static belsavia.super_frog.Data.b_f_弓箭手2;
import static belsavia.super_frog.Data.b_f_法师火球;
import static belsavia.super_frog.Data.b_f_红龙;
import static belsavia.super_frog.Data.b_f_英雄技能;
import static belsavia.super_frog.Data.b_f_英雄攻击;
import static belsavia.super_frog.Data.b_img_城堡箭矢;
import static belsavia.super_frog.Data.b_img_弓箭手;
import static belsavia.super_frog.Data.b_img_弓箭手2;
import static belsavia.super_frog.Data.b_img_法师火球;
import static belsavia.super_frog.Data.b_img_红龙;
import static belsavia.super_frog.Data.b_img_英雄技能;
import static belsavia.super_frog.Data.b_img_英雄攻击;
import static belsavia.super_frog.Data.b_speed;
import static belsavia.super_frog.Engine.addEffectToEffects;
import static belsavia.super_frog.Engine.castle_black;
import static belsavia.super_frog.Engine.castle_red;
import static belsavia.super_frog.Engine.getUnitByID;
import static belsavia.super_frog.Engine.roadLine;
import static belsavia.super_frog.Engine.units;
import static belsavia.super_frog.GameCanvas.buffercanvas;
import static belsavia.super_frog.GameCanvas.gamepaint;
import static belsavia.super_frog.GameCanvas.rectHitRect;
import static belsavia.super_frog.GameCanvas.sound;
import static belsavia.super_frog.GameTools.drawRoleFrame;
import static belsavia.super_frog.GameTools.fillRect;
import static belsavia.super_frog.GameTools.getAngle;
import static belsavia.super_frog.GameTools.nextInt;
import static belsavia.super_frog.GameTools.setLoction;
import static belsavia.super_frog.GameTools.setLoctionParabola;
import static belsavia.super_frog.GameTools.power;

//子弹
public class Bullet {

	float x, y;
	/**
	 * Launch x, launch y and arc height used by setLoctionParabola; only types 0, 2 and 3 assign
	 * the arc height here.
	 */
	float[] parabola = new float[3];
	/**
	 * Chooses stats in initBullet and the movement and damage rules in fly; 0 to 10 are handled
	 * and negative values are rejected.
	 */
	byte type;
	byte dir;//方向 0 左  1右  0表示朝左，1表示朝右
	short w, h;//宽和高
	int angle;//角度
	byte camp;//阵营 （0：红色 1:黑色）
	float speed;//子弹速度
	float dx, dy;//终点

	/**
	 * ID of the unit to hit; -1 means the shot is aimed at a castle, chosen by attLinkCastle.
	 */
	int attLinkUnit;
	int attLinkCastle;//伤害对位  0：红色城堡  1：黑色城堡， -1：单位
	int color;//箭矢颜色
	//image相关
	short[][] bulletImg;//子弹Image
	short bulletImg2;
	short[][] clipData;
	short[][] frameData;
	byte index;//当前帧

	/**
	 * Number of ticks from launch to impact; flyIndex counts ticks already flown.
	 */
	byte flyEndIndex;
	byte flyIndex;
	//伤害
	short att;
	/**
	 * Position one step behind, so x - recordX and y - recordY form the per-tick step that sets
	 * the arrow angle.
	 */
	float recordX, recordY;

	/**
	 * Resets this instance for a new shot, so pooled bullets can be reused; stats come from the
	 * type, and the flight length comes from the straight-line distance to (dx, dy).
	 */
	public void initBullet(
		float x, float y, float dx, float dy, byte type,
		byte camp, short att, int attLinkUnit, int attLinkCastle)
	{
		// A negative type returns before any field is written, leaving the previous shot's state
		// in place.
		if (type < 0)
		{
			System.out.println("<<<<<<<<<<initBullet fail>>>>>>>>>>");
			return;
		}

		System.out.println("<<<<<<<<<<initBullet begin>>>>>>>>>>");

		// recordX/recordY start at the launch point, so the first angle reflects the first tick's
		// movement.
		parabola[0] = recordX = this.x = x;
		parabola[1] = recordY = this.y = y;
		this.dx = dx;
		this.dy = dy;

		this.type = type;
		this.camp = camp;
		// Direction is the camp itself, so black bullets (1) are drawn mirrored by paint.
		this.dir = camp;
		this.att = att;
		this.attLinkUnit = attLinkUnit;
		this.attLinkCastle = attLinkCastle;

		angle = 0;

		switch (type)
		{
			case 0:/*城堡箭矢*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				// Arc height of the parabola from launch point to target.
				parabola[2] = 20;
				bulletImg = b_img_城堡箭矢;
				clipData = b_c_城堡箭矢;
				frameData = b_f_城堡箭矢;
				color = 0xffffff;
				break;
			case 1:/*法师火球*/
				w = 3;
				h = 3;
				speed = b_speed[1];
				color = 0x90ff;
				bulletImg = b_img_法师火球;
				clipData = b_c_法师火球;
				frameData = b_f_法师火球;
				break;
			case 2:/*弓箭手*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				parabola[2] = 30;
				// Red and black archers use different sprite sets.
				bulletImg = camp == 0 ? b_img_弓箭手 : b_img_弓箭手2;
				clipData = camp == 0 ? b_c_弓箭手 : b_c_弓箭手2;
				frameData = camp == 0 ? b_f_弓箭手 : b_f_弓箭手2;
				color = 0xFF6000;
				break;
			case 3:/*城堡弓箭手*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				parabola[2] = 20;
				bulletImg = b_img_城堡箭矢;
				clipData = b_c_城堡箭矢;
				frameData = b_f_城堡箭矢;
				color = 0xC6FF00;
				break;
			case 4:/*盖亚攻击*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				color = 0xE5F99F;
				bulletImg = b_img_英雄攻击;
				clipData = b_c_英雄攻击;
				frameData = b_f_英雄攻击;
				break;
			case 5:/*盖亚技能*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				color = 0xE5F99F;
				bulletImg = b_img_英雄技能;
				clipData = b_c_英雄技能;
				frameData = b_f_英雄技能;
				break;
			case 6:/*法师*/
				w = 3;
				h = 3;
				speed = b_speed[2];
				bulletImg = camp == 0 ? b_img_弓箭手 : b_img_弓箭手2;
				clipData = b_c_弓箭手;
				frameData = b_f_弓箭手;
				color = 0xFF6000;
				break;
			// All four dragon variants share one look and the slower speed b_speed[1].
			case 7:/*红龙*/
			case 8:/*上路红龙*/
			case 9:/*中路红龙*/
			case 10:/*下路红龙*/
				w = 3;
				h = 3;
				speed = b_speed[1];
				color = 0x90ff;
				bulletImg = b_img_红龙;
				clipData = b_c_红龙;
				frameData = b_f_红龙;
				break;
			default:
				break;
		}
		index = 0;

		flyIndex = 0;
		// Distance divided by speed, truncated. Example: from (0,0) to (30,40) is 50; with speed 7
		// that gives 7.14, which truncates to 7 ticks.
		flyEndIndex = (byte)(Math.sqrt(
			power(dx - x, 2) + power(dy - y, 2)) / speed);

		// Odd counts are bumped to even, so the 7 above becomes 8.
		if (flyEndIndex % 2 == 1)
		{
			flyEndIndex++;
		}

		System.out.println("<<<<<<<<<<initBullet success>>>>>>>>>>");
	}

	/**
	 * Runs one tick: the first switch moves the bullet and resolves impact, and the second
	 * advances the animation frame.
	 */
	public void fly()
	{

		//伤害计算
		switch (type)
		{
			case 0:/*城堡箭矢*/
				//更新目标位置
				if (getUnitByID(attLinkUnit) != null)
				{
					// Homes on the target each tick, aiming at its mid-height; if the unit is
					// gone, the last known point is kept.
					dx = getUnitByID(attLinkUnit).x;
					dy = getUnitByID(attLinkUnit).y - getUnitByID(attLinkUnit).h / 2;
				}
				// Red shots travel right and black shots travel left at a fixed speed; y is read
				// off the parabola through the launch point and the current target.
				this.x += camp == 0 ? speed : -speed;
				this.y = setLoctionParabola(
						parabola[0], parabola[1],
						dx, dy,
						this.x, parabola[2]);
				// Angle of this tick's step, from the previous point to the new one.
				angle = getAngle((int)(this.x - this.recordX), (int)(this.y - recordY));
				this.recordX += camp == 0 ? speed : -speed;
				this.recordY = setLoctionParabola(
						parabola[0], parabola[1],
					dx, dy,
					this.x, parabola[2]);
				// The counter is raised before the compare, so with flyEndIndex 8 the impact
				// happens on the 8th call.
				if (++flyIndex >= flyEndIndex)
				{
					// Picks hit effect 11 or 12 at random.
					addEffectToEffects(this.x, this.y, (byte)(nextInt(2) == 0 ? 11 : 12), camp);
					//箭打在血量不为0的攻击目标单位身上时
					if (units != null)
					{
						for (int i = 0; i < units.size(); i++)
						{
							Unit u = units.elementAt(i);
							// Type 0 damages only the living unit with the linked ID; it never
							// touches a castle.
							if (u.hp > 0 && this.attLinkUnit == u.ID)
							{
								u.reduceHP(att);
								break;
							}
						}
					}
					sound.startSoundPool(Sound.SOUND_SLDBOOM);
				}
				break;
			case 1:/*法师火球*/
				// The fireball follows the target's x only; y stays at launch height while
				// setLoction steps x toward dx using the tick counters.
				if (getUnitByID(attLinkUnit) != null && attLinkUnit != -1)
				{
					dx = getUnitByID(attLinkUnit).x;
				}
				this.x = setLoction(this.x, dx, this.flyEndIndex, this.flyIndex);
				if (++this.flyIndex >= this.flyEndIndex)
				{
					addEffectToEffects(this.x, this.y, (byte)5, this.camp);
					if (attLinkUnit == -1)
					{
						// With no unit target, attLinkCastle 0 hits the red castle and any other
						// value hits the black one.
						if (attLinkCastle == 0)
						{
							castle_red.reduceHP(att);
						}
						else
						{
							castle_black.reduceHP(att);
						}
					}
					else
					{
						if (attLinkCastle == -1 && units != null)
						{
							for (int i = 0; i < units.size(); i++)
							{
								Unit u = units.elementAt(i);
								if (u.hp > 0 && attLinkUnit == u.ID)
								{
									u.reduceHP(att);
									break;
								}
							}
						}
					}
					// Splash pass over living enemies whose body box meets a 2-pixel strip on
					// roadLine that reaches 50 px past each side of the bullet. With w 3 and x 200
					// the strip runs from 149 (w/2 is 1 in integer math) for 103 px, to 252.
					if (units != null)
					{
						for (int i = 0; i < units.size(); i++)
						{
							Unit u = units.elementAt(i);
							if (u.hp > 0
							&& camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入片伤>>>>>>>>>>>>>>>>>");
								if (rectHitRect(x - w / 2 - 50, roadLine - 2,
									w + 100, 2,
									u.x - u.w / 2, u.y - u.h,
									u.w, u.h))
								{
									System.out.println("<<<<<<<<<<<<<<<<<片伤>>>>>>>>>>>>>>>>>");
									// When the shot was aimed at a castle, every enemy in the
									// strip takes 5 damage; otherwise the main target is skipped,
									// since it already took att.
									if (attLinkUnit == -1)
									{
										u.reduceHP(5);
										addEffectToEffects(u.x, u.y - u.h / 2, (byte)5, camp);
									}
									else
									{
										if (attLinkUnit != u.ID)
										{
											u.reduceHP(5);
											addEffectToEffects(u.x, u.y - u.h / 2, (byte)5, camp);
											System.out.println("<<<<<<<<<<<<<<<<<片伤单位>>>>>>>>>>>>>>>>>");
										}
									}
								}
							}
						}
					}
					sound.startSoundPool(Sound.SOUND_FDBOOM);
				}
				break;
			case 2:/*弓箭手*/
			case 6:/*法师*/
			case 7:/*红龙*/
			case 8:/*上路红龙*/
			case 9:/*中路红龙*/
			case 10:/*下路红龙*/
				if (getUnitByID(attLinkUnit) != null && attLinkUnit != -1)
				{
					dx = getUnitByID(attLinkUnit).x;
				}
				this.x = setLoction(this.x, dx, this.flyEndIndex, this.flyIndex);
				// Dragons interpolate both axes; archer and mage shots move only along x.
				if (type == 7 || type == 8 || type == 9 || type == 10)
				{
					this.y = setLoction(this.y, dy, this.flyEndIndex, this.flyIndex);
				}
				if (++this.flyIndex >= this.flyEndIndex)
				{
					addEffectToEffects(this.x, this.y, (byte)(nextInt(2) == 0 ? 11 : 12), this.camp);
					if (attLinkUnit == -1)
					{
						if (attLinkCastle == 0)
						{
							castle_red.reduceHP(att);
						}
						else
						{
							castle_black.reduceHP(att);
						}
					}
					else
					{
						if (attLinkCastle == -1)
						{
							for (int i = 0; units != null && i < units.size(); i++)
							{
								Unit u = units.elementAt(i);
								if (u.hp > 0 && attLinkUnit == u.ID)
								{
									u.reduceHP(att);
									break;
								}
							}
						}
					}
					// Archer hits land silently; the others play the fireball boom.
					if (type != 2)
					{
						sound.startSoundPool(Sound.SOUND_FDBOOM);
					}
				}
				break;
			// Same arc flight as type 0, but this one can also damage a castle when no unit is
			// linked.
			case 3:/*城堡弓箭手*/
				if (getUnitByID(attLinkUnit) != null && attLinkUnit != -1)
				{
					dx = getUnitByID(attLinkUnit).x;
					dy = getUnitByID(attLinkUnit).y - getUnitByID(attLinkUnit).h / 2;
				}
				this.x += camp == 0 ? speed : -speed;
				this.y = setLoctionParabola(
						parabola[0], parabola[1],
					dx, dy,
					this.x, parabola[2]);
				angle = getAngle((int)(this.x - this.recordX), (int)(this.y - recordY));
				this.recordX += camp == 0 ? speed : -speed;
				this.recordY = setLoctionParabola(
						parabola[0], parabola[1],
						dx, dy,
						this.x, parabola[2]);
				if (++flyIndex >= flyEndIndex)
				{
					addEffectToEffects(this.x, this.y, (byte)(nextInt(2) == 0 ? 11 : 12), camp);
					if (attLinkUnit == -1)
					{
						if (attLinkCastle == 0)
						{
							castle_red.reduceHP(att);
						}
						else
						{
							castle_black.reduceHP(att);
						}
					}
					else
					{
						if (attLinkCastle == -1 && units != null)
						{
							for (int i = 0; i < units.size(); i++)
							{
								Unit u = units.elementAt(i);
								if (u.hp > 0 && attLinkUnit == u.ID)
								{
									u.reduceHP(att);
									break;
								}
							}
						}
					}
					sound.startSoundPool(Sound.SOUND_SLDBOOM);
				}
				break;
			// Moves straight on both axes toward the target.
			case 4:/*盖亚攻击*/
				if (getUnitByID(attLinkUnit) != null)
				{
					dx = getUnitByID(attLinkUnit).x;
				}
				this.x = setLoction(this.x, dx, this.flyEndIndex, this.flyIndex);
				this.y = setLoction(this.y, dy, this.flyEndIndex, this.flyIndex);

				if (++this.flyIndex >= this.flyEndIndex)
				{
					addEffectToEffects(this.x, this.y, (byte)(nextInt(2) == 0 ? 11 : 12), this.camp);
					//落点范围碰到对方城堡时城堡掉血
					if (camp == 0)
					{
						if (rectHitRect(
							x - w / 2 - 50, roadLine - 2,
							w + 100, 2,
							castle_black.x - castle_black.w / 2, roadLine - 2,
							castle_black.w, 2))
						{
							castle_black.reduceHP(att);
						}
					}
					else
					{
						if (rectHitRect(
							x - w / 2 - 50, roadLine - 2,
							w + 100, 2,
							castle_red.x - castle_red.w / 2, roadLine - 2,
							castle_red.w, 2))
						{
							castle_red.reduceHP(att);
						}

					}
					//击中目标单位并击退
					if (units != null)
					{
						for (int i = 0; i < units.size(); i++)
						{
							Unit u = units.elementAt(i);
							if (u.hp > 0 && attLinkUnit == u.ID)
							{
								u.reduceHP(att);
								// Unit types 8 to 12 take damage but are never knocked back.
								if (u.type != 8
								&& u.type != 9
								&& u.type != 10
								&& u.type != 11
								&& u.type != 12)
								{
									// Pushes the unit 100 px back toward its own side: red units
									// move left and black units move right.
									u.setLocationByInjure(
										u.x, u.y,
										u.x + (u.camp == 0 ? (-100) : (100)), roadLine,
										(byte)1, (byte)10, 20);
									break;
								}
							}
						}
					}
				}
				break;
			// Same as type 4, plus a full-damage splash with knockback on every other enemy in the
			// landing strip.
			case 5:/*盖亚技能*/
				if (getUnitByID(attLinkUnit) != null)
				{
					dx = getUnitByID(attLinkUnit).x;
				}
				this.x = setLoction(this.x, dx, this.flyEndIndex, this.flyIndex);
				this.y = setLoction(this.y, dy, this.flyEndIndex, this.flyIndex);

				if (++this.flyIndex >= this.flyEndIndex)
				{
					addEffectToEffects(this.x, this.y, (byte)(nextInt(2) == 0 ? 11 : 12), this.camp);
					//落点范围碰到对方城堡时城堡掉血
					if (camp == 0)
					{
						if (rectHitRect(
							x - w / 2 - 50, roadLine - 2,
							w + 100, 2,
							castle_black.x - castle_black.w / 2, roadLine - 2,
							castle_black.w, 2))
						{
							castle_black.reduceHP(att);
						}
					}
					else
					{
						if (rectHitRect(
							x - w / 2 - 50, roadLine - 2,
							w + 100, 2,
							castle_red.x - castle_red.w / 2, roadLine - 2,
							castle_red.w, 2))
						{
							castle_red.reduceHP(att);
						}

					}
					//击中目标单位并击退
					if (units != null)
					{
						for (int i = 0; i < units.size(); i++)
						{
							Unit u = units.elementAt(i);
							if (u.hp > 0 && attLinkUnit == u.ID)
							{
								u.reduceHP(att);
								if (u.type != 8
								&& u.type != 9
								&& u.type != 10
								&& u.type != 11
								&& u.type != 12)
								{
									u.setLocationByInjure(
										u.x, u.y,
										u.x + (u.camp == 0 ? (-100) : (100)), roadLine,
										(byte)1, (byte)10, 20);
									break;
								}
							}
						}
					}
					//箭碰到其他单位的效果
					if (units != null)
					{
						// Unlike the fireball, the splash uses the full att value and picks a
						// random hit effect for each unit.
						for (int i = 0; i < units.size(); i++)
						{
							Unit u = units.elementAt(i);
							if (u.hp > 0
							&& camp != u.camp)
							{
								System.out.println("<<<<<<<<<<<<<<<<<进入片伤>>>>>>>>>>>>>>>>>");
								if (rectHitRect(
									x - w / 2 - 50, roadLine - 2,
									w + 100, 2,
									u.x - u.w / 2, u.y - u.h,
									u.w, u.h))
								{
									System.out.println("<<<<<<<<<<<<<<<<<片伤>>>>>>>>>>>>>>>>>");
									if (attLinkUnit != u.ID)
									{
										u.reduceHP(att);
										addEffectToEffects(u.x, u.y - u.h / 2, (byte)(nextInt(2) == 0 ? 11 : 12), camp);

										System.out.println("<<<<<<<<<<<<<<<<<片伤单位>>>>>>>>>>>>>>>>>");

										//如果单位不是上路飞龙 中路飞龙 下路飞龙
										if (u.type != 8
										&& u.type != 9
										&& u.type != 10
										&& u.type != 11
										&& u.type != 12)
										{
											u.setLocationByInjure(
												u.x, u.y,
												u.x + (u.camp == 0 ? (-100) : (100)), roadLine,
												(byte)1, (byte)20, 20);
										}
									}
								}
							}
						}
					}
					sound.startSoundPool(Sound.SOUND_FDBOOM);
				}
				break;
		}
		//帧循环处理
		switch (type)
		{
			case 0:/*城堡箭矢*/
			case 3:	/*城堡弓箭手*/
			case 2:	/*弓箭手*/
			case 1:/*法师火球*/
			case 4:/*盖亚攻击*/
			case 6:/*法师*/
			case 7:/*红龙*/
			case 9:/*中路红龙*/
			case 8:/*上路红龙*/
			case 10:/*下路红龙*/
				// The frame index wraps to 0 after the last entry in frameData.
				if (++index > frameData.length - 1)
				{
					index = 0;
				}
				break;
			// The skill bullet never animates, so index stays at the 0 set by initBullet.
			case 5:/*盖亚技能*/
				break;
		}
	}

	/**
	 * Types 0 to 10 draw their sprite frame, flipped horizontally when dir is 1; any other type
	 * falls back to a w×h rectangle in color, centred on x with its bottom edge at y.
	 */
	public void paint()
	{
		switch (type)
		{
			case 0:/*城堡箭矢*/
			case 3:/*城堡弓箭手*/
			case 2:/*弓箭手*/
			case 1:/*法师火球*/
			case 4:/*盖亚攻击*/
			case 5:/*盖亚技能*/
			case 6:/*法师*/
			case 7:/*红龙*/
			case 9:/*中路红龙*/
			case 8:/*上路红龙*/
			case 10:/*下路红龙*/
				drawRoleFrame(buffercanvas, gamepaint,
					bulletImg, x, y, index, clipData, frameData, GameTools.QY_HV, dir == 1);
				break;
			default:
				fillRect(
					buffercanvas, gamepaint,
					color,
					x - w / 2, y - h,
					w, h);
				break;
		}
	}
}

/*
 * A gold or energy pickup. initResource picks its size, colour and Data frame tables by type. move
 * and paint animate and draw it. fly eases it toward a target point and credits Engine.gold or
 * Engine.energy on the call where flyIndex passes flyEndIndex.
 */
package belsavia.super_frog;

public class Resource{
	
	byte type;	//资源类型
	float x,y;
	boolean touch;	//是否被触摸
	byte index;
	
	byte flyIndex;
	byte flyEndIndex;//飞行速度
	
	short w;
	short h;
	int color;
	short resourceImg[][];
	short clipData[][];	//碰撞数据
	short frameData[][];	//帧数据
	
	
	/*
	 * x , y			地图坐标
	 * type				0,1 : gold			2,3 : energy
	 */
	
	public void initResource(float x , float y,byte type){
		// A negative type only prints and leaves every field unchanged; a type above 3 sets
		// position and counters but no size or image tables.
		if(type < 0){
			System.out.println("<<<<<<<<<<initResource fail>>>>>>>>>>");
		}else{
			this.x = x;
			this.y = y;
			this.type = type;	
			touch = false;
			switch(type){
				case 0 ://小金币
					w = 45;
					h = 37;
					color = 0xff6000;
					resourceImg = Data.r_img_gold_s;
					clipData = Data.r_c_gold_s;
					frameData = Data.r_f_gold_s;
					break;
					
				case 1 :	//大金币
					w = 40;
					h = 37;
					color = 0xff6000;
					resourceImg = Data.r_img_gold_b;
					clipData = Data.r_c_gold_b;
					frameData = Data.r_f_gold_b;				
					break;
					
				case 2:		//小能量
					h = 40;
					w = 40;
					color = 0xe5f99f;
					resourceImg = Data.r_img_energy_s;
					clipData = Data.r_c_energy_s;
					frameData = Data.r_f_energy_s;			
					break;
					
				case 3  :	//大能量
					h = 40;
					w = 40;
					color = 0xe5f99f;
					resourceImg = Data.r_img_energy_b;
					clipData = Data.r_c_energy_b;
					frameData = Data.r_f_energy_b;		
					break;
			}
	
			index = 0;		
			flyIndex = 0;
			// 飞行耗时 flyEndIndex 帧
			flyEndIndex = 10;	
		}		
	}
	
	/*
	 * flyXpoint : 金币，能量的 目的x点 
	 * flyYpoint  :金币，能量的 目的y点    
	 */
	
	//移动
	public void fly(float flyXpoint,float flyYpoint){		
		x = GameTools.setLoction(x, flyXpoint, flyEndIndex, flyIndex);
		y = GameTools.setLoction(y, flyYpoint, flyEndIndex, flyIndex);	
		// With flyEndIndex 10, the eleventh call after initResource raises flyIndex to 11 and
		// credits the amount, e.g. 1000 gold for type 1.
		if(++flyIndex>flyEndIndex){
			switch(type) {
			case 0:
				Engine.gold+=200;				
				break;
			case 1:
				Engine.gold+=1000;				
				break;
			case 2:
				Engine.energy+=200;				
				break;
			case 3:
				Engine.energy+=1000;			
				break;
			}			
		}				
	}
	
	
//动画
	public void move(){		
		// Loops the animation: with four frames, index runs 0, 1, 2, 3, 0.
		if(++index>frameData.length-1) index=0;
	}
	
//绘制
	public void paint(){
		GameTools.drawRoleFrame(GameCanvas.buffercanvas, GameCanvas.gamepaint, resourceImg, x, y, index, clipData, frameData, GameTools.QY_HV, false);
	}
	
}

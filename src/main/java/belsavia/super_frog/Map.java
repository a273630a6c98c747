/*
 * Tracks a horizontal camera offset over a map mapWidth wide on an 854-wide screen, plus a
 * vertical shake offset. All fields are static, so the constructor resets state every caller
 * shares. moveScreen translates GameCanvas.buffercanvas by the step divided by GameTools.beiLv and
 * keeps setOffX between 854 - mapWidth and 0.
 */
package belsavia.super_frog;

/*
 * 处理地图类
 */

public class Map {
	
	static float setOffX=0;  //X轴偏移坐标
	static float setOffY = 0; //Y轴偏移坐标
	static short mapWidth;
	static int shakeFrame;
	static byte shakeIndex;

	public Map(short wd) {
		setOffY = 0;
		setOffX = 0;
		mapWidth = wd;
		
	}
	
	/*
	 * 移动画布，854 为屏幕宽度
	 */
	
	public static void moveScreen(float offX){		
		//向右移动
		
		if(offX>0){			
			if(setOffX < 0 ){				
				if(offX>Math.abs(setOffX)){				
					//小心.offX跟gameWidth的区别
					GameCanvas.buffercanvas.translate(Math.abs(setOffX)/GameTools.beiLv,0);			
					setOffX = 0;
				}else{
					GameCanvas.buffercanvas.translate(offX/GameTools.beiLv,0);
					setOffX += offX;	
				}
			}
		}
		else{		
				if(setOffX > 854 - mapWidth ){			
					
					// Example: mapWidth 1200, setOffX -300, offX -100: the room left is
					// 1200-854-300 = 46, so it translates by -46/beiLv and clamps setOffX to -346.
					if(Math.abs(offX) > Math.abs(mapWidth-854-Math.abs(setOffX))){
						
						GameCanvas.buffercanvas.translate((-Math.abs(mapWidth-854-Math.abs(setOffX))/GameTools.beiLv),0);						
						
						setOffX = 854 - mapWidth ;}
					else{
						
						GameCanvas.buffercanvas.translate(offX/GameTools.beiLv,0);						
						setOffX += offX;							
					}}
			}											
		}	
	
	public static void setShakeTime(int t){
		shakeFrame = t;
		shakeIndex = 0;
	}

	public static void shakeScreen(){
		if(shakeFrame > 0){
			if(shakeIndex == 0)
				setOffY = 3;
			else
				setOffY = 0;

			if(++shakeIndex > 1)shakeIndex = 0;
			shakeFrame--;
			if(shakeFrame == 0)setOffY = 0;
		}
	}
}

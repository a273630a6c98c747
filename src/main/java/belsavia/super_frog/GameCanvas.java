/*
 * Runs the game's screens on a SurfaceView: a render thread draws one frame per loop into an
 * off-screen bitmap and copies it to the surface, and touch and back-key events on the UI thread
 * switch between screens. Both sides share static state: gameStatus picks what onDraw draws and
 * how touches are read, and setST is the single place that changes it and resets the per-screen
 * counters (index, index2, gifIndex, waitTime, gameIndex). A tap works in two phases: ACTION_DOWN
 * stores the button under the finger in bottonIndex, and ACTION_UP acts only if the release lands
 * on that same button. Menu-style actions are then delayed through a waitTime[0] countdown that
 * the draw methods run down. Progress, high scores, unlock flags and currencies are written to and
 * read from one private file, in a fixed field order.
 */
package belsavia.super_frog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Serves as the surface callback, which starts and stops the render thread, and as the Runnable
 * whose run method is that thread's loop.
 */
public class GameCanvas extends GameTools implements SurfaceHolder.Callback, Runnable {
	// 状态属性
	public static final byte ST_LOGO = -1;// LOGO
	public static final byte ST_OPEN = 0;// 开场画面
	public static final byte ST_MENU = 1;// 主菜单
	public static final byte ST_LOAD = 2;// 加载资源
	public static final byte ST_TOP = 3;// 排行榜
	public static final byte ST_HELP = 4;// 帮助
	public static final byte ST_ABOUT = 5;// 关于
	public static final byte ST_PLAY = 6;// 游戏
	public static final byte ST_MODE_INTRO = 7;// 模式介绍
	public static final byte ST_RANK_INTRO = 8;// 阶段介绍
	public static final byte ST_SELECT_RANK = 9;// 选择阶段
	public static final byte ST_SCORE = 10;// 分数面板
	public static final byte ST_ASK_CONTINUE = 11;// 询问是否继续
	public static final byte ST_PAUSE = 12;// 暂停
	public static final byte ST_PHONE = 13;// 电话
	public static final byte ST_SET_FREE = 14;// 设置 释放
	public static final byte ST_BACK = 15;// 返回询问
	public static final byte ST_QUIT = 16;// 退出询问
	/**
	 * Shares drawLoad with ST_LOAD, but at the end of loading it goes to the menu instead of into
	 * play.
	 */
	public static final byte ST_OPEN_LOAD = 17;// 开场加载
	
	/**
	 * Starts at ST_OPEN, so the title screen comes first. It is read on the render thread and
	 * written from touch and key handlers.
	 */
	public static byte gameStatus = ST_OPEN;
	/**
	 * setST copies the outgoing state here on every switch. The ST_PHONE tap handler uses it to
	 * return to the screen that was interrupted.
	 */
	public static byte lastStatus = ST_OPEN;
	/**
	 * The most recently built canvas; it is handed to the Engine when the Engine is first created.
	 */
	public static GameCanvas me;
	public static Sound sound;
	/**
	 * Created once and kept across canvas instances, because the constructor only builds it while
	 * it is null.
	 */
	private static Engine engine;
	
	// index 表示各状态下操作的选项
	// index2 表示各状态下选项移动的局部索引
	// gifIndex[] 动画的播放索引
	// waitTime[] 某些状态下的等待时间
	private static int index = 0, index2 = 0;
	/**
	 * Only slot 0 is advanced in this class: the help and level-select screens use it to step a
	 * looping frame animation.
	 */
	private static int gifIndex[] = new int[2];
	/**
	 * Only slot 0 is used here, as a countdown. A release sets it to 2, the screen's draw method
	 * subtracts one per frame, and the action runs when it reaches zero.
	 */
	private static byte waitTime[] = new byte[10];
	
	private static boolean isInitOpen = true;
	
	// 阶段介绍的页码
	static byte rankIntroPage = 0;
	static short top[] = new short[8];
	/**
	 * The six menu label images, drawn top to bottom 60 px apart. Their order matches rows 0 to 5
	 * of posMenu and the cases of the drawMenu switch.
	 */
	static int menuImgIndex[] = {
			IMG_UI_MENU_STR00, IMG_UI_MENU_STR01,
			IMG_UI_MENU_STR02, IMG_UI_MENU_STR03,
			IMG_UI_MENU_STR04, IMG_UI_MENU_STR06
		};
	
	/**
	 * Set the first time the score screen is tapped, and saved with the progress, so that tap
	 * saves the file only while this is still false.
	 */
	static boolean isSended = false;
	/**
	 * Persisted by saveRMS. The second menu item opens mode 1 only while this is true, and the
	 * handler uses it to choose which message to forward.
	 */
	public static boolean is_ZhengBan = false;
	/**
	 * Persisted by saveRMS; handler message 0 forwards message 3 or 4 to the activity depending on
	 * it.
	 */
	public static boolean is_LB = false;
	
	/**
	 * Tracks a horizontal drag: startx is set on press, posx holds the last move position, and len
	 * adds up each move delta, starting from endx - startx on the first move.
	 */
	static float len=0,startx=0,endx=0,posx=0;
	/**
	 * Touch points already converted from view pixels into the SCREEN_WIDTH by SCREEN_HEIGHT
	 * layout space that the hit rectangles use. The suffixes 2 and 3 hold the last move and
	 * release.
	 */
	static float touchX,touchY,touchX2,touchX3,touchY2,touchY3;
	/**
	 * Each row is {left, top, width, height} for pointHitRect. For example, 854 - 70 = 784 and 480
	 * - 70 = 410 give a 60 px square near the bottom-right corner, which contains the back icon
	 * drawn centred at (814, 440).
	 */
	static final float posTop[][] = {
		// 返回
		{ 854 - 70 , 480 - 70 , 60 , 60 , }
	};
	/**
	 * The row index becomes bottonIndex, and the release handler reads it as 0 = back to menu, 1 =
	 * previous help page, 2 = next help page.
	 */
	static final float posHelp[][] = {
		// 返回
		{ 854 - 70 , 480 - 70 , 60 , 60 , },
		// 左
		{ 64 , 236 , 53 , 49 , },
		// 右
		{ 737 , 236 , 53 , 49 , },
	};
	static final float posAbout[][] = {
		// 返回
		{ 854 - 70 , 480 - 70 , 60 , 60 , }
	};
	/**
	 * Rows 0 to 5 match menu items 0 to 5 in drawMenu's switch, row 6 toggles music and row 7
	 * toggles sound effects. The item column starts at x = 274 + 256 = 530, with rows 60 px apart
	 * from y = 67.
	 */
	static final float posMenu[][] = {
		// 开始游戏
		{ 274 + 256 , 67 , 280 , 50 , },
		// 第二模式
		{ 274 + 256 , 67 + 60 , 280 , 50 , },
		// 关于
		{ 274 + 256 , 67 + 60 * 2 , 280 , 50 , },
		// 帮助
		{ 274 + 256 , 67 + 60 * 3 , 280 , 50 , },
		// 排行榜
		{ 274 + 256 , 67 + 60 * 4 , 280 , 50 , },
		// 退出游戏
		{ 274 + 256 , 67 + 60 * 5 , 280 , 50 , },
		// 音乐
		{ 320 , 0 , 60 , 60 , },
		// 音效
		{ 390 , 0 , 60 , 60 , },
		
	};
	/**
	 * Row 0 pages back and row 1 pages forward, each wrapping between pages 0 and 1; row 2 returns
	 * to the menu.
	 */
	static final float posSelectRank[][] = {
		// 左
		{ 64 , 236 , 53 , 49 , },
		// 右
		{ 737 , 236 , 53 , 49 , },
		// 返回
		{ 854 - 70 , 480 - 70 , 60 , 60 , },
		
	};
	/**
	 * The two dialog buttons. Each 32 by 34 box is centred on an image drawn by drawAskContinue:
	 * 326 + 16 = 342 = 427 - 85, 496 + 16 = 512 = 427 + 85, and 263 + 17 = 280 = 240 + 40. Index 0
	 * is the left button and 1 the right one.
	 */
	static final float posAskContinue[][] = {
		{ 326  , 263 , 32 , 34 , },
		{ 496  , 263 , 32 , 34 , },
	};
	/**
	 * Play-screen buttons, in the order the release handler checks: 0 back dialog, 1 music, 2
	 * sound effects, 3 pause. Row 4 is the 100 px box at (0, 65), where onDraw draws IMG_SH during
	 * play.
	 */
	static final float posPlay[][] = {
		// 返回
		{ 854 - 64 , 480 - 62 , 60 , 60 , },
		// 音乐
		{ 854 - 133 , 0 , 60 , 60 , },
		// 音效
		{ 854 - 66 , 0 , 60 , 60 , },
		// 暂停
		{ 0 , 0 , 60 , 60 , },
		{ 0 , 65 , 100 , 100 , },
	};
	/**
	 * The first index is Engine.castle_red.level, from 0 to 3, and gives 1, 3, 5 or 8 unit
	 * buttons. Each button is 75 px to the right of the one before, starting at x = 125; button i
	 * sends unit type i.
	 */
	static final float pos_play_play_giveUnit[][][] = {
		// 1级
		{
			{ 125 , 407 , 77 , 73 , },
		},
		// 2级
		{
			{ 125 , 407 , 77 , 73 , },
			{ 200 , 407 , 77 , 73 , },
			{ 275 , 407 , 77 , 73 , },
		},
		// 3级
		{
			{ 125 , 407 , 77 , 73 , },
			{ 200 , 407 , 77 , 73 , },
			{ 275 , 407 , 77 , 73 , },
			{ 350 , 407 , 77 , 73 , },
			{ 425 , 407 , 77 , 73 , },
		},
		// 4级
		{
			{ 125 , 407 , 77 , 73 , },
			{ 200 , 407 , 77 , 73 , },
			{ 275 , 407 , 77 , 73 , },
			{ 350 , 407 , 77 , 73 , },
			{ 425 , 407 , 77 , 73 , },
			{ 500 , 407 , 77 , 73 , },
			{ 575 , 407 , 77 , 73 , },
			{ 650 , 407 , 77 , 73 , },
		}
	};
	/**
	 * Skill buttons per castle level (1 to 4 of them), 101 px apart from x = 291. Button i uses
	 * the price and cooldown at skill slot i.
	 */
	static final float pos_play_play_skill[][][] = {
		// 1级
		{
			{ 291 , 6 , 83 , 83 , },
		},
		// 2级
		{
			{ 291 , 6 , 83 , 83 , },
			{ 392 , 6 , 83 , 83 , },
		},
		// 3级
		{
			{ 291 , 6 , 83 , 83 , },
			{ 392 , 6 , 83 , 83 , },
			{ 493 , 6 , 83 , 83 , },
		},
		// 4级
		{
			{ 291 , 6 , 83 , 83 , },
			{ 392 , 6 , 83 , 83 , },
			{ 493 , 6 , 83 , 83 , },
			{ 594 , 6 , 83 , 83 , },
		}
	};
	static final float pos_play_play_skill2[][][] = {
		// 1级
		{
			{ 261 , 111 , 106 , 102 , },
		},
		// 2级
		{
			{ 211 , 25 , 106 , 102 , },
			{ 309 , 25 , 106 , 102 , },
		},
		// 3级
		{
			{ 211 , 25 , 106 , 102 , },
			{ 309 , 25 , 106 , 102 , },
			{ 407 , 25 , 106 , 102 , },
		},
		// 4级
		{
			{ 211 , 25 , 106 , 102 , },
			{ 309 , 25 , 106 , 102 , },
			{ 407 , 25 , 106 , 102 , },
			{ 505 , 25 , 106 , 102 , },
		}
	};
	
	/**
	 * Has no explicit Looper, so it binds to the Looper of the thread that initialises this class.
	 * It only forwards requests to GameActivity's own handler.
	 */
	public static Handler handler = new Handler() {// 操作场景中动态的UI进行的handler
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Always forwards two messages: 2 or 0 depending on is_ZhengBan, then 3 or 4 depending
			// on is_LB.
			case 0: {
				if (is_ZhengBan) {
					GameActivity.instance.handler.sendEmptyMessage(2);
				} else {
					GameActivity.instance.handler.sendEmptyMessage(0);
				}
				
				if (is_LB) {
					GameActivity.instance.handler.sendEmptyMessage(3);
				} else {
					GameActivity.instance.handler.sendEmptyMessage(4);
				}
				break;}
			// Sent by the play screen's fifth button, row 4 of posPlay, just before the game
			// switches to ST_PAUSE.
			case 1: {
				GameActivity.instance.handler.sendEmptyMessage(5);
				break;}
			}
		}
	};
	public static Handler handler2 = new PurchaseHandler();// 商城礼包的计费对话框
	
	/**
	 * Drawn as text, one entry per 60 px line, by drawAbout.
	 */
	String[] about = {"公司名称：示例科技",
			"业务名称：超蛙星球-狼烟",
			"客服电话：000-00000000", "客服邮箱：support@studio.example"};
	/**
	 * The button under the finger on the last press. Releases compare against it, so sliding off a
	 * button before lifting cancels the tap.
	 */
	private byte bottonIndex = 0;
	
	/**
	 * Builds the shared static resources only when they are still null, so a second instance
	 * reuses the buffer, paint, sound and engine. loadRMS reads through GameActivity.instance, so
	 * the activity must already be set when the view is inflated.
	 */
	public GameCanvas(Context context,AttributeSet as){
		super(context);
		sfh = getHolder();
		sfh.addCallback(this);
		
		setFocusableInTouchMode(true);
		me = this;
		if (engine == null) {
			engine = new Engine(me);
		}
		if (bufferMap == null) {
			// The buffer is SCREEN_WIDTH / beiLv by SCREEN_HEIGHT / beiLv. All drawing goes into
			// it, and onDraw copies it to the surface at the end of each frame.
			bufferMap = Bitmap.createBitmap(SCREEN_WIDTH / beiLv, SCREEN_HEIGHT / beiLv,
					Bitmap.Config.ARGB_8888);
		}
		if (buffercanvas == null) {
			buffercanvas = new Canvas(bufferMap);
		}
		if (gamepaint == null) {
			gamepaint = new Paint();
			gamepaint.setAntiAlias(true);
			// Text size is divided by beiLv like the buffer itself, so text keeps its size
			// relative to the reduced buffer.
			gamepaint.setTextSize(FONT_SIZE / beiLv);
		}
		if (sound == null) {
			sound = new Sound(context, 3, 31);
		}
		loadRMS();
		if (isInitOpen) {
			isInitOpen = false;
		}
		// gameIndex counts frames in the current state. Zeroing it here restarts the timers of the
		// starting screen.
		gameIndex = 0;

	}

	/**
	 * Every screen change goes through here. The counters are zeroed first so the new screen's
	 * frame timers, countdowns and page indices start fresh. Then the old state is stored, and
	 * state-specific setup runs.
	 */
	public static void setST(byte nextStatus) {
		index = 0;
		index2 = 0;
		gameIndex = 0;
		
		int i;
		for (i = 0; i < gifIndex.length; i++) {
			gifIndex[i] = 0;
		}
		lastStatus = gameStatus;
		gameStatus = nextStatus;
		for (i = 0; i < waitTime.length; i++) {
			waitTime[i] = 0;
		}
		switch (gameStatus) {
		case ST_MENU: 
		case ST_PLAY: 
		case ST_SET_FREE: 
		case ST_SELECT_RANK:
		case ST_LOAD:
			// Both branches together negate Map.setOffX: -120 becomes 120 and 50 becomes -50. The
			// buffer canvas is then translated by that amount divided by beiLv, and the offset is
			// zeroed, so these screens start with no map offset applied.
			if (Map.setOffX <= 0) {
				Map.setOffX = Math.abs(Map.setOffX);
			} else {
				Map.setOffX = -Map.setOffX;
			}
			buffercanvas.translate(Map.setOffX / beiLv, 0);
			Map.setOffX = 0;
			// The menu and level select share the menu music. Any other background track is paused
			// first, so only one track plays. Entering the menu also runs engine.initOpenData.
			if (gameStatus == ST_MENU || gameStatus == ST_SELECT_RANK) {
				if (Engine.BGM != Sound.SOUND_M_MENU) {
					sound.paused(Engine.BGM);
					Engine.BGM = Sound.SOUND_M_MENU;
				}
				sound.startPlayer(Engine.BGM);
				if (gameStatus == ST_MENU) {
					engine.initOpenData();
				}
			}
			if (gameStatus == ST_PLAY) {
				sound.startPlayer(Engine.BGM);
			}
			break;
		// Silences the background track while the opening assets load.
		case ST_OPEN_LOAD:
			sound.paused(Engine.BGM);
			break;
		// Both intro screens play the tip sound and begin on page 0.
		case ST_MODE_INTRO:
		case ST_RANK_INTRO:
			sound.startSoundPool(Sound.SOUND_SYSTIP);
			rankIntroPage = 0;
			break;
		}
	}
	
	/**
	 * Fills a screen-sized rectangle starting at (x, y) in the off-screen buffer.
	 */
	public static void drawCleanScreen(int x,int y,int color){
		fillRect(buffercanvas, gamepaint, color, x, y, SCREEN_WIDTH, SCREEN_HEIGHT);
	}
	
	/**
	 * gameIndex restarts at 0 on each state change, so this moves to opening load after 51 frames
	 * on the logo.
	 */
	public void drawLogo(int x, int y) {
		drawCleanScreen(x, y, 0xffffff);
		if (gameIndex > 50) {
			setST(ST_OPEN_LOAD);
			sound.startSoundPool(Sound.SOUND_PBS);
		}
	}
	
	/**
	 * Called from run() on the render thread rather than by the view system. It clears the buffer,
	 * draws the current screen, adds the pause and info overlays, and only then copies the buffer
	 * to the surface, so a partly drawn frame is never shown.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		drawCleanScreen(0, 0, 0xffffff);
		switch (gameStatus) {
		case ST_LOGO:
			drawLogo(0, 0);
			break;
		case ST_OPEN:
			drawOpen(0, 0);
			break;
		case ST_MENU:
			// Passes -Map.setOffX as x so the screen is drawn shifted against whatever map offset
			// is currently applied to the buffer canvas.
			drawMenu(-Map.setOffX, 0);
			break;
		case ST_LOAD:
		case ST_OPEN_LOAD:
			drawLoad(0, 0);
			break;
		case ST_HELP:
			drawHelp(0, 0);
			break;
		case ST_TOP:
			drawTop(0, 0);
			break;
		case ST_ABOUT:
			drawAbout(0, 0);
			break;
		case ST_SCORE:
			// Dialog-like screens draw the battlefield first and put their panel on top. runGame
			// is only called in ST_PLAY, so the battle stays frozen under them.
			engine.drawGame();
			drawScore(-Map.setOffX, 0);
			break;
		case ST_SELECT_RANK:
			drawSelectRank(0, 0);
			break;
		case ST_RANK_INTRO:
			engine.drawGame();
			drawRankIntro(-Map.setOffX, 0);
			break;
		case ST_MODE_INTRO:
			drawModeIntro(-Map.setOffX, 0);
			break;
		case ST_PLAY:
			engine.drawGame();
			// The frame is drawn first and the logic advances afterwards, so each frame shows the
			// state from before that tick.
			engine.runGame();
			GameTools.drawImage(buffercanvas,gamepaint, IMG_SH, 0 - Map.setOffX, 65, QY_TRANS, QY_TOP);
			break;
		case ST_ASK_CONTINUE:
			engine.drawGame();
			drawAskContinue(-Map.setOffX, 0, Engine.mode);
			break;
		case ST_SET_FREE:
			drawSetFree(0, 0);
			break;
		case ST_BACK:
			engine.drawGame();
			drawAskContinue(-Map.setOffX, 0, 2);
			break;
		case ST_QUIT:
			drawAskContinue(-Map.setOffX, 0, 3);
			break;
		}
		// Pause and phone are not handled in the switch above, so they show only the cleared
		// background and these two images.
		if (gameStatus == ST_PHONE || gameStatus == ST_PAUSE) {
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_PAUSE0, 427 - Map.setOffX, 240, QY_TRANS, QY_HV);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_PAUSE1, 427 - Map.setOffX,
					240 + 111, QY_TRANS, QY_TH);
		}
		// Drawn after the screen content so the message bar sits on top.
		if (isInfo) {
			drawInfo(0, 0);
		}
		// Copies the finished buffer onto the surface canvas, passing the activity's width and
		// height.
		if (bufferMap != null) {
			drawImage(canvas, gamepaint, bufferMap, GameActivity.actWidth, GameActivity.actHeight);
		}
	}
	
	/**
	 * Mode 0 shows elapsed time, kills, losses, a castle-health tier and the level's result image.
	 * Mode 1 shows the score and the best score with two buttons. Button positions here must stay
	 * in line with the ST_SCORE hit rectangles in onTouchEvent.
	 */
	public void drawScore(float x, int y) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_FRAME01, 427 + x, y, QY_TRANS, QY_TH);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR01_01, 427 + x, y + 43, QY_TRANS, QY_HV);
		switch (Engine.mode) {
		case 0:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR02, 291 - 148 + x, y
					+ 140, QY_TRANS, QY_HV);
			// The two Engine timestamps are in milliseconds, so their difference divided by 1000
			// gives whole seconds for drawTimeNum.
			drawTimeNum(291 + 9 + x, y + 155, (int) ((Engine.sysTime2 - Engine.sysTime) / 1000), 30, 36, 35);
			
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR03, 291 - 148 + x, y
					+ 140 + 47, QY_TRANS, QY_HV);
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM02, Data.gc_ui_stat_num01, Engine.killEnemyNum, 291 + 9 + x, y + 155 + 47, 5, QY_BOTTOM);
			
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR04, 291 - 148 + x, y
					+ 140 + 47 * 2, QY_TRANS, QY_HV);
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM03, Data.gc_ui_stat_num01, Engine.killedNum, 291 + 9 + x, y + 155 + 47 * 2, 5, QY_BOTTOM);
			
			short imgIndex;
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR05, 291 - 148 + x, y
					+ 140 + 47 * 3, QY_TRANS, QY_HV);
			// Health is turned into a whole percentage with integer division: 80 and above picks
			// the first image, 40 to 79 the second, and below 40 the third. For example, hp 39 of
			// 50 gives 3900 / 50 = 78, the middle tier.
			if (Engine.castle_red.hp * 100 / Engine.castle_red.hpMax >= 80) {
				imgIndex = IMG_UI_STAT_NUM04_01;
			} else if (Engine.castle_red.hp * 100 / Engine.castle_red.hpMax >= 40
					&& Engine.castle_red.hp * 100 / Engine.castle_red.hpMax < 80) {
				imgIndex = IMG_UI_STAT_NUM04_02;
			} else {
				imgIndex = IMG_UI_STAT_NUM04_03;
			}
			GameTools.drawImage(buffercanvas,gamepaint, imgIndex, 291 + 9 + x, y + 140 + 47 * 3,
					QY_TRANS, QY_LV);
			// Adds the level's rankData[rank][1] value, from 0 to 3, to the first result image id.
			// drawSelectRank maps the same values to STR01 to STR04, so those ids must be
			// consecutive.
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_CHECKPOINT_STR01 + Engine.rankData[Engine.rank][1], x + 360 + 360,
					y + 205, QY_TRANS, QY_HV);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_BACKTOMENU, 427 + x - 150, y + 480, QY_TRANS, QY_RB);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_NEXT, 427 + x + 150, y + 480, QY_TRANS, QY_BOTTOM);
			break;
		case 1:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR06, 291 - 148 + 80 + x, y
					+ 155 + 47 - 22, QY_TRANS, QY_RV);
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM03, Data.gc_ui_stat_num01, Engine.score, x + 291 + 9,
					y + 155 + 47, 5, QY_BOTTOM);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_STR07, 291 - 148 + 80 + x, y
					+ 155 + 114 - 22, QY_TRANS, QY_RV);
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM02, Data.gc_ui_stat_num01, Engine.top[0], x + 291 + 9,
					y + 155 + 114, 5, QY_BOTTOM);
			break;
		}
		// Buttons for mode 1, centred at (227, 328) and (627, 328). The ST_SCORE mode-1 hit boxes
		// (147, 276, 160, 104) and (547, 276, 160, 104) have the same centres.
		if (Engine.mode == 1) {
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_CHECKPOINT_FRAME01, 427 + x - 200,
					y + 480 - 152, QY_TRANS, QY_HV);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_AGAIN, 427 + x - 200,
					y + 480 - 152, QY_TRANS, QY_HV);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_CHECKPOINT_FRAME01, 427 + x + 200,
					y + 480 - 152, QY_TRANS, QY_HV);
			GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_BACKTOMENU, 427 + x + 200,
					y + 480 - 152, QY_TRANS, QY_HV);
		}
	}
	
	/**
	 * num chooses the title: 0 or 1 comes from Engine.mode for the continue question, 2 is used by
	 * ST_BACK and 3 by ST_QUIT. The two buttons always sit at 427 ± 85, 280, where posAskContinue
	 * expects them.
	 */
	public void drawAskContinue(float x, int y, int num) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU03, 427 + x, 240 + y, QY_TRANS, QY_HV);
		switch (num) {
		case 0:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU04, 427 + x, 240 + y
					- 100, QY_TRANS, QY_HV);
			break;
		case 1:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU05, 427 + x, 240 + y
					- 100, QY_TRANS, QY_HV);
			break;
		case 2:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU08, 427 + x, 240 + y
					- 100, QY_TRANS, QY_HV);
			break;
		case 3:
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU09, 427 + x, 240 + y
					- 100, QY_TRANS, QY_HV);
			break;
		}
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU06, 427 - 85 + x, 240
				+ 40 + y, QY_TRANS, QY_HV);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MMENU07, 427 + 85 + x, 240
				+ 40 + y, QY_TRANS, QY_HV);
	}
	
	/**
	 * Shows one page of 12 levels as 4 columns by 3 rows. The cell in column i and row j is level
	 * index2 * 12 + j * 4 + i; on page 1, column 2, row 1 that is 12 + 4 + 2 = 18, labelled 19.
	 * Cells past the end of rankData are left empty.
	 */
	public void drawSelectRank(int x, int y) {
		drawCanvasBg(x, y);
		drawCommonFrame(x, y);
		short imgIdex;
		short imgIdex2;
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR01, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		imgIdex = IMG_UI_CHECKPOINT_FRAME03;
		imgIdex2 = IMG_UI_CHECKPOINT_STR05;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				if (index2 * 12 + j * 4 + i <= Engine.rankData.length - 1) {
					// rankData[r][0] sets the cell style: 0 and 2 draw fixed frames, and 1 also
					// draws a result image chosen by rankData[r][1] and the level number. The tap
					// handler refuses levels whose value is 2.
					switch (Engine.rankData[index2 * 12 + j * 4 + i][0]) {
					case 0:
						imgIdex = IMG_UI_CHECKPOINT_FRAME03;
						imgIdex2 = IMG_UI_CHECKPOINT_STR05;
						break;
					case 1:
						imgIdex = IMG_UI_CHECKPOINT_FRAME02;
						switch (Engine.rankData[index2 * 12 + j * 4 + i][1]) {
						case 0:
							imgIdex2 = IMG_UI_CHECKPOINT_STR01;
							break;
						case 1:
							imgIdex2 = IMG_UI_CHECKPOINT_STR02;
							break;
						case 2:
							imgIdex2 = IMG_UI_CHECKPOINT_STR03;
							break;
						case 3:
							imgIdex2 = IMG_UI_CHECKPOINT_STR04;
							break;
						}
						break;
					case 2:
						imgIdex = IMG_UI_CHECKPOINT_FRAME04;
						imgIdex2 = IMG_UI_CHECKPOINT_STR06;
						break;
					}
					// Cell centres are (234 + 129 i, 175 + 92 j), the centres of the 89 by 71 tap
					// boxes at (190 + 129 i, 140 + 92 j) that onTouchEvent tests.
					GameTools.drawImage(buffercanvas,gamepaint, imgIdex, 427 - 193 + x + i * 129, 240 + y
							- 65 + j * 92, QY_TRANS, QY_HV);
					// For cells with state 1 the label moves 5 px left, and the level number is
					// drawn to its right.
					GameTools.drawImage(buffercanvas,gamepaint, imgIdex2, 427 - 193 + x + i * 129
							- (Engine.rankData[index2 * 12 + j * 4 + i][0] == 1 ? 5 : 0), 240 + y - 65 + j * 92,
							QY_TRANS, QY_HV);
					if (Engine.rankData[index2 * 12 + j * 4 + i][0] == 1) {
						GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_CHECKPOINT_STR07, 427 - 193
								+ x + i * 129 + 36, 240 + y - 65 + j * 92, QY_TRANS, QY_HV);
						// An index above 8 gives a displayed number of 10 or more. The number is
						// anchored on its right edge, so that edge moves 6 px further right.
						if (index2 * 12 + j * 4 + i > 8) {
							drawNumber(buffercanvas,gamepaint,IMG_UI_CHECKPOINT_STR08,Data.e_ui_checkpoint_str08,index2 * 12 + j * 4 + i + 1, 427 - 193
									+ x + i * 129 + 36 + 6 + 6, 240 + y - 65 + j
									* 92 + 7, 0, QY_RB);
						} else {
							drawNumber(buffercanvas,gamepaint,IMG_UI_CHECKPOINT_STR08,Data.e_ui_checkpoint_str08,index2 * 12 + j * 4 + i + 1, 427 - 193
									+ x + i * 129 + 36 + 6, 240 + y - 65 + j * 92
									+ 7, 0, QY_RB);
						}
					}
				}
			}
		}
		// The same animation is drawn twice, 310 px on each side of centre; the final true draws
		// the right-hand copy mirrored.
		GameTools.drawRoleFrame(buffercanvas,gamepaint, Data.gc_img_ui_com03, 427 + x - 310
				, 240 + 20 + y, gifIndex[0],
				Data.gc_c_ui_com03, Data.gc_f_ui_com03, QY_HV, false);
		GameTools.drawRoleFrame(buffercanvas,gamepaint, Data.gc_img_ui_com03, 427 + x + 310
				, 240 + 20 + y, gifIndex[0],
				Data.gc_c_ui_com03, Data.gc_f_ui_com03, QY_HV, true);
		// Advances one animation frame per drawn frame and wraps at the length of the frame table.
		if (++gifIndex[0] > Data.gc_f_ui_com03.length - 1) {
			gifIndex[0] = 0;
		}
		// The back icon lands at (814, 440), inside posSelectRank row 2.
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER01, 854 - 40 + x, 480 - 40 + y, QY_TRANS, QY_HV);
	}
	
	public void drawCommonFrame(float x, int y) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_COM02, 427 + x, y + 240, QY_TRANS, QY_HV);
	}
	
	/**
	 * In mode 0 the tip image depends on the chosen level, with IMG_TIP00 as the fallback, and
	 * level 19 shows no image. Mode 1 always shows IMG_INTRO05.
	 */
	public void drawModeIntro(float x, int y) {
		drawCanvasBg((int) x, y);
		drawCommonFrame(x, y);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR02, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		short imgIndex = -1;
		if (Engine.mode == 0) {
			switch (Engine.rank) {
			case 4:
				imgIndex = IMG_TIP04;
				break;
			case 7:
			case 18:
				imgIndex = IMG_TIP07;
				break;
			case 8:
				imgIndex = IMG_TIP08;
				break;
			case 10:
				imgIndex = IMG_TIP10;
				break;
			case 11:
				imgIndex = IMG_TIP11;
				break;
			case 12:
				imgIndex = IMG_TIP12;
				break;
			case 13:
				imgIndex = IMG_TIP13;
				break;
			case 15:
				imgIndex = IMG_TIP15;
				break;
			case 16:
				imgIndex = IMG_TIP16;
				break;
			case 17:
				imgIndex = IMG_TIP17;
				break;
			case 19:
				break;
			default:
				imgIndex = IMG_TIP00;
				break;
			}
		} else {
			imgIndex = IMG_INTRO05;
		}
		if (imgIndex != -1) {
			GameTools.drawImage(buffercanvas,gamepaint, imgIndex, 427 + x, 240 + y + 31, QY_TRANS, QY_HV);
		}
		// After 30 frames the prompt shows on one frame out of every four, and from that same
		// frame count a release moves on to ST_LOAD.
		if (gameIndex > 30) {
			if (gameIndex % 4 == 0) {
				GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_PAUSE1, 427 + x, 240 + 180 + y,
						QY_TRANS, QY_HV);
			}
		}
	}
	
	/**
	 * Only levels 0 to 3 of mode 0 have intro images here, which are the levels drawLoad sends to
	 * this screen. Level 1 shows a second image when rankIntroPage is 1.
	 */
	public void drawRankIntro(float x, int y) {
		drawCommonFrame(x, y);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR02, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		short imgIndex = -1;
		switch (Engine.rank) {
		case 0:
			imgIndex = IMG_INTRO00;
			break;
		case 1:
			switch (rankIntroPage) {
			case 0:
				imgIndex = IMG_INTRO01;
				break;
			case 1:
				imgIndex = IMG_INTRO02;
				break;
			}
			break;
		case 2:
			imgIndex = IMG_INTRO03;
			break;
		case 3:
			imgIndex = IMG_INTRO04;
			break;
		}
		if (imgIndex != -1) {
			GameTools.drawImage(buffercanvas,gamepaint, imgIndex, 427 + x, 240 + y + 31, QY_TRANS, QY_HV);
		}
		if (gameIndex > 30) {
			if (gameIndex % 4 == 0) {
				GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_PAUSE1, 427 + x, 240 + 180 + y,
						QY_TRANS, QY_HV);
			}
		}
	}

	/**
	 * The prompt starts blinking after 20 frames, the same point from which the ST_OPEN release
	 * handler accepts a tap.
	 */
	private void drawOpen(int x, int y) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_OPEN, 427 + x, y, QY_TRANS, QY_TH);
		if (gameIndex > 20) {
			if (gameIndex % 4 == 0) {
				GameTools.drawImage(buffercanvas,gamepaint, IMG_STR_PAUSE1, 427 + x, 480 - 60 + y,
						QY_TRANS, QY_HV);
			}
		}
	}
	
	/**
	 * The shared background for the menu-side screens: a full image centred horizontally, plus an
	 * overlay at the top-left corner.
	 */
	public void drawCanvasBg(int x, int y) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MENU, 427 + x, y, QY_TRANS, QY_TH);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_COM01, x, y,QY_TRANS, QY_TOP);
	}
	
	/**
	 * index, from 0 to 4, picks the help image. The release handler wraps it at both ends.
	 */
	private void drawHelp(int x, int y) {
		drawCanvasBg(x, y);
		drawCommonFrame(x, y);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR02, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER01, 854 - 40 + x, 480 - 40 + y
				, QY_TRANS, QY_HV);
		
		short imgIndex = -1;
		switch (index) {
		case 0:
			imgIndex = IMG_INTRO00;
			break;
		case 1:
			imgIndex = IMG_INTRO01;
			break;
		case 2:
			imgIndex = IMG_INTRO02;
			break;
		case 3:
			imgIndex = IMG_INTRO03;
			break;
		case 4:
			imgIndex = IMG_INTRO04;
			break;
		}
		if (imgIndex != -1) {
			GameTools.drawImage(buffercanvas,gamepaint, imgIndex, 427 + x, 240 + y + 27, QY_TRANS, QY_HV);
		}

		GameTools.drawRoleFrame(buffercanvas,gamepaint, Data.gc_img_ui_com03, 427 + x - 310
				, 240 + 20 + y, gifIndex[0],
				Data.gc_c_ui_com03, Data.gc_f_ui_com03, QY_HV, false);
		GameTools.drawRoleFrame(buffercanvas,gamepaint, Data.gc_img_ui_com03, 427 + x + 310
				, 240 + 20 + y, gifIndex[0],
				Data.gc_c_ui_com03, Data.gc_f_ui_com03, QY_HV, true);
		if (++gifIndex[0] > Data.gc_f_ui_com03.length - 1) {
			gifIndex[0] = 0;
		}
		// A release on back sets this to 2, so the menu returns two frames later, after this
		// method has run twice.
		if (waitTime[0] > 0) {
			if (--waitTime[0] == 0) {
				setST(ST_MENU);
			}
		}
	}
	
	/**
	 * Draws one row per Engine.top entry, 45 px apart. Each row has its position number and score,
	 * both anchored at their right edge.
	 */
	public void drawTop(int x, int y) {
		drawCanvasBg(x, y);
		drawCommonFrame(x, y);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR04, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		
		// The two captions are 80 by 35 pieces cut from x = 0 and x = 230 of one strip image.
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR01_01, 0, 0, 80, 35, 427 - 125 + x,
				240 - 73 + y, QY_TRANS, QY_BH);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR01_01, 230, 0, 80, 35, 427
				+ 210 + x, 240 - 73 + y, QY_TRANS, QY_RB);
		
		for (int i = 0; i < Engine.top.length; i++) {
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM02, Data.gc_ui_stat_num01, i + 1, 427 - 124 + 14 + x,
					240 - 59 + 45 + i * 45 + y, 2, QY_RB);
			drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM02, Data.gc_ui_stat_num01, Engine.top[i], 427
					+ 210 + x, 240 - 59 + 45 + i * 45 + y, 2, QY_RB);
		}
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER01, 854 - 40 + x, 480 - 40 + y,
				QY_TRANS, QY_HV);
		if (waitTime[0] > 0) {
			if (--waitTime[0] == 0) {
				setST(ST_MENU);
			}
		}
	}
	
	/**
	 * index stays 0 on this screen, since setST zeroes it and the about handlers never change it.
	 * Line i is therefore drawn at y = 240 - 130 + 60 + 60 i = 170 + 60 i.
	 */
	private void drawAbout(int x, int y) {
		drawCanvasBg(x, y);
		drawCommonFrame(x, y);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_TOP_STR03, 427 + x, 240 + y - 154, QY_TRANS, QY_HV);
		for (int i = 0; i < about.length; i++) {
			GameTools.drawString(buffercanvas,gamepaint, about[i], 0xffffff00, 427 + x + 20 - 200, 240
					+ (index * 27) * 2 - 130 + y + 60 + i * 60);
		}
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER01, 854 - 40 + x, 480 - 40 + y,
				QY_TRANS, QY_HV);
		if (waitTime[0] > 0) {
			if (--waitTime[0] == 0) {
				setST(ST_MENU);
			}
		}
	}
	
	/**
	 * Besides drawing, runs the delayed menu action. A release stores the chosen posMenu row in
	 * index and sets waitTime[0] to 2; when the countdown ends, index is dispatched, and items 6
	 * and 7 toggle audio without leaving the menu.
	 */
	private void drawMenu(float x, int y) {
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_MENU, 427 + x, y, QY_TRANS, QY_TH);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_MENU02, x, y, QY_TRANS, QY_TOP);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_MENU03, x, y + 480, QY_TRANS, QY_BOTTOM);
		GameTools.drawImage(buffercanvas,gamepaint, IMG_MENU00, 854 + x, y, QY_TRANS, QY_RT);
		
		GameTools.drawImage(buffercanvas,gamepaint, IMG_MENU_ZITI, 274 + 399 + x, y + 60, QY_TRANS, QY_BH);
		for (int i = 0; i < menuImgIndex.length; i++) {
			GameTools.drawImage(buffercanvas,gamepaint, menuImgIndex[i], 274 + 399 + x, y + 96 + i
					* 60, QY_TRANS, QY_HV);
		}
		
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER02, 854 - 364
				- 140 + x, 40 + y, QY_TRANS, QY_HV);
		if (!sound.music) {
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_FRAME005, 854 - 364
					- 140 + x, 40 + y, QY_TRANS, QY_HV);
		}
		GameTools.drawImage(buffercanvas,gamepaint, IMG_STROTHER03, 854 - 364 - 70
				+ x, 40 + y, QY_TRANS, QY_HV);
		if (!sound.soundEffects) {
			GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_FRAME005, 854 - 364 - 70
					+ x, 40 + y, QY_TRANS, QY_HV);
		}
		if (Engine.isDemo) {
			GameTools.drawImage(buffercanvas,gamepaint, IMG_DEMO, x, y + 480 - 60, QY_TRANS, QY_BOTTOM);
		}
		do {
			if (waitTime[0] > 0) {
				if (--waitTime[0] == 0) {
					switch (index) {
					// 开始游戏
					case 0:
						// In demo mode, start game does nothing.
						if (!Engine.isDemo) {
							Engine.mode = (byte) 0;
							setST(ST_SELECT_RANK);
						}
						break;
					// 第二模式
					case 1:
						 System.out.println("is_ZhengBan" + is_ZhengBan);
						 // Mode 1 opens only while is_ZhengBan is true; otherwise GameActivity's
						 // handler is sent message 0.
						 if (is_ZhengBan) {
						 Engine.mode = (byte) 1;
						 setST(ST_MODE_INTRO);
						 } else {
						 GameActivity.instance.handler.sendEmptyMessage(0);
						 }
						break;
					// 关于
					case 2:
						setST(ST_ABOUT);
						break;
					// 帮助
					case 3:
						setST(ST_HELP);
						break;
					// 排行榜
					case 4:
						setST(ST_TOP);
						break;
					// 退出
					case 5:
						setST(ST_QUIT);
						break;
					case 6:
						sound.music = !sound.music;
						if (sound.music) {
							sound.startPlayer(Sound.SOUND_M_MENU);
						} else {
							sound.paused(Sound.SOUND_M_MENU);
						}
						break;
					case 7:
						sound.soundEffects = !sound.soundEffects;
						break;
					}
					// Repeats the offset reset that setST does. Music and sound toggles do not go
					// through setST, so this is the only reset for those items.
					if (Map.setOffX <= 0) {
						Map.setOffX = Math.abs(Map.setOffX);
					} else {
						Map.setOffX = -Map.setOffX;
					}
					buffercanvas.translate(Map.setOffX / beiLv, 0);
					Map.setOffX = 0;
				}
			}
		} while (false);
	}
	
	/**
	 * Loads in stages, one stage per frame, using index as the frame counter. Frame 0 frees
	 * bitmaps, pauses the music and creates a walking unit to show during loading. Frame 5 runs
	 * initGame, frame 15 runs initData, and frame 100 leaves the screen, so the animation keeps
	 * drawing between the heavy steps.
	 */
	public void drawLoad(int x, int y) {
		drawCanvasBg(x, y);
		if (Engine.unit != null) {
			// x is set back to 100 before every paint and move, so the loading unit animates in
			// place.
			Engine.unit.x = 100;
			Engine.unit.paint();
			Engine.unit.move();
		}
		switch (index) {
		case 0:
			setDataFree();
			sound.paused(Engine.BGM);
			// Replaced on frame 0, so on that frame the unit from before, if there is one, gets
			// one last paint.
			Engine.unit = new Unit();
			Engine.unit.initUnit(100, y + 480 - 10,
					(byte) 5, (byte) 0);
			Engine.unit.setST((byte) 0);
			break;
		case 5:
			engine.initGame();
			break;
		case 15:
			engine.initData();
			break;
		// Opening load goes to the menu; otherwise play starts. Levels 0 to 3 of mode 0 then
		// switch at once to their intro, and setST resets the counters again.
		case 100:
			if (gameStatus == ST_OPEN_LOAD) {
				setST(ST_MENU);
			} else {
				setST(ST_PLAY);
				Engine.setST(Engine.GAME_PLAY);
				switch (Engine.mode) {
				case 0:
					switch (Engine.rank) {
					case 0:
					case 1:
					case 2:
					case 3:
						setST(ST_RANK_INTRO);
						break;
					}
					break;
				}
			}
			// 状态已切换，不再推进加载进度
			return;
		default: 
			break;
		}
		index++;
	}
	
	/**
	 * Gives 19 for the levels listed for mode 0 and for all of mode 1, and 18 for everything else.
	 */
	public int setOpenBGM() {
		int openBGM = 18;
		switch (Engine.mode) {
		case 0:
			switch (Engine.rank) {
			case 2:
			case 3:
			case 4:
			case 7:
			case 8:
			case 11:
			case 12:
			case 15:
			case 16:
			case 19:
				openBGM = 19;
				break;
			}
			break;
		case 1:
			openBGM = 19;
			break;
		}
		return openBGM;
	}
	
	/**
	 * A two-step unload with the same walking unit. Frame 0 frees all bitmaps and builds the unit,
	 * and frame 30 frees them again and returns to the menu.
	 */
	public void drawSetFree(int x, int y) {
		drawCanvasBg(x, y);
		if (Engine.unit != null) {
			Engine.unit.x = 100;
			Engine.unit.paint();
			Engine.unit.move();
		}
		switch (index) {
		case 0:
			GameTools.removeAllBitmap();
			Engine.unit = new Unit();
			Engine.unit.initUnit(100, y + 480 - 10,
					(byte) 5, (byte) 0);
			Engine.unit.setST((byte) 0);
			break;
		case 30:
			GameTools.removeAllBitmap();
			if (Engine.mode == 0) {
				setST(ST_MENU);
			} else {
				setST(ST_MENU);
			}
			return;
		default: 
			break;
		}
		index++;
	}
	
	public void setDataFree() {
		GameTools.removeAllBitmap();
	}
	
	/**
	 * Draws hh:mm:ss from left to right, one glyph every interval px. The colon is the w by h cell
	 * at column 10 of the digit strip. For example, 3725 s gives 0, 1, colon, 0, 2, colon, 0, 5,
	 * which reads 01:02:05.
	 */
	public static void drawTimeNum(float x, int y, int time, int interval, int w, int h) {
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time / 36000, x, y, 5, QY_BOTTOM);
		x += interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time / 3600 % 10, x, y, 5, QY_BOTTOM);
		x += interval;
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, 10 * w, 0, w, h, x, y, QY_TRANS, QY_BOTTOM);
		x += interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 3600 / 60 / 10, x, y, 5, QY_BOTTOM);
		x += interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 3600 / 60 % 10, x, y, 5, QY_BOTTOM);
		x += interval;
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, 10 * w, 0, w, h, x, y, QY_TRANS, QY_BOTTOM);
		x += interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 60 / 10, x, y, 5, QY_BOTTOM);
		x += interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 60 % 10, x, y, 5, QY_BOTTOM);
	}
	
	/**
	 * The same digits as drawTimeNum, laid out right to left from the seconds' ones digit and
	 * anchored on the right. With x = 500 and interval 30, the colons land at 440 and 350 and the
	 * hours' tens digit at 290.
	 */
	public static void drawTimeNum2(float x, int y, int time, int interval, int w, int h) {
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 60 % 10, x, y, 5, QY_RB);
		x -= interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 60 / 10, x, y, 5, QY_RB);
		x -= interval;
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, 10 * w, 0, w, h, x, y, QY_TRANS, QY_RB);
		x -= interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 3600 / 60 % 10, x, y, 5, QY_RB);
		x -= interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time % 3600 / 60 / 10, x, y, 5, QY_RB);
		x -= interval;
		GameTools.drawImage(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, 10 * w, 0, w, h, x, y, QY_TRANS, QY_RB);
		x -= interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time / 3600 % 10, x, y, 5, QY_RB);
		x -= interval;
		drawNumber(buffercanvas,gamepaint, IMG_UI_STAT_NUM01, Data.gc_ui_stat_num01, time / 36000, x, y, 5, QY_RB);
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	
	/**
	 * Every surface creation starts a new render thread. surfaceDestroyed ends the previous one by
	 * clearing threadrun and waiting for it.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		startRenderThread();
	}
	
	/**
	 * Clearing threadrun and joining the thread means no frame is drawn after the surface is gone.
	 * Unless the game is on the title screen or already in ST_PHONE, it then pauses both tracks
	 * and enters ST_PHONE. setST remembers the interrupted state there, but that state's counters
	 * also restart, so a loading screen, for example, starts again from frame 0 when resumed.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		threadrun = false;
		try {
			gamethread.join();
		} catch (InterruptedException e) {
		}
		if ((gameStatus != ST_PHONE) && (gameStatus != ST_OPEN)) {
			sound.paused(Sound.SOUND_M_AM);
			sound.paused(Engine.BGM);
			setST(ST_PHONE);
		}
		System.out.println("surfaceDestroyed");
	}
	
	/**
	 * Each pass draws one frame, then sleeps for whatever is left of sleepTime, which caps the
	 * frame rate. With sleepTime at 40, a 12 ms frame sleeps 28 ms.
	 */
	public void run() {
		Canvas canvas = null;
		while (threadrun) {
			// The quit dialog sets isexit; the process is ended from the render thread on its next
			// pass.
			if (isexit) {
				System.exit(0);
				break;
			}
			long starttime = System.currentTimeMillis();
			// lockCanvas returns null while the surface cannot be drawn. That frame is skipped,
			// but gameIndex still advances.
			canvas = sfh.lockCanvas();
			if (canvas != null) {
				onDraw(canvas);
				sfh.unlockCanvasAndPost(canvas);
			}
			int time = (int) (System.currentTimeMillis() - starttime);
			if (time < sleepTime) {
				try {
					Thread.sleep(sleepTime - time);
				} catch (Exception e) {
				}
			}
			// Wraps well before int overflow. Screen timers only compare gameIndex with small
			// thresholds such as 20, 30 and 50.
			gameIndex++;
			if (gameIndex > 999999998)
				gameIndex = 0;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the give-up dialog from play, closes that dialog again, opens the quit dialog
		// from the menu, and returns to the menu from the list screens. Other states ignore back
		// but still report it as handled.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			switch (gameStatus) {
			case ST_PLAY:
				setST(ST_BACK);
				break;
			case ST_ASK_CONTINUE:
				setST(ST_SET_FREE);
				break;
			case ST_BACK:
				setST(ST_PLAY);
				break;
			case ST_MENU:
				setST(ST_QUIT);
				break;
			case ST_SELECT_RANK:
			case ST_TOP:
			case ST_ABOUT:
			case ST_HELP:
				setST(ST_MENU);
				break;
			}
			break;
		default:
			return super.onKeyDown(keyCode, event);
			
		}
		return true;
	}
	
	/**
	 * Writes rankData row by row as bytes, then each top entry as an int, three flags and two
	 * ints. loadRMS reads the same sequence, so any new field must be added at the same position
	 * in both methods. An exception stops writing at that point.
	 */
	public static void saveRMS() {
		FileOutputStream fos = null;
		try {
			fos = GameActivity.instance.openFileOutput("belsavia_super_frog_save", Context.MODE_PRIVATE);
		} catch (Exception e) {
			System.out.println("FileOutputStream 出错");
		}
		DataOutputStream dos = new DataOutputStream(fos);
		try {
			int i;
			for (i = 0; i < Engine.rankData.length; i++) {
				for (int j = 0; j < Engine.rankData[i].length; j++) {
					dos.writeByte(Engine.rankData[i][j]);
				}
			}
			for (i = 0; i < Engine.top.length; i++) {
				dos.writeInt(Engine.top[i]);
			}
			dos.writeBoolean(isSended);
			dos.writeBoolean(is_ZhengBan);
			dos.writeBoolean(is_LB);
			dos.writeInt(Engine.gold2);
			dos.writeInt(Engine.energy2);
		} catch (Exception e) {
			System.out.println("write 出错");
		} finally {
			try {
				dos.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Reads fields in the order saveRMS writes them. On the first run, or with a shorter file,
	 * reading stops at the first failure, and that field and all later ones keep their current
	 * values.
	 */
	public static void loadRMS() {
		FileInputStream fis = null;
		try {
			fis = GameActivity.instance.openFileInput("belsavia_super_frog_save");
		} catch (Exception e) {
			System.out.println("FileInputStream 出错");
		}
		DataInputStream dis = new DataInputStream(fis);
		try {
			int i;
			for (i = 0; i < Engine.rankData.length; i++) {
				for (int j = 0; j < Engine.rankData[i].length; j++) {
					Engine.rankData[i][j] = dis.readByte();
				}
			}
			for (i = 0; i < Engine.top.length; i++) {
				Engine.top[i] = dis.readInt();
			}
			isSended = dis.readBoolean();
			is_ZhengBan = dis.readBoolean();
			is_LB = dis.readBoolean();
			Engine.gold2 = dis.readInt();
			Engine.energy2 = dis.readInt();
		} catch (Exception e) {
			System.out.println("read 出错");
		} finally {
			try {
				dis.close();
			} catch (Exception e) {
			}
		}
	}

	
	/**
	 * Converts touch coordinates from view pixels into layout space by multiplying by SCREEN_WIDTH
	 * / actWidth and SCREEN_HEIGHT / actHeight. With SCREEN_WIDTH at 854 and a 1708-pixel-wide
	 * view, a touch at x 854 becomes 427. The handler always returns true, so it keeps receiving
	 * the move and release events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int act = event.getAction();
		switch(act){
		// A press only records which button is under the finger; every action happens on release.
		case MotionEvent.ACTION_DOWN:
			startx = touchX = event.getX()*SCREEN_WIDTH/GameActivity.actWidth;
			touchY = event.getY() * SCREEN_HEIGHT/GameActivity.actHeight;
			switch (gameStatus) {
			case ST_MENU:
				for (int i = 0; i < posMenu.length; i++) {
					if (pointHitRect(touchX, touchY, posMenu[i][0],
							posMenu[i][1], posMenu[i][2], posMenu[i][3])) {
						bottonIndex = (byte) i;
					}
				}
				break;
			case ST_ABOUT:
				for (int i = 0; i < posAbout.length; i++) {
					if (pointHitRect(touchX, touchY, posAbout[i][0],
							posAbout[i][1], posAbout[i][2], posAbout[i][3])) {
						bottonIndex = (byte) i;
					}
				}
				break;
			case ST_TOP:
				for (int i = 0; i < posTop.length; i++) {
					if (pointHitRect(touchX, touchY, posTop[i][0],
							posTop[i][1], posTop[i][2], posTop[i][3])) {
						bottonIndex = 0;
					}
				}
				break;
			case ST_HELP:
				for (int i = 0; i < posHelp.length; i++) {
					if (pointHitRect(touchX, touchY, posHelp[i][0],
							posHelp[i][1], posHelp[i][2], posHelp[i][3])) {
						bottonIndex = (byte) i;
					}
				}
				break;
			case ST_SELECT_RANK:
				for (int i = 0; i < posSelectRank.length; i++) {
					if (pointHitRect(touchX, touchY, posSelectRank[i][0],
							posSelectRank[i][1], posSelectRank[i][2],
							posSelectRank[i][3])) {
						bottonIndex = (byte) i;
					}
				}
				
				// Level cells are tested after the page buttons, so hitting a cell stores its
				// level number in bottonIndex instead of a button row.
				for (int i = 0; i < 4; i++) {
					for (int j = 0; j < 3; j++) {
						if (index2 * 12 + j * 4 + i <= Engine.rankData.length - 1) {
							if (pointHitRect(touchX, touchY, 190 + i * 129, 140
									+ j * 92, 89, 71)) {
								bottonIndex = (byte) (index2 * 12 + j * 4 + i);
							}
						}
					}
				}
				break;
			case ST_ASK_CONTINUE:
			case ST_BACK:
			case ST_QUIT:
				for (int i = 0; i < posAskContinue.length; i++) {
					if (pointHitRect(touchX, touchY, posAskContinue[i][0],
							posAskContinue[i][1], posAskContinue[i][2],
							posAskContinue[i][3])) {
						bottonIndex = (byte) i;
					}
				}
				break;
			case ST_PLAY:
				switch (Engine.gameStatus) {
				case Engine.GAME_PLAY:
				// While a skill is being aimed, the 50 px box at (370, 120) is the cancel button.
				// A press anywhere else starts the target preview at that point.
				if (Engine.isSkill) {
					switch (Engine.skillIndex) {
					case 0:
					case 1:
						if (pointHitRect(touchX, touchY, 370, 120, 50, 50)) {
							bottonIndex = 0;
						}
						else {
							System.out.println("<<<<<<<<<<isDrawSkillArea  true>>>>>>>>>>>");
							Engine.isDrawSkillArea = true;
							Engine.skillAreaX = touchX;
							Engine.skillAreaY = touchY;
						}
														
						break;
					}
				}
				else {//不处于使用技能状态下
					// 派出单位
					if (Engine.castle_red != null) {
						// The button set follows the castle level, so level must stay between 0
						// and 3 to index these tables.
						for (int i = 0; i < pos_play_play_giveUnit[Engine.castle_red.level].length; i++) {
							if (pointHitRect(touchX, touchY,
									pos_play_play_giveUnit[Engine.castle_red.level][i][0],
									pos_play_play_giveUnit[Engine.castle_red.level][i][1],
									pos_play_play_giveUnit[Engine.castle_red.level][i][2],
									pos_play_play_giveUnit[Engine.castle_red.level][i][3])) {
								bottonIndex = (byte) i;
							}
						}
						// 技能
						if (Engine.castle_red.skill != null) {
							for (int i = 0; i < pos_play_play_skill[Engine.castle_red.level].length; i++) {
								if (pointHitRect(touchX, touchY,
										pos_play_play_skill[Engine.castle_red.level][i][0],
										pos_play_play_skill[Engine.castle_red.level][i][1],
										pos_play_play_skill[Engine.castle_red.level][i][2],
										pos_play_play_skill[Engine.castle_red.level][i][3])) {
									bottonIndex = (byte) i;
								}
							}
						}
						// 城堡升级
						if (Engine.castle_red.canUpgrade) {
							if (Engine.castle_red.level < 3) {
								if (pointHitRect(touchX, touchY, 0, 408, 70, 70)) {
									bottonIndex = 0;
								}
							}
						}
					}
					// 资源
					if (Engine.resources != null) {
						for (int i = 0; i < Engine.resources.size(); i++) {
							Resource r = Engine.resources.elementAt(i);
							// Resource positions are map coordinates. Adding Map.setOffX turns
							// them into screen coordinates: with r.x = 300, w = 40 and setOffX =
							// -100, the box starts at x = 180. The box is centred on r.x and ends
							// at r.y at the bottom.
							if (pointHitRect(touchX, touchY, r.x - r.w / 2  + Map.setOffX, r.y - r.h, r.w, r.h)) {
								// A resource reacts to a tap only once, because touch is never set
								// back to false here.
								if (!r.touch) {
									r.touch = !r.touch;
									if (r.type == 0 || r.type == 1) {
										sound.startSoundPool(Sound.SOUND_GOLD);
									} else {
										sound.startSoundPool(Sound.SOUND_GOLD);
									}
								}
							}
						}
					}
					// Tested last, so an overlapping menu button wins over a unit or skill button
					// in bottonIndex.
					for (int i = 0; i < posPlay.length; i++) {
						if (pointHitRect(touchX, touchY, posPlay[i][0],
								posPlay[i][1], posPlay[i][2], posPlay[i][3])) {
							bottonIndex = (byte) i;
						}
					}
				}
				
				break;
				}
				break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			endx = touchX2 = event.getX()*SCREEN_WIDTH/GameActivity.actWidth;
			touchY2 = event.getY() * SCREEN_HEIGHT/GameActivity.actHeight;
			// len == 0 marks the first move of a drag, which is measured from the press. Later
			// moves add only the distance since the previous move.
			if(len == 0){
				posx = endx;
				len = endx - startx;
			}else{
				len += endx - posx;
				posx = endx;
			}
			switch (gameStatus) {
			case ST_PLAY:
				switch (Engine.gameStatus) {
				case Engine.GAME_PLAY:
						// While aiming a skill, the target preview follows the finger.
						if (Engine.isSkill) {
							switch (Engine.skillIndex) {
							
							case 0:
							case 1:
								System.out.println("<<<<<<<<<<移动技能  区域>>>>>>>>>>>");
								Engine.skillAreaX = touchX2;
								Engine.skillAreaY = touchY2;
								break;
							}
						}
					break;
				}
				break;
			}
			break;
	    case MotionEvent.ACTION_UP:
	    	endx = touchX3 = event.getX()*SCREEN_WIDTH/GameActivity.actWidth;
			touchY3 = event.getY() * SCREEN_HEIGHT/GameActivity.actHeight;
			if(len == 0){
				len = endx - startx;
			}else{
				len += endx - posx;
			}
			posx = 0;
			switch (gameStatus) {
			case ST_OPEN:
				// Taps during the first 20 frames are ignored, before the prompt appears. The tap
				// also sends GameActivity's handler message 1.
				if (gameIndex > 20) {
					setST(ST_MENU);
					sound.startSoundPool(Sound.SOUND_PBS);
					GameActivity.instance.handler.sendEmptyMessage(1);
				}
				break;
			case ST_MENU:
				for (int i = 0; i < posMenu.length; i++) {
					if (pointHitRect(touchX3, touchY3, posMenu[i][0],
							posMenu[i][1], posMenu[i][2], posMenu[i][3])) {
						if (bottonIndex == i) {
							index = i;
							// The action itself runs in drawMenu once this two-frame countdown
							// ends.
							waitTime[0] = 2;
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				break;
			case ST_ABOUT:
				if (pointHitRect(touchX3, touchY3, posAbout[0][0],
						posAbout[0][1], posAbout[0][2], posAbout[0][3])) {
					if (bottonIndex == 0) {
						waitTime[0] = 2;
						sound.startSoundPool(Sound.SOUND_PBS);
					}
				}
				break;
			case ST_TOP:
				if (pointHitRect(touchX3, touchY3, posTop[0][0],
						posTop[0][1], posTop[0][2], posTop[0][3])) {
					if (bottonIndex == 0) {
						waitTime[0] = 2;
						sound.startSoundPool(Sound.SOUND_PBS);
					}
				}
				break;
			case ST_HELP:
				for (int i = 0; i < posHelp.length; i++) {
					if (pointHitRect(touchX3, touchY3, posHelp[i][0],
							posHelp[i][1], posHelp[i][2], posHelp[i][3])) {
						if (bottonIndex == i) {
							switch (i) {
							case 0:
								waitTime[0] = 2;
								break;
							case 1:
								// Pages wrap: previous from page 0 goes to page 4, and next from
								// page 4 goes to page 0.
								if (--index < 0) {
									index = 4;
								}
								break;
							case 2:
								if (++index > 4) {
									index = 0;
								}
								break;
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				break;
			case ST_SELECT_RANK:
				for (int i = 0; i < posSelectRank.length; i++) {
					if (pointHitRect(touchX3, touchY3, posSelectRank[i][0],
							posSelectRank[i][1], posSelectRank[i][2],
							posSelectRank[i][3])) {
						if (bottonIndex == i) {
							if (i == 0) {
								// Two pages, 0 and 1, so both arrows just switch to the other
								// page.
								if (--index2 < 0) index2 = 1;
							} else if (i == 1) {
								if (++index2 > 1) index2 = 0;
							} else if (i == 2) {
								setST(ST_MENU);
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				
				for (int i = 0; i < 4; i++) {
					for (int j = 0; j < 3; j++) {
						if (index2 * 12 + j * 4 + i <= Engine.rankData.length - 1) {
							if (pointHitRect(touchX3, touchY3, 190 + i * 129, 140 + j * 92,
									89, 71)) {
								if (bottonIndex == index2 * 12 + j * 4 + i) {
									// Levels marked 2 are refused with the fail sound. Any other
									// level becomes Engine.rank and opens its intro.
									if (Engine.rankData[bottonIndex][0] != 2) {
										Engine.rank = bottonIndex;
										setST(ST_MODE_INTRO);
										sound.startSoundPool(Sound.SOUND_PBS);
									} else {
										sound.startSoundPool(Sound.SOUND_PBF);
									}
								}
							}
						}
					}
				}
				break;
			case ST_PLAY:
				switch (Engine.gameStatus) {
				case Engine.GAME_PLAY:
						if (Engine.isSkill) {
							switch (Engine.skillIndex) {
								case 0:
									if (pointHitRect(touchX3, touchY3, 370, 120, 50, 50)
											&& bottonIndex == 0) {
										Engine.waitTime_cancelSkill = 2;
									}
									else {
										Engine.isDrawSkillArea = false;
										Engine.isTouchSkill = false;
										// Skills are aimed at map coordinates: subtracting
										// Map.setOffX undoes the offset that was added when
										// testing resources. Toggling isSkill ends aiming mode.
										Engine.deelUseSkill(Engine.castle_red, touchX3 - Map.setOffX, touchY3);
										Engine.isSkill = !Engine.isSkill;
									}
									break;
								case 1:
									if (pointHitRect(touchX3, touchY3, 370, 120, 50, 50)
											&& bottonIndex == 0) {
										Engine.waitTime_cancelSkill = 2;
									}
									else {
										Engine.isDrawSkillArea = false;
										Engine.isTouchSkill = false;
										Engine.deelUseSkill2(Engine.castle_red, touchX3 - Map.setOffX, touchY3);
										Engine.isSkill = !Engine.isSkill;
									}
									break;
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
						else {//不处于使用技能状态下
							// 派出单位
							if (Engine.castle_red != null) {
								for (int i = 0; i < pos_play_play_giveUnit[Engine.castle_red.level].length; i++) {
									if (pointHitRect(touchX3, touchY3,
											pos_play_play_giveUnit[Engine.castle_red.level][i][0],
											pos_play_play_giveUnit[Engine.castle_red.level][i][1],
											pos_play_play_giveUnit[Engine.castle_red.level][i][2],
											pos_play_play_giveUnit[Engine.castle_red.level][i][3])) {
										if (bottonIndex == i) {
											// A unit is sent only if the player has enough gold
											// and energy, its cooldown is zero, and fewer than
											// Data.e_unitsMaxNum[i] player units of that type
											// (camp 0) are alive. The request is made by setting
											// the two-frame waitTime_giveUnit[i]. When the cap is
											// reached, no sound plays.
											if (Engine.gold >= Data.e_unitsPrice[i]
													&& Engine.energy >= Data.e_unitsPrice2[i]
													&& Engine.castle_red.curFreezeTimeUnit[i] == 0) {
												if (Engine.units != null) {
													byte num = 0;
													for (int j = Engine.units.size() - 1; j >= 0; j--) {
														Unit u = Engine.units.elementAt(j);
														if (u.camp == 0) {
															if (u.type == i) {
																num++;
															}
														}
													}
													if (num < Data.e_unitsMaxNum[i]) {
														Engine.waitTime_giveUnit[i] = 2;
														sound.startSoundPool(Sound.SOUND_PBS);
													}
												}
											} else {
												sound.startSoundPool(Sound.SOUND_PBF);
											}
										}
									}
								}
								// 技能
								if (Engine.castle_red.skill != null) {
									for (int i = 0; i < pos_play_play_skill[Engine.castle_red.level].length; i++) {
										if (pointHitRect(touchX3, touchY3,
												pos_play_play_skill[Engine.castle_red.level][i][0],
												pos_play_play_skill[Engine.castle_red.level][i][1],
												pos_play_play_skill[Engine.castle_red.level][i][2],
												pos_play_play_skill[Engine.castle_red.level][i][3])) {
											if (bottonIndex == i) {
												// Skills cost energy only and also need their
												// cooldown to be zero; the Engine picks up
												// waitTime_skill[i].
												if (Engine.energy >= Data.e_skillPrice[i]
														&& Engine.castle_red.curFreezeTimeSkill[i] == 0) {
													Engine.waitTime_skill[i] = 2;
													sound.startSoundPool(Sound.SOUND_PBS);
												} else {
													sound.startSoundPool(Sound.SOUND_PBF);
												}
											}
										}
									}
								}
								// 城堡升级
								if (Engine.castle_red.canUpgrade) {
									if (Engine.castle_red.level < 3) {
										if (pointHitRect(touchX3, touchY3, 0, 408, 70, 70)) {
											if (bottonIndex == 0) {
												// An upgrade needs both energy and gold; a level of
												// 3 or more hides the button entirely.
												if (Engine.energy >= Engine.castle_red.needEnergy
														&& Engine.gold >= Engine.castle_red.needGold) {
													Engine.waitTime_upgrade = 2;
													sound.startSoundPool(Sound.SOUND_PBS);
												} else {
													sound.startSoundPool(Sound.SOUND_PBF);
												}
											}
										}
									}
								}
							}

							// 菜单按钮
							for (int i = 0; i < posPlay.length; i++) {
								if (pointHitRect(touchX3, touchY3, posPlay[i][0],
										posPlay[i][1], posPlay[i][2], posPlay[i][3])) {
									if (bottonIndex == i) {
										if (bottonIndex == 0) {
											setST(ST_BACK);
										} else 
										if (bottonIndex == 1) {
											sound.music = !sound.music;
											if (sound.music) {
												sound.startPlayer(Engine.BGM);
											} else {
												sound.paused(Engine.BGM);
											}
										} else if (bottonIndex == 2) {
											sound.soundEffects = !sound.soundEffects;
										} else if (bottonIndex == 3) {
											setST(ST_PAUSE);
											sound.paused(Engine.BGM);
										} else if (bottonIndex == 4) {
											handler.sendEmptyMessage(1);
											setST(ST_PAUSE);
											System.out.println("点击???????????");
										}
										sound.startSoundPool(Sound.SOUND_PBS);
									}
								}
							}
						}
					break;
				}
				break;

			case ST_MODE_INTRO:
				// After 30 frames, matching the blinking prompt, a tap starts loading the level.
				if (gameIndex > 30) {
					setST(ST_LOAD);
					sound.startSoundPool(Sound.SOUND_PBS);
				}
				break;
			case ST_RANK_INTRO:
				if (gameIndex > 30) {
					if (Engine.mode == 0) {
						switch (Engine.rank) {
						case 1:
							if (rankIntroPage == 0) {
								// setST zeroes rankIntroPage, so the page must be set after the
								// call, or the intro would keep showing page 0.
								setST(ST_RANK_INTRO);
								rankIntroPage = 1;
							} else {
								setST(ST_PLAY);
								// Releases the cached bitmaps with ids 109 to 114 as play begins.
								// The same three-line release appears in each branch that leaves
								// the intro.
								for (int i = 109; i < 115; i++) {
									GameTools.removeBitmap(i);
								}
							}
							break;
						default:
							setST(ST_PLAY);
							for (int i = 109; i < 115; i++) {
								GameTools.removeBitmap(i);
							}
							break;
						}
					} else {
						setST(ST_PLAY);
						for (int i = 109; i < 115; i++) {
							GameTools.removeBitmap(i);
						}
					}
					sound.startSoundPool(Sound.SOUND_PBS);
				}
				break;
			case ST_PAUSE:
				// Any tap resumes play; setST already restarts the track, and the explicit call
				// repeats it.
				setST(ST_PLAY);
				sound.startSoundPool(Sound.SOUND_PBS);
				sound.startPlayer(Engine.BGM);
				break;
			case ST_PHONE:
				// Returns to the screen that was interrupted, with its counters reset by setST.
				setST(lastStatus);
				sound.startSoundPool(Sound.SOUND_PBS);
				sound.startPlayer(Engine.BGM);
				break;
			case ST_ASK_CONTINUE:
				for (int i = 0; i < posAskContinue.length; i++) {
					if (pointHitRect(touchX3, touchY3, posAskContinue[i][0],
							posAskContinue[i][1], posAskContinue[i][2],
							posAskContinue[i][3])) {
						if (bottonIndex == i) {
							// In both modes the left button reloads the level and the right one
							// unloads and returns to the menu through ST_SET_FREE. Mode 0 also
							// frees the bitmaps straight away.
							switch (Engine.mode) {
							case 0:
								if (bottonIndex == 0) {
									setST(ST_LOAD);
								} else if (bottonIndex == 1) {
									setST(ST_SET_FREE);
									setDataFree();
								}
								break;
							case 1:
								if (bottonIndex == 0) {
									setST(ST_LOAD);
								} else if (bottonIndex == 1) {
									setST(ST_SET_FREE);
								}
								break;
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				break;
			case ST_BACK:
				for (int i = 0; i < posAskContinue.length; i++) {
					if (pointHitRect(touchX3, touchY3, posAskContinue[i][0],
							posAskContinue[i][1], posAskContinue[i][2],
							posAskContinue[i][3])) {
						if (bottonIndex == i) {
							// Left gives up and unloads; right resumes play.
							if (bottonIndex == 0) {
								setST(ST_SET_FREE);
							} else if (bottonIndex == 1) {
								// 继续
								setST(ST_PLAY);
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				break;
			case ST_QUIT:
				for (int i = 0; i < posAskContinue.length; i++) {
					if (pointHitRect(touchX3, touchY3, posAskContinue[i][0],
							posAskContinue[i][1], posAskContinue[i][2],
							posAskContinue[i][3])) {
						if (bottonIndex == i) {
							if (bottonIndex == 0) {
								// Left sets isexit, and the render thread ends the process on its
								// next loop.
								isexit = true;
							} else if (bottonIndex == 1) {
								// 返回菜单
								setST(ST_MENU);
							}
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
				}
				break;
			case ST_SCORE:

				switch (Engine.mode) {
				case 0:
					// Saves once, on the first tap, while isSended is false. The flag is saved too
					// and is never cleared in this class.
					if (!isSended) {
						isSended = !isSended;
						saveRMS();
					}
					// The bottom-left box returns to the menu, and the bottom-right one moves to
					// the next level.
					if (pointHitRect(touchX3, touchY3, 11, 350, 232, 130)) {
						setST(ST_MENU);
						setDataFree();
						sound.startSoundPool(Sound.SOUND_PBS);
					} else if (pointHitRect(touchX3, touchY3, 611, 350, 232, 130)) {
						// The level is increased before the check, so finishing the last level
						// leaves Engine.rank one past the end and returns to the menu. With 24
						// levels, finishing level 23 sets it to 24.
						if (++Engine.rank > Engine.rankData.length - 1) {
							setST(ST_MENU);
							setDataFree();
							sound.startSoundPool(Sound.SOUND_PBS);
						} else {
							setST(ST_MODE_INTRO);
							sound.startSoundPool(Sound.SOUND_PBS);
						}
					}
					break;
				case 1:
					if (!isSended) {
						isSended = !isSended;
						saveRMS();
					}
					// These boxes are centred on the two mode-1 buttons drawn by drawScore, at
					// (227, 328) and (627, 328).
					if (pointHitRect(touchX3, touchY3, 147, 276, 160, 104)) {
						setST(ST_LOAD);
						sound.startSoundPool(Sound.SOUND_PBS);
					} else if (pointHitRect(touchX3, touchY3, 547, 276, 160, 104)) {
						setST(ST_SET_FREE);
						sound.startSoundPool(Sound.SOUND_PBS);
					}
					break;
				}

				break;
			}
			break;
		}
		return true;
	}
	
	/**
	 * threadrun must be true before start(), or the new thread's loop would end at once.
	 */
	public void startRenderThread() {
		threadrun = true;
		gamethread = new Thread(this, "render_Thread_one");
		gamethread.start();
	}
	
	// information display
	static boolean isInfo;
	/**
	 * Lines shown in the message bar. isInfo turns the bar on, and alwaysShow keeps it from timing
	 * out.
	 */
	static String strInfo[];
	static boolean alwaysShow;
	static byte infoTime;
	static int infoY;
	
	/**
	 * Resets the timer, so a new message gets the full 30 frames even if one is already showing.
	 */
	public static void setInfo(String str[], int dis_Y, boolean isAll) {
		infoTime = 0;
		strInfo = str;
		isInfo = true;
		infoY = dis_Y;
		alwaysShow = isAll;
	}
	
	/**
	 * The bar is (FONT_SIZE + 4) px per line and centred on infoY. With FONT_SIZE 20 and three
	 * lines, h is 72 and the bar starts at infoY - 36. Unless alwaysShow is set, it hides itself
	 * after 30 frames.
	 */
	public void drawInfo(int x, int y) {
		if (strInfo != null) {
			int len = strInfo.length;
			int h = (FONT_SIZE + 4) * len;
			drawBar(x, infoY + y - h / 2, SCREEN_WIDTH, h);
			for (int i = 0; i < len; i++) {
				GameTools.drawString(buffercanvas,gamepaint, strInfo[i], 0xffffff, 427 + x, y
						+ FONT_SIZE + infoY - h / 2 + (FONT_SIZE + 4) * i + 1, QY_TH);
			}
			if (!alwaysShow) {
				if (++infoTime >= 30) {
					isInfo = false;
				}
			}
		}
	}
	
	/**
	 * A filled rectangle with a white outline drawn on top.
	 */
	public void drawBar(int x, int y, int w, int h) {
		GameTools.fillRect(buffercanvas,gamepaint, 0, x, y, w, h);
		GameTools.drawRect(buffercanvas,gamepaint, 0xffffff, x, y, w, h);
	}
}

/*
 * Plays the game's audio. Looping MediaPlayer background tracks sit in player at the SOUND_M_*
 * indices. Short effects are loaded into a SoundPool and found through soundPoolMap by the other
 * SOUND_* constants. The two constant sets overlap in value but index different stores. The music
 * flag gates starting tracks and soundEffects gates effects, while pause and stop act regardless
 * of the flags. The constructor needs GameActivity.instance already set and a maxlen of at least
 * 3, since tracks 0 to 2 are created at once.
 */
package belsavia.super_frog;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
	
	//audio
	private Context context = null;	
	MediaPlayer[] player = null;
	
	SoundPool soundPool=null;
	/**
	 * Keys are SOUND_* effect ids and values are the sample ids that SoundPool.load returned; 12
	 * and 22 have no entry.
	 */
	HashMap<Integer, Integer> soundPoolMap; 
	
	/**
	 * music is checked only in startPlayer, so turning it off does not halt a track already
	 * playing.
	 */
	boolean music = true;
	boolean soundEffects =true;
	
	//设置音量
	AudioManager am;
	float maxVol ;  
    float currentVol ;  
  		    
    int loadId;
    
	
	//声音管理
	
	public static final int SOUND_M_MENU 		= 0;
	public static final int SOUND_M_AM 		= 1;
	public static final int SOUND_M_BOSS  		= 2;
	
	/**
	 * Effect ids are map keys, not array indices, so the gaps at 12 and 22 cost nothing.
	 */
	public static final int SOUND_ATT_BB 			= 0;
	public static final int SOUND_ATT_BQ 			= 1;
	public static final int SOUND_ATT_FS 			= 2;
	public static final int SOUND_ATT_HERO 		= 3;
	public static final int SOUND_ATT_BOSS 		= 4;
	public static final int SOUND_ATT_MS 			= 5;
	public static final int SOUND_ATT_QS 			= 6;
	public static final int SOUND_CASTLEFIRE 		= 7;
	public static final int SOUND_DEAD 			= 8;
	public static final int SOUND_DEAD_CASTLE 		= 9;
	public static final int SOUND_DEAD_HERO 		= 10;	
	public static final int SOUND_DEAD_BOSS 		= 11;
	public static final int SOUND_FAIL 			= 13;
	public static final int SOUND_FDBOOM 			= 14;
	
	public static final int SOUND_GOLD 			= 15;
	public static final int SOUND_JSZN 			= 16;
	public static final int SOUND_JSZN2 			= 17;
	public static final int SOUND_OPENAM 			= 18;
	public static final int SOUND_OPENPM 			= 19;
	public static final int SOUND_PBF 				= 20;
	public static final int SOUND_PBS 				= 21;
	
	public static final int SOUND_SKILL_BOSS 		= 23;
	public static final int SOUND_SLDBOOM 			= 24;
	public static final int SOUND_SUCCESS 			= 25;
	public static final int SOUND_SYSTIP 			= 26;
	public static final int SOUND_WIN 				= 27;
	public static final int SOUND_ZSGH 			= 28;
	public static final int SOUND_ZSPX 			= 29;
	public static final int SOUND_ZSPY 			= 30;	
	public static final int SOUND_OPENING 		= 31;
	
	
	/*
	 * maxlen : MediaPlayer 数组大小;
	 * maxlen2: SoundPool 最大同时播放数;
	 * */

	public Sound(Context context,int maxlen,int maxlen2){
		this.context = context;
		//上下文，声音音量管理器
	    am = (AudioManager)GameActivity.instance.getSystemService(Context.AUDIO_SERVICE);  	        	            
         
        maxVol = am.getStreamMaxVolume (AudioManager.STREAM_MUSIC);  
        currentVol = am.getStreamVolume (AudioManager.STREAM_MUSIC); 
        	
		//管理播放器
		player = new MediaPlayer[maxlen];		
		createPlayer(SOUND_M_MENU, R.raw.bgm_menu);
		createPlayer(SOUND_M_AM, R.raw.bgm_am);
		createPlayer(SOUND_M_BOSS, R.raw.bgm_boss);
				
		// maxlen2 caps how many effects can sound at once; once the cap is reached, SoundPool
		// stops the lowest-priority stream to make room.
		soundPool = new SoundPool(maxlen2,AudioManager.STREAM_MUSIC,100);
		
		soundPoolMap = new HashMap<Integer, Integer>();
		// load works asynchronously: it returns the sample id at once, and playing a sample before
		// it has finished loading yields stream id 0.
		soundPoolMap.put(SOUND_ATT_BB, soundPool.load(context, R.raw.att_bb, 1));
		soundPoolMap.put(SOUND_ATT_BQ,  soundPool.load(context, R.raw.att_bq, 1));
		soundPoolMap.put(SOUND_ATT_FS,  soundPool.load(context, R.raw.att_fs, 1));
		soundPoolMap.put(SOUND_ATT_HERO,  soundPool.load(context, R.raw.att_hero, 1));		
		soundPoolMap.put(SOUND_ATT_BOSS,  soundPool.load(context, R.raw.att_long, 1));
		soundPoolMap.put(SOUND_ATT_MS,  soundPool.load(context, R.raw.att_ms, 1));
		soundPoolMap.put(SOUND_ATT_QS,  soundPool.load(context, R.raw.att_qs, 1));
		soundPoolMap.put(SOUND_CASTLEFIRE,  soundPool.load(context, R.raw.castlefire, 1));
		soundPoolMap.put(SOUND_DEAD,  soundPool.load(context, R.raw.dead, 1));
		soundPoolMap.put(SOUND_DEAD_CASTLE,  soundPool.load(context, R.raw.dead_castle, 1));
		soundPoolMap.put(SOUND_DEAD_HERO,  soundPool.load(context, R.raw.dead_hero, 1));
		soundPoolMap.put(SOUND_DEAD_BOSS,  soundPool.load(context, R.raw.dead_long, 1));
		soundPoolMap.put(SOUND_FAIL,  soundPool.load(context, R.raw.fail, 1));
		soundPoolMap.put(SOUND_FDBOOM,  soundPool.load(context, R.raw.fdboom, 1));
		soundPoolMap.put(SOUND_GOLD,  soundPool.load(context, R.raw.gold, 1));
		soundPoolMap.put(SOUND_JSZN,  soundPool.load(context, R.raw.jszn, 1));
		soundPoolMap.put(SOUND_JSZN2,  soundPool.load(context, R.raw.jszn2, 1));
		soundPoolMap.put(SOUND_OPENAM,  soundPool.load(context, R.raw.openam, 1));
		soundPoolMap.put(SOUND_OPENPM,  soundPool.load(context, R.raw.openpm, 1));
		soundPoolMap.put(SOUND_PBF,  soundPool.load(context, R.raw.pressbuttonfail, 1));
		soundPoolMap.put(SOUND_PBS,  soundPool.load(context, R.raw.pressbuttonsuc, 1));
		
		soundPoolMap.put(SOUND_SKILL_BOSS,  soundPool.load(context, R.raw.skill_boss, 1));
		soundPoolMap.put(SOUND_SLDBOOM,  soundPool.load(context, R.raw.sldboom, 1));
		soundPoolMap.put(SOUND_SUCCESS,  soundPool.load(context, R.raw.success, 1));
		soundPoolMap.put(SOUND_SYSTIP,  soundPool.load(context, R.raw.systip, 1));
		soundPoolMap.put(SOUND_WIN,  soundPool.load(context, R.raw.win, 1));
		soundPoolMap.put(SOUND_ZSGH,  soundPool.load(context, R.raw.zsgh, 1));
		soundPoolMap.put(SOUND_ZSPX,  soundPool.load(context, R.raw.zspx, 1));
		soundPoolMap.put(SOUND_ZSPY,  soundPool.load(context, R.raw.zspy, 1));	
		soundPoolMap.put(SOUND_OPENING,  soundPool.load(context, R.raw.opening_sound, 1));
	}
	
	/**
	 * MediaPlayer.create returns a prepared player, so startPlayer can start it directly; a slot
	 * that is already filled is left untouched.
	 */
	public void createPlayer(int id,int name){		
		if(player[id]== null){
			player[id] = MediaPlayer.create(context,name);
			player[id].setLooping(true);
		}
	}
		
	public void startPlayer(int id){		
		
		if(music&& player[id]!= null && !player[id].isPlaying()){			
			player[id].start();			
		}
	}	
	
	/**
	 * id must be a key put in the constructor, because get returns null for any other id and
	 * unboxing that null to int throws NullPointerException.
	 */
	public void startSoundPool(int id){	
		
		if(soundEffects){
			// The volume is read again on every call, so a change to the music stream applies to
			// the next effect.
			currentVol  = am.getStreamVolume (AudioManager.STREAM_MUSIC);  
			System.out.println("currentVol : "+currentVol);
			System.out.println("loadId : "+loadId);			
			if(loadId!=0){
				System.out.println("load finish......");
			}else{
				System.out.println("load default......");
			}
			if(soundPool!=null){
				System.out.println("soundPool!=null");
			}
						
			// The arguments are left and right volume, priority 1, loop 0 (play once) and rate 1
			// (normal speed); the result is a stream id, or 0 on failure.
			int ID=soundPool.play(soundPoolMap.get(id),currentVol, currentVol, 1, 0, 1); 
			if(ID!=0){
				System.out.println("finish......");
			}else{
				System.out.println("default......");
			}
			
		}
	}
	
	/**
	 * Only a playing track is paused; startPlayer later resumes it from the same point instead of
	 * restarting it.
	 */
	public  void paused(int id){
		if(player[id]!=null&&player[id].isPlaying()){
			player[id].pause();
		}
	}
	
	/**
	 * A paused track is not playing, so stop leaves it paused.
	 */
	public  void stop(int id){
		if(player[id]!=null&&player[id].isPlaying()){
			player[id].stop();
			// A stopped player must be prepared again before startPlayer can start it.
			try {
				player[id].prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}						
}

package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class MyRank extends GScreen
{
	

	public static MyRank me;
	public static TextureAtlas mapObjectsAtlas; //游戏中所有物件图集
	public static GParticleSprite chidaojv;
	public static GParticleSprite big;
	public static GParticleSprite bigS;
	public static GParticleSprite shield;
	public static GParticleSprite shieldClear;
	public static GParticleSprite shieldS;
	public static GParticleSprite rush;
	public static GParticleSprite rushS;
	public static GParticleSprite space;
	private static GParticleSystem particle_bigx15;
	private static GParticleSystem particle_bigx2;
	private static GParticleSystem particle_bigS;
	private static GParticleSystem particle_magnet;
	private static GParticleSprite magnet;
	private static GParticleSystem particle_magnetS;
	private static GParticleSprite magnetS;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldx15;
	private static GParticleSystem particle_shieldx2;
	private static GParticleSystem particle_shieldS;
	private static GParticleSystem particle_space;
	private static MyMapBackground mapbg;
	private static GParticleSystem particle_roleBigx15;
	private static GParticleSystem particle_roleBigx2;
	private static GParticleSystem particle_roleBigS;
	public static GParticleSystem particle_eatItem;
	public static GParticleSystem particle_coinDisappear;
	public static GParticleSprite eatItem;
	public static int tempBgIndex;
	
	public static GParticleSystem bossbeijizhong;
	private static boolean isEatBossKillPlaySound;
	
	
	//坐标偏移值

	public static final float FOUCE_Y = 0;
	//单位分数
	public static final byte METER = 50;
	//涂层,角色,怪物,透明阻挡精灵
	public static GGroupEx group_UI;
	public static GEffectGroup group_particle1_stop;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_move;
	//地图
	public static MyMap rankMap;
	//主角
	public static MyRoleSprite role;
	//总分数
	public static int score = 0;
	public static int power = 0;
	//总距离
	public static int distance = 0;
	//是否是暂停状态
	public static boolean isPause = false;
	public static boolean go = true;
	//打Boss的时候,boss是否被打死了
	public static boolean isBossBeKill = false;

	public static boolean slow = false;
	private static float SPACESPEED = 10;
	public static boolean glideOneTime = true;
	//图集类型
	public static boolean changObjectType = false;
	//是否马上要出现宝箱。
	public static boolean appearBaoXiang = false;
	//吃磁铁时间
	public static float itemTime_magnet =0;
	private static boolean isRushEatMagnet = false;
	//吃大宝箱时间
	public static float itemTime_big = 0;
	private static boolean isRushEatBig = false;
	//点金石时间
	public static float itemTime_changeGold = 0;
	private static boolean isRushEatChangeGold = false;
	//是否有盾牌
	public static boolean item_isShield = false;
	//吃到加速时间
	public static float itemTime_rush = 0;
	
	public static boolean isDeathFlyTime = false;
	public static float itemTime_escalator = 0;
	//是否吃到点金石，使金币频繁出现
	private static boolean goldFrequently = false;
	//记录加速状态怪物击杀增量
	public static boolean enemyKillIncrement = false;
	//正在增长的积分
	public static int showScoreNum = 0;
	//是否是主动开始加速
	public static boolean isWishRush = false;
	//飞行结束。
	public static boolean isRankOver = false;
	//宝箱获得数量
	public static int baoXiangNum = 0 ;
	//音效开始时间
	public static float soundFirstTime;
	public static boolean isRankJustOpen = false;
	//**************控制游戏进程，状态************
	//状态属性
	public static final int ST_CG = 0;
	public static final int ST_RUN = 1;
	public static final int ST_OVER = 2;
	public static final int ST_PAUSE = 3;
	public static final int ST_WAIT = 4;
	public static final int ST_USEITEM = 6;
	public static final int CHECKRANGE = 400;
	private static float tempTaskNum;
	public static int taskNum;
	public static MyData.Task task;
	public static int starCatcherNum;
	public static int propsTalentNum;//道具天赋次数累计
	public static int rankStatus; //状态机状态
	public float glideTime; 
	public static final float SPRINGTIME = 0.86F; 
	public static final float SPRINGTIME1 = 0.54F; 
	public static final int SPRING_X1 = 200; 
	public static final int SPRING_X = 268; 
	public static final float FOUCE_X = 220; 
	static final float RUSHSPEED = 14.0F;
	private static GParticleSystem Ultramanguangxian;
	public static GParticleSystem Ultramanchidaojv;
	public static GParticleSystem Ultramandianqiu;
	public static GParticleSystem rankOverHole;
	public static GParticleSystem particle_tread;
	private static GParticleSystem particle_rushx15;
	private static GParticleSystem particle_rushx2;
	private static GParticleSystem particle_rushS;
	private static GParticleSystem particle_rush;
	public static GParticleSystem particle1;

	public static GParticleSystem paopao;

	public static GGroupEx itemTitle;
	public static MyImage itemTitleBase;
	public static MyImage itemIcon;
	public static Label itemLabel;
	public static MyNumber socreNumber;
	//当前运动速度
	public static float curScorllSpeed;
	//真实飞行总路程
	public static float runOverX;
	//运行路程
	public static MyNumber distanceNumber;
	public static boolean isSpring;
	public static boolean isMoveScreen;
	public static boolean isChangRanking;

	public static MyPetSprite boss;
	public static GParticleSprite bossBeiJiZhong;
	public static GParticleSystem bossItem;
	private static GParticleSprite bossKillRay;
	private static int bossSetColorIndex;
	public static GParticleSystem bossfangjineng;
	public static GParticleSystem bossskill011;
	public static GParticleSystem bossskill022;
	public static GParticleSystem bossskill033;
	public static GParticleSystem bossskill044;
	public static GParticleSystem bossskill055;
	public static GParticleSystem bossskill066;
	public static GParticleSystem bossskill077;
	public static GParticleSystem bossskill088;
	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;
	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;
	public static GParticleSystem get1000;
	public static int glidePressedIndex;
	public static float invincibleTime;
	public static GParticleSprite jianTouSprite;
	//历史路程
	public static int lastJourney;
	public static int mapType;
	public static GParticleSystem particle_jump2;
	public static GParticleSystem particle_misslieLine;
	public static GParticleSystem particle_moveFog;
	private static GEffectGroup particlesGroup;
	public static MyPetSprite pet;
	static int pressButtonIndex;
	public static int questFinishNum;
	private static int roleIdPlay;
	private static int shakeTime;
	private static int shakeWave;
	public static int squatPressedIndex;
	public static MyNumber taskNumber;
	private static float tempRankScorllSpeed;
	private static float tempRushDistace;
	public static GParticleSystem ui_BaoXiang;

	private GParticleSprite JieSuanVS;
	private String[] MAPNAME;
	private GParticleSystem UI_mubiaofenshu;
	private GParticleSystem UI_zhuahuobaoxiang;
	private Actor actorBg;
	private MyPetSprite baoXiang;
	private MyImage baoxiang1;
	private MyImage baoxiang2;
	private MyImage baoxiang3;
	private TextureAtlas battleField;
	private GParticleSystem beidongjineng;
	private MyImage bossHpBar;
	private MyImage bossHpBase;
	int[] bossId;
	private GParticleSystem bossdeath;
	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;
	private GParticleSystem boxopen_s;
	private MyImgButton button_jump;
	private MyImgButton button_squat;
	private MyImage bxiImage;
	private GParticleSystem chaozhilibao2;
	private GParticleSystem chongcianniu;
	private int curJourney;
	private MyImage dianji;
	private MyNumber distanceLast;
	private MyImage distancePar;
	private MyImage failpar;
	private float failparLength;
	private MyImage fastGoSkyBase;
	private GGroupEx group_cg;
	private GGroupEx group_fail;
	private GGroupEx group_success;
	private GParticleSystem guankashengli;
	private GParticleSystem guankashengli2;
	private GParticleSprite handImage;
	private MyNumber historyMaxDistace;
	private int index;
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	private boolean isAddTeach6;
	private boolean isFailLibao;
	private boolean isLoadData;
	private boolean isPkWin;
	private boolean isReStartLibao;
	private boolean isRelayUse;
	private byte isRoleSkillBegin;
	private boolean isRushLibao;
	private MyImage judge;
	private GParticleSprite kefuSprite;
	private GParticleSystem liBao_GouMaiFuHuo;
	private GParticleSprite libaop;
	private GParticleSprite lijigoumai;
	private TextureAtlas lotteryAtlas;
	private BitmapFont lotteryFont;
	private GGroupEx mengbanEx;
	private int money;
	private GParticleSystem mountFire1;
	private GParticleSystem mountFire2;
	private MyNumber numberPer;
	private int opLenght;
	private int opScore;
	private MyPoolSprite openSprit;
	private MyImage openSpritBar;
	private float openSpritBarLenght;
	private GParticleSystem particle_bombstar;
	private GParticleSystem particle_dianshiCJ;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_roleSpace;
	private GParticleSystem particle_shieldClear;
	private GParticleSystem particle_space1;
	private GParticleSystem particle_speed;
	private Group pauseGroup;
	private TextureAtlas petRole;
	private GParticleSystem pk_JieSuan;
	private GParticleSystem pk_quanL;
	private TextureAtlas plotBattlefieldAtlas;
	private Group plotBattlefieldGroup;
	private MyImage powerBar;
	private MyPoolSprite relayOver;
	private Actor relayOverActor;
	private MyImage relayOverBar;
	private float relayOverBarLenght;
	private MyImage roleHead;
	private MyImage roleSkillBase;
	private MyImage roleSkillBase1;
	private MyPoolSprite rushOver;
	private Actor rushOverActor;
	private MyImage rushOverBar;
	private float rushOverBarLenght;
	private GParticleSprite space1;
	private MyNumber spaceBigTimeNum;
	private MyNumber spaceClearTimeNum;
	private GParticleSprite speed;
	int[] starNums;
	private TextureAtlas teachAtlas;
	private int tempChangBgLeght;
	private int tempLenght;
	private boolean tempMountIsTake;
	private boolean tempPetIsTake;
	private int tempRoleRalyId;
	private int tempWishMountId;
	private int tempWishMountLev;
	private int tempWishPetId;
	private int tempWishRoleId;
	private int tempWishRoleLev;
	private int topScore;
	private MyNumber topScoreNum;
	MyImage touch;
	private GParticleSystem ui_FuHuoAnNiu;
	private GParticleSystem ui_JianTou;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_libao2;
	private GParticleSystem ui_missiontext;
	private GParticleSystem ui_score;
	private GParticleSystem zhuaHuoBaoXiang;


	@Override
	public void pause() {
		// Pausing happens only while running, and not while loading is paused or the tutorial is
		// active. Otherwise the status and the pause UI stay as they are.
		if (rankStatus == MyRank.ST_RUN && !MyLoading.isPause && !MyMainMenu.isTeach) {
			isPause = true;
			MyRank.setPause(isPause);
			if (isPause) {
				setRankStatus(MyRank.ST_PAUSE);// 设置暂停状态
			}
			initPause();
			super.pause();
		}
	}
	/***********初始化游戏中数据***************/
	private void initRank()
	{
		mapIndex = 0;
		spaceIndex = 0;

		clearItem();
		reBirth = 0;
		hasDeadSound = true;
		curJourney = 0;
		lastJourney = 0;//历史路程

		glideOneTime = true;
		mapType = 0;
		
		distance = 0;
		runOverX = 0;

		if (socreNumber != null)
		{
			socreNumber.remove();
			socreNumber = null;
		}
		if (distanceNumber != null)
		{
			distanceNumber.remove();
			distanceNumber = null;
		}
		power = 0;
		score = 0;
		isMoveScreen = false;
		// Status is set to running before the groups exist. Nothing may read the groups until the
		// lines below have run.
		rankStatus = MyRank.ST_RUN;// 设置运行状态

		group_UI = new GGroupEx();
		group_move = new GEffectGroup();
		group_particle1_Role = new GEffectGroup();
		group_particle1_stop = new GEffectGroup();
		// The order of addition decides drawing order in the ui layer: stopped particles, then
		// role particles, then moving objects, with group_UI drawn on top.
		GStage.addToLayer(GLayer.ui, group_particle1_stop);
		GStage.addToLayer(GLayer.ui, group_particle1_Role);
		GStage.addToLayer(GLayer.ui, group_move);
	
		GStage.addToLayer(GLayer.ui, group_UI);
		//进入游戏就播放跑步背景音乐。
		
		GSound.initMusic("r_bgm_0"+GTools.getRandom(1, 3)+".ogg");
		// The music is started and then paused right away when music is off. This keeps it loaded,
		// so turning music back on can resume it.
		GSound.playMusic();  
		if(!MyData.gameData.isMusic())
		{
			GSound.pauseMusic();
		}
		
		// The image and sprite pools are emptied at the end of setup, so nothing pooled from an
		// earlier run is reused.
		MyPoolImage.freePool();
		MyPoolSprite.freePool();
	}

	//初始化地图名
	private final String[] MAPSPACE = {"EmptyMap_16","EmptyMap_17","EmptyMap_18","EmptyMap_19"};
	private int spaceIndex = 0;
	private int runMapJurney = 0;
	private boolean canEnterOtherMap = false;//记录通过当前图是否能进入下一图
	private boolean canChangeMap = false;//默认为不可变图
	boolean isAddYes1 = false;
	boolean isAddYes2 = false;
	private int indexChange = 0;
	public boolean flyEnd = false;
	private int mapIndex = 0;
	private float alpha = 0.5F;

	// 跳跃按钮
	private InputListener l1 = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Jump is refused during a rush, after the flight ends, or during death flight.
			// Returning false also means touchUp is not delivered for that touch.
			if (itemTime_rush > 0 || flyEnd || isDeathFlyTime) {
				return false;
			}
			role.toJump();
			// Quest type 14 counts jump presses, and only presses that were accepted.
			if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 14) {
				questFinishNum++;
			}
			if (MyData.gameData.isCanGilde()) {
				glidePressedIndex++;
				// A glide window of 2 seconds opens only on the first accepted press. touchUp
				// clears glideOneTime, so later presses cannot open it again.
				if (glideTime == 0 && glideOneTime) {
					glideTime = 2.0F;
				}
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			if (MyData.gameData.isCanGilde()) {
				glidePressedIndex = 0;
				glideOneTime = false;
			}
			// Leaving a glide by releasing the button clears canNotDown for the role.
			if (role.getName().equals("glide")) {
				canNotDown = false;
			}
		}
	};
	// 下蹲按钮
	private InputListener l2 = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// While go is false the squat touch is refused, so squatPressedIndex stays 0.
			if (!go) {
				return false;
			}
			squatPressedIndex = 1;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			squatPressedIndex = 0;
		}
	};
	// 跳跃按钮按下效果
	private InputListener l3 = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			button_jump.setScale(0.99F);
			button_jump.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			// The operation setting picks which region the jump button shows. The same region is
			// set on press and on release, so only the scale and tint show the press.
			if (MyData.gameData.isOperation()) {
				button_jump.setTextureRegion(mapObjectsAtlas.findRegion("054"));
			} else {
				button_jump.setTextureRegion(mapObjectsAtlas.findRegion("055"));
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			button_jump.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			button_jump.setScale(1.0F);
			if (MyData.gameData.isOperation()) {
				button_jump.setTextureRegion(mapObjectsAtlas.findRegion("054"));
			} else {
				button_jump.setTextureRegion(mapObjectsAtlas.findRegion("055"));
			}
		}
	};
	// 下蹲按钮按下效果
	private InputListener l4 = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			button_squat.setScale(0.99F);
			button_squat.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			// Same as the jump button: the region follows the operation setting, and the press is
			// shown by scale and tint.
			if (MyData.gameData.isOperation()) {
				button_squat.setTextureRegion(mapObjectsAtlas.findRegion("056"));
			} else {
				button_squat.setTextureRegion(mapObjectsAtlas.findRegion("057"));
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			button_squat.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			button_squat.setScale(1.0F);
			if (MyData.gameData.isOperation()) {
				button_squat.setTextureRegion(mapObjectsAtlas.findRegion("056"));
			} else {
				button_squat.setTextureRegion(mapObjectsAtlas.findRegion("057"));
			}
		}
	};
	private String roleName = null;
	GParticleSprite fireParticle = null;
	public boolean canNotDown = true;
	boolean is = true;
	private boolean hasDeadSound = true;
	private float spaceBigTime = 40.0F;
	private float spaceClearTime = 30.0F;
	private int DEATHFLY = 2;
	private int roleRelay = 0;
	private int deathFly = 0;
	private boolean isChangeGold = false;
	private int DoubleGold = 1;
	private boolean isChangePet = false;
	private boolean isChangeMount = false;
	private boolean isChangeRole = false;
	private int rushDistance = 0;
	private float delta = 0.0F;
	private int reBirth = 0;
	private boolean isShowLiBao = true;
	private int intervalNumber = 1;
	private int stopLiBaoNumber = 0;
	private int starNum = 0;
	private boolean isRoleMax = false;
	MyData.Lottery randomLottery = null;
	MyData.Lottery firstLottery = null;
	MyData.Lottery secondLottery = null;
	MyData.Lottery thirdLottery = null;
	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<>();

	// 地图的更换
	private void initMap(){
		changeMap(MAPNAME);
	}
	private void changeMap(String[] mapNameParam){
		//在进入地图前，记录上一个地图所走过的路程
		lastJourney += distance;
		//处于外太空关卡时
		String[] mapName = mapNameParam;
		// This compares references, not contents. Only the MAPSPACE field or MAPNAME itself takes
		// these branches. An equal copy of either array falls through with mapName left unchanged.
		if(mapNameParam == MAPSPACE){
			mapType = 1;
			mapName = new String[]{
					MAPSPACE[GTools.getRandom(0,MAPSPACE.length - 1)]
			};
			spaceIndex++;
		}else if(mapNameParam == MAPNAME){
			//正常跑步关卡
			if(MyMainMenu.modelType == 2) {//闯关模式下重置随机背景
				if(MyMainMenu.isTeach){
					mapName = new String[]{"teachMap","teachMap2"};
				}else {
					mapType = 0;
					if(isMoveScreen){
						// 先重置，再随机
						runMapJurney += 300 - (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 300;   //补齐到300的整数倍
						// Each 300 units of adjusted journey is one step through MAPNAME. The 900
						// from the example gives index 3. spaceIndex * 11000 / 50 removes 220 per
						// space stage already entered.
						int runOverMap = (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) / 300;
						mapIndex = runOverMap;
						mapName = new String[5];
						// Five consecutive names are taken from mapIndex. Past the end of MAPNAME
						// the window is clamped to the last five, and only then is it shuffled, so
						// repeat runs at the end still vary in order.
						if(mapIndex > MAPNAME.length - mapName.length){
							mapIndex = MAPNAME.length - mapName.length;
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
							// Arrays.asList is a view backed by mapName, so shuffling the list
							// reorders the array that is passed on to rankMap.init.
							List<String> list = Arrays.asList(mapName);//将数组转换为列表
							Collections.shuffle(list);//打乱列表
						}else {
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
						}
					}else {
						mapName = new String[]{
								MAPNAME[0],MAPNAME[1],MAPNAME[2],MAPNAME[3],MAPNAME[4]
						};
						//加速时 增加地图数量
						if(isWishRush){
							// During a wished rush, three or more 300-unit blocks of rushDistance
							// replace the default five maps with rushDistance / 300 + 1 maps
							// counted from index 0. For example, 1000 gives 4 maps. MAPNAME must
							// hold at least that many names or the copy goes out of bounds.
							if(rushDistance / 300 >= 3){
								int refreshMap = rushDistance / 300 + 1;
								mapName = new String[refreshMap];
								for(int i = 0; i < mapName.length;i ++){

										mapName[i] = MAPNAME[i];

								}
							}
						}

					}
				}

			}else {  //剧情模式下使用指定关卡的地图
				mapName = MyData.taskData.get(MyMainMenu.rankId).getMap();
			}


		}
		// 地图还原
		GStage.removeActor(GLayer.map, rankMap);
		rankMap.clear();
		rankMap.remove();
		// The moving and particle groups go back to the origin together with the new map, so their
		// offsets match map coordinates that start from zero.
		group_move.setPosition(0,0);
		group_particle1_Role .setPosition(0,0);
		group_particle1_stop.setPosition(0,0);
		rankMap.init(mapName);
		rankMap.addAction(Actions.repeat(-1,rankMap.updata()));
		// 再加入地图舞台
		GStage.addToLayer(GLayer.map, rankMap);
		// runOverX and isMoveScreen are reset for every map change. The next MAPNAME change then
		// takes the fixed five-map branch unless isMoveScreen is set again.
		runOverX = 0;
		isMoveScreen = false;
	}

	private void initSpaceMap(){
		changeMap(MAPSPACE);
		// The current background id is saved before changeBG(6) switches to the space background,
		// so the previous one can be restored afterwards.
		tempBgIndex = mapbg.getId();
		changeBG(6);
	}
	/***********初始化一局游戏数据***************/
	private void initData()
	{
		isLoadData = true;
		me = MyRank.this;
		initParticleSystem();
		

		// 为地图名添加随机后缀
		if(MyMainMenu.modelType == 2){
			if(!MyMainMenu.isTeach) {
				for (int i = 0; i < MAPNAME.length; i++) {
					// The suffix is appended to the stored MAPNAME entries in place. Each call to
					// initData adds another "_n" to every name, so this relies on MAPNAME being
					// set up fresh for each run.
					MAPNAME[i] = MAPNAME[i] + "_" + GTools.getRandom(0, 2);
				}
			}
		}else {
			// Only story mode takes its scroll speed from the task data. Challenge mode leaves
			// curScorllSpeed as it already is.
			curScorllSpeed =MyData.taskData.get(MyMainMenu.rankId).getSpeed() ;
		}

		if(MyMainMenu.isTeach){
			teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
		}
		MyMainMenu.isGo = false;
	}

	/**
	 * 初始化游戏界面UI
	 */
	private void initUI() {
		itemTitle= new GGroupEx();
		group_UI.addActor(itemTitle);

		Actor ui_ClickBall_jump=new Actor();
		Actor ui_ClickBall_squat=new Actor();
		// isOperation swaps the two invisible tap halves of the 848-wide screen. Each half is 424
		// wide, taking everything from y 70 to y 480. When it is true, jump is the right half and
		// squat is the left half.
		if(MyData.gameData.isOperation()){
			ui_ClickBall_jump.setBounds(424, 70, 424, 410);
			ui_ClickBall_squat.setBounds(0, 70, 424, 410);
		}
		else{
			ui_ClickBall_jump.setBounds(0, 70, 424, 410);
			ui_ClickBall_squat.setBounds(424, 70, 424, 410);
		}
		ui_ClickBall_jump.addListener(l1);
		ui_ClickBall_squat.addListener(l2);
		if(MyData.gameData.isShowButton()){
			// With isOperation false, the images are built at one side and then moved to the other
			// with setPosition. Jump ends at x 30 and squat at x 705, which matches the left and
			// right tap halves set above.
			if(!MyData.gameData.isOperation()){
				button_jump=new MyImgButton(mapObjectsAtlas.findRegion("055"),mapObjectsAtlas.findRegion("055"), 705,370, "button_jump",0,false);
				button_squat=new MyImgButton(mapObjectsAtlas.findRegion("057"),mapObjectsAtlas.findRegion("057"),  30,370,"button_squat",0,false);
				button_jump.setPosition(30,370);
				button_squat.setPosition(705,370);
			}
			else{
				button_jump=new MyImgButton(mapObjectsAtlas.findRegion("054"),mapObjectsAtlas.findRegion("054"), 705,370,"button_jump",0,false);
				button_squat=new MyImgButton(mapObjectsAtlas.findRegion("056"),mapObjectsAtlas.findRegion("056"),  30,370,"button_squat",0,false);
			}
			// l3 and l4 go on the tap areas, not on the images. The visible buttons react to taps
			// anywhere in their half of the screen, not only on the drawn image.
			ui_ClickBall_jump.addListener(l3);
			ui_ClickBall_squat.addListener(l4);
			group_UI.addActor(button_jump);			//按钮
			group_UI.addActor(button_squat);
		}
		
		// Both tap areas are added after the buttons, so they are drawn above them and hit first.
		// Any actor added later in the same region of y 70 to 480 sits above them.
		group_UI.addActor(ui_ClickBall_squat);				//点击层
		group_UI.addActor(ui_ClickBall_jump);
		//暂停按钮
		MyImgButton button_pasue=new MyImgButton(mapObjectsAtlas.findRegion("059"),mapObjectsAtlas.findRegion("059"), 787,0,"pause",0);
		if (!MyMainMenu.isTeach&& !MyMainMenu.isPkMode) {
			group_UI.addActor(button_pasue);
		}
		if (MyMainMenu.isPkMode) {
			MyImage pkmodeBase = new MyImage(mapObjectsAtlas.findRegion("130"), 757, 0, 0);
			MyImage pkheadMap = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"+MyMainMenu.opponentHeadId), 768, 15, 0);
			Label opName = new Label(MyMainMenu.opponentName,
					new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
							255f, 255f, 255f, 1f)));
			opName.setPosition(848 - opName.getWidth()-88, 5);
			group_UI.addActor(pkmodeBase);
			group_UI.addActor(pkheadMap);
			group_UI.addActor(opName);
		}
		
		if (MyMainMenu.modelType == 1) {
			// 分数框
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("093"), 8, 2, 0);
			ui_missiontext.create(255, 33, group_particle1_stop);
			// The goal score is the task score plus 12 for each length unit over 10. For example,
			// score 500 and length 15 give 500 + 5 * 12 = 560. A length under 10 lowers the goal.
			MyNumber target = new MyNumber(mapObjectsAtlas.findRegion("063"), 302, 23, 2, 0,
					task.getScore() + (task.getLength() - 10) * 12, 10);
			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					target.getX() - target.getNumImageWidth(), 25, 0);
			// The score, the "gang" divider and the target are placed from right to left. Each one
			// is positioned from the previous one's x minus its width, so target must be built
			// first.
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("063"), gang.getX() - 15, 23, 2, 0, score, 10);
			// 距离进度
			distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424, 457, 4);
			MyImage distaceParBase = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445, 4);
			roleHead = new MyImage(mapObjectsAtlas.findRegion("h" + (MyData.gameData.getRoleSelectId() + 35)), 436, 440, 4);
			distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"), 476, 415, 2, 0, 0, 10);
			ui_missiontext.create(464, 430, group_particle1_stop);
			MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 415, 0);
			group_UI.addActor(julizhongdian);
			group_UI.addActor(distanceLast);
			group_UI.addActor(distaceParBase);
			group_UI.addActor(distancePar);
			group_UI.addActor(roleHead);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(target);
			group_UI.addActor(gang);
		} else {
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("060"), 8, 5, 0);
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("061"), 215, 24, 2, 0, score, 10);
			// 历史最远距离
			historyMaxDistace = new MyNumber(mapObjectsAtlas.findRegion("063"), 782, 119, 2, 0,
					MyData.gameData.getMaxDistance(), 10);
			MyImage historyMaxDistaceBase = new MyImage(mapObjectsAtlas.findRegion("m"
					+ (MyData.gameData.getHistoryDistanceRoleId() + 127)), 843, 98, 2);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(historyMaxDistaceBase);
			group_UI.addActor(historyMaxDistace);
			if (!MyMainMenu.isPkMode) {
				// 宝箱箭头
				MyImage baoxiangBase = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, 10, 0);
				bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, 28, 0);
				bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, 28, 0);
				bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, 28, 0);
				MyImage jiantouBase1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, 28, 0);
				MyImage jiantouBase2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, 28, 0);
				MyImage jiantouBase3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, 28, 0);
				// Only the first chest arrow starts hidden. The particle arrow is centred on its
				// position, so it stands in for that arrow.
				bxJianTou1.setVisible(false);
				group_UI.addActor(baoxiangBase);
				group_UI.addActor(jiantouBase1);
				group_UI.addActor(jiantouBase2);
				group_UI.addActor(jiantouBase3);
				group_UI.addActor(bxJianTou1);
				group_UI.addActor(bxJianTou2);
				group_UI.addActor(bxJianTou3);
				jianTouSprite = ui_JianTou.create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
						bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_UI);
			}
		}
		distanceNumber = new MyNumber(mapObjectsAtlas.findRegion("061"), 445, 24, 2, 0, distance, 10);
		
		MyImage powerBase;
		MyImage percentage;
		MyImage powerLinght;
		//力量条
		powerBase=new MyImage(mapObjectsAtlas.findRegion("071"),453,430,4);
		powerBar=new MyImage(mapObjectsAtlas.findRegion("070"),452,430,4);
		// The power shown is power / 7 using integer division. For example, power 700 shows 100
		// and power 6 shows 0.
		numberPer=new MyNumber(mapObjectsAtlas.findRegion("069"),446,422,2,0,power/7,10);
		percentage=new MyImage(mapObjectsAtlas.findRegion("073"),471,430,4);
		powerLinght=new MyImage(mapObjectsAtlas.findRegion("072"),289,430,4);
		
		if (MyMainMenu.modelType == 1) {
			// 距离框
			final MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("094"),390,3,0);
			ui_missiontext.create(580, 30, group_particle1_stop);

			// 需要完成
			MyImage taskImg = new MyImage(mapObjectsAtlas.findRegion(String
					.valueOf(task.getType() + 100)), 400, 23, 0);
			// A target of 1 on any type except 8 moves the task icon to the centre with anchor 4.
			// The counter, divider and goal number are only added when the target is not 1, as
			// checked below.
			if (task.getType() != 8) {
				if (task.getTarget()==1) {
					taskImg.setAnchor(4);
					taskImg.setPosition(511, 33);
				}
			}
			MyNumber goalNum = new MyNumber(mapObjectsAtlas.findRegion("063"),
					637, 23, 2, 0, task.getTarget(), 10);
			MyImage gang = new MyImage(
					mapObjectsAtlas.findRegion("061-2"),
					goalNum.getX() - goalNum.getNumImageWidth() + 13, 25, 2);
			
			taskNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - gang.getWidth() - 18, 23, 2, 0, 0, 10);
			group_UI.addActor(distanceBase);
			group_UI.addActor(taskImg);
			if(task.getTarget()!=1){
				group_UI.addActor(goalNum);
				group_UI.addActor(gang);
				group_UI.addActor(taskNumber);
			}

		} else {
			final MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("062"),250,5,0);
			group_UI.addActor(distanceBase);
			group_UI.addActor(distanceNumber);
			group_UI.addActor(powerBase);
			group_UI.addActor(powerBar);
			group_UI.addActor(numberPer);
			group_UI.addActor(percentage);
			group_UI.addActor(powerLinght);
		}
		
		button_pasue.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Pausing is refused while rankStatus is 6, 2 or 3. Returning false from touchDown
				// means this listener gets no touchUp for the gesture, so the same check in
				// touchUp only covers a press that began before the status changed.
				if (rankStatus == ST_USEITEM||rankStatus == ST_OVER||rankStatus == ST_PAUSE)
					return false;
					else
						isPause = true;
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (rankStatus == ST_USEITEM||rankStatus == ST_OVER||rankStatus == ST_PAUSE)
					return;
				// isPause was set to true in touchDown, so this always pauses. Status 3 is then
				// recorded, which makes the pause button ignore further presses until the status
				// changes again.
				setPause(isPause);
				if (isPause){
						setRankStatus(ST_PAUSE);
					}
				
					initPause();
					GSound.playSound("u_buttom.ogg");
			}
		});
		//end 暂停按钮
		
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			bossHpBase = new MyImage(mapObjectsAtlas.findRegion("bosshp1"),453,430,4);
			bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"),452,431,4);
			group_UI.addActor(bossHpBase);
			group_UI.addActor(bossHpBar);
		}
		
		// Index 6 of the unlock array must equal 1 for the rush button. This is a 110 by 110
		// invisible area on the left edge.
		if (MyData.gameData.getUnlock()[6]== 1) {
			// 冲刺按钮

			Actor kk = new Actor();
			kk.setBounds(0, 180, 110, 110);

			kk.addListener(new InputListener() {
				

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// A rush is refused after the rank is over, in status 6 or 2, or while a rush
					// timer is still running. Status 3 is not in the list, so a rush can still be
					// triggered while paused this way.
					if (isRankOver || rankStatus == ST_USEITEM
							|| rankStatus == ST_OVER
							|| itemTime_rush != 0) {
						return;
					}
					// The first use runs the free tutorial and clears the flag at once. Later uses
					// cost diamonds.
					if (MyData.gameData.isUseRushFirst()) {
						teachRush();
						MyData.gameData.setUseRushFirst(false);
					} else {
						// Fewer than 10 diamonds pauses the game in status 3 and opens a purchase
						// offer. The offer depends on the version and on the pay-month switch.
						if (MyData.gameData.getDiamond() < 10) { // 钻石不足
							isPause = true;
							setPause(isPause);
							if (isPause) {
								setRankStatus(ST_PAUSE);
							}
							if (MySwitch.isVersion140) {
								initDiamonShortage(false, false, true, false,
										32);
							} else {
								if (MyTvSwitch.isPayMonth) {
									daojishi();
								} else {
									MyRank.this.addLibao2(false, false, true,
											false);
								}
							}
							MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
									new Color(1, 1, 1, 1), 60);
						} else {// 钻石购买
							// With at least 10 diamonds, rush level 7 is used. The free tutorial
							// rush uses level 4.
							eatItem_rush(7);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("关卡冲刺");
							}
						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			chongcianniu.create(56, 236, group_UI);
			group_UI.addActor(kk);
		}
	}

	/**
	 * 冲刺道具的教学提示
	 */
	public void teachRush() {
		{
			// The game stays paused until "yes" is pressed. A full-screen rectangle of 848 by 480
			// on the top layer blocks input to the rank underneath.
			setPause(true);
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final Group titleGroup = new Group();
			final MyImage base = new MyImage(
					MyMainMenu.publicAtlas.findRegion("011"), 424,
					240, 4);
			String buyString1 = "快捷冲刺可以使奥特曼立即冲刺，\n通关、刷分、PK必备神器！~~";
			String buyString2 = "每次花费10  使用（本次教学免费）";
			String buyString3 = "遥控器“右”方向键，为游戏快捷冲刺";
			MyImage title = new MyImage(
					MyMainMenu.publicAtlas.findRegion("004"), 424,
					82, 4);
			MyImage zuan = new MyImage(
					MyMainMenu.publicAtlas.findRegion("042"), 338,
					268, 4);
			Label buyLabel = new Label(buyString1, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			Label buyLabel2 = new Label(buyString2, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			Label buyLabel3 = new Label(buyString3, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			buyLabel.setPosition(292, 168);
			// buyLabel2 is centred from buyLabel's width, not its own, and then shifted left by
			// 43.
			buyLabel2.setPosition(424 - buyLabel.getWidth() / 2 - 43, 260);
			buyLabel3.setPosition(180, 300);

			MyImage girl = new MyImage(
					MyMainMenu.publicAtlas.findRegion("037"), 710,
					280, 4);

			final MyImgButton yes = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion("001"),
					MyMainMenu.anniuAtlas.findRegion("001"), 356,
					366, "yes", 0);

			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// On TV, the only-button focus mode and the moving hand are cleared before the
					// dialog closes. They are set again when it opens.
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						removeMove();
						MyTvSwitch.isMove = false;
					}
					GStage.removeActor(GLayer.top, titleGroup);
					GStage.removeActor(GLayer.top, mengban);
					eatItem_rush(4);
					setPause(false);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Returning false means this touchDown does not claim the touch, so the
					// touchUp handler is left to MyInputListener.
					return false;
				}
			});
			titleGroup.addActor(base);
			titleGroup.addActor(buyLabel);
			titleGroup.addActor(buyLabel2);
			if (MyTvSwitch.isTV) {
				titleGroup.addActor(buyLabel3);
			}

			chongcianniu.create(228, 178, titleGroup);

			titleGroup.addActor(title);
			titleGroup.addActor(yes);
			titleGroup.addActor(zuan);
			titleGroup.addActor(girl);

			GStage.addToLayer(GLayer.top, titleGroup);
			if (MyTvSwitch.isTV) {
				MyTvSwitch.isOnlyButton = true;
				MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2;
				MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2;
				handMove();
			}
		}
	}

	private void initPause() {
		if (MySwitch.isPauseGame) {
			GMain.payInter.pause();
		}
		GShapeSprite mengban = new GShapeSprite();
		// An 848 by 480 rectangle covers the whole stage and dims the game behind the pause panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);
		pauseGroup = new Group();
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		// Panel images are centred at 424, 240, which is the middle of the 848 by 480 stage.
		MyImage pauseBase = new MyImage(battleField.findRegion("117"), 424, 240, 4);
		MyImage pauseBase1 = new MyImage(battleField.findRegion("116"), 424, 114, 4);
		
		MyImgButton goAgain = new MyImgButton(battleField.findRegion("114"), battleField.findRegion("114"), 299, 236,
				"goAgain", 0);
		MyImgButton buyLibao = new MyImgButton(battleField.findRegion("115"), battleField.findRegion("115"), 294, 142,
				"buyLibao", 0);
		
		MyImgButton goMenu = new MyImgButton(battleField.findRegion("113"), battleField.findRegion("113"), 299, 295,
				"goMenu", 0);

		pauseGroup.addActor(pauseBase);
		
		pauseGroup.addActor(pauseBase1 );
		pauseGroup.addActor(goAgain);
		// With the monthly pay flag set, the gift button is never added and its particle effect
		// below is never created; both checks must stay in step.
		if (!MyTvSwitch.isPayMonth) {
			pauseGroup.addActor(buyLibao);
		}
		
		//在tv屏幕上不显示该按钮
		if (!MyTvSwitch.isTV) {
			MyImgButton kefu =new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);
			pauseGroup.addActor(kefu);
			kefuSprite =MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2, pauseGroup);
		}
		
		pauseGroup.addActor(goMenu);
		GStage.addToLayer(GLayer.top, pauseGroup);
		// The effect is centred on the gift button, so it must be created after the button's
		// position is fixed.
		if (!MyTvSwitch.isPayMonth) {
			GEffectGroup particleGroup = new GEffectGroup();
			liBao_GouMaiFuHuo.create(buyLibao.getX() + buyLibao.getWidth() / 2, buyLibao.getY() + buyLibao.getHeight() / 2,
					particleGroup);
			GStage.addToLayer(GLayer.top, particleGroup);
		}
		
		pauseGroup.addListener(new InputListener() { // 监听鼠标是否有触摸
			// The button sound plays on every touch, but only a touch that lands on a MyImgButton
			// returns true, so touchUp fires for buttons only.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) { // 只有按钮响应触摸
					return true;
				}
				return false;
			} // 实现触摸的方法

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 抬起onTouch
				if (event.getPointer() == 0) {
					//保证多点触控时功能的正常执行
					// 获取监听到的动作元素
					Actor actor = event.getTarget();
					// Buttons are matched by the names given in their constructors, so a renamed
					// button stops responding here.
					if (actor.getName().equals("goAgain")) {
						GStage.removeActor(GLayer.top, pauseGroup);
						GStage.removeActor(GLayer.top, mengban);
						// 点击后开始倒计时
						daojishi();
					}
					if (actor.getName().equals("buyLibao")) {
						addLibao(true, false, false, false);
					}
					if (actor.getName().equals("goMenu")) {
						System.out.println("goMenu");
								ifGoMenu();
					}
					if (actor.getName().equals("kefu")) {
						kefu();
					}
				}
			}
		});
		//在tv上调用
		if(MyTvSwitch.isTV){
			// On TV the focus list is rebuilt from scratch, with two points for the pause buttons;
			// beginID 0 puts the initial focus on the first point.
			MyTvSwitch.screenPosition = 12;
			//先在此清空老数据
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(428, 258));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(428, 318));
			MyTvSwitch.beginID = 0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();//手移动特效
			}
	}

	private void ifGoMenu() {
		GGroupEx ifGo = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);
		
		ifGo.addActor(mengban);
		ifGo.addActor(base);
		ifGo.addActor(base1);
		ifGo.addActor(no);
		ifGo.addActor(yes);
		
		GStage.addToLayer(GLayer.top, ifGo);
		ifGo.addListener(new InputListener() { // 监听鼠标是否有触摸

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) { // 只有按钮响应触摸
					return true;
				}
				return false;
			} // 实现触摸的方法

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 抬起onTouch
				if (event.getPointer() == 0) {
					//保证多点触控时功能的正常执行
					// 获取监听到的动作元素
					Actor bt = event.getTarget();
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						MyTvSwitch.onlyButtonID = 0;
					}
					// Confirming resets the level flags and the rank id before the screen switches
					// to the menu, so the next level starts from a clean state.
					if (bt.getName().equals("yes")) {
						isRankOver = false;
						MyMainMenu.rankId = 0;
						isPause = false;// 继续游戏
						setPause(false);
						// Quests of type 23 skip the main-quest rank update; every other type is
						// updated for the current quest id.
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						clearOpenWish(true);
						setScreen(GMain.loadMenu);
					}else {
						System.out.println("ifgotomenu");
						//在tv上调用
						if (MyTvSwitch.isTV) {
							handMove();
						}
						GStage.removeActor(GLayer.top, ifGo);
					}
				}
			}
		});
		//在tv上调用
		if(MyTvSwitch.isTV){
			// On TV only one button is reachable here, and the confirm focus is placed at 348,
			// 295.
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 2;
			MyTvSwitch.tvOkX =348;
			MyTvSwitch.tvOkY = 295;
			handMove();
		}
	}

	private void daojishi() {

		//在tv上移除手移动特效
		if(MyTvSwitch.isTV){
			removeMove();
			MyTvSwitch.isMove = false;
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);

		Group group1 = new Group();
		GStage.addToLayer(GLayer.most, group1);
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);

		final GParticleSprite f1 = countdown.create(424, 240, group1);
		final GParticleSprite f2 = countdown1.create(424, 240, group);
		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			public boolean run(float delta, Actor actor) {
				// This runs once the three-second delay has elapsed, so the game stays paused for
				// the whole countdown and resumes only here.
				setRankStatus(ST_RUN);
				setPause(false);
				isPause = false;
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				// Clearing the top layer also removes the dimming rectangle added by daojishi and
				// any other overlay still on that layer.
				GStage.clearLayer(GLayer.top);
				// The particle sprites are freed only after the groups holding them are detached,
				// so nothing draws a freed sprite.
				f1.free();
				f2.free();
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				return true;
			}
		});

		// The sequence runs on the effect group, so removing that group before the delay ends
		// would stop the countdown from ever resuming the game.
		Action action = Actions.sequence(delay, go);
		group.addAction(action);
	}

	/**
	 * Shows the special gift panel. The flags passed in record which screen opened it, and they
	 * decide what closing the panel leads to.
	 */
	private void addTeHuiLibao(final boolean isPause, final boolean isFail, final boolean isRush,final  boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);
		final Group libao1 = new Group();
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
		String yes_name = "045";
		// Under this SDK switch the confirm button uses a different atlas region.
		if (MySwitch.isDXSDK) {
			// 添加电信领奖按钮按钮
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name), MyMainMenu.anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);
		
		libao1.addActor(base1);
		libao1.addActor(yes);
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao1);
		libao1.addActor(no);

		GStage.addToLayer(GLayer.most, libao1);
		// The origin is the stage centre, so the panel grows out of the middle from scale 0 to 1
		// over 0.3 seconds.
		libao1.setOrigin(424, 240);
		libao1.setScale(0.0F);
		Action scale = Actions.scaleTo(1, 1, 0.3F, Interpolation.pow3Out);
		libao1.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, libao1);
				GStage.removeActor(GLayer.most, mengban);
				// The flags are stored in fields before message 21 is sent, so whatever handles
				// the message can tell which screen opened the gift.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				GMessage.send(21);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});

		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			//复活时弹出是否想要放弃弹窗
			if (isReStart) {				
				GStage.removeActor(GLayer.most, libao1);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				ifGiveUp();
			} else {
				// The panel shrinks first, and the removal and follow-up run only after the 0.3
				// second scale has finished.
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, libao1);
						GStage.removeActor(GLayer.most, mengban);
						// Closing after a rush returns to the countdown, so play resumes the same
						// way as from the pause panel.
						if (isRush) {
							daojishi();
						}
						if (isFail) {
							// Clearing the actions first stops the fail animation from running
							// twice.
							failpar.clearActions();
							failpar.addAction(failparAction());
						}
						return true;
					}
				});
				Action action = Actions.sequence(scale, remove);
				libao1.addAction(action);
			}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}

	/**
	 * This dialog follows a declined restart gift. Yes accepts the failure, and no opens the gift
	 * purchase again through message 21.
	 */
	private void ifGiveUp() {
		Group giveUp = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);

		giveUp.addActor(mengban);
		giveUp.addActor(base);
		giveUp.addActor(base1);
		giveUp.addActor(no);
		giveUp.addActor(yes);
		GStage.addToLayer(GLayer.most, giveUp);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// changeFail runs before the dialog is removed, so the fail state is set while
				// this layer is still showing.
				changeFail();
				GStage.removeActor(GLayer.most, giveUp);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});

		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, giveUp);
				GMessage.send(21);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}

	/** 加载打开礼包 */
	private void addLibao(final boolean isPause, final boolean isFail, final boolean isRush,
			final boolean isReStart) {
		// Monthly payers never see an offer, and none of the state flags are changed.
		if (MyTvSwitch.isPayMonth) {
			return;
		}
		// The first two branches show a different offer instead of this panel. They never occur
		// while paused.
		if (!MyData.gameData.isRolePurchased_1() && !isPause  && MySwitch.isAddTenLibao) {
			addTeHuiLibao(isPause,isFail,isRush,isReStart);
		} else if (MySwitch.isDXSDK && !isPause && MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2()) {
			addLibao2(false, isFail, isRush, isReStart);
		}else {
			String str_noName = "close";
			String str_yesName = "045";
			String str_base1 = "czlb1";
			String str_base2 = "czlb2";
			String str_base3 = "czlb3";
			String str_base4 = "czlb4";
			String str_base5 = "hhlb3";
			int noButton_X = 690;
			int noButton_Y = 40;
			int yesButton_X = 329;
			int yesButton_Y = 312;
			int base_Y = 0;
			// The YD and DX layouts move both buttons onto one row at y 342 and shift the art 10
			// pixels up.
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				str_noName = "close1";
				str_yesName = "050";
				yesButton_X = 174;
				yesButton_Y = 342;
				noButton_X = 474;
				noButton_Y = 342;
				base_Y = -10;
			}
			if(MySwitch.isSikai){
				str_base1 = "thlb2";
			}
			if(MySwitch.isYouKuYJ || MySwitch.isAiGameTV){
				str_base1 = "czlb1_yk";
			}
			MyImgButton yes = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion(str_yesName),
					MyMainMenu.anniuAtlas.findRegion(str_yesName),
					yesButton_X, yesButton_Y, "yes", 0);
			final Group libao = new Group();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), 424, base_Y + 196, 4);
			MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base2), 596, base_Y + 201, 4);
			MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), 628, base_Y + 207, 4);
			MyImage base4 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), 596, base_Y + 211, 4);
			MyImage base5 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base5), 596, base_Y + 211, 4);
			MyImgButton no = new MyImgButton(
					MyMainMenu.publicAtlas.findRegion(str_noName),
					MyMainMenu.publicAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);
			// base2 and base4 are hidden, so even when one of them is added only base1 and the
			// discount image can show.
			base4.setVisible(false);
			base2.setVisible(false);
			libao.addActor(base1);
			String zheString = "098";
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					libao.addActor(base2);
				}else {
					libao.addActor(base3);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_1()){
					libao.addActor(base4);
				}else if (!MyData.gameData.isRolePurchased_2()) {
					libao.addActor(base5);
				}else {
					libao.addActor(base3);
					zheString = "098a";
				}
			}
			if(MySwitch.isYouKuYJ || MySwitch.isAiGameTV){
				zheString = "096_yk";
			}
			// The discount tag is created in every case but only shown in the YD and DX layouts.
			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 199, base_Y + 250, 4);
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				libao.addActor(img_zhekou);
			}
			libao.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);
			libao.addActor(no);		
			final GEffectGroup group = new GEffectGroup();
			GStage.addToLayer(GLayer.most, group);
			// The particle group is added to the most layer before the backdrop and the panel, so
			// it draws underneath both.
			final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
			GStage.addToLayer(GLayer.most, mengban);
			libao.setOrigin(424, 240);
			// The panel starts at scale 0 around the centre of the 848 by 480 screen, then grows
			// to full size.
			libao.setScale(0, 0);
			Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);		
			libao.addAction(scale);
			GStage.addToLayer(GLayer.most, libao);
			no.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// The particle effect is freed at once, on release, while the panel is still
					// shrinking.
					czlb.free();
					Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Removal runs only after the 0.3 second shrink finishes, because it
							// follows the scale in a sequence. The follow-up flow also starts only
							// then.
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							// 游戏一返回的时候判断
							if (isFail) {
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							// On restart, the DX SDK build goes straight to the fail screen. Other
							// builds show the second offer first.
							if (isReStart) {
								if(MySwitch.isDXSDK){
									changeFail();
								}else {
									addLibao2(isPause, false, isRush, isReStart);								
								}
							} else if (isRush) {
								daojishi();
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale, remove);
					libao.addAction(action);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					// Returning false means touchUp reaches this listener only through how
					// MyInputListener handles it. The same applies to the yes button.
					return false;
				}
			});
			yes.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					czlb.free();
					GStage.removeActor(GLayer.most, libao);
					GStage.removeActor(GLayer.most, mengban);
					// The buy result arrives later through buyLibaoSuccess or buyLiBaoFail. These
					// flags record which screen opened the offer so that callback resumes the
					// right flow. They are only written here and in initDiamonShortage, so they
					// keep their last values until the next offer.
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					// Pay id 9 is fixed for this offer. initDiamonShortage passes its own payID
					// instead.
					MyMainMenu.initCheckBox(9, "", null, null);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return false;
				}
			});
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);						
				
				// TV focus is aimed at the centre of the yes button, and the no button is hidden,
				// so yes is the only focus target.
				MyTvSwitch.tvOkX = yesButton_X + yes.getWidth() / 2;
				MyTvSwitch.tvOkY = yesButton_Y + yes.getHeight() / 2;		
				MyTvSwitch.isOnlyButton = true;
				handMove();
								
				MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"), 760, 20, 4);
				libao.addActor(backImage);
				
				// invisible touch area over the back icon
				Actor actor_back = new Actor();
				// This is the 60 by 60 hit box in the top right corner of the 848 wide screen,
				// placed over the backTitle image.
				actor_back.setBounds(788, 0, 60, 60);
				libao.addActor(actor_back);
				
				actor_back.addListener(new InputListener() {
					 @Override
					public void touchUp(InputEvent eve, float x, float y, int pointer,
							int button) {
						czlb.free();
						Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.most, libao);
								GStage.removeActor(GLayer.most, mengban);
								// On TV, free focus movement is restored first. If the fail panel
								// is showing, it is locked back onto that panel's single button.
								if(MyTvSwitch.isTV){
									MyTvSwitch.isOnlyButton = false;
									handMove();
								}
								// 游戏一返回的时候判断
								if (isFail) {
									if(MyTvSwitch.isTV){
										MyTvSwitch.isOnlyButton = true;
										handMove();
									}
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								if (isReStart) {
									addLibao2(isPause, false, isRush, isReStart);
								} else if (isRush) {
									daojishi();
								}
								return true;
							}
						});
						Action action = Actions.sequence(scale, remove);
						libao.addAction(action);
					 }
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						// This plain InputListener must return true from touchDown, or it never
						// receives touchUp.
						return true;
					}
				 });
			}
		}

	}

	public void buyLibaoSuccess() {		
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = false;
			handMove();
		}
		// The branches are exclusive and checked in this order. If several flags are set, the fail
		// case wins, then the rush case, then the restart case.
		if (isFailLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyTvSwitch.isMove = false;
				removeMove();
			}
			// The fail panel and its particle must be torn down before reBegin restarts the run.
			// Otherwise the old panel would stay on the top layer.
			GStage.removeActor(GLayer.top, group_fail);
			if (libaop != null) {
				libaop.free();
				libaop = null;
			}
			index = 0;
			// Revive cost grows 20 per revive already used and is capped at 100: the first revive
			// costs 20, the third costs 60, and the fifth and later cost 100. reBirth must be
			// incremented after this line, so the current purchase is charged at the old count.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() - Math.min(100, (reBirth + 1) * 20));
			reBirth++;
			reBegin();
			// Counters that reached 4 are reset after a revive, so the revived run starts them
			// from zero.
			if (roleRelay == 4) {
				roleRelay = 0;
			}
			if (deathFly == 4) {
				deathFly = 0;
			}
			MyMainMenu.saveMedalData(4, 1);
			eatItem_rush(4);
			setPause(false);
			setRankStatus(ST_RUN);
		} else if (isRushLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyTvSwitch.isMove = false;
				removeMove();
			}
			setPause(false);
			eatItem_rush(7);
			setRankStatus(ST_RUN);
		} else if (isReStartLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				handMove();
			}
			changeFail();
		}
	}

	public void buyLiBaoFail() {
		System.err.println("========================buyLiBaoFail");
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = false;
			handMove();
		}
		if (isRushLibao) {
			daojishi();
		}
		// After a failed purchase from the fail or restart offer, the fail panel's animation is
		// restarted. A rush offer resumes the countdown instead.
		if (isFailLibao || isReStartLibao) {
			if (MyTvSwitch.isTV) {
				MyTvSwitch.isOnlyButton = true;
				handMove();
			}
			failpar.clearActions();
			failpar.addAction(failparAction());
		}
	}

	/**
	 * payID indexes the price, name and info tables together, so it must be within the bounds of
	 * every one of them.
	 */
	private void initDiamonShortage(final boolean isPause, final boolean isFail, final boolean isRush,
			final boolean isReStart, final int payID) {
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel = new Label("是否花费"							
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_PRICE_youku[payID] : GMessage.BUY_PRICE_ZJDX[payID])
				+ "元，" + "购买" 
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_NAME_youku[payID] : GMessage.BUY_NAME_ZJDX[payID]) 
				+ "？"
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_INFO2_youku[payID] : GMessage.BUY_INFO2_ZJDX[payID]), 
				new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(10);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("buy"),
				MyMainMenu.anniuAtlas.findRegion("buy"), 244, 360, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
				MyMainMenu.anniuAtlas.findRegion("052"), 444, 360, "no", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Touches are claimed only on the buttons. Taps on the backdrop or the art fall
				// through and do not close the dialog.
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer closes the dialog. Touches from other fingers are
				// ignored.
				if (event.getPointer() == 0) {
					final Actor bt = event.getTarget();
					Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow2In);
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Buttons are told apart by name, so the no button's name must not
							// equal "yes".
							if (bt.getName().equals("yes")) {
								GSound.playSound("u_btn_click.ogg");
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								isFailLibao = isFail;
								isRushLibao = isRush;
								isReStartLibao = isReStart;
								MyMainMenu.initCheckBox(payID, "", null, null);			
							} else {
								GSound.playSound("u_cancel.ogg");
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								if (isFail) {
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								// Cancelling checks rush before restart, unlike the first offer
								// panel, so here a rush takes priority over a restart.
								if (isRush) {
									daojishi();
								} else if (isReStart) {
									changeFail();
								}
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale, action4);
					titleGroup.addAction(action);
				}
			}
		});
		
	}

	public void addLibao2(boolean isPause, final boolean isFail,
			final boolean isRush, final boolean isReStart) {
        // The whole offer is skipped for monthly subscribers, so nothing is added to the stage and
        // no listener is set up.
        if (!MyTvSwitch.isPayMonth) {
		// 添加购买礼包
            String str_base3 = "czlb2";
            String str_base4 = "hhlb4";
            String str_base1 = "hhlb1";
        int noButton_X = 690;
        int noButton_Y = 40;
        int yesButton_X = 329;
        int yesButton_Y = 312;

		int base_Y = -20;
		int base_X = -20;

		String str_noName = "";
		String str_yesName = "";
      

		// The mobile and telecom payment channels use other button art, move the buttons side by
		// side at y 302, and shift the art by base_X and base_Y.
		if(!MySwitch.isYDUser && !MySwitch.isDXSDK){
			str_noName = "close";
			str_yesName = "045";
		}else{
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 674;
			yesButton_Y = 302;
			noButton_X = 474;
			noButton_Y = 302;
			base_Y = -50;
			base_X = -24;
		}

		if (MySwitch.isSikai) {
			str_base1 = "thlb1";
		}

		// This check comes after the isSikai one, so on these channels it wins over "thlb1".
		if (MySwitch.isYouKuYJ||MySwitch.isAiGameTV) {
			str_base1 = "hhlb1_yk";
		}
		
		Group libao = new Group();
        GShapeSprite mengban = new GShapeSprite();
        // The overlay covers the whole 848x480 stage, under the offer, on the top layer.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName), MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), base_X+404, base_Y+206, 4);
        MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb2"), base_X+516, base_Y+226, 4);
        MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), base_X+579, base_Y+206, 4);
        MyImage base4 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), base_X+579, base_Y+206, 4);
        final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName), MyMainMenu.publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		
		// These two images start hidden and only one of them is ever added, depending on which
		// mount has not yet been bought.
		base3.setVisible(false);
		base4.setVisible(false);

        libao.addActor(base1);
        
        String zheString = "099";
        if (MySwitch.isAddTenLibao) {
        	libao.addActor(base2);
			no.setPosition(no.getX(), no.getY()+48);
		}else {
			// Which offer image is shown depends on purchases: mount 1 not bought, then mount 2
			// not bought, then the default offer with the "099a" discount image.
			if (!MyData.gameData.isMountPurchased_1()) {
				libao.addActor(base3);
				
			} else if(!MyData.gameData.isMountPurchased_2()) {
				libao.addActor(base4);
				
			} else {
				libao.addActor(base2);
				zheString = "099a";
				if(!MySwitch.isYDUser && !MySwitch.isDXSDK){
					no.setPosition(no.getX()-40, no.getY()+48);
				}else{
					yes.setPosition(yesButton_X-20, yesButton_Y);
				}
			}
		}//end

        /**优酷渠道折扣变了*/
        if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){
        	zheString = "096_yk";
        }
        
		// The discount image is built on every path but only added for the mobile and telecom
		// channels.
		MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 225, 203, 4);

		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			libao.addActor(img_zhekou);
		}
	
		
        libao.addActor(yes);
		// The glow is centred on the yes button. It is added after yes and before no, so the close
		// button draws above it.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()
				+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);

        libao.addActor(no);

		//礼包出现时候动画
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(
				316,
				218,
				group);

        GStage.addToLayer(GLayer.most, mengban);
        
        // The origin 424,240 is the centre of the 848x480 stage, so the offer grows out from the
        // middle, from scale 0 to 1 in 0.3 seconds.
        libao.setOrigin(424,240);
        libao.setScale(0, 0);
        Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
        libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);


        // Closing shrinks the offer first. The follow-up runs only once the shrink has finished,
        // inside the action that removes it.
        no.addListener(new MyInputListener(){
          @Override
          public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			  czlb.free();
            Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
            Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
              
              @Override
              public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                if(isFail){
                  failpar.clearActions();
                  failpar.addAction(failparAction());
                }
                // Rush wins over restart: when both are set, only the countdown runs.
                if (isRush) {
                  daojishi();
                }else if(isReStart){
                  changeFail();
                }
                return true;
              }
            });
            libao.addAction(Actions.sequence(scale,remove));
          }
          public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_buttom.ogg");
            return false;
          }
        });

		// Buying closes at once, without animation. The three flags are kept in fields so the game
		// can resume the same way once the purchase returns.
		yes.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
					czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				MyMainMenu.initCheckBox(10, "", null, null);

			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		//电视版
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),
					760, 20, 4);
			libao.addActor(backImage);
			final Actor actor_back = new Actor();
			// This 60x60 area sits in the top-right corner of the 848x480 stage.
			actor_back.setBounds(788, 0, 60, 60);
			libao.addActor(actor_back);
			actor_back.addListener(new InputListener(){

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					czlb.free();
					Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							// Focus leaves the only-button mode first. A failed round then puts it
							// back, so the fail screen's buttons keep focus handling.
							if(MyTvSwitch.isTV){
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							if(isFail){
								MyTvSwitch.isOnlyButton = true;
								handMove();
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});
					libao.addAction(Actions.sequence(scale,remove));
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					// This returns true because a libGDX InputListener only gets touchUp after
					// touchDown has returned true.
					return true;
				}
			});
		}
        }//end 是否是包月用户
	}

	/**
	 * Revive gift: same layout and close flow as addLibao2, but always shown, with fixed art and
	 * purchase id 35 instead of 10.
	 */
	public void addFuhuoGift(boolean isPause,final boolean isFail,final boolean isRush,final boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// Here the overlay goes on before the offer group, so it stays underneath it in the layer.
		GStage.addToLayer(GLayer.most, mengban);

		Group libao = new Group();

		String str_noName = "close";
		String str_yesName = "045";
		String str_base1 = "fuhuogift";

		int noButton_X = 690;
		int noButton_Y = 40;
		int yesButton_X = 329;
		int yesButton_Y = 312;
		final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName), MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName), MyMainMenu.publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), 384, 186, 4);

		libao.addActor(base1);
		libao.addActor(yes);
		libao.addActor(no);
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()
				+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);
		//礼包出现时候动画
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(
				316,
				218,
				group);
		libao.setOrigin(424,240);
		libao.setScale(0, 0);
		Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);


		no.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				czlb.free();
				Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if(isFail){
							failpar.clearActions();
							failpar.addAction(failparAction());
						}
						if (isRush) {
							daojishi();
						}else if(isReStart){
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale,remove));
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		yes.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				MyMainMenu.initCheckBox(35, "", null, null);

			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		//电视版
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),
					760, 20, 4);
			libao.addActor(backImage);
			final Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			libao.addActor(actor_back);
			actor_back.addListener(new InputListener(){

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					czlb.free();
					Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							if(MyTvSwitch.isTV){
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							if(isFail){
								MyTvSwitch.isOnlyButton = true;
								handMove();
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});
					libao.addAction(Actions.sequence(scale,remove));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}

	/**弹出体验礼包*/
	private void initTYLiBao(boolean isPause,final boolean isFail,final boolean isRush,final boolean isReStart){
		if(!MyData.gameData.isBuyTiYanLiBao()){
			String str_base1Name = "tylb1";
			String str_noName = "close";
			int noButton_X = 690;
			int noButton_Y = 90;
			int yesButton_X = 329;
			int yesButton_Y = 302;
			int base_X = 0;			
			if(MySwitch.isYDUser){//移动版本
				str_base1Name = "tylb2";
				noButton_Y = 60;
				noButton_X = 740;
				base_X = 20;
			}		
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.most, mengban);

			GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1Name),base_X+414,206,4);
			String yes_name = "045";
			if (MySwitch.isDXSDK) {
				yes_name = "050";
			}
			final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas
					.findRegion(yes_name), MyMainMenu.anniuAtlas
					.findRegion(yes_name), yesButton_X,
					yesButton_Y, "yes", 0);
			final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas
					.findRegion(str_noName), MyMainMenu.publicAtlas
					.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas
					.findRegion("0100"), 129, 272, 4);

			libaoTY.addActor(base1);
			libaoTY.addActor(img_zhekou);
			libaoTY.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,
					yes.getY()+yes.getHeight()/2, libaoTY);
			libaoTY.addActor(no);
			
			GStage.addToLayer(GLayer.most, libaoTY);
			// The offer slides in from y 480 above the stage down to y 40. Closing moves it to y
			// -480, below the stage, before it is removed.
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0, 40, 0.3f ,Interpolation.pow3Out);
			libaoTY.addAction(move);
			yes.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The trial offer has no entry particle, so only the button glow is freed
					// here.
					lijigoumai.free();
					GStage.removeActor(GLayer.most, libaoTY);	
					GStage.removeActor(GLayer.most, mengban);	
					 isFailLibao = isFail;
					 isRushLibao = isRush;
					 isReStartLibao = isReStart;
					GMessage.send(29);
				}
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});
			no.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Action move = Actions.moveTo(0, -480, 0.3f ,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libaoTY);	
							GStage.removeActor(GLayer.most, mengban);
							if(isFail){
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});	
					libaoTY.addAction(Actions.sequence(move,remove));
				}
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});
		}
	}

	/**
	 * The fail group shrinks and fades out over 0.3 seconds. Only then is it removed and the field
	 * set to null, so it must not be null when this is called.
	 */
	private void changeFail(){
		Action createStage = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				// Mode 2 rebuilds the form in place. Every other mode resets the level state and
				// goes back to the menu.
				if(MyMainMenu.modelType == 2){
					initForm();
				}else{
					MyMainMenu.rankId = 0;
					MyRank.setPause(false);
					index = 0;
					// Quest type 23 skips the main-quest rank update.
					if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
						mainQuestTypeRank(MyData.gameData.getMainQusetId());
					}
					clearOpenWish(true);
					// The record is written before the screen changes, so the reset state is saved
					// first.
					GRecord.writeRecord(0, MyData.gameData);
					setScreen(GMain.loadMenu);
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(Actions.scaleTo(0,0, 0.3f)
		,Actions.alpha(0,0.3f)
		,Actions.rotateTo(0,0.3f)
		);
		Action delayAction = Actions.sequence(reviveImage_parallelAction,createStage);
		group_fail.addAction(delayAction);
	}

	/**
	 * The countdown shows under a half-black overlay. After 3 seconds the rank goes to status 1,
	 * and the pause flags of the menu, loading and rank screens are all cleared together.
	 */
	public void addCountDOwnSprite(){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		GStage.addToLayer(GLayer.most, mengban);
		Group group1 = new Group();
		GStage.addToLayer(GLayer.most, group1);

		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		// The two countdown effects go into different groups: the first into a plain Group, the
		// second into the effect group.
		final GParticleSprite f1 = countdown.create(424, 240, group1);
		final GParticleSprite f2 = countdown1.create(424, 240, group);

		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(ST_RUN);
				MyMainMenu.setPause(false);
				MyLoading.isPause = false;
				MyRank.isPause = false;
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				GStage.removeActor(GLayer.most, mengban);
				f1.free();
				f2.free();
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				return true;
			}
		});
		Action action = Actions.sequence(delay,go);
		// The timer runs on the effect group, which the same action removes when it fires.
		group.addAction(action);
	}

	private static void judgeTask(MyData.Task task) {

		if (MyMainMenu.modelType == 1) {
			switch (task.getType()) {
			case 6:// 每跑50增加一次任务值
				// Progress counts one unit per 50 distance since the saved start point, added to
				// the saved base. For example, base 2, runOverX 730 and start 480 give 2 + 250/50
				// = 7. The cast truncates, so partial stretches do not count.
				taskNum = (int) (tempTaskNum+ (runOverX-tempRushDistace)/50);
				taskNumber.setNum(taskNum);
				break;

			case 7:
				taskNum++;
				taskNumber.setNum(taskNum);
				break;

			case 10:
				taskNum = 1;
				taskNumber.setNum(taskNum);
			}

		}

	}

	private void runUI() {

		if (MyMainMenu.isTeach) {// 进行教学
			teach();
		}

		if (MyMainMenu.modelType == 1) {

			if (distancePar != null && roleHead != null && distanceLast != null) {// 闯关下导航
				// Width of the progress strip is the fraction distance / (length - 11) of region
				// "39"'s width. The clip Y is regionY minus height, so the clip rectangle covers
				// the region's full height. A level length of 11 gives a zero divisor.
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(),
						mapObjectsAtlas.findRegion("39").getRegionY()
								- mapObjectsAtlas.findRegion("39")
										.getRegionHeight(),
						distance / (float) (task.getLength()-11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("39").getRegionHeight());

				// The head icon follows the clipped edge of the strip, shifted left by half the
				// strip's width.
				roleHead.setPosition(
						distancePar.getX()
								+ distance
								/ (float) (task.getLength()-11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth() - distancePar.getWidth() / 2,
						distancePar.getY());

				// Clamped at 0 so the counter never shows a negative remainder once distance
				// passes length - 11.
				distanceLast.setNum(Math.max(0, task.getLength() - 11 - distance));
			}

			// Every type except 12 counts as done once the value reaches the target, and this can
			// happen mid-run.
			if (task.getType() != 12) {

				if (taskNumber.getNum() >= task.getTarget() && !isAddYes1) {
					MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600, 13, 0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
					gouImage.setScale(3);
					Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
					gouImage.addAction(action);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(429, 36, group_particle1_stop);
				}

			} else {// 类型12：关卡结束时任务值仍低于目标即达成
				// For type 12 the result is known only when the level ends, so isRankOver must
				// already be set.
				if (taskNumber.getNum() < task.getTarget() && !isAddYes1 && isRankOver) {
					MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600, 13, 0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
					gouImage.setScale(3);
					Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
					gouImage.addAction(action);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(429, 36, group_particle1_stop);
				}
			}


			// Score goal grows with level length: for example, score 1000 and length 60 gives 1000
			// + (60 - 10) * 12 = 1600. The isAddYes2 flag makes the check mark, sound and particle
			// fire only once per run.
			if (socreNumber.getNum() >= task.getScore()+(task.getLength() - 10) * 12&&!isAddYes2)  {
				MyImage gouImage = new MyImage(
						mapObjectsAtlas.findRegion("118"), 290, 13, 0);
				group_UI.addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
				gouImage.setScale(3);
				Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes2 = true;
				GSound.playSound("misstion.ogg");
				UI_mubiaofenshu.create(88, 36, group_particle1_stop);
			}

			// Every fifth level has a boss. Its bar and death check stop once the level is over.
			if (MyMainMenu.rankId % 5 == 0 && !isRankOver) {

				if (!isBossBeKill) {
					// The bar shrinks in proportion to remaining HP over max HP. This call reads
					// boss without the null check used on the next condition, so boss must be set
					// on these levels.
					bossHpBar
							.setClipArea(
									mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
									mapObjectsAtlas.findRegion("bosshp2").getRegionY()
											- mapObjectsAtlas.findRegion("bosshp2")
													.getRegionHeight(),
									boss.getBossBlood()
											/ (float) boss.getBossMaxHP()
											* bossHpBar.getWidth(),
									bossHpBar.getHeight());
				}
				// isBossBeKill set below makes this kill sequence run only once, even though runUI
				// repeats each frame.
				if (boss != null && boss.getBossBlood() <= 0 && !isBossBeKill) {

					final GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, 848, 480);
					mengban.setColor(1, 0, 0, 1);
					mengbanEx.addActor(mengban);
					// slow and the reset GStage timers start the slowdown, and action1 undoes both
					// together. Changing one side without the other leaves the game slowed.
					slow = true;
					GStage.bossDeathDelta = 0;
					GStage.delayTime = 0;
					
					Action aphleAction1 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta,Actor actor) {
							mengban.setColor(1, 0, 0, 1);

							return true;
						}

					});
					Action aphleAction2 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta,Actor actor) {
							mengban.setColor(1, 1, 1, 1);
							return true;
						}

					});
					Action delayAphle1 = Actions.delay(0.05f);
					Action delayAphle2 = Actions.delay(0.05f);
					// Three cycles of red then white, 0.05s each, give a 0.3s flash of the
					// full-screen 848x480 overlay.
					mapbg.addAction(Actions.repeat(3,Actions.sequence(aphleAction1, delayAphle1,
							aphleAction2, delayAphle2)));
					bossdeath.create(boss.getX(),
							boss.getY() - boss.getHeight(), group_particle1_stop);
					clearBossKill();
					isBossBeKill = true;
					MyMainMenu.saveMedalData(2, 1);

					//强制提交BOSS任务
					taskNum = 1;
					taskNumber.setNum(taskNum);
					setRankStatus(ST_PAUSE);

					// The scroll drops to 1.5 during the 0.4s pause. action1 restores the speed
					// held in tempRankScorllSpeed.
					setScorllSpeed(1.5f, false,
							false);
					
					Action delay = Actions.delay(0.4f);
					// Free the boss before removing it from the sprite layer, and only after the
					// kill effects are spawned at its stored position. The overlay is detached
					// from both mengbanEx and its parent and then cleared.
					Action action1 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta, Actor actor) {
							setScorllSpeed(
									tempRankScorllSpeed, false,
									false);

							bossjisha.create(424, 240, group_particle1_stop);
							bossjisha2.create(424, 240, group_UI);
							GSound.playSound("boosKill.ogg");
							boss.free();
							GStage.removeActor(GLayer.sprite,boss);
							group_UI.removeActor(bossHpBar);
							group_UI.removeActor(bossHpBase);
							setRankStatus(ST_RUN);
							
							mengbanEx.removeActor(mengban);
							mengban.remove();
							mengban.clear();
							slow = false;
							GStage.bossDeathDelta = 0;
							GStage.delayTime = 0;
							return true;
						}

					});
					Action action = Actions.sequence(delay,action1);
					// The action is queued on group_UI so it keeps running while the boss is
					// removed.
					group_UI.addAction(action);
					

				}
			}

		}

		if (MyMainMenu.modelType == 2) {

			// On map type 1 the power drains by 4 each frame and only updates while positive. The
			// bar scale divides by 7 here and by 8 on the other maps.
			if (mapType == 1) {

				if (power > 0) {
					// The percent shows power / 8, capped at 100. For example, power 400 shows 50.
					numberPer.setNum(Math.min(100, power / 8));
					power -= 4;
					powerBar.setClipArea(mapObjectsAtlas.findRegion("070")
							.getRegionX(), mapObjectsAtlas.findRegion("070")
							.getRegionY()
							- mapObjectsAtlas.findRegion("070").getRegionHeight(),
							power / 7f / 100
									* mapObjectsAtlas.findRegion("070")
											.getRegionWidth(), mapObjectsAtlas
									.findRegion("070").getRegionHeight());
				}
			} else {
				// The power cap is 600 with fast-go-sky and 800 otherwise. At 600 the percent
				// reads 75 and the bar is 75% full.
				if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800))
					power = (MyData.gameData.isFastGoSky() ? 600 : 800);
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
						mapObjectsAtlas.findRegion("070").getRegionY()
								- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						power / 8f / 100
								* mapObjectsAtlas.findRegion("070").getRegionWidth(),
						mapObjectsAtlas.findRegion("070").getRegionHeight());

			}
		}

	}

    public  static void setPause(boolean isPause){
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
	}

	/**
	 * 增加物品文字
	 * @param type  0 任务  1 道具
	 * @param s 道具精灵
	 */
	public static void addItemTitle(int type,MyPoolSprite s){

		// Clearing first drops any banner still showing, so a new pickup replaces it without
		// stacking.
		if (itemTitle != null)
			itemTitle.clear();
		itemTitleBase = new MyImage(
				MyMainMenu.publicAtlas.findRegion("026"), 640, 230, 0);
		switch(type){
		case 0://任务类型
			if (MyMainMenu.modelType == 1) {

				itemLabel = new Label(MyMainMenu.wishRank.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont,
								new Color(1, 1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()),
						676, 240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);

			} else {
				itemLabel = new Label(MyMainMenu.wishChall.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont,
								new Color(1, 1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()),
						676, 240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);

			}
			break;
		case 1://道具类型
			// Only flags 10, 11 and 16 with a listed name set a label. Any other flag or name
			// leaves itemLabel and itemIcon as they were from the last call, so the old text is
			// re-added.
			switch (s.getFlag()) {
			case MyMap.D_ITEM:
			case MyMap.D_FLYITEM:
			case MyMap.D_BOSSKILLITEM:
				
				if (s.getName().equals("item1")||s.getName().equals("flyitem1")) {// 飞行
					itemLabel = new Label("飞行冲刺",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon02"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item2")||s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon14"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item3")||s.getName().equals("flyitem3")) {// 磁铁
					itemLabel = new Label("金币磁石",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon15"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item4")||s.getName().equals("flyitem4")) {// 浮梯
					itemLabel = new Label("浮梯",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon18"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item5")||s.getName().equals("flyitem5")) {// 防护盾

					itemLabel = new Label("防护盾",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon05"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item6")||s.getName().equals("flyitem6")) {// 点石成金

					itemLabel = new Label("点石成金",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon16"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item7")||s.getName().equals("flyitem7")) {// 巨大胶囊

					itemLabel = new Label("巨大胶囊",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon17"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item8")) {// 闪电球

					itemLabel = new Label("闪电球",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon20"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item9")) {// 超级光线

					itemLabel = new Label("超级光线",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon19"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
			}}


		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250, 0);

			// Task banners slide fully to x = 0 and item banners stop at 65. The banner holds for
			// 1.5s, goes back to 250, then clears.
			Action moveAction1 = Actions.moveTo(type==0?0:65, 0, 0.2f);
			Action delay = Actions.delay(1.5f);
			Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
			Action remove = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
				public boolean run(float delta, Actor actor) {

					itemTitle.clear();

					return true;
				}

			});

		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
		itemTitle.addAction(action);
	}

	/**
	 * 添加职业增益
	 */
	private void addRoleAddition() {
        final MyImage roleAddition = new MyImage(mapObjectsAtlas
                .findRegion("roleAddition"), 1070, 135, 2);
        // The two numbers start off-screen at x = 1052, slide in to 812 and stay 5s. They then
        // return and remove themselves from group_UI. The badge follows the same path to 840.
        final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"),
                MyData.gameData.getCoinPercent() + "", ".", -7,6);
        final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas
                .findRegion("coinPercentNum"), MyData.gameData.getScorePercent()
                + "", ".", -7,6);

        goldAddition.setPosition(1052, 185);
        scoreAddition.setPosition(1052, 155);

        /** action roleAddition */

        Action roleAddition_action2 = Actions
                .moveTo(840, 135, 0.3f, Interpolation.pow2Out);

        /** action goldAddition */

        Action goldAddition_action2 = Actions.moveTo(812, 185, 0.3f, Interpolation.pow2Out);

        /** action scoreAddition */

        Action scoreAddition_action2 = Actions.moveTo(812, 155, 0.3f, Interpolation.pow2Out);

        Action delay2 = Actions.delay(5);
        Action delay3 = Actions.delay(5);
        Action delay4 = Actions.delay(5);

        Action roleAddition_action4 = Actions.moveTo(1000, 135, 0.5f);

        Action goldAddition_action4 = Actions.moveTo(1052, 185, 0.5f);

        Action scoreAddition_action4 = Actions.moveTo(1052, 155, 0.5f);

        Action roleAddition_action5 =GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(roleAddition);
                return true;
            }

        });

        Action goldAddition_action5 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(goldAddition);
                return true;
            }

        });
        Action scoreAddition_action5 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(scoreAddition);
                return true;
            }

        });


        Action action1 = Actions.sequence(roleAddition_action2, delay2,
                roleAddition_action4, roleAddition_action5);

        Action action2 = Actions.sequence(goldAddition_action2, delay3,
                goldAddition_action4, goldAddition_action5);

        Action action3 = Actions.sequence(scoreAddition_action2, delay4,
                scoreAddition_action4, scoreAddition_action5);

        roleAddition.addAction(action1);
        goldAddition.addAction(action2);
        scoreAddition.addAction(action3);

        group_UI.addActor(roleAddition);
        group_UI.addActor(goldAddition);
        group_UI.addActor(scoreAddition);
    }

	/**
	 * 教学中遥控器抬起事件
	 */
	public void tvTeachTouchUp() {
		// Steps 3 to 5 release into a jump. Step 2 release marks the squat as released.
		switch (MyTvSwitch.TvteachNum) {
			case 2:
				squatPressedIndex=1;
				break;
			case 3:
				role.toJump();
				break;
			case 4:
				role.toJump();
				break;
			case 5:
				role.toJump();
				break;

		}
	// Unpausing every layer and clearing group_UI ends the current teaching prompt.
	setPause(false);
		MyRank.group_UI.clear();
	}

	/**
	 * 教学中遥控器按下事件
	 */
	public void tvTeachTouchDown() {
		switch (MyTvSwitch.TvteachNum) {
			case 2:
				// Pressing during step 2 marks the squat as held, and tvTeachTouchUp resets this
				// to 1.
				squatPressedIndex=0;
				break;

		}
	}

	private void runChangeMap(){//角色主动飞出切换场景
		if(isWishRush)
			return;
		if(MyMainMenu.modelType == 1)
			return;
		// Entering the sky map needs power of 600 with the fast-to-sky option, else 800; leaving
		// it happens once group_move has scrolled to x of -11000 or further. The go flag makes the
		// fly-out start only once per trip.
		if((power>=(MyData.gameData.isFastGoSky() ? 600 : 800) && mapType == 0) || (mapType == 1 && group_move.getX()<=-11000)){
			if(go){
				canEnterOtherMap = true;
			}
			go = false;
		}
		// canEnterOtherMap is a one-frame trigger: it is cleared at the end of this block, so the
		// fly-out effects are spawned once. While a rush item is still running (itemTime_rush
		// above 0), the role does not fly out and no effects are spawned.
		if(canEnterOtherMap){//角色飞出屏幕(切换地图)
			if(itemTime_rush<=0){
				clearScreen(true,false);
				role.toFly();
				if(rush!=null){
					rush.free();
					rush=null;
				}
				if(space!=null){
					space.free();
					space=null;
				}
				// Effects are centred on the role's area, read as [x, y, width, height]; for an
				// area of x 100 and width 40 the centre x is 120.
				rush =particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2f,
						role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
				// With the big item active, the space effect sits at the bottom edge of the role's
				// area rather than at its centre.
				if(itemTime_big >0){
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] ,group_particle1_Role);
				}
				else{
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] + role.getArea()[3] / 2f,group_particle1_Role);
				}
				GSound.playSound("r_screen_clear.ogg");
			}
			// The effect cleanup runs whether or not the fly-out effects were spawned.
			clsEffects(false);
			canEnterOtherMap = false;
		}
		
		//角色飞出屏幕后，进行场景变化，为角色及UI加上特效
		if(canChangeMap){
			//开始切换地图
			if(mapType==0)
			{
				// On entering the sky map the scroll speed is capped at SPACESPEED; the lower of
				// the current speed and 10 is kept.
				initSpaceMap();
				setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false,false);
				if(MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId()==2){
					eatItem_big(1,false);
				}
			}
			else if(mapType==1)
			{
				// On returning from the sky map the big item ends, and the shield effect is
				// rebuilt at the role's centre only if one was already shown.
				itemTime_big = 0;
				if(shield!=null){
					shield.free();
					shield =particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] + role .getArea()[3] / 2f,group_particle1_Role);
				}
				// The ground map, background index and scroll speed saved before the sky trip are
				// restored here.
				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				setScorllSpeed(tempRankScorllSpeed, false,false);
			}
			// A rush with time between 0.01 and 1 left is raised to exactly 1, so it lasts through
			// the fly-in.
			if(itemTime_rush<=1&&itemTime_rush>0.01f){
				itemTime_rush=1;
			}
			flyEnd = true;  //准备飞入屏幕
			canChangeMap = false;
		}

		//飞入屏幕流程
		if(flyEnd){
			// indexChange counts frames of the fly-in: the screen is cleared up to frame 10, the
			// sky effect and sound come at frame 30, and the role flies back in at frame 40, where
			// the counter resets.
			indexChange+=1;
			if(indexChange==30){
				if(mapType==1){
					if(space1!=null) space1.free();
					space1 = particle_space1.create(424, 240, group_UI);
					GSound.playSound("r_fevertime.ogg");
				}
			}
			if(indexChange==40){//角色飞入屏幕
				if(itemTime_rush<=0){
					if(rush!=null){
						rush.free();
						rush=null;
					}
					role.flyEnd();
					if(mapType == 1){
						switch (roleIdPlay) {
						case 0:
							// Roles 0 and 2 pick one of two voice lines with even odds; role 1
							// always plays the same line.
							if(Math.random()>0.5){
								GSound.playSound("m3.ogg");
								soundFistPlay(0);
							}else{
								GSound.playSound("m5.ogg");
								soundFistPlay(1);
							}
							break;
						case 1:
							GSound.playSound("s12.ogg");
							soundFistPlay(5);
							break;
						case 2:
							if(Math.random()>0.5){
								GSound.playSound("b15.ogg");
								soundFistPlay(6);
							}else{
								GSound.playSound("b16.ogg");
								soundFistPlay(7);
							}
							break;
						default:
							break;
						}
					}
				}
				// go is set back to true only after the fly-in, so a new trip cannot start before
				// the current one ends.
				go = true;
				indexChange = 0;
				flyEnd = false;
			}
			if(indexChange<=10)
				clearScreen(true,false);  //开始飞入场景的时候清屏
		}
	}

	/**
	 * Each tutorial step fires once, when runOverX passes its threshold and its isAddTeach flag is
	 * still false. The step pauses the game and covers the 848x480 screen with a mask until the
	 * marked actor is touched.
	 */
	private void teach(){
		MyTvSwitch.isTVTeach=true;
		// The first step shows only at the very start, when runOverX is exactly 0; any touch on
		// the full-screen actorBg closes it.
		if((runOverX == 0) && !isAddTeach1){
			MyTvSwitch.TvteachNum=1;
			actorBg=new Actor();
			isAddTeach1=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("01"),424,240,4);
			actorBg.setBounds(0, 0, 848, 480);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(actorBg);
			
			actorBg.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					setPause(false);
					actorBg.clear();
				}
				
			});
		}
		if(runOverX >= 1534 && !isAddTeach2){
			MyTvSwitch.TvteachNum=2;
			isAddTeach2=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("02"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),38,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("056"),30,370,0);
			final Actor actor=new Actor();
			actor.setBounds(30, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);
			
			// Holding this area acts as the squat button: squatPressedIndex is 1 while pressed and
			// 0 on release.
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					squatPressedIndex=1;
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					squatPressedIndex=0;
					actor.remove();
					actor.clear();
				}
				
			});
		}
		if(runOverX>=2565 && !isAddTeach3){
			MyTvSwitch.TvteachNum=3;
			isAddTeach3=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("03"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			final Actor actor=new Actor();
			if(MyTvSwitch.isTV)	{
				jiantou.setOrigin(jiantou.getWidth()/2f, jiantou.getHeight()/2f);
				jiantou.setRotation(180);
			}
			actor.setBounds(705, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			// Pressing this area makes the role jump and resumes the game.
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}

			});
		}
		if(runOverX>=3773 && !isAddTeach4){
			MyTvSwitch.TvteachNum=4;
			isAddTeach4=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("03"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			final Actor actor=new Actor();
			actor.setBounds(705, 370, 110, 110);
			if(MyTvSwitch.isTV)	{
				jiantou.setOrigin(jiantou.getWidth()/2f, jiantou.getHeight()/2f);
				jiantou.setRotation(180);
			}
			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}

			});
		}
		if(runOverX >= 3900 && !isAddTeach5){
			MyTvSwitch.TvteachNum=5;
			isAddTeach5=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("04"),424,240,4);
			final MyImage jiantou1=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage jiantou2=new MyImage(teachAtlas.findRegion("06"),38,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			Action a1 = Actions.moveBy(0,5,0.3f);//箭头上下晃动
			Action a2 = Actions.moveBy(0,-5,0.1f);
			Action a3 = Actions.moveBy(0,5,0.3f);
			Action a4 = Actions.moveBy(0,-5,0.1f);
			Action sA1;
			Action sA2;
			// On TV the arrow is turned 180 degrees, so its bob is played in reverse order to keep
			// the same movement on screen.
			if(MyTvSwitch.isTV)	{
				jiantou1.setOrigin(jiantou1.getWidth()/2f, jiantou1.getHeight()/2f);
				jiantou1.setRotation(180);
				sA1 = Actions.sequence(a2,a1);
				jiantou1.addAction(Actions.repeat(-1, sA1));
			}
			else{
				sA1 = Actions.sequence(a1,a2);
				jiantou1.addAction(Actions.repeat(-1,sA1));
			}
			sA2 = Actions.sequence(a3,a4);//依次执行序列中的动作
			jiantou2.addAction(Actions.repeat(-1, sA2));

			final Actor actor=new Actor();
			actor.setBounds(705, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou1);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					// jiantou2 is added only when this step is pressed, not when it first shows,
					// and it is not removed in this method.
					group_UI.addActor(jiantou2);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// actorBg from the first step is taken off only here, at the end of the fifth
					// step.
					actorBg.remove();
					actorBg.clear();
					actor.remove();
					actor.clear();
				}

			});
			//生成教学终点旗帜
			MyPoolSprite flag=MyPoolSprite.getInstance("mapObjects", "flag", 9400, 416, null, 100);
			rankMap.getGroup(MyMap.G_OBJECT).addActor(flag);
		}
		if(runOverX>=9200 && !isAddTeach6){
			isAddTeach6=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("3"),424,190,4);
			final MyImgButton actor1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"),MyMainMenu.anniuAtlas.findRegion("048"),130,400,"actor1",0,false);
			final MyImgButton actor2=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"),MyMainMenu.anniuAtlas.findRegion("047"),512,400,"actor2",0,false);
			
			group_UI.addActor(mengban);
			particle_petbj.create(424,190,group_UI);
			group_UI.addActor(t1);
			group_UI.addActor(actor1);
			group_UI.addActor(actor2);
			
			GEffectGroup group=new GEffectGroup();
			GStage.addToLayer(GLayer.most, group);
			MyMainMenu.particle_ui_xinshou1.create(674, 290, group);
			MyMainMenu.particle_ui_xinshou1.create(174, 190, group);
			
			actor1.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyTvSwitch.isMove=false;
					setPause(false);
					GStage.clearAllLayers();
					// This choice reloads the rank screen with status 1, after clearing every
					// stage layer.
					setRankStatus(ST_RUN);
					setScreen(GMain.rank);
				}
				
			});
			actor2.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(MyTvSwitch.isTV){
						removeMove();
						MyTvSwitch.isCanTouch=false;
					}
					setPause(false);
					MyMainMenu.isTeach=false;
					// On the first clear of the tutorial, when unlock slot 0 is still 0, the menu
					// opens in mode 1; on later clears it opens in mode 0. The slot is then set to
					// 1 and the tutorial is saved as done.
					if(MyData.gameData.getUnlock()[0]==0)
						MyMainMenu.modelType=1;
					else
						MyMainMenu.modelType=0;
					MyData.gameData.getUnlock()[0]=1;
					MyMainMenu.saveMedalData(0, 0);
					MyData.gameData.setTeach(true);
					setScreen(GMain.loadMenu);
				}
				
			});
			if(MyTvSwitch.isTV){
				MyTvSwitch.isMove=true;
				MyTvSwitch.TvteachNum=6;
				MyTvSwitch.xTV=620;
				MyTvSwitch.yTV=430;
				handMove();
			}
		}

	}

	/**
	 * Frees pooled sprites with flag 15 or 16 that overlap a 1696x480 area from the origin, both
	 * in map group 1 and in group_UI.
	 */
	private static void clearBossKill() {
		SnapshotArray<Actor> acArray;
		acArray = rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < acArray.size; i++) {
			s = (MyPoolSprite) acArray.get(i);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1696;
			float h1 = 480;
			// Map sprites are tested in screen space by adding the map's scroll x; only x is
			// shifted, because the map scrolls horizontally.
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
				switch (s.getFlag()) {
				case MyMap.D_BOSSKILL:
				case MyMap.D_BOSSKILLITEM:
					s.free();
					// free() is taken to remove the sprite from its group, so the index is stepped
					// back to keep the next child from being skipped.
					i--;
					break;
				default:
					break;
				}
			}
		}
		for (int i = 0; i < group_UI.getChildren().size; i++) {
			Actor actor = group_UI.getChildren().get(i);
			if (actor instanceof MyPoolSprite) {
				float x1 = 0;
				float y1 = 0;
				float w1 = 1696;
				float h1 = 480;
				float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite)actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite)actor).getArea(1);
				float w2 = ((MyPoolSprite)actor).getArea(2);
				float h2 = ((MyPoolSprite)actor).getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
					switch (((MyPoolSprite)actor).getFlag()) {
					case MyMap.D_BOSSKILL:
					case MyMap.D_BOSSKILLITEM:
						((MyPoolSprite)actor).free();
						// The same index step-back applies here as in the map loop above.
						i--;
						break;
					default:
						break;
					}
				}
			}
		}
	}

    private void clsEffects(boolean isSpaceRward) {
        // Full-screen flash made by scaling the "clear" region by 21. The isSpaceRward argument is
        // not read.
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
        gs.setScale(21);
        // Fades in over 10 steps 0.05 seconds apart, adding 0.1 to alpha each step, with alpha
        // capped at 1 before it is applied. The overlay is added to the ui layer again on every
        // step.
        Action a_aphle_up = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.addToLayer(GLayer.ui, gs);
                if (alpha >= 1.0f) {
                    alpha = 1.0f;
                }
                gs.setColor(1.0f, 1.0f, 1.0f, alpha);
                alpha = (float) (alpha + 0.1);
                return true;
            }
        });

        Action a_delay_up = Actions.delay(0.05f);

        Action aphle_up = Actions.repeat(10, Actions.sequence(a_aphle_up, a_delay_up));
        Action a_aphle_down = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Fades back out over 10 steps. alpha is a field, so the fade-out starts from
                // wherever the fade-in ended, and a later call starts from the value left here.
                gs.setColor(1.0f, 1.0f, 1.0f, alpha);
                alpha = (float) (alpha - 0.1);
                return true;
            }
        });
        Action a_delay_down = Actions.delay(0.05f);

        Action aphle_down = Actions.repeat(10, Actions.sequence(a_aphle_down, a_delay_down));
        Action canchange = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The map may change only at the peak of the flash, between fade-in and fade-out,
                // so the switch is hidden behind the full-screen overlay.
                canChangeMap = true;
                return true;
            }
        });

        Action a_remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        });
        // The sequence runs on group_UI rather than on the overlay, so it still finishes after the
        // overlay is removed.
        Action a_e = Actions.sequence(aphle_up, canchange, aphle_down, a_remove);
        group_UI.addAction(a_e);
    }

    private void initPet() {
        // A pet is shown only when one is equipped and the tutorial is not running. runPet checks
        // the same condition, so pet is non-null whenever it is used there.
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            //加载动作
            GAnimationManager.load(MyData.petData.get(MyData.gameData.getPetSelectId()).getName());
            pet = new MyPetSprite(MyData.petData.get(MyData.gameData.getPetSelectId()).getName(), "move", (byte) 2, true);
            pet.setPosition(180, 333);
            GStage.addToLayer(GLayer.sprite, pet);
        }
    }

    private void runPet() {
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            pet.run(rankMap);
        }
    }

    /**
     * 初始化角色方法
     *
     */
    private void initRole(boolean isSelectId) {
        int roleId = 0;
        //鉴定是否是大招
        if (isRoleSkillBegin == 1) {
            roleId = roleIdPlay;
        } else if (isSelectId) {//=================是否是选中角色
            roleId = MyData.gameData.getRoleSelectId();
        } else if (roleRelay == 3) {
            roleId = tempRoleRalyId;
        } else {
            // Loops until the random id differs from the selected role. The result is stored in
            // tempRoleRalyId so a later relay can use it again.
            while (true) {
                roleId = GTools.getRandom(0, 4);
                if (roleId != MyData.gameData.getRoleSelectId()) {
                    tempRoleRalyId = roleId;
                    break;
                }
            }
        }
        roleIdPlay = roleId;
        // In model type 2, the advance icon is rebuilt for each role, and only role 3 gets one.
        if (MyMainMenu.modelType == 2) {
            if (fastGoSkyBase != null) {
                group_UI.removeActor(fastGoSkyBase);
                fastGoSkyBase.remove();
                fastGoSkyBase.clear();
            }

            switch (roleId) {
                case 3:
                    fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
                    group_UI.addActor(fastGoSkyBase);
                    break;
            }
        }

        // All skill widgets are removed and set to null before being rebuilt, so calling initRole
        // again never stacks a second copy.
        if (roleSkillBase != null) {
            group_UI.removeActor(roleSkillBase);
            roleSkillBase.remove();
            roleSkillBase.clear();
            roleSkillBase = null;
        }
        if (spaceBigTimeNum != null) {
            group_UI.removeActor(spaceBigTimeNum);
            spaceBigTimeNum.remove();
            spaceBigTimeNum.clear();
            spaceBigTimeNum = null;
        }
        if (roleSkillBase1 != null) {
            group_UI.removeActor(roleSkillBase1);
            roleSkillBase1.remove();
            roleSkillBase1.clear();
            roleSkillBase1 = null;
        }
        if (spaceClearTimeNum != null) {
            group_UI.removeActor(spaceClearTimeNum);
            spaceClearTimeNum.remove();
            spaceClearTimeNum.clear();
            spaceClearTimeNum = null;
        }
        switch (roleId) {
            case 4:
                roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10, 110, 0);
                //技能时间
                spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceBigTime, 10);
                group_UI.addActor(roleSkillBase);
                group_UI.addActor(spaceBigTimeNum);
                break;
        }
        if (MyData.gameData.isTakeMount()) {
            if (MyData.gameData.getMountSelectId() == 3) {
                roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"), 10, 110, 0);
                //技能时间
                spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceClearTime, 10);
                group_UI.addActor(roleSkillBase1);
                group_UI.addActor(spaceClearTimeNum);
            }
        }

        // When role 4's skill slot sits at x 10, the mount skill slot moves right to x 100 so the
        // two do not overlap.
        if (roleSkillBase1 != null && spaceClearTimeNum != null) {
            if (roleId == 4) {
                roleSkillBase1.setPosition(100, 110);
                spaceClearTimeNum.setPosition(135, 143);
            } else {
                roleSkillBase1.setPosition(10, 110);
                spaceClearTimeNum.setPosition(47, 143);
            }
        }
        //将选中角色数据传给游戏
        MyData.gameData.setGameTranslation(new MyRole(roleId, MyData.gameData.getRoleSelectLev(roleId), MyData.gameData.getRoleSelectAdvanceLev(roleId)),
                MyData.gameData.isTakeMount()&& !MyMainMenu.isTeach  ? new MyMount(MyData.gameData.getMountSelectId(), MyData.gameData.getMountSelectLev()) : null,
                MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

        //判断选中的角色，使得角色动画相应
        switch (roleId) {
            // The animation name is built from role id and mount id. Mounts 0 and 1 also create an
            // exhaust particle on group_particle1_Role. fireParticle is not reset at the start of
            // this method.
            case 0:
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "mebiusvehicle1";//加载动作
                            GAnimationManager.load("mebiusvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "mebiusvehicle2";//加载动作
                            GAnimationManager.load("mebiusvehicle2");
                            break;
                        case 2:
                            roleName = "mebiuslion";//加载动作
                            GAnimationManager.load("mebiuslion");
                            break;
                        case 3:
                            roleName = "mebiusbaozi";//加载动作
                            GAnimationManager.load("mebiusbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "mebius";//加载动作
                    GAnimationManager.load("mebius");
                }
                break;
            case 1://零
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "vehicle1";//加载动作
                            GAnimationManager.load("vehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "vehicle2";//加载动作
                            GAnimationManager.load("vehicle2");
                            break;
                        case 2:
                            roleName = "lion";//加载动作
                            GAnimationManager.load("lion");
                            break;
                        case 3:
                            roleName = "zerobaozi";//加载动作
                            GAnimationManager.load("zerobaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "zero";//加载动作
                    GAnimationManager.load("zero");
                }

                break;
            case 2:
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "belialvehicle1";//加载动作
                            GAnimationManager.load("belialvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "belialvehicle2";//加载动作
                            GAnimationManager.load("belialvehicle2");
                            break;
                        case 2:
                            roleName = "beliallion";//加载动作
                            GAnimationManager.load("beliallion");
                            break;
                        case 3:
                            roleName = "belialbaozi";//加载动作
                            GAnimationManager.load("belialbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "belial";//加载动作
                    GAnimationManager.load("belial");
                }

                break;
            case 3://公主
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "princessvehicle1";//加载动作
                            GAnimationManager.load("princessvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "princessvehicle2";//加载动作
                            GAnimationManager.load("princessvehicle2");
                            break;
                        case 2:
                            roleName = "princesslion";//加载动作
                            GAnimationManager.load("princesslion");
                            break;
                        case 3:
                            roleName = "princessbaozi";//加载动作
                            GAnimationManager.load("princessbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "princess";//加载动作
                    GAnimationManager.load("princess");
                }
                break;
            case 4://Ginga
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Gingavehicle1";//加载动作
                            GAnimationManager.load("Gingavehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Gingavehicle2";//加载动作
                            GAnimationManager.load("Gingavehicle2");
                            break;
                        case 2:
                            roleName = "Gingalion";//加载动作
                            GAnimationManager.load("Gingalion");
                            break;
                        case 3:
                            roleName = "gingabaozi";//加载动作
                            GAnimationManager.load("gingabaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "Ginga";//加载动作
                    GAnimationManager.load("Ginga");
                }

                break;
        }
        role = new MyRoleSprite(roleName, "move", true, fireParticle);
        if (fireParticle != null) {
            // The particle is passed to the sprite and then marked as not attached.
            fireParticle.setAttached(false);
        }
        role.setPosition(-10, 333);
        GStage.addToLayer(GLayer.sprite, role);
    }

    /**
     * Order matters here: the squat or move pose is set before role.run moves the role, and the
     * scroll start, death check and glide run after the new position is known.
     */
    private void runRole() {
        runRole_toSquat();
        //角色移动
        role.run(rankMap);//=================行动判断
        runRole_startMoveScreen();//=========开始移动屏幕
        runRole_toDead();//========角色死亡
        runRole_toGlide();
        runRoleParticle();
    }

    private void runRole_toDead() {
        // The role dies once its centre (x plus half of area 2) reaches the left edge or goes past
        // it. This only happens after scrolling has started, so the starting position of -10
        // cannot kill it.
        if (!MyRoleSprite.getDead() && role.getX() + role.getArea(2) / 2.0f <= 0.0f && MyRank.isMoveScreen) {
            role.setDead(true);
        }
    }

    private void runRole_startMoveScreen() {
        // Scrolling and obstacle loading start only once, when the role first reaches x 220.
        if (role.getX() >= 220.0f && !MyRank.isMoveScreen) {
            setRunMap();//=====================加载障碍物
            isMoveScreen = true;
        }
    }

    private void runRole_toSquat() {
        if (squatPressedIndex > 0) {
            role.toSquat();
        } else {
            role.toMove();
        }
    }

    private void runRole_toGlide() {
        if (MyData.gameData.isCanGilde()) {//=============================滑翔制动
            // glideTime counts down by the frame delta and stops at 0. When it runs out the glide
            // input is cleared, and the role is forced down once, but only if it was gliding.
            if (glideTime > 0) {
                glideTime -= delta;
                glideTime = Math.max(glideTime, 0);
            } else {
                MyRank.glidePressedIndex = 0;
                if (role.getName().equals("glide")) {
                    canNotDown = false;
                }
            }
            if (MyRank.glidePressedIndex > 0) {
                role.toGlide();
            } else {
                if (!canNotDown && MyRank.glidePressedIndex == 0) {
                    glideTime = 0;
                    role.toDown();
                    canNotDown = true;
                }
            }
        }
    }

    /**
     * 设置背景
     */
    private void initMapBG() {
        if (MyMainMenu.modelType != 1) {
            // Outside task mode, a random background is picked from one of three groups: 0..2,
            // 3..5 or 7..9. runRank cycles inside the same groups.
            int bgType = GTools.getRandom(0, 2);
            switch (bgType) {
                case 0:
                    tempBgIndex = GTools.getRandom(0, 2);
                    break;
                case 1:
                    tempBgIndex = GTools.getRandom(3, 5);
                    break;
                case 2:
                    tempBgIndex = GTools.getRandom(7, 9);
                    break;
            }
        } else {
            task = MyData.taskData.get(MyMainMenu.rankId);
            tempBgIndex = task.getBgId();
        }

        changeBG(tempBgIndex);
    }

    private void changeBG(final int index) {
        if (mapbg != null) {//=================================更换背景
            // In smooth mode the background fades to alpha 0.1 over 0.4 seconds, swaps while
            // faded, then fades back to 1 over 0.8 seconds. In switch mode it swaps at once.
            if (mapType == 0) {
                Action map_clear = Actions.alpha(0.1f, 0.4f);
                Action map_change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        mapbg.free();
                        mapbg.init(index);
                        return true;
                    }
                });
                Action map_show = Actions.alpha(1f, 0.8f);
                mapbg.addAction(Actions.sequence(map_clear, map_change, map_show));
            } else {
                mapbg.free();
                mapbg.init(index);
            }

        } else {
            // The first call creates and loads the background. Later calls only re-init the same
            // instance.
            mapbg = new MyMapBackground();
            mapbg.loadData();
            mapbg.init(index);
            mapbg.setPosition(0, 0);
            GStage.addToLayer(GLayer.map, mapbg);
        }
    }

    private void stopBG() {
        // Stops the actions of the background's children only. Actions on mapbg itself, such as a
        // fade that is still running, keep going.
        SnapshotArray<Actor> actors = mapbg.getChildren();
        for (int i = 0; i < actors.size; i++) {
            actors.get(i).clearActions();
        }
    }

    public static void setRankStatus(int st) {
        rankStatus = st;
    }

    private void runRank() {
        // curJourney is runOverX counted in units of 50 pixels.
        curJourney = (int)(runOverX / 50);
        spring();
        // Fires when the progress value (distance plus lastJourney, minus spaceIndex*220, plus
        // runMapJurney) lands in the first 0..10 units of each 500-unit block, and only in
        // smooth-transition mode (mapType 0). Example: 1005 % 500 = 5, so it fires; 1020 % 500 =
        // 20, so it does not.
        if ((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0 && (distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10 && distance > 0 && mapType == 0) {
            if (tempRankScorllSpeed <= 11) {
                // The 0..10 window stays open for several frames, so tempLenght remembers the last
                // value that fired, and repeats within 10 units return early. The early return
                // also skips the scene-change and task checks for that frame.
                if (Math.abs((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) - tempLenght) <= 10) {
                    return;
                } else {
                    tempLenght = distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney;
                }
                // Adds 0.291 per step, capped at 11. The check above lets speed-ups run only while
                // the speed is at most 11, so the value can reach 11 but never pass it.
                tempRankScorllSpeed = (float) Math.min(11, tempRankScorllSpeed += 0.291);
                // Frees the previous speed-up particle before creating a new one, so only one is
                // on screen.
                if (speed != null) {
                    speed.free();
                }
                speed = particle_speed.create(424, 240, group_UI);
                GSound.playSound("r_speedup.ogg");
                // While a rush item is active (itemTime_rush > 0), the new speed is only stored in
                // tempRankScorllSpeed and not applied, so the rush speed is not overwritten.
                if (itemTime_rush <= 0) {//=================没有加速才回复原始速度
                    setScorllSpeed(tempRankScorllSpeed, true, false);
                }
            }
        }
        // A scene change fires in the first 1..10 units of every 1657 units of distance plus
        // lastJourney. Unlike the speed check, an exact multiple (remainder 0) does not count.
        if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10 && distance > 11) {//============换场景
            // Same repeat guard as the speed-up, so each window triggers once. tempChangBgLeght
            // stores distance+lastJourney, while the comparison uses the offset progress value.
            if (Math.abs((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) - tempChangBgLeght) <= 10) {
                return;
            } else {
                tempChangBgLeght = distance+lastJourney;
            }
            // Cycles the background index inside three groups: 0..2 wraps to 0, 3..5 wraps to 3,
            // 7..9 wraps to 7. Example: 2 becomes -1 and then 0 after the increment; 5 becomes 2
            // and then 3; 9 becomes 6 and then 7. Index 6 is never picked by initMapBG.
            if (tempBgIndex == 2) {
                tempBgIndex = -1;
            }
            if (tempBgIndex == 5) {
                tempBgIndex = 2;
            }
            if (tempBgIndex == 9) {
                tempBgIndex = 6;
            }
            tempBgIndex++;

            // The background is only swapped in smooth-transition mode and while power is below
            // 98. changObjectType is still set either way.
            if (mapType == 0 && power < 98) {
                changeBG(tempBgIndex);
            }

            changObjectType = true;
        }
        /**
         * 判断任务并生成
         */
        if (MyMainMenu.modelType == 1) {
            // In task mode (modelType 1), a treasure chest appears once the player has run half
            // the task length in pixels (length * 50 / 2, with 50 pixels per unit as in
            // curJourney), but only for task type 8. The appearBaoXiang flag makes sure it spawns
            // only once.
            if (runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2 && task.getType() == 8 && !appearBaoXiang) {
                appearBaoXiang = true;
                baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
                baoXiang.setPosition(596, 68);
                final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, 18, 0);
                gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
                GStage.addToLayer(GLayer.ui, gantanhao);

                Action scale_big_up = Actions.scaleTo(2, 2, 0.5f);
                Action aphle_up_action = Actions.alpha(0.5f, 0.5f);
                Action scale_small_up = Actions.scaleTo(1, 1, 0.0f);
                Action aphle_up_action1 = Actions.alpha(1, 0f);

                // The exclamation mark pulses three times: it grows to scale 2 while fading to
                // alpha 0.5 over 0.5 seconds, then snaps back to scale 1 and full alpha. After
                // that the chest appears.
                Action av_box = Actions.repeat(3, Actions.sequence(Actions.parallel(scale_big_up, aphle_up_action), Actions.parallel(scale_small_up, aphle_up_action1)));
                // Over 20 seconds the chest moves left until its x is 50 pixels past half the
                // role's width beyond x 220, the point where the screen starts scrolling. The
                // offset is worked out from the chest's position when the action is created.
                final Action move_no_action = Actions.moveBy(-(baoXiang.getX() - 220 - role.getWidth() / 2 - 50), 0, 20);
                final Action move_up_action = Actions.moveBy(300, 0, 2);
                final Action move_no_action1 = Actions.moveBy(-350, 0, 12);

                final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // The shadow is removed before baoXiang.free(), so it is detached while
                        // the chest's own references are still set.
                        baoXiang.shadow.remove();//===============数据池数据
                        baoXiang.shadow.clear();//===============数据池数据
                        zhuaHuoBaoXiang.create(424, 240, group_UI);//=====抓获宝箱的爆炸效果
                        score += 500;
                        GAnimationManager.unload("baoxiang");
                        // Catching the chest completes a type 8 task, so the task counter on
                        // screen is set to 1.
                        if (task.getType() == 8) {//======================任务数量刷新
                            taskNum = 1;
                            taskNumber.setNum(MyRank.taskNum);
                        }
                        baoXiang.free();//==================缓存池
                        GStage.removeActor(GLayer.ui, baoXiang);
                        return true;
                    }
                });

                Action av = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.addToLayer(GLayer.ui, baoXiang);
                        gantanhao.setVisible(false);
                        GStage.removeActor(GLayer.ui, bxiImage);
                        baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
                        baoXiang.addAction(Actions.sequence(move_no_action, move_up_action, move_no_action1, getBaoXiang));
                        return true;
                    }
                });

                gantanhao.addAction(Actions.sequence(av_box, av));
            }
        }

    }

	private static void setScorllSpeed(float speed, boolean needRemenber, boolean isRankOver) {
		curScorllSpeed = speed;
		SnapshotArray<Actor> children = rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		int i;
		for (i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case MyMap.D_MISSILE:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Replaces each endless per-frame move on flag-6 sprites with one scaled
						// to the new speed, so they stay in step with the map; 6/7.67 ties the
						// step to the scroll speed, e.g. speed 7.67 gives -6 per frame.
						Action move = Actions.repeat(-1, Actions.moveBy(-6 * curScorllSpeed / 7.67f, 0, 0));
						// Removing index j then adding at the end shifts later actions down one
						// place, so j now points at the next old action and the newly added one is
						// reached again only if it sits within size.
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case MyMap.D_FLYCOIN:
			case MyMap.D_FLYITEM:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Flag-9 and flag-11 sprites move forward by 6.5/7.67 of the scroll speed;
						// at round end they are held at a fixed +1 per frame instead.
						float speedRankOver = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) {
							speedRankOver = 1f;
						}
						Action flyThingMove = Actions.repeat(-1, Actions.moveBy(speedRankOver, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(flyThingMove);
					}
				}
				break;
			case MyMap.D_BOSSKILLITEM:
				// Flag-16 sprites are rebuilt from scratch: all actions are cleared, then a
				// horizontal drift and a four-step 40-pixel bob are run in parallel.
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineIn);
				Action flying3 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineIn);
				// Each bob cycle lasts 4 x 0.23 = 0.92 s and returns to its start height, so the
				// sprite never drifts vertically.
				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				Action flyThingMove_1 = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				s.addAction(Actions.parallel(flyThingMove_1, flying));
				break;
			}
		}
		// Only RepeatActions are removed from the map so one-shot moves such as a spring push keep
		// running; i-- compensates for the shift after removal.
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		rankMap.addAction(move);
		// The map update action is re-added each time along with the move, since removing every
		// RepeatAction above also removed it.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		Action move1 = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		group_move.addAction(move1);
		// The move layer is snapped to the map's x so effects stay aligned with the scene after a
		// speed change.
		group_move.setPosition(rankMap.getX(), 0);
		// Only calls that pass needRemenber update tempRankScorllSpeed, which the rocket-end path
		// restores; passing false keeps the speed saved before an item.
		if (needRemenber) { // 需要记录当前速度用以恢复到下次设置的速度
			tempRankScorllSpeed = curScorllSpeed;
		}
	}

	/*********************
	 * 弹簧重置
	 */
	public static void spring() {
		// The second half needs the name to equal two different strings at once, so only isSpring
		// can enter this branch.
		if (isSpring || role.getName().equals("jump_down") && role.getName().equals("jump2_down")) {
			isSpring = false;
			// Map and move layer jump 268 left over 0.86 s, while flag-9, 11 and 16 sprites get an
			// equal push right, so flyers keep their screen position during the spring.
			Action move = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			rankMap.addAction(move);
			move = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			group_move.addAction(move);
			SnapshotArray<Actor> children = rankMap.getGroup(MyMap.G_OBJECT).getChildren();
			for (int i = 0; i < children.size; i++) {
				MyPoolSprite s = (MyPoolSprite) children.get(i);
				switch (s.getFlag()) {
				case MyMap.D_FLYCOIN:
				case MyMap.D_FLYITEM:
				case MyMap.D_BOSSKILLITEM:
					move = Actions.moveBy(268, 0, 0.86f, Interpolation.pow2Out);
					s.addAction(move);
					break;
				}
			}
		}
	}

	/**
	 * Stops the endless scroll and eases map, move layer and role 424 pixels further over 2.5 s so
	 * the run settles instead of halting.
	 */
	private void setScorllStop() {
		curScorllSpeed = 0;
		int i;
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		rankMap.addAction(move);
		// The update action is restored because the removal loop above also dropped it.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		group_move.addAction(move);
		move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		// The focus move is removed first so it cannot fight the easing move added next.
		role.removeMoveToFocusAction();
		role.addAction(move);
		SnapshotArray<Actor> children = rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		for (i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case MyMap.D_FLYCOIN:
			case MyMap.D_FLYITEM:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						Action flyThingMove = Actions
								.repeat(-1,
										Actions.moveBy(
												Math.max(curScorllSpeed * 0.65f, curScorllSpeed - 4f), 0,
												0));
						s.getActions().removeIndex(j);
						s.addAction(flyThingMove);
					}
				}
				break;
			}
		}
	}

	/**
	 * Rebuilds the endless scroll at the current speed without touching the sprites, unlike
	 * setScorllSpeed.
	 */
	private void setRunMap() {
		int i;
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		rankMap.addAction(move);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		move = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		group_move.addAction(move);
	}

	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}

	private void screenShake() {
		if (shakeTime > 0) {
			// Alternating sign each frame shakes the root up and down by the amplitude; the final
			// reset to (0, 0) undoes any leftover offset.
			int i = shakeTime % 2 == 0 ? -shakeWave : +shakeWave;
			GStage.getStage().getRoot().moveBy(0, i);
			shakeTime--;
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime) {
				isDeathFlyTime = false;
			}
			role.setPause(true);
			MyMainMenu.saveMedalData(12, 1);
			GSound.playSound("r_beat_player.ogg");
			// Status is set to 6 and the scroll stopped in round-end mode before the flying
			// enemies are spawned, so they use the fixed +1 drift.
			setRankStatus(ST_USEITEM);
			setScorllSpeed(0, false, true);
			Action delay = Actions.delay(0.02f);
			// Spawns 40 enemies at 0.02 s spacing, about 0.8 s, followed by a 1 s pause before
			// status 4.
			Action flyGold = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.flyThing(
							MyPoolSprite.getInstance("mapObjects", "enemy1", runOverX + curScorllSpeed, 280, null, MyMap.D_ENEMY),
							GTools.getRandom(100, 700));
					return true;
				}
			}), delay));
			Action delay1 = Actions.delay(1f);
			Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					setRankStatus(ST_WAIT);
					return true;
				}
			});
			group_UI.addAction(Actions.sequence(flyGold, delay1, action3));
			toShakeScreen(10, 5);
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	private void runItemTime() {
		runInvincibleTime();
		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}

	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The countdown shows the whole seconds left; on dropping below 0 it resets to 40 and
			// triggers the big item, so it fires about every 40 s.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX() + roleSkillBase.getWidth() / 2,
						roleSkillBase.getY() + roleSkillBase.getHeight() / 2, group_particle1_stop);
				MyRank.eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 3)) {
			if (spaceClearTimeNum != null) {
				// Same cycle with a 30 s period, ending in a screen clear.
				if (spaceClearTime >= 0) {
					spaceClearTimeNum.setNum((int) spaceClearTime);
					spaceClearTime -= delta;
				} else {
					spaceClearTime = 30;
					beidongjineng.create(roleSkillBase1.getX() + roleSkillBase1.getWidth() / 2,
							roleSkillBase1.getY() + roleSkillBase1.getHeight() / 2, group_particle1_stop);
					clearScreen(false, false);
					if (space != null) {
						space.free();
						space = null;
					}
					// While big, the effect is anchored at the role's base instead of its vertical
					// middle.
					if (itemTime_big > 0) {
						space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
								group_particle1_Role);
					} else {
						space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}
				}
			}
		}
	}

	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0);
			// Each window of plus or minus one frame around set times makes the role blink between
			// 0.7 and full alpha in the last 2.1 s.
			if ((invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta))
				role.setColor(1, 1, 1, 0.7f);
			if ((invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta && invincibleTime > 0))
				role.setColor(1, 1, 1, 1);
			// Ensures full alpha at expiry even if the last window was missed.
			if (invincibleTime <= 0) {
				role.setColor(1, 1, 1, 1);
			}
		}
	}

	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0);
			// 许愿火箭
			if (isWishRush && (distance + lastJourney) >= rushDistance) {
				itemTime_rush = 0.5f;
				isWishRush = false;
			}
			// 任务判定
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}
			}
			if (itemTime_rush <= 0) {
				// Restores the speed saved before the rocket; false keeps that saved value
				// unchanged.
				setScorllSpeed(tempRankScorllSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");
				if (space != null) {
					space.free();
					space = null;
				}
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these flags resumes the item timers paused during the rocket.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
	}

	private void runItemBigTime() {
		if (!isRushEatBig && itemTime_big > 0) {
			itemTime_big -= delta;
			itemTime_big = Math.max(itemTime_big, 0);
			if (itemTime_big <= 0) {
				clearScreen(false, false);
				role.setScale(1);
				role.setColor(1, 1, 1, 1);
				role.runInitScript("move");
				if (big != null) {
					big.free();
					big = null;
				}
				if (rush != null) {
					rush.free();
					rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				if (shield != null) {
					shield.free();
					if (MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2 || MyData.gameData.getMountSelectId()==3)) {
						shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					} else {
						shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}
				}
				if (space != null) {
					space.free();
					space = null;
				}
				// itemTime_big is 0 at this point, so the centred branch always runs.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				GSound.playSound("i_shell_break.ogg");
				// An empty then-branch: when invincible, the method returns before the blink
				// checks.
				if (!(invincibleTime > 0)) {
				} else {
					return;
				}
			}
			// Red blinks in half-frame windows near the end of the big time, skipped while the
			// rocket or invincibility owns the role's colour.
			if ((itemTime_big < 3.3 + delta / 2 && itemTime_big > 3.3 - delta / 2)
					|| (itemTime_big < 2.7 + delta / 2 && itemTime_big > 2.7 - delta / 2)
					|| (itemTime_big < 2.1 + delta / 2 && itemTime_big > 2.1 - delta / 2)
					|| (itemTime_big < 1.5 + delta / 2 && itemTime_big > 1.5 - delta / 2)
					|| (itemTime_big < 0.9 + delta / 2 && itemTime_big > 0.9 - delta / 2)
					|| (itemTime_big < 0.7 + delta / 2 && itemTime_big > 0.7 - delta / 2)
					|| (itemTime_big < 0.5 + delta / 2 && itemTime_big > 0.5 - delta / 2)
					|| (itemTime_big < 0.3 + delta / 2 && itemTime_big > 0.3 - delta / 2)
					|| (itemTime_big < 0.1 + delta / 2 && itemTime_big > 0.1 - delta / 2)) {
				// The return also skips the reset-to-white check below for this frame.
				if (itemTime_rush > 0 || invincibleTime > 0) {
					return;
				}
				role.setColor(1, 0, 0, 1);
			}
			if ((itemTime_big < 3 + delta / 2 && itemTime_big > 3 - delta / 2)
					|| (itemTime_big < 2.4 + delta / 2 && itemTime_big > 2.4 - delta / 2)
					|| (itemTime_big < 1.8 + delta / 2 && itemTime_big > 1.8 - delta / 2)
					|| (itemTime_big < 1.2 + delta / 2 && itemTime_big > 1.2 - delta / 2)
					|| (itemTime_big < 0.8 + delta / 2 && itemTime_big > 0.8 - delta / 2)
					|| (itemTime_big < 0.6 + delta / 2 && itemTime_big > 0.6 - delta / 2)
					|| (itemTime_big < 0.4 + delta / 2 && itemTime_big > 0.4 - delta / 2)
					|| (itemTime_big < 0.2 + delta / 2 && itemTime_big > 0.2 - delta / 2)
					|| (itemTime_big < 0 + delta && itemTime_big > 0)) {
				if (!(itemTime_rush > 0) && !(invincibleTime > 0)) {
					role.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	private void runItemMagnetTime() {
		if (!isRushEatMagnet && itemTime_magnet > 0) {
			itemTime_magnet -= delta;
			itemTime_magnet = Math.max(itemTime_magnet, 0);
			if (itemTime_magnet <= 0) {
				// magnet is freed but not set to null, unlike the other effects.
				if (magnet != null) {
					magnet.free();
				}
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold && itemTime_changeGold > 0) {
			itemTime_changeGold -= delta;
			itemTime_changeGold = Math.max(itemTime_changeGold, 0);
			if (itemTime_changeGold <= 0) {
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}

	private static void clearScreen(boolean canAbsorb,boolean isReBegin) {
		// Only in mode 1, on every fifth rank, are flag 15 objects in the UI group removed as
		// well; the test box spans 1696 by 480 from the origin.
		if (MyMainMenu.modelType == 1&&MyMainMenu.rankId%5==0) {
			for (int i = 0; i < group_UI.getChildren().size; i++) {
				Actor actor = (Actor) group_UI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1 = 0;
					float y1 = 0;
					float w1 = 1696;
					float h1 = 480;
					float x2 = ((MyPoolSprite) actor).getX()
							+ ((MyPoolSprite) actor).getArea(0);
					float y2 = actor.getY()
							+ ((MyPoolSprite) actor).getArea(1);
					float w2 = ((MyPoolSprite) actor).getArea(2);
					float h2 = ((MyPoolSprite) actor).getArea(3);
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						switch (((MyPoolSprite) actor).getFlag()) {
						case MyMap.D_BOSSKILL:

							((MyPoolSprite) actor).free();
							// free() takes the actor out of group_UI, so the index steps back to
							// avoid skipping the child that moves into this slot.
							i--;
							break;
						}
					}
				}
			}
		}
		// Ground-layer sprites of the map: objects inside the role's forward sweep box are
		// absorbed, trampled or knocked away, depending on their flag.
		SnapshotArray<Actor>sprites=rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite s=(MyPoolSprite) sprites.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Objects whose left edge is past 948 in screen space are left alone, so off-screen
			// objects never run the hit tests.
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			// The sweep box grows with scroll speed, e.g. at speed 5 it is 400 + 300 = 700 wide,
			// so fast scrolling still catches objects that would pass within a frame.
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480 ;
			if (!GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				continue;
			}
			switch (s.getFlag()) {
			case MyMap.D_COIN:
				// Flag 2 objects are only pulled toward the role when inside the fixed 400-wide
				// box and not already running an action, so one object never gets two track
				// actions.
				if (GTools.hit(x1, y1, 400, h1, x2, y2, w2, h2)&&canAbsorb
						&&s.getActions().size==0) {
					Action trackAction = MyTrackAction.absorb(role,
							1200, true);
					s.addAction(trackAction);
				}
				// On a restart the absorb actions are cleared instead, leaving nearby objects in
				// place.
				if (GTools.hit(x1, y1, 400, h1, x2, y2, w2, h2)&&isReBegin) {
					s.clearActions();
				}
				break;

			case MyMap.D_BOSS:
				role.judgeTask(4);
				// falls through
			case MyMap.D_TRAP:
			case MyMap.D_MISSILE:
			case MyMap.D_BOSSKILL:
				if(!MyData.gameData.isFluency()){
					particle_tread.create(s.getX() + rankMap.getX()+runOverX,
							s.getY()-s.getHeight()/2, group_move);
				}
				if(s.getFlag()==MyMap.D_MISSILE&&MyMainMenu.modelType==1&&task.getType()==7){
					judgeTask(task);
				}
				if (s.getFlag()==MyMap.D_MISSILE&&MyData.gameData.isInterceptMissile()) {
					// The intercept bonus is divided by the score multiplier factor, e.g. 1000 at
					// 25% gives 1000 / 1.25 = 800, presumably so the later multiplier brings it
					// back to the base amount.
					score+=(int)(MyData.gameData.getInterceptMissileNum()/(1+(float)(MyData.gameData.getScorePercent()+showScoreNum)/100));
					get1000.create(108,34,group_UI);
				}
				s.free();
				s.clear();
				// free() and clear() take the sprite out of this array, so i is stepped back to
				// keep the next element.
				i--;
				break;
			// Flag 3 falls into the 12/13 branch after the task check, so it is also knocked away
			// and scored instead of being trampled.
			case MyMap.D_ENEMY:
				role.judgeTask(4);
				// falls through
			case MyMap.D_DIAMONDS:
			case MyMap.D_FLYDIAMONDS:
				flyThing(s,760);
				if (!MyData.gameData.isFluency()) {
					particle_tread.create(s.getX()
							+ rankMap.getX()+runOverX, s.getY()
							- s.getHeight()/2, group_move);
				}
				MyRoleSprite.addScoreNumber(s, -runOverX);
				s.free();
				s.clear();
				i--;
				break;
			}
		}
		
		// Background layer: flag 1 images in the sweep box get three tread bursts at a quarter,
		// half and three quarters of their height, then are removed.
		SnapshotArray<Actor>backs=rankMap.getGroup(MyMap.G_FLOOR).getChildren();
		for (int i = 0; i < backs.size; i++) {
			MyPoolImage s=(MyPoolImage) backs.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1;
			float y1;
			float w1;
			float h1;
			switch(s.getFlag()){
			case MyMap.D_HANG:
				x1 = role.getX();
				y1 = 0;
				w1 = 400 + curScorllSpeed * 60;
				h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/4, group_move);
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/2, group_move);
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/4*3, group_move);
					}
					s.remove();
					i--;
				}
				break;
				
			}
		}
		
		// Bottom-layer images entering the 1100-wide box are moved into the background group.
		// addActor takes each one out of this group, hence i--.
		SnapshotArray<Actor>bottoms=rankMap.getGroup(MyMap.G_ESCALATOR).getChildren();
		for (int i = 0; i < bottoms.size; i++) {
			MyPoolImage s=(MyPoolImage) bottoms.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(MyMap.G_FLOOR).addActor(s);
				i--;
				
				// The background group is re-sorted by x after each move, so draw and scan order
				// still run left to right.
				GStage.sort(rankMap.getGroup(MyMap.G_FLOOR), new Comparator<Actor>() {
					@Override
					public int compare(Actor o1, Actor o2) {
						if(o1.getX()<o2.getX()){
							return -1;
						}else if(o1.getX()>o2.getX()){
							return 1;
						}else{
							return 0;
						}
					}
				});
			}
		}
	}

	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");
		// Remembers that the magnet was picked up during a rush.
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		itemTime_magnet = MyData.gameData.getMagnetTime();
		// Any effects from an earlier pickup are freed first, so a repeated pickup refreshes the
		// timer without stacking particles.
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		
		magnet = particle_magnet.create(
				role.getArea()[0] + role.getArea()[2] / 2,
				role.getArea()[1] + role.getArea()[3] / 2,
				group_particle1_Role);
		runRoleParticle();
		// The secondary effect is placed at the main effect's position, so magnet has to be
		// created first.
		magnetS = particle_magnetS.create(
				magnet.getX(),
				magnet.getY(),
				group_particle1_Role);
	}

	/**
	 * Runs each frame while the magnet timer is positive and the role is alive; otherwise the
	 * timer is held at zero.
	 */
	private void runItem_magnet() {
		if (itemTime_magnet <= 0||MyRoleSprite.getDead()) {
			itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor>fishs=rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		for (int i = 0; i < fishs.size; i++) {
			MyPoolSprite s=(MyPoolSprite) fishs.get(i);
			
			float x2 = s.getX() + rankMap.getX()
					+ s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			// The pull box starts 220 behind the role and is 540 wide; flags 9 and 11 use a wider
			// box of 720.
			float x1 = role.getX()-220;
			float y1 = 0;
			float w1 = 540;
			float h1 = 480;
			switch(s.getFlag()){
			case MyMap.D_FLYCOIN:
			case MyMap.D_FLYITEM:
				w1=720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// Eatable flag 9/11 objects drop their current action and are pulled toward
					// the role at speed 900 instead.
					if (s.isCanEat()) {
						s.clearActions();
					}
					if(s.getActions().size==0){
						Action trackAction = MyTrackAction.absorb(role,900,true);
						s.addAction(trackAction);
					}
					
				}
				break;
			case MyMap.D_COIN:
			case MyMap.D_ITEM:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
						&&s.getActions().size==0) {
					Action trackAction = MyTrackAction.absorb(role,900,true);
					s.addAction(trackAction);
				}
				break;
			}
		}
	}

	public static void eatItem_big(int id,boolean isRoleSkill) {
		questFinishNum++;
		if (itemTime_rush > 0) {
			isRushEatBig = true;
		}
		role.setColor(1, 1, 1, 1);
		// Id 0 takes the stored power duration; id 1 uses a fixed 100. Any other id keeps the
		// previous timer.
		if (id == 0) {
			itemTime_big = MyData.gameData.getPowerTime();
		} else if (id == 1) {
			itemTime_big = 100;
		}
		Action scale = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		role.addAction(scale);

		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Mounts 2 and 3 use the x2 size effects; all other cases use the x1.5 ones, matching the
		// 1.5 scale-up.
		if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
			if(isRoleSkill){
				big = particle_roleBigx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				big = particle_bigx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}else{
			if(isRoleSkill){
				big = particle_roleBigx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				big = particle_bigx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		// An active rush or shield effect is rebuilt at the larger size, so it keeps matching the
		// enlarged role.
		if (rush != null) {
			rush.free();
			if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
				rush = particle_rushx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				rush = particle_rushx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();
			if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
				shield = particle_shieldx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				shield = particle_shieldx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		runRoleParticle();
		if(isRoleSkill){
			// The secondary effect is positioned from big, which has always just been created in
			// both branches above.
			bigS = particle_roleBigS.create(
					big.getX(),
					big.getY(),
					group_particle1_Role);
		}else{
			bigS = particle_bigS.create(
					big.getX(),
					big.getY(),
					group_particle1_Role);
		}
		switch(roleIdPlay){
		case 0:
			if(Math.random()>0.5){
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			}else{
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 1:
			GSound.playSound("s12.ogg");
			soundFistPlay(5);
			break;
		case 2:
			if(Math.random()>0.5){
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			}else{
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}
	}

	/**
	 * The role shrinks back to scale 1 only once both invincibility and the big timer have run
	 * out.
	 */
	private void runItem_big() {
		if (invincibleTime > 0||itemTime_big > 0) {
			return;
		}
		role.setScale(1);
		if (big != null) {
			big.free();
			big = null;
		}
	}

	public static void eatItem_changeGold() {
		if (itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}

	private void runItem_changeGold() {
		// A permanent change-gold flag, from this screen or from game data, keeps the conversion
		// running after the timer ends.
		if (!isChangeGold&&
				!MyData.gameData.isChangeGold()&&
				(itemTime_changeGold <= 0||MyRoleSprite.getDead())) {
			itemTime_changeGold = 0;
			return;
		}
		SnapshotArray<Actor>fishs=rankMap.getGroup(MyMap.G_OBJECT).getChildren();
		for (int i = 0; i < fishs.size; i++) {
			MyPoolSprite s=(MyPoolSprite) fishs.get(i);
			switch (s.getFlag()) {
			case MyMap.D_COIN:
				float x2 = s.getX() + rankMap.getX()
						+ s.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);

				float x1 = role.getX()-200;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (s != null) {
						// Coins below score 6 go up one step: anything not named gold1 becomes
						// gold1 worth 3, and gold1 becomes gold2 worth 6. The change flag stops a
						// coin from being upgraded twice.
						if (s.getScore() < 6&&!s.isChange()) {
							if(!s.getName().equals("gold1")){
								s.changeAnimation("mapObjects", "gold1");
								s.setScore(3);
								if(!MyData.gameData.isFluency()){
									particle_dianshiCJ.create(s.getX() + s.getWidth()/2,
											s.getY() + s.getHeight()/2,
											group_move);
								}
							}else{
								s.changeAnimation("mapObjects", "gold2");
								s.setScore(6);
								if(!MyData.gameData.isFluency()){
									particle_dianshiCJ.create(s.getX() + s.getWidth()/2,
											s.getY() + s.getHeight()/2,
											group_move);
								}
							}
						}
						s.setChange(true);
					}
				}
				break;
			}
		}
	}

	public static void eatItem_shield() {
		GSound.playSound("jelly.ogg");
		questFinishNum++;
		// Only a fresh shield on a living role creates the shield effect. A second pickup while
		// shielded just replays the secondary effect.
		if (!item_isShield && !MyRoleSprite.getDead()) {
			item_isShield = true;
			if (shield != null) {
				shield.free();
				shield = null;
			}
			if (shieldS != null) {
				shieldS.free();
				shieldS = null;
			}
			
			// The shield's size follows the role: one step larger while big, and one step larger
			// again with mounts 2 and 3.
			if (itemTime_big > 0) {
				if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
					shield = particle_shieldx2.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}else{
					shield = particle_shieldx15.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}
			}else{
				if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
					shield = particle_shieldx15.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}else{
					shield = particle_shield.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}
			}
			
			runRoleParticle();
			shieldS = particle_shieldS.create(
					shield.getX(),
					shield.getY(),
					group_particle1_Role);
		} else {
			if (shield != null) {
				shieldS = particle_shieldS.create(
						shield.getX(),
						shield.getY(),
						group_particle1_Role);
			}
		}
	}

	private void runItem_shield() {
		// When the shield is gone but its effect is still live, the effect is freed and a break
		// effect and sound are played once.
		if (!item_isShield&&shield!=null) {
			shield.free();
			shield = null;
			
			if(shieldClear!=null){
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(
					role.getArea()[0] + role.getArea()[2] / 2,
					role.getArea()[1] + role.getArea()[3] / 2,
					group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}

    private void clearItem() {
        itemTime_escalator = 0;
        item_isShield = false;

        itemTime_big = 0;

        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;
        invincibleTime = 0;
        // Each effect is freed before its field is set to null so its sprite goes back and nothing
        // points to a freed effect.
        if (rush != null)
            rush.free();
        if (shield != null)
            shield.free();
        if (big != null)
            big.free();
        if (magnet != null)
            magnet.free();
        rush = null;
        shield = null;
        big = null;
        magnet = null;

        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }

        if (rushS != null) {
            rushS.free();
            rushS = null;
        }

        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }

    }

    private void freeParticle() {
        if (bossBeiJiZhong != null) {
            bossBeiJiZhong.free();
            bossBeiJiZhong = null;
        }
        if (kefuSprite != null) {
            kefuSprite.free();
            kefuSprite = null;
        }
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }
        if (libaop != null) {
            libaop.free();
            libaop = null;
        }
        if (chidaojv != null) {
            chidaojv.free();
            chidaojv = null;
        }
        if (eatItem != null) {
            eatItem.free();
            eatItem = null;
        }

        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }
        // This block repeats the one above; fireParticle is already null by now, so it does
        // nothing.
        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }

        if (space != null) {
            space.free();
            space = null;
        }

        if (space1 != null) {
            space1.free();
            space1 = null;
        }
        if (speed != null) {
            speed.free();
            speed = null;
        }
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (shield != null) {
            shield.free();
            shield = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        if (magnet != null) {
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }

        if (rush != null) {
            rush.free();
            rush = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }

        if (lijigoumai != null) {
            lijigoumai.free();
            lijigoumai = null;
        }
        if (ui_Sprite != null) {
            ui_Sprite.free();
            ui_Sprite = null;
        }
        if (jianTouSprite != null) {
            jianTouSprite.free();
            jianTouSprite = null;
        }

    }

    public static void eatItem_rush(int id) {
        // A new rush starts only when none is running and the role is alive; otherwise only id 5
        // can touch the timer, and only to raise it to 2.
        if (itemTime_rush == 0 && !MyRoleSprite.getDead()) {
            if (MyMainMenu.modelType == 1 && task.getType() == 6) {
                // tempRushDistace is set to runOverX first, so the added term (runOverX -
                // tempRushDistace) / 50 is 0 here and tempTaskNum equals taskNum.
                tempRushDistace = runOverX;
                tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50f;
            }
            role.setColor(1, 1, 1, 1);
            GSound.playSound("i_rush.ogg");
            if (!isEatBossKillPlaySound)
                switch (roleIdPlay) {

                    case 0:
                        if (Math.random() > 0.5) {
                            GSound.playSound("m3.ogg");
                            soundFistPlay(0);
                        } else {
                            GSound.playSound("m5.ogg");
                            soundFistPlay(1);
                        }
                        break;
                    case 1:
                        GSound.playSound("s12.ogg");
                        soundFistPlay(5);
                        break;
                    case 2:
                        if (Math.random() > 0.5) {
                            GSound.playSound("b15.ogg");
                            soundFistPlay(6);
                        } else {
                            GSound.playSound("b16.ogg");
                            soundFistPlay(7);
                        }
                        break;
                }
            if (MyData.gameData.isRushAdd()) {
                // The rush bonus is divided by the score multiplier, likely so the later
                // multiplier brings it back to the base value; with a bonus of 1000 and a percent
                // sum of 25 this adds 1000 / 1.25 = 800.
                score = score + (int) ((MyData.gameData.getRushAddNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
                get1000.create(108, 34, group_UI);
            }

            // Ids 0 and 1 add 1.5 seconds to the stored rush time. Id 3 sets a time only when
            // isWishRush is set; otherwise itemTime_rush stays 0 even though the effects below
            // still start.
            if (id == 0)
                itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
            else if (id == 1) {
                itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
            } else if (id == 2) {
                itemTime_rush = 5;
                isDeathFlyTime = true;
            } else if (id == 3 && isWishRush) {
                itemTime_rush = 100;
            } else if (id == 4) {
                itemTime_rush = 5;

            } else if (id == 5) {
                itemTime_rush = 2;
            } else if (id == 6) {
                itemTime_rush = 0.5f;
            } else if (id == 7) {
                itemTime_rush = 5;
                // Id 7 takes 10 diamonds each time it starts a rush.
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
            }

            // The old effect is freed before a new one is made, so repeated rushes never leave two
            // effects on the role.
            if (space != null) {
                space.free();
                space = null;
            }
            // The speed effect sits lower when the role is big; the y offset drops from half the
            // height to 0.
            if (itemTime_big > 0)
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
                        role.getArea()[1], group_particle1_Role);
            else
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            if (rush != null) {
                rush.free();
                rush = null;
            }
            if (rushS != null) {
                rushS.free();
                rushS = null;
            }

            // The bigger trail is used when the role is big, and the x2 one is used with mount 2
            // or 3.
            if (itemTime_big > 0) {
                if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
                    rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                } else {
                    rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                }
            } else {
                rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
            rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            role.toFly();

            if (isWishRush) {
                // A wish rush scrolls at 42, three times the normal rush speed of 14.
                setScorllSpeed(42, false, false);
            } else {
                setScorllSpeed(14, false, false);
            }
        } else if (id == 5 && itemTime_rush <= 2) {
            itemTime_rush = 2;
        }
    }

    private void runItem_rush() {
        // The timer is cleared here when it runs out or the role dies; the rest of the method runs
        // only while the rush lasts.
        if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
            itemTime_rush = 0;
            return;
        }
        SnapshotArray<Actor> playBg = rankMap.getGroup(MyMap.G_OBJECT).getChildren();

        for (int i = 0; i < playBg.size; i++) {
            MyPoolSprite s = ((MyPoolSprite) playBg.get(i));
            // The check for things past the right edge (948) counts where they will be after this
            // frame's scroll; the later cases work out x2 again without curScorllSpeed.
            float x2 = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // The default hit box is a 120 wide column at the role that covers the full 480 screen
            // height, so height does not matter during a rush.
            float x1 = role.getX(), y1 = 0, w1 = 120, h1 = 480;
            switch (s.getFlag()) {
                case MyMap.D_COIN:
                case MyMap.D_FLYCOIN:
                case MyMap.D_ITEM:
                case MyMap.D_FLYITEM:
                case MyMap.D_BOSSKILLITEM:
                    // Pickup flags use a wide box from 300 left of the role: 800 wide for flags 9,
                    // 11 and 16, and 720 wide for 2 and 10.
                    x1 = role.getX() - 300;
                    y1 = 0;
                    w1 = 800;
                    h1 = 480;
                    x2 = s.getX() + rankMap.getX() + s.getArea(0);
                    y2 = s.getY() + s.getArea(1);
                    w2 = s.getArea(2);
                    h2 = s.getArea(3);

                    if (s.getFlag() == MyMap.D_FLYCOIN || s.getFlag() == MyMap.D_FLYITEM || s.getFlag() == MyMap.D_BOSSKILLITEM) {
                        if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))
                                && s.isCanEat()) {
                            s.clearActions();
                            // clearActions came just before, so this size check always passes for
                            // these flags and the absorb starts again each frame.
                            if (s.getActions().size == 0) {
                                Action trackAction = MyTrackAction.absorb(role,
                                        Math.min(2000f, 220f * curScorllSpeed), true);
                                s.addAction(trackAction);
                            }
                        }
                        break;
                    }
                    w1 = 720;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))
                            && s.getActions().size == 0) {

                        Action trackAction = MyTrackAction.absorb(role,
                                Math.min(6000f, 220f * curScorllSpeed), true);
                        s.addAction(trackAction);
                    }
                    break;
                case MyMap.D_ENEMY:

                    w1 += 100;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        flyThing(s, 760);
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        MyRoleSprite.addScoreNumber(s, -runOverX);
                        s.free();
                        // s.free() takes the sprite out of the children array, so i is moved back
                        // to read the next child that shifted into this slot.
                        i--;
                        role.judgeTask(4);
                    }
                    break;
                case MyMap.D_BOSS:
                case MyMap.D_TRAP:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        if (s.getFlag() == MyMap.D_BOSS)
                            role.judgeTask(4);
                        s.free();
                        i--;
                    }
                    break;
                case MyMap.D_MISSILE:
                case MyMap.D_BOSSKILL: {
                    // Flags 6 and 15 are cleared without any hit test once they come within the
                    // 948 check.
                    if (!MyData.gameData.isFluency())
                        particle_tread.create(s.getX() + rankMap.getX()
                                + runOverX, s.getY() - s.getHeight() / 2, group_move);

                    if (s.getFlag() == MyMap.D_MISSILE && MyMainMenu.modelType == 1 && task.getType() == 7) {
                        judgeTask(task);
                    }

                    if (s.getFlag() == MyMap.D_MISSILE && MyData.gameData.isInterceptMissile()) {
                        score = score + (int) ((MyData.gameData.getInterceptMissileNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
                        get1000.create(108, 34, group_UI);
                    }
                    s.free();
                    i--;
                }
                break;
                case MyMap.D_DIAMONDS:
                case MyMap.D_FLYDIAMONDS:
                    w1 += 400;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        flyThing(s, 760);
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        MyRoleSprite.addScoreNumber(s, -runOverX);
                        s.free();
                        i--;
                    }
                    break;
                default:
                    break;
            }
        }
        SnapshotArray<Actor> pStSprites = rankMap.getGroup(MyMap.G_FLOOR).getChildren();

        for (int i = 0; i < pStSprites.size; i++) {
            MyPoolImage s = ((MyPoolImage) pStSprites.get(i));
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // Group 0 uses a box from the screen's left edge up to 80 past the role's x.
            float x1 = 0, y1 = 0, w1 = 80 + role.getX(), h1 = 480;
            switch (s.getFlag()) {
                case MyMap.D_HANG:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 4, group_move);
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 2, group_move);
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 4 * 3, group_move);
                        }
                        // Group 0 holds pool images, which are removed and cleared, not freed like
                        // the sprites in group 1.
                        s.remove();
                        s.clear();
                        i--;

                        GSound.playSound("r_monster_break.ogg");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void eatItem_escalator() {
        GSound.playSound("i_magnet.ogg");
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    private void runItem_escalator() {
        if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {
            itemTime_escalator = 0;
            return;
        }
        SnapshotArray<Actor> escalatorSprites = rankMap.getGroup(MyMap.G_ESCALATOR).getChildren();

        for (int i = 0; i < escalatorSprites.size; i++) {
            MyPoolImage s = ((MyPoolImage) escalatorSprites.get(i));
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // While the escalator item runs, every flag 8 image on screen (0 to 948) moves from
            // group 2 to group 0.
            float x1 = 0, y1 = 0, w1 = 948, h1 = 480;

            switch (s.getFlag()) {
                case MyMap.D_ESCALATOR:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        // addActor takes s out of group 2, so the loop skips the next child; it is
                        // caught on a later frame.
                        rankMap.getGroup(MyMap.G_FLOOR).addActor(s);
                        // Group 0 is sorted by x again after each move so its children stay in
                        // left to right order.
                        GStage.sort(rankMap.getGroup(MyMap.G_FLOOR), new Comparator<Actor>() {

                            @Override
                            public int compare(Actor o1, Actor o2) {
                                if (o1.getX() < o2.getX())
                                    return -1;
                                if (o1.getX() > o2.getX())
                                    return 1;
                                return 0;
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void eatItemBossKill() {
        // Only one boss kill can run at a time: bossSetColorIndex stays above zero while the ray
        // is ticking and is set back to 0 by removeRay.
        if (!isBossBeKill && bossSetColorIndex <= 0) {
            // Set before eatItem_rush so that its role sound is skipped and the boss kill role
            // sound plays instead; it is cleared again right after.
            isEatBossKillPlaySound = true;
            bossSetColorIndex = 0;
            if (bossKillRay != null) {
                bossKillRay.free();
                bossKillRay = null;
            }
            Action fadeOut = Actions.alpha(0.5f, 0.5f);
            Action delayAction = Actions.delay(1.3f);
            Action fadeIn = Actions.alpha(1f, 0.5f);
            Action removeRay = GSimpleAction.simpleAction((float delta, Actor actor) -> {
                if (MyRank.boss != null)
                    MyRank.boss.setColor(1, 1, 1, 1);
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            });
            mapbg.addAction(Actions.sequence(fadeOut, delayAction, fadeIn, removeRay));

            // Id 5 gives a 2 second rush; if a rush is already running, it only lifts the
            // remaining time up to 2.
            eatItem_rush(5);
            if (isEatBossKillPlaySound)
                switch (roleIdPlay) {
                    case 0:
                        GSound.playSound("m6.ogg");
                        soundFistPlay(2);
                        break;
                    case 1:
                        if (Math.random() > 0.5) {
                            GSound.playSound("s10.ogg");
                            soundFistPlay(3);
                        } else {
                            GSound.playSound("s11.ogg");
                            soundFistPlay(4);
                        }
                        break;
                    case 2:
                        GSound.playSound("b17.ogg");
                        soundFistPlay(8);
                        break;
                }

            isEatBossKillPlaySound = false;

            // Angle from the role to the boss; with y2 > y1 the ray is turned by 45 minus the
            // angle, otherwise by 45 plus it, so a boss straight ahead (angle 0) gives 45 either
            // way.
            float x1 = role.getX(), y1 = role.getY() - role.getHeight() / 2, x2 = boss.getX(), y2 = boss.getY()
                    - boss.getHeight() / 2;
            float len = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
                    * (y1 - y2));
            float cosa = (x2 - x1) / len, angleA = (float) (Math.acos(cosa) * MathUtils.radiansToDegrees);
            float rayDeg = 0;
            if (y2 > y1) {
                rayDeg = 45 - angleA;
            } else {
                rayDeg = 45 + angleA;
            }
            // Each tick turns the ray toward the boss and deals damage every 15 ticks
            Action lock = Actions.run(() -> {
                // Runs once per repeat of the forever action; bossSetColorIndex counts ticks, so
                // the boss turns red and loses one blood every 15 ticks (15, 30, 45...), and goes
                // back to white on every 30th tick.
                if (boss != null) {
                    bossSetColorIndex++;
                    // This target point drops by the full boss height, while the aim at the start
                    // of the skill drops by half of it, so the two angles can differ.
                    float x1_ = role.getX(), y1_ = role.getY() - role.getHeight() / 2, x2_ = boss.getX(),
                            y2_ = boss.getY() - boss.getHeight();
                    float len_ = (float) Math.sqrt((x1_ - x2_) * (x1_ - x2_) + (y1_ - y2_) * (y1_ - y2_));
                    float cosa_ = (x2_ - x1_) / len_, angleA_ = (float) (Math.acos(cosa_) * MathUtils.radiansToDegrees);

                    // acos only gives 0 to 180 degrees, so the sign is set from which side of the
                    // role the boss is on before rotating.
                    if (y2_ > y1_) {
                        angleA_ = -angleA_;
                    }
                    // A new 0.1 second rotateTo is queued only when the rotation differs from the
                    // target, so a ray already on target gets no extra action.
                    if (bossKillRay.getRotation() != angleA_)
                        bossKillRay.addAction(Actions.rotateTo(-angleA_, 0.1f));

                    if (bossSetColorIndex % 15 == 0) {
                        boss.setColor(1, 0, 0, 1);
                        if (bossBeiJiZhong != null) {
                            bossBeiJiZhong.free();
                            bossBeiJiZhong = null;
                        }
                        bossBeiJiZhong = bossbeijizhong.create(boss.getX(),
                                boss.getY() - boss.getHeight(), group_particle1_stop);
                        boss.setBossBlood(boss.getBossBlood() - 1);
                    }
                    // The hurt sound plays only on the first hit, tick 15, not on later hits.
                    if (bossSetColorIndex == 15)
                        GSound.playSound("bosshurt.ogg");
                    if (bossSetColorIndex % 30 == 0)
                        boss.setColor(1, 1, 1, 1);
                }
            });
            // The ray is built only when this action runs on the role, so bossKillRay stays null
            // until then; removeRay frees it after about 2.3 seconds (0.5 fade, 1.3 delay, 0.5
            // fade back).
            Action castRay = GSimpleAction.simpleAction((float delta, Actor actor) -> {
                bossKillRay = Ultramanguangxian.create(role.getArea()[0] + role.getWidth()
                        / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                bossKillRay.setTransform(true);
                bossKillRay.addAction(Actions.repeat(-1, lock));
                return true;
            });

            role.addAction(Actions.sequence(castRay));// 技能释放动作
        }

    }

	/**
	 * Each effect sprite is positioned only when it is non-null, so an inactive effect can be left
	 * null and the method skips it.
	 */

    // Places the shield, magnet, big, rush and boss-kill-ray particle sprites around the role,
    // choosing each position from the role's animation pack and the active item timers.
	public static void runRoleParticle(){
        //护盾位置调整
        if(shield != null){
            // The horizontal anchor is area[0] + area[2]/2 and the vertical one is area[1] +
            // area[3]/2, less a per-state offset. For example, with area {100, 200, 60, 80} during
            // rush and big, the shield goes to (130, 240 - 40) = (130, 200).
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                // The rush timer is tested before the big timer, so both must be checked to pick
                // one of four offsets.
                if(itemTime_rush > 0) {//突进状态下
                    if (itemTime_big > 0) shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                    else shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 10);
                }else{
                    if (itemTime_big > 0) shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 20);
                    else shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2);
                }
            }else if(role.getAnimationPack().equals("belial")){
                // Both rush branches for belial use the same offsets, so for the shield only the
                // big timer changes its position here.
                if(itemTime_rush > 0){//突进状态下
                    if(itemTime_big>0)shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-20);
                    else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                } else{
                    if(itemTime_big>0)shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2 - 20);
                    else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // Lion and baozi packs ignore the rush timer. When big is not active, the shield's
                // y comes from the role's height instead of its area.
                if(itemTime_big>0) shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea(3)*4f/5-80);
                else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, -role.getHeight()/2);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // Vehicle packs anchor from area[1] + area[3] rather than the half-height, so
                // their offsets are larger. With area[1] = 200 and area[3] = 80, the big shield
                // sits at y = 207.
                if(itemTime_big>0) shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-73);
                else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-45);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
               if(itemTime_big>0)  shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-85);
               else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-50);
            }
        }

        //磁铁位置调整
        if(magnet != null){
            // Unlike the shield, the magnet treats belial the same as the other base packs.
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("belial")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_rush > 0) {//突进状态下
                    if (itemTime_big > 0) magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                    else magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 10);
                }else{
                    // Outside rush, the magnet stays at the area centre whether or not big is
                    // active.
                    magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // For lion and baozi packs the magnet sits 20 below area[1], regardless of both
                // timers.
                magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // The vehicle magnet offsets match the shield offsets for the same pack and state,
                // so the two sprites overlap.
                if(itemTime_big>0) magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-73);
                else magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-45);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                if(itemTime_big>0) magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-85);
                else magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-50);
            }
        }

        //巨大位置调整
        if(big!=null){
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_rush > 0) {//突进状态下
                    // The big effect's own placement depends on rush but not on itemTime_big.
                    big.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                }else{
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-20);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_rush > 0){//突进状态下
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-40);
                } else{
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-15);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // This is the same big-state formula the shield uses for lion and baozi packs, so
                // those two sprites line up.
                if(itemTime_big>0) big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea(3)*4f/5-80);
                else big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // Vehicle packs use one fixed offset for the big effect, whatever the timers are.
                big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-70);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-75);
            }
        }

        //突进位置调整
        if(rush!=null){
            // The rush effect depends only on the big timer. Every x includes an extra positive
            // shift from the centre anchor, for example +5 here and +35 for lion packs.
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_big > 0) {
                    rush.setPosition(role.getArea()[0] + role.getArea()[2] / 2 + 5, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                }else{
                    rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-17);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-20);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-7);
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+35, role.getArea()[1]+role.getArea()[3]-110);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+35, role.getArea()[1]+role.getArea()[3]-53);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+10, role.getArea()[1]+role.getArea()[3]-65);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+10, role.getArea()[1]+role.getArea()[3]-43);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                // For vehicle2, the x shift also changes with size, +15 when big and +8 when not,
                // unlike the other packs.
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+15, role.getArea()[1]+role.getArea()[3]-80);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+8, role.getArea()[1]+role.getArea()[3]-52);
            }
        }

        //BOSS攻击位置调整
        if(bossKillRay != null){
            // When big is not active, the ray's x is measured from the far edge, area[0] +
            // area[2], and not from the centre. With area {100, 200, 60, 80} it goes to (150,
            // 252).
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_big > 0) {
                    bossKillRay.setPosition(role.getArea()[0] + role.getArea()[2] / 2 + 45, role.getArea()[1] + role.getArea()[3] / 2 - 23);
                }else{
                    bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-10, role.getArea()[1]+role.getArea()[3]/2+12);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+30, role.getArea()[1]+role.getArea()[3]/2);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-28, role.getArea()[1]+role.getArea()[3]/2+33);
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // For lion and baozi packs the normal-size ray is placed 50 beyond area[0] +
                // area[2].
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+100, role.getArea()[1]+role.getArea()[3]/2-55);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]+50, role.getArea()[1]+role.getArea()[3]/2-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+50, role.getArea()[1]+role.getArea()[3]/2-10);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-20, role.getArea()[1]+role.getArea()[3]/2+33);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+15, role.getArea()[1]+role.getArea()[3]/2-20);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-44, role.getArea()[1]+role.getArea()[3]/2+17);
            }
        }
	}

	/**
	 * 关卡场景
	 *
	 */

    /**
     * Spawns one pickup from the position of sprite s and flies it in along a curve to a point
     * near tarX. About one call in ten gives an item, and the rest give a coin. A coin can also be
     * dropped: then nothing is created and the method returns early. group_UI, rankMap and
     * curScorllSpeed must already be set.
     */
    public static void flyThing(MyPoolSprite s, float tarX) {
        final MyPoolSprite sprite;
        // Math.random() < 0.1 sends about 10% of calls to the item branch. The coin branch takes
        // the remaining 90%, subject to its own drop check below.
        if (Math.random() < 0.1) {
            String[] flyItemName = null;
            // 模式2下可飞出的道具种类更多
            if (MyMainMenu.modelType == 2) {
                // Names repeat on purpose to weight the draw. In this 13-slot table flyitem5 holds
                // 4 slots and flyitem6 holds 3, while flyitem1 to flyitem4 hold one each. So
                // flyitem5 comes up about 4 in 13 times, assuming the draw below covers every
                // index.
                flyItemName = new String[13];
                flyItemName[0] = "flyitem1";
                flyItemName[1] = "flyitem2";
                flyItemName[2] = "flyitem3";
                flyItemName[3] = "flyitem4";
                flyItemName[4] = "flyitem5";
                flyItemName[5] = "flyitem6";
                flyItemName[6] = "flyitem5";
                flyItemName[7] = "flyitem6";
                flyItemName[8] = "flyitem5";
                flyItemName[9] = "flyitem6";
                flyItemName[10] = "flyitem5";
                flyItemName[11] = "flyitem7";
                flyItemName[12] = "flyitem7";
            } else {
                // In other modes flyitem5 fills two of the three slots, so it is twice as likely
                // as flyitem4.
                flyItemName = new String[3];
                flyItemName[0] = "flyitem4";
                flyItemName[1] = "flyitem5";
                flyItemName[2] = "flyitem5";
            }
            // The random index is capped at length - 1. Changing either table's size keeps the
            // index in bounds without further edits.
            int index = GTools.getRandom(flyItemName.length - 1);
            sprite = MyPoolSprite.getInstance("mapObjects",
                    flyItemName[index],//在飞中创建其他道具
                    s.getX() - runOverX, s.getY(), null, MyMap.D_FLYITEM, false);
        } else {
            // 金币
            float frequently = (float) MyData.gameData.getGoldFrequently() / 100;
            // While goldFrequently is set, the stored percent is overridden with a fixed 0.8.
            if (goldFrequently) {
                frequently = 0.8f;
            }
            // The drop test applies only while the role is alive. After death every coin branch
            // call yields a coin.
            if (Math.random() > frequently && !MyRoleSprite.getDead()) {
                return;
            }
            String[] gold_copper_silver = {"flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2"};
            // getRandom(5) picks from the six coin names, assuming its upper bound is inclusive as
            // the item draw above also relies on.
            String flyCoin = gold_copper_silver[GTools.getRandom(5)];
            sprite = MyPoolSprite.getInstance("mapObjects", flyCoin, s.getX() - runOverX, s.getY(), null,
                    MyMap.D_FLYCOIN, false);
            // Coin score depends on the exact name, not on the metal: flygold1 30, flygold2 60,
            // flycopper1 40, flycopper2 10, flysilver1 50, flysilver2 20. If a name matches none
            // of these, the score set by getInstance is left unchanged.
            if (flyCoin.equals("flycopper2")) {
                sprite.setScore(10);
            }
            if (flyCoin.equals("flysilver2")) {
                sprite.setScore(20);
            }
            if (flyCoin.equals("flygold2")) {
                sprite.setScore(60);
            }
            if (flyCoin.equals("flycopper1")) {
                sprite.setScore(40);
            }
            if (flyCoin.equals("flysilver1")) {
                sprite.setScore(50);
            }
            if (flyCoin.equals("flygold1")) {
                sprite.setScore(30);
            }
        }
        // The target is jittered so coins do not stack. x lands in tarX+0..80. y lands in 80..280
        // in steps of 10, for example getRandom(0,20)=7 gives 150.
        int fX = GTools.getRandom(0, 80);
        int fY = GTools.getRandom(0, 20) * 10;
        // This invisible 100x20 actor is only the target of the absorb curve. The check callback
        // removes it once the flight ends.
        final Actor f = new Actor();
        f.setWidth(100);
        f.setHeight(20);
        f.setPosition(fX + tarX, fY + 80);
        // The target actor is added before the sprite so both share group_UI coordinates while the
        // curve runs.
        group_UI.addActor(f);
        group_UI.addActor(sprite);
        // The sprite first follows this curve toward f. The arguments 1000f, 5 and 100 are passed
        // through to MyCurveTracerAction as given.
        MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f,
                1000f, 5, 100);
        // Runs once, after absorb finishes. It moves the sprite from the UI layer into map group 1
        // and converts its position back to map space with +runOverX. Only from this point is the
        // sprite edible. Returning true ends the action so the sequence goes on to the bob loop.
        Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                sprite.setPosition(sprite.getX() + runOverX, sprite.getY());
                rankMap.getGroup(MyMap.G_OBJECT).addActor(sprite);
                sprite.setCanEat(true);
                // This endless drift moves the sprite by curScorllSpeed - 1.5 each frame. The
                // speed is read once here, so later speed changes do not affect this sprite. The
                // drift is added only while the role is alive; after death the coin stays in
                // place.
                Action flyThingMove =
                        Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f,
                                0));
                if (!MyRoleSprite.getDead()) {
                    sprite.addAction(flyThingMove);
                }
                // f is cleared and then removed from its parent. The extra removeActor call on
                // group_UI repeats that removal.
                f.clear();
                f.remove();
                group_UI.removeActor(f);
                return true;
            }
        });
        // One bob cycle: down 60, up 60, up 60, down 60, each step lasting 0.23s. The net offset
        // is 0, so the sprite returns to its line about every 0.92s.
        Action flying1 = Actions.moveBy(0, -60, 0.23f,
                Interpolation.sineOut);
        Action flying2 = Actions.moveBy(0, 60, 0.23f,
                Interpolation.sineIn);
        Action flying3 = Actions.moveBy(0, 60, 0.23f,
                Interpolation.sineOut);
        Action flying4 = Actions.moveBy(0, -60, 0.23f,
                Interpolation.sineIn);
        // The bob repeats forever (-1) and runs alongside the drift action. It stops only when the
        // sprite's actions are cleared elsewhere.
        Action flying = Actions.repeat(-1,
                Actions.sequence(flying1, flying2, flying3,
                        flying4));
        // The order is required: absorb, then check, then bob. Running check earlier would
        // reparent the sprite and add the map offset while it is still moving in UI space.
        SequenceAction fly = Actions.sequence(absorb,
                check, flying);
        // The sequence is attached to the sprite, not to f. f is removed inside check while the
        // sprite keeps running the sequence.
        sprite.addAction(fly);
    }

    /**
     * Loads every effect from particle.pack. The two numbers are passed straight to
     * GParticleSystem. Effects created many times at once, such as coinDisappear at 60 and
     * dianshiCJ at 80, get larger values. Many fields are static, so a fresh call replaces the
     * systems that other classes reach through MyRank.
     */
    private void initParticleSystem() {
        particle_petbj = new GParticleSystem("UI_chongwubj.p", "particle.pack", 1, 1);
        // This is the only system set with setToAdditiveGroup(false). Several others never call
        // setToAdditiveGroup at all and keep whatever GParticleSystem uses by default.
        particle_petbj.setToAdditiveGroup(false);

        bossdeath = new GParticleSystem("bossdeath.p", "particle.pack", 1, 1);
        bossdeath.setToAdditiveGroup(true);

        // mountFire1 and mountFire2 load the same file as two separate instances, so two copies
        // can play at the same time.
        mountFire1 = new GParticleSystem("vehicle2air.p", "particle.pack",
                1, 1);
        mountFire1.setToAdditiveGroup(true);

        mountFire2 = new GParticleSystem("vehicle2air.p", "particle.pack",
                1, 1);
        mountFire2.setToAdditiveGroup(true);

        bossjisha = new GParticleSystem("bossjisha1.p", "particle.pack", 1, 1);
        bossjisha.setToAdditiveGroup(true);

        guankashengli = new GParticleSystem("guankashengli1.p",
                "particle.pack", 1, 1);
        guankashengli.setToAdditiveGroup(true);

        bossjisha2 = new GParticleSystem("bossjisha2.p", "particle.pack", 1, 1);

        guankashengli2 = new GParticleSystem("guankashengli2.p",
                "particle.pack", 1, 1);

        UI_zhuahuobaoxiang = new GParticleSystem(
                "UI_zhuahuobaoxiang.p", "particle.pack", 1, 1);
        UI_zhuahuobaoxiang.setToAdditiveGroup(true);

        UI_mubiaofenshu = new GParticleSystem("UI_mubiaofenshu.p",
                "particle.pack", 1, 1);
        UI_mubiaofenshu.setToAdditiveGroup(true);

        particle_bombstar = new GParticleSystem("bombstar.p", "particle.pack",
                20, 20);
        particle_bombstar.setToAdditiveGroup(true);

        particle_jump2 = new GParticleSystem("jump2.p", "particle.pack", 10, 10);
        particle_jump2.setToAdditiveGroup(true);

        particle_moveFog = new GParticleSystem("moveFog.p", "particle.pack", 5,
                5);
        particle_moveFog.setToAdditiveGroup(true);

        particle_coinDisappear = new GParticleSystem("coinDisappear.p",
                "particle.pack", 60, 60);
        particle_coinDisappear.setToAdditiveGroup(true);

        particle_tread = new GParticleSystem("tread.p", "particle.pack", 20, 20);
        particle_tread.setToAdditiveGroup(true);

        particle_dianshiCJ = new GParticleSystem("dianshiCJ.p", "particle.pack",
                80, 80);
        particle_dianshiCJ.setToAdditiveGroup(true);

        particle_misslieLine = new GParticleSystem("misslieLine.p",
                "particle.pack", 20, 20);
        particle_misslieLine.setToAdditiveGroup(true);

        particle_rush = new GParticleSystem("fly.p", "particle.pack", 1, 1);
        particle_rush.setToAdditiveGroup(true);

        particle_rushx15 = new GParticleSystem("flyx15.p", "particle.pack", 1,
                1);
        particle_rushx15.setToAdditiveGroup(true);

        particle_rushx2 = new GParticleSystem("flyx2.p", "particle.pack", 1, 1);
        particle_rushx2.setToAdditiveGroup(true);

        particle_rushS = new GParticleSystem("flyS.p", "particle.pack", 1, 1);
        particle_rushS.setToAdditiveGroup(true);

        particle_magnet = new GParticleSystem("magnet.p", "particle.pack", 1, 1);
        particle_magnet.setToAdditiveGroup(true);

        particle_magnetS = new GParticleSystem("magnetS.p", "particle.pack", 5,
                5);
        particle_magnetS.setToAdditiveGroup(true);

        particle_bigx15 = new GParticleSystem("big2x15.p", "particle.pack", 1, 1);
        particle_bigx15.setToAdditiveGroup(true);

        particle_bigx2 = new GParticleSystem("big2x2.p", "particle.pack", 1, 1);
        particle_bigx2.setToAdditiveGroup(true);

        particle_bigS = new GParticleSystem("big2S.p", "particle.pack", 1, 1);
        particle_bigS.setToAdditiveGroup(true);

        particle_shield = new GParticleSystem("shield.p", "particle.pack", 1, 1);
        particle_shield.setToAdditiveGroup(true);

        particle_shieldx15 = new GParticleSystem("shieldx15.p", "particle.pack",
                1, 1);
        particle_shieldx15.setToAdditiveGroup(true);

        particle_shieldx2 = new GParticleSystem("shieldx2.p", "particle.pack", 1,
                1);
        particle_shieldx2.setToAdditiveGroup(true);

        particle_shieldS = new GParticleSystem("shieldS.p", "particle.pack", 1,
                1);
        particle_shieldS.setToAdditiveGroup(true);

        particle_shieldClear = new GParticleSystem("shieldClear.p",
                "particle.pack", 1, 1);
        particle_shieldClear.setToAdditiveGroup(true);

        particle_eatItem = new GParticleSystem("eatItem.p", "particle.pack", 10,
                10);
        particle_eatItem.setToAdditiveGroup(true);

        particle_space = new GParticleSystem("space.p", "particle.pack", 3, 3);
        particle_space.setToAdditiveGroup(true);

        particle_space1 = new GParticleSystem("space1.p", "particle.pack", 1, 1);

        particle1 = new GParticleSystem("missileFog.p", "particle.pack", 10, 20);
        particle1.setToAdditiveGroup(true);

        particle_speed = new GParticleSystem("speed.p", "particle.pack", 1, 1);

        paopao = new GParticleSystem("paopao.p", "particle.pack", 10, 10);
        paopao.setToAdditiveGroup(true);

        rankOverHole = new GParticleSystem("black hole_.p", "particle.pack", 1,
                1);
        rankOverHole.setToAdditiveGroup(true);

        bossbeijizhong = new GParticleSystem("bossbeijizhong.p",
                "particle.pack", 5, 5);
        bossbeijizhong.setToAdditiveGroup(true);

        bossfangjineng = new GParticleSystem("bossfangjineng.p",
                "particle.pack", 1, 1);
        bossfangjineng.setToAdditiveGroup(true);

        bossskill011 = new GParticleSystem("bossskill011.p",
                "particle.pack", 1, 1);
        bossskill011.setToAdditiveGroup(true);

        bossskill022 = new GParticleSystem("bossskill022.p",
                "particle.pack", 1, 1);
        bossskill022.setToAdditiveGroup(true);

        bossskill033 = new GParticleSystem("bossskill033.p",
                "particle.pack", 1, 1);
        bossskill033.setToAdditiveGroup(true);

        bossskill044 = new GParticleSystem("bossskill044.p",
                "particle.pack", 1, 1);
        bossskill044.setToAdditiveGroup(true);

        bossskill055 = new GParticleSystem("bossskill055.p",
                "particle.pack", 1, 1);
        bossskill055.setToAdditiveGroup(true);

        bossskill066 = new GParticleSystem("bossskill066.p",
                "particle.pack", 1, 1);
        bossskill066.setToAdditiveGroup(true);

        bossskill077 = new GParticleSystem("bossskill077.p",
                "particle.pack", 1, 1);
        bossskill077.setToAdditiveGroup(true);

        bossskill088 = new GParticleSystem("bossskill088.p",
                "particle.pack", 1, 1);
        bossskill088.setToAdditiveGroup(true);

        Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.p",
                "particle.pack", 1, 1);
        Ultramanchidaojv.setToAdditiveGroup(true);

        Ultramandianqiu = new GParticleSystem("Ultramandianqiu.p",
                "particle.pack", 12, 12);
        Ultramandianqiu.setToAdditiveGroup(true);

        Ultramanguangxian = new GParticleSystem("Ultramanguangxian.p",
                "particle.pack", 1, 1);
        Ultramanguangxian.setToAdditiveGroup(true);

        bossItem = new GParticleSystem("daoju1.p", "particle.pack", 5, 5);
        bossItem.setToAdditiveGroup(true);

        countdown = new GParticleSystem("countdown.p", "particle.pack", 1, 1);

        countdown1 = new GParticleSystem("countdown1.p", "particle.pack", 1, 1);
        countdown1.setToAdditiveGroup(true);

        ui_missiontext = new GParticleSystem("ui_missiontext.p",
                "particle.pack", 3, 3);
        ui_missiontext.setToAdditiveGroup(true);

        ui_libao2 = new GParticleSystem("ui_libao2.p", "particle.pack", 1, 1);
        ui_libao2.setToAdditiveGroup(true);

        ui_score = new GParticleSystem("ui_score.p", "particle.pack", 1, 1);

        zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.p",
                "particle.pack", 1, 1);

        // This file name ends in .px while all the others end in .p.
        pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack", 1, 1);

        pk_JieSuan = new GParticleSystem("PK_JieSuan.p", "particle.pack", 1, 1);

        liBao_GouMaiFuHuo = new GParticleSystem(
                "LiBao_GouMaiFuHuo.p", "particle.pack", 1, 1);

        chaozhilibao2 = new GParticleSystem("chaozhilibao2.p", "particle.pack",
                1, 1);
        chaozhilibao2.setToAdditiveGroup(true);

        chongcianniu = new GParticleSystem("anniu_chongci.p", "particle.pack",
                1, 1);

        ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.p", "particle.pack", 1, 1);

        particle_roleBigS = new GParticleSystem("big2S_Red.p", "particle.pack", 1, 1);
        particle_roleBigS.setToAdditiveGroup(true);

        particle_roleBigx2 = new GParticleSystem("big2x2_RED.p", "particle.pack", 1, 1);
        particle_roleBigx2.setToAdditiveGroup(true);

        particle_roleBigx15 = new GParticleSystem("big2x15_RED.p", "particle.pack", 1, 1);
        particle_roleBigx15.setToAdditiveGroup(true);

        particle_roleSpace = new GParticleSystem("space_BLUE.p", "particle.pack", 1, 1);
        particle_roleSpace.setToAdditiveGroup(true);

        beidongjineng = new GParticleSystem("beidongjineng.p", "particle.pack", 1, 1);
        beidongjineng.setToAdditiveGroup(true);

        ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.p", "particle.pack", 1, 1);
        ui_BaoXiang.setToAdditiveGroup(true);

        ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.p", "particle.pack", 1, 1);

        boxopen_s = new GParticleSystem("boxopen_s.p", "particle.pack", 1, 1);
        boxopen_s.setToAdditiveGroup(true);

        get1000 = new GParticleSystem("get1k.p", "particle.pack", 1, 1);
    }

    /**
     * Drops references to the systems so they can be collected. Static fields become null too, so
     * any static access such as MyRank.particle_tread after this call gets null until
     * initParticleSystem runs again. eatItem and chidaojv are set to null here but never created
     * in initParticleSystem. get1000, particle_petbj's neighbours aside, get1000 and group_UI are
     * not cleared here.
     */
    private void clearParticle() {
        ui_JianTou = null;
        ui_BaoXiang = null;
        particle_petbj = null;
        bossdeath = null;
        mountFire1 = null;
        mountFire2 = null;
        bossjisha = null;
        guankashengli = null;
        bossjisha2 = null;
        guankashengli2 = null;
        UI_zhuahuobaoxiang = null;
        UI_mubiaofenshu = null;
        particle_bombstar = null;
        particle_jump2 = null;
        particle_moveFog = null;
        particle_coinDisappear = null;
        particle_tread = null;
        particle_dianshiCJ = null;
        particle_misslieLine = null;
        particle_rush = null;
        particle_rushx15 = null;
        particle_rushx2 = null;
        particle_rushS = null;
        particle_magnet = null;
        particle_magnetS = null;
        particle_bigx15 = null;
        particle_bigx2 = null;
        particle_bigS = null;
        particle_shield = null;
        particle_shieldx15 = null;
        particle_shieldx2 = null;
        particle_shieldS = null;
        particle_shieldClear = null;
        particle_eatItem = null;
        particle_space = null;
        particle_space1 = null;
        particle1 = null;
        particle_speed = null;
        paopao = null;
        rankOverHole = null;
        bossbeijizhong = null;
        bossfangjineng = null;
        bossskill011 = null;
        bossskill022 = null;
        bossskill033 = null;
        bossskill044 = null;
        bossskill055 = null;
        bossskill066 = null;
        bossskill077 = null;
        bossskill088 = null;
        Ultramanchidaojv = null;
        Ultramandianqiu = null;
        Ultramanguangxian = null;
        bossItem = null;
        countdown = null;
        countdown1 = null;
        ui_missiontext = null;
        ui_libao2 = null;
        ui_score = null;
        zhuaHuoBaoXiang = null;
        pk_quanL = null;
        pk_JieSuan = null;
        liBao_GouMaiFuHuo = null;
        chaozhilibao2 = null;
        eatItem = null;
        chidaojv = null;
        chongcianniu = null;
        particle_roleBigS = null;
        particle_roleBigx2 = null;
        particle_roleBigx15 = null;
        particle_roleSpace = null;
        beidongjineng = null;
    }

	/**
	 * Applies one wish's effect for this run, keyed by wish id. Before a wish overrides a saved
	 * selection or level, the old value goes into a temp field so clearOpenWish can put it back.
	 * Ids without a case do nothing here.
	 */
	private void initOpenWish(MyData.Wish wish) {

		switch (wish.getId()) {
		case 1:
			roleRelay = 1;
			break;
		case 2:
			deathFly = 1;
			break;
		case 3:
			isChangeGold = true;
			break;
		case 4:
			this.tempWishPetId = MyData.gameData.getPetSelectId();
			this.tempPetIsTake = MyData.gameData.isTakePet();

			MyData.gameData.setPetSelectId(8);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 5:
			// Wishes 5 and 6 share the same temp mount fields, so only one mount override can be
			// restored per run.
			this.tempWishMountId = MyData.gameData.getMountSelectId();
			this.tempWishMountLev = MyData.gameData.getMountLev_1();
			this.tempMountIsTake = MyData.gameData.isTakeMount();

			MyData.gameData.setMountSelectId(1);
			MyData.gameData.setMountLev_1(35);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		case 6:
			this.tempWishMountId = MyData.gameData.getMountSelectId();
			this.tempWishMountLev = MyData.gameData.getMountLev_2();
			this.tempMountIsTake = MyData.gameData.isTakeMount();

			MyData.gameData.setMountSelectId(2);
			MyData.gameData.setMountLev_2(50);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		case 7:
			this.tempWishRoleId = MyData.gameData.getRoleSelectId();
			this.tempWishRoleLev = MyData.gameData.getRoleLev_1();

			MyData.gameData.setRoleSelectId(1);
			MyData.gameData.setRoleLev_1(35);

			isChangeRole = true;

			break;
		case 8:
			this.tempWishRoleId = MyData.gameData.getRoleSelectId();
			this.tempWishRoleLev = MyData.gameData.getRoleLev_2();

			MyData.gameData.setRoleSelectId(2);
			MyData.gameData.setRoleLev_2(50);

			isChangeRole = true;
			break;
		case 9:
			this.tempWishPetId = MyData.gameData.getPetSelectId();
			this.tempPetIsTake = MyData.gameData.isTakePet();

			MyData.gameData.setPetSelectId(9);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 10:
			DoubleGold = 2;
			break;
		case 11:
			goldFrequently = true;
			break;
		case 12:
			enemyKillIncrement = true;
			break;
		case 13:
			showScoreNum = 5;
			break;
		case 14:
			showScoreNum = 10;
			break;
		case 15:
			showScoreNum = 15;
			break;
		case 16:
			showScoreNum = 20;
			break;
		case 17:
			// The rush wishes all set distances ending in 75. The open-fly path in playGame gets
			// the same pattern from its length minus 25.
			rushDistance = 175;
			isWishRush = true;
			break;
		case 18:
			rushDistance = 375;
			isWishRush = true;
			break;
		case 19:
			rushDistance = 575;
			isWishRush = true;
			break;
		case 20:
			rushDistance = 775;
			isWishRush = true;
			break;
		case 21:
			rushDistance = 975;
			isWishRush = true;
			break;
		case 22:
			rushDistance = 1475;
			isWishRush = true;
			break;
		case 23:
			rushDistance = 1975;
			isWishRush = true;
			break;
		case 24:
			rushDistance = 2475;
			isWishRush = true;
			break;
		case 25:
			rushDistance = 2975;
			isWishRush = true;
			break;
		// Wish 26 combines a 375 rush with the effects of wishes 1 and 2.
		case 26:
			rushDistance = 375;
			isWishRush = true;
			roleRelay = 1;
			deathFly = 1;
			break;
		}

	}

	/**
	 * Undoes every effect of initOpenWish. Pass true to also unload the current role animation
	 * first. That unload has to run before the role and mount selections are restored, because it
	 * picks its asset from the current selection.
	 */
	private void clearOpenWish(boolean f) {

		// 首先执行一次主角resource释放
		if (f) {
			unLoadAnimatiomRole();
		}

		isRoleSkillBegin = 0;
		roleRelay = 0;
		deathFly = 0;
		// 清除金币相关属性
		isChangeGold = false;
		DoubleGold = 1;
		// 清除 银币吸取范围加大
		goldFrequently = false;
		// 清除 怪物消灭加分
		enemyKillIncrement = false;
		// 清除得分 + 分数
		showScoreNum = 0;
		rushDistance = 0;
		isWishRush = false;

		if (isChangePet) {
			MyData.gameData.setPetSelectId(tempWishPetId);
			MyData.gameData.setTakePet(tempPetIsTake);
			isChangePet = false;
		}
		if (isChangeMount) {

			// The selection still holds the wish's override (1 or 2) here, so this restores the
			// level slot the wish raised. Only after that is the previous id put back. Swapping
			// the two steps would write the old level into the wrong slot.
			switch (MyData.gameData.getMountSelectId()) {
			case 1:
				MyData.gameData.setMountLev_1(this.tempWishMountLev);
				break;
			case 2:
				MyData.gameData.setMountLev_2(this.tempWishMountLev);
				break;
			}

			MyData.gameData.setMountSelectId(tempWishMountId);
			MyData.gameData.setTakeMount(tempMountIsTake);
			isChangeMount = false;
		}
		// A roleRelay value of 3 also restores the role, even when no role wish set isChangeRole.
		if (isChangeRole || roleRelay == 3) {

			switch (MyData.gameData.getRoleSelectId()) {
			case 1:
				MyData.gameData.setRoleLev_1(this.tempWishRoleLev);
				break;
			case 2:
				MyData.gameData.setRoleLev_2(this.tempWishRoleLev);
				break;
			}

			MyData.gameData.setRoleSelectId(tempWishRoleId);
			isChangeRole = false;
		}

	}

	/**
	 * Unloads the animation named by the current role id and, if a mount is taken, the current
	 * mount id. Ids outside 0..4 or 0..3 unload nothing.
	 */
	private void unLoadAnimatiomRole() {

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("mebiusvehicle1");
					break;
				case 1:
					GAnimationManager.unload("mebiusvehicle2");
					break;
				case 2:
					GAnimationManager.unload("mebiuslion");
					break;
				case 3:
					GAnimationManager.unload("mebiusbaozi");
					break;
				}
			} else {
				GAnimationManager.unload("mebius");
			}
			break;
		case 1:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("vehicle1");
					break;
				case 1:
					GAnimationManager.unload("vehicle2");
					break;
				case 2:
					GAnimationManager.unload("lion");
					break;
				case 3:
					GAnimationManager.unload("zerobaozi");
					break;
				}
			} else {
				GAnimationManager.unload("zero");
			}
			break;
		case 2:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("belialvehicle1");
					break;
				case 1:
					GAnimationManager.unload("belialvehicle2");
					break;
				case 2:
					GAnimationManager.unload("beliallion");
					break;
				case 3:
					GAnimationManager.unload("belialbaozi");
					break;
				}
			} else {
				GAnimationManager.unload("belial");
			}
			break;
		case 3:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("princessvehicle1");
					break;
				case 1:
					GAnimationManager.unload("princessvehicle2");
					break;
				case 2:
					GAnimationManager.unload("princesslion");
					break;
				case 3:
					GAnimationManager.unload("princessbaozi");
					break;
				}
			} else {
				GAnimationManager.unload("princess");
			}
			break;
		case 4:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("Gingavehicle1");
					break;
				case 1:
					GAnimationManager.unload("Gingavehicle2");
					break;
				case 2:
					GAnimationManager.unload("Gingalion");
					break;
				case 3:
					GAnimationManager.unload("gingabaozi");
					break;
				}
			} else {
				GAnimationManager.unload("Ginga");
			}
			break;
		}

	}

	private void runOpenRush() {
		eatItem_rush(3);
	}

	/**
	 * Intro animation with rankStatus 0. It lays 11 tiles 80 px apart (0..800) at y 150. The
	 * sprite slides to x 400 in 0.5 s, holds for 1 s, then leaves to x 1000 in 0.5 s, about 2 s in
	 * all.
	 */
	private void initCG() {
		rankStatus = ST_CG;
		group_cg = new GGroupEx();
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(mapObjectsAtlas.findRegion("083"), i
					* 80, 150, 0);
			group_cg.addActor(cgbg);
		}
		MyPoolSprite cg = MyPoolSprite.getInstance("mapObjects", "82t", 0, 240,
				null, 59, false);
		cg.addAction(Actions.sequence(Actions.moveTo(400, 240, 0.5F,
				Interpolation.pow3Out), Actions.delay(1), Actions.moveTo(1000,
				240, 0.5F, Interpolation.pow3Out)));
		group_cg.addActor(cg);
		GStage.addToLayer(GLayer.ui, group_cg);

		GParticleSystem particleSystem = new GParticleSystem("cg.p",
				"particle.pack", 5, 20);
		particleSystem.create(424, 240);

		group_cg.addActor(MyLoadAssets.tips());
	}

	/**
	 * Clears the intro and builds the level. The wish effects are applied before initUI and
	 * playGame so that both see the overridden role, mount and pet. Tutorial runs never get a
	 * wish.
	 */
	private void initCgToRank() {

		GStage.clearLayer(GLayer.ui);

		group_cg.free();

		initRank();
		initMapBG();
		mengbanEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, mengbanEx);
		rankMap = new MyMap();
		// Keeps the scroll speed current at level start.
		tempRankScorllSpeed = curScorllSpeed;

		GStage.addToLayer(GLayer.map, rankMap);

		if (MyMainMenu.wishRank != null && !MyMainMenu.isTeach
				&& MyMainMenu.modelType == 1) {
			initOpenWish(MyMainMenu.wishRank);
		} else if (MyMainMenu.wishChall != null && !MyMainMenu.isTeach
				&& MyMainMenu.modelType == 2) {
			initOpenWish(MyMainMenu.wishChall);
		}
		initUI();

		playGame();
	}

	/**
	 * Order matters: the role, boss, pet and chest must exist before any opening rush or start
	 * item acts on them.
	 */
	private void playGame() {
		initMap();
		initRole(true);
		initBoss();
		initPet();
		initBaoXiang();
		// A wish rush takes priority over the saved open-fly option. With open-fly, a length of
		// 400 gives rushDistance 375.
		if (isWishRush) {
			runOpenRush();
		} else if (MyData.gameData.isOpenFly()) {
			rushDistance = MyData.gameData.getOpenFlyLength() - 25;
			isWishRush = true;
			eatItem_rush(3);
		}
		runItemBegin();
		if ((MyMainMenu.modelType == 1)
				&& (!MyData.gameData.isTakeMount())
				&& (!MyData.gameData.isTakePet())
				&& task.getType() == 10) {
			judgeTask(task);
		}
		addRoleAddition();
		// The wish is cleared after its title is shown so it is not applied again on the next run.
		if (MyMainMenu.modelType == 1 && MyMainMenu.wishRank != null) {
			addItemTitle(0, null);
			MyMainMenu.wishRank = null;
		} else if (MyMainMenu.modelType == 2 && MyMainMenu.wishChall != null) {
			addItemTitle(0, null);
			MyMainMenu.wishChall = null;
		}
		GSound.playSound("guankakaishi.ogg");
	}

	/**
	 * Boss levels occur only in mode 1 when rankId is a multiple of 5. Index = rankId / 5 - 1, so
	 * rankId 10 gives index 1, "jieluoni" with bossId 4. Only rankId 5..60 maps to a name and id.
	 */
	private void initBoss() {
		if (MyMainMenu.modelType == 1) {
			if (MyMainMenu.rankId % 5 == 0) {
				bossId = new int[] { 6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111 };
				String bossName = null;
				switch (MyMainMenu.rankId / 5 - 1) {
				case 0:
					bossName = "tama";
					break;
				case 1:
					bossName = "jieluoni";
					break;
				case 2:
					bossName = "dijiarugu";
					break;
				case 3:
					bossName = "yinsaiketasi";
					break;
				case 4:
					bossName = "luobeilage";
					break;
				case 5:
					bossName = "hundunjinghua";
					break;
				case 6:
					bossName = "yaligaila";
					break;
				case 7:
					bossName = "kuluonuomu";
					break;
				case 8:
					bossName = "badun";
					break;
				case 9:
					bossName = "jiazuote";
					break;
				case 10:
					bossName = "geerzan";
					break;
				case 11:
					bossName = "zuoge";
					break;
				}

				GAnimationManager.load(bossName);
				boss = new MyPetSprite(bossName, "move", (byte) 2,
						bossId[ MyMainMenu.rankId / 5 - 1]);
				boss.setScale(1.5f);
				GStage.addToLayer(GLayer.sprite, boss);
			}
		}
	}

	/**
	 * The chest icon is only loaded for mode 1 tasks of type 8.
	 */
	private void initBaoXiang() {
		// 任务
		if ((MyMainMenu.modelType == 1)
				&& (task.getType() == 8)) {
			GAnimationManager.load("baoxiang");
			bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"),
					566, 8, 0);
			GStage.addToLayer(GLayer.ui, bxiImage);
		}
	}

	private void runBoss() {

		if (boss != null) {
			boss.run(rankMap);
			if (bossHpBar != null && bossHpBase != null) {
				// The HP bar and its base follow the boss, drawn 1.5 boss heights below its y.
				bossHpBar.setPosition(boss.getX(), boss.getY() - boss.getHeight()*1.5f);
				bossHpBase.setPosition(boss.getX(), boss.getY() - boss.getHeight()*1.5f);
			}
		}
	}

	private void runBaoxiang() {

		if (baoXiang != null) {
			baoXiang.run(rankMap);
		}
	}

	/**
	 * Start-of-run items, skipped in the tutorial. A shield from a wish with id 0 or from the
	 * open-shield option is free. Otherwise one stocked shield is spent, and it counts toward a
	 * main quest of type 21.
	 */
	private void runItemBegin() {

		if (!MyMainMenu.isTeach) {
			//**********时间魔盾**************////
			if (MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0
					|| MyMainMenu.wishChall != null
					&& MyMainMenu.wishChall.getId() == 0
					|| MyData.gameData.isOpenShield()) {
				/* 时间神盾 */
				eatItem_shield();
			} else if (MyData.gameData.getShield() > 0) {
				/* 时间神盾 */
				if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId())
						.getType() == 21) {
					questFinishNum++;
				}
				eatItem_shield();
				MyData.gameData.setShield(MyData.gameData.getShield() - 1);
			}

			// The jetpack offer shows only outside mode 1, when no challenge rush wish (id 17 or
			// more) is active, when open-fly is off, and when at least one is in stock.
			if (!(MyMainMenu.modelType == 1)
					&& !(MyMainMenu.wishChall != null && MyMainMenu.wishChall
							.getId() >= 17) && !MyData.gameData.isOpenFly()
					&& MyData.gameData.getOpenSprint() > 0) {

				/* 喷气飞行背包 */
				openSprit = MyPoolSprite.getInstance("mapObjects",
						"giftopenfly1", 424, 240, null, 0);
				openSpritBar = new MyImage(
						mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
				dianji = new MyImage(
						mapObjectsAtlas.findRegion("097"), 467, 110, 0, true);
				if (MyTvSwitch.isTV) {
					dianji.setPosition(265, 80);
				}
				final Actor actor = new Actor();
				openSpritBarLenght = openSpritBar.getWidth();
				openSpritBar.addAction(Actions.repeat(-1,
						runItemBeginAction(actor)));
				// The tap area is a 107x108 box around the offer sprite.
				actor.setBounds(openSprit.getX() - 52, openSprit.getY() - 55,
						107, 108);
				actor.setColor(0, 0, 0, 0.6f);

				actor.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if (MyTvSwitch.isTV) {
							MyTvSwitch.isItemBegin = false;
						}
						// Taking the offer spends one stock and starts a 375 rush. It counts
						// toward a type 21 quest and toward propsTalentNum. It then removes all
						// four offer actors.
						MyData.gameData
								.setOpenSprint(MyData.gameData.getOpenSprint() - 1);
						rushDistance = 375;
						isWishRush = true;
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
							questFinishNum++;
						}
						eatItem_rush(3);
						openSprit.clear();
						openSpritBar.clear();
						actor.clear();
						GStage.removeActor(GLayer.ui, openSprit);
						GStage.removeActor(GLayer.ui, openSpritBar);
						GStage.removeActor(GLayer.ui, dianji);
						GStage.removeActor(GLayer.ui, actor);
						openSprit = null;
						propsTalentNum++;
					}
				});
				GStage.addToLayer(GLayer.ui, openSprit);
				GStage.addToLayer(GLayer.ui, openSpritBar);
				GStage.addToLayer(GLayer.ui, dianji);
				GStage.addToLayer(GLayer.ui, actor);
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isItemBegin = true;
				}
			}
		}
	}

	/**
	 * Runs on every repeat of the bar action and shrinks the bar's clip width by 0.55 each time. A
	 * 110 px bar empties after 200 repeats. The offer is removed once the bar is empty or the role
	 * dies.
	 */
	private Action runItemBeginAction(final Actor actor) {
		return Actions.run(new Runnable() {

			@Override
			public void run() {
				openSpritBarLenght -= 0.55f;
				openSpritBar.setClipArea(
						mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY()
								- openSpritBar.getHeight(), openSpritBarLenght,
						openSpritBar.getHeight());
				if (openSpritBarLenght <= 0 || MyRoleSprite.getDead()) {
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isItemBegin = false;
					}
					openSprit.clear();
					openSpritBar.clear();
					actor.clear();
					GStage.removeActor(GLayer.ui, openSprit);
					GStage.removeActor(GLayer.ui, openSpritBar);
					GStage.removeActor(GLayer.ui, dianji);
					GStage.removeActor(GLayer.ui, actor);
				}
			}
		});
	}

	/**
	 * 各种关卡以及正式的任务
	 */

    @Override
    public void init() {
        MySwitch.isSDKRanking = true;
        MyTvSwitch.isCanTouch = false;
        MyTvSwitch.isMove = false;
        
        readUpdateMap();
        if (!isLoadData) {
            mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
            GAnimationManager.load("mapObjects");
        }
        
        initCG();//初始化动画
        addBackListener();//添加返回键监听
    }

    /**
     * 返回键监听
     */
    private void addBackListener() {//添加返回键监听

        if (!MyTvSwitch.isTV) {
            GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {

                @Override
                public void runCustomKey(int keyCode) {

                }

                @Override
                public void runBackKey() {
                    if (!MySwitch.isCloseGameBack) {
                        if (MyTvSwitch.isTV) {
                            handMove();
                        }
                        // The back key pauses only outside statuses 6, 0, 2 and 3, which the code
                        // marks as loading, start, level clear and pause, so a second press does
                        // nothing while already paused.
                        if (rankStatus != ST_USEITEM && rankStatus != ST_CG && rankStatus != ST_OVER && rankStatus != ST_PAUSE) {//非读取、启动、过关、暂停界面

                            isPause = true;
                            setPause(isPause);
                            if (isPause) {
                                setRankStatus(ST_PAUSE);
                            }
                            initPause();
                        }
                    }
                }

                @Override
                public void runMenuKey() {
                }
            });
        }

    }

    /**
     * 退出游戏
     */
    private void exitGame() {
        // No exit dialog opens during loading pause, PK mode or the tutorial.
        if (MyLoading.isPause || MyMainMenu.isPkMode || MyMainMenu.isTeach) {
            return;
        }

        // The dialog shows only outside loading (6) and start (0) status and while not paused; the
        // main menu is paused before the choice is made.
        if (rankStatus != ST_USEITEM && rankStatus != ST_CG && !isPause) {//非读取、启动界面。非暂停状态
            MyLoading.isPause = true;
            MyMainMenu.setPause(true);
            if (MySwitch.isExitGame) {
                MySwitch.isSDKRanking = true;
                GMain.payInter.exit();

            } else {
                final Group exitGroup = new Group();
                final GShapeSprite mengban = new GShapeSprite();
                mengban.createRectangle(true, 0, 0, 848, 480);
                mengban.setColor(MyMainMenu.mengBanColor);
                MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
                MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"), 374, 205, 4);

                final MyImgButton bt_cancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"),
                        276, 263, "no", 0);
                final MyImgButton bt_ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"),
                        472, 263, "yes", 0);
                exitGroup.addActor(mengban);
                exitGroup.addActor(base);
                exitGroup.addActor(base1);
                exitGroup.addActor(bt_cancel);
                exitGroup.addActor(bt_ok);
                GStage.addToLayer(GLayer.most, exitGroup);
                bt_cancel.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            removeMove();
                            MyTvSwitch.isMove = false;
                        }
                        GStage.removeActor(GLayer.most, exitGroup);
                        // Cancel outside pause, clear and death status resumes play through a
                        // countdown; otherwise it just lifts the pause flags, since that screen
                        // stays in control.
                        if (rankStatus != ST_PAUSE && rankStatus != ST_OVER && rankStatus != ST_WAIT) {//非暂停、过关、死亡状态时
                            GStage.getLayer(GLayer.most).setPause(false);
                            addCountDOwnSprite();
                        } else {
                            MyMainMenu.setPause(false);
                            GStage.removeActor(GLayer.most, mengban);
                            MyLoading.isPause = false;
                        }
                    }

                });

                bt_ok.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        Gdx.app.exit();
                        System.exit(0);
                    }
                });
            }

        }
    }

    /**
     * 检录区域动画监听
     */
    private void runItemOver(int id) {//id:检录的状态
        if (MyTvSwitch.isTV) {
            MyTvSwitch.beginID = 0;
            handMove();
        }
        switch (id) {
            case 0://跑酷检录
                rushOver = MyPoolSprite.getInstance("mapObjects", "giftsoul1", 324, 240, null, 0);
                rushOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);//计时条
                rushOverBarLenght = rushOverBar.getWidth();//计时条的长度
                rushOverActor = new Actor();
                rushOverBar.addAction(Actions.repeat(-1, runItemOverAction1(rushOverActor)));
                GStage.addToLayer(GLayer.top, rushOver);
                GStage.addToLayer(GLayer.top, rushOverBar);
                GStage.addToLayer(GLayer.top, rushOverActor);
                // Tap area of 107x108 placed on the check-in sprite, offset by about half its
                // size.
                rushOverActor.setBounds(rushOver.getX()-52, rushOver.getY()-55, 107, 108);//设置点击区域大小位置
                rushOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            MyTvSwitch.isMove = false;
                            MyTvSwitch.isOnlyButton = false;
                            MyTvSwitch.onlyButtonID = 0;
                            removeMove();
                        }
                        // Taking the revive spends one stored revive charge; nothing here checks
                        // for zero first, so the count can go below zero if this area is shown
                        // without a charge.
                        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() - 1);//复活次数减一
                        deathFly = 3;//普通复活
                        // reBegin must run before the bars are removed and before eatItem_rush,
                        // because it rebuilds the role that the item then applies to.
                        reBegin();//角色复活,
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
                            questFinishNum++;
                        }
                        eatItem_rush(DEATHFLY);//获得免死金牌，检录成功

                        rushOverBar.clear();
                        rushOverBar.remove();
                        rushOver.clear();
                        rushOver.remove();
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);

                        // Both check-in offers can be on screen together; choosing one also
                        // removes the other, so the relay pieces may still be null here.
                        if (relayOver != null) {
                            relayOver.clear();
                            relayOver.remove();
                        }
                        if (relayOverBar != null) {
                            relayOverBar.clear();
                            relayOverBar.remove();
                        }
                        // removeActor is called even when relayOver or relayOverBar is null.
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);
                        propsTalentNum++;//奖励增加一个星星
                        setPause(false);//解除暂停状态

                        GStage.removeActor(GLayer.top, rushOverActor);
                        GStage.removeActor(GLayer.top, relayOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }


                });

                break;
            case 1://接力检录
                relayOver = MyPoolSprite.getInstance("mapObjects", "giftrelay1", 524, 240, null, 0);
                relayOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);
                relayOverBarLenght = relayOverBar.getWidth();//计时条的长度
                relayOverActor = new Actor();
                relayOverBar.addAction(Actions.repeat(-1, runItemOverAction2(relayOverActor)));
                GStage.addToLayer(GLayer.top, relayOver);
                GStage.addToLayer(GLayer.top, relayOverBar);
                GStage.addToLayer(GLayer.top, relayOverActor);
                relayOverActor.setBounds(relayOver.getX()-52, relayOver.getY()-55, 107, 108);
                relayOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            MyTvSwitch.isOnlyButton = false;
                            MyTvSwitch.onlyButtonID = 0;
                            MyTvSwitch.isMove = false;
                            removeMove();
                        }
                        setPause(false);
                        // The relay path spends one relay charge and sets isRelayUse before
                        // reBegin, so initRole gets false here and reBegin then resets the flag.
                        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() - 1);//接力次数减一
                        isRelayUse = true;
                        reBegin();
                        roleRelay = 3;
                        // Main quests of type 21 count each successful check-in toward
                        // questFinishNum.
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) questFinishNum++;
                        eatItem_rush(1);//获得免死金牌，检录成功
                        relayOver.clear();
                        relayOver.remove();
                        relayOverBar.clear();
                        relayOverBar.remove();
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);

                        //清除免死金牌的信息
                        if (rushOverBar != null) {
                            rushOverBar.clear();
                            rushOverBar.remove();
                        }
                        if (rushOver != null) {
                            rushOver.clear();
                            rushOver.remove();
                        }
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);


                        propsTalentNum++;//奖励增加一个星星
                        GStage.removeActor(GLayer.top, relayOverActor);
                        GStage.removeActor(GLayer.top, rushOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }
                });

                break;
        }
    }

    /**
     * 跑酷检录计时条动画
     *
     * @return
     */
    private Action runItemOverAction1(final Actor actor1) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                // Called once per frame by the repeat(-1) action, so the bar shrinks 0.55 per
                // frame; a 110-wide bar empties in 200 frames. Speed therefore follows frame rate,
                // not delta.
                rushOverBarLenght -= 0.55f;
                // The clip width follows the remaining length, so the visible bar is what shrinks.
                // Reaching zero or below counts as a failed check-in: the role dies and the death
                // screen opens.
                rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(), mapObjectsAtlas.findRegion("092").getRegionY() - rushOverBar.getHeight()
                        , rushOverBarLenght, rushOverBar.getHeight());
                if (rushOverBarLenght <= 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.isOnlyButton = false;
                        MyTvSwitch.onlyButtonID = 0;
                        handMove();
                    }
                    rushOver.clear();
                    rushOverBar.clear();
                    setPause(false);
                    GStage.removeActor(GLayer.top, rushOver);
                    GStage.removeActor(GLayer.top, rushOverBar);
                    // Clearing actor1 drops its input listener before the actor leaves the stage,
                    // so the tap area can no longer fire after timeout.
                    actor1.clear();
                    GStage.removeActor(GLayer.top, actor1);
                    // deathFly 4 records that the free-revive check-in timed out, as opposed to 3
                    // for a taken revive.
                    setRankStatus(ST_WAIT);//角色死掉弹出死亡界面
                    deathFly = 4;//死亡状态
                }
            }

        });
    }

    /**
     * 接力检录计时条动画
     *
     * @return
     */
    private Action runItemOverAction2(final Actor actor2) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                // Same per-frame countdown as the run check-in bar; the two bars run on their own
                // lengths.
                relayOverBarLenght -= 0.55f;
                relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(), mapObjectsAtlas.findRegion("092").getRegionY() - relayOverBar.getHeight()
                        , relayOverBarLenght, relayOverBar.getHeight());
                if (relayOverBarLenght <= 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.isOnlyButton = false;
                        MyTvSwitch.onlyButtonID = 0;
                        handMove();
                    }
                    setPause(false);
                    relayOver.clear();
                    relayOver.remove();
                    relayOverBar.clear();
                    relayOverBar.remove();
                    GStage.removeActor(GLayer.top, relayOver);
                    GStage.removeActor(GLayer.top, relayOverBar);
                    actor2.clear();
                    GStage.removeActor(GLayer.top, actor2);
                    setRankStatus(ST_WAIT);//角色死掉弹出死亡界面
                    // roleRelay 4 records that the relay check-in timed out, as opposed to 3 for a
                    // used relay.
                    roleRelay = 4;
                }
            }

        });
    }

    /**
     * 游戏开场的三个动画
     */
    private void checkCgOver() {
        // Data loads on frame 30 of the opening animation, a fixed delay after the animation
        // starts.
        if (index==30){
            initData();//数据读取
        }
        index++;
        // After 121 frames the opening ends: the counter resets for the next use, the level starts
        // and touch input is allowed again.
        if (index > 120) {
            index = 0;
            initCgToRank();
            MyTvSwitch.isCanTouch = true;
        }
    }

    /**
     * 游戏结束后重新开始，重置状态
     */
    private void reBegin() {

        // The role's x is read before the old role is freed and set to null, so the new role can
        // come back near the same spot.
        clearScreen(false, true);

        float roleX = role.getX();

        role.shadow.clear();
        role.shadow.remove();
        role.free();//清除角色和影子
        GStage.removeActor(GLayer.sprite, role);
        role = null;
        // initRole gets true for an ordinary revive and false after a relay.
        initRole(!isRelayUse);

        if (isRelayUse) {
            isRelayUse = false;
        }
        squatPressedIndex = 0;
        glidePressedIndex = 0;//按钮计数器
        // After any revive, gliding stays blocked (glideOneTime false) until something else sets
        // it again.
        glideOneTime = false;
        canNotDown = true;
        glideTime = 0;
        // The new role is placed 100 units ahead of where the old one fell, capped at x 220;
        // falling at 50 gives 150, at 180 gives 220.
        role.setPosition(Math.min(100 + roleX, 220), 30);
        clearItem();
        GStage.addToLayer(GLayer.sprite, role);
        // Animations restart only after the role is back on the sprite layer, then rank status 1
        // resumes the run.
        role.resumeAnimation(0);
        setRankStatus(ST_RUN);//角色开始

    }

    /**
     * 跑酷的终点动画
     */
    private void checkRankOver() {//跑酷的终点动画

        // Finish trigger, run mode only (modelType 1): fires once runOverX reaches the task length
        // times 50 minus 510, e.g. length 40 gives 40*50-510 = 1490. isRankOver is set at once so
        // the sequence below starts only one time.
        if (MyMainMenu.modelType == 1 && runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 - 510 && !isRankOver) {//只有跑酷时候进入终点动画。检测是否到达终点的条件
            isRankOver = true;

            // Any running rush particle is freed first so the finish effect below does not stack a
            // second one.
            if (rush != null) {
                rush.free();
                rush = null;
            }
            clearScreen(false, true);
            clearItem(); // 清除精灵类
            // The rush particle starts at the centre of the role's area: x plus half the width, y
            // plus half the height.
            rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            role.removeJumpAction();
            GSound.playSound("i_rush.ogg");
            clearBossKill();
            // Scrolling stops before the background children are cleared; GGroupEx children keep
            // their actions so grouped animations keep playing.
            setScorllSpeed(0, false, false);//设置滚动的速度为0并取消之前的

            for (int i = 0; i < mapbg.getChildren().size; i++) {
                if (!(mapbg.getChildren().get(i) instanceof GGroupEx)) {//如果当前地图背景不是多动画组合,
                    mapbg.getChildren().get(i).clear();
                }
            }
            role.changeAnimation(role.getAnimationPack(), "fly", (byte) 2, false);//角色的飞行动画
            // The role flies to 765,163 over 2 seconds while shrinking to half size; stop then
            // runs once, plays the win effects and removes the role.
            Action moveto = Actions.moveTo(765, 163, 2, Interpolation.pow3Out);
            Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    GSound.playSound("renwuwancheng.ogg");
                    clearItem();
                    guankashengli.create(424, 240, group_particle1_stop);//胜利
                    guankashengli2.create(424, 240, group_UI);
                    role.free();
                    //消失
                    GSound.playSound("r_end_tutorial.ogg");
                    GStage.removeActor(GLayer.sprite, role);
                    return true;
                }
            });
            // The 3.2 second delay, longer than the 2 second flight, makes the clear screen
            // (status 2) open only after the role has gone.
            Action delay = Actions.delay(3.2f);
            Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    setPause(true);
                    setRankStatus(ST_OVER);//初始化过关界面
                    return true;
                }
            });
            Action action = Actions.sequence(moveto, stop);
            Action scale1 = Actions.scaleTo(0.5f, 0.5f, 2f);
            Action scale2 = Actions.scaleTo(0.3f, 0.3f, 2f);
            // The origin is centred so the particle group shrinks around its middle, not its
            // corner.
            group_particle1_Role.setOrigin(group_particle1_Role.getWidth() / 2, group_particle1_Role.getHeight() / 2);
            group_particle1_Role.addAction(scale2);

            role.addAction(Actions.parallel(action, scale1));
            group_particle1_Role.setTransform(true);
            group_UI.addAction(Actions.sequence(delay, shengli));
            // The boss is optional; when present it moves 500 right over 1 second instead of being
            // cleared.
            if (boss != null) {//如果有boss，有boss自己走
                Action move = Actions.moveBy(500, 0, 1);
                boss.addAction(move);
            }

        }

    }

    private void runSoundFist() {
        // Counts soundFirstTime down by the frame delta and clamps at 0, so it never goes
        // negative.
        if (!(soundFirstTime <= 0)) {
            soundFirstTime -= delta;
            soundFirstTime = Math.max(soundFirstTime, 0);
        }
    }

    /**
     * Sets how long the start sound lasts for each id from 0 to 8; any other id leaves
     * soundFirstTime unchanged.
     */
    private static void soundFistPlay(int id) {
        switch (id) {
            case 0:
                soundFirstTime = 2.168f;
                break;
            case 1:
                soundFirstTime = 2.220f;
                break;
            case 2:
                soundFirstTime = 2.716f;
                break;
            case 3:
                soundFirstTime = 1.541f;
                break;
            case 4:
                soundFirstTime = 1.750f;
                break;
            case 5:
                soundFirstTime = 2.847f;
                break;
            case 6:
                soundFirstTime = 4.127f;
                break;
            case 7:
                soundFirstTime = 4.754f;
                break;
            case 8:
                soundFirstTime = 3.395f;
                break;
        }
    }

	@Override
	public void run() {
		runSoundFist();
		if(group_move!=null){
			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor actor = group_move.getChildren().get(i);
				// Only GParticleSprite children may sit in group_move; the cast fails on any other
				// actor. An actor whose left edge has scrolled past the group's offset is off
				// screen and is freed.
				if(actor.getX()<-group_move.getX()){
					((GParticleSprite)actor).free();
					// free() takes the sprite out of group_move, so the next child moves into slot
					// i. Stepping i back keeps that child from being skipped.
					i--;
				}
			}
		}
		if(group_particle1_Role!=null&&role!=null){
			// The role particle group follows the role every frame, including frames that are not
			// in the running state.
			group_particle1_Role.setPosition(role.getX(),role.getY());
		}
		
		switch (rankStatus) {
		case ST_CG:
			checkCgOver();
			break;
		case ST_RUN://游戏进行中
			// The map scrolls left, so its negated x is the distance run so far.
			runOverX=-rankMap.getX();
			runUI();
			runChangeMap();//背景和地图的切换
			runItemTime();//道具
			runRole();//奔跑状态，死掉倒地状态,奔跑技能状态
			runPet();//宠物的奔跑飞行

			runBoss();//boss
			runBaoxiang();//宝箱
			runItem();//道具
			runRank();
			screenShake();
			
			
			// The distance shown is this run's journey plus lastJourney, which carries distance
			// from an earlier run.
			distance=this.curJourney;
			//战斗界面刷新总成绩
			if (distance+lastJourney>0) {
				//战斗界面刷新距离
				distanceNumber.setNum(distance+lastJourney);
				if (historyMaxDistace != null) {
					if (historyMaxDistace.getNum() < distanceNumber.getNum()) {
						// The history counter only ever grows. It follows the current distance
						// once that passes the stored best.
						historyMaxDistace.setNum(distance + lastJourney);
					}
				}
			}
			// Score shown = distance * 12 + score scaled by the bonus percent. For example,
			// distance 100, score 50 and a 20% bonus give 1200 + 50 * 1.2 = 1260.
			socreNumber.setNum((int) ((distance+lastJourney)*12+score*(1+(MyData.gameData.getScorePercent() + showScoreNum)/100.0f)));
			checkOver();
			checkRankOver();
			break;
		case ST_OVER:
			// index counts frames in state 2, and the result screen opens once, on the tenth
			// frame. Setting rankStatus to 2 elsewhere is expected to reset index to 0 first.
			if(index==10){
				if (MyMainMenu.modelType==2) {
					// In mode 2 a reBirth value above 10000 leads to initForm instead of the fail
					// screen. In other modes no screen opens above 10000.
					if(reBirth>10000)
					initForm();
					else {
						initFail();
					}
				}
				else {
					if(reBirth<=10000){
						if (isRankOver) {
							// Both branches open the same screen, so whether the boss was killed
							// does not change the outcome here.
							if(isBossBeKill)
							initPlotBattlefieldInterface();
							else {
								initPlotBattlefieldInterface();
							}
						}
						else {
							initFail();//复活界面
						}
					}
				}

			}
			index++;
			screenShake();
			break;
		case ST_WAIT:
		/*
			死亡后把对像恢复出来，一闪一闪的等待玩家操作
			倒记时结束后，自动清零对象，开启音乐，改为运行状态
		*/
			screenShake();
			// Revival from game data runs once: isRoleSkillBegin goes 0 -> 1 -> 2 around reBegin
			// and never returns to 0 here. A roleRelay or deathFly value of 4 is put back to 0 so
			// it can be offered again.
			if (MyData.gameData.isReBrith() && isRoleSkillBegin == 0) {
				index = 0;
				isRoleSkillBegin = 1;
				reBegin();
				isRoleSkillBegin = 2;
				if (roleRelay == 4) {
					roleRelay = 0;
				}
				if (deathFly == 4) {
					deathFly = 0;
				}
				eatItem_rush(1);//奔跑类道具加好友
				addRoleAddition();//实装随从
				break;
			}
			// deathFly 1 means the death-fly option was accepted. It resumes with item DEATHFLY
			// and moves to 2, so it cannot fire a second time.
			if(deathFly==1){
				reBegin();
				 eatItem_rush(DEATHFLY);//奔跑类道具加好友
				deathFly=2;
				break;
			}
			// roleRelay 1 means the relay was accepted. Moving to 2 marks it used for this run.
			if(roleRelay==1){
				isRelayUse=true;
				roleRelay=2;
				reBegin();
				eatItem_rush(1);//奔跑类道具加好友
				addRoleAddition();//实装随从

				break;
				
			}
			// The game pauses before offering options, so nothing moves while the player chooses.
			setPause(true);
			
			// Checks run from most to least options: both offers, then death fly only, then relay
			// only. State 6 waits for the player's answer. On TV the focus hand is placed on the
			// matching button.
			if(MyData.gameData.getOpenRelay()>0&&roleRelay==0&&MyData.gameData.getOpenDeathFly()>0&&deathFly==0){
				setRankStatus(ST_USEITEM);
				runItemOver(0);
				runItemOver(1);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 325;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				break;
			}
			if(MyData.gameData.getOpenDeathFly()>0&&deathFly==0){
				setRankStatus(ST_USEITEM);
				runItemOver(0);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 325;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				break;
			}
			if (MyData.gameData.getOpenRelay()>0&&roleRelay==0) {
				setRankStatus(ST_USEITEM);
				runItemOver(1);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 525;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				
				break;
			}
			
				// The death sound plays at most once per screen. hasDeadSound is never set back to
				// true here.
				if (hasDeadSound) {
					GSound.playSound("r_ch_die.ogg");
				}

				hasDeadSound=false;
				GSound.playSound("r_game_over.ogg");

			// With no revival offer left, the run ends and state 2 counts frames toward the result
			// screen.
			setRankStatus(ST_OVER);

			break;
		case ST_USEITEM://接到回溯或护盾后，这个状态
			screenShake();
			break;
		default:
			break;
		}
	}

	@Override
	public void render(float delta) {
		// The last frame time is stored before super.render, which is taken to drive run(), so
		// code called from run() sees the current delta.
		this.delta=delta;
		super.render(delta);
	}

	/** 每场战斗都要释放纹理* */
	@Override
	public void dispose() {
		MyMainMenu.saveTime();
		// Order matters in dispose: shared data is cleared and groups are freed before the record
		// is written at the end.
		clearOpenWish(false);
		
		mapbg.freeMapbg();
		mapbg=null;
		freeParticle();
		clearItem();
		GStage.clearAllLayers();
		GSound.stopMusic();

		// 释放扩展数据
		MyData.mapData.clear();
		MyData.rankMapData.clear();
		MyData.lotteryData.clear();
		
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Static fields outlive this screen, so each one is reset here so the next battle starts
	 * clean. me is set to null so nothing keeps using a disposed screen.
	 */
	private void  disposeConstant(){
		questFinishNum = 0;
		reBirth=0;
		taskNum=0;
		appearBaoXiang=false ;//是否出现宝箱用来看是否停车

		isBossBeKill =false ;
		isAddYes2=false;
		isAddYes1=false;
		tempLenght=0;
		tempChangBgLeght=0;
		changObjectType=false;
		isDeathFlyTime =false;
		isRushEatBig =false ;
		isRushEatChangeGold =false;
		isRushEatMagnet =false;

		task =null;//任务当前任务对像
		tempRushDistace =0;//当前冲刺距离 每隔一段距离就会消失
		tempTaskNum =0;//当前结束冲刺时的远景的任务数量
		//随机赛车图所需要的将领
		randomLottery=null;
		firstLottery=null;
		secondLottery=null;
		thirdLottery=null;

		topScore=0;
		money=0;
		starNum=0;
		//首次进蓄力条学习误界面的设定
		isAddTeach1=false;
		isAddTeach2=false;
		isAddTeach3=false;
		isAddTeach4=false;
		isAddTeach5=false;
		isAddTeach6=false;
		bossId=null;
		distance=0;
		lastJourney=0;

		bossSetColorIndex=0;
		isBossBeKill =false ;

		isRoleMax =false;
		isEatBossKillPlaySound=false;
		me=null;
		MyMainMenu.rankId=0;
	}

	private void disposeGroup() {
		if(group_move!=null){
			group_move.clear();
			group_move.remove();
			group_move=null;
		}
		if (group_particle1_Role!=null) {
			// Particle sprites are freed one by one before clear(). Removing the whole group alone
			// would not hand them back through free().
			for(int i=0;i<group_particle1_Role.getChildren().size;i++){
				GParticleSprite actor = (GParticleSprite) group_particle1_Role.getChildren().get(i);
				actor.free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop!=null) {
			for(int i=0;i<group_particle1_stop.getChildren().size;i++){
				GParticleSprite actor = (GParticleSprite) group_particle1_stop.getChildren().get(i);
				actor.free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if(group_UI!=null){
			group_UI.clear();
			group_UI.remove();
			group_UI=null;
		}
		if(itemTitle!=null){
			itemTitle.clear();
			itemTitle.remove();
			itemTitle=null;
		}
		if(group_success!=null){
			group_success.remove();
			group_success.clear();
			group_success=null;
		}
		// group_particle1_stop was already set to null above, so this block never runs.
		if(group_particle1_stop!=null){
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop=null;
		}
		if (rankMap != null) {
			rankMap.freeMap();
			rankMap = null;
		}
		if (role != null) {
			role.free();
			role = null;
		}
		if (pet != null) {
			pet.remove();
			pet.clear();
			pet = null;
		}
		
		if (boss != null) {
			boss.remove();
			boss.clear();
			boss = null;
		}
		if (distanceNumber != null) {
			distanceNumber.clear();
			distanceNumber.remove();
			distanceNumber = null;
		}
		if (topScoreNum != null) {
			topScoreNum.clear();
			topScoreNum.remove();
			topScoreNum = null;
		}

		if (judge != null) {
			judge.clear();
			judge.remove();
			judge = null;
		}
		if(mapbg!=null){
			mapbg.free();
			mapbg=null;
		}
		if (particlesGroup != null) {
			particlesGroup.clear();
			particlesGroup.remove();
			particlesGroup = null;
		}
		
		if(plotBattlefieldGroup!=null){
			plotBattlefieldGroup.clear();
			plotBattlefieldGroup.remove();
			plotBattlefieldGroup=null;
		}

		
		if (relayOver != null) {
			relayOver.free();
			relayOver = null;
		}
		
		if (rushOver != null) {
			rushOver.free();
			rushOver = null;
		}
		
		if (rushOverBar != null) {
			rushOverBar.clear();
			rushOverBar.remove();
			rushOverBar = null;
		}
		if (relayOverBar != null) {
			relayOverBar.clear();
			relayOverBar.remove();
			relayOverBar = null;
		}
		if (powerBar != null) {
			powerBar.clear();
			powerBar.remove();
			powerBar = null;
		}
		if (button_jump != null) {
			button_jump.clear();
			button_jump.remove();
			button_jump = null;
		}
		if (button_squat != null) {
			button_squat.clear();
			button_squat.remove();
			button_squat = null;
		}

		
		if(pauseGroup!=null){
			pauseGroup.clear();
			pauseGroup.remove();
			pauseGroup=null;
		}

		if(baoXiang!=null){
			baoXiang.clear();
			baoXiang.remove();
			baoXiang=null;
		}
		if(bossHpBar!=null){
			bossHpBar.clear();
			bossHpBar.remove();
			bossHpBar=null;
		}
		if(taskNumber!=null){
			taskNumber.clear();
			taskNumber.remove();
			taskNumber=null;
		}
		if(group_fail!=null){
			group_fail.clear();
			group_fail.remove();
			group_fail=null;
		}
	}

	private void kefu(){
		final GShapeSprite mengban = new GShapeSprite();
		// The 848 x 480 rectangle covers the whole stage as a dimming layer under the dialog.
		mengban.createRectangle(true,0,0,848,480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup=new Group();
		MyImage base=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		String buyString="如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：support@mail.example\n客服QQ：100000000\n客服短信：10000000000\n客服微信：gamesupport";
		MyImage title=new MyImage(MyMainMenu.publicAtlas.findRegion("004"),424,82,4);
		Label buyLabel=new Label(buyString,new Label.LabelStyle(MyMainMenu.buyFont, new Color(1.f, 1.f, 1.f, 1)));//标题，描述文本
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 130);
		MyImage girl=new MyImage(MyMainMenu.publicAtlas.findRegion("037"),710f,280f,4);
		final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 366, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The dialog scales from 0.3 up to 1 around the screen centre (424, 240).
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f,0.3f);
		titleGroup.addAction(scale);
		yes.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action scale=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				// The dialog and its dim layer are removed only after the shrink animation ends,
				// because the sequence runs this step last. Returning false keeps it from being
				// treated as finished.
				Action action4=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return false;
					}
				});
				Action action=Actions.sequence(scale,action4);
				titleGroup.addAction(action);
			}
		});
	}

	 /**
	  * Counts a number from startNum to endNum over time seconds. For example, 0 to 100 over 2 s
	  * shows 50 after 1 s. A tick sound plays on every frame that has not reached the end.
	  */
	 public static Action changeNumAction(final MyNumber myNumber, final int startNum, final int endNum, final float time) {
		 return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				float runTime = 0;//已走过多少时间
				int cha = endNum - startNum;//需要走的距离

				@Override
				public boolean run(float delta, Actor actor) {
					runTime += delta;
					
					// The last frame sets endNum exactly, so truncating in between never leaves
					// the number short of the target. If time is 0 or less, this check passes on
					// the first frame, so the division below never runs.
					if (runTime >= time) {
						myNumber.setNum(endNum);
						return true;
					}
					int value = (int) (startNum + (cha * runTime / time));
					myNumber.setNum(value);
					GSound.playSound("u_score.ogg");
					return false;
				}
			});
	}

	/**
	 * This file holds part of the MyRank class: the fail-screen setup, the revive
	 * button handling, the fail animations and the touch-guide hand. The members
	 * below are declared in other parts and are used by this code:
	 *
	 * private void addLibao(boolean isPause, boolean isFail, boolean isRush, boolean isReStart)
	 * public void addFuhuoGift(boolean isPause, boolean isFail, boolean isRush, boolean isReStart)
	 * private void changeFail()
	 * public static void setPause(boolean isPause)
	 * public static void eatItem_rush(int id)
	 * private void reBegin()
	 */

	/**
	 * Builds the fail overlay on the top layer: a dimmed backdrop plus a dropping panel with the
	 * revive cost, a countdown bar and a revive button. It expects distanceLast, distanceNumber,
	 * mapObjectsAtlas, ui_score and ui_FuHuoAnNiu to be set beforehand.
	 */
	private void initFail() {
		GSound.playSound("bunengdaoxia.ogg");
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		group_fail = new GGroupEx();
		Group group_over = new Group();
		String str_img;int int_num;
		// In mode 1 the panel shows the distance just run; otherwise it shows how far the run fell
		// short of the stored maximum distance.
		if (MyMainMenu.modelType == 1) {
			str_img = "17";
			int_num = distanceLast.getNum();
		} else {
			str_img = "18";
			int_num = MyData.gameData.getMaxDistance()
					- distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"), int_num, -4,
				(byte) 0);
			num_fail.setPosition(136, 100);

		final MyImage reviveImage = new MyImage(battleField.findRegion("0"),
				379, 234, 4);
		final MyImage reviveNumImage = new MyImage(battleField.findRegion(str_img),
				195, 124, 4);
		final MyImgButton reviveButton = new MyImgButton(
				battleField.findRegion("1"), battleField.findRegion("1"), 540,
				360, "revive", 0);
		final MyNumber reviveDiam = new MyNumber(battleField.findRegion("19"), 378, 334, 0, -6, 20, 10);
		failpar = new MyImage(battleField.findRegion("3"), 321, 371, 0, true);
		failparLength = failpar.getWidth();
		failpar.addAction(failparAction());
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button shifts by (-2, -1) on press and back by (+2, +1) on release. Both
				// halves must stay paired or it drifts each tap.
				reviveButton.setPosition(reviveButton.getX() - 2,
						reviveButton.getY() - 1);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
					MyTvSwitch.isMove = false;
					removeMove();
				}
				reviveButton.setPosition(reviveButton.getX() + 2,
						reviveButton.getY() + 1);
				// Revive costs 20 diamonds. With exactly 20 it still goes through and leaves 0.
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
					// The overlay and its button particle are removed before resuming, so the run
					// never restarts with the fail panel still on top.
					GStage.removeActor(GLayer.top, group_fail);
					
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
					
					MyRank.setPause(false);
					// reBirth counts revives in this run; index is reset to 0 before reBegin()
					// restarts play.
					reBirth++;
					index = 0;
					reBegin();

					// A value of 4 in roleRelay or deathFly is cleared after a revive so that
					// state does not carry into the resumed run.
					if (roleRelay == 4) {
						roleRelay = 0;
					}
					if (deathFly == 4) {
						deathFly = 0;
					}
					MyMainMenu.saveMedalData(4, 1);
					eatItem_rush(4);
					if(MySwitch.isStatistics){
						GMain.payInter.updateSpend("复活");
					}
				} else {

					// When diamonds are short, clearing the countdown action stops the bar, so the
					// timeout path cannot fire while the gift offer is open.
					failpar.clearActions();
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
							new Color(1, 1, 1, 1), 60);
					addFuhuoGift(false, true, false,false);
				}
			}
		});
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, 800 + 48, 480); //背景框框
		screen.setColor(MyMainMenu.mengBanColor);

		// In mode 2 a negative shortfall means the maximum was beaten, so a different image
		// replaces the number and the number is hidden.
		if (MyMainMenu.modelType == 2 && int_num < 0) {
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}
		group_fail.addActor(screen);
		// The score particle is created into group_over before the panel images, so it is drawn
		// beneath them.
		ui_Sprite = ui_score.create(402, 185, group_over);

		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(failpar);

		// fail_action resets position, rotation and alpha and then adds group_over to group_fail.
		// The button is moved after this, so the move uses the panel's local coordinates.
		fail_action(group_over, group_fail);
		reviveButton.setPosition(424 - reviveButton.getWidth() + 97, reviveButton.getY() - 60);
		// The revive particle is centred on the button and kept in libaop, so every exit path can
		// free it.
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX() + reviveButton.getWidth() / 2, reviveButton.getY() + reviveButton.getHeight() / 2, group_over);

		group_fail.setPosition(30, 0);

		GStage.addToLayer(GLayer.top, group_fail);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isTVTeach = false;
			MyTvSwitch.isOnlyButton = true;
			// tvOkX sits 30 px right of the button centre, matching the +30 offset of group_fail.
			MyTvSwitch.tvOkX = reviveButton.getX() + reviveButton.getWidth()
					/ 2 + 30;
			MyTvSwitch.tvOkY = reviveButton.getY() + reviveButton.getHeight()
					/ 2;
			handMove();
		}
		
	}

	private Action failparAction() {
		// Runs every frame with no end; it stops only through clearActions or failpar.clear().
		return Actions.repeat(-1, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// the revive countdown bar shrinks every frame
				failparLength -= 0.7f;
				// After timeout, clear() removes this action, so the branch runs once. The clip
				// below is still applied on that last frame, with a width of 0 or less.
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					if (!MySwitch.isDXSDK &&  !MySwitch.isVersion140) {
						if (MyTvSwitch.isTV) {
							changeFail();
							handMove();
						} else {
						addLibao(false,false,false,true);
						}
					} else {
						changeFail();
					}
					
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}		
				
				// The clip width follows failparLength, so the visible bar shrinks from the right.
				failpar.setClipArea(battleField.findRegion("3").getRegionX(), 
							battleField.findRegion("3").getRegionY() - failpar.getHeight(), 
							failparLength, failpar.getHeight());
			}
		}));
	}

	/**
	 * Shows the TV selection marker at the only button's target in button-only mode, otherwise at
	 * the free cursor. removeMove() runs first so a previous marker is freed and not left behind.
	 */
	public void handMove(){
		MyTvSwitch.isTVTeach = false;
		MyTvSwitch.isMove = true;
		float mouseX;
		float mouseY;
		if (MyTvSwitch.isOnlyButton) {
			mouseX = MyTvSwitch.tvOkX;
			mouseY = MyTvSwitch.tvOkY;
		} else {
			mouseX=MyTvSwitch.xTV;
			mouseY=MyTvSwitch.yTV;
		}
		removeMove();
		// The marker is created twice and only the second is kept and added to the stage.
		handImage = MyMainMenu.ui_TVselect.create(mouseX, mouseY, null);
		handImage = MyMainMenu.ui_TVselect.create(mouseX, mouseY, null);
		GStage.addToLayer(GLayer.most, handImage);
	}

	public void removeMove(){
		if(handImage != null){
			System.out.println("MyRank.removeMove() after " + handImage.hashCode());
			handImage.free();
			handImage.clear();
			handImage.remove();
			handImage = null;
		}
	}

	/**
	 * The panel drops 400 px from above while fading in over 0.2 s, then bounces in steps of 40,
	 * 30, 20 and 10 px that each return to rest. Rotation goes +10, then -10, -5, +5, +2 and -2,
	 * so it ends at 0, and the net move is 0 at the rest position.
	 */
	private void fail_action(Actor actor, Group group) {
		// (424, 240) is the centre of the 848 × 480 backdrop, so the panel rocks about the screen
		// centre.
		actor.setOrigin(424, 240);
		actor.rotateBy(10);
		actor.setPosition(0, -400);
		actor.setColor(1, 1, 1, 0);

		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f,
				Interpolation.pow5Out);

		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f),
				Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f),
				Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f),
				Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f),
				Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f),
				Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));
		Action reviveImage_parallel = Actions.parallel(action_move,
				reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, action8
				);
		Action action_fail = Actions.sequence(reviveImage_parallel,
				action_fail1);
		actor.addAction(action_fail);

		group.addActor(actor);
	}

	/**
	 * Pops the actor in from scale 0.2 and alpha 0 to full size over 0.5 s, after a 0.2 s delay.
	 */
	private void fail_action2(Actor actor, Group group) {
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.setScale(0.2f);
		actor.setColor(1, 1, 1, 0);

		Action reviveImage_scaleTo = Actions.scaleTo(1, 1, 0.5f,
				Interpolation.swingOut);
		Action reviveImage_alpha = Actions.alpha(1, 0.5f,
				Interpolation.pow5Out);
		Action reviveImage_parallel = Actions.delay(0.2f, Actions.parallel(
				reviveImage_scaleTo, reviveImage_alpha));
		actor.addAction(reviveImage_parallel);
		group.addActor(actor);
	}

	//结算画面

	/**
	 * 加载代码
	 */
	private void initForm() {
		//加载成就
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()!=23) {
			//加载成就
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		
		// The double-gold wish is read before clearOpenWish sets it back to 1.
		int doubleGold = DoubleGold;
		clearOpenWish(true);
		
		float delay = 0.5f;
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);
		plotBattlefieldAtlas=GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();
		GStage.addToLayer(GLayer.top, group_success);
		if(petRole==null)
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		
		// The role image region is named after the selected role with "Img" added. The switch only
		// adjusts x for some role ids. Any other id keeps x at 424.
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4,true);
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleImg.setPosition(459, 168);
			break;
		case 1:
			roleImg.setPosition(424, 168);
			break;
		case 2:
			roleImg.setPosition(414, 168);
			break;
		case 4:
			roleImg.setPosition(404, 168);
			break;
		}
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"),424, 271, 4);
		MyImage base1;
		if (!MyMainMenu.isPkMode) {
			 base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);
		}else {
			 base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 332, 4);
		}
		MyNumber historyScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("38"), 171, 30, 0, 0, MyData.gameData.getMaxChallScore(), 10);
		
		
		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270, 4, 0, 0, 10);
		topScore=socreNumber.getNum();
		// The score counts up from 0 to topScore over 0.5 seconds. It starts after the same delay
		// that the opening scale-in of group_success uses, so the count begins once the panel has
		// finished growing.
		Action topScoreNum_sequence=Actions.sequence(Actions.delay(delay),changeNumAction(topScoreNum, 0, topScore, 0.5f));
		topScoreNum.addAction(topScoreNum_sequence);

		
		
		String name="9";
		// Title "8" is shown only when this run beats the stored best challenge score. A score
		// equal to the best still gets "9".
		if (topScore>MyData.gameData.getMaxChallScore()) {
			name="8";
		}
		MyImage scoreTitle = new MyImage(plotBattlefieldAtlas.findRegion(name), 424, 228, 4);
		MyNumber distanceNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 236, 347, 2, 0, distance+lastJourney, 10);
		MyNumber secondScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 468, 349, 2, 0, score, 10);
		// Coins come from the score in whole hundreds, because score/100 is integer division done
		// before any scaling. With a score of 12345 and a coin percent of 20 this gives (int)(123
		// * 1.2 * 1) = 147. DoubleGold multiplies the result and is set back to 1 when the player
		// returns.
		money = (int) ((score/100)*(1+MyData.gameData.getCoinPercent()/100f)*doubleGold);
		MyNumber moneyNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 665, 347, 2, 0, money, 10);
		
		MyImage historyScoreBg = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27, 0);
		MyImage distanceBase = new MyImage(plotBattlefieldAtlas.findRegion("13"), 113, 320, 0);
		MyImage biaoxianBase = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
		MyImage getGoldBase = new MyImage(plotBattlefieldAtlas.findRegion("15"), 584, 316, 0);
		
		MyImage historyScoreBgTiaoZhan = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);
		
		String judgeName;
		// The grade image is chosen by score. Below 20000 shows "5", above 30000 shows "6", and
		// anything from 20000 to 30000 inclusive shows "4".
		if (topScore<20000) {
			judgeName = "5";
		}else if (topScore>30000) {
			judgeName = "6";
		}else {
			judgeName = "4";
		}
		//评级
		judge = new MyImage(plotBattlefieldAtlas.findRegion(judgeName), 582, 253, 4);

		//返回
		MyImgButton returnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"), plotBattlefieldAtlas.findRegion("7"), 331.5f, 400, "return", 0);
		//升级
		MyImgButton toStrong = new MyImgButton(plotBattlefieldAtlas.findRegion("1"), plotBattlefieldAtlas.findRegion("1"), 480, 400, "toStrong", 0);
		//客服
		MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);
		kefu.setVisible(false);
		kefu.setTouchable(Touchable.disabled);
		
		toStrong.setVisible(false);
		toStrong.setTouchable(Touchable.disabled);
		returnButton.setVisible(false);
		returnButton.setTouchable(Touchable.disabled);
		
		returnButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				DoubleGold=1;
				setPause(false);
				setScorllStop();
				role.setDead(true);
				Action aphle = Actions.alpha(0, 0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, group_success);
						group_success.remove();
						group_success.clear();
						return true;
					}
				});
				group_success.addAction(Actions.sequence(aphle,remove));
				
				// This 2 second wait runs on group_UI, not group_success. That matters because
				// group_success fades for 0.3 seconds and is then cleared, which would drop any
				// action still queued on it.
				Action delay = Actions.delay(2);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// The record is saved and the challenge mode is unlocked before the screen
						// branches, so both pk and normal runs keep this state even if the screen
						// changes right away.
						index = 0;
						gameOverRecord();
						MyMainMenu.rankId = 0;
						if (MyData.gameData.getChallOpen()==0) {
							MyData.gameData.setChallOpen(1);
						}
						GRecord.writeRecord(0, MyData.gameData);
							
						setRankStatus(ST_USEITEM);
						if (MyMainMenu.isPkMode) {
							// In pk mode this reads the previous result before it is overwritten,
							// and uses it to extend or reset the streak counters. A win after a
							// win adds one to the winning count. A loss after a loss adds one to
							// the losing count. Every other case resets both counts to 1.
							GStage.clearAllLayers();
							boolean isWait = isPkWait();
							if (isPkWin) {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(MyData.gameData.getWinningTimes()+1);
									MyData.gameData.setLosingTimes(1);
								}else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}
							}else {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(MyData.gameData.getLosingTimes()+1);
								}
							}
							// The new result has to be stored after the streak update above,
							// because that update compares against the previous result.
							MyData.gameData.setLastPkResult(isPkWin);
							
							GRecord.writeRecord(0, MyData.gameData);
							
							// While pk is still waiting, the match is stored as a PkInformation
							// entry with the current month (Calendar months start at 0, hence the
							// +1), day and time. PkTitleSize is then kept equal to the list size
							// before the record is written again.
							if (isWait) {
								initPkWait();
								PkInformation pkInfo=new PkInformation(MyMainMenu.opponentName, isPkWin,
										opScore, opLenght, MyMainMenu.opponentHeadId,MyMainMenu.pkGetRward, false,
										topScore,distance+lastJourney,
										Calendar.getInstance().get(Calendar.MONTH)+1,Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
										Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar.getInstance().get(Calendar.MINUTE),Calendar.getInstance().get(Calendar.SECOND),
										GTools.getRandom(30, 300));
								MyData.gameData.getPkTitle().add(pkInfo);
								MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
								
								GRecord.writeRecord(0, MyData.gameData);
							}else {
								initPkAccounts();
							}
						}else {
							// The statistics atlas is unloaded only on the normal-mode path. The
							// pk path still shows its own wait or accounts view after this point.
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							if (isChangRanking) {
								RankingListGroup group_rank = new RankingListGroup() {
									@Override
									public void backToMenu() {
										super.backToMenu();
										// backToMenu is overridden so that closing the ranking
										// list also leaves this screen for the menu.
										MyRank.this.setScreen(GMain.loadMenu);
									}
								};
								group_rank.initZiYuan();
								GStage.addToLayer(GLayer.top, group_rank);
							}else {
								//返回主界面
								setScreen(GMain.loadMenu);
							}
						}
						
						return true;
					}
				});
				group_UI.addAction(Actions.sequence(delay,action));
				
			}
		});
		
		toStrong.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				addLibao(false, false, false, false);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		kefu.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				kefu();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		// The origin is set to the centre so that the 5x scale-down and the 720 degree spin happen
		// around the middle of the image. The grade appears one stage later than the score count,
		// at 0.5 seconds plus delay.
		judge.setOrigin(judge.getWidth()/2, judge.getHeight()/2);
		judge.setScale(5);
		judge.setColor(1, 1, 1, 0.25f);
		judge.setVisible(false);
		Action judge_delay = Actions.delay(0.5f+delay);
		Action judge_visible = Actions.visible(true);
		float duration = 0.5f;
		Action judge_scaleTo = Actions.scaleTo(1, 1,duration, Interpolation.swingOut);
		Action judge_rotate = Actions.rotateBy(720, duration, Interpolation.pow3Out);
		Action judge_alpha = Actions.alpha(1,duration);
		Action judge_parallel = Actions.parallel(judge_scaleTo,judge_rotate,judge_alpha);
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});
		
		Action action = Actions.sequence(judge_delay,judge_visible,judge_parallel,sound);
		judge.addAction(action);
		
		// The buttons start hidden, not touchable and fully transparent, so they cannot be pressed
		// until their fade-in sequence turns touch back on. In pk mode that happens after 1.5
		// seconds. In normal mode the enable actions are given to addFromBaoXiang instead.
		returnButton.setColor(1, 1, 1, 0);
		Action returnButton_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action returnAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),returnButton_parallelAction);
		toStrong.setColor(1, 1, 1, 0);
		Action toStrong_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action toStrongAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),toStrong_parallelAction);
		kefu.setColor(1, 1, 1, 0.2f);
		Action kefu_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action kefuAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),kefu_parallelAction);
		kefu.addAction(kefuAction);
		
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0,0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		
		group_success.setScale(0.2f);
		group_success.setColor(1, 1, 1,0.25f);
		// The origin 424,240 is the centre of the 848x480 overlay, so the panel grows out of the
		// middle of the screen from 0.2 scale.
		group_success.setOrigin(424,240);
		Action group_success_scaleTo = Actions.scaleTo(1, 1, delay, Interpolation.pow3Out);
		Action group_success_alpha = Actions.alpha(1, delay);
		Action group_success_parallel = Actions.parallel(group_success_scaleTo,group_success_alpha);
		group_success.addAction(group_success_parallel);
		group_success.addActor(screen);
		ui_Sprite=ui_score.create(424, 185,group_success);
		
		group_success.addActor(roleImg);
		group_success.addActor(base1);
		group_success.addActor(base);
		group_success.addActor(judge);
		group_success.addActor(historyScoreNum);
		group_success.addActor(topScoreNum);
		group_success.addActor(scoreTitle);
		group_success.addActor(distanceNum);
		group_success.addActor(secondScoreNum);
		group_success.addActor(moneyNum);
		
		
		returnButton.setPosition(190, 400);
		if (MyMainMenu.isPkMode) {
			group_success.addActor(historyScoreBg);
			group_success.addActor(distanceBase);
			group_success.addActor(getGoldBase);
			group_success.addActor(biaoxianBase);
			
			toStrong.addAction(toStrongAction);
			
			returnButton.addAction(returnAction);
		}else {
			group_success.addActor(historyScoreBgTiaoZhan);
			
			// In normal mode the numbers move into the challenge history panel, and the buttons
			// and score block are shifted to fit that layout.
			distanceNum.setPosition(239, 55);
			secondScoreNum.setPosition(239, 83);
			moneyNum.setPosition(239, 117);
			returnButton.setPosition(returnButton.getX(), returnButton.getY()+17);
			toStrong.setPosition(toStrong.getX(), toStrong.getY()+17);
			base.setPosition(base.getX(), base.getY()-20);
			scoreTitle.setPosition(scoreTitle.getX(), scoreTitle.getY()-20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY()-20);
			judge.setPosition(judge.getX(), judge.getY()-20);
			
			Action action1 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1, 0.5f));
			Action action2 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled),action1);
			Action action3 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1, 0.5f));
			Action action4 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled),action3);
			addFromBaoXiang(returnButton, toStrong, action2, action4);
		}
		group_success.addActor(returnButton);
		
		if (!MyTvSwitch.isTV) {
			group_success.addActor(kefu);
			// The support particle effect is centred on the support button. It is only created
			// when not on TV, which is the same case in which the button is added.
			kefuSprite=MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2,group_success);
		}
		
		Action delay1 = Actions.delay(1.5f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100, group);
				particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100, group);
				return true;
			}
		});
		// A repeat count of -1 makes this loop forever: every 1.5 seconds it spawns two star
		// bursts, one on each side of the screen. The loop only stops when group_success is
		// cleared in the return handler, but each burst is put in a new GEffectGroup on the most
		// layer that this loop does not remove.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action1,delay1)));
		
		// On TV, monthly payers get 10 diamonds every time this screen is shown, and the record is
		// saved straight away.
		if (MyTvSwitch.isTV) {
			if (MyTvSwitch.isPayMonth) {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
				GRecord.writeRecord(0, MyData.gameData);
				MyMainMenu.hint("获得10钻石！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
			}
			MyTvSwitch.isOnlyButton = false;
			MyTvSwitch.screenPosition = 13;
			// The TV focus points are rebuilt for each mode. beginID 0 puts the cursor on the
			// first point, so position_arr must not be empty before the get.
			MyTvSwitch.position_arr.clear();
			
			if (!MyMainMenu.isPkMode) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(164, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(407, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(684, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(287, 444));
			}else {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(287, 427));
			}
			
			MyTvSwitch.beginID = 0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			
			handMove();
			
			
		}
		
	}

	/**
	 * This sequence runs on group_success rather than on the chest, because the chest's own
	 * actions are cleared first to stop the shaking. It swaps in the open-chest image, waits 1 s,
	 * then fades the chest out and shows the reward.
	 */
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float arg0, Actor arg1) {

				GEffectGroup tiao = new GEffectGroup();
				GStage.addToLayer(GLayer.most, tiao);

				baoXiang.clearActions();
				baoXiang.setRotation(0);
				// The origin is moved to the bottom centre so the 0.75 scale keeps the chest's
				// base in place. The particle effect is placed using the same 0.75 factor.
				baoXiang.setOrigin(baoXiang.getWidth() / 2, baoXiang.getHeight());

				// The region name is id + 58, so chest 1 to 3 use regions "59" to "61".
				baoXiang.setTextureRegion(plotBattlefieldAtlas.findRegion((id + 58) + ""));
				baoXiang.setWidth(plotBattlefieldAtlas.findRegion((id + 58) + "").getRegionWidth());
				baoXiang.setHeight(plotBattlefieldAtlas.findRegion((id + 58) + "").getRegionHeight());
				baoXiang.setScale(0.75f);
				boxopen_s.create(baoXiang.getX(), baoXiang.getY() - baoXiang.getHeight() / 2 * 0.75f, tiao);
				return true;
			}
		});

		Action action3 = Actions.delay(1);

		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float arg0, Actor arg1) {
				Action aphle = Actions.alpha(0, 0.25f);
				baoXiang.addAction(aphle);
				showForg(id);
				return true;
			}
		});

		group_success.addAction(Actions.sequence(action1, action3, action2));
	}

	private void addFromBaoXiang(final MyImgButton imgButton1, final MyImgButton imgButton2, final Action act1,
			final Action act2) {
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();

		// Each chest needs its own action instance. An Action belongs to only one actor at a time,
		// so these three identical sequences cannot be shared. Each swing is -10, +20, -20, +10
		// degrees, a net of zero, so the chest returns to its start angle before every 1.5 s
		// pause.
		Action action1 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		Action action2 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		Action action3 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		// The count is capped at three because only three chest slots exist. Below, each count
		// picks how many slots get a closed, shaking chest; the rest get empty-slot images.
		if (baoXiangNum > 3)
			baoXiangNum = 3;

		if (baoXiangNum == 3) {
			baoXiangNum = 3;

			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688, 400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang3.addAction(action3);
			baoxiang2.addAction(action2);
			baoxiang1.addAction(action1);

			// The invisible hit actors are matched by name in the touch listener below. The "no"
			// prefix marks a slot with no chest, where a touch only shows a hint.
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("baoxiang3");

		} else if (baoXiangNum == 2) {
			baoXiangNum = 2;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang2.addAction(action2);
			baoxiang1.addAction(action1);

			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("nobaoxiang3");

		} else if (baoXiangNum == 1) {
			baoXiangNum = 1;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang1.addAction(action1);

			actor1.setName("baoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");

		} else {
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 400, 5);
			baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 168, 400, 5);

			actor1.setName("nobaoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");
		}

		// These hit areas are added after the images, so they sit on top and receive the touch
		// instead of the scaled chest images.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);

		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);

		baoxiang1.setOrigin(baoxiang1.getWidth() / 2, baoxiang1.getHeight() / 2);
		baoxiang2.setOrigin(baoxiang2.getWidth() / 2, baoxiang2.getHeight() / 2);
		baoxiang3.setOrigin(baoxiang3.getWidth() / 2, baoxiang3.getHeight() / 2);

		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);

		// With no chests to open, the two buttons appear on their own after 1.5 s. Otherwise they
		// appear only once the last chest is opened in touchUp.
		if (baoXiangNum == 0) {
			imgButton1.addAction(Actions.sequence(Actions.delay(1.5f, act1)));
			imgButton2.addAction(Actions.sequence(Actions.delay(1.5f, act2)));

		}

		group_success.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true for a named chest actor is required for touchUp to be delivered
				// for this touch.
				Actor a = event.getTarget();

				if (a.getName() == null)
					return false;
				else {
					if (a.getName().equals("baoxiang1") || a.getName().equals("baoxiang2")
							|| a.getName().equals("baoxiang3") || a.getName().equals("nobaoxiang1")
							|| a.getName().equals("nobaoxiang2") || a.getName().equals("nobaoxiang3"))
						return true;
					else
						return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first pointer opens a chest. Removing the hit actor after opening stops
				// the same chest from being opened and counted twice.
				if (event.getPointer() == 0) {
					Actor a = event.getTarget();

					GSound.playSound("getbox.ogg");
					if (a.getName().equals("baoxiang1")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang1, 1);
						group_success.removeActor(actor1);
					}
					if (a.getName().equals("baoxiang2")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (a.getName().equals("baoxiang3")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}

					if (a.getName().equals("nobaoxiang3") || a.getName().equals("nobaoxiang2")
							|| a.getName().equals("nobaoxiang1")) {
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}
					if (baoXiangNum == 0) {
						imgButton1.addAction(act1);
						imgButton2.addAction(act2);
					}
				}
			}
		});
	}

	/**
	 * This picks one of five fragment types at random and adds id*2-1 of it: chest 1 gives 1,
	 * chest 2 gives 3, chest 3 gives 5. Each chest's column is 260 px apart, so chest 2's icon
	 * sits at x = 407.
	 */
	private void showForg(int id) {
		int ran = GTools.getRandom(1, 5);
		String forgImgName = null;
		String forgName = null;
		switch (ran) {
			case 1:
			forgImgName = "86";
			forgName = "梦比优斯碎片";
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + (id * 2 - 1));
			break;
			case 2:
			forgImgName = "89";
			forgName = "赛罗碎片";
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + (id * 2 - 1));
			break;
			case 3:
			forgImgName = "90";
			forgName = "贝利亚碎片";
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + (id * 2 - 1));
			break;
			case 4:
			forgImgName = "87";
			forgName = "艾美拉娜公主碎片";
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + (id * 2 - 1));
			break;
			case 5:
			forgImgName = "88";
			forgName = "银河碎片";
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + (id * 2 - 1));
			break;
			default:
			break;
		}

		final Label everyLabel = new Label(forgName, new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
		everyLabel.setOrigin(everyLabel.getWidth() / 2, everyLabel.getHeight() / 2);
		everyLabel.setFontScale(0.75f);
		// The label is centred on the icon x using its width at the 0.75 font scale.
		everyLabel.setPosition(((id - 1) * 260) + 147 - everyLabel.getWidth() / 2 * 0.75f, 302);

		MyImage get_everyForg = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), ((id - 1) * 260) + 147, 353,
				4);

		MyNumber getFrog = new MyNumber(mapObjectsAtlas.findRegion("063"), (id - 1) * 260 + 191, 355, 0, 0,
				(id * 2 - 1), 10);

		MyImage x = new MyImage(plotBattlefieldAtlas.findRegion("x"), (id - 1) * 260 + 191, 355, 2);

		group_success.addActor(getFrog);
		group_success.addActor(get_everyForg);
		group_success.addActor(everyLabel);
		group_success.addActor(x);
	}

	//单排完成任务
	public void mainQuestTypeRank(int id) {
		// This raises the main quest's progress for the current run, depending on the quest type.
		// Types that track a best value keep the larger of stored and new, so progress never goes
		// down. Types 4, 2, 12, 15 and 18 overwrite the value outright, while type 23 can reset it
		// to 0.
		MyMainQuest mainQuest = MyData.MainQuestData.get(id);
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 13:
			numFinish += 1;
			break;
		case 7:
			if (MyMainMenu.modelType == 1) {
				if (distance + lastJourney > numFinish)
					numFinish = distance + lastJourney;
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2) {
				if (!MyMainMenu.isPkMode) {
					if (distance + lastJourney > numFinish)
						numFinish = distance + lastJourney;
				}
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet() && !MyData.gameData.isTakeMount()) {
				numFinish = 1;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2) {
				if (!MyMainMenu.isPkMode) {
					numFinish = 1;
				}
			}
			break;
		case 2:
			if (MyData.gameData.isTakePet()) {
				numFinish = 1;
			}
			break;
		case 18:
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 8 )
					numFinish = taskNum;
			}
			break;
		case 23:
			// rankId is 1-based here, so it is shifted to index the star array.
			if (MyData.gameData.getRankStar()[MyMainMenu.rankId - 1] == 3) {
				numFinish = 1;
			} else {
				numFinish = 0;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1) {
				if (isBossBeKill ) {
					if(MyMainMenu.rankId==mainQuest.getTarget())
						numFinish = 1;
				}
			}
			break;
		case 10:
		case 14:
		case 16:
		case 17:
		case 21:
		case 22:
		case 24:
			if (MyRank.questFinishNum > numFinish){
				numFinish = MyRank.questFinishNum;
			}
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
		
	}

	/**
	 * Sets isPkWin, opScore and opLenght as side effects. It returns true when the result screen
	 * should wait on the opponent, and a loss always waits. When pkCostType is neither 0 nor 1, a
	 * win returns false.
	 */
	private boolean isPkWait() {
		isPkWin = judgePk();
		boolean waitWho = false;
		if (isPkWin) {
			// 玩家胜利
			if (Math.random() > 0.05) {
				//玩家胜利几率
				// 对手自身几率
				if (MyMainMenu.opponentTakeMount) {
					// When the opponent has a mount, its score is 61–95% of topScore, so the
					// player keeps the higher score. Example: topScore 1000 and a roll of 80 give
					// opScore 800 and opLenght (int)(800*0.27/12) = 18.
					opScore = (int) (topScore * GTools.getRandom(61, 95) / 100f);
					opLenght = (int) (opScore * 0.27f / 12f);

					switch (MyMainMenu.pkCostType) {
					case 0:
						// The wait chance is the complement of the threshold. With a mount that is
						// 30% for cost type 0 and 25% for type 1; without one it is 40% and 30%.
						if (Math.random() > 0.3) {
							waitWho = false;
						} else {
							waitWho = true;
						}
						break;
					case 1:
						if (Math.random() > 0.25) {
							waitWho = false;

						} else {
							waitWho = true;
						}
						break;
					default:
						break;
					}

				} else {
					opScore = (int) (topScore * GTools.getRandom(41, 75) / 100f);
					opLenght = (int) (opScore * 0.45f / 12f);

					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random() > 0.4) {
							waitWho = false;
						} else {
							waitWho = true;
						}
						break;
					case 1:
						if (Math.random() > 0.3) {
							waitWho = false;

						} else {
							waitWho = true;
						}
						break;
					default:
						break;
					}
				}

			} else {
				opScore = 0;
				opLenght = 0;
				waitWho = false;
			}
		} else {
			// 玩家失败
			if (MyMainMenu.opponentTakeMount) {
				// On a loss the opponent is scaled above topScore: 121–145% with a mount, 111–136%
				// without. Example: topScore 1000 and a roll of 130 give opScore 1300, and with a
				// mount opLenght is (int)(1300*0.27/12) = 29.
				opScore = (int) (topScore * GTools.getRandom(121, 145) / 100f);
				opLenght = (int) (opScore * 0.27f / 12f);
			} else {
				opScore = (int) (topScore * GTools.getRandom(111, 136) / 100f);
				opLenght = (int) (opScore * 0.5f / 12f);
			}
			waitWho = true;
		}
		return waitWho;

	}

	/**
	 * This builds the PK result screen. The OK button unloads this screen's assets and frees the
	 * VS particle before leaving. It then goes either to the ranking list or straight to the menu.
	 */
	private void initPkWait() {
		Group pkWait = new Group();
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		pkWait.addActor(base);

		pk_quanL.create(424, 218, pkWait);

		pkWait.addActor(MyMainMenu.plyer);
		pkWait.addActor(MyMainMenu.opponent);

		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"), 424, 218, 4);

		pkWait.addActor(vsImg);
		MyNumber opScore1 = new MyNumber(MyMainMenu.publicAtlas.findRegion("041"), 424, 274, 0, 0,
				topScore, 10);
		opScore1.setPosition(240 - opScore1.getNumImageWidth() / 2, 380);
		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(424, 218, pkWait);

		pk_JieSuan.create(640, 390, pkWait);

		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424, 462, 4);
		final MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
				MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding", 0);
		
		pkWait.addActor(opScore1);
		pkWait.addActor(title);
		pkWait.addActor(ok);

		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
				}

				// The particle is nulled after free so a second touch cannot free it twice.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}

				if (isChangRanking) {
					RankingListGroup rankingListGroup = new RankingListGroup() {
						@Override
						public void backToMenu() {
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};

					rankingListGroup.initZiYuan();

					GStage.addToLayer(GLayer.top, rankingListGroup);
				} else {
					// 回到主界面
					MyRank.this.setScreen(GMain.loadMenu);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		// On TV only this button takes focus, and its centre is stored for the hand pointer.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = ok.getX() + ok.getWidth() / 2;
			MyTvSwitch.tvOkY = ok.getY() + ok.getHeight() / 2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}

		GStage.addToLayer(GLayer.map, pkWait);

	}

	/**
	 * pk统计界面
	 */
	private void initPkAccounts() {
		Group accounts = new Group();

		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		accounts.addActor(base);
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"),
				424, 326, 4);
		

		// 积分
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"),
				424, 289, 4, 0, topScore, 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				310, 0);
		MyNumber juliNum = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 311, 0, 0, distance
						+ lastJourney, 10);
		// The label and the number are centred together as one unit around x = 424. The label
		// moves left by half of each width, and the number follows directly after it.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth()
				/ 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);
		// 奖励
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"),
				366, 334, 0);

	MyImage coin=null;

		switch (MyMainMenu.pkCostType) {
		case 0:// 金币
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 431,
					335, 0);
			break;
		case 1:// 钻石
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 431,
					335, 0);
			break;
		}
		MyPoolSprite girl;
		int i = 0;
		// The reward is only set on a win. The matching "win" or "lost" animation is loaded here
		// and is unloaded again in touchUp.
		if (isPkWin) {
			GAnimationManager.load("win");
			girl = MyPoolSprite.getInstance("win", "win", 424, 245, null,0);
			i = MyMainMenu.pkGetRward;
		} else {
			GAnimationManager.load("lost");
			girl = MyPoolSprite.getInstance("lost", "lost", 424, 245,	null,0);
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"),
				447, 336, 0, 0, i, 10);
		// The reward label, the currency icon and the amount are centred as one row around x = 424
		// before the icon and the amount are chained after the label.
		jiangli.setPosition((424 - jiangli.getWidth() / 2 - coin.getWidth() / 2
				- gold.getNumImageWidth() / 2), jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		// 主角信息
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"),
				424, 244, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),  new Label.LabelStyle(font, new Color(255, 255,
						255, 1)));
		opName1.setPosition(
				424 - opName1.getWidth() / 2, 236);
		// 对方信息
		Label opName2 = new Label(MyMainMenu.opponentName,  new Label.LabelStyle(font, new Color(255, 255,
						255, 1)));

		opName2.setPosition(
				638 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"),
				638, 244, 4, 0, opScore, 10);

		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				255, 0);
		MyNumber juliNum1 = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 256, 0, 0, opLenght, 10);
		// The opponent's distance row is centred the same way, but around x = 638.
		juli1.setPosition(
				638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2,
				juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(),
				256);
		
		MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 638, 169,
				4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"
				+ (MyData.gameData.getPlayerHeadId() + 1)), 636,
				174, 4);

		// 胜利和失败
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360,
				255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360,
				255, 0);
		// The earned badge sits at the front. The other badge is shrunk, rotated and pushed aside.
		if (isPkWin) {
			win.setPosition(245, 45);
			lose.setRotation(60);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);
		} else {
			lose.setPosition(245, 45);
			win.setRotation(60);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		
		
		
	
		MyImgButton ok = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding",
				0);
		// The reward is copied into a final local so the touchUp listener can add it to the
		// player's currency later.
		final int i1 = i;
		ok.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// On TV the single-button focus mode is cleared before leaving, because it was
				// turned on when this screen was shown.
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
				}
				// The statistics atlas, the background texture and the loaded animation are
				// released before leaving. This happens on both paths, whether the ranking list is
				// shown or the menu loads directly.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				switch (MyMainMenu.pkCostType) {
				case 0:// 金币
					// The reward is credited when the button is released, not when the screen is
					// built. It goes into gold or diamonds to match the currency that was paid in,
					// and i1 stays 0 after a loss.
					MyData.gameData.setGold(MyData.gameData.getGold() + i1);
					break;
				case 1:// 钻石
					MyData.gameData
							.setDiamond(MyData.gameData.getDiamond() + i1);
					break;

				}
				if (isPkWin) {
					GAnimationManager.unload("win");
				} else {
					GAnimationManager.unload("lost");
				}
				// When the ranking changed, the ranking list is shown on the top layer. The menu
				// loads only from its backToMenu. The return keeps this listener from also
				// switching screens.
				if (isChangRanking) {
					// backToMenu is overridden so that closing the list also leaves this screen.
					RankingListGroup group_rank = new RankingListGroup(){
						@Override
						public void backToMenu(){
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					group_rank.initZiYuan();
					GStage.addToLayer(GLayer.top, group_rank);
					return;
				}else{
				setScreen(GMain.loadMenu);
				}

			}
		});

		// The order of addActor decides the drawing order. The glow is created right after the
		// background so it sits beneath the character and the text, and the victory effects come
		// after the badges.
		accounts.addActor(base);
		MyMainMenu.pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(girl);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		// The victory effects are centred on the win badge, which by now has been moved to its
		// front position.
		if (isPkWin) {
			MyMainMenu.pk_ShengLi.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
			MyMainMenu.pk_ShengLi2.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.map, accounts);
		// On TV the hand cursor is parked on the centre of the OK button. This must run after the
		// group is added to the stage so that ok's position is final.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = ok.getX() + ok.getWidth() / 2;
			MyTvSwitch.tvOkY = ok.getY() + ok.getHeight() / 2;
			MyTvSwitch.isOnlyButton = true;
			MyRank.this.handMove();
		}

	}

	// 根据实际分数求中奖几率胜负(胜利返回true)
	private boolean judgePk() {
		float roomWinning = 0;// 包厢等级
		float rmbWinning = 0;// 消费等级
		float scoreWinning = 0;// 积分等级
		float resultWinning = 1;// 输赢
		// Each room cost has its own weights. Any other pkCost leaves scoreWinning at 0, so the
		// chance is 0.
		switch (MyMainMenu.pkCost) {
		case 20:
			roomWinning = 20;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 40;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 4;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 6;
			} else if (topScore >= 500000) {
				scoreWinning = 10;
			}

			// A streak of wins shrinks the chance because resultWinning grows with winningTimes. A
			// streak of losses raises it because the constant is divided by losingTimes.
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1.7F
						* MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.4F / MyData.gameData.getLosingTimes();
			}
			break;
		case 188:
			roomWinning = 0.1f;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 1;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 30;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 0.1f;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 0.5f;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 3;
			} else if (topScore >= 500000) {
				scoreWinning = 4;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 2.2F
						* MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 0.8F / MyData.gameData.getLosingTimes();
			}
			break;
		case 588:
			roomWinning = 40;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 10;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 16) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 15) {
				rmbWinning = 50;
			}
			// A monthly payer gets rmbWinning fixed at 30 in this room, whatever spendRMB is. This
			// replaces the tier chosen above.
			if (MyTvSwitch.isPayMonth) {
				rmbWinning = 30;
			}
			if (topScore <= 10000) {
				scoreWinning = 0;
			} else if (topScore >= 10000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 3.5f;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 11;
			} else if (topScore >= 500000) {
				scoreWinning = 100;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1 * MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.0F / MyData.gameData.getLosingTimes();
			}
			break;
		case 1998:
			roomWinning = 30;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 40;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 4;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 6;
			} else if (topScore >= 500000) {
				scoreWinning = 10;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1.5f * MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.1F / MyData.gameData.getLosingTimes();
			}
			break;

		default:
			break;
		}

		// The chance is (roomWinning + rmbWinning) * scoreWinning / resultWinning, compared
		// against a random value from GTools.getRandom(0, 100). For example, cost 20, spendRMB 12
		// and topScore 60000 give (20 + 30) * 4 = 200. After a win with winningTimes 2, this is
		// divided by 1.7 * 2 = 3.4, giving about 58.8.
		float winning = ((roomWinning + rmbWinning) * scoreWinning / resultWinning);
		// The result is true only when the random value falls below the computed chance. A chance
		// of 0, which comes from a low score or an unmatched pkCost, never wins.
		if (GTools.getRandom(0, 100) < winning) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 游戏结束后一些纪录
	 */
	@SuppressWarnings("unused")
	private void gameOverRecord() {
		/* 纪录最大分数 */
		if (MyData.gameData.getMaxScore() < topScore) {
			MyMainMenu.saveMedalData(6, topScore);
		}
		// Only a new personal best in challenge mode marks the ranking as changed and awards 5
		// active points.
		if (MyMainMenu.modelType == 2) {// 挑战赛
			if (MyData.gameData.getMaxChallScore() < topScore) {
				MyData.gameData.setMaxChallScore(topScore);
				isChangRanking = true;
				// One gift is granted whenever the active value is about to cross a multiple of
				// 100. For example, 195 becomes 200 and adds a gift.
				if(MyData.gameData.getActiveValue()%100==95){
					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
				}
				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
			}

		}
		/* 记录最大里程 */
		if (MyData.gameData.getMaxDistance() < distance + lastJourney) {
			MyMainMenu.saveMedalData(5, distance + lastJourney);
			MyData.gameData.setHistoryDistanceRoleId(MyData.gameData
					.getRoleSelectId());
		}
		/* 最大金币数 */
		if (MyData.gameData.getMaxGold() < money) {
			MyData.gameData.setMaxGold(money);
		}
		/* 排行榜(天赋点) */
		if (MyMainMenu.modelType == 1) {
			// A new rank score, or a first one when the stored value is 0, adds the improvement
			// over the old score to the playmaker total. The new score is then stored. rankId is
			// 1-based.
			if (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore
					|| MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0) {
				MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker()
						+ topScore
						- MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);
				MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
			}
		}
		/* 成就纪录 */
		MyMainMenu.saveMedalData(3, distance + lastJourney);
		/* 游戏局数 */
		MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);
		MyMainMenu.saveMedalData(7, starCatcherNum);
		if (MyData.gameData.isTakeMount()) {
			MyMainMenu.saveMedalData(24, 1);
		}
		/* 道具天赋 */
		MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent()
				+ propsTalentNum);
		/* 金币 */
		MyData.gameData.setGold(MyData.gameData.getGold() + money);
	}

	/**
	 * 关卡结果界面
	 */

	// 关卡结果界面
	private void initPlotBattlefieldInterface() {

		// Quest type 23 is skipped for the main quest ranking update.
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		// starNums records which of the three goals earned a star: 0 level finished, 1 score, 2
		// task target.
		int doubleGold = DoubleGold;
		this.clearOpenWish(true);
		starNums = new int[3];
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		plotBattlefieldGroup = new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}

		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4, true);
		// Per-role x offsets for the portrait. Role 3 and any other id keep the constructor x of
		// 424.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleImg.setPosition(459, 168);
			break;
		case 1:
			roleImg.setPosition(424, 168);
			break;

		case 2:
			roleImg.setPosition(414, 168);
			break;

		case 4:
			roleImg.setPosition(404, 168);
			break;
		default:
			break;
		}

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253, 4);
		MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"), 436, 233, 4);

		MyImage firstImage = new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 302, 0);
		MyImage secondImage = new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 302, 0);
		MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion("a" + task.getType()), 568, 302, 0);

		MyNumber myLength = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5, task.getLength() - 10, 10);

		MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 332, 2, -5, task.getScore() + (task.getLength() - 10) * 12, 10);

		MyNumber myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 328, 0, -5, task.getTarget(), 10);

		MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"), 20, 15, 0);

		// Integer division runs first: a score of 250 gives 250 / 100 = 2, so coin percent 50 and
		// DoubleGold 1 give (int)(2 * 1.5 * 1) = 3 coins. Scores under 100 always give 0.
		money = (int) (socreNumber.getNum() / 100 * (1 + MyData.gameData.getCoinPercent() / 100.0f) * doubleGold);

		MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112, 42, 0, -5, money, 10);
		topScore = socreNumber.getNum();
		MyNumber totalScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 87, 11, 0, -5, topScore, 10);

		final MyImgButton okImgButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"), plotBattlefieldAtlas.findRegion("7"), 336, 408, "queding",
				0);

		MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);

		okImgButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
   				if(MyTvSwitch.isTV){
					MyTvSwitch.isOnlyButton=false;
					handMove();
				}
				// Shifts the button by (3, 2) as a pressed look. It is never moved back, because
				// the panel is removed after the fade.
				okImgButton.setPosition(okImgButton.getX() + 3, okImgButton.getY() + 2);

				// Scene change and atlas unload run only after the 0.5 s fade, so the panel still
				// draws while fading out.
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						// When the level was passed, the result is recorded and the lottery opens.
						// Otherwise the state is reset and the menu is loaded.
						if (MyRank.isRankOver) {
							gameOverRecord();
							initLottery();
						} else {
							setPause(false);
							index = 0;
							MyMainMenu.rankId = 0;
							setScreen(GMain.loadMenu);
							isRankOver = false;
						}
						// The atlas is unloaded before the group is removed, and the group is
						// never drawn again after this.
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f), toLottery));
			}
		});

		kefu.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				kefu();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		MyImage taskFinish1;

		MyImgButton gongLue1 = null;
		// isRankOver marks that the level was finished, and it grants the first star.
		if (isRankOver) {
			taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 206, 288, 0);
			starNum++;
			starNums[0] = 1;
		} else {
			taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 288, 0);

		}

		MyImage taskFinish2;
		// The score goal here is the same expression shown by myScoreNumber, task score plus 12
		// per length unit above 10. Both places must change together or the star disagrees with
		// the number on screen.
		if (socreNumber.getNum() >= task.getScore() + (task.getLength() - 10) * 12) {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 470, 288, 0);
			starNum++;
			starNums[1] = 1;
		} else {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 470, 288, 0);

			gongLue1 = new MyImgButton(
					plotBattlefieldAtlas.findRegion("52"), 
					plotBattlefieldAtlas.findRegion("52"),
					343, 353, 
					"gonglv1", 0);

			gongLue1.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					initGongLue(0,0,0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning false makes the press sound play but keeps later touch events from
					// going to this listener.
					GSound.playSound("u_buttom.ogg");
					return false;
				}
			});


		}

		MyImage taskFinish3;

		MyImgButton gongLue2 = null;
		if (task.getType()!= 12) {

			// Only type 12 inverts the rule: for it the goal is met when taskNum stays below the
			// target, for every other type when it reaches it. taskNum is reset to 0 only on
			// success.
			if (taskNum >= task.getTarget()) {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				taskNum = 0;
				starNum++;
				starNums[2] = 1;
			} else {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				gongLue2 = addGongLue2(task.getType());
			}

		} else {
			if (taskNum < task.getTarget()) {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				taskNum = 0;
				starNum++;
				starNums[2] = 1;
			} else {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);

				gongLue2 = addGongLue2(task.getType());

			}
		}

		MyImage base1;
		// The background region depends on whether all three stars were earned, and its y differs
		// (314 against 330).
		if (starNum != 3) {

			base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);

		} else {

			base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 314, 4);
		}

		Group taskOverGroup = new Group();
		taskOverGroup.setOrigin(424, 240);

		taskOverGroup.setScale(0, 0);

		Action sacle = Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut);
		Action delay = Actions.delay(1.5f);

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);

				// Bursts land in x 114–294 on the left and 554–734 on the right, y 100–320, so
				// they stay clear of the centre panel.
				particle_bombstar.create(294 - GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				particle_bombstar.create(554 + GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				return true;

			}
		});

		// A repeat count of -1 repeats forever, so star bursts keep spawning every 1.5 s until the
		// group is removed. It starts only after the 0.5 s scale-in finishes.
		Action seq = Actions.repeat(-1, Actions.sequence(action, delay));

		taskOverGroup.addAction(Actions.sequence(sacle, seq));

		plotBattlefieldGroup.addActor(mengban);

		taskOverGroup.addActor(roleImg);

		taskOverGroup.addActor(base1);
		taskOverGroup.addActor(base);
		taskOverGroup.addActor(starBase);
		taskOverGroup.addActor(firstImage);
		taskOverGroup.addActor(secondImage);
		taskOverGroup.addActor(thirdImage);
		taskOverGroup.addActor(myLength);

		taskOverGroup.addActor(myScoreNumber);

		// A target of 1 is shown by the task image alone, so the target number is left out.
		if (task.getTarget() != 1) {

			taskOverGroup.addActor(myTaskNumber);

		}


		taskOverGroup.addActor(okImgButton);

		

		taskOverGroup.addActor(taskFinish1);
		taskOverGroup.addActor(taskFinish2);
		taskOverGroup.addActor(taskFinish3);

		if(!MyTvSwitch.isTV) {

			taskOverGroup.addActor(kefu);
			kefuSprite = MyMainMenu.particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, taskOverGroup);
		}else{

			if(MyTvSwitch.isPayMonth) {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
				GRecord.writeRecord(0, MyData.gameData);
				MyMainMenu.hint("获得10钻石！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
			}

            // On TV the button position list is rebuilt with the OK button first at index 0, so
            // beginID 0 puts the cursor on it. Guide buttons are appended after it below.
            MyTvSwitch.screenPosition=13;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(okImgButton.getX()+okImgButton.getWidth()/2,okImgButton.getY()+okImgButton.getHeight()/2));
			MyTvSwitch.beginID=0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();
		}

		if(gongLue1 != null){

			taskOverGroup.addActor(gongLue1);
			// The first guide button is appended to the TV position list whether or not isTV is
			// set, unlike addGongLue2.
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(425,381));
		}
		if(gongLue2 != null){
			taskOverGroup.addActor(gongLue2);
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(655,381));
		}

		plotBattlefieldGroup.addActor(scoreBase);
		plotBattlefieldGroup.addActor(goldNumber);
		plotBattlefieldGroup.addActor(totalScoreNumber);

		// The score particle is added before taskOverGroup, so it draws beneath the panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);

		plotBattlefieldGroup.addActor(taskOverGroup);

		// Star animation is started with the final count after all three checks are done.
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);

	}

	/**
	 * Builds the guide button for the third goal. On TV its centre is appended to the TV position
	 * list.
	 */
	private MyImgButton addGongLue2(final int type){

		MyImgButton gonglv2 = new MyImgButton(
				plotBattlefieldAtlas.findRegion("52"), 
				plotBattlefieldAtlas.findRegion("52"),
				573, 353, 
				"gonglv2", 0);

		if(MyTvSwitch.isTV) {
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(gonglv2.getX()+gonglv2.getWidth()/2,gonglv2.getY()+gonglv2.getHeight()/2));
		}
		gonglv2.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Every listed type opens the guide with the type as its third argument. Types 6
				// and 11 also pass 1 for the first two arguments. Any other type does nothing.
				switch (type) {
				case 1:
				case 2:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
					initGongLue(0,0,type);
					break;

				case 7:
				case 3:
					initGongLue(0,0,type);
					break;

				case 6:
				case 11:
					initGongLue(1,1,type);
					break;
				default:
					break;

				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		return gonglv2;
	}

	/**
	 * @description: 初始化攻略: type:  0过关攻略   1商城推广
	 */
	// 过关攻略和商城推广
	private void initGongLue(int type, final int jiFeiType, int hintType) {
		// Builds the tip or shop-promotion popup on the top layer. type 0 shows a plain tip and
		// the close only removes the popup. type 1 with jiFeiType 0 sends message 19 on close
		// unless the role is maxed. type 1 with jiFeiType 1 shows either a hint or the gift pack,
		// depending on MyTvSwitch.isPayMonth.
		final Group gongLue = new Group();
		
		// The mask covers the full 848x480 screen so the popup dims everything under it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);
		
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"),424,240,4);

		// hintType selects one of the tip texts from 0 to 12. Each text carries its own leading
		// spaces and line breaks to fit the panel.
		String title = null;
		switch(hintType){
		case 0: 
			title = "    升级奥特曼或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买奥特\n曼之光碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集头像。";
			break;
		case 3:
			title = "    升级奥特曼可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    灵魂燃烧和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级奥特曼可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}
		
		// The font is fetched here on every call and unloaded when the button is released. Each
		// popup therefore owns its font for its lifetime.
		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		Label hintString = new Label(title, new Label.LabelStyle(font, new Color(1, 1, 1, 1)));
		hintString.setPosition(287, 214);
		
		MyImgButton yes = null;
		switch(type){
			case 0:
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
				break;
			case 1:
				if(jiFeiType == 0){
					switch(MyData.gameData.getRoleSelectId()){
					   case 0:
						   // The max level differs per role: 80 for role 0, 100 for role 1 and 120
						   // for role 2. Any other role id leaves isRoleMax unchanged.
						   if(MyData.gameData.getRoleLev_0() >=80){
							   // isRoleMax is a field that this code only ever sets to true. Once
							   // a role has counted as maxed, later popups on the same screen keep
							   // showing the plain button and skip message 19.
							   isRoleMax = true;
						   }
						   break;
					   case 1:
						   if(MyData.gameData.getRoleLev_1() >=100){
							   isRoleMax = true;
						   }
						   break;
					   case 2:
						   if(MyData.gameData.getRoleLev_2() >=120){
							   isRoleMax = true;
						   }
						   break;
					}
				}
				if(isRoleMax){
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
				}else{
					yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"),     plotBattlefieldAtlas.findRegion("2"), 343, 292, "gonglv2", 0);
				}
				break;
		}
	
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 播放点击声音
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// On TV the single-button focus is released before the popup goes away, so
				// handMove works with normal focus again.
				if(MyTvSwitch.isTV){
					MyTvSwitch.isOnlyButton = false;
					handMove();
				}
				GAssetsManager.unloadFont("gonglue.fnt");
				switch(type){
				  case 0: // 过关攻略
					  GStage.removeActor(GLayer.top, gongLue);
					  break;
				  case 1: // 商城推广
					  switch (jiFeiType) {
								case 0:
									GStage.removeActor(GLayer.top, gongLue);
									if(!isRoleMax) GMessage.send(19);
									break;
								case 1:
									GStage.removeActor(GLayer.top, gongLue);
									if(MyTvSwitch.isPayMonth){
										MyMainMenu.hint("升级角色、坐骑、宠物后分数更高！",  MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
									}else{
										addLibao(false, false, false, false);
									}
									break;
							}
					  break;
				}
			}
		});

		// The add order sets the draw order: panel first, then the button, then the text on top.
		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		
		GStage.addToLayer(GLayer.top, gongLue);
		
		// tv游戏方面
		if(MyTvSwitch.isTV){
			// The TV focus point is the centre of the button. For example, a button at (343, 292)
			// that is 160x60 gives (423, 322).
			MyTvSwitch.tvOkX = yes.getX() + yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY() + yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}
	}

	/**
	 * @description: 初始化星型表现
	 * @param num: 1为 一个星型，
	 * 	          2为 两个星型,
	 *            3为 三个星型;
	 * @param  orginDelay : 动作开始前的延迟;
	 * @param group: 当前block的group
	 */
	private void initStarNum(int num, float orginDelay, final Group group){
		// One particle system is shared by every star in this call. Each star only calls create at
		// its own position.
		final  GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.p", "particle.pack", 5, 20);
		
		switch(num){
		case 1:
			// 修正动作开始的间隔时间;
			float anotherDelay = 0;
			// The extra delay is one second times the index of the last positive entry in
			// starNums. For example, {0, 2, 0} gives 1.0s and {3, 0, 0} gives 0s.
			for(int i=0;i<starNums.length;i++){
				if(starNums[i] >0) anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			// The origin is set to the centre so that scale and rotation happen about the middle
			// of the star, not its corner.
			star1Image.setOrigin(star1Image.getWidth()/2, star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3,3);
			Action star1ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
								Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(orginDelay + anotherDelay), Actions.visible(true), star1ImagePa_Action);
			Action UI_dexingAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					toShakeScreen(3,4);
					GSound.playSound("star1.ogg");
					return true;
				}
			});
			// The burst runs only after the grow-and-spin finishes, because it is sequenced after
			// the visible animation.
			star1Image.addAction(Actions.sequence(star1ImageSe_Action, UI_dexingAction));
			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			float[] anotherDelays = new float[2];
			int j = 0;
			// This expects at most two positive entries in starNums, because anotherDelays has
			// room for two. Each positive entry adds 0.5s times its index. For example, {4, 0, 1}
			// gives delays 0 and 1.0s.
			for(int i=0;i<starNums.length;i++){
				if(starNums[i] >0){
					// With fewer than two positive entries, the unused slots stay 0, so those
					// stars appear at orginDelay alone.
					anotherDelays[j] = 0.5f*i;
					j++;
				}
			}
			
			MyImage star1Image_f = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			MyImage star2Image_f = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			
			star1Image_f.setOrigin(star1Image_f.getWidth()/2, star1Image_f.getHeight()/2);
			star1Image_f.setVisible(false);
			star1Image_f.setScale(3,3);
			Action star1ImagePa_f_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
								Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_f_Action = Actions.sequence(Actions.delay(anotherDelays[0] + orginDelay), Actions.visible(true), star1ImagePa_f_Action);
			Action UI_dexing21Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3,4);
					return true;
				}
			});

			star1Image_f.addAction(Actions.sequence(star1ImageSe_f_Action, UI_dexing21Action));
			
			star2Image_f.setOrigin(star2Image_f.getWidth()/2, star2Image_f.getHeight()/2);
			star2Image_f.setVisible(false);
			star2Image_f.setScale(3,3);
			Action star2ImagePa_f_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_f_Action = Actions.sequence(Actions.delay(anotherDelays[1] + orginDelay), Actions.visible(true), star2ImagePa_f_Action);
			Action UI_dexing22Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3,7);
					return true;
				}
			});
			star2Image_f.addAction(Actions.sequence(star2ImageSe_f_Action, UI_dexing22Action));
			plotBattlefieldGroup.addActor(star1Image_f);
			plotBattlefieldGroup.addActor(star2Image_f);
			
			break;
		case 3:
			MyImage star1Image_t = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			MyImage star2Image_t = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			MyImage star3Image_t = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);
			star1Image_t.setOrigin(star1Image_t.getWidth()/2, star1Image_t.getHeight()/2);
			star1Image_t.setVisible(false);
			star1Image_t.setScale(3,3);
			Action star1ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			// With three stars the delays are fixed at 0, 0.5 and 1.0s after orginDelay, whatever
			// starNums holds.
			Action star1ImageSe_t_Action = Actions.sequence(Actions.delay(orginDelay), Actions.visible(true), star1ImagePa_t_Action);
			Action UI_dexing31Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3,4);
					return true;
				}
			});
			star1Image_t.addAction(Actions.sequence(star1ImageSe_t_Action, UI_dexing31Action));
			
			star2Image_t.setOrigin(star2Image_t.getWidth()/2, star2Image_t.getHeight()/2);
			star2Image_t.setVisible(false);
			star2Image_t.setScale(3,3);
			Action star2ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_t_Action = Actions.sequence(Actions.delay(0.5f+orginDelay), Actions.visible(true), star2ImagePa_t_Action);
			Action UI_dexing32Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3,7);
					return true;
				}
			});
			star2Image_t.addAction(Actions.sequence(star2ImageSe_t_Action, UI_dexing32Action));
			
			star3Image_t.setOrigin(star3Image_t.getWidth()/2, star3Image_t.getHeight()/2);
			star3Image_t.setVisible(false);
			star3Image_t.setScale(3, 3);
			Action star3ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star3ImageSe_t_Action = Actions.sequence(Actions.delay(1+orginDelay), Actions.visible(true), star3ImagePa_t_Action);
			Action UI_dexing33Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(505, 255, group);
					GSound.playSound("star3.ogg");
					// The shake strength grows per star, 4, 7 and then 10, so the last star lands
					// hardest.
					toShakeScreen(3,10);
					return true;
				}
			});
			star3Image_t.addAction(Actions.sequence(star3ImageSe_t_Action, UI_dexing33Action));
			
			plotBattlefieldGroup.addActor(star1Image_t);
			plotBattlefieldGroup.addActor(star2Image_t);
			plotBattlefieldGroup.addActor(star3Image_t);
			break;
		}
	}

	/**
	 * Lottery and result screen shown when a rank ends: the player picks one of four boxes, sees all
	 * four prizes, may buy the unpicked ones with diamonds, then confirms to save progress and open
	 * the ranking list.
	 */

   /**
    * Builds the box-picking layer. The particle group must be on the stage before any box is
    * pressed, because the touch handler emits stars into it.
    */
   private void initLottery() {
      particlesGroup = new GEffectGroup();//创建特效粒子组
      GStage.addToLayer(GLayer.particle, particlesGroup);
      lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack");
      MyData.loadLotteryData("lottery");// 加载积点抽奖信息
      final Group lotteryGroup = new Group();//第一层界面
      GStage.addToLayer(GLayer.top, lotteryGroup);
      GShapeSprite screen = new GShapeSprite();
      // Full-screen shade over an 848x480 stage, so input and view below are covered.
      screen.createRectangle(true, 0, 0, 848, 480);
      screen.setColor(MyMainMenu.mengBanColor);
      lotteryGroup.addActor(screen);
      MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 848 / 2, 510 / 2, 4);
      MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 848 / 2, 173f / 2, 4);
      touch = new MyImage(lotteryAtlas.findRegion("008"), 848 / 2, 800 / 2, 4);
      lotteryGroup.setColor(1, 1, 1, 0.2f);
      lotteryGroup.addAction(Actions.alpha(1, 0.5f));
      lotteryGroup.addActor(lotteryBgImage);
      lotteryGroup.addActor(lotteryInfoImage);
      lotteryGroup.addActor(touch);
      Group buttonGroup = new Group();
      //创建抽奖用的宝箱按钮
      for (int i = 0; i < 4; i++) {
         MyImgButton boxButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("002"),
             MyMainMenu.publicAtlas.findRegion("002"), 175 + i * 130, 200, "box" + i, 0);
         boxButton.setOrigin(129 / 2, 109f / 2);
         boxButton.setColor(1, 1, 1, 0.2f);
         boxButton.addAction(Actions.alpha(1.0f, 0.5f));
         buttonGroup.addActor(boxButton);
      }
      buttonGroup.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer counts, so a second finger cannot draw a second prize.
            if (event.getPointer() == 0) {
               Actor actor = event.getTarget();
               GSound.playSound("u_getitem.ogg");
               int random = 0;
               for (int i = 0; i < 4; i++) {
                  if (actor.getName().equals("box" + i)) {
                     lotteryRandomRemove.clear();
                     pressButtonIndex = i;
                     // With a roll in 1..100, the player gets a real prize only when the roll
                     // exceeds task.getDrop(); for example, drop 30 gives about a 70% chance.
                     // Otherwise randomLottery keeps its earlier value and the slot is filled with
                     // a fragment later.
                     if (GTools.getRandom(1, 100) > task.getDrop()) {
                        random = judgeLotteryRandomRemove();
                        // A negative result means no draw was made; the earlier prize object is
                        // then kept.
                        if (random >= 0) {
                           randomLottery = getRandomLottery(random);
                           addLotteryRandomRemove(randomLottery.getId());
                        }
                        // This runs after the if block, so randomLottery must not be null here; it
                        // would be null if the very first draw returned a negative index.
                        if(randomLottery.getType()==6&&randomLottery.getNum()==25){
                           MyMainMenu.saveMedalData(10,0);
                        }
                        // Grants and saves the picked prize at once, before the reveal animation,
                        // so leaving early still keeps it.
                        getLotteryNum(randomLottery);
                     }
                     //判定奖励池
                     random = judgeLotteryRandomRemove();
                     if (random >= 0) {
                        firstLottery = getRandomLottery(random);
                        addLotteryRandomRemove(firstLottery.getId());
                     }
                     random = judgeLotteryRandomRemove();
                     if (random >= 0) {
                        secondLottery = getRandomLottery(random);
                        addLotteryRandomRemove(secondLottery.getId());
                     }
                     random = judgeLotteryRandomRemove();
                     // With fewer than 5 diamonds, the third slot is forced to an id in
                     // 1001..1004, whatever the pool roll gave.
                     if(MyData. gameData.getDiamond()<5){
                        random=GTools.getRandom(1001,1004);
                     }
                     if (random >= 0) {
                        thirdLottery = getRandomLottery(random);
                        addLotteryRandomRemove(thirdLottery.getId());
                     }
                     //特效
                     particle_bombstar.create(215 + i * 130, 215, particlesGroup);
                     Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                           lotteryGroup.remove();//移除上层界面
                           lotteryGroup.clear();
                           initLotteryShow();
                           // Returning false ends the simple action after a single run, so the
                           // reveal screen is built only once.
                           return false;
                        }
                     });
                     actor.setOrigin(actor.getWidth() / 2f, actor.getHeight() / 2f);
                     // A shake of +15, -15, -15, +15 degrees, repeated twice, ends back at 0
                     // rotation. The reveal then runs from gsAction after the shake and a short
                     // delay.
                     Action actions = Actions.repeat(2, Actions.sequence(
                         Actions.rotateBy(15, 0.03f),
                         Actions.rotateBy(-15, 0.03f),
                         Actions.rotateBy(-15, 0.03f),
                         Actions.rotateBy(15, 0.03f)));
                     actor.addAction(Actions.sequence(actions, Actions.delay(0.03f), gsAction));
                  }
               }
               super.touchUp(event, x, y, pointer, button);
            }
         }
      });
      lotteryGroup.addActor(buttonGroup);
      // TV remote mode: it registers the four box centres as focus points, starting on the first
      // box.
      if (MyTvSwitch.isTV) {
         MyTvSwitch.screenPosition = 20;
         MyTvSwitch.position_arr.clear();
         MyTvSwitch.beginID = 0;
         for (int i = 0; i < 4; i++) {
            MyTvSwitch.position_arr.add(new MyMainMenu.Point(220 + i * 130, 240));
         }
         MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
         MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
         handMove();
      }
   }

   //获得抽奖物品信息
   private void getLotteryNum(MyData.Lottery lt) {
      switch (lt.getType()) {
         case 1:
            MyData. gameData.setGold(lt.getNum() + MyData. gameData.getGold());
            MyMainMenu.hint("获得金币x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 2:
            MyData. gameData.setOpenSprint(lt.getNum() + MyData. gameData.getOpenSprint());
            MyMainMenu.hint("获得究极神翼x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 3:
            MyData. gameData.setShield(lt.getNum() + MyData. gameData.getShield());
            MyMainMenu.hint("获得护盾x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 4:
            MyData. gameData.setOpenRelay(lt.getNum() + MyData. gameData.getOpenRelay());
            MyMainMenu.hint("获得生命接力x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 5:
            MyData. gameData.setOpenDeathFly(lt.getNum() + MyData. gameData.getOpenDeathFly());
            MyMainMenu.hint("获得灵魂燃烧x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 6:
            MyData. gameData.setDiamond(lt.getNum() + MyData. gameData.getDiamond());
            MyMainMenu.hint("获得钻石x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         default:
            break;
      }
      GRecord.writeRecord(0, MyData.gameData);// 保存游戏数据
   }

   /**
    * Reveal screen. Slot pressButtonIndex shows the prize that was won, and the other slots show
    * the display draws.
    */
   private void initLotteryShow() {
      lotteryFont = GAssetsManager.getBitmapFont("lottery.fnt");
      Group lotteryShowGroup = new Group();
      GShapeSprite screen = new GShapeSprite();
      screen.createRectangle(true, 0, 0, 848, 480);
      screen.setColor(MyMainMenu.mengBanColor);
      lotteryShowGroup.addActor(screen);
      GStage.addToLayer(GLayer.ui, lotteryShowGroup);
      MyImage lotteryShowBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 848 / 2, 510 / 2, 4);
      MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 848 / 2, 173f / 2, 4);
      lotteryShowGroup.addActor(lotteryShowBgImage);
      lotteryShowGroup.addActor(lotteryInfoImage);
      ArrayList<MyData.Lottery> arrayList = new ArrayList<MyData.Lottery>();
      arrayList.add(randomLottery);
      arrayList.add(firstLottery);
      arrayList.add(secondLottery);
      arrayList.add(thirdLottery);
      // 把抽中的奖品放到被点击的宝箱位置
      arrayList.add(arrayList.get(pressButtonIndex));
      arrayList.set(pressButtonIndex, randomLottery);
      arrayList.set(0, arrayList.get(4));
      Group buyButtonGroup = new Group();
      int j;
      for (int i = 0; i < 4; i++) {
         if (pressButtonIndex == i) {
            MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("005"), 160 + i * 133, 140, 0);
            lotteryShowGroup.addActor(giftBgImage);
         } else {
            MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("004"), 160 + i * 133, 140, 0);
            lotteryShowGroup.addActor(giftBgImage);
         }
         // A null slot, meaning a prize was never drawn, becomes a role fragment. It is granted on
         // the spot, with no cost and no buy button.
         if (arrayList.get(i) == null) {
            int forgTypeRandom = GTools.getRandom(0, 100);
            int dropForgID = 0;
            int dropNum = 0;
            // getDropTypeProbability holds cumulative thresholds checked in order against a roll
            // of 0..100. If none matches, dropForgID stays 0 and no name or image is set.
            for (j = 0; j < task.getDropTypeProbability().length; j++) {
               if (forgTypeRandom <= task.getDropTypeProbability()[j]) {
                  dropForgID = task.getDropType()[j];
                  dropNum = task.getDropNum()[j];
                  break;
               }
            }
            String forgName = null;
            String forgImgName = null;
            switch (dropForgID) {
               case 1:
                  forgName = "梦比优斯碎片";
                  forgImgName = "86";
                  MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + dropNum);
                  break;
               case 2:
                  forgName = "赛罗碎片";
                  forgImgName = "89";
                  MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + dropNum);
                  break;
               case 3:
                  forgName = "贝利亚碎片";
                  forgImgName = "90";
                  MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + dropNum);
                  break;
               case 4:
                  forgName = "艾美拉娜公主碎片";
                  forgImgName = "87";
                  MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + dropNum);
                  break;
               case 5:
                  forgName = "银河碎片";
                  forgImgName = "88";
                  MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + dropNum);
                  break;
            }
            MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 227.5f + i * 133, 236.5f, 4);
            lotteryShowGroup.addActor(giftImage);
            Label everyLabel = new Label(forgName, new Label.LabelStyle(lotteryFont, new Color(0xFFCC00FF)));
            everyLabel.setWrap(true);
            everyLabel.setWidth(105f);
            // Alignment 10 is Align.top | Align.left in libGDX.
            everyLabel.setAlignment(10);
            everyLabel.setPosition(i * 133 + 230 - everyLabel.getWidth() / 2, 150);
            MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + i * 133, 285f, 0, -2f,
                dropNum, 10);
            MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 215 + i * 133, 287, 2);
            lotteryShowGroup.addActor(giftMyNumber);
            lotteryShowGroup.addActor(X);
            lotteryShowGroup.addActor(everyLabel);
         } else {
            MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()),
                227.5f + i * 133, 236.5f, 4);
            giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
            giftImage.setScale(0.8f);
            lotteryShowGroup.addActor(giftImage);
            MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + i * 133, 285f, 0, -2f,
                arrayList.get(i).getNum(), 10);
            MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 215 + i * 133, 287, 2);
            lotteryShowGroup.addActor(giftMyNumber);
            lotteryShowGroup.addActor(X);
            Label everyLabel = new Label(arrayList.get(i).getInfo(), new Label.LabelStyle(lotteryFont, new Color(0xFFCC00FF)));
            everyLabel.setPosition(i * 133 + 230 - everyLabel.getWidth() / 2, 150);
            lotteryShowGroup.addActor(everyLabel);
            // Only the slots that were not picked get a buy button. The cost number is named
            // "buyCost"+i so the listener can read the price back from it.
            if (pressButtonIndex != i) {
               MyImgButton buyButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("049"),
                   MyMainMenu.anniuAtlas.findRegion("049"), 170 + i * 133, 310, "buy" + i, 0);
               MyNumber buyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 233 + i * 133, 327f, 4, -2f, arrayList.get(i).getValue(),
                   10);
               buyNumber.setName("buyCost" + i);
               buyButtonGroup.addActor(buyButton);
               buyButtonGroup.addActor(buyNumber);
            }
         }
      }
      buyButtonGroup.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_shoping.ogg");
            if (event.getPointer() == 0) {
               Actor actor = event.getTarget();
               for (int i = 0; i < 4; i++) {
                  if (actor.getName().equals("buy" + i)) {
                     Actor findActor = buyButtonGroup.findActor("buyCost" + i);
                     // The price is read from the MyNumber actor on screen, so the shown number
                     // and the charged number cannot differ. After a buy, both actors are removed,
                     // which stops a second buy.
                     if (MyData. gameData.getDiamond() >= ((MyNumber) findActor).getNum()) {
                        buyButtonGroup.removeActor(buyButtonGroup.findActor("buyCost" + i));
                        buyButtonGroup.removeActor(buyButtonGroup.findActor("buy" + i));
                        //特效
                        particle_bombstar.create(215 + i * 130, 215, particlesGroup);
                        MyData. gameData.setDiamond(
                            MyData. gameData.getDiamond() - ((MyNumber) findActor).getNum());
                        // Adds the prize, which also writes the record, so the diamond deduction
                        // above is saved with it.
                        getLotteryNum(arrayList.get(i));
                     } else {
                        if (MySwitch.isVersion140) {
                           initDiamonShortage(false, false, false, false, 32);
                        } else if (MyTvSwitch.isPayMonth) {
                        }
                        MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                     }
                  }
               }
               super.touchUp(event, x, y, pointer, button);
            }
         }
      });
      final MyImgButton sureButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
          MyMainMenu.anniuAtlas.findRegion("001"), 360, 380, "sure", 0);
      sureButton.setOrigin(167f / 2, 59f / 2);
      sureButton.addAction(Actions.alpha(1, 0.5f));
      sureButton.addListener(new MyInputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_buttom.ogg");
            index = 0;
            // The loop only acts on index rankId-1, which is the rank just played, and then
            // breaks.
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
               if (i != MyMainMenu.rankId - 1) {
                  continue;
               }
               // Stars only ever go up, so replaying a rank never lowers its best.
               if (MyData.gameData.getRankStar()[i] < starNum) {
                  MyData.gameData.getRankStar()[i] = starNum;
               }
               if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23) {
                  mainQuestTypeRank(MyData.gameData.getMainQusetId());
               }
               if (isRankOver) {
                  // Unlocking the next rank stops at index 59, so a game with 60 ranks never goes
                  // past the end. Some ranks also unlock a feature slot; rank 11 maps to slot 7.
                  if (i<59&&MyData.gameData.getRankOpen()[i + 1] == 0) {
                     MyData.gameData.getRankOpen()[i + 1] = 1;
                     if(i+1==1){
                        MyData.gameData.getUnlock()[1]=1;
                     }
                     if(i+1==2){
                        MyData.gameData.getUnlock()[2]=1;
                     }
                     if(i+1==3){
                        MyData.gameData.getUnlock()[3]=1;
                     }
                     if(i+1==5){
                        MyData.gameData.getUnlock()[5]=1;
                     }
                     if(i+1==6){
                        MyData.gameData.getUnlock()[6]=1;
                     }
                     if(i+1==11){
                        MyData.gameData.getUnlock()[7]=1;
                     }
                     isRankJustOpen = true;
                  }
                  isRankOver = false;
               }
               break;
            }
            // Reset these shared values before moving on, so the next rank starts clean.
            starNum = 0;
            MyMainMenu.rankId = 0;
            isChangRanking = true;
            MyMainMenu.saveMedalData(1, 0);
            MyMainMenu.saveMedalData(27, 0);
            GRecord.writeRecord(0, MyData. gameData);
            setRankStatus(ST_USEITEM);
            setPause(false);
            RankingListGroup group_rank = new RankingListGroup() {
               public void backToMenu() {
                  // Frees the lottery atlas only when going back to the menu, since the ranking
                  // list still shows over this screen.
                  GAssetsManager.unloadTextureAtlas("lottery.pack");
                  MyRank.this.setScreen(GMain.loadMenu);
                  super.backToMenu();
               }
            };
            group_rank.initZiYuan();
            GStage.addToLayer(GLayer.top, group_rank);
         }
      });
      lotteryShowGroup.addActor(buyButtonGroup);
      lotteryShowGroup.addActor(sureButton);
      if (MyTvSwitch.isTV) {
         MyTvSwitch.screenPosition = 21;
         MyTvSwitch.position_arr.clear();
         // TV focus starts at index 3, the confirm button, which is added after the three buy
         // buttons.
         MyTvSwitch.beginID = 3;
         for (j = 0; j < 4; j++) {
            if (pressButtonIndex != j) {
               MyTvSwitch.position_arr.add(new MyMainMenu.Point(230 + j * 133, 327));
            }
         }
         MyTvSwitch.position_arr.add(new MyMainMenu.Point((int) (sureButton.getWidth() / 2 + sureButton.getX()),
             (int) (sureButton.getHeight() / 2 + sureButton.getY())));
         MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
         MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
         handMove();
      }
   }

   /**
    * Marks the pool range of lottery id i as used for this round's later draws.
    */
   private void addLotteryRandomRemove(int i) {
      MyData.Lottery lottery = MyData.lotteryData.get(i);
      lotteryRandomRemove.add(new int[] { lottery.getPercentMin(), lottery.getPercentMax() });
   }

	// Draws a random number in [0, 1000] that lies outside every removed range
	private int judgeLotteryRandomRemove(){
		int random = -1;
		boolean randomSuccess = false;
		while(!randomSuccess){
			random = GTools.getRandom(0, 1000);
			randomSuccess = true;
			for(int[] i : lotteryRandomRemove){
				if(random >= i[0] && random <= i[1]){
					randomSuccess = false;
				}
			}
		}
		return random;
	}

	//根据摇奖的随机数获取当前奖励
	private MyData.Lottery getRandomLottery(int random){
		MyData.Lottery lottery = null;
		for(int i = 0; i < MyData.lotteryData.size(); i++){
			if(random >= MyData.lotteryData.get(i + 1).getPercentMin() && random <= MyData.lotteryData.get(i + 1).getPercentMax()){
				lottery = MyData.lotteryData.get(i + 1);
				break;
			}
		}
		return lottery;
	}

	/**
	 * Each line is trimmed and ended with "\n". Returns null if the file cannot be read.
	 */
	private static String readTextFile(String path) {
		StringBuffer buff = new StringBuffer();
		try {
			FileHandle file = GRes.openFileHandle(path);
			BufferedReader br = new BufferedReader(file.reader("UTF-8"));
			String str;
			while ((str = br.readLine()) != null) {
				str = str.replace("\n", "");
				str = str.replace("\r", "");
				str = str.trim();
				buff = buff.append(str+"\n");
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}

	/**
	 * Drops pieces that are empty after trimming, so "a,,b" split on "," gives ["a", "b"]. A '\r'
	 * just before the key is cut off. The next search starts at pos + 1, which steps past a key
	 * one character long only.
	 */
	static String[] splitString(String src, String key) {
		Vector vt = new Vector();
		int pos;
		int w = 0;
		boolean end = false;
		while (!end) {
			pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}
			if (pos > 0 && src.charAt(pos - 1) == '\r') {
				String s = src.substring(w, pos - 1);
				s=s.trim();
				if(!s.equals("")){
					vt.addElement(s); // 增加断开的字符串
				}
				w = pos + 1;
			} else {
				String s = src.substring(w, pos);
				s=s.trim();
				if(!s.equals("")){
					vt.addElement(s); // 增加断开的字符串
				}
				w = pos + 1;
			}
		}
		String[] cs = new String[vt.size()];
		vt.copyInto(cs);
		return cs;
	}

	/**
	 * Each line is "name value". The mapName value is a comma list, and curScorllSpeed must parse
	 * as a float.
	 */
	private void readUpdateMap() {
		String fullName = GRes.getDataPath("upDateMap.ini");
		String strData = readTextFile(fullName);
		String[] buffOut = splitString(strData, "\n");
		for (int i = 0; i < buffOut.length; i++) {
			String[] buff = splitString(buffOut[i], " ");
			if (buff[0].equals("mapName")) {
				String[] prams = splitString(buff[1], ",");
				MAPNAME=new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {

					MAPNAME[j]=prams[j];
				}
			}
			else if(buff[0].equals("curScorllSpeed")){
				curScorllSpeed=Float.parseFloat(buff[1]);
			}

		}
	}

	@Override
	 public boolean gKeyDown (int keycode) {


		if(MyTvSwitch.isTV==false && role != null){
			switch (keycode) {
				case Keys.DPAD_CENTER:
				case Keys.ENTER:

					// Jumps are ignored while a rush item runs, after the flight ends, or during
					// the death flight.
					if(itemTime_rush>0F||flyEnd||isDeathFlyTime)
						return false;

					role.toJump();

					if(MyData.gameData.isCanGilde()){
						glidePressedIndex++;
						// glideOneTime is cleared on the first key release, so only the first
						// press starts the 2-second glide timer.
						if(glideTime==0F&&glideOneTime){
							glideTime=2F;
						}
					}
                    break;

				case Keys.SPACE:
					if(go){
						squatPressedIndex++;

					}else {
						return false;
					}

					break;

				// 29 is the libGDX code for the A key.
				case 29://A
					eatItem_rush(0);
					break;




			}
		}
		return super.gKeyDown(keycode);
	}

	@Override
	public boolean gKeyUp (int keycode) {



			if(MyTvSwitch.isTV==false && role != null){
				switch (keycode) {

					case Keys.DPAD_CENTER:
					case Keys.ENTER:

						if(MyData.gameData.isCanGilde()){
							// Releasing the key resets the press count that the glide logic counts
							// from.
							glidePressedIndex=0;
							glideOneTime=false;
						}


						if(role.getName().equals("glide")){
							canNotDown=false;
						}
						break;
					case Keys.SPACE:
						squatPressedIndex=0;
						break;
				}
			}

		return super.gKeyUp(keycode);

	}
}

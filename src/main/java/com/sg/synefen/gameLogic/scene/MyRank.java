package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
}

package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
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
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPet;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.TimeCount;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.sg.synefen.core.action.exAction.GSimpleAction.simpleAction;

/**
 * Screen for the main menu. Almost all of its state lives in static fields, so values survive when
 * a new instance is built and are shared by every instance. Code that re-enters this screen must
 * reset any static it depends on, or it will see values left by the last visit.
 */
public class MyMainMenu extends GScreen {
	/**
	 * Package-private constant with no unit in its type. It is an int, so any duration built from
	 * it is a whole number.
	 */
	static final int SALETIME = 60;
	public static TextureAtlas anniuAtlas;
	public static BitmapFont buyFont;
	public static TextureAtlas buyItemAtlas;
	private static GParticleSystem chengJiu_JieSsuo;
	public static GDialog dialog;
	/**
	 * Static int that starts at 0. It is shared and kept between instances.
	 */
	public static int fresh;
	private static GGroupEx hintGroup;
	public static boolean isGo;
	public static boolean isOpenActivityKey;
	/** 是否是联机模式 */
	public static boolean isPkMode;
	public static boolean isStartCheckBox;
	public static BitmapFont itemTitleFont;
	/** 實例 */
	public static MyMainMenu me;
	public static BitmapFont medalFont;
	private static MyNumber medalNum;
	private static MyImage medalNumBase;
	public static Color mengBanColor;
	public static GGroupEx menuBar;
	public static int modelType;
	public static GGroupEx opponent;
	public static int opponentHeadId;
	public static String opponentName;
	public static int opponentRoleID;
	public static boolean opponentTakeMount;
	public static GParticleSystem particle_kefu;
	public static GParticleSystem particle_role1;
	public static GParticleSystem particle_role2;
	public static GParticleSystem particle_role3;
	public static GParticleSystem particle_role4;
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_roleUpLev1;
	public static GParticleSystem particle_shengjiLv;
	public static GParticleSystem particle_ui_lijigoumai;
	public static GParticleSystem particle_ui_xinshou1;
	public static TextureAtlas petRole;
	/**
	 * pkCost, pkCostType and pkGetRward are static ints that start at 0 until set. Reading them
	 * before assignment gives 0, not an error.
	 */
	public static int pkCost;
	public static int pkCostType;
	public static int pkGetRward;
	public static GParticleSystem pk_FaGuang;
	public static GParticleSystem pk_JieSuanVS;
	public static GParticleSystem pk_ShengLi;
	public static GParticleSystem pk_ShengLi2;
	public static TextureAtlas pkheadAtlas;
	public static GGroupEx plyer;
	public static TextureAtlas publicAtlas;
	public static int rankId;
	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;
	public static GParticleSprite roleUpLevSprite;
	public static GParticleSprite roleUpLevSprite1;
	public static int saleID;
	private static TimeCount saleTime;
	public static GParticleSprite shengjiLvSprite;
	public static TimeCount timeCount;
	static String type;
	public static GParticleSystem ui_TVselect;
	/**
	 * wishChall and wishRank are static, so one value is shared across instances. They stay null
	 * until assigned.
	 */
	public static MyData.Wish wishChall;// 挑战心愿单
	public static MyData.Wish wishRank;// 排行榜心愿单
	public static TextureAtlas xunbaoAtlas;
	/** 教学判断 */
	public static boolean isTeach = false;
	public static boolean firstGame = true;
	/**
	 * The four seven-slot arrays are declared with the same length. Code that walks them together
	 * by one index must keep them the same size. Resizing one without the others would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] atmHeadImgs = new String[7];
	public static String[] recordName = new String[7];
	public static String[] chanllName = new String[7];
	/**
	 * Slots start at 0 under Java defaults. A 0 here cannot be told apart from an unset slot.
	 */
	public static int num_random[] = new int[7];
	/**
	 * Static flag, initially false. It is shared by all instances, so one screen setting it
	 * affects the next.
	 */
	public static boolean isLoad = false;
	public static boolean powerAdd = false;
	/**
	 * Starts fully opaque, at 1.0. It is private static, so only this class changes it, and the
	 * change carries across instances.
	 */
	private static float alpha = 1.0f;
	/**
	 * These package-level statics (isPaySure, istemp, tempX, tempY, tempBeginID) start at false or
	 * zero. Classes in the same package can change them as well as this one.
	 */
	static boolean isPaySure = false;
	static boolean istemp = false;
	static float tempX = 0f;
	static float tempY = 0f;
	static int tempBeginID = 0;
	/**
	 * Instance fields from here on are reset to Java defaults with each new instance: null, 0, 0f
	 * or false. The only exceptions are those given an initializer.
	 */
	int achievementNum;
	private GGroupEx act7;
	private MyNumber activeNum;
	Group activityChildGroup;
	private MyNumber addPower;
	private GGroupEx ative;
	private MyImgButton begin;
	private GParticleSprite beginanniu;
	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMap3;
	private GGroupEx bigMapButton;
	private float bigMapChoiceX;
	private float bigMapOX;
	private GGroupEx bigMapParticle;
	private GGroupEx bigMapStep;
	private TextureAtlas bigMapTexture;
	private TextureAtlas bigMapTextureBase;
	private float bigMapX;
	private GGroupEx bigRankSuo;
	private TextureAtlas buttomAtlas;
	public Label buyLabel;
	private int buyOpenWishNumChall;
	private int buyOpenWishNumRank;
	TextureAtlas childsAtlas;
	private GParticleSprite chonghwudan;
	private MyImage colon;
	private MyNumber diamondNum;
	private int diamondNumber;
	private MyNumber dimandNumNeed;
	private MyImage egg;
	private GGroupEx exp;
	private GGroupEx expGroup;
	private GParticleSprite fanhuianniu;
	private MyImage fire;
	private TextureAtlas giftAtlas;
	private MyNumber giftNum;
	private MyImage giftNumBase;
	private int giftNumber;
	public MyImgButton goNotice;
	private GParticleSprite goldLight;
	private MyNumber goldNum;
	public int goldNumber;
	private Group group_ChoiceHead;
	private Group group_left;
	private GGroupEx group_leftUp;
	private Group group_right;
	public GParticleSprite handImage;
	private GParticleSprite haohualibaoSprite;
	private GParticleSprite haohualibaoSprite1;
	private TextureAtlas helpAtlas;
	public BitmapFont helpFont;
	public boolean isComebackActivity;
	private boolean isFirstLand;
	private boolean isFromPet;
	private boolean isLoginGetPincess;
	private boolean isOpenLock;
	private boolean isTitle;
	private GGroupEx itemBuy;
	private GParticleSprite jieSuanVS;
	private GParticleSprite juqing;
	private GParticleSprite kefuSprite;
	public int keyId;
	private Group leftHint;
	private GParticleSystem liBao_DiKuang;
	private GParticleSystem liBao_GouMai01;
	private GParticleSystem liBao_TiYan;
	private GParticleSystem liBao_XianShiZheKou;
	private GParticleSystem liBao_ZheKou1000;
	private GParticleSystem liBao_sale;
	private GParticleSprite libao1;
	private GParticleSprite libao2;
	private GParticleSprite libaoShangCheng;
	private GParticleSprite lijigoumai;
	private TextureAtlas loginAwardAtlas;
	private GGroupEx luckGet10;
	private MyImage luckGift;
	private GNumSprite luckGiftNum;
	private MyImage luckGiftX;
	public MyImage mainQuestPoint;
	protected TextureAtlas mainQuestTextureAtlas;
	private Actor map;
	private TextureAtlas mapObject;
	private GParticleSprite mapSuo;
	private MyImage maxPower;
	private GGroupEx medal;
	private TextureAtlas medalAtlas;
	private float medalChoiceY;
	private float medalOY;
	private float medalY;
	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem meiRi_LinQuJiangLi;
	private TextureAtlas menuBarAtlas;
	private MyImgButton menuback;
	private int minute;
	private GParticleSprite particleChoice;
	GParticleSprite particleSprite_begin;
	private GParticleSystem particle_UI_chongwudan;
	private GParticleSystem particle_add;
	private GParticleSprite particle_add1;
	private GParticleSprite particle_add2;
	private GParticleSprite particle_add3;
	private GParticleSystem particle_begin;
	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_blackHole;
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_bossappears;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_buyProp;
	private GParticleSystem particle_choice;
	private GParticleSystem particle_fanhui;
	private GParticleSystem particle_goldLight;
	private GParticleSystem particle_kefu2;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_pebbleLight;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_starFall;
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_suo1O;
	private GParticleSystem particle_ui_suo2O;
	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_xunbao10;
	private GParticleSystem particle_ui_xunbao2;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_xunbao;
	private GParticleSprite pebbleLight;
	private MyImage petAdd;
	private MyImage petBaseChoice;
	private Group petChoice;
	private GClipGroup petChoiceArea;
	private TextureAtlas petChoiceAtlas;
	private Group petChoiceBase;
	private float petChoiceGroupX;
	private float petChoiceOX;
	private float petChoiceX;
	private GGroupEx petEggGroup;
	private MyImage petGo;
	private GGroupEx petInfoGroup;
	public BitmapFont petIntroduce;
	private GParticleSprite petbg;
	private GParticleSprite petbg1;
	private MyImage pkPoint;
	private TextureAtlas pkRoomAtlas;
	private GGroupEx pkRoomLeft;
	private GGroupEx pkRoomRight;
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;
	private Group pkTitle;
	private GParticleSystem pk_JinRuPK;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_PPChengGong;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_fengMian;
	private GParticleSystem pk_quanS;
	private GParticleSprite pkmoshi;
	private GParticleSprite pkxinxi;
	private GParticleSprite pointhelo;
	private GGroupEx powerGGroupEx;
	private GParticleSprite ppchenggong;
	private GGroupEx props;
	private float propsChoiceY;
	public MyImage propsNumBase4;
	public MyImage propsNumBase5;
	public MyImage propsNumBase6;
	private float propsOY;
	public MyNumber propsRelay;
	public MyNumber propsShield;
	public MyNumber propsSoul;
	private float propsY;
	private GParticleSprite quanS1;
	private GParticleSprite quanS2;
	private MyImage rankOpenImage;
	private int rankStarHave;
	private MyNumber rankStarHaveNumber;
	private GGroupEx rightHint;
	protected TextureAtlas roleChoiceAtlas;
	/** 角色组 */
	MyRoleChooseGroup roleChooseGroup;
	private GParticleSprite roleImgParticleSprite;
	private GParticleSprite saleLibao;
	private MyNumber saleMillin;
	private MyNumber saleMin;
	private MyNumber saleSecond;
	private GGroupEx saleTimeLimit;
	private MyNumber saleZero1;
	private MyNumber saleZero2;
	private MyNumber saleZero3;
	private GParticleSprite saleZheKou;
	private int second;
	private GGroupEx set;
	private GGroupEx setupButtonDD;
	private GGroupEx shop;
	private TextureAtlas shopAtlas;
	private Group shopBase;
	private GParticleSprite starFall;
	private int starRankOpenNeed;
	private GParticleSprite suo;
	private TextureAtlas taskAtlas;
	private Group teach;
	/**
	 * Package-private, so other classes in this package may read or replace it.
	 */
	GShapeSprite tempMask;
	private GParticleSprite tiYanLibao;
	private GParticleSprite tiaozhan;
	private MyNumber timeM;
	private MyNumber timeS;
	private TextureAtlas timeSaleAtlas;
	private GGroupEx titlePageGroup;
	private GParticleSprite tuhaochang;
	private GParticleSystem ui_haohualibao;
	private GParticleSystem ui_haohualibao1;
	private GParticleSystem ui_libao1;
	private GParticleSystem ui_renwu_book;
	private GParticleSystem weixinanniu;
	private int whatDay;
	private int wishChallId;
	private MyImage wishImageChall;
	private MyImage wishImageRank;
	private int wishRankId;
	private Label wishStringChall;
	private Label wishStringRank;
	/**
	 * x and y are package-private int instance fields. They start at 0 and are separate from the
	 * float position fields above.
	 */
	int x;
	private GParticleSprite xianshiSale;
	private GParticleSprite xinshou;
	private GParticleSystem xinzuo1;
	private GParticleSystem xinzuo2;
	private GParticleSystem xinzuo3;
	private GParticleSystem xinzuo4;
	private GParticleSprite xinzuoP1;
	private GParticleSprite xinzuoP2;
	private GParticleSprite xinzuoP3;
	private GParticleSprite xinzuoP4;
	private GGroupEx xunbaoL;
	private GGroupEx xunbaoR;
	private GParticleSprite xunbaopsSprite;
	int y;
	public MyImgButton yes_WeiXinButton;
	private GParticleSystem yun_daiji;
	private GParticleSprite yun_daiji1;
	private GParticleSprite yun_daiji2;
	private GParticleSprite yun_daiji3;
	private GParticleSprite yun_daiji4;
	private GParticleSprite yun_daiji5;
	private GParticleSystem yun_sankai;
	private GParticleSprite yunsankai;
	private MyNumber zeroTimeNumber;
	/**
	 * Starts false on every new instance, so a drag state never carries over from an earlier
	 * screen.
	 */
	private boolean isBigMapDragged = false;
	/**
	 * Starts at 0 per instance. Being an int, it holds only whole values, unlike the float map
	 * positions such as bigMapX.
	 */
	private int mapX = 0;
	private InputListener bigMapListener = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			bigMapX = x;
			bigMapChoiceX = bigMap.getX(); // 触摸时地图位置
			return true;
		}

		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// 当前地图位置 - 触摸时地图位置
			if (bigMap.getX() - bigMapChoiceX > 10
					|| bigMap.getX() - bigMapChoiceX < -10) {
				isBigMapDragged = true;
			}

			// The delta is measured from the touch-down point in the listener's local coordinates,
			// not from the previous drag event.
			bigMapOX = x - bigMapX; // 触点的差

			// Once the map rests exactly at the left scroll limit, a further leftward drag is
			// ignored. The limit is -(map width - 848), so a map 2000 wide stops at x = -1152.
			if (bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0) {
				return;
			}
			if (bigMap.getX() == 0 && bigMapOX > 0) {
				return;
			}
			// Clamp to the limit instead of overshooting it. The detail layers are pinned at fixed
			// fractions of the same limit to keep the parallax. For a 2000-wide map, bigMap1 goes
			// to about -101.4, bigMap2 to about -450.7 and bigMap3 to -604.8.
			if (bigMap.getX() + bigMapOX < -(map.getWidth() - 848)) {
				bigMap.setPosition(-(map.getWidth() - 848), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848), 0);
				bigMap1.setPosition(
						(float) (-(map.getWidth() - 848) * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (-(map.getWidth() - 848) * 0.39123576), 0);
				bigMap3.setPosition((float) (-(map.getWidth() - 848) * 0.525), 0);
				bigMapParticle.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() + bigMapOX > 0) {
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMap3.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				// Base, step, button and particle layers move by the full drag delta. The three
				// detail layers move by 0.088, 0.391 and 0.525 of it, so they scroll slower as
				// parallax.
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				bigMap1.setPosition(
						(float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
				bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525),
						0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

			}
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			isBigMapDragged = false;

			if (bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0) {
				return;
			}
			if (bigMap.getX() == 0 && bigMapOX > 0) {
				return;
			}
			// Only bigMap is clamped on this branch; the other layers keep their positions.
			if (bigMap.getX() < -(map.getWidth() - 848)) {
				bigMap.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() > 0) {
				bigMap.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMap3.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				bigMap1.setPosition(
						(float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
				bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525),
						0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

				Action move, moveS, moveB, moveM1, moveM2, moveM3, moveP;
				// Fling: the release delta is projected 15 times further and animated over 0.5s.
				// The bounds here use a fixed -5705 rather than the map-width limit. For example,
				// with x = -1000 and a delta of -20, the target is -1000 - 20 - 300 = -1320.
				if (bigMap.getX() + bigMapOX + bigMapOX * 15 < 0
						&& bigMap.getX() + bigMapOX + bigMapOX * 15 > -5705) {
					move = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveS = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveB = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveM1 = Actions.moveBy(
							(float) (bigMapOX * 15 * 0.08799299), 0, 0.5f,
							Interpolation.pow5Out);
					moveM2 = Actions.moveBy(
							(float) (bigMapOX * 15 * 0.39123576), 0, 0.5f,
							Interpolation.pow5Out);
					moveM3 = Actions.moveBy((float) (bigMapOX * 15 * 0.525), 0,
							0.5f, Interpolation.pow5Out);
					moveP = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
				} else if (bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0) {
					move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveS = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveB = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveP = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
				} else {
					move = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveS = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveB = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveM1 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.08799299), 0,
							0.5f, Interpolation.pow5Out);
					moveM2 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.39123576), 0,
							0.5f, Interpolation.pow5Out);
					moveM3 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.525), 0, 0.5f,
							Interpolation.pow5Out);
					moveP = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
				}
				// All seven layers get their own action instance, because one Action cannot be
				// shared between actors.
				bigMap1.addAction(moveM1);
				bigMap2.addAction(moveM2);
				bigMap3.addAction(moveM3);
				bigMapParticle.addAction(moveP);
				bigMapStep.addAction(moveS);
				bigMapButton.addAction(moveB);
				bigMap.addAction(move);
			}
			// Reset so a touchUp without a new drag applies no leftover delta.
			bigMapX = 0;
			bigMapOX = 0;
		}
	};
	private boolean isBuyMenu = false;
	private final int INTERVAL_TIME = 10;
	private int saleCostNum = 0;
	String[] saleStrings = { "\u68a6\u6bd4\u4f18\u65af",
			"\u4e9a\u7279\u8fea\u65af\u6298\u6263", "\u8d5b\u7f57\u6298\u6263",
			"\u94a2\u94c1\u5929\u7403\u6298\u6263",
			"\u8d1d\u5229\u4e9a\u6298\u6263",
			"\u96f7\u6b27\u72ee\u738b\u6298\u6263" };
	private boolean isBeginDragged = false;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;
	private boolean isPetChoiceDragged = false;
	private int[] petRadom2 = { 18, 61, 4, 17, 19, 12, 15, 6, 25, 44, 52, 34,
			29, 38, 2, 63, 16, 35, 45, 67, 48, 21, 64, 50, 22, 65, 11, 62, 39,
			57, 40, 68, 27, 41, 42, 58 };
	private int[] petRadom1 = { 5, 3, 7, 100, 0, 94, 30, 20, 26, 23, 10, 95,
			104, 105, 33, 14, 37, 53, 93, 107, 56, 99, 66, 43, 46, 102, 108,
			28, 69, 96, 71, 51, 49, 106, 74, 103, 109, 97, 76, 77, 84, 110, 85,
			60, 79, 82, 87, 90, 98, 92, 101 };
	private boolean bool_head = false;
	boolean isNotice = false;
	private boolean istitlepage = true;
	private boolean isOpenRank = false;
	boolean isDebug=false;

	@Override
	public void init() {// 初始化
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isCanTouch = true;
		}
		me = this;

		MySwitch.isSDKRanking = false;
		/** 第一步：执行界面初始化工作 **/
		GStage.clearAllLayers();
		/** 初始化游戏数据 **/
		initData();
		// With is4Sdk, the switch value is written into the save. Otherwise the saved choice
		// overrides the switch.
		if (MySwitch.is4Sdk) {
			MyData.gameData.setIsUseMMSDK(MySwitch.isMMSDK);
			GRecord.writeRecord(0, MyData.gameData);
		} else {
			MySwitch.isMMSDK = MyData.gameData.getIsUseMMSDK();
		}
		medalJudge();
		switch (modelType) {
		default:// 开场界面

			initTitlePage();
			if(MySwitch.isWDJ){
				GMain.payInter.WDJAdvertisement(1);
			}
			
			
			// Returns false when today is not the stored first-landing date. That case resets the
			// daily energy flags and grants the login award.
			if (!judgeWhatDay()) {
				// 当天第一次登录
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(
						Calendar.DATE));
				MyData.gameData.setFirstlandingMounth(Calendar.getInstance()
						.get(Calendar.MONTH) + 1);
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(
						Calendar.YEAR));

				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(false);

				loginAward();
				addLoginAward();

				// An empty player name means no profile was created yet, so head selection is
				// offered on the first login of the day.
				if (MyData.gameData.getPlayerName().equals("")) {
					initChoiceHead();
				}
				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			} else if (!isFirstLand) {
				// 不是当天第一次登录，本次运行首次进入
				isFirstLand = true;
				if (!MyData.gameData.isGetNewYearLiBao2()
						&& MySwitch.isActiveLiBao) {
					initGetNewYearLiBao();
				} else if (MySwitch.isGGLiBaoShow
						&& !MyData.gameData.isBuyTiYanLiBao()) {
					initTYLiBao(true);
				}
				if (MySwitch.isNotice) {// 公告
					initNotice(false);
				}
				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			}
			checkAddPower();
			if (MySwitch.isStatistics) {
				String[] dates = { "0:00-6:00", "6:00-9:00", "9:00-12:00",
						"12:00-15:00", "15:00-18:00", "18:00-21:00",
						"21:00-24:00" };
				// Both bounds use after/before, so a time exactly on a slot boundary, such as
				// 09:00, matches no slot.
				for (int i = 0; i < dates.length; i++) {
					// Parsing an "HH:mm" string drops the date, which lets only the time of day be
					// compared against the slot bounds.
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); // 输入的日期格式
					String currentDate = sdf.format(new Date());// 当前日期
					String[] dateArr = dates[i].split("-");
					try {
						Date currDate = sdf.parse(currentDate);
						Date startDate = sdf.parse(dateArr[0]);
						Date endDate = sdf.parse(dateArr[1]);
						if (currDate.after(startDate)
								&& currDate.before(endDate)) {
							GMain.payInter.updateSpend("登录时间段" + i);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

			break;
		case 1:// 大图
			GSound.initMusic("bigmap.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();// 加载第一视图菜单层
			initBigMap();// 内容：大地图主纹理|动画|选择按钮
			initBeginBottom(true);// 加载第二视图场景框
			break;
		case 2:// 游戏界面
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();// 加载第一视图菜单层
			initButtom();// 加载第二视图场景框
			if (isPkMode) {
				initPkRoom();
			} else {
				leftAddition();
				initItem();// 加载第二视图选择框
			}
			break;
		}

		if (MyTvSwitch.isTV) {
			handMove();
		}
		addBackListener();
	}

	public void handMove() {
		float mouseX;
		float mouseY;
		if (MyTvSwitch.isOnlyButton) {
			mouseX = MyTvSwitch.tvOkX;
			mouseY = MyTvSwitch.tvOkY;
		} else {
			mouseX = MyTvSwitch.xTV;
			mouseY = MyTvSwitch.yTV;
		}
		// Remove the previous cursor before making a new one, so repeated init does not stack
		// cursors.
		if (handImage != null) {
			removeMove();
		}
		// create is called twice and only the second sprite is kept in handImage.
		handImage = ui_TVselect.create(mouseX, mouseY, null);
		handImage = ui_TVselect.create(mouseX, mouseY, null);
		GStage.addToLayer(GLayer.most, handImage);
	}

	private void checkAddPower() {
		if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
			String[] dates = { "12:00-14:00", "18:00-20:00" };
			for (int i = 0; i < dates.length; i++) {
				// Skip windows already claimed today. && binds tighter than ||, so each flag is
				// checked only for its own index.
				if (i == 0 && MyData.gameData.isGetPower1() || i == 1
						&& MyData.gameData.isGetPower2()) {
					continue;
				}
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); // 输入的日期格式
				String currentDate = sdf.format(new Date());// 当前日期
				String[] dateArr = dates[i].split("-");
				try {
					Date currDate = sdf.parse(currentDate);
					Date startDate = sdf.parse(dateArr[0]);
					Date endDate = sdf.parse(dateArr[1]);
					// Each window grants 5 energy once per day. The flag and the record are saved
					// right away so a restart cannot claim the window again.
					if (currDate.after(startDate) && currDate.before(endDate)) {
						MyData.gameData.setPower(MyData.gameData.getPower() + 5);

						hint("获得5能量！", MyMainMenu.buyFont, new Color(1f, 1f, 1f,
								1f), 60);
						if (i == 0) {
							MyData.gameData.setGetPower1(true);
						}
						if (i == 1) {
							MyData.gameData.setGetPower2(true);
						}
						GRecord.writeRecord(0, MyData.gameData);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void addBackListener() {
		boolean isActiveMenu = false;
		// The back key listener is registered only when not on TV.
		if (!MyTvSwitch.isTV) {
			GDevice.setDeviceKeyListener(new int[] {},
					new GDevice.GDeviceKeyListener(true, isActiveMenu) {
						@Override
						public void runCustomKey(int key) {
						}

						@Override
						public void runMenuKey() {
						}

						@Override
						public void runBackKey() {
							switch (modelType) {
							case 0:
								exitGame();
								break;
							// Modes 2 and 1 both fall through to backListener. Any other mode
							// ignores the back key.
							case 2:

							case 1:
								backListener();
								break;
							default:

								break;
							}
						}
					});

		}
	}

	/**
	 * Main menu screen. Static fields (me, menuBar, the atlases, modelType, rankId, isPkMode) are read
	 * by static methods and by other screens, so they must be set before exitGame or backListener
	 * runs.
	 */

	/**
	 * Shows the exit confirmation, or hands exit to payInter when MySwitch.isExitGame is set. Does
	 * nothing while MyLoading.isPause is true, so a second back press cannot stack a second
	 * dialog.
	 */
	public static void exitGame() {
		if (!MyLoading.isPause) {
			if (MySwitch.isExitGame) {
				GMain.payInter.exit();
				MySwitch.isSDKRanking = false;
			} else {
				// The pause flag is set before the dialog is built; every close path below must
				// clear both it and the layer pause, or later back presses are ignored.
				MyLoading.isPause = true;
				setPause(true);
				final GGroupEx exitGroup = new GGroupEx();
				GShapeSprite mengban = new GShapeSprite();
				// The overlay covers the full 848x480 stage so touches cannot reach the paused
				// layers under the dialog.
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(mengBanColor);

				// Needs publicAtlas, anniuAtlas and mengBanColor to be set already; they are
				// static and filled elsewhere.
				MyImage base = new MyImage(publicAtlas.findRegion("1"),
						424, 240, 4);
				MyImage base1 = new MyImage(publicAtlas.findRegion("1a"),
						374, 205, 4);

				final MyImgButton noButton = new MyImgButton(
						anniuAtlas.findRegion("2"),
						anniuAtlas.findRegion("2"), 276, 263, "no", 0);

				final MyImgButton yesButton = new MyImgButton(
						anniuAtlas.findRegion("3"), anniuAtlas.findRegion("3"),
						465, 263, "yes", 0);

				exitGroup.addActor(mengban);
				exitGroup.addActor(base);
				exitGroup.addActor(base1);
				exitGroup.addActor(noButton);
				exitGroup.addActor(yesButton);

				// Put on the most layer so it draws above everything. setPause(true) also pauses
				// this layer.
				GStage.addToLayer(GLayer.most, exitGroup);

				// On TV there is no separate "no" button. "yes" moves 100 left to take its place,
				// and a back hotspot in the top right corner cancels instead.
				if (MyTvSwitch.isTV) {
					noButton.setVisible(false);
					yesButton.setX(yesButton.getX() - 100);

					MyTvSwitch.isOnlyButton = true;
					// Focus point for the TV cursor: the centre of the yes button, offset by -5 in
					// x and -10 in y. For a button at (365,263) sized 100x60 this gives (410,283).
					MyTvSwitch.tvOkX = (int) (yesButton.getWidth() / 2 + yesButton
							.getX()) - 5;
					MyTvSwitch.tvOkY = (int) (yesButton.getHeight() / 2 + yesButton
							.getY()) - 10;
					// Relies on me pointing at the live menu instance; if it is null this throws.
					me.handMove();

					MyImage backImage = new MyImage(
							publicAtlas.findRegion("backTitle"), 760, 20, 4);
					exitGroup.addActor(backImage);

					Actor actor_back = new Actor();
					// Hit area of 100x60 at the right edge (748+100 = 848), wider than the
					// backTitle image so a touch near the corner still counts.
					actor_back.setBounds(748, 0, 100, 60);
					exitGroup.addActor(actor_back);

					actor_back.addListener(new InputListener() {
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							GSound.playSound("u_buttom.ogg");

							return true;
						}

						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							setPause(false);
							MyLoading.isPause = false;
							// Must be cleared before handMove so the cursor goes back to normal
							// menu focus.
							MyTvSwitch.isOnlyButton = false;
							me.handMove();
							GStage.removeActor(GLayer.most, exitGroup);
						}
					});
				}

				noButton.addListener(new MyInputListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						setPause(false);
						MyLoading.isPause = false;
						GStage.removeActor(GLayer.most, exitGroup);
					}

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// touchDown returns false, so whether touchUp fires depends on
						// MyInputListener.
						return false;
					}
				});

				yesButton.addListener(new MyInputListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// System.exit follows Gdx.app.exit so the process ends at once rather than
						// after the current frame.
						Gdx.app.exit();
						System.exit(0);
					}

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}
				});
			}
		}
	}

	/**
	 * Pauses or resumes every stage layer together. Any new layer must be added here and to
	 * setDisabled/setEnabled, or it keeps running while the game is paused.
	 */
	public static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
		GStage.getLayer(GLayer.particle).setPause(isPause);
		GStage.getLayer(GLayer.top).setPause(isPause);
		GStage.getLayer(GLayer.most).setPause(isPause);
	}

	public static void setDisabled() {
		GStage.getLayer(GLayer.sprite).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.bottom).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.button).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.map).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.ui).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.particle).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.top).setTouchable(Touchable.disabled);
		GStage.getLayer(GLayer.most).setTouchable(Touchable.disabled);
	}

	public static void setEnabled() {
		GStage.getLayer(GLayer.sprite).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.bottom).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.button).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.map).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.ui).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.particle).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.top).setTouchable(Touchable.enabled);
		GStage.getLayer(GLayer.most).setTouchable(Touchable.enabled);
	}

	/**
	 * Handles back navigation from the current submenu. keyId picks the submenu and modelType
	 * picks which table is used. Ignored while moving to a game (isGo), on the title, or when the
	 * role screen id is not 0.
	 */
	private void backListener() {
		if (!isGo && !isTitle && MyRoleChooseGroup.roleScreenId == 0) {

			// The top layer is cleared first in every branch, so popups on it never outlive the
			// menu they belong to.
			GStage.clearLayer(GLayer.top);
			if (MyTvSwitch.isTV) {
				MyTvSwitch.isOnlyButton = false;
			}

			if (modelType == 1) {
				if (!isBuyMenu) {
					// The 0.30 s delay lets the exit animation started by the change*Action call
					// finish before the map layer is cleared and rebuilt.
					Action delay = Actions.delay(0.30f);

					Action removeMenu = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									leftAddition();

									initItem();
									// keyId is set inside the delayed action, so until it runs
									// keyId still holds the submenu being left.
									keyId = 7;

									return true;
								}
							});
					Action removeButton = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									initBeginBottom(true);
									return true;
								}
							});

					switch (keyId) {
					case 1:
						// rankId 0 means the screen was reached from the start bottom bar, so back
						// goes to the title or the bottom bar. A non-zero rankId returns to the
						// item menu, and the ranking state is reset.
						if (rankId == 0) {
							GStage.clearAllLayers();
							initTitlePage();
						} else {
							changeRightAddition();
							initBeginBottom(true);
							rankId = 0;
						}

						break;
					case 2:
						changeMountChoiceAction();
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay,
									removeButton));
						} else {
							menuBar.addAction(Actions.sequence(delay,
									removeMenu));
						}
						break;
					case 3:
						changRoleChoiceAction();

						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay,
									removeButton));
						} else {
							menuBar.addAction(Actions.sequence(delay,
									removeMenu));
						}
						break;
					case 4:
						changePetAction();

						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay,
									removeButton));
						} else {
							menuBar.addAction(Actions.sequence(delay,
									removeMenu));
						}
						break;
					case 5:
						changeAtiveAction();

						// This branch waits 0.4 s, not 0.30 s, and clears the top layer instead of
						// the map.
						Action action2 = Actions.delay(0.4f);
						Action action3 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										initBeginBottom(true);
										return true;
									}
								});

						Action action4 = Actions.sequence(action2, action3);

						menuBar.addAction(action4);
						break;
					case 6:
						// The side panels slide 848 px, one full stage width, off opposite sides
						// over 0.3 s. keyId goes back to 1 only after 0.2 s, so a repeated back
						// press during the slide still takes this branch.
						group_left.addAction(Actions.sequence(Actions.moveBy(
								-848, 0, 0.3f, Interpolation.pow3In)));
						group_leftUp.addAction(Actions.sequence(Actions.moveBy(
								-848, 0, 0.3f, Interpolation.pow3In)));
						group_right.addAction(Actions.sequence(Actions.moveBy(
								848, 0, 0.3f, Interpolation.pow3In)));

						Action remove = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									public boolean run(float delta, Actor actor) {
										keyId = 1;
										GStage.clearLayer(GLayer.particle);
										return true;
									}
								});
						medal.addAction(Actions.sequence(Actions.delay(0.2f),
								remove));
						break;
					case 7:
						changeLeftAddition();

						changeItemAction();
						menuBar.addAction(Actions
								.sequence(delay, removeButton));
						rankId = 0;
						break;
					case 8:
						changeSetAction();
						initBeginBottom(true);
						break;
					case 10:
						changeLuckDrawAction();

						// The lucky draw can be opened from the pet screen; isFromPet sends back
						// there instead of the usual target.
						if (isFromPet) {
							Action removePet = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										public boolean run(float delta,
												Actor actor) {
											GStage.clearLayer(GLayer.map);
											initPetChoice(true);
											return true;
										}
									});

							menuBar.addAction(Actions
									.sequence(delay, removePet));

						} else {
							if (rankId == 0) {
								menuBar.addAction(Actions.sequence(delay,
										removeButton));
							} else {
								menuBar.addAction(Actions.sequence(delay,
										removeMenu));
							}
						}
						break;
					}
				} else {
					changeBuyMenuBack();
				}
			} else {
				// Second mode: back from a submenu returns to the item menu, and keyId becomes 0,
				// not 7.
				Action delay = Actions.delay(0.30f);
				Action removeMenu = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								leftAddition();
								initItem();
								keyId = 0;

								return true;
							}
						});
				if (!isBuyMenu) {
					switch (keyId) {
					case 0:

						// In PK mode, back from the item menu returns to the PK room instead of
						// the title.
						if (isPkMode) {
							changeLeftAddition();
							changeItemAction();
							Action delay1 = Actions.delay(0.30f);
							Action removeButton = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										public boolean run(float delta,
												Actor actor) {
											GStage.clearLayer(GLayer.map);
											initPkRoom();
											return true;
										}
									});
							menuBar.addAction(Actions.sequence(delay1,
									removeButton));
						} else {
							GStage.clearAllLayers();
							initTitlePage();
						}
						break;
					case 2:
						changeMountChoiceAction();

						menuBar.addAction(Actions
								.sequence(delay, removeMenu));
						break;
					case 3:
						changRoleChoiceAction();

						menuBar.addAction(Actions
								.sequence(delay, removeMenu));
						break;
					case 4:
						changePetAction();

						menuBar.addAction(Actions
								.sequence(delay, removeMenu));
						break;
					case 9:
						GStage.clearAllLayers();
						initTitlePage();
						// Cleared after leaving, so the next visit to this menu does not start in
						// PK mode.
						isPkMode = false;
						break;
					case 10:
						changeLuckDrawAction();

						if (isFromPet) {
							Action removePet = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										public boolean run(float delta,
												Actor actor) {
											GStage.clearLayer(GLayer.map);
											initPetChoice(true);
											return true;
										}
									});

							menuBar.addAction(Actions
									.sequence(delay, removePet));

						} else {
							if (isPkMode) {
								Action removeButton = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											public boolean run(float delta,
													Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPkRoom();
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay,
										removeButton));
							} else {
								menuBar.addAction(Actions.sequence(delay,
										removeMenu));
							}
						}
						break;
					}
				} else {
					changeBuyMenuBack();
				}
			}
			// The cancel sound plays for every handled back press, including a keyId that no case
			// matches.
			GSound.playSound("u_cancel.ogg");
		}
	}

	/**
	 * The menu sounds are registered on every entry. Game data and the in-game sounds load only on
	 * the first call in the process, guarded by the static isLoad.
	 */
	private void initData() {
		initTextureAtlas();
		initParticle();

		GSound.initSound("gamestart.ogg");
		GSound.initSound("u_cancel.ogg");
		GSound.initSound("u_holy.ogg");
		GSound.initSound("u_level_up.ogg");
		GSound.initSound("u_open_treasure.ogg");
		GSound.initSound("u_selectok.ogg");
		GSound.initSound("u_unlock.ogg");

		GSound.initSound("beiliya1.ogg");
		GSound.initSound("beiliya2.ogg");
		GSound.initSound("mengbiyousi1.ogg");
		GSound.initSound("mengbiyousi2.ogg");
		GSound.initSound("sailuo1.ogg");
		GSound.initSound("sailuo2.ogg");

		GSound.initSound("opensystem.ogg");

		GSound.initSound("gongzhuStart.ogg");
		GSound.initSound("yinheStart.ogg");

		// game data and the remaining sounds are loaded only once
		if (!isLoad) {
			initStataicParticle();
			// isLoad is set before the loads, so if a load throws, later entries do not retry it.
			isLoad = true;
			MyData.loadObjData(1);
			MyData.loadObjData(0);
			MyData.loadBG("bg");
			MyData.loadMainQuestData("mainQuest");
			MyData.loadDropRankIDData("dropRankID");
			// Coin lump data is loaded for the ids 1 to 137; the upper bound is exclusive.
			for (int i = 1; i < 138; i++) {
				MyData.loadCoinLumpData(i + "");
			}
			MyData.loadTaskData("task");
			MyData.loadRoleSkillData("roleSkill");
			MyData.loadGameData();

			// Picks the sale offer: random between 4 and 5 if neither the role nor the mount is
			// bought, the one not yet bought otherwise, and 0 when both are owned.
			if (!MyData.gameData.isRolePurchased_2()
					&& !MyData.gameData.isMountPurchased_2()) {
				saleID = GTools.getRandom(4, 5);
			} else if (!MyData.gameData.isRolePurchased_2()) {
				saleID = 4;
			} else if (!MyData.gameData.isMountPurchased_2()) {
				saleID = 5;
			} else {
				saleID = 0;
			}

			// When isMusicSet is on, the music and sound values from MySwitch override the saved
			// settings. Music and sound always end up with the same value.
			if (MySwitch.isMusicSet) {
				if (MySwitch.isMusic) {
					MyData.gameData.setMusic(true);
					MyData.gameData.setSound(true);
				} else {
					MyData.gameData.setMusic(false);
					MyData.gameData.setSound(false);
				}
			}

			MyData.loadLuckData("luck");
			initTimeCount();
			initTimeSaleTime();
			// Has to run after loadGameData, since the timers and pet checks read MyData.gameData.
			isPetFull();

			GSound.initSound("bosshurt.ogg");
			GSound.initSound("i_cosume_heart.ogg");
			GSound.initSound("i_magnet.ogg");
			GSound.initSound("i_rush.ogg");
			GSound.initSound("i_shell_break.ogg");
			GSound.initSound("jelly.ogg");

			GSound.initSound("r_alert.ogg");
			GSound.initSound("r_beat_player.ogg");
			GSound.initSound("r_bonus.ogg");
			GSound.initSound("r_ch_die.ogg");
			GSound.initSound("r_end_tutorial.ogg");
			GSound.initSound("r_fevertime.ogg");
			GSound.initSound("r_game_over.ogg");
			GSound.initSound("r_get_flystar.ogg");
			GSound.initSound("r_meteor_break.ogg");
			GSound.initSound("r_get_item.ogg");
			GSound.initSound("r_get_star_01.ogg");
			GSound.initSound("r_get_star_02.ogg");
			GSound.initSound("r_get_star_03.ogg");
			GSound.initSound("r_get_star_04.ogg");
			GSound.initSound("r_get_star_05.ogg");
			GSound.initSound("r_get_star_06.ogg");
			GSound.initSound("r_get_star_pet.ogg");
			GSound.initSound("r_jump_big.ogg");
			GSound.initSound("r_jump.ogg");
			GSound.initSound("r_landing_big.ogg");
			GSound.initSound("r_landing.ogg");
			GSound.initSound("r_meteor.ogg");
			GSound.initSound("r_monster_break.ogg");
			GSound.initSound("r_screen_clear.ogg");
			GSound.initSound("r_second_jump_boy.ogg");
			GSound.initSound("r_second_jump_girl.ogg");
			GSound.initSound("r_speedup.ogg");
			GSound.initSound("r_spring.ogg");
			GSound.initSound("r_trap_appear.ogg");

			GSound.initSound("star1.ogg");
			GSound.initSound("star2.ogg");
			GSound.initSound("star3.ogg");

			GSound.initSound("u_btn_click.ogg");
			GSound.initSound("u_buttom.ogg");
			GSound.initSound("u_get_coin.ogg");
			GSound.initSound("u_getitem.ogg");
			GSound.initSound("u_getpet.ogg");
			GSound.initSound("u_score.ogg");
			GSound.initSound("u_shoping.ogg");

			GSound.initSound("bunengdaoxia.ogg");
			GSound.initSound("chaozan.ogg");
			GSound.initSound("cool.ogg");
			GSound.initSound("gongxinin.ogg");
			GSound.initSound("guankakaishi.ogg");
			GSound.initSound("haobang.ogg");
			GSound.initSound("nice.ogg");
			GSound.initSound("renwuwancheng.ogg");
			GSound.initSound("shuaidaile.ogg");
			GSound.initSound("zan.ogg");
			GSound.initSound("m3.ogg");
			GSound.initSound("m5.ogg");
			GSound.initSound("m6.ogg");
			GSound.initSound("s10.ogg");
			GSound.initSound("s11.ogg");
			GSound.initSound("s12.ogg");
			GSound.initSound("b15.ogg");
			GSound.initSound("b16.ogg");
			GSound.initSound("b17.ogg");
			GSound.initSound("boosKill.ogg");
			GSound.initSound("misstion.ogg");
			GSound.initSound("getbox.ogg");
			GSound.initSound("jinjie.ogg");
		}
	}

	/**
	 * Frees only the menu sounds registered on every entry. The sounds loaded once stay in memory.
	 * Each file is unloaded from the asset manager and then removed from GSound.
	 */
	private void clearSound() {
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
		GAssetsManager.unloadSound("opensystem.ogg");

		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
		GSound.clearSound("opensystem.ogg");
	}

	/**
	 * Loads every texture atlas and bitmap font this menu draws from. The static fields are shared
	 * by all instances and by other classes, so each call replaces what they already hold. These
	 * fields are null until this method runs.
	 */
	private void initTextureAtlas() {
		childsAtlas = GAssetsManager.getTextureAtlas("childsday.pack");
		menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
		petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
		helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
		giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
		medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
		roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");
		buttomAtlas = GAssetsManager.getTextureAtlas("bottom.pack");
		bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
		bigMapTextureBase = GAssetsManager.getTextureAtlas("bigMapBase.pack");
		mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");

		// helpFont and petIntroduce are instance fields. The other three fonts are static, so a
		// later screen that calls this again changes them for every reader.
		helpFont = GAssetsManager.getBitmapFont("help.fnt");
		buyFont = GAssetsManager.getBitmapFont("buy.fnt");
		petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
		itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
		medalFont = GAssetsManager.getBitmapFont("medal.fnt");

		buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
		pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
		pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
		timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
		xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
		anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
		mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
	}

	/**
	 * Creates the menu's particle systems, all from "particle.pack". Each call builds new objects
	 * and replaces the previous ones. The static fields assigned here, such as the role, level-up
	 * and shengjiLv particles, are visible outside this screen.
	 */
	private void initParticle() {
		// The two trailing integers differ per effect: 5, 20 here, 5, 5 for UI_shengji.p, 3, 3 for
		// ui_libao1.p and 1, 1 for most others. Keep each effect's pair when renaming or copying a
		// line.
		particle_buyLuck = new GParticleSystem("UI_buyLuck.p", "particle.pack", 5, 20);
		// Effects in this block are explicitly taken out of the additive group. The lock effects
		// further down are put into it instead.
		particle_buyLuck.setToAdditiveGroup(false);
		particle_buyProp = new GParticleSystem("UI_buyProp.p", "particle.pack", 5, 20);
		particle_buyProp.setToAdditiveGroup(false);
		particle_begin = new GParticleSystem("UI_begin.p", "particle.pack", 1, 1);
		particle_begin.setToAdditiveGroup(false);
		particle_petbj = new GParticleSystem("UI_chongwubj.p", "particle.pack", 1, 1);
		particle_petbj.setToAdditiveGroup(false);
		particle_starFall = new GParticleSystem("UI_xinweiba.p", "particle.pack", 1, 1);
		particle_pebbleLight = new GParticleSystem("UI_shuijing.p", "particle.pack", 1, 1);
		particle_goldLight = new GParticleSystem("UI_jinbi.p", "particle.pack", 1, 1);
		particle_roleUpLev = new GParticleSystem("UI_shengji.p", "particle.pack", 5, 5);
		particle_roleUpLev.setToAdditiveGroup(false);
		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.p", "particle.pack", 1, 1);

		// These two calls belong to particles created above, not to the lines just before. Moving
		// them above those constructors would dereference null fields.
		particle_goldLight.setToAdditiveGroup(false);
		particle_pebbleLight.setToAdditiveGroup(false);

		particle_choice = new GParticleSystem("UI_yixuanze.p", "particle.pack", 1, 1);
		particle_role1 = new GParticleSystem("UI_juese_B.p", "particle.pack", 1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.p", "particle.pack", 1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.p", "particle.pack", 1, 1);
		particle_role4 = new GParticleSystem("UI_juese_YH.p", "particle.pack", 1, 1);
		particle_mount2 = new GParticleSystem("UI_mount_lion.p", "particle.pack", 1, 1);
		particle_add = new GParticleSystem("UI_jiahao.p", "particle.pack", 5, 20);
		particle_UI_chongwudan = new GParticleSystem("UI_chongwudan.p", "particle.pack", 1, 1);
		particle_shengjiLv = new GParticleSystem("UI_shengjiLV.p", "particle.pack", 1, 1);
		particle_beginanniu = new GParticleSystem("UI_kaishiyx.p", "particle.pack", 1, 1);

		particle_fanhui = new GParticleSystem("UI_fanhui.p", "particle.pack", 1, 1);

		particle_ui_belial_flash = new GParticleSystem("ui_belial_flash.p", "particle.pack", 1, 1);
		particle_ui_mebius_flash = new GParticleSystem("ui_mebius_flash.p", "particle.pack", 1, 1);
		particle_ui_zero_flash = new GParticleSystem("ui_zero_flash.p", "particle.pack", 1, 1);

		particle_blackHole = new GParticleSystem("blackhole.p", "particle.pack", 1, 1);
		particle_bluepointappear = new GParticleSystem("bluepointappear.p", "particle.pack", 1, 1);
		particle_bossappears = new GParticleSystem("bossappears.p", "particle.pack", 1, 1);
		particle_pointhelo = new GParticleSystem("pointhelo.p", "particle.pack", 1, 1);
		particle_redpointappear = new GParticleSystem("redpointappear.p", "particle.pack", 1, 1);
		particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.p", "particle.pack", 1, 1);
		particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.p", "particle.pack", 1, 1);

		particle_mapsuo1 = new GParticleSystem("mapsuo1.p", "particle.pack", 1, 1);
		particle_mapsuo2 = new GParticleSystem("mapsuo2.p", "particle.pack", 1, 1);

		// The map-lock and ui_suo effects are the only ones in this method switched into the
		// additive group.
		particle_mapsuo2.setToAdditiveGroup(true);
		particle_mapsuo1.setToAdditiveGroup(true);

		particle_ui_suo1O = new GParticleSystem("ui_suo1O.p", "particle.pack", 1, 1);
		particle_ui_suo2O = new GParticleSystem("ui_suo2O.p", "particle.pack", 1, 1);
		particle_ui_suo1O.setToAdditiveGroup(true);
		particle_ui_suo2O.setToAdditiveGroup(true);

		ui_libao1 = new GParticleSystem("ui_libao1.p", "particle.pack", 3, 3);
		ui_haohualibao = new GParticleSystem("ui_haohualibao.p", "particle.pack", 1, 1);
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.p", "particle.pack", 1, 1);

		pk_fengMian = new GParticleSystem("PK_FengMian.p", "particle.pack", 1, 1);
		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.p", "particle.pack", 1, 1);
		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.p", "particle.pack", 1, 1);
		// Some effects use the ".px" extension instead of ".p". The name is passed exactly as
		// written, so the extension is part of the lookup key.
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack", 1, 1);
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack", 1, 1);
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.p", "particle.pack", 1, 1);
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.p", "particle.pack", 1, 1);

		// 礼包购买粒子按开关选择
		String string_tyLiBao = "LiBao_GouMai01.p";
		// Either flag swaps in a different effect file, so both "LiBao_GouMai01.p" and
		// "LiBao_GouMai01yd.px" need to exist for every build setting.
		if (MySwitch.isYDjd || MySwitch.isYDUser) {
			string_tyLiBao = "LiBao_GouMai01yd.px";
		}
		liBao_GouMai01 = new GParticleSystem(string_tyLiBao, "particle.pack", 1, 1);
		liBao_sale = new GParticleSystem("LiBao_sale.p", "particle.pack", 1, 1);
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack", 1, 1);
		liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.p", "particle.pack", 1, 1);
		liBao_ZheKou1000 = new GParticleSystem("LiBao_ZheKou1000.p", "particle.pack", 1, 1);

		xinzuo1 = new GParticleSystem("XingZuo_xz002.p", "particle.pack", 1, 1);
		xinzuo2 = new GParticleSystem("XingZuo_xz003.p", "particle.pack", 1, 1);
		xinzuo3 = new GParticleSystem("XingZuo_xz004.p", "particle.pack", 1, 1);
		xinzuo4 = new GParticleSystem("XingZuo_xz005.p", "particle.pack", 1, 1);

		yun_daiji = new GParticleSystem("yun_daiji.p", "particle.pack", 1, 1);
		yun_sankai = new GParticleSystem("yun_sankai.p", "particle.pack", 1, 1);

		particle_xunbao = new GParticleSystem("ui_xunbao.p", "particle.pack", 1, 1);
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.p", "particle.pack", 1, 1);
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.p", "particle.pack", 1, 1);
		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.p", "particle.pack", 1, 1);
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.p", "particle.pack", 1, 1);
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.p", "particle.pack", 1, 1);

		liBao_DiKuang = new GParticleSystem("LiBao_DiKuang.p", "particle.pack", 1, 1);
		particle_kefu2 = new GParticleSystem("UI_kefu2.p", "particle.pack", 1, 1);

		meiRi_DuiHuaKuang = new GParticleSystem("UI_MeiRi_DuiHuaKuang.p", "particle.pack", 1, 1);
		meiRi_LinQuJiangLi = new GParticleSystem("UI_MeiRi_LinQuJiangLi.p", "particle.pack", 1, 1);

		// The default file is replaced when MySwitch.isNotice2 is set, and both names need to
		// resolve in particle.pack.
		String weixinString = "weixinhuodong.p";

		if (MySwitch.isNotice2){
			weixinString = "luntanhuodong.p";
		}
		weixinanniu = new GParticleSystem(weixinString, "particle.pack", 1, 1);

		ui_renwu_book = new GParticleSystem("UI_JinJie_RenWu_book.p", "particle.pack", 1, 1);

		// ui_TVselect is only created when MyTvSwitch.isTV is true. Otherwise this method leaves
		// the static field untouched, so it stays null unless something else set it, and readers
		// need to check for null. It is also the only effect here created with 1, 2.
		if (MyTvSwitch.isTV) {
			ui_TVselect = new GParticleSystem("TVselect.p", "particle.pack", 1, 2);
		}
	}

	/**移除引导手势图片*/
	public void removeMove() {
		// The null check makes repeated calls harmless. After the first call the field is null and
		// later calls do nothing.
		if (handImage != null) {
			// The sprite is freed, cleared and detached from its parent before the reference is
			// dropped. Setting the field to null last keeps a second call from touching a released
			// sprite.
			handImage.free();
			handImage.clear();
			handImage.remove();
			handImage = null;
		}
	}

	/**
	 * Every field assigned here is static, and so is pk_ShengLi2. Calling this replaces the
	 * instances other classes read through these fields. Instances created earlier stay wherever
	 * they were already added.
	 */
	private void initStataicParticle() {
		chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.p", "particle.pack", 1, 1);
		pk_ShengLi = new GParticleSystem("PK_ShengLi.p", "particle.pack", 1, 1);
		pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.p", "particle.pack", 1, 1);
		pk_FaGuang = new GParticleSystem("PK_FaGuang.px", "particle.pack", 1, 1);
		pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.p", "particle.pack", 1, 1);

		particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.p", "particle.pack", 1, 1);
		// Of the static effects, only ui_xinshou1 is put into the additive group.
		particle_ui_xinshou1.setToAdditiveGroup(true);
		particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.p", "particle.pack", 1, 1);

		particle_kefu = new GParticleSystem("UI_kefu.p", "particle.pack", 1, 1);// 客服界面发光特效
	}

	// 特效卸载：释放粒子资源并清空引用
	private void unLoadParticle() {
		// Effects are released by file name, not through the fields. The order follows no
		// dependency, so lines can be added or reordered freely, but each name must match the one
		// used when loading, extension included.
		GAssetsManager.unloadParticleEffect("UI_buyLuck.p");
		GAssetsManager.unloadParticleEffect("UI_buyProp.p");
		GAssetsManager.unloadParticleEffect("UI_begin.p");
		GAssetsManager.unloadParticleEffect("UI_chongwubj.p");
		GAssetsManager.unloadParticleEffect("UI_xinweiba.p");
		GAssetsManager.unloadParticleEffect("UI_shuijing.p");
		GAssetsManager.unloadParticleEffect("UI_shandian.p");
		GAssetsManager.unloadParticleEffect("UI_jinbi.p");
		GAssetsManager.unloadParticleEffect("UI_shengji.p");
		GAssetsManager.unloadParticleEffect("UI_shengjiy.p");
		GAssetsManager.unloadParticleEffect("UI_yixuanze.p");
		GAssetsManager.unloadParticleEffect("UI_jusebj.p");
		GAssetsManager.unloadParticleEffect("UI_juese_B.p");
		GAssetsManager.unloadParticleEffect("UI_juese_Z.p");
		GAssetsManager.unloadParticleEffect("UI_juese_gongzhu.p");
		GAssetsManager.unloadParticleEffect("UI_juese_YH.p");
		GAssetsManager.unloadParticleEffect("UI_mount_ball.p");
		GAssetsManager.unloadParticleEffect("UI_mount_lion.p");
		GAssetsManager.unloadParticleEffect("UI_mount_leopard.p");
		GAssetsManager.unloadParticleEffect("UI_xuanjuese.p");
		GAssetsManager.unloadParticleEffect("UI_jiahao.p");
		GAssetsManager.unloadParticleEffect("UI_shengjiannui.p");
		GAssetsManager.unloadParticleEffect("UI_goumai.p");
		GAssetsManager.unloadParticleEffect("UI_chongwudan.p");
		GAssetsManager.unloadParticleEffect("UI_shengjiLV.p");
		GAssetsManager.unloadParticleEffect("UI_kaishiyx.p");
		GAssetsManager.unloadParticleEffect("UI_fanhui.p");
		GAssetsManager.unloadParticleEffect("ui_belial_flash.p");
		GAssetsManager.unloadParticleEffect("ui_mebius_flash.p");
		GAssetsManager.unloadParticleEffect("ui_zero_flash.p");
		GAssetsManager.unloadParticleEffect("blackhole.p");
		GAssetsManager.unloadParticleEffect("bluepointappear.p");
		GAssetsManager.unloadParticleEffect("bossappears.p");
		GAssetsManager.unloadParticleEffect("pointhelo.p");
		GAssetsManager.unloadParticleEffect("redpointappear.p");
		GAssetsManager.unloadParticleEffect("ui_main_juqing.p");
		GAssetsManager.unloadParticleEffect("ui_main_tiaozhan.p");
		GAssetsManager.unloadParticleEffect("mapsuo1.p");
		GAssetsManager.unloadParticleEffect("mapsuo2.p");
		GAssetsManager.unloadParticleEffect("ui_suo1O.p");
		GAssetsManager.unloadParticleEffect("ui_suo2O.p");
		GAssetsManager.unloadParticleEffect("ui_libao1.p");
		GAssetsManager.unloadParticleEffect("ui_haohualibao.p");
		GAssetsManager.unloadParticleEffect("ui_haohualibao1.p");
		GAssetsManager.unloadParticleEffect("PK_FengMian.p");
		GAssetsManager.unloadParticleEffect("PK_JinRuPK.p");
		GAssetsManager.unloadParticleEffect("PK_PKXinXi.p");
		// This name ends in ".px", not ".p". The unload call must use the same name the effect was
		// loaded with, so keep the extension as it is.
		GAssetsManager.unloadParticleEffect("PK_quanS.px");
		// Also ".px". Keep the exact name and extension.
		GAssetsManager.unloadParticleEffect("PK_SouSuo.px");
		GAssetsManager.unloadParticleEffect("PK_TuHaoChang.p");
		GAssetsManager.unloadParticleEffect("PK_PPChengGong.p");
		GAssetsManager.unloadParticleEffect("LiBao_GouMai01.p");
		GAssetsManager.unloadParticleEffect("LiBao_sale.p");
		GAssetsManager.unloadParticleEffect("LiBao_ShangCheng.p");
		// Also ".px". Keep the exact name and extension.
		GAssetsManager.unloadParticleEffect("LiBao_TiYan.px");
		GAssetsManager.unloadParticleEffect("LiBao_XianShiZheKou.p");
		GAssetsManager.unloadParticleEffect("LiBao_ZheKou1000.p");
		// The four XingZuo files, numbered xz002 to xz005, are cleared through xinzuo1 to xinzuo4,
		// so the numbers are offset by one. Keep this pairing in mind when adding another one.
		GAssetsManager.unloadParticleEffect("XingZuo_xz002.p");
		GAssetsManager.unloadParticleEffect("XingZuo_xz003.p");
		GAssetsManager.unloadParticleEffect("XingZuo_xz004.p");
		GAssetsManager.unloadParticleEffect("XingZuo_xz005.p");
		GAssetsManager.unloadParticleEffect("yun_daiji.p");
		GAssetsManager.unloadParticleEffect("yun_sankai.p");
		GAssetsManager.unloadParticleEffect("ui_xunbao.p");
		GAssetsManager.unloadParticleEffect("ui_boxopen.p");
		GAssetsManager.unloadParticleEffect("ui_boxopen2.p");
		GAssetsManager.unloadParticleEffect("ui_xunbao1.p");
		GAssetsManager.unloadParticleEffect("ui_xunbao10.p");
		GAssetsManager.unloadParticleEffect("ui_xunbao2.p");	
		GAssetsManager.unloadParticleEffect("LiBao_DiKuang.p");
		GAssetsManager.unloadParticleEffect("UI_kefu2.p");
		GAssetsManager.unloadParticleEffect("UI_MeiRi_DuiHuaKuang.p");
		GAssetsManager.unloadParticleEffect("UI_MeiRi_LinQuJiangLi.p");
		GAssetsManager.unloadParticleEffect("weixinhuodong.p");
		GAssetsManager.unloadParticleEffect("ui_anniu_goumai.p");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie.p");
		GAssetsManager.unloadParticleEffect("ui_anniu_shengji.p");
		GAssetsManager.unloadParticleEffect("ui_juese_chuji.p");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie2.p");
		GAssetsManager.unloadParticleEffect("UI_JinJie_DengJiDCBA.p");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_L.p");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_R.p");
		GAssetsManager.unloadParticleEffect("UI_JinJie_RenWu_book.p");
		// The assets are unloaded first and the references dropped afterwards, so no field still
		// points at a released effect once this method returns. Any code that plays one of these
		// fields after this call must reload it first.
		particle_buyLuck = null;
		particle_buyProp = null;
		particle_begin = null;
		particle_petbj = null;
		particle_starFall = null;
		particle_pebbleLight = null;
		particle_goldLight = null;
		particle_roleUpLev = null;
		particle_roleUpLev1 = null;
		particle_choice = null;
		// These assignments clear static fields, so the effect reaches every user of this class,
		// not only this screen instance.
		particle_role1 = null;
		particle_role2 = null;
		particle_role3 = null;
		particle_role4 = null;
		particle_mount2 = null;
		particle_add = null;
		particle_UI_chongwudan = null;
		particle_shengjiLv = null;
		particle_beginanniu = null;
		particle_fanhui = null;
		particle_ui_belial_flash = null;
		particle_ui_mebius_flash = null;
		particle_ui_zero_flash = null;
		particle_blackHole = null;
		particle_bluepointappear = null;
		particle_bossappears = null;
		particle_pointhelo = null;
		particle_redpointappear = null;
		particle_ui_main_juqing = null;
		particle_ui_main_tiaozhan = null;
		particle_mapsuo1 = null;
		particle_mapsuo2 = null;
		particle_ui_suo1O = null;
		particle_ui_suo2O = null;
		// The remaining fields drop the "particle_" prefix, so search by the asset name rather
		// than the prefix to find them.
		ui_libao1 = null;
		ui_haohualibao = null;
		ui_haohualibao1 = null;
		pk_fengMian = null;
		pk_JinRuPK = null;
		pk_PKXinXi = null;
		pk_quanS = null;
		pk_SouSuo = null;
		pk_TuHaoChang = null;
		pk_PPChengGong = null;
		liBao_GouMai01 = null;
		liBao_sale = null;
		liBao_TiYan = null;
		liBao_XianShiZheKou = null;
		liBao_ZheKou1000 = null;
		xinzuo1 = null;
		xinzuo2 = null;
		xinzuo3 = null;
		xinzuo4 = null;
		yun_daiji = null;
		yun_sankai = null;
		particle_xunbao = null;
		particle_ui_boxopen = null;
		particle_ui_boxopen1 = null;
		particle_ui_xunbao1 = null;
		particle_ui_xunbao10 = null;
		particle_ui_xunbao2 = null;
		liBao_DiKuang = null;
		particle_kefu2 = null;
		meiRi_DuiHuaKuang = null;
		meiRi_LinQuJiangLi = null;
		// The field list and the file list are not one-to-one. Several files above are unloaded
		// with no field cleared here, so keep the two lists in step by hand when adding an effect.
		weixinanniu = null;

	}

	private void initBigMap() {
		bigMap = new GGroupEx();
		bigMap1 = new GGroupEx();
		bigMap2 = new GGroupEx();
		bigMap3 = new GGroupEx();
		bigMapButton = new GGroupEx();
		bigMapStep = new GGroupEx();
		bigMapParticle = new GGroupEx();

		// This finds the last open rank, the one whose successor is still locked. If no such rank
		// exists, mapX stays 0 and the map is left unscrolled. The loop reads index i + 1 up to
		// 60, so getRankOpen() must hold at least 61 entries.
		for (int i = 0; i < 60; i++) {
			// bigMapPlace holds two entries per rank: the even index is the step leading to the
			// rank and the odd index is the rank's button.
			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				mapX = MyData.bigMapPlace.get(i * 2 + 1).getX();
				break;
			}
		}

		// Scroll offset is clamped so the view never runs past the right edge of the map. The
		// final offset is max(0, mapX - 600): a current rank at x = 900 shifts the layers left by
		// 300, and anything at or below 600 leaves them unshifted.
		mapX = Math.min(6278, mapX);
		bigMap.setPosition(
				bigMap.getX() - Math.max(0, mapX - 600),
				0);
		bigMapStep.setPosition(bigMapStep.getX()
				- Math.max(0, mapX - 600), 0);
		// 攻击关卡按钮
		bigMapButton.setPosition(bigMapButton.getX()
				- Math.max(0, mapX - 600), 0);
		// The far background layers move by fractions of the foreground offset, which gives a
		// parallax effect. For an offset of 1000 the layers shift by about 88, 391 and 525 pixels,
		// while bigMap, steps, buttons and particles shift the full 1000. initBigMapMove uses the
		// same factors, so a change here must be made there as well.
		bigMap1.setPosition((float) (bigMap1.getX() - Math.max(0, mapX
				- 600) * 0.08799299), 0);
		bigMap2.setPosition((float) (bigMap2.getX() - Math.max(0, mapX
				- 600) * 0.39123576), 0);
		bigMap3.setPosition((float) (bigMap3.getX() - Math.max(0, mapX
				- 600) * 0.525), 0);
		bigMapParticle.setPosition(
				bigMapParticle.getX()
						- Math.max(0, mapX - 600), 0);
		GAssetsManager.getTextureRegion("001.jpg");
		MyImage base1_1 = new MyImage("001.jpg", 0, 0, 0);
		bigMap1.addActor(base1_1);
		MyImage base2_1 = new MyImage(
				bigMapTextureBase.findRegion("006"),
				35, 363, 0, true);// 1
		MyImage base2_2 = new MyImage(
				bigMapTextureBase.findRegion("007"),
				87, 0, 0, true);// 2
		MyImage base2_3 = new MyImage(
				bigMapTextureBase.findRegion("008"),
				724, 0, 0, true);// 3
		MyImage base2_4 = new MyImage(
				bigMapTextureBase.findRegion("009"),
				444, 243, 0, true);// 4
		MyImage base2_5 = new MyImage(
				bigMapTextureBase.findRegion("010"),
				918, 210, 0, true);// 5
		MyImage base2_6 = new MyImage(bigMapTexture
				.findRegion("s056"), 778, 16, 0, true);// 6
		MyImage base2_7 = new MyImage(
				bigMapTextureBase.findRegion("002"),
				1308, 0, 0, true);// 7
		MyImage base2_9 = new MyImage(
				bigMapTextureBase.findRegion("000"),
				1768, 80, 0, true);// 9
		MyImage base2_8 = new MyImage(
				bigMapTextureBase.findRegion("001"),
				2508, 70, 0, true);// 8
		MyImage base2_10 = new MyImage(
				bigMapTextureBase.findRegion("003"),
				1900, 68, 0, true);// 10
		MyImage base2_11 = new MyImage(
				bigMapTextureBase.findRegion("004"),
				2508, 0, 0, true);// 11
		MyImage base2_12 = new MyImage(
				bigMapTextureBase.findRegion("005"),
				2238, 100, 0, true);// 12
		bigMap2.addActor(base2_1);
		bigMap2.addActor(base2_2);
		bigMap2.addActor(base2_3);
		bigMap2.addActor(base2_4);
		bigMap2.addActor(base2_5);
		bigMap2.addActor(base2_6);
		bigMap2.addActor(base2_7);
		bigMap2.addActor(base2_10);
		bigMap2.addActor(base2_9);
		bigMap2.addActor(base2_11);
		bigMap2.addActor(base2_12);
		bigMap2.addActor(base2_8);
		for (int i = 2; i < 8; i++) {
			MyImage base3_1 = new MyImage(
					bigMapTexture.findRegion("a00" + i), 270 + (i - 2) * 600,
					30, 0, true);
			switch (i) {
			case 2:
				xinzuoP1 = xinzuo1.create(
						base3_1.getX() + base3_1.getWidth() / 2,
						base3_1.getY() + base3_1.getHeight() / 2, bigMap3);
				break;
			case 3:
				xinzuoP2 = xinzuo2.create(
						base3_1.getX() + base3_1.getWidth() / 2,
						base3_1.getY() + base3_1.getHeight() / 2, bigMap3);
				break;
			case 4:
				xinzuoP3 = xinzuo3.create(
						base3_1.getX() + base3_1.getWidth() / 2,
						base3_1.getY() + base3_1.getHeight() / 2, bigMap3);
				break;
			case 5:
				xinzuoP4 = xinzuo4.create(
						base3_1.getX() + base3_1.getWidth() / 2,
						base3_1.getY() + base3_1.getHeight() / 2, bigMap3);
				break;
			}
			bigMap3.addActor(base3_1);
		}
		// 添加最后一个boss
		boolean isAddBossRankAction = false;
		boolean isAddNormalRankAction = false;
		int rank = 0;
		for (int i = 0; i < 62; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				// This maps the first locked index to a chapter of ten ranks. For example, index
				// 11 gives (10 / 10) + 1 = 2. If index 0 is locked, Java division gives 0, no boss
				// name is chosen and boss stays null.
				rank = (i - 1) / 10 + 1;
				break;
			}
		}
		String bossName = null;
		switch (rank) {
		case 1:
			bossName = "jieluoni1";
			break;
		case 2:
			bossName = "yinsaiketasi1";
			break;
		case 3:
			bossName = "hundunjinghua1";
			break;
		case 4:
			bossName = "kuluonuomu1";
			break;
		case 5:
			bossName = "jiazuote1";
			break;
		case 6:
			bossName = "zuoge1";
			break;
		}
		MyImage boss = null;
		// With rank 0, bossName is null when findRegion is called.
		if (rank <= 6) {
			boss = new MyImage(petRole.findRegion(bossName),
					MyData.bigMapPlace.get(rank * 20 - 1).getX() + 35,
					MyData.bigMapPlace.get(rank * 20 - 1).getY() + 35, 5, true);
			boss.setOrigin(boss.getWidth() / 2, boss.getHeight());
			boss.setScale(0.76f);
		}
		// 添加当前的小boss
		int smallBossRank = 0;
		for (int i = 0; i < 62; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				smallBossRank = i;
				break;
			}
		}
		String smallBossName;
		switch (smallBossRank) {
		case 5:
			smallBossName = "tama1";
			break;
		case 15:
			smallBossName = "dijiarugu1";
			break;
		case 25:
			smallBossName = "luobeilage1";
			break;
		case 35:
			smallBossName = "yaligaila1";
			break;
		case 45:
			smallBossName = "badun1";
			break;
		case 55:
			smallBossName = "geerzan1";
			break;
		default:
			smallBossName = "tama1";
			break;
		}
		// smallBossRank is the first locked index, so smallBossRank * 2 - 1 is the button of the
		// last open rank. If index 0 is locked, this reads index -1. The name switch falls back to
		// "tama1" for any rank that is not a mini-boss slot.
		MyImage smallBoss = new MyImage(petRole.findRegion(smallBossName),
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getX() + 35,
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getY() + 35, 5,
				true);
		smallBoss.setScale(0.5f);
		smallBoss.setOrigin(smallBoss.getWidth() / 2, smallBoss.getHeight());

		for (int i = 0; i < 60; i++) {
			if (MyRank.isRankJustOpen
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				// (i + 1) % 10 == 1 is true for rank numbers 1, 11, 21 and so on, the first rank
				// of each chapter, which gets the boss-entry animation.
				if ((i + 1) % 10 == 1) {
					isAddBossRankAction = true;
				} else if ((i + 1) % 10 != 1) {
					isAddNormalRankAction = true;
				}
			}
			// The opening scene is marked as played and written to the record at once, so it is
			// shown only once. This check is repeated on every pass, but after the first write it
			// can no longer be true.
			if (MyData.gameData.getRankOpen()[0] == 1
					&& MyData.gameData.getRankOpen()[1] == 0
					&& !MyData.gameData.isPlayCg()) {
				isAddBossRankAction = true;
				MyData.gameData.setPlayCg(true);
				GRecord.writeRecord(0, MyData.gameData);
			}

			String buttonImg = MyData.bigMapPlace.get(i * 2 + 1).getImgName();
			MyImage button = new MyImage(buyItemAtlas.findRegion(buttonImg),
					MyData.bigMapPlace.get(i * 2 + 1).getX(), MyData.bigMapPlace
							.get(i * 2 + 1).getY(), 0, true);

			MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055"),
					button.getWidth() / 2 + button.getX(), button.getHeight()
							/ 2 + button.getY() - 21, 4, 0, i + 1, 10);

			switch (MyData.gameData.getRankStar()[i]) {
			case 1:
				MyImage star1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				bigMapButton.addActor(star1);
				break;
			case 2:
				MyImage star2_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star2_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				bigMapButton.addActor(star2_1);
				bigMapButton.addActor(star2_2);
				break;
			case 3:
				MyImage star3_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star3_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				MyImage star3_3 = new MyImage(bigMapTexture.findRegion("s054"),
						button.getX() + 47, button.getY() + 48, 0, true);
				bigMapButton.addActor(star3_1);
				bigMapButton.addActor(star3_2);
				bigMapButton.addActor(star3_3);
				break;
			}
			MyImage step = null;
			if(i != 0){
				String stepImg = MyData.bigMapPlace.get(i * 2).getImgName();
				step = new MyImage(bigMapTexture.findRegion(stepImg),
						MyData.bigMapPlace.get(i * 2).getX(), MyData.bigMapPlace
								.get(i * 2).getY(), 0, true);
				// The progress animation attaches only to the step and button of the newest open
				// rank.
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0) {
					if (isAddBossRankAction) {
						addStepAction(step, stepImg,true);
					} else if (isAddNormalRankAction) {
						addStepAction(step, stepImg,false);
					}
				}
				bigMapStep.addActor(step);
			}
			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				if (isAddBossRankAction) {
					addBossRankAction(boss, buttonImg, i + 1);
					addNormalRankAction(button, buttonImg, true,false);
					addRankNumAction(rankNum, button, true, i == 0);
				} else if (isAddNormalRankAction) {
					// All three branches currently lead to the same animation, apart from the
					// final flag, which is set for every tenth rank.
					if ((i + 1) % 10 == 0) {
						addNormalRankAction(button, buttonImg, false,true);
					} else if ((i + 1) % 5 == 0) {
						addNormalRankAction(button, buttonImg, false,false);
					} else {
						addNormalRankAction(button, buttonImg, false,false);
					}
					addRankNumAction(rankNum, button, false, i == 0);
				}
			}
			// A chapter start (ranks 11, 21 and so on) that has been reached but whose big rank is
			// still closed gets a lock overlay. This is skipped right after unlocking, when the
			// opening animation plays instead.
			if ((i == 10 || i == 20 || i == 30 || i == 40 || i == 50)
					&& MyData.gameData.getBigRankOpen()[i / 10] == 0
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0
					&& !MyRank.isRankJustOpen) {
				addBigRankSuo(button,rankNum);
			}
			bigMapButton.addActor(button);

			// Locked ranks use the step image with a "1" suffix and the locked button. step is
			// only null at i == 0, and that case is excluded here.
			if (MyData.gameData.getRankOpen()[i] == 0 && i != 0) {
				step.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace
						.get(i * 2).getImgName() + "1"));
				button.setTextureRegion(buyItemAtlas.findRegion("m007"));
			} else if (!((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54)
					&& MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData
					.getRankOpen()[i + 1] == 0)
					&& (i + 1) / 10 != rank) {
				bigMapButton.addActor(rankNum);
			}
			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				pointhelo = particle_pointhelo.create(button.getX()
						+ button.getWidth() / 2, button.getY()
						+ button.getHeight() / 2 - 10, bigMapParticle);
			}
			if ((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54)
					&& (MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData
							.getRankOpen()[i + 1] == 0)) {
				// When the mini-boss rank has just been unlocked, the boss grows in after the step
				// and button animations finish.
				if(isAddNormalRankAction){
					smallBoss.setScale(0f);
					Action scale = Actions.scaleTo(0.5f, 0.5f, 0.5f,
							Interpolation.swingOut);
					smallBoss.addAction(Actions.sequence(Actions.delay(1.8f),
							scale));
				}
				bigMapButton.addActor(smallBoss);
			}
		}

		// The chapter boss is added only while the final index is locked. If rank resolved to 0 or
		// to more than 6, boss is null at this point.
		if (MyData.gameData.getRankOpen()[60] != 1) {
			bigMapButton.addActor(boss);
		}
		map = new Actor();
		// This invisible actor covers the whole 6553 by 480 map so that bigMap receives drag input
		// anywhere on it.
		map.setBounds(0, 0, 6553, 480);
		bigMap.addActor(map);
		bigMap.addListener(bigMapListener);
		// 添加移动的云彩
		if (MyData.gameData.getRankOpen()[10] == 0) {
			yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
			yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
			yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
		} else if (MyData.gameData.getRankOpen()[20] == 0) {
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
			yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
			yun_daiji5 = yun_daiji.create(5770, 240, bigMap);

		} else if (MyData.gameData.getRankOpen()[30] == 0) {
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
			yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
			yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
		} else if (MyData.gameData.getRankOpen()[40] == 0) {
			yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
			yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
		} else if (MyData.gameData.getRankOpen()[50] == 0) {
			yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
		}

		// The order of the layers sets the drawing order. The touch-catching bigMap is added last,
		// so it sits on top and receives drags.
		GStage.addToLayer(GLayer.bottom, bigMap1);
		GStage.addToLayer(GLayer.bottom, bigMap2);
		GStage.addToLayer(GLayer.bottom, bigMap3);
		GStage.addToLayer(GLayer.bottom, bigMapParticle);
		GStage.addToLayer(GLayer.bottom, bigMapStep);
		GStage.addToLayer(GLayer.bottom, bigMapButton);
		GStage.addToLayer(GLayer.bottom, bigMap);

		// The just-opened flag is cleared after use, so the unlock animation plays only on the
		// first visit.
		MyRank.isRankJustOpen = false;

		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 720, 70, "xunbao", 0);
		GStage.addToLayer(GLayer.bottom, xunbao);
		xunbao.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				changeBeginBottom();
				// The short delay lets the button feedback finish before the layers are cleared
				// and the draw screen is built.
				Action delay = Actions.delay(0.2f);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initLuckDraw();
								return true;
							}
						});
				Action action = Actions.sequence(delay, remove);
				bigMap.addAction(action);
			}

		});

		if (MySwitch.isDXSDK) {
			// 体验礼包
			if (MyData.gameData.getRankOpen()[5] == 1
					&& !MyData.gameData.isBuyTiYanLiBao()
					&& MySwitch.isBuyTiYanLiBao) {
				addExperience();
			}
		} else {
			// 体验礼包
			if (MySwitch.isBuyTiYanLiBao && !MyData.gameData.isBuyTiYanLiBao()) {
				addExperience();
			}
		}
		// 添加ENTER
		for (int i = 0; i < 60; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				break;
			}
			addBigMapRankEnter(i + 1);
		}
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isFirstEnterMap = true;
			MyTvSwitch.mapMoveOne = bigMapStep.getX();
			MyTvSwitch.mapMoveNow = bigMapStep.getX();
			// The starting focus index is 5 plus the count of open ranks.
			MyTvSwitch.mapBeginID = 5;
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					MyTvSwitch.mapBeginID++;
				}
			}
			// TV mode is driven by remote navigation, so all touch listeners are removed.
			bigMap1.clearListeners();
			bigMap2.clearListeners();
			bigMap3.clearListeners();
			bigMapParticle.clearListeners();
			bigMapStep.clearListeners();
			bigMap.clearListeners();
			bigMapButton.clearListeners();
			return;
		}
	}

	/**
	 * This applies the saved TV scroll offset with the same parallax factors that initBigMap uses.
	 */
	public void initBigMapMove() {
		bigMapOX = MyTvSwitch.mapMove;
		bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.08799299),
				0);
		bigMap2
				.setPosition(
						(float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
		bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525), 0);
		float mapX = bigMapStep.getX() + bigMapOX;
		bigMapParticle.setPosition(mapX, 0);
		bigMapStep.setPosition(mapX, 0);
		bigMapButton.setPosition(mapX, 0);
		bigMap.setPosition(mapX, 0);
		// An offset within 100 pixels of zero snaps every layer back to the origin.
		if (Math.abs(mapX) < 100) {
			initBigMapMoveZero();
		} else {
			initBigMapPositionMove(MyTvSwitch.mapMove);
		}
		MyTvSwitch.mapMoveNow = bigMapButton.getX();
	}

	public void initBigMapMoveZero() {
		bigMap1.setPosition(0, 0);
		bigMap2.setPosition(0, 0);
		bigMap3.setPosition(0, 0);
		bigMapParticle.setPosition(0, 0);
		bigMapStep.setPosition(0, 0);
		bigMapButton.setPosition(0, 0);
		bigMap.setPosition(0, 0);
		initPositionArr(1);
	}

	public void initBigMapPositionMove(float backgroundMove){	 
		int rankOpenCount = 0;
		for(int i=0;i<MyData.gameData.getRankOpen().length;i++){
			if(MyData.gameData.getRankOpen()[i] == 1){
				rankOpenCount++;
			}
		}
		// Position entries start at index 6, and one entry per open rank is shifted by the
		// background offset. This assumes position_arr has at least 6 plus the number of open
		// ranks entries.
		for(int i=6;i<6+rankOpenCount;i++){
			MyTvSwitch.position_arr.get(i).setX((int) (MyTvSwitch.position_arr.get(i).getX()+backgroundMove));
		}
		// The TV cursor position is copied from the shifted entry before handMove runs, so the
		// hand follows the moved map.
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
		MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
		handMove();
	}

	/** 添加孔洞闭合动作 */
	private void addStepAction(final MyImage step,final String stepImg,boolean isBossRank){
		// The real step stays hidden while a copy, step1, flashes on top of it. The copy is
		// removed once it has faded out.
		step.setColor(1f, 1f, 1f, 0);
		final MyImage step1 = new MyImage(step.getTextureRegion(),step.getX(),step.getY(),0,true);
		bigMapStep.addActor(step1);
		step1.setColor(1f, 1f, 1f, 0);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				bigMapStep.removeActor(step1);
				return true;
			}
		});
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				step.setTextureRegion(bigMapTexture.findRegion(stepImg)); 
				return true;
			}
		});
		if(isBossRank){
			// A boss step first shows the texture whose name ends in "1". After 3s it switches to
			// the normal texture and fades in over 4.7s.
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			step.addAction(Actions.sequence(Actions.delay(3),action,Actions.alpha(1, 4.7f))); 
			step1.addAction(Actions.sequence(Actions.delay(3.5f),Actions.alpha(1, 0.4f),Actions.delay(0.2f),Actions.alpha(0, 0.3f),remove));
		}else{
			step.addAction(Actions.alpha(1, 0.7f));  
			step1.addAction(Actions.sequence(Actions.delay(0.5f),Actions.alpha(1, 0.4f),Actions.delay(0.2f),Actions.alpha(0, 0.3f),remove));
		}
	}

	/** 添加boss关卡动作 */
	private void addBossRankAction(final MyImage boss,final String bossImg,final int rankId){
		// The cloud-clearing effect is made only for the boss ranks 11, 21, 31, 41 and 51, and its
		// x matches that boss's place on the wide map.
		if(rankId == 11){yunsankai = yun_sankai.create(1500, 240, bigMap);}
		else if(rankId == 21){yunsankai = yun_sankai.create(2630, 240, bigMap);}
		else if(rankId == 31){yunsankai = yun_sankai.create(3740, 240, bigMap);}
		else if(rankId == 41){yunsankai = yun_sankai.create(4750, 240, bigMap);}
		else if(rankId == 51){yunsankai = yun_sankai.create(5770, 240, bigMap);}
		final int boss_X,boss_Y,hole_X,hole_Y;
		// Rank 1 does not fit the (rankId+9)*2 formula, so its boss and hole places are given
		// directly.
		if(rankId == 1){//第一关特殊处理
			boss_X =(int)MyData.bigMapPlace.get(19).getX();
			boss_Y =(int)MyData.bigMapPlace.get(19).getY();
			hole_X =(int)MyData.bigMapPlace.get(1).getX();
			hole_Y =(int)MyData.bigMapPlace.get(1).getY();
		}else{ 
			// The boss spot is clamped to index 119, so high rank ids reuse the last place entry
			// instead of reading past it. For example, rankId 11 uses place 40 and rankId 51 uses
			// place 119.
			boss_X =(int)MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getX();
			boss_Y =(int)MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getY();
			hole_X =(int)MyData.bigMapPlace.get((rankId-1)*2).getX();
			hole_Y =(int)MyData.bigMapPlace.get((rankId-1)*2).getY();
		}
		// The girl image moves by the negative of this offset, so it travels from the hole to the
		// boss. The map pan uses the same x offset.
		final int moveOffx = hole_X - boss_X;
		final int moveOffy = hole_Y - boss_Y; 
		particle_blackHole.create(hole_X+35, hole_Y+26, bigMapParticle); 
		final Actor mengban  = new Actor();
		// This is an empty, full-screen actor on the top layer. It takes touches so the menu
		// cannot be used while the animation plays, and the remove action takes it off again at
		// the end.
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top,mengban);
		final MyImage girlImage = new MyImage(mapObject.findRegion("078"), hole_X+35, hole_Y+26, 4, true);
		 
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top,mengban);
				bigMap.removeActor(girlImage); 
				return true;
			}
		});
		//添加布娃娃动画
		Action a1 = Actions.scaleTo(1, 1, 0.5f);
		Action a2 = Actions.delay(1f);
		Action a3 = Actions.scaleTo(0, 0, 0.5f);
		 
		boss.setScale(0);
		Action a4 = Actions.delay(1f);
		Action a5 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
		Action a6 = Actions.scaleTo(0.76f, 0.76f, 0.1f);
		final int bossX = boss_X; final int bossY = boss_Y;
		Action a7 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				particle_bossappears.create(bossX+35, bossY-20, bigMapParticle);
				return true;
			}
		});
		// The boss pops up after 1s. It overshoots to 0.9, the appear particle fires, and then it
		// settles at 0.76.
		boss.addAction(Actions.sequence(a4,a5,a7,a6));
		girlImage.setScale(0.2f);
		girlImage.setOrigin(girlImage.getWidth()/2, girlImage.getHeight()/2);
		bigMap.addActor(girlImage);   
		// The remove action runs after the grow, hold, shrink and 0.3s pause, about 2.3s in total.
		// It clears the blue-point particles, the input blocker and the girl image.
		girlImage.addAction(Actions.sequence(a1,a2,a3,Actions.delay(0.3f),remove)); 
		Action a8= Actions.moveBy(-moveOffx, -moveOffy, 1.5f);
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f),a8));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				if(rankId == 1){
					bigMapAddMoveAction(moveOffx ,1.5f,true);
				}else{
					bigMapAddMoveAction(moveOffx ,1.5f,false); 
				}
				return true;
			}
		}); 
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f),action));
	 
	}

	/** 添加普通关卡动作 */
	private void addNormalRankAction(final MyImage button,final String buttonImg,boolean isBossRankOpen,final boolean isBossRankButton){
		final Actor mengban  = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top,mengban);
		button.setTextureRegion(buyItemAtlas.findRegion("m007"));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));   
				
				if(pointhelo != null){
					pointhelo.free();
					pointhelo = null;
				}
				// The previous halo is freed before a new one is made, so only one halo is on the
				// map at a time.
				pointhelo = particle_pointhelo.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2-10, bigMapParticle);
				 
				return true;
			}
		});
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) { 
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top, mengban);
				// The loop index is never used; each pass only checks fixed pairs of entries. When
				// rank 1 is open but rank 2 is not, every pass is skipped and no title is shown.
				// Otherwise the first pair found, an open rank followed by a closed one, picks the
				// title, and break ends the loop.
				for(int i=0;i<MyData.gameData.getRankOpen().length;i++){
					if((MyData.gameData.getRankOpen()[1]==0)&&(MyData.gameData.getRankOpen()[0]==1)){
						continue;
					}else{
						if((MyData.gameData.getRankOpen()[2]==0)&&(MyData.gameData.getRankOpen()[1]==1)){
							title(1);break;
						}else if((MyData.gameData.getRankOpen()[3]==0)&&(MyData.gameData.getRankOpen()[2]==1)){
							title(2);break;
						}else if((MyData.gameData.getRankOpen()[4]==0)&&(MyData.gameData.getRankOpen()[3]==1)){
							title(4);break;
						}else if((MyData.gameData.getRankOpen()[5]==0)&&(MyData.gameData.getRankOpen()[4]==1)){
							title(5);break;
						}else if((MyData.gameData.getRankOpen()[6]==0)&&(MyData.gameData.getRankOpen()[5]==1)){
							title(6);break;
						}else if((MyData.gameData.getRankOpen()[7]==0)&&(MyData.gameData.getRankOpen()[6]==1)){
							title(7);break;
						}else if((MyData.gameData.getRankOpen()[12]==0)&&(MyData.gameData.getRankOpen()[11]==1)){
							title(8);break;
						}else if((MyData.gameData.getRankOpen()[15]==0)&&(MyData.gameData.getRankOpen()[14]==1)){
							title(9);break;
						}else if((MyData.gameData.getRankOpen()[20]==0)&&(MyData.gameData.getRankOpen()[19]==1)){
							title(10);break;
						}else if((MyData.gameData.getRankOpen()[25]==0)&&(MyData.gameData.getRankOpen()[24]==1)){
							title(11);break;
						}else if((MyData.gameData.getRankOpen()[30]==0)&&(MyData.gameData.getRankOpen()[29]==1)){
							title(12);break;
						}else if((MyData.gameData.getRankOpen()[35]==0)&&(MyData.gameData.getRankOpen()[34]==1)){
							title(13);break;
						}else if((MyData.gameData.getRankOpen()[40]==0)&&(MyData.gameData.getRankOpen()[39]==1)){
							title(14);break;
						}
					} 
				} 
				return true;
			}
		});
		
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				if(!isBossRankButton){
					particle_bluepointappear.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapParticle);
				}else{ 
					particle_redpointappear.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapParticle);
				}
				return true;
			}
		});
		Action a6 = Actions.delay(1.2f);
		Action a7 = Actions.delay(1f);
		// The delay actions are shared by a8, a9 and a10, but only one of these sequences is ever
		// added to the button.
		Action a8 = Actions.sequence(action2,a6,action,a7,remove);//普通关卡动作
		Action a9 = Actions.sequence(Actions.delay(3.5f),action2,a6,action,a7,remove);//普通boss关卡动作
		// The revived boss button has no 1.2s gap between the particle and the texture swap.
		Action a10 = Actions.sequence(Actions.delay(1),action2,action,a7,remove);//复活boss关卡动作
		if(isBossRankOpen){//boss关卡
			button.addAction(a9);
		}else{//普通关卡
			if(isBossRankButton){
				button.addAction(a10);
			}else{
				button.addAction(a8);
			}
		} 
	}

	/** 添加关卡标示Action */
	private void addRankNumAction(final MyNumber rankNum,final MyImage button,boolean isBossRankOpen,boolean isFirstRank){
		rankNum.setColor(1f, 1f, 1f, 0);  
		rankNum.setPosition(button.getWidth()/2+button.getX(),button.getHeight()/2+button.getY()-101);
		Action a1 = Actions.delay(1);
		Action a2 = Actions.delay(1);
		Action a3 = Actions.delay(5);
		Action a4 = Actions.delay(5);
		Action a5 = Actions.moveTo(button.getWidth()/2+button.getX(),button.getHeight()/2+button.getY()-21,0.5f, Interpolation.swingOut);  
		Action a6 = Actions.alpha(1, 0.3f); 
		// Any earlier lock particle and lock image are released before new ones are made, so only
		// one rank lock is shown at a time.
		if(mapSuo !=null ){
			mapSuo.free(); 
			mapSuo = null;
		}	
		if(rankOpenImage != null){
			rankOpenImage.clear(); 
			rankOpenImage.remove();
			bigMap.removeActor(rankOpenImage);
		}
		// Boss ranks wait 5s before the number slides in and fades. Normal ranks wait 1s. The lock
		// is added only after a boss number has landed, and never for the first rank.
		if(isBossRankOpen){
			final boolean isFirstRank2 = isFirstRank; 
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
				@Override
				public boolean run(float act, Actor target) {
					//生成锁图片动画
					if(!isFirstRank2){
						addBigRankSuo(button,rankNum);
						addBigMapRankEnter(rankNum.getNum());
					} 
					
					return true;
				}
			});
			
			//boss关
			rankNum.addAction(Actions.sequence(a3,a5,action));
			rankNum.addAction(Actions.sequence(a4,a6));
		}else{
			//普通关
			rankNum.addAction(Actions.sequence(a1,a5));
			rankNum.addAction(Actions.sequence(a2,a6));
		}
	}

	/**添加关卡锁*/

	private void addBigRankSuo(final MyImage button,MyNumber rankNum){ 
		bigRankSuo = new GGroupEx(); 
		mapSuo = particle_mapsuo1.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapButton);
		rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"), button.getX()-12, button.getY()-20, 0, true);
		switch(rankNum.getNum()){
		// Rank ids other than these five keep the last value of starRankOpenNeed.
		case 11:starRankOpenNeed = 24;//需要的星星
		break;
		case 21:starRankOpenNeed = 50;//需要的星星
		break;
		case 31:starRankOpenNeed = 84;//需要的星星
		break;
		case 41:starRankOpenNeed = 110;//需要的星星
		break;
		case 51:starRankOpenNeed = 136;//需要的星星
		break;
		}
		bigRankSuo.addActor(rankOpenImage);
		// Needs of 90 or more, so currently ranks 41 and 51, show a "coming soon" label instead of
		// the star count.
		if(starRankOpenNeed <90){ 
			if(rankStarHave<starRankOpenNeed){ 
				MyImage starPic = new MyImage(publicAtlas.findRegion("050"), button.getX()+button.getWidth()/2, button.getY()+75,4);
				MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), starPic.getX()-10, starPic.getY(), 4, -5, rankStarHave, 10);
				MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), starPic.getX()+40, starPic.getY(), 4, -5, starRankOpenNeed, 10);
				bigRankSuo.addActor(starPic);
				bigRankSuo.addActor(starhave);
				bigRankSuo.addActor(starNeed); 
			}else{
				MyImage allow = new MyImage(publicAtlas.findRegion("053"), button.getX()+button.getWidth()/2, button.getY()+75,4);
				bigRankSuo.addActor(allow);
			}
		}else{
			Label hintString = new Label("敬请期待!~", new Label.LabelStyle(helpFont, Color.ORANGE));
			hintString.setPosition(button.getX()+button.getWidth()/2-36, button.getY()+75);
			bigRankSuo.addActor(hintString);
		}
		bigMap.addActor(bigRankSuo); 
		
	}

	private void bigMapAddMoveAction(int backgroundMove,float lastTime,boolean isFirstRank){ 
		if(isFirstRank){
			// For the first rank, integer division halves the offset and it truncates toward zero,
			// so an offset of -201 becomes -100.
			backgroundMove = backgroundMove/2;
			lastTime = lastTime/2;
		}
		// Each layer gets its own moveBy instance because a libGDX action holds its own progress
		// and can run on only one actor at a time.
		final Action m1= Actions.moveBy(backgroundMove, 0, lastTime);
		final Action m2= Actions.moveBy(backgroundMove, 0, lastTime);
		final Action m3= Actions.moveBy(backgroundMove, 0, lastTime);
		// The far layers move by a fraction of the full offset, so they shift less and the scene
		// shows parallax. For example, an offset of 200 moves bigMap1 by about 32, bigMap2 by
		// about 55 and bigMap3 by 105.
		final Action m4= Actions.moveBy((float)(backgroundMove*0.16058), 0, lastTime);
		final Action m5= Actions.moveBy((float)(backgroundMove*0.2729), 0, lastTime);
		final Action m6= Actions.moveBy((float)(backgroundMove*0.525), 0, lastTime);
		final Action m7= Actions.moveBy((float)(backgroundMove), 0, lastTime);
		
		
		// The second half of each sequence moves the same layer back by the same amount, so every
		// layer ends where it started.
		final Action m8= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m9= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m10= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m11= Actions.moveBy((float)(-backgroundMove*0.16058), 0, lastTime);
		final Action m12= Actions.moveBy((float)(-backgroundMove*0.2729), 0, lastTime);
		final Action m13= Actions.moveBy((float)(-backgroundMove*0.525), 0, lastTime);
		final Action m14= Actions.moveBy((float)(-backgroundMove), 0, lastTime);
		
		final Action d1=Actions.delay(1);
		final Action d2=Actions.delay(1);
		final Action d3=Actions.delay(1);
		final Action d4=Actions.delay(1);
		final Action d5=Actions.delay(1);
		final Action d6=Actions.delay(1);
		final Action d7=Actions.delay(1);
		
		final Action e1=Actions.delay(0.5f);
		final Action e2=Actions.delay(0.5f);
		final Action e3=Actions.delay(0.5f);
		final Action e4=Actions.delay(0.5f);
		final Action e5=Actions.delay(0.5f);
		final Action e6=Actions.delay(0.5f);
		final Action e7=Actions.delay(0.5f);
		// For the first rank, each layer waits 0.5s before it moves, and the halved move time
		// keeps the full pan-and-return cycle short.
		if(isFirstRank){
			bigMap.addAction(Actions.sequence(e1,m1,d1,m8));
			bigMapStep.addAction(Actions.sequence(e2,m2,d2,m9));
			bigMapButton.addAction(Actions.sequence(e3,m3,d3,m10));
			bigMap1.addAction(Actions.sequence(e4,m4,d4,m11));
			bigMap2.addAction(Actions.sequence(e5,m5,d5,m12));
			bigMap3.addAction(Actions.sequence(e6,m6,d6,m13));
			bigMapParticle.addAction(Actions.sequence(e7,m7,d7,m14));
		}else{
			bigMap.addAction(Actions.sequence(m1,d1,m8));
			bigMapStep.addAction(Actions.sequence(m2,d2,m9));
			bigMapButton.addAction(Actions.sequence(m3,d3,m10));
			bigMap1.addAction(Actions.sequence(m4,d4,m11));
			bigMap2.addAction(Actions.sequence(m5,d5,m12));
			bigMap3.addAction(Actions.sequence(m6,d6,m13));
			bigMapParticle.addAction(Actions.sequence(m7,d7,m14));
		}
		
		
	}

    /**
     * Adds an invisible touch area over one rank marker on the big map. Releasing on it either
     * starts the tutorial, shows the big-rank unlock dialog, or selects the rank and refreshes the
     * bottom panel.
     */
    private void addBigMapRankEnter(final int id) {
        Actor choice = new Actor();
        // Each rank owns two consecutive entries in bigMapPlace, and the touch area uses the odd
        // one at id * 2 - 1, so the list must hold at least id * 2 entries. The 73 by 53 box is
        // the hit size for the rank marker.
        choice.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(), 73, 53);
        bigMap.addActor(choice);
        choice.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A drag that ends over a rank marker clears the flag and does nothing else, so
                // scrolling the map never enters a rank by accident. The flag is cleared here,
                // which means only the first release after a drag is ignored.
                if (isBigMapDragged) {
                    isBigMapDragged = false;
                } else {
                    // Until the tutorial is marked done, every rank tap is redirected into the
                    // tutorial and rankId is left unchanged.
                    if (!MyData.gameData.isTeach()) {
                        ifIntoTeach();
                        return;
                    }
                    if (id == 11 || id == 21 || id == 31 || id == 41 || id == 51) {
                        // Big ranks are grouped ten to a slot: (id - 1) / 10 maps 11 to 1, 21 to
                        // 2, 31 to 3, 41 to 4 and 51 to 5, so ids 1 to 10 share slot 0.
                        if (MyData.gameData.getBigRankOpen()[(id - 1) / 10] == 0) {
                            // The unlock prompt appears only when the previous rank (index id - 1,
                            // zero-based) is open and this rank itself (index id) is still closed;
                            // any other combination falls through and enters the rank normally.
                            if (MyData.gameData.getRankOpen()[id - 1] == 1) {
                                if (MyData.gameData.getRankOpen()[id] == 0) {
                                    // Locked big rank: the last two are not available yet
                                    if (id == 41 || id == 51) {
                                        hint("敬请期待!~", helpFont, Color.ORANGE, 60);
                                    } else {
                                        openBigRank(id);
                                    }
                                    return;
                                }
                            }

                        }
                    }
                    // rankId is static, so the chosen rank stays set after this screen is left and
                    // is read again from outside it.
                    rankId = id;
                    rightAddition(id);
                    changeBeginBottom();
                }
            }
        });
    }

    /**
     * Shows the modal dialog that unlocks a big rank with stars, or with diamonds when stars are
     * short. A full-screen mask and the dialog both go on the top layer, and every exit path
     * clears that layer, which also removes the mask.
     */
    private void openBigRank(final int id) {

        final Group openGroup = new Group();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424,
                240, 4);
        openGroup.addActor(base);
        MyImage title = new MyImage(publicAtlas.findRegion("010"), 424,
                82, 4);
        MyNumber starNumNeed;
        MyImage tell;
        MyImgButton yes;
        // With enough stars there is a single centered confirm button. Otherwise the missing stars
        // cost diamonds at 5 each, so 3 missing stars need 15 diamonds, and both yes and no
        // buttons are shown.
        if (rankStarHave >= starRankOpenNeed) {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 405, 212, 4, 0, starRankOpenNeed, 10);
            tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
            yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                    356, 366, "yes", 0);
            openGroup.addActor(yes);
        } else {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 352, 192, 4, 0, starRankOpenNeed - rankStarHave, 10);
            // dimandNumNeed is a field because the touch handler reads its value when yes is
            // pressed. It is only assigned on this branch, and the handler reads it only when
            // stars are short, which is the same condition.
            dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 375, 235, 4, 0, (starRankOpenNeed - rankStarHave) * 5, 10);
            tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
            MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
            openGroup.addActor(dimandNumNeed);
            openGroup.addActor(tell2);
            yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                    504, 366, "yes", 0);
            MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"),
                    208, 366, "no", 0);
            openGroup.addActor(yes);
            openGroup.addActor(no);
            if (MyTvSwitch.isTV) {
                MyTvSwitch.onlyButtonID = 5;
            }
        }
        openGroup.addActor(title);
        openGroup.addActor(tell);
        openGroup.addActor(starNumNeed);

        // The origin is the centre of the 848 by 480 screen, so the dialog grows from 0.3 to full
        // size around the middle rather than from a corner.
        openGroup.setOrigin(424, 240);
        openGroup.setScale(0.3f);
        Action sacle = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        openGroup.addAction(sacle);
        GStage.addToLayer(GLayer.top, openGroup);

        openGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Only presses that start on a MyImgButton are claimed, so taps on the dialog
                // background never reach touchUp.
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Only the first pointer triggers the dialog buttons, so a second finger cannot
                // confirm the purchase twice.
                if (event.getPointer() == 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.onlyButtonID = 0;
                        MyTvSwitch.isOnlyButton = false;
                        handMove();
                    }
                    Actor actor = event.getTarget();
                    // gsActor is a full-screen empty actor placed on the top layer while the
                    // unlock effect plays, so touches cannot reach the menu until the final
                    // clearLayer removes it 2.5 s later.
                    final Actor gsActor = new Actor();
                    gsActor.setBounds(0, 0, 848, 480);
                    Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GStage.clearLayer(GLayer.top);
                                    return true;
                                }
                            });

                    Action delayAction = Actions.delay(0.5f);
                    Action jiesuo = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GEffectGroup particleEx_most = new GEffectGroup();
                                    GStage.addToLayer(GLayer.most,
                                            particleEx_most);
                                    particle_mapsuo2.create(mapSuo.getX()
                                            + bigMapButton.getX(), mapSuo
                                            .getY(), particleEx_most);
                                    // mapSuo is set to null after it is freed, so this unlock
                                    // sequence can only run once per screen; a second run would
                                    // fail on mapSuo.getX().
                                    mapSuo.free();
                                    mapSuo = null;
                                    rankOpenImage.clear();
                                    rankOpenImage.remove();
                                    bigMap.removeActor(bigRankSuo);
                                    GStage.addToLayer(GLayer.top, gsActor);
                                    return true;
                                }
                            });
                    Action delay = Actions.delay(2.5f);
                    Action remove = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GStage.clearLayer(GLayer.top);
                                    return true;
                                }
                            });
                    // The dialog shrinks back to 0.3 and then clears the top layer. The unlock
                    // effect runs on bigMapButton instead, because openGroup is removed from the
                    // stage when the top layer is cleared.
                    final Action action = Actions.sequence(scale, action4);
                    // The 0.5 s delay lets the closing dialog finish its 0.3 s shrink before the
                    // lock effect and the input block begin.
                    final Action action1 = Actions.sequence(delayAction,
                            jiesuo, delay, remove);
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (rankStarHave >= starRankOpenNeed) {
                            // The unlock flag is set before the effect runs, and the record is
                            // written right after this branch, so the unlock is saved even if the
                            // animation is cut short.
                            MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                            bigMapButton.addAction(action1);
                            openGroup.addAction(action);
                        } else {
                            if (dimandNumNeed.getNum() <= MyData.gameData
                                    .getDiamond()) {
                                // Diamonds are deducted only when the balance covers the cost, and
                                // the on-screen counter is updated from the stored value after the
                                // deduction.
                                MyData.gameData
                                        .setDiamond(MyData.gameData.getDiamond()
                                                - dimandNumNeed.getNum());
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                                bigMapButton.addAction(action1);
                                openGroup.addAction(action);
                            } else {
                                // Not enough diamonds: the dialog is dropped straight away without
                                // animation before the shortage prompt is opened.
                                GStage.clearLayer(GLayer.top);
                                if (MySwitch.isVersion140) {
                                    isOpenRank = true;
                                    initDiamonShortage("钻石不足!~");
                                } else {
                                    changeBeginBottom();
                                    initPrompt(1);
                                }
                            }
                        }
                        // The record is saved on every yes press, including a failed diamond
                        // purchase in which nothing changed.
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {
                        GSound.playSound("u_cancel.ogg");
                        openGroup.addAction(action);
                    }
                }
            }

        });
        // On TV builds, focus is locked to the yes button, and the pointer target is set to its
        // centre, shifted up 5 px.
        if (MyTvSwitch.isTV) {
            MyTvSwitch.isOnlyButton = true;
            MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2f;
            MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2f - 5;
            System.out.println(MyTvSwitch.tvOkX);
            System.out.println(MyTvSwitch.tvOkY);
            handMove();
        }
    }

    /**
     * Builds the gift-pack entry button on the bottom layer. The last matching MySwitch flag
     * decides the image, and the 61 activity replaces the button and drops the extra particle
     * effect.
     */
    private void addExperience() {
        String str_buttonName = "048bd";
        if (MySwitch.isYDjd || MySwitch.isYDUser) {
            str_buttonName = "048yd";
        }
        if (MySwitch.isDX122) {
            str_buttonName = "048bd";
        }
        if (MySwitch.isBaidu) {
            str_buttonName = "048bdyd";
        }
        if (MySwitch.isYouKuYJ) {
            str_buttonName = "048_yk";
        }
        expGroup = new GGroupEx();
        MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName), buyItemAtlas.findRegion(str_buttonName),
                10, 200, "tiyanlibao", 0);
        if (MySwitch.is61Activity) {
            button = new MyImgButton(childsAtlas.findRegion("activity61"), childsAtlas.findRegion("activity61"),
                    10, 200, "tiyanlibao", 0);
        }

        // The particle effect is created before the button is added to expGroup, so it draws
        // behind the button.
        haohualibaoSprite = ui_haohualibao.create(button.getX() + button.getWidth() / 2f, button.getY()
                + button.getHeight() / 2f, expGroup);
        expGroup.addActor(button);
        if (!MySwitch.is61Activity) {
            tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth() / 2f - 10, button.getY()
                    + button.getHeight() / 2f + 5, expGroup);
        }
        GStage.addToLayer(GLayer.bottom, expGroup);

        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (MySwitch.is61Activity) {
                    initChildActivity();
                } else {
                    initTYLiBao(false);
                }
            }

        });
    }

    /**
     * Builds the gift-pack dialog with its own mask on the top layer. The buy area is an
     * unnamed-image, named "buy" actor laid over the base art, with no picture of its own.
     */
    private void initExperience() {
        String str_baseName = "054";
        if (MySwitch.isYDjd || MySwitch.isYDUser) {
            str_baseName = "054yd";
        }
        exp = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        MyImage base = new MyImage(buyItemAtlas.findRegion(str_baseName),
                424, 240, 4);
        MyImgButton cancel = new MyImgButton(publicAtlas.findRegion("039"),
                publicAtlas.findRegion("039"), 640, 102, "no", 0);
        exp.addActor(mengban);
        exp.addActor(base);
        exp.addActor(cancel);

        final GParticleSprite f1 = liBao_DiKuang.create(424, 240, exp);
        final GParticleSprite f2 = liBao_GouMai01.create(542.5f, 327.5f, exp);
        Actor buy = new Actor();
        buy.setBounds(457, 300, 167, 53);
        exp.addActor(buy);
        buy.setName("buy");

        GStage.addToLayer(GLayer.top, exp);

        exp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                Actor actor = event.getTarget();
                // The null check is needed because most actors in the group have no name; only
                // buttons and the named buy area claim the touch.
                return (actor instanceof MyImgButton) || (actor.getName() != null && actor.getName().equals("buy"));
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // Closing frees both particle sprites first; they were created inside exp, and
                    // clearing the group alone would not return them.
                    if (actor.getName().equals("no")) {
                        GSound.playSound("u_cancel.ogg");
                        f1.free();
                        f2.free();
                        GStage.removeActor(GLayer.top, exp);
                        exp.remove();
                        exp.clear();
                    }
                    if (actor.getName().equals("buy")) {
                        initCheckBox(0, "", null, null);
                    }
                }
            }

        });
    }

    /**
     * Removes the gift-pack dialog and its entry button. The null check covers only expGroup, so
     * the dialog removal depends on GStage.removeActor accepting a null exp.
     */
    public void freeJifei1() {
        GStage.removeActor(GLayer.top, exp);
        GStage.removeActor(GLayer.bottom, expGroup);
        if (expGroup != null) {
            expGroup.remove();
            expGroup.clear();
        }
    }

    private void initButtom() {
        GGroupEx buttomUI = new GGroupEx();

        int firstMoveBg_X = 125;
        int firstMoveBg_Y = 25;
        GGroupEx moveMap = new GGroupEx();
        MyImage buttomMove1 = new MyImage(buttomAtlas.findRegion("bottom4"), firstMoveBg_X, firstMoveBg_Y, 0, true);
        TextureRegion buttomMove = new TextureRegion(buttomAtlas.findRegion("bottom4"));
        buttomMove.flip(true, false);
        // Four tiles alternate between normal and horizontally flipped copies, so each joint is
        // seamless and the pattern repeats every two tiles.
        MyImage buttomMove2 = new MyImage(buttomMove, firstMoveBg_X + buttomMove1.getWidth(), firstMoveBg_Y, 0, true);
        MyImage buttomMove3 = new MyImage(buttomAtlas.findRegion("bottom4"), firstMoveBg_X + buttomMove1.getWidth() * 2, firstMoveBg_Y, 0, true);
        MyImage buttomMove4 = new MyImage(buttomMove, firstMoveBg_X + buttomMove1.getWidth() * 3, firstMoveBg_Y, 0, true);

        moveMap.addActor(buttomMove1);
        moveMap.addActor(buttomMove2);
        moveMap.addActor(buttomMove3);
        moveMap.addActor(buttomMove4);

        // Scroll the strip two tiles to the left, then jump back, forever
        final Action action1 = Actions.moveTo(-buttomMove.getRegionWidth() * 2, 0, 30);
        final Action action2 = Actions.moveTo(0, 0, 0);
        SequenceAction sequenceAction = Actions.sequence(action1, action2);
        final Action actionLoopMap = Actions.repeat(-1, sequenceAction);
        moveMap.addAction(actionLoopMap);
        buttomUI.addActor(moveMap);

        MyImage bottomL = new MyImage(buttomAtlas.findRegion("bottom3"), 0, 0, 0);
        MyImage bottomR = new MyImage(buttomAtlas.findRegion("bottom1"), 237, 0, 0);
        MyImage bottomB = new MyImage(buttomAtlas.findRegion("bottom2"), 0, 384, 0);
        buttomUI.addActor(bottomL);
        buttomUI.addActor(bottomR);
        buttomUI.addActor(bottomB);

        GStage.addToLayer(GLayer.bottom, buttomUI);
    }

	/**
	 * Main menu screen. Builds the top bar with gold, diamond and power readouts, the
	 * power refill timer, and the buttons that open the shop and other panels.
	 */

	public void initMenuBar(){
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isCanTouch = true;
		}
		// Must run after initTimeCount has created timeCount.
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		menuBar.setPosition(0, -6);
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber,10);
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber,10);
		timeM = new MyNumber(menuBarAtlas.findRegion("001"), 80, 27, 2,0, minute,10);
		colon = new MyImage(menuBarAtlas.findRegion("013"), 90,26, 0);
		timeS = new MyNumber(menuBarAtlas.findRegion("001"), 110, 27,2,-1, second,10);
		zeroTimeNumber =  new MyNumber(menuBarAtlas.findRegion("001"), 98, 27,2, 0, 0,10);
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 92,36,4);
		// Negative stored power is shown as 0.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"), 50, 23,0, 0,Math.max(0, MyData.gameData.getPower()),10);
		MyImgButton poweradd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 16, "poweradd", 0);
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");
		MyImgButton goldadd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 16, "goldadd", 0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");
		MyImgButton diamonddd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 16, "diamonddd", 0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");
		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 669, 36,null, 4);
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"), 695, 22, 4);
		menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);
		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);
		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		menuBar.addActor(mainQusetActor);
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		menuBar.addActor(mainQuestPoint);
		
		if(MyMainQuestGroup.isFinishMainQuest()){
			mainQuestPoint.setVisible(true);
		}else{
			mainQuestPoint.setVisible(false);
		}
		
		
				
		// Particle effect placed over the back button, offset toward its centre.
		fanhuianniu = particle_fanhui.create(menuback.getX()+50, menuback.getY()+27,menuBar);
		
		// Below 5 the countdown shows; at exactly 5 MAX shows; above 5, such as after bought
		// power, neither shows.
		if(MyData.gameData.getPower()<5){
			maxPower.setVisible(false);
		}else if(MyData.gameData.getPower()==5){
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
		}else{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
			maxPower.setVisible(false);
		}
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		menuBar.addActor(powerGGroupEx);
		// Touch-down claims the event only for buttons and the named hit areas, so touch-up fires
		// only for those.
		menuBar.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton
						|| actor.getName().equals("poweradd")
						|| actor.getName().equals("goldadd")
						|| actor.getName().equals("diamonddd")
						|| actor.getName().equals("mainQuset")) {
					return true;
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					// Only the first pointer acts, so a second finger cannot trigger a panel
					// twice.
					if (event.getPointer() == 0) {
						Actor actor = event.getTarget();
						if(actor.getName().equals("back")){
							backListener();
						}
						
						if(actor.getName().equals("mainQuset")){
							MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
							mainQuestGroup.initAssets();
							mainQuestGroup.setPosition(0, -400);
							mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f,Interpolation.pow3Out));
							GStage.addToLayer(GLayer.top, mainQuestGroup);
						}
						if (actor.getName().equals("goldadd")
								|| actor.getName().equals("goldadd")) {
							GSound.playSound("u_btn_click.ogg");
							// While the shop is already open, the tab is switched by sliding the
							// shop; x is -390 for gold, -780 for diamond and 0 for power.
							if (isBuyMenu) {
								shop.setPosition(-390, 0);
							} else {
								// The current panel plays its exit animation during the 0.3s
								// delay. After that, the map and sprite layers are cleared and the
								// shop opens with tab 0.
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 0);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								// keyId picks which screen's exit animation to run before the shop
								// opens. Values without a branch open nothing.
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										// The rankId 0 begin screen uses a shorter 0.1s delay
										// before the shop opens.
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {
									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {
									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}
						}
						// The diamond shop is reachable only when isPayMonth is false.
						if (actor.getName().equals("diamonddd")&&MyTvSwitch.isPayMonth==false) {
							GSound.playSound("u_btn_click.ogg");
							if (isBuyMenu) {
								shop.setPosition(-780, 0);
							} else {
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 1);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
									
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {

									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {

									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}
						}
						if (actor.getName().equals("poweradd")
								|| actor.getName().equals("poweradd")) {
							GSound.playSound("u_btn_click.ogg");
							if (isBuyMenu) {
								shop.setPosition(0, 0);
							} else {
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 2);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {
									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {
									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}

						}
					}
			}
		});
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/**
	 * Closes the shop: runs the shop exit, waits 0.3s, then clears the map layer and rebuilds the
	 * screen for keyId. Keys 5 and 6 rebuild nothing. isBuyMenu is cleared at once, before the
	 * actions run.
	 */
	private void changeBuyMenuBack() {
		Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				changeShopAction();
				return true;
			}
		});
		Action d = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				System.out.println("keyId: "+keyId);
				switch (keyId) {
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					if(rankId==0){
						initBeginBottom(true);
					}else{
						rightAddition(rankId);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					initRoleChoice(true);
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;

				default:
					break;
				}
				return true;
			}
		});
		Action b = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(a, b,d));
		isBuyMenu = false;
	}

	private void initTimeCount(){
		Date date = new Date();   
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(date);
        // Last save time is rebuilt as text in the same pattern as now, so both parse with one
        // format. Fields that are not padded, such as a one-digit month, still parse because
        // SimpleDateFormat accepts them when parsing.
        int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+
        		MyData.gameData.getLastHour()+":"+MyData.gameData.getLastMin()+":"+MyData.gameData.getLastSecond(), now);
        // one power point is restored every 10 minutes while away, up to 5
        int powerAdd = costSecond/(10*60);
		// Seconds left on the refill countdown when the game was last saved, e.g. 3:20 saved gives
		// 200.
		int lastTime = MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS();
		// If the time away past the last whole 10-minute step is more than the saved remainder,
		// that countdown ran out too and adds one more point. Example: 1500s away gives 2 points
		// from whole steps, 300s left over; with 200s saved remaining, 200 < 300, so 3 points.
		if(lastTime<costSecond%(10*60))
			powerAdd++;
		// Offline refill never lifts power above 5, and power already at or above 5 is left as it
		// is.
		if (MyData.gameData.getPower() < 5) {
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower()
					+ powerAdd, 5));
		}
		int mins,secs;
		// A full bar shows a full 10:00 countdown that is stopped at once below.
		if(MyData.gameData.getPower()>=5){
			mins = 10;
			secs =0;
		}else{
			// New remaining time is the saved remainder minus the leftover away time. Example:
			// 400s saved and 100s leftover give 300s, shown as 5:00. If the leftover is larger,
			// the difference is negative and Java's % keeps the sign, so the minute and second
			// come out negative.
			mins =  ((lastTime-costSecond%(10*60))/60)%10;
			secs =  (lastTime-costSecond%(10*60))%60;
		}
			
		TimeCount.Clock clock = new TimeCount.Clock(mins, secs);
		// The countdown runs on its own thread with a 600-second period; readers on the render
		// side only poll its clock.
		timeCount = new TimeCount(clock, 10*60);
		Thread thread = new Thread(timeCount);
		thread.start();
		// Exactly 5 stops the clock; power above 5 keeps it running.
		if (MyData.gameData.getPower() == 5)
			timeCount.setStop(true);
	}

	/**
	 * Returns whole seconds from str1 to str2. An unparsable string leaves the difference at 0,
	 * and a later str1 also gives 0, so the result is never negative.
	 */
	public static int getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        int diff = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            
             // The cast to int holds gaps of up to about 68 years.
             diff = (int) ((time2 - time1) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.max(0, diff);
    }

	private void runTimeCount(){
		
		// powerAdd is a static flag raised elsewhere when a point is gained. It is consumed here
		// only outside modelType 0, so in modelType 0 it stays raised until a later call.
		if(powerAdd&&modelType!=0){
			int powerNum = MyData.gameData.getPower()-1;
			if(powerNum<5){
				// Reaching exactly 5 swaps the countdown digits for the MAX image and stops the
				// clock.
				if(MyData.gameData.getPower()==5){
					timeM.setVisible(false);
					colon.setVisible(false);
					timeS.setVisible(false);
					zeroTimeNumber.setVisible(false);
					maxPower.setVisible(true);
					timeCount.setStop(true);
				}
			}
			addPower.setNum(MyData.gameData.getPower());
			powerAdd =false;
		}
		if (timeS != null) {
			if(MyData.gameData.getPower()<5){
				// Seconds below 10 show an extra zero digit in front so the time reads as m:0s.
				if (timeS.getNum() <10) {
					if(!zeroTimeNumber.isVisible()){
						zeroTimeNumber.setVisible(true);
					}
				}else{
					if(zeroTimeNumber.isVisible()){
						zeroTimeNumber.setVisible(false);
					}
				}
			}
			
		}
		// The digits are copied from the timer thread on every call.
		if(timeM!=null&&timeS!=null){
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}

	/**
	 * 主游戏场景界面
	 */

	/**
	 * Rebuilds the bottom menu bar and its touch handling. On TV it first sets the focus state: on
	 * the guide screen only the forward button can be used; otherwise focus goes to the first
	 * level icon and the map is positioned.
	 */
	private void initBeginBottom(boolean f)
	{

		if(MyTvSwitch.isTV){//初始化
			if(MyTvSwitch.isTeachScreen){//如果是引导屏幕
				MyTvSwitch.isOnlyButton = true;//只能操作前进按钮
				handMove();
			}else{
				MyTvSwitch.isOnlyButton = false;//不是引导屏幕，操作选中地点
				MyTvSwitch.screenPosition = 1;//第一个可选屏幕位置
				MyTvSwitch.beginID = MyTvSwitch.mapBeginID;//首先操作第一个ICON
				// On the first entry the map offset is reset to zero and then moved to the current
				// offset. Later entries reuse the stored offset instead.
				if(MyTvSwitch.isFirstEnterMap){//是第一次进入地图,需要初始化地图位置
					initBigMapMoveZero();
					MyTvSwitch.mapMove = MyTvSwitch.mapMoveNow;
					initBigMapMove();
				}else{
					initPositionArr(1);
					initBigMapPositionMove(MyTvSwitch.mapMoveOne);//初始化地图位置
				}
				
				// position_arr must hold an entry at beginID, or these lookups fail.
				MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();//显示可以选择的关卡ICON
				MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
				handMove();
			}
			

		}
		keyId = 1;//当前按键选项（监听器里判断）
		// Any earlier bar is detached and emptied before it is rebuilt, so repeated calls do not
		// stack listeners or actors.
		if (act7 != null) {
			act7.remove();
			act7.clear();
		}
		this.bottomMein();
		
		act7.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Claiming touchDown only for the named entries and for MyImgButton actors makes
				// touchUp fire only for those; anything else returns false and gets no touchUp
				// from this listener.
				Actor actor = event.getTarget();
				if((actor.getName()!=null
						&&(actor.getName().equals("gift")
								||actor.getName().equals("car")
								||actor.getName().equals("pet")
								||actor.getName().equals("character")))
								||actor instanceof MyImgButton)
				{
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// A touchUp that ends a drag is swallowed here and the flag is reset, so the next
				// plain tap is handled again.
				if(isBeginDragged)//如果是滑动后的抬起
				{
					isBeginDragged = false;//抬起事件到此结束
				}else{
				// Only the first pointer acts, so a second finger cannot start a second transition
				// while one is running.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// The target is only claimed in touchDown when it has a name or is a
					// MyImgButton; a MyImgButton with a null name would throw here.
					if(actor.getName().equals("character")){
						GSound.playSound("u_buttom.ogg");
						// Index 2 of the unlock array gates the character and car entries, and
						// index 5 gates the pet entry; a value of 0 means locked and shows the
						// prompt instead.
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{ 
							// The delay matches the slide-out animations started just before it:
							// 0.3s when the side panels move, 0.1s in mode 1 with rankId 0, where
							// no panels are animated.
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							// The bottom bar slides off before the layers are cleared, so the new
							// screen is only built after the delay has run.
							changeBeginBottom();
								
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{
								
									// Both the map and sprite layers are cleared before the choice
									// screen is built, so the menu actors are not left underneath
									// it.
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("pet")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[5]==0)
						{
							title(6);
						}else{
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{						
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("car")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{ 
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{								
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("set"))
					{
						GSound.playSound("u_btn_click.ogg");
						Action delay;
						if (modelType==1) {
							if (rankId!=0) {
								changeLeftAddition();
								changeRightAddition();	
								delay=Actions.delay(0.3f);
							}else {
								delay=Actions.delay(0.1f);
							}
						}else {
							changeLeftAddition();
							changeMedalAction();
							delay=Actions.delay(0.3f);
						}
						changeBeginBottom();
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor)
							{							
								// Only the sprite layer is cleared here, so the map layer stays
								// visible behind the settings screen.
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true; 
							}
						});	
						Action action = Actions.sequence(delay,runnable);	
						act7.addAction(action);
					}
					if(actor.getName().equals("haohualibao"))
					{
						GSound.playSound("u_buttom.ogg");
						// A fixed 0.2s delay is used with no side-panel animation, and the bottom
						// bar still slides away before the shop opens.
						Action delay=Actions.delay(0.2f);
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) 
							{
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true; 
							}
						});		
						Action action = Actions.sequence(delay,runnable);	
						changeBeginBottom();
						act7.addAction(action);
					}
					if(actor.getName().equals("achievement"))
					{
						GSound.playSound("u_btn_click.ogg");
						if(MyData.gameData.getUnlock()[1]==0)
						{
							title(1);
						}else{
							// The medal screen opens at once with no delay or bottom-bar slide,
							// unlike the other entries.
							initMedal(true);
						}
					}
					if(actor.getName().equals("gift"))
					{
						// The delay and side-panel animations start whatever the gift count is,
						// but the delayed action is only queued when the count is 0.
						Action delay;
						if (modelType==1) {
							if (rankId!=0) {
								changeLeftAddition();
								changeRightAddition();	
								delay=Actions.delay(0.3f);
							}else {
								delay=Actions.delay(0.1f);
							}
						}else {
							changeLeftAddition();
							changeMedalAction();
							delay=Actions.delay(0.3f);
						}
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) 
							{            
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true; 
							}
						});	
						Action action = Actions.sequence(delay,runnable);	
						// With no gifts, the activity screen opens after the delay. With a
						// positive count, the gift screen opens straight away on the map layer and
						// the queued action is dropped. A negative count does neither.
						if(MyData.gameData.getGiftNum()==0)
						{
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							act7.addAction(action);
						}else if(MyData.gameData.getGiftNum()>0)
						{
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}

					}
					if(actor.getName().equals("kefu")){
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}
				}
			}

			
		});
		// When f is true, the bar starts 200 units up and eases down to 0 over 0.5s. Otherwise it
		// stays wherever bottomMein put it.
		if(f)
		{
			act7.setPosition(0, 200);
			Action action = Actions.moveTo(0, 0, 0.5f,Interpolation.pow5Out); 
			act7.addAction(action);
		}
	}

	/**
	 * Moves the bar to y 120 over 0.3s. Every entry that switches screens calls this before its
	 * delayed action runs.
	 */
	private void changeBeginBottom(){
		Action action = Actions.moveTo(0,120,0.3f,Interpolation.pow2Out);
		act7.addAction(action);
	}

	/**
	 * 左侧角色区域：角色、宠物、坐骑、加成与排名
	 */
	void leftAddition(){
		leftHint = new Group();
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 230, 245,4,true);
		// In mode 1, a full-screen rectangle of 848 by 480 is tinted with mengBanColor and placed
		// on the map layer under the panel.
		if(modelType==1){
			GShapeSprite gs = new GShapeSprite();
			gs.createRectangle(true, 0, 0, 848, 480);
			gs.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, gs);
		}
		roleImg.setOrigin(0, 100);
		MyImage roleShader = new MyImage(roleChoiceAtlas.findRegion("068"), 370,367,4);
		roleShader.setScale(0.5f);
		MyImage petImg = null;
		MyImage mountImg  = null;
		if(MyData.gameData.isTakePet()){//是否携带宠物
			petImg = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName()+1), 315, 356,5,true);
			petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight());// 设为旋转缩放中心
			// Scales the pet down to fit a 132 by 122 box, never up. If both scales are below 1,
			// the height scale is applied last and wins. For example, a 264-wide, 150-tall image
			// gets 0.5 and then about 0.81, so it ends at 0.81.
			float scaleW = 132f/petImg.getWidth();
			float scaleH = 122f/petImg.getHeight();
			if(scaleW<1){
				petImg.setScale(scaleW);
			}
			if(scaleH<1){
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0,-5,1.0f, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0,5,1.0f, Interpolation.sineIn);
			Action flying3 = Actions.moveBy(0,5,1.0f, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0,-5,1.0f, Interpolation.sineIn);
			// Bobs 5 units down, back, up, and back in 4s, repeating forever (a count of -1). The
			// net move per cycle is 0, so the pet does not drift.
			Action flying = Actions.repeat(-1,Actions.sequence(flying1,flying2,flying3,flying4));
			petImg.addAction(flying);
		}
		MyPoolSprite mountSprite = null; 
		if(MyData.gameData.isTakeMount()){//坐骑
			mountImg = new MyImage(petRole.findRegion(MyData.mountData.get(MyData.gameData.getMountSelectId()).getName() +"Img"), 20, 360,1,true);
			mountSprite = MyPoolSprite.getInstance("zuoji", "g_"+MyData.gameData.getMountSelectId(), 
					(int)mountImg.getX()+mountImg.getWidth()/2, (int)mountImg.getY(),null,4);
		}		
		MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9, 69,0);								//角色加成
		MyNumber goldAddition = new MyNumber(buyItemAtlas.findRegion("007"), 94, 127, 4, 0, MyData.gameData.getCoinPercent(),10);	//金币加成
		MyNumber scoreAddition = new MyNumber(buyItemAtlas.findRegion("007"), 94, 100, 4, 0, MyData.gameData.getScorePercent(),10);	//积分加成
		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 43, 412, "sit",0);				//坐骑选择
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role",0);						//角色选择
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 258, 412, "pet",0);							//宠物选择
		// Actors are added in draw order: the shadow and mount first, then the role, then the pet
		// and the UI on top.
		leftHint.addActor(roleShader);
		if (mountImg!=null) {
			leftHint.addActor(mountImg);
			leftHint.addActor(mountSprite);
		}
		leftHint.addActor(roleImg);
		
		// Only role ids 0 to 2 get a flash effect; any other id gets none.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		}
		MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386,4);	
		// Modes 1 and 2 pick which rank and score are shown; any other mode shows 0 for both.
		int pmNum=0;	//排名成绩
		if (modelType==1) {
			pmNum=MyData.gameData.getRankingRank();
		}else if (modelType==2) {
			pmNum=MyData.gameData.getRankingChall();
		}
		int fsNum=0;	//积分成绩
		if (modelType==1) {
			fsNum=MyData.gameData.getPlaymaker();
		}else if (modelType==2) {
			fsNum=MyData.gameData.getMaxChallScore();
		}
		
		MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 110, 375, 0, 0, pmNum,10);							//排名
		MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 271, 375, 0, 0, fsNum,10);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao",0);	//寻宝
		
		
		if(petImg != null){
			leftHint.addActor(petImg);
		}
		leftHint.addActor(roleAddition);
		leftHint.addActor(goldAddition);
		leftHint.addActor(scoreAddition);
		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		leftHint.addActor(paiming);
		leftHint.addActor(paimingNum);
		leftHint.addActor(fenshuNum);
		leftHint.addActor(xunbao);
		// The sit and role buttons share unlock index 2, matching the checks in the listener
		// below. Red marks only appear once that index is unlocked.
		if(MyData.gameData.getUnlock()[2]==0)//车
		{
			MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo2"), 74, 411, 0);
			MyImage lock4 = new MyImage(publicAtlas.findRegion("ui_suo2"), 168, 411, 0);
			leftHint.addActor(lock3);
			leftHint.addActor(lock4);
		}else{
			if(isAddMark(0))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), role.getX()+85,role.getY()-10,0);
				leftHint.addActor(mark);
			}
			if(isAddMark(1))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), sit.getX()+85,sit.getY()-10,0);
				leftHint.addActor(mark);
			}
		}
		// A non-zero saleID adds the time-limited sale panel and clears istitlepage.
		if(saleID != 0){
			istitlepage = false;
			GGroupEx timeLimitSale = addTimeLimitSale();
			leftHint.addActor(timeLimitSale);
		}
		if(MyData.gameData.getUnlock()[5]==0)
		{
			MyImage lock5 = new MyImage(publicAtlas.findRegion("ui_suo2"), 272, 411, 0);
			leftHint.addActor(lock5);
		}else{
			if(isAddMark(2))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX()+85,pet.getY()-10,0);
				leftHint.addActor(mark);
			}
		}
		leftHint.setPosition(-400, 0);
		float duration = .3f;
		Action moveAction =Actions.moveTo(0, 0,duration,Interpolation.pow5Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton)
				{
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// All four actions are built on every touch, but at most one is queued. Each
					// waits 0.3s for the panel slide-out and then clears only the map layer.
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initMountChoice(true);
							return true;
						}

					});
					Action remove2 = GSimpleAction.simpleAction(new GActInterface(){																			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initRoleChoice(true);
							return true;
						}

					});
					Action remove3 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initPetChoice(true);
							return true;
						}

					});
					Action remove4 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initLuckDraw();
							return true;
						}

					});
					if(actor.getName().equals("sit"))
					{
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove1));
						}				
						GSound.playSound("u_buttom.ogg");
					}
					if(actor.getName().equals("role"))
					{
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove2));
						}
						
					}
					if(actor.getName().equals("pet"))
					{
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[5]==0)
						{
							title(6);
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove3));
						}
					}
					if(actor.getName().equals("xunbao")){
						GSound.playSound("u_buttom.ogg");
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(delay,remove4));
					}
				}
			}
		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

	private void changeLeftAddition() {
		// Slides the left panel one full screen width, 848, off to the left over 0.3 s.
		Action moveAction = Actions.moveTo(-848f, 0, 0.3f, Interpolation.pow5In);
		leftHint.addAction(moveAction);
	}

	private GGroupEx addTimeLimitSale() {
		// Rebuilds the timer group from scratch. The digit fields are reassigned, so runTimeSale
		// drives this new group.
		saleTimeLimit = null;
		saleTimeLimit = new GGroupEx();
		MyImage saleBase = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
		MyImage colon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);
		saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
		saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
		saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
		saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
		// Starts showing 19:59 until the first runTimeSale update replaces it.
		saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
		saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);
		Actor actor = new Actor();
		actor.setBounds(285, 64, 95, 95);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Returns true so this actor receives the matching touchUp that opens the sale
				// panel.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				initSale(true);
			}
		});
		saleTimeLimit.addActor(saleBase);
		// The particle is created after the base image, so it renders above it but below the
		// digits.
		xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);
		saleTimeLimit.addActor(colon);
		saleTimeLimit.addActor(saleZero3);
		saleTimeLimit.addActor(saleMillin);
		saleTimeLimit.addActor(saleMin);
		saleTimeLimit.addActor(saleSecond);
		saleTimeLimit.addActor(saleZero2);
		saleTimeLimit.addActor(saleZero1);
		saleTimeLimit.addActor(actor);
		saleTimeLimit.setPosition(0, 55);
		return saleTimeLimit;
	}

	private void initSale(boolean f) {
		Group sale = new Group();
		final GShapeSprite gs = new GShapeSprite();
		// Full-screen mask that is added to the top layer separately from the panel. Every close
		// path must remove both.
		gs.createRectangle(true, 0f, 0f, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage title;
		if (f) {
			title = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		} else {
			title = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}
		MyImage saleThing = null;
		MyImage roleOrMount = null;
		MyImage salePirce = null;
		//礼包价格
		switch (saleID) {
			case 2:
				saleCostNum = 188;
				break;
			case 3:
				saleCostNum = 288;
				break;
			case 4:
				saleCostNum = 240;
				break;
			case 5:
				saleCostNum = 320;
				break;
			default:
				break;
		}
		// For an ID outside 2 to 5, roleOrMount stays null, and roleOrMount.getX() below then
		// throws.
		switch (saleID) {
			case 2:
				saleThing = new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("sailuoImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
				break;
			case 3:
				saleThing = new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
				break;
			case 4:
				saleThing = new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
				break;
			case 5:
				saleThing = new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
				break;
			default:
				break;
		}
		MyNumber cost = new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4, saleCostNum, 10);
		MyImage costType = new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);
		MyImgButton back = new MyImgButton(pkheadAtlas.findRegion("15"), pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
		MyImage base1 = new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);
		MyImage line = new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);
		MyImgButton button1 = new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 526, 350, "back", 0);
		button1.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				boolean isBuy = false;
				// Charges only when the balance covers the full price; otherwise nothing is
				// deducted and the player is shown a shortage path.
				if (MyData.gameData.getDiamond() < saleCostNum) {
					hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
					if (!MyTvSwitch.isPayMonth) {
						if (MySwitch.isVersion140) {
							if (!istitlepage) {
								initDiamonShortage("钻石不足！~");
							}
						} else {
							initLibao2(false);
						}
					} else {
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
				} else {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - saleCostNum);
					// Reads the balance back from gameData so the cached count and the on-screen
					// number match what was stored.
					diamondNumber = MyData.gameData.getDiamond();
					if (diamondNum != null) {
						diamondNum.setNum(diamondNumber);
					}
					isBuy = true;
				}
				if (isBuy) {
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
					buySaleSuccess();
				}
				// The panel and its mask close right away after a purchase or a shortage, with no
				// shrink animation.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returns false while still playing the sound; whether touchUp still fires depends
				// on MyInputListener.
				return false;
			}
		});
		button2.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(action, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});

		back.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(action, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});
		sale.addActor(base);
		sale.addActor(title);
		sale.addActor(saleThing);
		sale.addActor(back);
		// The glow is created before roleOrMount is added, so it draws behind the role or mount.
		petbg = particle_petbj.create(roleOrMount.getX(), roleOrMount.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleOrMount);
		switch (saleID) {
			case 4:
				roleImgParticleSprite = particle_role2.create(roleOrMount.getX(), roleOrMount.getY(), sale);
				break;
			case 5:
				roleImgParticleSprite = particle_mount2.create(roleOrMount.getX(), roleOrMount.getY(), sale);
				break;
		}
		sale.addActor(line);
		sale.addActor(base1);
		sale.addActor(salePirce);
		//礼包动画
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(button1);
		// The second button is added only in the 1.40 build; its listener is still attached in
		// every build.
		if (MySwitch.isVersion140) {
			sale.addActor(button2);
		}
		//折扣
		saleZheKou = liBao_ZheKou1000.create(button1.getX() + button1.getWidth() / 2, button1.getY() + button1.getHeight() / 2,
				sale);
		sale.addActor(costType);
		sale.addActor(cost);
		//TV版本数据
		if (MyTvSwitch.isTV) {
			// In TV mode the focus cursor is locked onto the buy button's centre. Every close path
			// that handles TV resets isOnlyButton and calls handMove.
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = (int) (button1.getWidth() / 2 + button1.getX());
			MyTvSwitch.tvOkY = (int) (button1.getHeight() / 2 + button1.getY());
			handMove();
			MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 760, 20, 4);
			sale.addActor(backImage);
			Actor actor_back = new Actor();
			// Bounds 788 to 848 by 0 to 60 give an invisible hit area in the screen corner over
			// the back image.
			actor_back.setBounds(788, 0, 60, 60);
			sale.addActor(actor_back);
			actor_back.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyTvSwitch.isOnlyButton = false;
							handMove();
							GStage.removeActor(GLayer.top, sale);
							GStage.removeActor(GLayer.top, gs);
							return true;
						}
					});
					sale.addAction(Actions.sequence(action, remove));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});

		}
		GStage.addToLayer(GLayer.top, sale);
		// Starts at scale 0 and grows to 1 around the 848x480 screen centre, 424,240, so the panel
		// pops out from the middle.
		sale.setScale(0, 0);
		sale.setOrigin(424, 240);
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(action);
	}

	public void buySaleSuccess() {
		if (MySwitch.isStatistics) {
			// Indexes saleStrings by saleID, so that array needs an entry for every sale ID that
			// can reach this point.
			GMain.payInter.updateSpend(saleStrings[saleID]);//统计花费的钻石
		}
		// Case 1 has no price in initSale, so buying it there charges whatever saleCostNum was
		// before.
		switch (saleID) {
			case 1:
				buyMount(new MyMount(0, 1));
				saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				break;
			case 2:
				buyRoleSuccess(new MyRole(1, 1, 0));
				saveMedalData(14, 0);
				MyData.gameData.setRolePurchased_1(true);
				break;
			case 3:
				buyMount(new MyMount(1, 1));
				saveMedalData(20, 0);
				MyData.gameData.setMountPurchased_1(true);
				break;
			case 4:
				buyRoleSuccess(new MyRole(2, 1,0));
				saveMedalData(16, 0);
				MyData.gameData.setRolePurchased_2(true);
				break;
			case 5:
				buyMount(new MyMount(2, 1));
				//飞狮
				saveMedalData(22, 0);
				MyData.gameData.setMountPurchased_2(true);
				break;
			default:
				break;
		}
		// Saves the purchase straight away so the bought role or mount and the purchased flag
		// survive a restart.
		GRecord.writeRecord(0, MyData.gameData);
		// Clears the sale only after the record is written, since clearSale resets saleID, which
		// the switch above uses.
		clearSale();

	}

	private void initTimeSaleTime() {
		if (saleID != 0) {
			newSaleTime(60, 0);
		}
	}

	/**
	 * Replaces any previous countdown with a new one starting at min:second and runs it on its own
	 * thread. The UI reads it through runTimeSale.
	 */
	static void newSaleTime(int min, int second) {
		saleTime = null;
		TimeCount.Clock clock = new TimeCount.Clock(min, second, 0);
		saleTime = new TimeCount(clock, 3600);
		new Thread(saleTime).start();
	}

	private void runTimeSale() {
		// Skips the update until both the countdown and the digit widgets exist, and again once
		// clearSale has nulled them.
		if (saleTime != null && saleMin != null && saleSecond != null) {
			saleMin.setNum(saleTime.getTime().getMin());
			// Each zero digit sits just left of its number, so a single digit shows with a leading
			// zero; for example 7 minutes reads as 07.
			if (saleMin.getNum() < 10) {
				saleZero1.setVisible(true);
			} else {
				saleZero1.setVisible(false);
			}
			saleSecond.setNum(saleTime.getTime().getSecond());
			if (saleSecond.getNum() < 10) {
				saleZero2.setVisible(true);
			} else {
				saleZero2.setVisible(false);
			}
			saleMillin.setNum(saleTime.getTime().getMillisecond());
			if (saleMillin.getNum() < 10) {
				saleZero3.setVisible(true);
			} else {
				saleZero3.setVisible(false);
			}
			// countdown finished: end the sale
			if (saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10) {
				clearSale();
			}
		}
	}

	public void clearSale() {
		// Setting saleID to 0 also stops initTimeSaleTime from starting a new countdown, since it
		// only runs for a non-zero ID.
		saleID = 0;
		// Only the reference is dropped; any thread already started by newSaleTime is not stopped
		// here.
		saleTime = null;
		saleMin = null;
		saleSecond = null;
		if (leftHint != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
		// Reached only when the leftHint branch above did not run, because that branch nulls
		// saleTimeLimit; at most one parent group is detached per call.
		if (titlePageGroup != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
	}

	/**
	 * Builds and slides in the right-side level info panel for task id, with a dimming mask behind
	 * it.
	 */
	private void rightAddition(int id) {
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 425f;
			MyTvSwitch.tvOkY = 405f;
			handMove();
		}
		float forward = 10f;
		rightHint = new GGroupEx();


		final GShapeSprite gs = new GShapeSprite();

		// Full-screen 848x480 mask behind the panel; it is added to the map layer separately, so
		// the begin handler removes it on its own.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, gs);


		MyImage rightAdditionBase = new MyImage(taskAtlas.findRegion("001"), 248, 78, 0); // 基本背景

		// 开始按钮
		final MyImgButton begin = new MyImgButton(buyItemAtlas.findRegion("056"), buyItemAtlas.findRegion("056"), 350, 400, "begin", 0);

		final MyData.Task task = MyData.taskData.get(id); // 获取任务对象	 // 任务ID
		// 任务信息背景
		float distanceHeight = 46;
		MyImage firstImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196, 0);
		MyImage secondImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196 + distanceHeight, 0);
		MyImage thirdImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196 + 2 * distanceHeight, 0);
		// 任务信息显示
		MyImage firstImageInfo = new MyImage(taskAtlas.findRegion("009"), 310 - forward, 201, 0);
		// Length is displayed offset by 10, so a task of length 15 shows 5.
		MyNumber myLength = new MyNumber(taskAtlas.findRegion("017"), 430 - forward, 201, 0, -2, task.getLength() - 10, 10);

		MyImage secondImageInfo = new MyImage(taskAtlas.findRegion("010"), 310 - forward, 196 + distanceHeight + 5, 0);
		// Region names for the third row are the task type plus 20, so type 3 uses region "23".
		String thirdLabelRegion = task.getType() + 20 + "";
		MyImage thirdImageInfo = new MyImage(taskAtlas.findRegion(thirdLabelRegion), 310 - forward, 196 + 2 * distanceHeight + 5, 0);
		// Score shown is the base score plus 12 per length unit above 10; a task of length 15 with
		// score 100 shows 160.
		MyNumber scoreNum = new MyNumber(taskAtlas.findRegion("017"), 430 - forward, 196 + distanceHeight + 5, 0, -2, task.getScore() + (task.getLength() - 10) * 12, 10);
		MyImage starImage = new MyImage(taskAtlas.findRegion("005"), 555, 196, 0); // 星星背景


		// 任务完成度显示
		Label hintString = new Label("本关纪录：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		hintString.setPosition(240, 455);
		// The record array is read at rankId - 1, so rankId must be at least 1 here; at its
		// initial 0 this index is -1 and throws.
		GNumSprite benguanScore = new GNumSprite(buyItemAtlas.findRegion("009"), MyData.gameData.getRankScore()[rankId - 1], -2);
		// Re-positioned after benguanScore exists so the label and number together are centred
		// around x=424 (+24); the earlier setPosition only takes effect for the y value.
		hintString.setPosition(424 - hintString.getWidth() / 2 - benguanScore.getWidth() / 2 + 24, 455);
		benguanScore.setPosition(hintString.getX() + hintString.getWidth(), 456);

		// 掉落碎片显示
		buyFont.getData().markupEnabled = true;
		Label forgDrop = new Label("过关宝箱中有[ORANGE]" + task.getDrop() + "[]%概率获得以下碎片：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		forgDrop.setFontScale(0.8f);
		forgDrop.setPosition(293, 333);


		rightHint.addActor(rightAdditionBase); // 显示基本背景
		rightHint.addActor(begin); // 显示开始按钮


		rightHint.addActor(firstImage); // 显示任务描述背景
		rightHint.addActor(secondImage);
		rightHint.addActor(thirdImage);
		rightHint.addActor(firstImageInfo); // 显示任务描述显示
		rightHint.addActor(myLength);
		rightHint.addActor(secondImageInfo);
		rightHint.addActor(thirdImageInfo);
		rightHint.addActor(scoreNum);

		rightHint.addActor(hintString); // 完成度显示
		rightHint.addActor(benguanScore);

		rightHint.addActor(forgDrop); // 掉落碎片显示
		// 掉落碎片，相邻重复的碎片只显示一次
		String tempForgName = null;
		int fixI = 0;
		for (int i = 0; i < task.getDropType().length; i++) {
			String forgImgName = null;
			switch (task.getDropType()[i]) {
			case 1:
				forgImgName = "86";
				break;
			case 2:
				forgImgName = "89";
				break;
			case 3:
				forgImgName = "90";
				break;
			case 4:
				forgImgName = "87";
				break;
			case 5:
				forgImgName = "88";
				break;
			}

			// Only adjacent repeats are skipped: fixI counts them so the next distinct piece takes
			// the following slot. For drop types {1,1,2}, piece "86" sits at x=300 and "89" at
			// x=354, not 408.
			if (tempForgName != null && tempForgName.equals(forgImgName)) {
				fixI++;
			} else {
				tempForgName = forgImgName;
				// A drop type outside 1 to 5 leaves forgImgName null, and a null region is looked
				// up here.
				MyImage drop = new MyImage(publicAtlas.findRegion(forgImgName), (i - fixI) * 54 + 300, 353, 0);
				drop.setScale(0.7f);
				rightHint.addActor(drop);

			}

		}

		MyNumber getNum = null;
		switch (task.getType()) {
		case 1:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 2:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 505, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 3:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 4:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 5:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 402, 196 + 2 * distanceHeight + 16, 4, -2, task.getTarget(), 10);
			break;
		case 6:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 503, 196 + 2 * distanceHeight + 16, 4, -2, task.getTarget(), 10);
			break;
		case 7:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 450, 196 + 2 * distanceHeight + 16, 4, -6, task.getTarget(), 10);
			break;
		case 8:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 9:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 450, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 10:
			getNum = null;
			break;
		case 11:
			getNum = null;
			break;
		case 12:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 465, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		}
		// Types 10 and 11, and any type not listed, draw no target number.
		if (getNum != null) {
			// Each target number is shifted left by the same forward offset as the info rows,
			// keeping columns aligned.
			getNum.setPosition(getNum.getX() - forward, getNum.getY());
			rightHint.addActor(getNum);
		}


		rightHint.addActor(starImage); // 显示星星背景


		// The panel starts one screen height below and slides up to y=-20 over 0.3 s.
		rightHint.setPosition(-24, -480);
		Action moveAction = Actions.moveTo(-24, -20, 0.3f, Interpolation.pow5Out);
		rightHint.addAction(moveAction);


		begin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				Action move = Actions.moveTo(-24, -480, 0.3f, Interpolation.pow5In); // 移出右边关卡信息页面
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Restores normal TV focus, which was limited to the start button when
						// this panel opened.
						if (MyTvSwitch.isTV) {
							MyTvSwitch.isOnlyButton = false;
						}
						GStage.removeActor(GLayer.map, gs);
						// Left menu, items and bottom bar are rebuilt only after the slide-out
						// finishes, so they never overlap the closing panel.
						leftAddition();
						initItem();
						changeBeginBottom();
						// 7 marks the state after the right-side level panel has closed.
						keyId = 7;
						// Clears the panel's actions before removing it so nothing keeps running
						// on a detached actor.
						actor.clear();
						actor.remove();
						return true;
					}
				});
				rightHint.addAction(Actions.sequence(move, remove));
			}
		});


		// Star counts are read at id - 1, so task ids start at 1; a count outside 1 to 3 draws no
		// stars, as initStarNum has no default branch.
		initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);

		GStage.addToLayer(GLayer.map, rightHint);
	}

	/** 初始化星星标签 */
	private void initStarNum(int num, float delay) {
		switch (num) {
		case 1:
			MyImage star1Image = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);

			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);

			break;
		case 2:
			MyImage star1Image2s = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);
			MyImage star2Image = new MyImage(taskAtlas.findRegion("003"), 450, 120, 4);

			star1Image2s.setOrigin(star1Image2s.getWidth() / 2, star1Image2s.getHeight() / 2);
			star1Image2s.setVisible(false);
			star1Image2s.setScale(3);
			Action star1ImagePa_Action1 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action1 = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action1);
			star1Image2s.addAction(star1ImageSe_Action1);

			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			rightHint.addActor(star1Image2s);
			rightHint.addActor(star2Image);

			break;
		case 3:
			MyImage star1Image3s = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);
			MyImage star2Image3s = new MyImage(taskAtlas.findRegion("003"), 450, 120, 4);
			MyImage star3Image3s = new MyImage(taskAtlas.findRegion("004"), 529, 128, 4);

			star1Image3s.setOrigin(star1Image3s.getWidth() / 2, star1Image3s.getHeight() / 2);
			star1Image3s.setVisible(false);
			star1Image3s.setScale(3);
			Action star1ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action3s);
			star1Image3s.addAction(star1ImageSe_Action3s);

			star2Image3s.setOrigin(star2Image3s.getWidth() / 2, star2Image3s.getHeight() / 2);
			star2Image3s.setVisible(false);
			star2Image3s.setScale(3);
			Action star2ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star2ImagePa_Action3s);
			star2Image3s.addAction(star2ImageSe_Action3s);

			star3Image3s.setOrigin(star3Image3s.getWidth() / 2, star3Image3s.getHeight() / 2);
			star3Image3s.setVisible(false);
			star3Image3s.setScale(3);
			Action star3ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star3ImagePa_Action3s);
			star3Image3s.addAction(star3ImageSe_Action3s);

			rightHint.addActor(star1Image3s);
			rightHint.addActor(star2Image3s);
			rightHint.addActor(star3Image3s);

			break;
		}
	}

	/**
	 * Slides the panel down off screen, then clears the whole map layer, including the mask and
	 * anything else on it.
	 */
	private void changeRightAddition() {
		Action moveAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		rightHint.addAction(Actions.sequence(moveAction, remove));
	}

	void initItem() {
		itemBuy = new GGroupEx();
		GGroupEx itemBuyBase = new GGroupEx();
		props = new GGroupEx();
		MyImage itemBase, itemBase1, itemBase2;
		MyImage props1, props3, props4, props5, props6, propsBase1, propsBase3, propsBase4, propsBase5, propsBase6, propsDescribe1,
				propsDescribe3, propsDescribe4, propsDescribe5, propsDescribe6, libaoBase1, libaoBase2;
		MyImage propsNumBase3;
		MyNumber propsOpenFly, propsCost1, propsCost3, propsCost4, propsCost5, propsCost6;
		MyImgButton shop, buy1, buy3, buy4, buy5, buy6, buyLB1, buyLB2;

		itemBase = new MyImage(buyItemAtlas.findRegion("033"), 393, 60, 0);
		shop = new MyImgButton(buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"), 692, 88, "shop", 0);
		itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 393, 98, 0);
		itemBase2 = new MyImage(buyItemAtlas.findRegion("034"), 401, 377, 0);

		props1 = new MyImage(buyItemAtlas.findRegion("001"), 431, 109, 0, true);
		props3 = new MyImage(buyItemAtlas.findRegion("004"), 431, 255, 0, true);
		props4 = new MyImage(buyItemAtlas.findRegion("003"), 431, 328, 0, true);
		props5 = new MyImage(buyItemAtlas.findRegion("005"), 431, 401, 0, true);
		props6 = new MyImage(buyItemAtlas.findRegion("002"), 431, 182, 0, true);
		propsBase1 = new MyImage(buyItemAtlas.findRegion("008"), 417, 112, 0, true);
		propsBase3 = new MyImage(buyItemAtlas.findRegion("008"), 417, 258, 0, true);
		propsBase4 = new MyImage(buyItemAtlas.findRegion("008"), 417, 331, 0, true);
		propsBase5 = new MyImage(buyItemAtlas.findRegion("008"), 417, 404, 0, true);
		propsBase6 = new MyImage(buyItemAtlas.findRegion("008"), 417, 185, 0, true);
		String libao1Name = "libao1";
		String libao2Name = "libao2";
		if (MySwitch.isSikai) {
			libao1Name = "libao1a";
			libao2Name = "libao2a";
		}
		if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){
			libao1Name="libao1_yk";
			libao2Name="libao2_yk";
		}
		libaoBase1 = new MyImage(buyItemAtlas.findRegion(libao1Name), 417, -39, 0, true);
		libaoBase2 = new MyImage(buyItemAtlas.findRegion(libao2Name), 417, 37, 0, true);
		propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"), 512, 164, 0, true);
		propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"), 512, 310, 0, true);
		propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"), 512, 383, 0, true);
		propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"), 512, 456, 0, true);
		propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"), 512, 237, 0, true);
		propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"), 426, 262, 0, true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335, 0, true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408, 0, true);

		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189, 0, true);

		propsOpenFly = new MyNumber(buyItemAtlas.findRegion("007"), 438, 270, 4, -3, MyData.gameData.getOpenSprint(), 10);
		propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343, 4, -3, MyData.gameData.getShield(), 10);
		propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416, 4, -3, MyData.gameData.getOpenDeathFly(), 10);
		propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197, 4, -3, MyData.gameData.getOpenRelay(), 10);

		int num;
		if (modelType == 1) {
			// The wish-opening price grows by 200 with each purchase in the current mode, starting
			// at 400 and capped at 1000; for example, after two purchases it is 2*200+400 = 800,
			// and from the third purchase on it stays at 1000.
			num = Math.min(1000, buyOpenWishNumRank * 200 + 400);
		} else {
			num = Math.min(1000, buyOpenWishNumChall * 200 + 400);
		}
		propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136, 0, 0, num, 10);
		propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 282, 0, 0, 200, 10);
		propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 355, 0, 0, 800, 10);
		propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 428, 0, 0, 500, 10);
		propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"), 536, 209, 0, 0, 3000, 10);

		buy1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 144, "buy1", 0);
		buy3 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 290, "buy3", 0);
		buy4 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 362, "buy4", 0);
		buy5 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 435, "buy5", 0);
		buy6 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 216, "buy6", 0);
		buyLB1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, -8, "libao1", 0);
		buyLB2 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 68, "libao2", 0);

		if (!MyTvSwitch.isPayMonth) {
			props.addActor(libaoBase1);
			props.addActor(libaoBase2);
			// The gift-pack particles are created by ui_libao1, so that system has to be ready
			// before initItem runs, and the libao bases have to be positioned first because the
			// particles are placed from their coordinates.
			libao1 = ui_libao1.create(libaoBase1.getX() + 44, libaoBase1.getY() + 38, props);
			libao2 = ui_libao1.create(libaoBase2.getX() + 44, libaoBase2.getY() + 38, props);
			props.addActor(buyLB1);
			props.addActor(buyLB2);
		}
		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);
		props.addActor(propsCost1);
		props.addActor(buy1);
		// Lock icons are added after their buttons so they draw on top of them.
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy1.getX() + 52, buy1.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// Count badges start hidden when the count is zero and are shown again by the matching buy
		// handler after a purchase.
		if (MyData.gameData.getOpenSprint() == 0) {// 数量为0时不显示
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}

		props.addActor(buy3);
		if (modelType == 1) {
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy3.getX() + 52, buy3.getY() + 20, 0);
			props.addActor(lock2);
		}

		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield() == 0) {// 数量为0时不显示
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}

		props.addActor(buy4);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy4.getX() + 52, buy4.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);

		if (MyData.gameData.getOpenDeathFly() == 0) {// 数量为0时不显示
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy5.getX() + 52, buy5.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);// 添加生命接力道具

		if (MyData.gameData.getOpenRelay() == 0) {// 数量为0时不显示
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy6.getX() + 52, buy6.getY() + 20, 0);
			props.addActor(lock2);
		}

		itemBuyBase.addActor(itemBase);
		itemBuyBase.addActor(shop);
		itemBuyBase.addActor(itemBase2);

		GClipGroup propsArea = new GClipGroup();
		propsArea.setHeight(310);
		propsArea.setWidth(421);
		propsArea.addActor(props);
		// Without the gift-pack rows, the list starts at y 0; with them, it starts at 146, which
		// pushes the two packs above the visible area, so they show up only after scrolling down.
		if (MyTvSwitch.isPayMonth) {
			props.setPosition(0, 0);
		} else {
			props.setPosition(0, 146);
		}

		// The clip rectangle is 40 wider than the group so the buy buttons at x 720 are not cut
		// off.
		propsArea.setClipArea(368, 99, (int) propsArea.getWidth() + 40, (int) propsArea.getHeight());

		props.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged=false;
				propsY = y;
				propsChoiceY = props.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The flag is set once the list has moved more than 5 units from where the touch
				// began, and it stays set until the next touch down.
				if(props.getY() - propsChoiceY>5||props.getY() - propsChoiceY<-5){// 偏移超过5才算拖拽
				isBeginDragged=true;
				}
				// The offset is measured from the touch-down point in the list's own coordinates;
				// since the list itself moves, each drag step adds the movement again.
				propsOY = y - propsY;
				props.setPosition(0, props.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Top limit: 0 when the gift packs are hidden, 146 when they are shown, which
				// matches the starting position set above.
				if (props.getY() >= (MyTvSwitch.isPayMonth ? 0 : 146)) {// 是否从第一个道具往下滑
					Action action = Actions.moveTo(0, MyTvSwitch.isPayMonth ? 0 : 146, 0.5f, Interpolation.swingOut);
					props.addAction(action);
				} else if (props.getY() <= -77) {// 是否从最后一个道具往上滑
					Action action = Actions.moveTo(0, -77, 0.5f, Interpolation.swingOut);
					props.addAction(action);
				} else {
					float moveY = 0;
					if (propsOY > 0) {
						boolean f = false;
						// The snap math is fixed to the non-pay-month offset of 146 and a row
						// pitch of 74.3, so changing the row spacing or that offset means changing
						// these constants too.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.7) {
							f = true;
						}
						moveY = f ? props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f : props.getY() - 146 - (props.getY() - 146) % 74.3f + 146;
					} else {// 根据拖动的量判断上一个浏览的用具
						boolean f = false;
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.3) {
							f = true;
						}
						moveY = f ? props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f : props.getY() - 146 - (props.getY() - 146) % 74.3f + 146;
					}
					// The snap target is applied as an animation, so a new touch can start while
					// it is still running.
					Action action = Actions.moveTo(0, moveY, 0.2f, Interpolation.swingOut);
					props.addAction(action);
				}
			}

		});

		itemBuy.addActor(itemBase1);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);
		if (isPkMode) {
			begin = new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"), 602, 413, "begin", 0);
		} else {
			begin = new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"), 602, 413, "begin", 0);
		}

		// The wish fire and its text appear only when a wish is set for the current mode (1 is
		// rank, 2 is challenge).
		if (wishRank != null && modelType == 1) {
			itemBuy.addActor(fire);// 添加火苗动画
			itemBuy.addActor(wishStringRank);// 添加火苗下面文字
			itemBuy.addActor(wishImageRank);// 添加心愿图片

		} else if (wishChall != null && modelType == 2) {
			itemBuy.addActor(fire);// 添加火苗动画
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		itemBuy.addActor(begin);
		// The PK start effect is centered on the button, while the normal one is placed from fixed
		// offsets relative to the button's corner.
		if (isPkMode) {
			beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth() / 2, begin.getY() + begin.getHeight() / 2, itemBuy);
		} else {
			beginanniu = particle_beginanniu.create(begin.getX()+1, begin.getY() + 27, itemBuy);
		}
		itemBuy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Only named gift, car, pet and character actors, or image buttons, accept the
				// touch; returning false lets other touches fall through, so touchUp below fires
				// only for these targets.
				return (actor.getName() != null && (actor.getName().equals("gift") || actor.getName().equals("car") || actor.getName().equals("pet") || actor.getName().equals("character"))) || actor instanceof MyImgButton;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// A touch that was counted as a drag in the props list ends here without
				// triggering a button, so scrolling the list never buys anything by accident.
				if(isBeginDragged){
					isBeginDragged=false;
					return;	
				}
				// Only the first pointer counts, so a second finger cannot fire another purchase
				// while the first is held down.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// getName() is called without a null check; this is only reached for targets
					// accepted in touchDown, and an image button whose name is null would throw
					// here.
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								shop(true,  3);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						// The side panels and item panel animate out during the 0.3 s delay, and
						// the shop opens only after the map layer has been cleared.
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}
					if (actor.getName().equals("begin")) {
						beginAction(false);
					}
					if (actor.getName().equals("buy1")) {
						// Index 3 of the unlock array gates buy1, buy4, buy5 and buy6; a lock icon
						// is drawn over those buttons for the same condition.
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if (MyData.gameData.getGold() >= propsCost1.getNum()) {
							GSound.playSound("u_holy.ogg");
							particle_buyLuck.create(534,440, itemBuy);
							int cost = propsCost1.getNum();
							MyData.gameData.setGold(MyData.gameData.getGold() - cost);
							if (modelType == 1) {
								buyOpenWishNumRank++;
							} else {
								buyOpenWishNumChall++;
							}
							// The price is recomputed after the count goes up, so the label always
							// shows the price of the next purchase, using the same formula as when
							// the menu is built.
							propsCost1.setNum(modelType == 1 ? Math.min(1000, buyOpenWishNumRank * 200 + 400) : Math.min(1000, buyOpenWishNumChall * 200 + 400));
							saveMedalData(8, cost);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							Action delay = Actions.delay(0.3f);
							Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									buyOpenWish(false);
									return true;
								}
							});
							SequenceAction action = Actions.sequence(delay, action1);
							itemBuy.addAction(action);
							
							// A gift is granted when the active value sits at 95 modulo 100 before
							// the +5, which means each time it crosses a multiple of 100; the
							// check has to run before the increment or the crossing is missed.
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							// The record is written only after gold, item counts and active value
							// have all been updated, so the saved state holds the whole purchase.
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("奥特之光");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy3")) {
						// In mode 1, buy3 is always locked, which matches the lock icon that is
						// added for modelType 1.
						if (modelType == 1) {
							title(3);
						} else if (MyData.gameData.getGold() >= 200) {
							hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							// The purchase particle moves with the scrolled list by adding
							// props.getY() to the row's fixed y.
							particle_buyProp.create(467, 296 + props.getY(), itemBuy);
							// The label is set from the count before it is incremented and adds 1
							// itself, so it ends up equal to the saved count.
							propsOpenFly.setNum(MyData.gameData.getOpenSprint() + 1);
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
							propsNumBase3.setVisible(true);
							propsOpenFly.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 200);
							saveMedalData(8, 200);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("究极神翼");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy4")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else 	if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 370 + props.getY(), itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("防护盾");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy5")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if (MyData.gameData.getGold() >= 500) {
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 443 + props.getY(), itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);

							MyData.gameData.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("灵魂燃烧");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if(MyData.gameData.getGold() >= propsCost6.getNum()) {// 购买生命接力道具
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 222 + props.getY(), itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							// The price is read from the cost label at purchase time, so the
							// amount deducted is always the amount displayed.
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("生命接力");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")) {
						if (MySwitch.isVersion140) {
							initSecondConfig(7);
						} else {
							initCheckBox(7, "", null, null);
						}

					}
					if (actor.getName().equals("libao2")) {
						if (MySwitch.isVersion140) {
							initSecondConfig(8);
						} else {
							initCheckBox(8, "", null, null);
						}
					}
				}
			}
		});

		// The panel starts at x 848, off to the right, and slides in over 0.3 s.
		itemBuy.setPosition(848, 0);
		Action moveTo = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		itemBuy.addAction(moveTo);
		GStage.addToLayer(GLayer.map, itemBuy);

		// On TV builds, focus starts at screen position 2, which is this item panel.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 2;
			initPositionArr(2);
		}

	}

	public void changeItem(boolean isUp) {
		if (isUp) {
			// Moving up snaps the item bar to y 146 only when it is below that. Moving down snaps
			// to -77 only when it is above 0.
			if (props.getY() < 146) {
				props.setPosition(0, 146);
			}
		} else {
			if (props.getY() > 0) {
				props.setPosition(0, -77);
			}
		}

	}

	private void beginAction(boolean isTitle) {
		if (!isTitle) {
			// 如果为PK模式判断金币情况
			if (isPkMode) {
				// Cost type 0 is paid in gold and 1 in diamonds. Any other value skips both the
				// check and the charge.
				switch (pkCostType) {
				case 0:
					if (MyData.gameData.getGold() < pkCost) {
						initPrompt(0);
						return;
					}
					break;
				case 1:
					if (MyData.gameData.getDiamond() < pkCost) {
						initPrompt(1);
						return;
					}
					break;
				}
			}

			// ---------判断体力
			if (MyData.gameData.getPower() <= 0) {
				if ((modelType == 1) || isPkMode) {
					initPrompt(2);
					return;
				}
			}
			if ((modelType == 1) || isPkMode) {
				// 能量球动画
				starFall = particle_starFall.create(12, 12);
				Action arg1 = Actions.moveBy(160, 0, 0.1f);
				GArcMoveToAction action5 = GArcMoveToAction.arcMoveTo(711,
						445, 600, 130, 0.9f, Interpolation.pow2Out);

				powerGGroupEx.addActor(starFall);
				starFall.addAction(Actions.sequence(arg1, action5));
				addPower.setNum(addPower.getNum() - 1);
				// Power is read before it is decremented. At 5 it was full, so this start begins
				// the regeneration timer and swaps the max icon for the countdown digits.
				if (MyData.gameData.getPower() == 5) {
					timeCount.setStop(false);
					maxPower.setVisible(false);
					timeM.setVisible(true);
					colon.setVisible(true);
					timeS.setVisible(true);
					zeroTimeNumber.setVisible(true);
				}

				// Power and the PK cost are charged only for modelType 1 or PK. The checks above
				// return early, before any charge, when funds or power are short.
				MyData.gameData.setPower(MyData.gameData.getPower() - 1);
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("消耗体力" + rankId);
				}
				// 如果为PK模式减的东西不同
				if (isPkMode) {
					switch (pkCostType) {
					case 0:
						MyMainMenu.this.goldNumber = MyData.gameData.getGold()
								- pkCost;
						goldNum.setNum(MyMainMenu.this.goldNumber);
						MyData.gameData.setGold(MyMainMenu.this.goldNumber);
						break;
					case 1:
						MyMainMenu.this.diamondNumber = MyData.gameData
								.getDiamond() - pkCost;
						diamondNum
								.setNum(MyMainMenu.this.diamondNumber);
						MyData.gameData
						.setDiamond(MyMainMenu.this.diamondNumber);
						break;
					}
				}
			}

		}
		// --------------------------

		// 采集数据
		if (MySwitch.isStatistics) {
			if ((modelType == 2) && (!isPkMode)) {
				GMain.payInter.updateSpend("挑战模式");
			}
			if ((modelType == 2) && (isPkMode)) {
				GMain.payInter.updateSpend("PK模式");
			}
		}
		// Set before the scene switch is scheduled, so other code can see that a start is already
		// in progress.
		isGo = true;
		Actor gs = new Actor();
		// An empty actor the size of the 848x480 stage, put on the most layer above everything
		// else while the start sequence runs.
		gs.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.most, gs);
		Action angAct = Actions.delay(1f);
		Action mm = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (starFall != null) {
					starFall.free();
				}
				particle_begin.create(711, 445);
				return true;
			}
		});
		Action beginAct = Actions.delay(1.1f);
		Action initMainMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Clears every layer, including the blocking actor, before building the next
				// screen.
				GStage.clearAllLayers();

				if (MyMainMenu.isPkMode) {
					MyMainMenu.this.initSearchPk();
				} else {
					MyMainMenu.this.setScreen(GMain.rank);
				}
				return true;
			}
		});
		Action action = Actions.sequence(angAct, mm, beginAct, initMainMenu);
		// action2 reuses the same mm, beginAct and initMainMenu instances as action. Only one of
		// the two is ever added.
		Action action2 = Actions.sequence(mm, beginAct, initMainMenu);

		// Rank mode waits 1 s for the energy ball to fly. Other modes go straight to the burst and
		// switch after 1.1 s.
		if (modelType == 1) {
			itemBuy.addAction(action);
		} else {
			itemBuy.addAction(action2);
		}

		// ------记录活跃度
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		GRecord.writeRecord(0, MyData.gameData);

		// ------语音
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (Math.random() > 0.5) {
				GSound.playSound("mengbiyousi1.ogg");
			} else {
				GSound.playSound("mengbiyousi2.ogg");
			}
			break;

		case 1:
			if (Math.random() > 0.5) {
				GSound.playSound("sailuo1.ogg");
			} else {
				GSound.playSound("sailuo2.ogg");
			}
			break;
		case 2:
			if (Math.random() > 0.5) {
				GSound.playSound("beiliya1.ogg");
			} else {
				GSound.playSound("beiliya2.ogg");
			}
			break;
		case 3:
			GSound.playSound("gongzhuStart.ogg");
			break;
		case 4:
			GSound.playSound("yinheStart.ogg");
			break;
		}
	}

	private void changeItemAction() {
		// Slides the item panel off the right edge of the 848-wide stage with an accelerating
		// ease.
		Action moveTo = Actions.moveTo(848, 0, 0.3f,
				Interpolation.pow5In);

		itemBuy.addAction(moveTo);
	}

	private void initSearchPk() {

		GGroupEx searchPk = new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		searchPk.addActor(base);
		// Fake matchmaking lasts a random 4 to 7 seconds before an opponent appears.
		final float searcheTime = GTools.getRandom(4, 7);

		quanS2 = pk_quanS.create(640, 238, searchPk);
		// ----------开始动画
		quanS2.setVisible(false);
		quanS1 = pk_quanS.create(240, 238, searchPk);
		plyer = addVsPeople(MyData.gameData.getRoleSelectId(),
				MyData.gameData.isTakeMount(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.isTakePet(),
				MyData.gameData.getPetSelectId(), 40, -20,
				MyData.gameData.getPlayerName());
		final GGroupEx search = new GGroupEx();
		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"),
				424, 290, 4);

		MyImage jiangli = new MyImage(MyMainMenu.buyItemAtlas.findRegion("046"),
				424 , 415 , 4);
		MyImage coin = null;
		switch (MyMainMenu.pkCostType) {
		case 0:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"),
					418 , 416 , 4);
			break;
		case 1:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"),
					418 , 416 , 4);
			break;
		}
		
		MyNumber raward = new MyNumber(MyMainMenu.publicAtlas.findRegion("041"),
				435 , 400, 0, 0, MyMainMenu.pkGetRward, 10);
		final GParticleSprite sousuo = pk_SouSuo.create(630, 220, search);
		

		
		search.addActor(vsImg);
		jieSuanVS = pk_JieSuanVS.create(vsImg.getX(), vsImg.getY(), search);
		search.addActor(jiangli);
		search.addActor(coin);
		search.addActor(raward);
		GStage.addToLayer(GLayer.top, search);

		GStage.addToLayer(GLayer.map, searchPk);
		{
			// Instant shift of 200 right, then a 0.2 s swing back. The opponent appears to slam in
			// from the right.
			Action action = Actions.moveBy(200, 0);

			Action slamAction = Actions.moveBy(-200, 0, 0.2f,
					Interpolation.swingOut);

			Action soundAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					GSound.playSound("gamestart.ogg");
					return true;
				}
			});

			Action angAct = Actions.delay(2);
			final Action go = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Runs 2 s after the opponent lands. It tears down the search scene
							// and frees every particle sprite created for it, nulling the fields
							// so they are not freed twice.
							GStage.clearAllLayers();
							GAssetsManager.unloadTexture("12.jpg");
							if (MyMainMenu.this.jieSuanVS != null) {
								MyMainMenu.this.jieSuanVS.free();

								MyMainMenu.this.jieSuanVS = null;
							}
							if (MyMainMenu.this.quanS1 != null) {
								MyMainMenu.this.quanS1.free();
								MyMainMenu.this.quanS1 = null;
							}
							if (MyMainMenu.this.quanS2 != null) {
								MyMainMenu.this.quanS2.free();
								MyMainMenu.this.quanS2 = null;
							}
							if (MyMainMenu.this.ppchenggong != null) {
								MyMainMenu.this.ppchenggong.free();
								MyMainMenu.this.ppchenggong = null;
							}
							MyMainMenu.this.setScreen(GMain.rank);
							return true;
						}
					});
			Action action2 = Actions.sequence(action, slamAction, soundAct,
					angAct, go);
			Action searchPkAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					sousuo.free();
					ppchenggong = pk_PPChengGong.create(vsImg.getX(),
							vsImg.getY(), search);
					MyMainMenu.opponentRoleID = GTools.getRandom(0, 2);
					// 判断敌方随机名字
					if (Math.random() > 0.5) {
						MyMainMenu.opponentName = GetName.getUserName();
					} else {
						MyMainMenu.opponentName = GetName.getName();
					}
					MyMainMenu.opponentHeadId = GTools.getRandom(1, 8);
					quanS2.setVisible(true);
					// Each side item appears with a 60% chance. Diamond PK (type 1) forces both.
					MyMainMenu.opponentTakeMount = Math.random() < 0.6;
					boolean opponentTakePet = Math.random() < 0.6;
					// 如果为钻石模式则为必出宠物坐骑
					if (MyMainMenu.pkCostType == 1) {
						MyMainMenu.opponentTakeMount = true;
						opponentTakePet = true;
					}
					// The opponent is placed at x 440, and the player at x 40, so the two groups
					// mirror around the vs icon at 424.
					opponent = addVsPeople(MyMainMenu.opponentRoleID,
							MyMainMenu.opponentTakeMount,
							GTools.getRandom(0, 2),
							opponentTakePet,
							GTools.getRandom(0, 22), 440, -20,
							MyMainMenu.opponentName);

					opponent.addAction(action2);
					return true;
				}
			});
			Action searchAct = Actions.delay(searcheTime);
			// The player mirrors the opponent's motion: an instant shift left 200, then a swing
			// back right.
			Action action3 = Actions.moveBy(-200, 0);

			Action slamAction2 = Actions.moveBy(200, 0, 0.2f,
					Interpolation.swingOut);
			Action slamAction3 = Actions.sequence(action3, slamAction2);
			Action searchAction = Actions.sequence(searchAct, searchPkAct,
					slamAction3);
			// The whole search timeline hangs on the player group, so clearing layers before it
			// fires would cancel the match.
			plyer.addAction(searchAction);

		}
	}

	/**
	 * Builds one side of the VS screen: mount and its pooled sprite at the back, then the role,
	 * the role flash and the pet, with the name above. The group is also added to the ui layer.
	 */
	private GGroupEx addVsPeople(int roleId, boolean takeMount, int mountId,
			boolean takePet, int petId, float x, float y, String name) {
		GGroupEx vs = new GGroupEx();
		TextureAtlas.AtlasRegion ar;
		MyImage player = new MyImage(
				MyMainMenu.petRole.findRegion(MyData.roleData.get(roleId)
						.getName() + "Img"), 230, 245, 4, true);
		player.setOrigin(0, 100);
		MyImage pet = null;
		MyImage mount = null;
		if (takePet) {
			ar = MyMainMenu.petRole.findRegion(MyData.petData.get(petId)
					.getName() + 1);
			pet = new MyImage(ar, 315, 356, 5, true);
			pet.setOrigin(pet.getWidth() / 2, pet.getHeight());

			// Shrinks the pet to fit a 132x122 box but never enlarges it. When both limits apply,
			// the height scale is set last and wins.
			float scaleW = 132 / pet.getWidth();

			float scaleH = 122 / pet.getHeight();
			if (scaleW < 1) {
				pet.setScale(scaleW);
			}
			if (scaleH < 1) {
				pet.setScale(scaleH);
			}
			// Four 1 s moves of 5 px that sum to zero, so the endless bob never drifts.
			Action up = Actions.moveBy(0, -5, 1, Interpolation.sineOut);

			Action down = Actions.moveBy(0, 5, 1, Interpolation.sineIn);

			Action up2 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);

			Action down2 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);

			Action gewa = Actions.repeat(-1,
					Actions.sequence(up, down, up2, down2));

			pet.addAction(gewa);
		}
		MyPoolSprite mountSprite = null;
		if (takeMount) {

			mount = new MyImage(MyMainMenu.petRole.findRegion(MyData.mountData
					.get(mountId).getName() + "Img"), 110, 360, 5,
					true);
			mountSprite = MyPoolSprite.getInstance("zuoji",
					"g_" + mountId, (int) mount.getX(), (int) mount.getY(),
					null, 4);
		}

		// ----------------------
		if (mount != null) {
			vs.addActor(mount);
			vs.addActor(mountSprite);
		}
		vs.addActor(player);
		// Only roles 0 to 2 have a flash effect. Other ids get none.
		switch (roleId) {
		case 0:
			MyMainMenu.roleFlash1 = particle_ui_mebius_flash.create(
					player.getX(), player.getY(), vs);
			break;
		case 1:
			MyMainMenu.roleFlash2 = particle_ui_zero_flash.create(
					player.getX(), player.getY(), vs);
			break;
		case 2:
			MyMainMenu.roleFlash3 = particle_ui_belial_flash.create(
					player.getX(), player.getY(), vs);
			break;
		}

		if (pet != null) {
			vs.addActor(pet);
		}

		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		// libGDX Color uses 0 to 1 components, so the 255 values are clamped to white.
		Label opName = new Label(name, new Label.LabelStyle(font, new Color(255, 255,
				255, 1)));
		// Centres the name on x 200 and y 383 within the group.
		opName.setPosition(200 - opName.getWidth() / 2,
				 383 -  opName.getHeight() / 2);
		vs.addActor(opName);
		vs.setPosition(x, y);
		GStage.addToLayer(GLayer.ui, vs);

		return vs;
	}

	private void buyOpenWish(boolean isOnly) {
		// The fire image is recreated and inserted just below the begin button, so it draws under
		// it.
		itemBuy.removeActor(fire);
		fire = new MyImage(MyMainMenu.publicAtlas.findRegion("026"), 420, 431,
				0);

		itemBuy.addActorBefore(begin, fire);
		// ------------------
		if (MyMainMenu.modelType == 1) {
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);
			// ----------概率问题

			int[] luckId = new int[38];
			luckId[0] = 15;

			luckId[1] = 14;
			luckId[2] = 14;

			luckId[3] = 13;
			luckId[4] = 13;
			luckId[5] = 13;
			luckId[6] = 13;

			luckId[7] = 12;
			luckId[8] = 12;
			
			luckId[9] = 11;
			luckId[10] = 11;
			luckId[11] = 11;
			luckId[12] = 11;
			
			luckId[13] = 10;
			luckId[14] = 10;

		
			luckId[15] = 9;
			luckId[16] = 9;
			
			luckId[17] = 8;
			luckId[18] = 8;
			
			luckId[19] = 7;
			luckId[20] = 7;
			
			luckId[21] = 4;
			luckId[22] = 4;
			
			luckId[23] = 5;
			
			luckId[24] = 3;
			luckId[25] = 3;
			luckId[26] = 3;
			luckId[27] = 3;
			
			luckId[28] = 2;
			luckId[29] = 2;
			luckId[30] = 2;

	
			luckId[31] = 1;
			luckId[32] = 1;
			luckId[33] = 1;
			
			luckId[37] = 16;
			// Array slots that are never assigned (34 to 36 here) keep Java's default 0, so they
			// map to openWish entry 0. Each id's chance is the number of slots that hold it out of
			// 38.
			int tempWishId = luckId[this.wishRankId];
			// Rerolls until the drawn id differs from the one shown before, so a refresh never
			// repeats the current wish. This is only possible because the table holds more than
			// one distinct id.
			do {
				this.wishRankId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[this.wishRankId]);
			// With isOnly the roll still moves wishRankId, but the shown wish is always openWish
			// entry 5.
			if (isOnly) {
				MyMainMenu.wishRank = MyData.openWish.get(5);
			} else {
				MyMainMenu.wishRank = MyData.openWish.get(luckId[this.wishRankId]);
			}
			// The old label and image were removed above. New ones are built for the chosen wish,
			// with the label placed 33 px before the image's right edge.
			this.wishStringRank = new Label(MyMainMenu.wishRank.getName(),
					new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
			this.wishImageRank = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()), 456, 441,
					4);
			this.wishStringRank.setPosition(
					this.wishImageRank.getX() + this.wishImageRank.getWidth() - 33, 445);
			itemBuy.addActor(this.wishStringRank);
			itemBuy.addActor(this.wishImageRank);
		} else {
			itemBuy.removeActor(this.wishStringChall);
			itemBuy.removeActor(this.wishImageChall);

			// Challenge table: 63 slots. Unassigned slots 56 to 59 hold 0, and 26 fills two slots.
			int[] luckId = new int[63];
			luckId[0] = 25;
			luckId[1] = 23;
			luckId[2] = 23;

			luckId[3] = 24;
			luckId[4] = 22;
			luckId[5] = 22;
			
			luckId[6] = 21;
			luckId[7] = 21;
			luckId[8] = 21;
			luckId[9] = 21;
			
			luckId[10] = 20;
			luckId[11] = 20;
			luckId[12] = 20;
			luckId[13] = 20;
			luckId[14] = 20;
			luckId[15] = 20;
		
			luckId[16] = 5;
			luckId[17] = 6;
			luckId[18] = 7;
			luckId[19] = 8;
			
			luckId[20] = 18;
			luckId[21] = 18;
			luckId[22] = 18;
			luckId[23] = 18;
			
			luckId[24] = 15;
			
			luckId[25] = 14;
			luckId[26] = 14;
			
			luckId[27] = 13;
			luckId[28] = 13;
			luckId[29] = 13;
			luckId[30] = 13;
			
			luckId[31] = 12;
			luckId[32] = 12;

			
			luckId[33] = 11;
			luckId[34] = 11;
			luckId[35] = 11;
			luckId[36] = 11;
			
			luckId[37] = 10;
			luckId[38] = 10;

		
			luckId[39] = 9;
			luckId[40] = 9;
			
			luckId[41] = 8;
			luckId[42] = 7;
			luckId[43] = 6;

			luckId[44] = 4;
			luckId[45] = 5;
			
			luckId[46] = 3;
			luckId[47] = 3;
			luckId[48] = 3;
			luckId[49] = 3;
			
			luckId[50] = 2;
			luckId[51] = 2;
			luckId[52] = 2;

	
			luckId[53] = 1;
			luckId[54] = 1;
			luckId[55] = 1;
			
			luckId[60] = 16;
			
			luckId[61] = 26;
			luckId[62] = 26;

			// Same no-repeat reroll as the rank table, keyed on wishChallId.
			int tempWishId = luckId[this.wishChallId];
			do {
				this.wishChallId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[this.wishChallId]);
			MyMainMenu.wishChall = MyData.openWish.get(luckId[this.wishChallId]);

			this.wishStringChall = new Label(MyMainMenu.wishChall.getName(),
					new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1, 1, 1, 1)));
			this.wishImageChall = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()), 456, 441,
					4);
			this.wishStringChall.setPosition(
					this.wishImageChall.getX() + this.wishImageChall.getWidth() - 33, 445);
			itemBuy.addActor(this.wishStringChall);
			itemBuy.addActor(this.wishImageChall);
		}
	}

    /**
     * Builds the bottom menu bar into act7 and adds it to the sprite layer. buyItemAtlas,
     * publicAtlas, giftAtlas, pkRoomAtlas, menuBarAtlas and both particle systems must already be
     * loaded.
     */
    private void bottomMein() {

        act7 = new GGroupEx();

        MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 259, 424, "car", 0);
        MyImgButton character = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 368, 424, "character", 0);
        MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 474, 424, "pet", 0);
        MyImgButton gift = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 757, 415, "gift", 0);
        MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 8, 408, "kefu", 0);

        MyImgButton achievement = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 690, 412, "achievement", 0);

        MyImgButton haohualibao = new MyImgButton(buyItemAtlas.findRegion("haohualibao"), buyItemAtlas.findRegion("haohualibao"), 600, 395, "haohualibao", 0);
        // This counter together with the "/" image and the fixed 100 reads as value/100. Taking
        // the active value modulo 100 keeps it at two digits, so 135 is shown as 35/100.
        MyNumber giftNum1 = new MyNumber(buyItemAtlas.findRegion("007"), 772, 437, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
        MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 437, 0);
        MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790, 437, 0, -3, 100, 10);
        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);
        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426, 4, 0, giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");


        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);

        act7.addActor(car);
        act7.addActor(character);
        act7.addActor(pet);

        // Unlock slot 2 gates both the car and character buttons. While it is locked, both are
        // greyed out and pinned to that colour, and neither gets a badge. Slot 5 gates the pet
        // button, and slot 1 gates achievements.
        if (MyData.gameData.getUnlock()[2] == 0) {
            MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo2"), 286, 423, 0);
            MyImage lock4 = new MyImage(publicAtlas.findRegion("ui_suo2"), 390, 423, 0);
            car.setColor(.6f, .6f, .6f, 1f);
            car.setCanNotChangeColor(true);
            character.setColor(.6f, .6f, .6f, 1f);
            character.setCanNotChangeColor(true);
            act7.addActor(lock3);
            act7.addActor(lock4);
        } else {
            if (isAddMark(0)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), character.getX() + 85, character.getY() - 10, 0);
                act7.addActor(mark);
            }
            if (isAddMark(1)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), car.getX() + 85, car.getY() - 10, 0);
                act7.addActor(mark);
            }
        }

        if (MyData.gameData.getUnlock()[5] == 0) {
            MyImage lock5 = new MyImage(publicAtlas.findRegion("ui_suo2"), 484, 423, 0);
            pet.setColor(.6f, .6f, .6f, 1f);
            pet.setCanNotChangeColor(true);
            act7.addActor(lock5);
        } else {
            if (isAddMark(2)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX() + 85, pet.getY() - 10, 0);
                act7.addActor(mark);
            }
        }
        act7.addActor(gift);
        // The customer-service button is left out on TV builds.
        if (!MyTvSwitch.isTV) {
            act7.addActor(kefu);
        }

        // The two particle systems are centred on the gift-pack button. One is created before the
        // button is added and one after, so one draws behind the button and one in front. Keep
        // this order when adding actors.
        haohualibaoSprite = ui_haohualibao.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);
        act7.addActor(haohualibao);

        haohualibaoSprite1 = ui_haohualibao1.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);

        act7.addActor(achievement);

        if (MyData.gameData.getUnlock()[1] == 0) {
            MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), 707, 430, 0);
            achievement.setColor(.6f, .6f, .6f, 1f);
            achievement.setCanNotChangeColor(true);
            act7.addActor(lock1);
        }
        act7.addActor(giftNum1);
        act7.addActor(gangImage);

        act7.addActor(hundred);

        // The gift and medal counters and their backgrounds are added only when the count is above
        // zero. Both still exist when the count is zero, so later code can update them without
        // null checks.
        if (MyData.gameData.getGiftNum() > 0) {
            act7.addActor(giftNumBase);
            act7.addActor(giftNum);
        }

        // refreshMedalNum is expected to update medalNum and return the count.
        if (refreshMedalNum() > 0) {
            act7.addActor(medalNumBase);
            act7.addActor(medalNum);
        }

        if (modelType == 1) {
            MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 97, 434, 0);
            rankStarHave = 0;
            // Sums every entry of the rank-star array. An empty array gives 0. In mode 1 the total
            // is shown next to the star icon.
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave = rankStarHave + MyData.gameData.getRankStar()[i];
            }
            rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"), 162, 454,
                    4, 0, rankStarHave, 10);
            act7.addActor(starBase);
            act7.addActor(rankStarHaveNumber);
        }

        GStage.addToLayer(GLayer.sprite, act7);
    }

    /**
     * Decides whether a shop icon gets the badge. type 0 checks roles, 1 checks mounts, 2 checks
     * pets. Any other value returns false. Every comparison is strict, so having exactly the cost
     * does not count.
     */
    private boolean isAddMark(int type) {
        boolean add = false;
        switch (type) {
            //0表示角色，1表示车，2表示宠物
            case 0:
                MyRole role1 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
                MyRole role2 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
                MyRole role3 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
                MyRole role4 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
                MyRole role5 = new MyRole(4, MyData.gameData.getRoleLev_4(), MyData.gameData.getRoleAdvance4());

                //英雄1
                if (role1.getUpCostType() == 0) {
                    if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                        add = true;
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                        add = true;
                    }
                }

                //英雄2

                if (!MyData.gameData.isRolePurchased_1()) {
                    if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role2.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            add = true;
                        }
                    }
                }

                //英雄3
                if (!MyData.gameData.isRolePurchased_2()) {
                    if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role3.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                //英雄4
                if (!MyData.gameData.isRolePurchased_3()) {
                    if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role4.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                //英雄5
                if (!MyData.gameData.isRolePurchased_4()) {
                    if (MyData.gameData.getDiamond() > role5.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role5.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role5.getUpCost() && role5.getLevel() != role5.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role5.getUpCost() && role5.getLevel() != role5.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                break;

            case 1:
                MyMount mount1 = new MyMount(0, MyData.gameData.getMountLev_0());
                MyMount mount2 = new MyMount(1, MyData.gameData.getMountLev_1());
                MyMount mount3 = new MyMount(2, MyData.gameData.getMountLev_2());
                MyMount mount4 = new MyMount(3, MyData.gameData.getMountLev_3());

                //车1
                if (!MyData.gameData.isMountPurchased_0()) {
                    if (MyData.gameData.getGold() > mount1.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount1.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            add = true;
                        }
                    }
                }

                //车2
                if (!MyData.gameData.isMountPurchased_1()) {
                    if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount2.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                //车3
                if (!MyData.gameData.isMountPurchased_2()) {
                    if (MyData.gameData.getDiamond() > mount3.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount3.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                //车4
                if (!MyData.gameData.isMountPurchased_3()) {
                    if (MyData.gameData.getDiamond() > mount4.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount4.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount4.getUpCost() && mount4.getLevel() != mount4.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount4.getUpCost() && mount4.getLevel() != mount4.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                break;

            // The pet mark shows if a pool still has unowned pets and the player has more than the
            // fixed price in that currency: 50 diamonds for the pool behind addPetBuy2, 3000 gold
            // for the one behind addPetBuy1. petRadom1 and petRadom2 must be set before this runs,
            // or isPetFull fails on a null array.
            case 2:
                isPetFull();
                if (!addPetBuy2) {
                    //钻石
                    if (MyData.gameData.getDiamond() > 50) {
                        add = true;
                    }
                }
                if (!addPetBuy1) {
                    if (MyData.gameData.getGold() > 3000) {
                        add = true;
                    }
                }

                break;
        }
        return add;
    }

    /**
     * Counts the owned pets that appear in each pool. A pool counts as full only when the count
     * equals the pool's length. An owned pet listed twice in a pool counts twice, and duplicates
     * in the owned list also count again. addPetBuy1 comes from petRadom2 and addPetBuy2 from
     * petRadom1.
     */
    private void isPetFull() {
        int petTypeHaveNum1 = 0;
        int petTypeHaveNum2 = 0;
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            for (int j = 0; j < petRadom2.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom2[j]) {
                    petTypeHaveNum1++;
                }
            }

            for (int j = 0; j < petRadom1.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom1[j]) {
                    petTypeHaveNum2++;
                }
            }
        }

        // The flags are only ever set to true here, never cleared, so a pool stays marked full for
        // the life of this screen.
        if (petTypeHaveNum1 == petRadom2.length) {
            addPetBuy1 = true;
        }
        if (petTypeHaveNum2 == petRadom1.length) {
            addPetBuy2 = true;
        }

    }

    public static void hint(String hintContent, BitmapFont font, Color color, float y) {
        // Only one hint shows at a time. A pending hint is cleared and detached before a new group
        // is built, so its queued actions no longer run on the stage.
        if (hintGroup != null) {
            hintGroup.clear();
            hintGroup.remove();
        }
        hintGroup = new GGroupEx();
        hintGroup.setOrigin(424, 240 - 130);
        Label hintString = new Label(hintContent, new Label.LabelStyle(font, color));
        // Centres the label horizontally on x = 424. The vertical term 240 - h/2 - 240 + 20
        // reduces to 20 - h/2, which places the text near the bottom, level with base at y = 23,
        // before the group is offset by y.
        hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 240 + 20);
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("017"), 424, 240 - 217, 4);

        // The caller's y shifts the whole hint group vertically. Every child keeps its layout
        // relative to the group.
        hintGroup.setPosition(0, y);

        Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The particle is created inside the action rather than up front, so it starts
                // when the sequence first runs on the stage. It uses base's position at that
                // moment.
                chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
                return true;
            }
        });

        Action delay = Actions.delay(2f);

        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            // Runs once per repeat. Each run sets the current alpha, then lowers it by 0.1.
            // Starting from 1, eleven runs set 1.0, 0.9, … down to about 0.0, so the hint fades
            // out over roughly 11 × 0.04 s after the 2 s hold.
            @Override
            public boolean run(float delta, Actor actor) {
                // alpha is static and shared by every hint. This clamp keeps the first step at
                // full opacity. Only remove5 resets alpha to 1, so if a new hint replaces one
                // mid-fade, the new one starts its fade from wherever the old one stopped.
                if (alpha >= 1) {
                    alpha = 1;
                }
                hintGroup.setColor(1, 1, 1, alpha);
                alpha -= 0.1;
                return true;
            }
        });

        Action delay1 = Actions.delay(0.04f);
        Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));

        Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                alpha = 1;
                hintGroup.remove();
                base.remove();
                hintString.remove();
                GStage.removeActor(GLayer.most, hintGroup);
                return true;
            }
        });

        // The order is fixed: particle burst, 2 s hold, fade, then cleanup. remove5 must stay last
        // so alpha is reset only after the fade has used it.
        SequenceAction show = Actions.sequence(particle, delay, changAlpha, remove5);
        hintGroup.addAction(show);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.most, hintGroup);
    }

	/**
	 * 初始化成就菜单界面
	 */
	private void initMedal(boolean slideIn){
		// keyId 6 and screenPosition 6 together mark the medal screen as active for key and TV
		// navigation.
		keyId=6;
		int i;
		medal=new GGroupEx();
		group_left=new Group();
		group_leftUp=new GGroupEx();
		group_right=new Group();
		GShapeSprite gs=new GShapeSprite();
		// A full-screen 848x480 rectangle in mengBanColor covers the menu behind the panel. Its
		// actions also run the delayed removal.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.particle, gs);
		MyImage medal_BGKK=new MyImage(medalAtlas.findRegion("06"), 1f, 109f, 0);
		group_left.addActor(medal_BGKK);
		MyImgButton back=new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 698, 98, "back", 0, true);
		final  MyImage baseUp=new MyImage(medalAtlas.findRegion("08"), 27f, 58f, 0);
		final  MyImage baseDown=new MyImage(medalAtlas.findRegion("09"), 49f, 444f, 0);
		
		group_leftUp.addActor(baseUp);
		group_leftUp.addActor(back);
		group_leftUp.addActor(baseDown);
		back.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Slides both halves off in opposite directions over 0.3 s; the layer is cleared
				// only after the same 0.3 s delay, so the exit animation is not cut short.
				group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
				group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
				group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
             		@Override
             		public boolean run(float delta, Actor actor) {
	             				if(modelType==0){
	             					if(MyTvSwitch.isTV){
	             						MyTvSwitch.screenPosition=0;
	             					}
	             					keyId=0;
	             				}else if(modelType==1){
	             					if(MyTvSwitch.isTV){
	             						MyTvSwitch.screenPosition=1;
	             					}
	             					keyId=1;
	             				}
	             			if(MyTvSwitch.isTV)
	             			initPositionArr(MyTvSwitch.screenPosition);
	             			// Clearing the particle layer removes the overlay and the whole medal
	             			// panel at once.
	             			GStage.clearLayer(GLayer.particle);
	             			return true;
             			}
             		});
             		gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
			}
		});
		MyNumber number_maxScore=new MyNumber(medalAtlas.findRegion("04"), 60, 180, 0, -3, MyData.gameData.getMaxScore(),10);
		MyNumber number_maxDistance=new MyNumber(medalAtlas.findRegion("04"), 60, 260, 0, -3, MyData.gameData.getMaxDistance(),10);
		MyNumber number_maxGold=new MyNumber(medalAtlas.findRegion("04"), 60, 340, 0, -3, MyData.gameData.getMaxGold(),10);
		group_left.addActor(number_maxGold);
		group_left.addActor(number_maxDistance);
		group_left.addActor(number_maxScore);
		if(slideIn){
			group_left.setPosition(-848, 0);
			group_left.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
			group_leftUp.setPosition(-848, 0);
			group_leftUp.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
			group_right.setPosition(848, 0);
			group_right.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		}
		Actor rightActor=new Actor();
		// This invisible actor sets the scrollable content area; 4369 is the same limit the scroll
		// code clamps group_right to.
		rightActor.setBounds(240, 108, 570, 4369);
		group_right.addActor(rightActor);
		// copy the saved medal states into the achievement list
		for(i=0;i<78;i++){
			MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
			
		}
		MyData.Achievement[] achieve_arr= new MyData.Achievement[MyData.achievementData.size()];
		int j;
		for(i=0;i<achieve_arr.length;i++){
			achieve_arr[i]=MyData.achievementData.get(i);
		}
		// sort by medal state, ascending
		for(i=0;i<achieve_arr.length-1;i++){
			for(j=i+1;j<achieve_arr.length;j++){
				if(achieve_arr[i].getMedalGet()>achieve_arr[j].getMedalGet()){
					MyData.Achievement temp=achieve_arr[i];
					achieve_arr[i]=achieve_arr[j];
					achieve_arr[j]=temp;
				}
			}
		}
		 // Counts the achievements in state 0, the ones that get a claim button; the TV focus list
		 // and changeMedalGroup both read this count.
		 achievementNum=0;
		for(i=0;i<achieve_arr.length;i++){
			final MyData.Achievement achieve=achieve_arr[i];
			final MyImage image;
			// States 0 and 1 get one backing image and every other state gets another. Only state
			// 0 gets a claim button and only state 1 shows a progress label, so 2 is the claimed
			// state.
			if(achieve_arr[i].getMedalGet()==0||achieve_arr[i].getMedalGet()==1){
				image=new MyImage(medalAtlas.findRegion("02"), 244, 60*i+131, 0,true);
			}else{
				image=new MyImage(medalAtlas.findRegion("01"), 244, 60*i+131, 0,true);
			}
			group_right.addActor(image);
			if(achieve_arr[i].getMedalGet()==0){
				achievementNum++;
				final MyImgButton get=new MyImgButton(medalAtlas.findRegion("03"), medalAtlas.findRegion("03"), 699, 60*i+138, "", 0);
				group_right.addActor(get);
				get.addListener(new MyInputListener(){
					
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						return true;
					}
					
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
						// A touch that scrolled the list more than 5 pixels is treated as a drag,
						// so lifting the finger over a claim button does not grant the reward.
						if(isBeginDragged){
							isBeginDragged=false;
						}else{
							GSound.playSound("u_get_coin.ogg");
							switch (achieve.getRewardType()) {
							case 0:
								goldNumber=MyData.gameData.getGold()+achieve.getReward();
								if(goldNum!=null){
									goldNum.setNum(goldNumber);
								}
								MyData.gameData.setGold(goldNumber);
								hint("恭喜获得"+achieve.getReward()+"金币!", buyFont, new Color(1, 1, 1, 1), 10);
								break;
							case 1:
								diamondNumber=MyData.gameData.getDiamond()+achieve.getReward();
								if(diamondNum!=null){
									diamondNum.setNum(diamondNumber);
								}
								MyData.gameData.setDiamond(diamondNumber);
								hint("恭喜获得"+achieve.getReward()+"钻石!", buyFont, new Color(1, 1, 1, 1), 10);
								break;
							}
							// Marking the medal as 2 and writing the record right away persists
							// the claim; without the write the reward could be claimed again after
							// a restart.
							MyData.gameData.getMedalGet()[achieve.getId()]=2;
							GRecord.writeRecord(0, MyData.gameData);
							image.setTextureRegion(medalAtlas.findRegion("01"));
							refreshMedalNum();
							// Clearing the listeners before removing the button means it cannot
							// fire a second reward.
							get.clear();
							get.remove();
						}
					}
					
				});
			}
		}
		for(i=0;i<achieve_arr.length;i++){
			Label medalLabel=new Label(achieve_arr[i].getName()+":"+achieve_arr[i].getInfo(), new Label.LabelStyle(medalFont, new Color(1, 1, 1, 1)));
			medalLabel.setPosition(329, 60*i+159);
			group_right.addActor(medalLabel);
			if(achieve_arr[i].getMedalGet()==1){
				Label jingdu=new Label("完成度:"+checkMedalProgress(achieve_arr[i])+"%",new Label.LabelStyle(medalFont, new Color(0xffcc00ff)));
				jingdu.setPosition(772-jingdu.getWidth(), 60*i+158);
				group_right.addActor(jingdu);
			}
		}
	
		// Only a 570x351 window of the list is visible and clipped; group_right scrolls inside it.
		GClipGroup rightArea=new GClipGroup();
		rightArea.setHeight(351);
		rightArea.setWidth(570);
		rightArea.addActor(group_right);
		rightArea.setClipArea(240, 108, (int)rightArea.getWidth(), (int)rightArea.getHeight());
		group_right.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				medalY=y;
				medalChoiceY=group_right.getY();
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Once the list has moved more than 5 pixels from where the touch started, the
				// touch counts as a drag for the claim buttons.
				if(group_right.getY()-medalChoiceY>5||group_right.getY()-medalChoiceY<-5){
					isBeginDragged=true;
				}
				// Keeps the last frame's drag delta; touchUp reuses it for the fling distance.
				medalOY=y-medalY;
				group_right.setPosition(0, group_right.getY()+medalOY);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				isBeginDragged=false;
				if(group_right.getY()>0){
				     Action action=Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
				     group_right.addAction(action);
				}else if(group_right.getY()<0&&group_right.getY()>-4369){
					// Fling: the list keeps moving by 20 times the last drag delta. For example, a
					// delta of 3 moves it 60 more, clamped to the range 0 to -4369.
					if(group_right.getY()+20*medalOY>0){
						Action action=Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						group_right.addAction(action);
					}else if(group_right.getY()+20*medalOY<-4369){
						Action action=Actions.moveTo(0,-4369, 0.5f, Interpolation.swingOut);
						group_right.addAction(action);
					}else{
						Action move=Actions.moveBy(0, 20*medalOY, 0.5f, Interpolation.pow5Out);
						group_right.addAction(move);
					}
				}else if(group_right.getY()<-4369){
					Action action=Actions.moveTo(0, -4369, 0.5f, Interpolation.swingOut);
				
					group_right.addAction(action);
				}
				medalOY=0;
			}
			
		});
		medal.setPosition(0, -25);
		medal.addActor(group_left);
		medal.addActor(rightArea);
		medal.addActor( group_leftUp);
		GStage.addToLayer(GLayer.particle, medal);
		if(MyTvSwitch.isTV){
			MyTvSwitch.screenPosition=6;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new Point(740, 92));
			// On TV, focus points hold the back button plus at most 6 claim buttons, 60 pixels
			// apart starting at y 140, matching the visible rows.
			for(i=0;i<Math.min(achievementNum, 6);i++){
				MyTvSwitch.position_arr.add(new Point(740, i * 60 + 140));
			}
			// Focus starts on the first claim button when one exists, and on the back button
			// otherwise.
			if(MyTvSwitch.position_arr.size()>1){
				MyTvSwitch.beginID=1;
			}else{
				MyTvSwitch.beginID=0;
			}
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();
			final MyImage backImage=new MyImage(publicAtlas.findRegion("backTitle"), 725, 70, 4);
			group_leftUp.addActor(backImage);
			Actor actor_back=new Actor();
			actor_back.setBounds(788,25,60,60);
			group_leftUp.addActor(actor_back);

			actor_back.addListener(new InputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
					group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
					group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	             		@Override
	             		public boolean run(float delta, Actor actor) {
		             				if(modelType==0){
		             					MyTvSwitch.screenPosition=0;
		             					keyId=0;
		             				}else if(modelType==1){
		             					MyTvSwitch.screenPosition=1;
		             					keyId=1;
		             				}
		             			initPositionArr(MyTvSwitch.screenPosition);
		             			GStage.clearLayer(GLayer.particle);
		             			return true;
	             			}
	             		});
	             		gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}

	/**
	 * Scrolls the list so later rows show and takes 5 off the remaining count; it does nothing
	 * when 5 or fewer claimable entries remain.
	 */
	public void changeMedalGroup(){
		if(achievementNum>5){
			group_right.setY(-300);
			MyTvSwitch.beginID=1;
			achievementNum=achievementNum-5;
		}
	}

	/**
	 * 查看成就进度
	 */
	private String checkMedalProgress( MyData.Achievement achieve){
		float jingdu=0;
		String s=null;
		switch (achieve.getTargetType()) {
		case 0:
			// Integer division happens before the result is stored in the float, so most cases
			// drop the fraction: 7*100/3 gives 233, not 233.33. Case 5 casts first and keeps it. A
			// target of 0 throws ArithmeticException in the integer cases.
			jingdu=MyData.gameData.getFirstTraining()*100/achieve.getTarget();
			break;
		case 1:
			jingdu=MyData.gameData.getPerfectPass()*100/achieve.getTarget();
			break;
		case 2:
			jingdu=MyData.gameData.getBossKill()*100/achieve.getTarget();
			break;
		case 3:
			jingdu=MyData.gameData.getParkourTalent()*100/achieve.getTarget();
			break;
		case 4:
			jingdu=MyData.gameData.getReBrithTimes()*100/achieve.getTarget();
			break;
		case 5:
			jingdu=(float)(MyData.gameData.getMaxDistance()*100)/achieve.getTarget();
			break;
		case 6:
			jingdu=MyData.gameData.getMaxScore()*100/achieve.getTarget();
			break;
		case 7:
			jingdu=MyData.gameData.getStarCatcher()*100/achieve.getTarget();
			break;
		case 8:
			jingdu=MyData.gameData.getSpendMoney()*100/achieve.getTarget();
			break;
		case 9:
			jingdu=MyData.gameData.getPowerFull()*100/achieve.getTarget();
			break;
		case 10:
			jingdu=MyData.gameData.getLucky()*100/achieve.getTarget();
			break;
		case 11:
			jingdu=MyData.gameData.getTotalLand()*100/achieve.getTarget();
			break;
		case 12:
			jingdu=MyData.gameData.getDeathTimes()*100/achieve.getTarget();
			break;
		case 13:
			jingdu=MyData.gameData.getMebius()*100/achieve.getTarget();
			break;
		case 14:
			jingdu=MyData.gameData.getGetZero()*100/achieve.getTarget();
			break;
		case 15:
			jingdu=MyData.gameData.getZero()*100/achieve.getTarget();
			break;
		case 16:
			jingdu=MyData.gameData.getGetBelial()*100/achieve.getTarget();
			break;
		case 17:
			jingdu=MyData.gameData.getBelial()*100/achieve.getTarget();
			break;
		case 18:
			jingdu=MyData.gameData.getGetMount1()*100/achieve.getTarget();
			break;
		case 19:
			jingdu=MyData.gameData.getMountUplev1()*100/achieve.getTarget();
			break;
		case 20:
			jingdu=MyData.gameData.getGetMount2()*100/achieve.getTarget();
			break;
		case 21:
			jingdu=MyData.gameData.getMountUplev2()*100/achieve.getTarget();
			break;
		case 22:
			jingdu=MyData.gameData.getGetMount3()*100/achieve.getTarget();
			break;
		case 23:
			jingdu=MyData.gameData.getMountUplev3()*100/achieve.getTarget();
			break;
		case 24:
			jingdu=MyData.gameData.getNaturalKnight()*100/achieve.getTarget();
			break;
		case 25:
			jingdu=MyData.gameData.getGetPetNum()*100/achieve.getTarget();
			break;
		case 26:
			// These two cases give 0 or 1 rather than a percentage, so a finished rank goal shows
			// "1", not "100".
			jingdu=MyData.gameData.getRankingChall()>achieve.getTarget()?0:1;
			break;
		case 27:
			jingdu=MyData.gameData.getClearance()*100/achieve.getTarget();
			break;
		case 28:
			jingdu=MyData.gameData.getRankingRank()*100>achieve.getTarget()?0:1;
			break;
		default:
			break;
		}
		// Results of 100 or more are capped at "100". Whole values print with no decimal point,
		// and others print with one decimal, e.g. 33.333 becomes "33.3".
		if(jingdu>=100){
			s="100";
		}else if(jingdu==0){
			s="0";
		}else if(Math.round(jingdu)==jingdu){
			s=""+(int)jingdu;
		}else{
			DecimalFormat df=new DecimalFormat("#.0");
			s=df.format(jingdu);
		}
		return s;
	}

	private void changeMedalAction(){
		// Moves the whole medal panel down 480 pixels, the full screen height, with an
		// accelerating ease.
		Action action=Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		medal.addAction(action);
		
	}

    /**
     * Builds the help/about overlay on the top layer and slides it up from below the screen.
     * Closing it clears the whole top layer, which also removes the dimming rectangle added here.
     */
    private void initHelpAndAbout() {
        /**-----------------------电视专用-----------------------*/
        if (MyTvSwitch.isTV) {
            // Switches the TV focus layout to this overlay. Closing through the TV back area
            // resets it to 0.
            MyTvSwitch.screenPosition = 7;
            initPositionArr(7);
        }
        final GGroupEx helpAndAbout = new GGroupEx();
        GShapeSprite gs = new GShapeSprite();
        // Covers the full 848x480 screen so the menu underneath is dimmed. It is added to the
        // layer on its own, outside the sliding group, so it does not move.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, gs);

        MyImage base = new MyImage(helpAtlas.findRegion("004"), 424f, 240f, 4);
        final MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 132f, 54f, "help", 0);
        final MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 396f, 54f, "about", 0);
        // The help text shows first, so only the "about" toggle is offered. The two buttons swap
        // visibility on every click, so exactly one of them is visible.
        help.setVisible(false);
        MyImgButton teachBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 462f, 366f, "teach", 0);
        MyImgButton storyBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 588f, 366f, "story", 0);
        // Offset 10 px into its base so the icon sits inside the frame. It shares the name "teach"
        // with its base, so a click on either starts the tutorial.
        MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), teachBase.getX() + 10, teachBase.getY() + 10, "teach", 0);
        MyImgButton story = new MyImgButton(helpAtlas.findRegion("003"), helpAtlas.findRegion("003"), storyBase.getX() + 10, storyBase.getY() + 10, "story", 0);
        MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 633f, 57f, "back", 0);
        String helpString = "下铲：点击下铲按钮，人物下铲。\n" +
                "跳跃：点击跳跃按钮，人物跳跃。\n" +
                "二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。\n" +
                "滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n" +
                "      要拥有滑翔技能）。\n" +
                "三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳\n" +
                "         （角色需要拥有三段跳技能）。\n" +
                "道具：点击道具图标，使用道具。\n" +
                "暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
        if (MyTvSwitch.isTV) {
            helpString = "下铲：点击遥控器“下”方向键，人物下铲。\n" +
                    "跳跃：点击遥控器“上”方向键，人物跳跃。\n" +
                    "二段跳跃：人物在空中时继续点击遥控器“上”方向键，\n" +
                    "      人物二段跳。\n" +
                    "滑翔：人物在二段跳后长按遥控器“上”方向键，\n" +
                    "      人物滑翔（角色需 要拥有滑翔技能）。\n" +
                    "三段跳越：人物二段跳后继续点击遥控器“上”方向键，\n" +
                    "      人物三段跳（角色需要拥有三段跳技能）。\n" +
                    "道具：道具图标被选中状态，点击遥控器“确认键”，使用道具。\n" +
                    "暂停：点击遥控器“返回”按键，暂停游戏进入系统选择菜单。\n" +
                    "冲刺：点击遥控器“右”方向键，人物冲刺一段距离\n" +
                    "      （关卡第六关后开启功能）。";
        }

        Label helpLabel;
        Label.LabelStyle labelStyle = new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1));
        helpLabel = new Label(helpString, labelStyle);
        helpLabel.setPosition(200, 127);

        final Label aboutLabel = new Label(MySwitch.aboutString, new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1)));
        aboutLabel.setPosition(200, 160);
        aboutLabel.setVisible(false);

        // Returning false lets the event go on to the group listener below. That listener returns
        // true for MyImgButton targets, so the name-based touchUp there still runs.
        help.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(false);
                about.setVisible(true);
                helpLabel.setVisible(true);
                aboutLabel.setVisible(false);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

        about.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(true);
                about.setVisible(false);
                helpLabel.setVisible(false);
                aboutLabel.setVisible(true);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

        helpAndAbout.addActor(base);
        helpAndAbout.addActor(help);
        helpAndAbout.addActor(about);
        helpAndAbout.addActor(storyBase);
        helpAndAbout.addActor(teachBase);
        helpAndAbout.addActor(teach);
        helpAndAbout.addActor(story);
        helpAndAbout.addActor(back);
        helpAndAbout.addActor(helpLabel);
        helpAndAbout.addActor(aboutLabel);

        /**-----------------------电视专用-----------------------*/
        if (MyTvSwitch.isTV) {
            //返回图片
            MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 620, 45, 4);
            helpAndAbout.addActor(backImage);

            //返回按钮
            Actor actor_back = new Actor();
            // Invisible 60x60 hit area ending at x = 848, the right edge of the screen.
            actor_back.setBounds(788, 0, 60, 60);
            helpAndAbout.addActor(actor_back);
            actor_back.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_cancel.ogg");

                    // Slides the group back off-screen. The sequence makes the layout reset and
                    // the layer clear happen only after the 0.3 s move ends.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                    Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            MyTvSwitch.screenPosition = 0;
                            initPositionArr(0);
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }
                    });
                    helpAndAbout.addAction(Actions.sequence(move, action2));
                }
            });
        }
        /**-----------------------电视专用-----------------------*/
        GStage.addToLayer(GLayer.top, helpAndAbout);

        // Claims the touch only when the target is an image button. Touches on labels or the
        // background are not tracked, so they never reach the touchUp below.
        helpAndAbout.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                }

                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int pointerTemp = event.getPointer();
                // Only the first pointer acts, so a second finger cannot fire a button a second
                // time during the exit slide or screen change.
                if (pointerTemp == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");

                        // Same exit as the TV back area, but without resetting the focus layout.
                        Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        helpAndAbout.addAction(Actions.sequence(move, action2));
                    }

                    if (actor.getName().equals("story")) {
                        isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        // Clears every layer before switching screens so no overlay actors carry
                        // over into the next screen.
                        GStage.clearAllLayers();
                        setScreen(GMain.cg);
                    }

                    if (actor.getName().equals("teach")) {
                        //开启新手教程

                        isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();

                        // The tutorial flags, mode 2 and the unlock of the first entry are all set
                        // before the rank screen is shown, so that screen starts in tutorial mode.
                        isTeach = true;
                        MyData.gameData.setTeach(true);
                        modelType = 2;
                        MyData.gameData.getUnlock()[0] = 1;
                        setScreen(GMain.rank);
                    }

                }
            }
        });
        // Starts one screen height below the view and eases up to 0 over 0.3 s. This is the mirror
        // of the exit move.
        helpAndAbout.setPosition(0, -480);
        Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        helpAndAbout.addAction(move);
    }

	/**
	 * Opens the diamond shop overlay with four cards: 10 and 100 power, and 5000 and 50000 gold.
	 * isCard is not read here.
	 */
	private void shopMonth(boolean isCard) {
		isBuyMenu=true;		
		shop = new GGroupEx();
		shopBase = new Group();
		
		final Group buy = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// This mask covers the full 848x480 stage under the shop, so the menu behind it is dimmed.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		
		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		MyImage img_buyWP,img_buyZS,img_buyBase,img_buyTitle;
		int[] rect = new int[]{ 0, 1, 2, 3, 4 };
		int[] mmoneyAmount = new int[]{ 0, 20, 180, 15, 130 };
		String[] prizeAmount = new String[]{"","1","2","3","4"};
		MyNumber number_rmb = null;
		// Index 0 is skipped, so only cards 1 to 4 are built. They are placed at x = -164+i*195,
		// which gives 31, 226, 421 and 616.
		for (int i = 1; i < rect.length; i++) {
			//底框
			img_buyBase = new MyImage(shopAtlas.findRegion("13"), -164+i*195, 125, 0, true);			
			//字
			if (i < 3) { 
				img_buyTitle = new MyImage(shopAtlas.findRegion("16"), -164+i*195, 125, 0);
			}else if (i < 5){
				img_buyTitle = new MyImage(shopAtlas.findRegion("17"), -164+i*195, 125, 0);
			}else {
				img_buyTitle = new MyImage(shopAtlas.findRegion("15"), -164+i*195, 125, 0);
			}
			// Centres the title over its base: title.x = base.x + base.width/2 - title.width/2.
			img_buyTitle.setPosition(img_buyBase.getX()+img_buyBase.getWidth()/2-img_buyTitle.getWidth()/2, 131);
			img_buyTitle.setCanDrawOutside(true);
			shop.addActor(img_buyBase);
			// Each card has its own vertical nudge. The particle and the item image both subtract
			// the same value, so they stay aligned.
			int[] moffsetY = new int[]{0,0,6,3,2};
			// The particle is added to shop before the title and the item, so it draws behind
			// them.
			particle_petbj.create(img_buyBase.getX()+img_buyBase.getWidth()/2, img_buyBase.getY()+img_buyBase.getHeight()-165-moffsetY[i], shop).setScale(0.4f, 0.4f);
			shop.addActor(img_buyTitle);
			//物品
			img_buyWP = new MyImage(shopAtlas.findRegion(prizeAmount[i]), 0, 0,5);
			img_buyWP.setPosition(img_buyBase.getX()+img_buyBase.getWidth()/2, img_buyBase.getY()+img_buyBase.getHeight()-65-moffsetY[i]);
			img_buyWP.setCanDrawOutside(true);
			//购买按钮
			MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), -161+i*195, 403, "yes"+rect[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			// The base gets the same "yes"+index name as the button, so a tap on the card body
			// buys the item just as the button does.
			img_buyBase.setName("yes"+rect[i]);
			shop.addActor(buyButton);
			//钻石
			img_buyZS = new MyImage(shopAtlas.findRegion("14"), -111+i*195, 413, 0);
			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			//数字
			
			number_rmb = new MyNumber(shopAtlas.findRegion("012"), -85+i*195, 413, 0, 0, mmoneyAmount[i], 10);
			shop.addActor(number_rmb);
		}
		buy.addActor(shopBase);
		buy.addActor(shop);
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (!(actor instanceof MyImgButton)) {
					// touchDown must return true for touchUp to be delivered. Only buttons, and
					// images named yes0 to yes11, claim the touch.
					for(int i=0;i<12;i++){
						if(actor instanceof MyImage && actor.getName().equals("yes"+i)){
							return true;
						}
					}
					return false;
				}
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers a purchase, so a second finger cannot buy twice.
				if(event.getPointer()==0){
					// 拖动后的抬起不处理
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
						return;
					}
					Actor actor=event.getTarget();
					
					// No card in this loop is named yes0, so this branch runs only for a yes0
					// actor built elsewhere.
					if (actor.getName().equals("yes0")) {
						if(MySwitch.isVersion140){
							initSecondConfig(7);
						}else{
							initCheckBox(7, "", null, null);
						}
					}
					if (actor.getName().equals("yes1")) {
						GSound.playSound("u_shoping.ogg");
						// The balance is checked before anything is deducted. A short balance
						// changes nothing and only shows a hint.
						if (MyData.gameData.getDiamond()<20) {
							hint("钻石不足20!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
							MyData.gameData.setPower(MyData.gameData.getPower()+10);

							// Power is shown by the menu bar, so the bar is removed and rebuilt to
							// show the new value.
							GStage.removeActor(GLayer.ui, menuBar);
							initMenuBar();
							// The record is saved only after both the deduction and the grant, so
							// the two stay consistent.
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得10能量", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("能量x10");
							}
						}
						
					}
					if (actor.getName().equals("yes2")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<180) {
							hint("钻石不足180!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-180);
							MyData.gameData.setPower(MyData.gameData.getPower()+100);
							
							GStage.removeActor(GLayer.ui, menuBar);
							initMenuBar();
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得100能量", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("能量x100");
							}
						}
					}
					if (actor.getName().equals("yes3")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<15) {
							hint("钻石不足15!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-15);
							MyData.gameData.setGold(MyData.gameData.getGold()+5000);
														
							//钻石
							diamondNumber=MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							//金钱
							goldNumber=MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得5000金币", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("5000金币");
							}
						}
					}
					if (actor.getName().equals("yes4")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<130) {
							hint("钻石不足130!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-130);
							MyData.gameData.setGold(MyData.gameData.getGold()+50000);
														
							//钻石
							diamondNumber=MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							//金钱
							goldNumber=MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得50000金币", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("50000金币");
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Builds the shop panel with its scrollable item strip and purchase handling;
	 * in monthly-pay mode the monthly shop is shown instead.
	 */
	private void shop(boolean f, int type) {
		// On TV the focus position is set to 5 before the panel is built.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 5;
			initPositionArr(5);
		}

		// In monthly-pay mode none of this is built and shopMonth(f) handles the shop instead.
		if (!MyTvSwitch.isPayMonth) {
			if (!MySwitch.isVersion140 && !MySwitch.isDXSDK) {
				initLibao2(false);
			}

			// isBuyMenu is set before any actors are created, marking the shop as open.
			isBuyMenu = true;

			shop = new GGroupEx();
			shopBase = new Group();
			Group buy = new Group();

			GShapeSprite mengban = new GShapeSprite();// 画方块矩形类
			// The mask covers the whole 848 x 480 screen behind the shop.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, mengban); // 蒙板

			MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
			MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
			shopBase.addActor(base); // 背景
			shopBase.addActor(shopTitle);

			MyImage buyBase1 = new MyImage(shopAtlas.findRegion("003"), 31, 125, 0, true);

			MyImgButton buyButton1 = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), 34, 403, "yes0", 0);
			buyButton1.setCanDrawOutside(true);

			// The first tile's image and price depend on the build. The YouKu/AiGame check comes
			// second, so it overrides Sikai if both flags are set.
			String str_czlb = "003a";
			int price_czlb = 25;
			if (MySwitch.isSikai) {
				str_czlb = "003b";
				price_czlb = 10;
			}
			if (MySwitch.isYouKuYJ || MySwitch.isAiGameTV) {
				str_czlb = "003a_yk";
				price_czlb = 10;
			}
			MyImage img_buyWP1 = new MyImage(shopAtlas.findRegion(str_czlb), buyBase1.getX() + buyBase1.getWidth() / 2.0f + 5, buyBase1.getY() + buyBase1.getHeight() - 30,
					5);
			img_buyWP1.setCanDrawOutside(true);
			buyBase1.setName("yes0");

			MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84, 418, 0);
			MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 110, 413, 0, 0, price_czlb, 10);
			MyImage img_buyRMB2 = new MyImage(shopAtlas.findRegion("013"), number_RMB.getX() + number_RMB.getNumImageWidth(), 418, 0);

			shopBase.addActor(buyBase1);
			particle_petbj.create(buyBase1.getX() + buyBase1.getWidth() / 2.0f, buyBase1.getY() + buyBase1.getHeight() - 145, shopBase).setScale(0.6f, 0.6f);
			shopBase.addActor(img_buyWP1);
			shopBase.addActor(buyButton1);
			shopBase.addActor(img_buyRMB);
			shopBase.addActor(number_RMB);
			shopBase.addActor(img_buyRMB2);

			// Only the 588 x 340 window starting at (228, 116) shows the strip, so tiles scrolled
			// outside it are hidden while shopBase stays fully visible.
			GClipGroup shopArea = new GClipGroup();
			shopArea.addActor(shop);
			shopArea.setClipArea(228, 116, 588, 340);

			int[] lengths;
			int[] nums;
			String[] str_imgName;
			int[] prices;

			if (MySwitch.is360) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, 15, 10, -10 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 15, 20, 68, 168, 30 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
			} else if (MySwitch.isSikai) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, -10 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 10 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "11b" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 11 };
			} else if (MySwitch.isYouKuYJ) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 14, 20 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
			} else if (MySwitch.isAiGameTV) {
				System.out.println("sss");
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, -10 };
				nums = new int[] { 0, 10, 180, 15, 130, 1, 2, 5, 10, 100 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "12", "7", "8" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
			} else if (MyTvSwitch.isPayMonth) {
				lengths = new int[] { 0, 0, 6, 3, 2 };
				nums = new int[] { 0, 20, 180, 15, 130 };
				str_imgName = new String[] { "", "1", "2", "3", "4" };
				prices = new int[] { 0, 1, 2, 3, 4 };
			} else {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, -10 };
				// nums is the displayed price for each tile, so the XiaoMi build shows 5 instead
				// of 6 on tile 6.
				nums = new int[] { 0, 20, 180, 15, 130, 2, MySwitch.isXiaoMiYD ? 5 : 6, 15, 20, 30 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "11" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
			}
			// Index 0 of every per-build array is a placeholder: the first tile is built
			// separately above as buyBase1 ("yes0") and sits outside the scrolling strip. Each
			// tile starts at i * 195 + 31, so i = 1 is at 226 and i = 2 at 421.
			for (int i = 1; i < str_imgName.length; i++) {

				MyImage img_buyTitle;
				MyImage buyBase;

				// The last tile uses base "004" and has no title image, and its particle is always
				// at scale 0.6.
				if (i == str_imgName.length - 1) {
					buyBase = new MyImage(shopAtlas.findRegion("004"), i * 195 + 31, 125, 0, true);
					shop.addActor(buyBase);
					particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.6f, 0.6f);

				} else {
					buyBase = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31, 125, 0, true);

					// The title art is chosen by tile group: tiles 1–2, tiles 3–4, and tile 5
					// onward.
					if (i < 3) {
						img_buyTitle = new MyImage(shopAtlas.findRegion("16"), i * 195 + 31, 125, 0);
					} else if (i < 5) {
						img_buyTitle = new MyImage(shopAtlas.findRegion("17"), i * 195 + 31, 125, 0);
					} else {
						img_buyTitle = new MyImage(shopAtlas.findRegion("15"), i * 195 + 31, 125, 0);
					}
					img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth() / 2.0f - img_buyTitle.getWidth() / 2.0f, 131);
					img_buyTitle.setCanDrawOutside(true);

					shop.addActor(buyBase);
					// Tiles after 7 get the larger 0.6 particle; earlier tiles use 0.4. lengths[i]
					// shifts each particle and item image down by that many pixels, and a negative
					// value shifts it up.
					if (i > 7) {
						particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.6f, 0.6f);
					} else {
						particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.4f, 0.4f);
					}
					shop.addActor(img_buyTitle);
				}

				MyImage img_buyWP = new MyImage(shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
				img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 65 - lengths[i]);
				img_buyWP.setCanDrawOutside(true);

				MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), i * 195 + 34, 403, "yes" + prices[i], 0);
				// Tile 9's item image is raised an extra 30px.
				if (i == 9) {
					img_buyWP.setPosition(img_buyWP.getX(), img_buyWP.getY() + 30);
				}

				shop.addActor(img_buyWP);
				buyButton.setCanDrawOutside(true);
				// The tile name "yes" + prices[i] is the key the touchUp handler below dispatches
				// on, so prices holds handler ids, not amounts. On Sikai the last entry is 11, so
				// its tile still maps to the "yes11" branch even though it is the eighth tile.
				buyBase.setName("yes" + prices[i]);
				shop.addActor(buyButton);

				MyImage img_buyZS;
				// Tiles below 5 show the "14" price icon. Tiles from 5 on show "014" and a
				// trailing "013" image placed right after the number's width.
				if (i < 5) {
					img_buyZS = new MyImage(shopAtlas.findRegion("14"), i * 195 + 84 - 10, 413, 0);
				} else {
					img_buyZS = new MyImage(shopAtlas.findRegion("014"), i * 195 + 84 - 10, 418, 0);
				}

				img_buyZS.setCanDrawOutside(true);
				shop.addActor(img_buyZS);
				MyNumber number_rmb = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 110 - 10, 413, 0, 0, nums[i], 10);
				shop.addActor(number_rmb);
				if (i >= 5) {
					MyImage img_buyZS2 = new MyImage(shopAtlas.findRegion("013"), number_rmb.getX() + number_rmb.getNumImageWidth(), 418, 0);
					img_buyZS2.setCanDrawOutside(true);
					shop.addActor(img_buyZS2);
				}
			}
			shop.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					petChoiceX = x;
					petChoiceGroupX = shop.getX();
					return true;
				}

				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					// The strip is marked as dragged once it has moved more than 10px either way
					// from where it was at touchDown.
					if (shop.getX() - petChoiceGroupX > 10 || shop.getX() - petChoiceGroupX < -10) {
						isPetChoiceDragged = true;
					}
					// petChoiceOX is positive when the finger moves left and negative when it
					// moves right. touchUp reads it to pick the snapping threshold.
					petChoiceOX = petChoiceX - x;
					shop.setPosition(shop.getX() - petChoiceOX, 0);
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					float shoping_x = 0;
					int touchX;
					if (MySwitch.is360) {
						touchX = -1550;
					} else if (MySwitch.isSikai) {
						touchX = -790;
					} else if (MySwitch.isYouKuYJ) {
						touchX = -980;
					} else {
						touchX = -1170;
					}

					// The strip springs back to 0 if pulled past its start, and to touchX if
					// pushed past its end. touchX is the per-build leftmost stop, for example
					// -1170 = -6 * 195 in the default build.
					if (shop.getX() > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						shop.addAction(action);
					} else if (shop.getX() < touchX) {
						Action action = Actions.moveTo(touchX, 0, 0.5f, Interpolation.swingOut);
						shop.addAction(action);
					} else {
						// snap the strip to a 195px item column, depending on the drag direction
						if (petChoiceOX < 0) {
							// Snapping to a 195px column is biased toward the drag direction. For
							// x = -250, x % 195 = -55 and the fraction is 0.28. Dragging left
							// (threshold 0.2) snaps to -390; dragging right (threshold 0.8) snaps
							// to -195.
							if ((-shop.getX() % 195) / 195 > 0.8) {
								shoping_x = -195 + (shop.getX() - (shop.getX() % 195));
							} else {
								shoping_x = (shop.getX() - (shop.getX() % 195));
							}
						} else {
							if ((-shop.getX() % 195) / 195 > 0.2) {
								shoping_x = -195 + (shop.getX() - (shop.getX() % 195));
							} else {
								shoping_x = (shop.getX() - (shop.getX() % 195));
							}
						}
						Action action = Actions.moveTo(shoping_x, 0, 0.2f, Interpolation.swingOut);
						shop.addAction(action);
					}
				}
			});

			buy.addActor(shopBase);
			buy.addActor(shopArea);

			MyImage jiantou = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
			buy.addActor(jiantou);
			// The arrow moves 10px right over 1s and snaps back in 0.1s, repeating forever to hint
			// that the strip scrolls.
			Action m1 = Actions.moveBy(10, 0, 1);
			Action m2 = Actions.moveBy(-10, 0, 0.1f);
			jiantou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(m1, m2)));

			if (MyTvSwitch.isTV) {
				MyImage jiantou2 = new MyImage(shopAtlas.findRegion("002"), 20, 276, 4);
				buy.addActor(jiantou2);
				// The left arrow reuses the right arrow's image, rotated 180 degrees about its
				// centre.
				jiantou2.setOrigin(jiantou2.getWidth() / 2, jiantou2.getHeight() / 2);
				jiantou2.setRotation(180);
				Action m3 = Actions.moveBy(-10, 0, 1);
				Action m4 = Actions.moveBy(10, 0, 0.1f);
				jiantou2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(m3, m4)));

				// The invisible 60 x 360 actors widen the tap area over each arrow on TV.
				Actor jiantouActor = new Actor();
				jiantouActor.setBounds(800, 80, 60, 360);
				buy.addActor(jiantouActor);
				jiantouActor.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return true;
					}

					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// The TV arrows step two columns (2 * 195 = 390) at a time and stop at
						// -1170 and 0. These limits are fixed and do not follow the per-build
						// touchX.
						if (shop.getX() > -1170) {
							shop.addAction(Actions.moveBy(-390, 0));
						}
					}
				});

				Actor jiantouActor2 = new Actor();
				jiantouActor2.setBounds(0, 80, 60, 360);
				buy.addActor(jiantouActor2);
				jiantouActor2.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return true;
					}

					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (shop.getX() < 0) {
							shop.addAction(Actions.moveBy(390, 0));
						}
					}
				});
			}

			if (f) {
				float shopX = 0;
				// type chooses which column the strip opens on, in 390px steps. Any other value
				// leaves it at 0.
				switch (type) {
				case 0:
					shopX = -390;
					break;
				case 1:
					shopX = -390 * 2;
					break;
				case 2:
					shopX = -390 * 0;
					break;
				case 3:
					shopX = -390 * 3;
					break;
				}
				// Both parts start one screen width (848) off-screen on opposite sides and slide
				// in together over 0.3s.
				shopBase.setPosition(-848, 0);
				shop.setPosition(848, 0);
				Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
				shopBase.addAction(move1);
				shop.addAction(move2);
			}

			GStage.addToLayer(GLayer.map, buy);
			buy.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Actor actor = event.getTarget();
					if (!(actor instanceof MyImgButton)) {
						// A touch is accepted only on a MyImgButton or on a MyImage named "yes0"
						// to "yes11". Returning false for anything else means no touchUp reaches
						// this listener, so a press on the background never triggers a purchase.
						for (int i = 0; i < 12; i++) {
							if (actor instanceof MyImage && actor.getName().equals("yes" + i)) {
								return true;
							}
						}
						return false;
					} else {
						return true;
					}
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (event.getPointer() == 0) {
						// A release that ends a drag only clears the flag, so scrolling the strip
						// never counts as tapping an item.
						if (isPetChoiceDragged) {
							isPetChoiceDragged = false;
						} else {
							Actor actor = event.getTarget();

							if (actor.getName().equals("yes0")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(7);
								} else {
									initCheckBox(7, "", null, null);
								}
							}
							if (actor.getName().equals("yes1")) {
								GSound.playSound("u_shoping.ogg");
								// Each diamond purchase runs in the same order: check the balance,
								// deduct, grant, refresh the display, then write record 0. Writing
								// the record last saves both changes together. Energy purchases
								// rebuild menuBar, while gold purchases update the on-screen
								// counters directly.
								if (MyData.gameData.getDiamond() < 10) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									// Energy is shown in menuBar, so the bar is removed and
									// rebuilt to show the new values.
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
									MyData.gameData.setPower(MyData.gameData.getPower() + 10);
									GStage.removeActor(GLayer.ui, menuBar);
									initMenuBar();
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得10能量", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("能量x10");
									}
								}
							}
							if (actor.getName().equals("yes2")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 180) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
									MyData.gameData.setPower(MyData.gameData.getPower() + 100);
									GStage.removeActor(GLayer.ui, menuBar);
									initMenuBar();
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得100能量", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("能量x100");
									}
								}
							}
							if (actor.getName().equals("yes3")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 15) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
									MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
									// The cached counters and their MyNumber displays are
									// refreshed from gameData so the gold and diamond readouts
									// match the saved data.
									diamondNumber = MyData.gameData.getDiamond();
									diamondNum.setNum(diamondNumber);
									goldNumber = MyData.gameData.getGold();
									goldNum.setNum(goldNumber);
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得5000金币", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("5000金币");
									}
								}
							}
							if (actor.getName().equals("yes4")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 130) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
									MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
									diamondNumber = MyData.gameData.getDiamond();
									diamondNum.setNum(diamondNumber);
									goldNumber = MyData.gameData.getGold();
									goldNum.setNum(goldNumber);
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得50000金币", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("50000金币");
									}
								}
							}
							if (actor.getName().equals("yes5")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(1);
								} else {
									initCheckBox(1, "", null, null);
								}
							}
							if (actor.getName().equals("yes6")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(2);
								} else {
									initCheckBox(2, "", null, null);
								}
							}

							if (actor.getName().equals("yes7")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(3);
								} else {
									initCheckBox(3, "", null, null);
								}
							}
							if (actor.getName().equals("yes8")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(4);
								} else {
									initCheckBox(4, "", null, null);
								}
							}
							if (actor.getName().equals("yes9")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(5);
								} else {
									initCheckBox(5, "", null, null);
								}
							}
							if (actor.getName().equals("yes10")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(6);
								} else {
									initCheckBox(6, "", null, null);
								}
							}
							if (actor.getName().equals("yes11")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(8);
								} else {
									initCheckBox(8, "", null, null);
								}
							}
						}

					}
				}
			});

		} else {
			shopMonth(f);
		}
	}

	/** TV remote: scrolls the shop by one slot and moves the focus hand. */
	public void tvShopMoveLeft(){
		// moveBy is queued as an action, so getX() still reads the old position until it finishes.
		// A fast second press can therefore go past the limit, and the else branch snaps it back
		// on a later press.
		if(shop.getX()<0){
			shop.addAction(Actions.moveBy(195,0));
			
			// Focus jumps to slot 6 in position_arr, taken to be the shop's left-edge slot. xTV
			// and yTV must be updated before handMove() reads them.
			MyTvSwitch.beginID=6;
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

			handMove();
		}else{
			shop.setX(0);
		}
	}

	/**
	 * Mirror of tvShopMoveLeft: scrolls by -195 down to -1170 and puts the focus on slot 8.
	 */
	public void tvShopMoveRight(){
		if(shop.getX()> -1170){
			shop.addAction(Actions.moveBy(-195,0));
			
			MyTvSwitch.beginID=8;
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

			handMove();
		}else{
			shop.setX(-1170);
		}
	}

	/**
	 * Slides shopBase out to the left and the shop in from the right at the same time, both
	 * reaching their target over 0.3 s.
	 */
	private void changeShopAction(){
		Action ac1=Actions.moveTo(-848, 0,0.3f,Interpolation.pow3In);
		Action ac2=Actions.moveTo(848, 0, 0.3f,Interpolation.pow3In);
		shopBase.addAction(ac1);
		shop.addAction(ac2);
	}

	/**
	 * Builds the settings panel on the map layer: a full-screen 848x480 dim rectangle, then the
	 * panel, which starts at y = -480 (off screen) and slides up to y = 10.
	 */
	private void initSet(boolean isMenu) {
		// keyId 8 is set only when the panel is opened from outside the menu. The menu keeps its
		// own keyId.
		if (!isMenu) {
			keyId = 8;
		}
		// On TV the focus hand is placed on the panel's first control before the panel is built.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.xTV = 432;
			MyTvSwitch.yTV = 390;
			handMove();
		}
		
		set = new GGroupEx();
		set.setPosition(0, -480);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// The dim layer is added to the stage on its own, not to set, so it stays still while the
		// panel slides and must be removed separately.
		GStage.addToLayer(GLayer.map, mengban);

		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4);

		MyImage base1 = new MyImage(helpAtlas.findRegion("020"), 248, 118,
				0);
		MyImage base2 = new MyImage(helpAtlas.findRegion("017"), 490, 118,
				0);
		MyImage base3 = new MyImage(helpAtlas.findRegion("019"), 248, 200,
				0);
		MyImage base4 = new MyImage(helpAtlas.findRegion("015"), 490, 200,
				0);
		MyImage base5 = new MyImage(helpAtlas.findRegion("008"), 202, 148,
				0);
		MyImage base6 = new MyImage(helpAtlas.findRegion("008"), 472, 148,
				0);
		MyImage base7 = new MyImage(helpAtlas.findRegion("008"), 202, 230,
				0);
		MyImage base8 = new MyImage(helpAtlas.findRegion("008"), 472, 230,
				0);
		MyImage base9 = new MyImage(helpAtlas.findRegion("014"), 235, 156,
				0);
		MyImage base10 = new MyImage(helpAtlas.findRegion("014"), 505, 156,
				0);
		MyImage base11 = new MyImage(helpAtlas.findRegion("014"), 235, 238,
				0);
		MyImage base12 = new MyImage(helpAtlas.findRegion("014"), 505, 238,
				0);
		MyImage line1 = new MyImage(helpAtlas.findRegion("018"), 132, 192,
				0);
		MyImage line2 = new MyImage(helpAtlas.findRegion("018"), 393, 192,
				0);
		MyImage line3 = new MyImage(helpAtlas.findRegion("018"), 132, 276,
				0);
		MyImage line4 = new MyImage(helpAtlas.findRegion("018"), 393, 276,
				0);
		MyImage line5 = new MyImage(helpAtlas.findRegion("018"), 263, 346,
				0);

		set.addActor(base);
		set.addActor(base1);
		set.addActor(base2);
		set.addActor(base3);
		set.addActor(base4);
		set.addActor(base5);
		set.addActor(base6);
		set.addActor(base7);
		set.addActor(base8);
		set.addActor(base9);
		set.addActor(base10);
		set.addActor(base11);
		set.addActor(base12);
		set.addActor(line1);
		set.addActor(line2);
		set.addActor(line3);
		set.addActor(line4);
		set.addActor(line5);

		// each toggle: knob image and its button sit on the "on" or "off" side
		MyImage onOff1;
		MyImgButton setButton1;
		if (MyData.gameData.isMusic()) {

			onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238,
					0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					276, 231, "button1", 0);

		} else {

			onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238,
					0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					199, 231, "button1", 0);

		}
		MyImage onOff2;
		MyImgButton setButton2;
		if (MyData.gameData.isSound()) {

			onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155,
					0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					276, 149, "button2", 0);

		} else {

			onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155,
					0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					199, 149, "button2", 0);

		}
		MyImage onOff3;
		MyImgButton setButton3;
		if (MyData.gameData.isFluency()) {

			onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238,
					0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					547, 231, "button3", 0);

		} else {

			onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238,
					0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					470, 231, "button3", 0);

		}
		MyImage onOff4;
		MyImgButton setButton4;
		if (MyData.gameData.isShowButton()) {

			onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155,
					0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					547, 149, "button4", 0);

		} else {

			onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155,
					0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					470, 149, "button4", 0);

		}
		MyImage caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364,
				270, 0);
		MyImage caozuoBase = new MyImage(helpAtlas.findRegion("008"), 344, 299,
				0);
		MyImgButton caozuoButton = new MyImgButton(helpAtlas.findRegion("013"),
				helpAtlas.findRegion("013"), 381, 300, "caozuo", 0);
		MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308,
				0);
		MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308,
				0);
		if (!MyData.gameData.isOperation()) {
			hua.setTextureRegion(helpAtlas.findRegion("024"));
			tiao.setTextureRegion(helpAtlas.findRegion("023"));
		}
		MyImage change = new MyImage(helpAtlas.findRegion("011"), 413, 306,
				0);

		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 370, 363, "yes", 0);
		set.addActor(setButton1);
		set.addActor(setButton2);
		set.addActor(setButton3);
		set.addActor(setButton4);
		set.addActor(onOff1);
		set.addActor(onOff2);
		set.addActor(onOff3);
		set.addActor(onOff4);
		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(hua);
		set.addActor(tiao);
		set.addActor(change);
		// "yes" is added only from the menu. Otherwise there is no close button and the panel is
		// taken down by changeSetAction, which clears the whole map layer.
		if (isMenu) {
			set.addActor(yes);
		}

		// These effectively final copies let the listener below move the knob and button that
		// belong to each toggle.
		MyImage image = onOff1;
		MyImgButton button1 = setButton1;
		MyImage image1 = onOff2;
		MyImgButton button2 = setButton2;
		MyImage image2 = onOff3;
		MyImgButton button3 = setButton3;
		MyImage image3 = onOff4;
		MyImgButton button4 = setButton4;
		// Touch-up is delivered only to a listener that returned true from touchDown, so only
		// MyImgButton targets reach touchUp, and every button there has a name; other actors never
		// get the getName().equals checks.
		set.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {

					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger lifting on a button does not
				// toggle a setting twice.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("button1")) {
						GSound.playSound("u_btn_click.ogg");
						// The knob is moved before the flag is flipped, so this branch tests the
						// old value: music on means turn it off, put the knob on the "off" side
						// (235, 238) and pause the music.
						if (MyData.gameData.isMusic()) {

							image.setTextureRegion(helpAtlas
									.findRegion("021"));
							image.setPosition(235, 238);
							button1.setPosition(199, 231);
							// The width is reset because the "021" and "022" regions may differ in
							// width and setTextureRegion alone would keep the old width.
							image.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
							GSound.pauseMusic();

						} else {

							image.setTextureRegion(helpAtlas
									.findRegion("022"));
							image.setPosition(310, 238);
							button1.setPosition(276, 231);
							image.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
							GSound.playMusic();

						}
						// Every toggle saves the whole gameData to record 0 right away, so a
						// setting survives even if the panel is never closed with "yes".
						MyData.gameData
								.setMusic(!MyData.gameData.isMusic());

						GRecord.writeRecord(0, MyData.gameData);

					}
					if (actor.getName().equals("button2")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isSound()) {

							image1.setTextureRegion(helpAtlas
									.findRegion("021"));
							image1.setPosition(235, 155);
							button2.setPosition(199, 149);
							image1.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image1.setTextureRegion(helpAtlas
									.findRegion("022"));
							image1.setPosition(310, 155);
							button2.setPosition(276, 149);
							image1.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData
								.setSound(!MyData.gameData.isSound());

						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button3")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isFluency()) {

							image2.setTextureRegion(helpAtlas
									.findRegion("021"));
							image2.setPosition(505, 238);
							button3.setPosition(470, 231);
							image2.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image2.setTextureRegion(helpAtlas
									.findRegion("022"));
							image2.setPosition(582, 238);
							button3.setPosition(547, 231);
							image2.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData.setFluency(!MyData.gameData
								.isFluency());

						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button4")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isShowButton()) {

							image3.setTextureRegion(helpAtlas
									.findRegion("021"));
							image3.setPosition(505, 155);
							button4.setPosition(470, 149);
							image3.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image3.setTextureRegion(helpAtlas
									.findRegion("022"));
							image3.setPosition(582, 155);
							button4.setPosition(547, 149);
							image3.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData.setShowButton(!MyData.gameData
								.isShowButton());

						GRecord.writeRecord(0, MyData.gameData);
					}
					// The two labels swap regions "023" and "024", the same pairing that initSet
					// sets up from isOperation(), so what is on screen stays in step with the
					// saved flag.
					if (actor.getName().equals("caozuo")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isOperation()) {

							hua.setTextureRegion(helpAtlas
									.findRegion("024"));
							tiao.setTextureRegion(helpAtlas
									.findRegion("023"));
						} else {

							hua.setTextureRegion(helpAtlas
									.findRegion("023"));
							tiao.setTextureRegion(helpAtlas
									.findRegion("024"));
						}
						MyData.gameData.setOperation(!MyData.gameData
								.isOperation());
						GRecord.writeRecord(0, MyData.gameData);
					}
					// Slides the panel back below the screen over 0.3 s, and only then removes it
					// and the dim layer from the map layer. Removing them at once would cut the
					// slide short.
					if (actor.getName().equals("yes")) {
						GSound.playSound("u_btn_click.ogg");
						Action ac1 = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3Out);

						Action ac2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								
								
								GStage.removeActor(GLayer.map, set);
								GStage.removeActor(GLayer.map, mengban);
								
								return true;
							}
						});

						set.addAction(Actions.sequence(ac1, ac2));

						GRecord.writeRecord(0, MyData.gameData);
					}

				}
			}
		});

		Action ac1 = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
		set.addAction(ac1);
		GStage.addToLayer(GLayer.map, set);
	}

	/**
	 * Closes the panel with a faster pow5In slide. The clear step runs only after the slide ends,
	 * and it removes everything on the map layer, not just the panel and its dim layer.
	 */
	private void changeSetAction(){
		Action ac1 = Actions.moveTo(0, -480, 0.3f,
				Interpolation.pow5In);

		Action ac2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				
				GStage.clearLayer(GLayer.map);
				
				return true;
			}
		});
		
		
		set.addAction(Actions.sequence(ac1,ac2));
		
	}

	/**
	 * Main menu screen that builds the activity panel, the gift-box popup, role and mount choice, and
	 * the role and mount purchase flows on the top layer.
	 */

	//活跃
	private void initAtive(final boolean f){
		if (f) {
			keyId=5;
		}
		ative=new GGroupEx();
		// Starts one screen height below view so the moveTo at the end slides it up to y 10.
		ative.setPosition(0,-480);
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,480);
		mengban.setColor(mengBanColor);
		// The dim overlay goes straight onto the top layer, not into ative, so it stays put while
		// the panel animates and is removed only by clearing the top layer.
		GStage.addToLayer(GLayer.top, mengban);
		MyImage ativeBase=new MyImage(publicAtlas.findRegion("011"),424, 240, 4,true);
		MyImage ativeBase1=new MyImage(giftAtlas.findRegion("013"), 424, 150, 4,true);
		MyImage ativeBase2=new MyImage(giftAtlas.findRegion("005"), 424, 281, 4,true);
		MyImgButton back=new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 365, "back", 0);
		
		MyImage giftStripBase=new MyImage(giftAtlas.findRegion("012"),193, 178, 0);
		
		 // The particle sprite is parented to ative so it moves with the panel.
		 petbg = particle_petbj.create(635, 187, ative);
		 petbg.setScale(0.3f, 0.3f);
		
		MyImage gift=new MyImage(publicAtlas.findRegion("002"), 595, 157, 0);
		gift.setScale(0.77f);
		MyNumber activeValue=new MyNumber(giftAtlas.findRegion("009"), 465, 161, 0, 0, MyData.gameData.getActiveValue(), 10);
		MyImage giftStrip=new MyImage(giftAtlas.findRegion("004"), 194, 179, 0);
		if (MyData.gameData.getActiveValue()<600) {
			// Below 600 the progress strip is clipped to the fraction of the current hundred, e.g.
			// an active value of 250 shows 50/100 of the strip width; at 600 or more the strip is
			// drawn in full.
			giftStrip.setClipArea(giftAtlas.findRegion("004").getRegionX(),giftAtlas.findRegion("004").getRegionY()-giftAtlas.findRegion("004").getRegionHeight(), MyData.gameData.getActiveValue()%100/100f*giftStrip.getWidth(), giftStrip.getHeight());
		}
		// The counter shows the value within the current hundred; 600 % 100 is 0, so the exact cap
		// of 600 is overwritten with 100 below to read as a full bar.
		MyNumber ativeNumber=new MyNumber(giftAtlas.findRegion("008"), 351, 182, 2, 0, MyData.gameData.getActiveValue()%100, 10);
		if (MyData.gameData.getActiveValue()==600) {
			ativeNumber.setNum(100);
		}
		MyImage gang=new MyImage(giftAtlas.findRegion("007"), 366, 182, 0);
		MyNumber hundred=new MyNumber(giftAtlas.findRegion("008"), 376, 182, 0, 0, 100, 10);
	
		ative.addActor(ativeBase);
		ative.addActor(ativeBase1);
		ative.addActor(ativeBase2);
		ative.addActor(back);
		ative.addActor(giftStripBase);
		ative.addActor(petbg);
		
		
		
		ative.addActor(gift);
		ative.addActor(activeValue);
		ative.addActor(giftStrip);
		ative.addActor(ativeNumber);
		ative.addActor(gang);
		ative.addActor(hundred);
		
		
		if(MyTvSwitch.isTV){
			// On TV only the back button can be focused, and the OK point is set to its centre.
			MyTvSwitch.isOnlyButton=true;
			
			MyTvSwitch.tvOkX=(int) (back.getWidth()/2+back.getX());
			MyTvSwitch.tvOkY=(int) (back.getHeight()/2+back.getY());
			
			handMove();
	
			// Invisible 60 by 60 hotspot in the top right corner that closes the panel on TV just
			// like the back button.
			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			ative.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_cancel.ogg");
					
					changeAtiveAction();
					
					// Waits 0.4 seconds, longer than the 0.3 second slide out, so the top layer is
					// cleared only after the panel has left the screen.
					Action action2=Actions.delay(0.4f);
					Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							initBeginBottom(true);
							// The left and right additions are rebuilt only in mode 1 with a
							// chosen rank, because clearing the top layer removed them.
							if(modelType==1&&rankId!=0){
								rightAddition(rankId);
								leftAddition();
							}
							return true;
						}
					});
					Action action=Actions.sequence(action2,action3);
					
					Action action4=GSimpleAction.simpleAction(new  GActInterface() {			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							MyTvSwitch.isOnlyButton=false;
							handMove();
							return true;
						}
					});
					
					if (f) {
						ative.addAction(action);
					}else{
						ative.addAction(Actions.sequence(action2,action4));
					}
					
				}
				
			});
		}
		
		
		ative.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only touches that land on an image button are claimed; taps elsewhere on the
				// panel pass through.
				Actor actor=event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer reacts, so a second finger cannot trigger the close
				// twice.
				if (event.getPointer()==0) {
					if(MyTvSwitch.isTV){
						MyTvSwitch.isOnlyButton=false;
						handMove();
					}
					Actor actor=event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						
						changeAtiveAction();
						
						Action action2=Actions.delay(0.4f);
						Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								initBeginBottom(true);
								if(modelType==1&&rankId!=0){
									rightAddition(rankId);
									leftAddition();
								}
								return true;
							}
						});
						Action action=Actions.sequence(action2,action3);
						
						Action action4=GSimpleAction.simpleAction(new  GActInterface() {			
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								
								return true;
							}
						});
						if (f) {
							ative.addAction(action);
						}else{
							ative.addAction(Actions.sequence(action2,action4));
						}
					}
				}
			}
		});
		Action action=Actions.moveTo(0, 10, 0.3f,Interpolation.pow5Out);
		ative.addAction(action);
		
		GStage.addToLayer(GLayer.top, ative);
	}

	/**
	 * Slides the activity panel back below the screen over 0.3 seconds.
	 */
	private void changeAtiveAction(){
		Action action1=Actions.moveTo(0, -480, 0.3f,Interpolation.pow5In);
		ative.addAction(action1);
	}

	/**
	 * Shows the gift box popup; isMenu selects which counter group loses its gift badge and
	 * whether the menu gold label is also updated.
	 */
	private void initGetGift(final boolean isMenu){
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		final String[] giftName={"giftGold","giftRelay","giftOpenFly","giftShield","giftSoul"};
		final int[] num={2,1};
		
		final Group gift=new Group();
		// Scaled to zero around the screen centre so the scaleTo below pops the popup open.
		gift.setScale(0, 0);
		gift.setOrigin(GMain.sceenWidth/2f, 240);
		MyImage baseImage=new MyImage(publicAtlas.findRegion("011"), 424, 240,4,true);
		MyImage getGift=new MyImage(giftAtlas.findRegion("003"), 424, 83,4);
		final MyImage giftLight1=new MyImage(giftAtlas.findRegion("015"), 424, 213,4);
		final MyImage gift2=new MyImage(giftAtlas.findRegion("001"), 424, 213,4);
		// The rotation pivot sits 15 pixels below the centre for the shake.
		gift2.setOrigin(gift2.getWidth()/2, gift2.getHeight()/2+15);
		final MyImgButton openGift=new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 363,"openGift",0);
		
		gift.addActor(baseImage);
		gift.addActor(getGift);
		gift.addActor(giftLight1);
		gift.addActor(gift2);
		gift.addActor(openGift);
		Action action=Actions.scaleTo(1, 1, 0.5f,Interpolation.pow5Out);
		gift.addAction(action);
		//打开宝箱
		openGift.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				Action action1=Actions.rotateTo(-10, 0.1f);
				Action action2=Actions.rotateTo(10, 0.1f);
				Action action3=Actions.rotateTo(-10, 0.1f);
				Action action4=Actions.rotateTo(10, 0.1f);
				Action action5=Actions.rotateTo(-10, 0.1f);
				Action action6=Actions.rotateTo(10, 0.1f);
				Action action7=Actions.rotateTo(0,0.1f);
				
				Action paticle=GSimpleAction.simpleAction(new GActInterface(){
					public boolean run(float delta,Actor actor){
						 // Halfway through the shake the closed box and its glow are swapped for
						 // the opening particles.
						 particleSprite_begin = particle_begin.create(424, 220, gift);
						 gift.removeActor(giftLight1);
						 gift.removeActor(gift2);
						return true;
					}
				});
				
				SequenceAction action=Actions.sequence(action1,action2,action3,action4,action5,paticle,action6,action7);
				gift2.addAction(action);
				
				// The open button is removed at once so the box cannot be opened twice.
				gift.removeActor(openGift);
				
				Action action8=Actions.delay(1f);
				Action action9=GSimpleAction.simpleAction(new GActInterface() {
					public boolean run(float delta,Actor actor){
						GSound.playSound("gongxinin.ogg");
						// Picks one of the five rewards; a gold reward always pays 1000, the
						// others pay 1 or 2 items from num.
						final String name=giftName[GTools.getRandom(giftName.length-1)];
						final int propsNum=num[GTools.getRandom(0,num.length-1)];
						if (name.equals("giftGold")) {
							GSound.playSound("u_get_coin.ogg");
							MyImage giftGet=new MyImage(publicAtlas.findRegion("016"),424, 213,4);
							MyImage x=new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
							MyNumber goldNumber=new MyNumber(shopAtlas.findRegion("029"), x.getX()+x.getWidth(), 294, 0, 0, 1000, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}else{
							GSound.playSound("u_unlock.ogg");
							MyImage giftGet=new MyImage(publicAtlas.findRegion(name),424, 213,4);
							if (name.equals("giftShield")) {
								giftGet.setPosition(418, 216);
							}
							MyImage x=new MyImage(shopAtlas.findRegion("030"), 367+30, 292, 0);
							MyNumber goldNumber=new MyNumber(shopAtlas.findRegion("029"), x.getX()+x.getWidth(), 293, 0, 0, propsNum, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}
						
						final MyImgButton getButton=new MyImgButton(anniuAtlas.findRegion("021"), anniuAtlas.findRegion("021"), 357, 363,	"getGift",0);
						 getButton.setPosition(424-getButton.getWidth()/2, 240-getButton.getHeight()/2+150);
						gift.addActor(getButton);
						
						getButton.addListener(new MyInputListener(){
							@Override
							public boolean touchDown(InputEvent event, float x, float y,
									int pointer, int button) {
								return true;
							}
							@Override
							public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
								GSound.playSound("u_btn_click.ogg");
								//主菜单领取礼物
								if(name.equals("giftGold")){
									if (isMenu) {
										goldNumber=goldNumber+1000;
										goldNum.setNum(goldNumber);
									}

									MyData.gameData.setGold(MyData.gameData.getGold()+1000);
								}
								if (name.equals("giftShield")) {
									MyData.gameData.setShield(MyData.gameData.getShield()+propsNum);
								}
								if (name.equals("giftRelay")) {
									MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+propsNum);
								}
									if (name.equals("giftOpenFly")) {
									MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+propsNum);
								}
								if (name.equals("giftSoul")) {
									MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+propsNum);
								}
								
								// One gift is used up; when none are left the badge and its base
								// are taken off the group that holds them.
								giftNumber--;
								if (giftNumber==0) {
									if (isMenu) {
										act7.removeActor(giftNum);
										act7.removeActor(giftNumBase);
									}else{
										setupButtonDD.removeActor(giftNum);
										setupButtonDD.removeActor(giftNumBase);
									}
								
								}
								giftNum.setNum(giftNumber);
								
								MyData.gameData.setGiftNum(giftNumber);
								
								
								// The opening particles are freed here, so this button must only
								// exist after the open action has made them.
								particleSprite_begin.free();
								particleSprite_begin=null;
								Action action1=Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
								Action action2 = GSimpleAction.simpleAction(new GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										// Clearing the top layer also removes the dim overlay
										// added at the start.
										GStage.clearLayer(GLayer.top);
										if(modelType==1&&rankId!=0){
											rightAddition(rankId);
											leftAddition();
										}	
										return true;
									}
								});
								Action action=Actions.sequence(action1,action2);
								
								Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										
										return true;
									}
								});
								if (isMenu) {
									gift.addAction(action);
								}else{
									gift.addAction(Actions.sequence(action1,action3));
								}
							
								if (MyTvSwitch.isTV) {
									MyTvSwitch.isOnlyButton=false;
									handMove();
								}
								// The reward and the new gift count are saved at once.
								GRecord.writeRecord(0, MyData.gameData);
							}
						});
						
						return true;
					}
				});
				Action action10=Actions.sequence(action8, action9);
				
				gift.addAction(action10);
				// This draw is not used; it only advances the random sequence.
				GTools.getRandom(giftName.length-1);
			}
		});
		

	
		GStage.addToLayer(GLayer.top, gift);
		if(MyTvSwitch.isTV){
			MyTvSwitch.isOnlyButton=true;
			MyTvSwitch.tvOkX=(int) (openGift.getWidth()/2+openGift.getX());
			MyTvSwitch.tvOkY=(int) (openGift.getHeight()/2+openGift.getY());
			
			handMove();
		}
	}

	/**
	 * Builds the role choice group on the map layer; its free also clears the group and removes it
	 * from the stage before the base free.
	 */
	private void initRoleChoice(boolean f){
		roleChooseGroup=new MyRoleChooseGroup(){
			public void free(){
				roleChooseGroup.clear();
				roleChooseGroup.remove();
				super.free();
			};
		};
		roleChooseGroup.init(true);
		GStage.addToLayer(GLayer.map, roleChooseGroup);
		
	}

	//购买英雄
	void buyRole(MyRole role){
		GSound.playSound("u_shoping.ogg");
		// The role is bought only when the diamonds cover the cost, and the remaining balance is
		// written to the label and to the game data.
		if(diamondNumber-role.getBuyCost()>=0){
			diamondNumber=diamondNumber-role.getBuyCost();
			diamondNum.setNum(diamondNumber);
			MyData.gameData.setDiamond(diamondNumber);
			// Only roles 1 and 2 have purchase flags, each with its own medal record.
			if (role.getId()==1) {
				MyData.gameData.setRolePurchased_1(true);
				saveMedalData(14,0);
			}
			if (role.getId()==2) {
				MyData.gameData.setRolePurchased_2(true);
				saveMedalData(16,0);
			}
			
		}else {
			System.out.println("没钱买英雄，玩屁啊");
		}

	}

	/**
	 * Same group as role choice, started in mount mode; it replaces any group held in
	 * roleChooseGroup.
	 */
	private void initMountChoice(boolean f){
			roleChooseGroup=new MyRoleChooseGroup();
			roleChooseGroup.init(false);
			GStage.addToLayer(GLayer.map, roleChooseGroup);
	}

	//购买坐骑
	public void buyMount(MyMount mount){
		final GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buyMountGroup=new Group();
		// Starts at half scale, grows to full, holds for one second, shrinks back, then clears the
		// top layer.
		buyMountGroup.setScale(0.5f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi=new MyImage(petChoiceAtlas.findRegion("023"),424, 90,4,true);
		MyImage petImg=new MyImage(petRole.findRegion(mount.getName()+"Img"), 424, 240,4, true);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		
		// The background particles are parented to the group and added before the pet image, so
		// they draw behind it.
		petbg = particle_petbj.create(424, 240, buyMountGroup);
		
		buyMountGroup.addActor(petImg);
		buyMountGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		
		buyMountGroup.setOrigin(424, 240);
		
		//动作序列
		Action action1=Actions.scaleTo(1,1, 0.3f, Interpolation.pow2Out);
		Action action2=Actions.scaleTo(0.5f,0.5f, 0.3f, Interpolation.pow2In);
		Action action_delay=Actions.delay(1f);
		Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
			@Override
			public boolean run(float delta, Actor actor) {
				
				GStage.removeActor(GLayer.top, gs);
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		buyMountGroup.addAction(Actions.sequence(action1,action_delay,action2,action3));
		GStage.addToLayer(GLayer.top, buyMountGroup);
	}

	/**
	 * Main menu screen that shows the purchase celebration popup and the "not enough currency" hint,
	 * sending the player to the matching shop page.
	 */

	/** 购买成功 */
	public void buyRoleSuccess(final MyRole role) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		
		final Group buyMOuntGroup = new Group();
		buyMOuntGroup.setScale(0.5f);
		
		// The full-screen 848x480 overlay is added to the top layer before the group, so it sits
		// underneath it.
		GStage.addToLayer(GLayer.top, gs);
		final MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60,4,true);

		MyImage petImg = new MyImage(petRole.findRegion(role.getName() + "Img"), 424, 240,4,true);
		petImg.setOrigin(petImg.getWidth() / 2,
				petImg.getHeight() / 2);
		petbg = particle_petbj.create(424, 240,buyMOuntGroup);
		buyMOuntGroup.addActor(petImg);
		buyMOuntGroup.addActor(gongxi);
		
		petImg.setScale(1.2f);
		buyMOuntGroup.setOrigin(424, 240);

		
		Action action1 = Actions.scaleTo(1f, 1f, 0.3f,
				Interpolation.pow2Out);
		
		Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
				Interpolation.pow2In);
		Action action2Tishi = Actions.delay(1);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.removeActor(GLayer.top, buyMOuntGroup);
				return true;
			}
		});
		// Grows to full size, holds for 1 second, shrinks back to half, then removes both the
		// overlay and the group.
		buyMOuntGroup.addAction(Actions.sequence(action1, action2Tishi, action2, action3));
		
		GStage.addToLayer(GLayer.top, buyMOuntGroup);

	}

 private void changRoleChoiceAction() {
	 roleChooseGroup.exitRoleChoose();
	}

/** 缺少某类货币时的弹窗提示,并跳转至对应购买界面 */
	void initPrompt(final int type) {
		// Only one hint exists at a time: a previous one is cleared and detached before a new
		// group is built.
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		// For a type other than 0 to 3 the label text stays null and no shop jump happens below.
		String buyString = null;
		switch (type) {
		case 0:
			buyString = "金币不足!~";
			break;
		case 1:
			buyString = "钻石不足!~";
			break;
		case 2:
			buyString = "能量不足!~";
			break;
		case 3:
			buyString = "碎片不足!~";
			break;
		default:
			break;
		}

		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);
		final Label hintString = new Label(buyString, new Label.LabelStyle(buyFont,
				new Color(1, 1, 1, 1)));
		hintString.setPosition(
				424 - hintString.getWidth() / 2,
				240 - hintString.getHeight() / 2 - 220);
		final MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23,4);
		// The group starts 60 below its place and the move action below slides it up by 60 into
		// view.
		hintGroup.setPosition(0, -60);
		Action move = Actions.moveBy(0, 60, 0.15f, Interpolation.pow3Out);
		Action delay = Actions.delay(3);

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The static alpha is shared across hints and reset only by the remove step, so it
				// is clamped back to 1 before each fade.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				// Each tick lowers alpha by 0.1 every 0.04s; 11 repeats take it from 1 to about
				// -0.1, so the hint is fully faded after roughly 0.44s.
				alpha = (float) (alpha - 0.1);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.04f);
		Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Resetting the shared alpha here lets the next hint start fully visible.
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);

				return true;
			}
		});
		SequenceAction show = Actions.sequence(move, delay, changAlpha,remove);
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);

		switch (type) {
		case 0:
			// While the buy menu is open, the shop strip is shifted to the page for this currency
			// (0, -390 or -780) instead of opening a new shop.
			if (isBuyMenu) {
				shop.setPosition(-390, 0);
			} else {
				if (MySwitch.isVersion140) {
					initDiamonShortage(buyString);
				} else {
					shop(true, type);
				}
			}
			break;
		case 1:
			// When isPayMonth is set, a diamond shortage shows only the hint and does not open any
			// shop.
			if(!MyTvSwitch.isPayMonth) {
				if (isBuyMenu) {
					shop.setPosition(-780, 0);
				} else {
					if (MySwitch.isVersion140) {
						initDiamonShortage(buyString);
					} else {
						shop(true, type);
					}
				}
			}
			break;
		case 2:
			if (isBuyMenu) {
				shop.setPosition(0, 0);
			} else {
				if (MySwitch.isVersion140) {
					initDiamonShortage(buyString);
				} else {
					shop(true, type);
				}
			}
			break;
		default:
			break;
		}
	}

	private void initPetChoice(boolean isFrom) {
	
		keyId=4;
		isFromPet=false;
		GGroupEx group = new GGroupEx();

		GShapeSprite shape=new GShapeSprite();
		// This full-screen 848x480 rectangle dims whatever lies beneath the pet panel.
		shape.createRectangle(true, 0,0,848,480);
		shape.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, shape);
		
		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice=new Group();
		petInfoGroup = new GGroupEx();

		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9 , 65,
				0);

		MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"), 68,
				81, 0);
		MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"), 42 , 135,
				0);
		MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"), 42, 336,
				0);
		MyImage choiceLeft = new MyImage(roleChoiceAtlas.findRegion("070"), 38,
				373, 0);

		Action act71 = moveBy(-4, 0, 1);
		Action act72 = moveBy(4, 0, 0.1f);

		// The arrows drift 4 px outward over 1 s, snap back in 0.1 s, and repeat forever.
		choiceLeft.addAction(repeat(-1, sequence(act71, act72)));
		MyImage choiceRight = new MyImage(roleChoiceAtlas.findRegion("069"),
				481, 373, 0);

		Action act73 = moveBy(4, 0, 1);
		Action act74 = moveBy(-4, 0, 0.1f);

		choiceRight.addAction(repeat(-1, sequence(act73, act74)));
		petChoiceBase.addActor(base);
		petChoiceBase.addActor(petTitle);
		petChoiceBase.addActor(base1);
		petChoiceBase.addActor(base2);
		petChoiceBase.addActor(choiceLeft);
		petChoiceBase.addActor(choiceRight);

		if(MyTvSwitch.isTV){
			Actor jiantouL=new Actor();
			jiantouL.setBounds(492, 350, 50, 100);
			petChoiceBase.addActor(jiantouL);
			Actor jiantouR=new Actor();
			jiantouR.setBounds(14, 350, 50, 100);
			petChoiceBase.addActor(jiantouR);
			
			jiantouR.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button){
					// This actor sits at x 14. Each tap pages the strip left by 430 px, five slots
					// of 86. Near the end it moves straight to -9632 so it never overshoots.
					if(petChoice.getX()>-9212){
						petChoice.addAction(moveBy(-430, 0));
					}else{
						petChoice.addAction(moveTo(-9632, 0));
					}
				
			}
			});
			
			jiantouL.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button){
						// Paging right by 430 stops at 0.
						if(petChoice.getX()>-430){
							petChoice.addAction(moveTo(0, 0));
						}else{
							petChoice.addAction(moveBy(430, 0));
						}
						
				}	
			});
		}
		

		MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"), 536,
				131, 0);
		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158, 0);
		MyImgButton buyPet1 = new MyImgButton(
				buyItemAtlas.findRegion("p009"),
				buyItemAtlas.findRegion("p009"), 550, 387, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(
				buyItemAtlas.findRegion("p010"),
				buyItemAtlas.findRegion("p010"), 677, 387, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(
				publicAtlas.findRegion("xunbao"), 
				publicAtlas.findRegion("xunbao"), 
				680, 100,  "xunbao", 0);

		petEggGroup.addActor(eggBase);
		
			float eggX = egg.getX();
			float eggY = egg.getY();
			float eggW = egg.getWidth();
			float eggH = egg.getHeight();
			chonghwudan = particle_UI_chongwudan.create(eggX + eggW / 2,
					eggY + eggH / 2, petEggGroup);
		
		
		petEggGroup.addActor(egg);
		
		
		isPetFull();
		// Each buy button is added only while its addPetBuy flag is false, as set by isPetFull.
		if(!addPetBuy1){
		petEggGroup.addActor(buyPet1);}
		if(!addPetBuy2){
		petEggGroup.addActor(buyPet2);}
		petEggGroup.addActor(xunbao);
		
		final ArrayList<Integer> petHave = MyData.gameData.getPetHave();

		//吧拥有的宠物顺着品质和等级从大到小排序
		for (int i = 0; i < petHave.size(); i++) {					
			for (int j = 0; j < petHave.size()-1; j++) {

				//得到宠物评分
				int data1 = MyData.petData.get(petHave.get(i)).getStar()*10+MyData.petData.get(petHave.get(i)).getLv();
				int data2 = MyData.petData.get(petHave.get(j)).getStar()*10+MyData.petData.get(petHave.get(j)).getLv();					
				// For each i, every j whose score is lower than i's swaps places with i. This
				// leaves the list in descending score order.
				if(data1 > data2)
				{
				// 交换两个数据
					int temp1 = petHave.get(i);
					int temp2 = petHave.get(j);

					petHave.set(j, temp1);
					petHave.set(i, temp2);
				}
			}			
		}
		//得到未拥有的宠物
		ArrayList<Integer> petNotHave =  new ArrayList<Integer>();
		// Unowned pets are collected by walking petData from the end. Their order is then fixed by
		// the sort below.
		for (int i = MyData.petData.size()-1; i >=0 ; i--) {
			if(petHave.indexOf(MyData.petData.get(i).getId())==-1){
				petNotHave.add(MyData.petData.get(i).getId());	
			}
		}
		//吧未拥有的宠物顺着品质和等级从大到小排序
		for (int i = 0; i < petNotHave.size(); i++) {					
			for (int j = 0; j <petNotHave.size()-1; j++) {

				//得到宠物评分
				int data1 = MyData.petData.get(petNotHave.get(i)).getStar()*10+MyData.petData.get(petNotHave.get(i)).getLv();
				int data2 = MyData.petData.get(petNotHave.get(j)).getStar()*10+MyData.petData.get(petNotHave.get(j)).getLv();					
				if(data1 > data2)
				{
				// 交换两个数据
					int temp1 = petNotHave.get(i);
					int temp2 = petNotHave.get(j);

					petNotHave.set(j, temp1);
					petNotHave.set(i, temp2);
				}	
			}
		}
		
		// Owned pets come first, then unowned ones. Every per-slot loop below uses the same index
		// i, so slot i sits at x offset i*86.
		ArrayList<Integer> petList= new ArrayList<Integer>();
		
		for (int i = 0; i < petHave.size(); i++) {		
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {		
			petList.add(petNotHave.get(i));
		}
		
		for (int i = 0; i < petList.size(); i++) {
			final MyPet pet = MyData.petData.get(petList.get(i));
			MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"
					+ pet.getStar()), 63 + i * 86, 341, 0,true);
			petChoice.addActor(petBase);
		}

		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite petSprite = new MyPetSprite(MyData.petData
					.get(petList.get(i)).getName(), "move", (byte) 2,false);
			petSprite.setPosition(108 + i * 86, 420);
			petSprite.setName("pet" + i);
			if(petSprite.getHeight()>55){
				// Sprites taller than 55 px are scaled down to 57 px high, so a 114 px sprite gets
				// scale 0.5.
				float size=57/ petSprite.getHeight();
				petSprite.setScale(size);
			}
			petChoice.addActor(petSprite);
			if(petHave.indexOf(MyData.petData.get(petList.get(i)).getId())==-1)
			{
				// Unowned pets are drawn as black silhouettes.
				petSprite.setColor(0, 0, 0, 1);
			}
		}

		
		 petBaseChoice = new MyImage(petChoiceAtlas
				.findRegion("024"), 58, 338, 0,true);
		 petGo = new MyImage(roleChoiceAtlas
				.findRegion("066"), 400, 200, 0,true);

		 petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// The highlight starts on slot 0 only when the player owns at least one pet.
		if (MyData.gameData.getPetHave().size() != 0) {
			petBaseChoice
					.setPosition(58, 338);
			petBaseChoice.setName("pet0");
			petBaseChoice.setVisible(true);
		}
		for (int i = 0; i < petList.size(); i++) {
			final MyPet pet = MyData.petData.get(petList.get(i));
			// When a pet is being taken, the highlight and the go marker move to its slot instead.
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice
							.setPosition(58 + i * 86,
									338);

					petGo.setPosition(90 + i * 86, 361);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}

			}

			MyImage petName = new MyImage(petChoiceAtlas.findRegion("m"
					+ pet.getName()), 101 + i * 86, 354, 4,true);

			petChoice.addActor(petName);
			if (pet.getStar() == 1) {
				MyImage petStar = new MyImage(petChoiceAtlas
						.findRegion("006"), 94 + i * 86, 421, 0,true);
				petChoice.addActor(petStar);
			} else if (pet.getStar() == 2) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 84 + j * 23 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 3) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 78 + j * 18 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 4) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 73 + j * 16 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 5) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 70 + j * 13 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			}
			if (pet.getLv() > 0 ) {//宠物等级大于0的显示
				MyImage lvImage = new MyImage(petChoiceAtlas
						.findRegion("chongwuS" + (int) pet.getLv()), 64 + i
						* 86, 403, 0,true);
				petChoice.addActor(lvImage);
			}
		}

		petChoice.addActor(petGo);

		// These empty hit areas are added last, so they lie on top of the slot images and receive
		// the taps. Their "pet"+i names are what the group listener matches.
		for (int i = 0; i < petList.size(); i++) {	
			final Actor gs = new Actor();
			gs.setBounds(62 + i * 86, 341, 80, 96);
			gs.setName("pet" + i);  
			petChoice.addActor(gs);
		}
		
		showPetInfo(MyData.gameData.getPetSelectId(),
				petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);


		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// Child 0 is petChoice, the only actor added to this group.
				Group group = (Group) ((GClipGroup) this).getChildren().get(0);
				for (int i = 0; i < group.getChildren().size; i++) {
					Actor actor = (Actor) group.getChildren().get(i);
					// Each frame, children more than their own width or height outside the window
					// at x 60..487, y 338..446 are hidden. Their visibility is recomputed on every
					// draw.
					if ((actor.getX() + group.getX()) < 60 - actor.getWidth()
							|| (actor.getX() + group.getX()) > 487 + actor.getWidth()|| (actor.getY() + group.getY()) < 338 - actor.getHeight() || (actor.getY() + group.getY()) > 446 + actor.getHeight() ) {
						actor.setVisible(false);
					} else{
						actor.setVisible(true);
					}
				}
			}
		};

		petChoiceArea.addActor(petChoice);
		petChoiceArea.setClipArea(60, 338, 427, 108);
		petChoiceArea.setTransform(false);
		if(MyData.gameData.isTakePet()){
			// The strip is shifted so the selected pet's slot sits at the left edge, 86 px per
			// slot, but never past -86*18 (-1548). If the selected id is not in petList, indexOf
			// gives -1 and the strip starts at +86.
			petChoice.setPosition(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0);	
		}
		petChoice.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The strip counts as dragged only after it has moved more than 10 px from where
				// the press began, so small jitters still count as taps.
				if (petChoice.getX() - petChoiceGroupX > 10
						|| petChoice.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isPetChoiceDragged) {
					int move;
					if (petChoice.getX() >= 0) {
						move=0;
					} else if(petChoice.getX() < 0&&petChoice.getX() > -9632){

						// The projected landing point is clamped to the strip's range [-9632, 0].
						// Either end is reached with moveTo rather than the snapped moveBy.
						if (petChoice.getX() - petChoiceOX * 20 >= 0) {
							move=0;
						} else if (petChoice.getX() - petChoiceOX * 20 <= -9632) {
							move=-9632;
						} else {
							// The fling distance is the last drag step times 20. A final step of
							// 15 px to the left gives petChoiceOX 15 and move -300.
							move=-1 * (int) (petChoiceOX * 20);
						}
					}else{
						move=-9632;
					}
					
					Action act;
					if(move!=0&&move!=-9632){
					// This snaps the fling to whole 86 px slots. Integer division truncates toward
					// zero, so move -300 becomes -258. With getX() at -100, getX() % 86 is -14, so
					// the strip moves by -244 and stops at -344, exactly four slots.
					act = moveBy(move / 86 * 86 - petChoice.getX()
							% 86, 0, 0.5f, Interpolation.pow5Out);
					}else{
						act = moveTo(move, 0,
								0.5f, Interpolation.pow5Out);
					}
					petChoice.addAction(act);
					petChoiceOX = 0;
				}
			}
		});

		group.addActor(petChoiceBase);
		group.addActor(petChoiceArea);
		group.addActor(petEggGroup);
		group.addActor(petInfoGroup);
				
				
		GStage.addToLayer(GLayer.map, group);
	
		// When this screen is opened from another, each part starts 848 px off screen, the width
		// of the dimming rectangle, and slides in over 0.3 s.
		if (isFrom) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			Action act1 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			// This uses the same target as the non-animated placement above, so the slide-in ends
			// where a direct open would have placed the strip.
			Action act2 = moveTo(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0, 0.3f,
					Interpolation.pow5Out);
			Action act3 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action act4 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action act5 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(act1);
			petChoice.addAction(act2);
			petEggGroup.addAction(act3);
			petInfoGroup.addAction(act4);
			petChoiceArea.addAction(act5);
		}		

		group.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only buttons and pet slots claim the touch. Returning false for anything else
				// means this listener gets no touchUp for it.
				Actor actor = event.getTarget();
				boolean temp=true;
				if(actor instanceof MyImgButton)
					return temp;
				else if(actor.getName()!=null){
					for (int i = 0; i < petList.size(); i++) {	
					if(actor.getName().equals(("pet"+i)))					
					return temp;}}
				return false;
				
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer triggers selection or purchase.
				if(event.getPointer()==0){
				final Actor actor = event.getTarget();
				
				if (!isPetChoiceDragged) {
					for (int i = 0; i < petList.size(); i++) {				
					if(actor.getName().equals(("pet"+i))){
						// A tap on a slot only partly inside the window (x 60..490) is ignored, so
						// hidden neighbours can't be picked.
						if(actor.getX()+actor.getWidth()+petChoice.getX()>490||actor.getX()+petChoice.getX()<60)
							return;
						 GSound.playSound("u_buttom.ogg");
							 
						if(!MyData.gameData.isTakePet()) {
							petBaseChoice.setPosition(58+i*86, 338);
							petBaseChoice.setName("pet" + i);
							petBaseChoice.setVisible(true);
							petInfoGroup.clear();
							showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);	
						}else if(MyData.gameData.isTakePet()) {
							// Tapping the slot already highlighted does not reload the info panel.
							if(!petBaseChoice.getName().equals(actor.getName())) {
								petBaseChoice.setPosition(58 + i * 86, 338);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);
								petInfoGroup.clear();
								showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
							}
						}
						}
					}
					if(actor.getName().equals(("buyPet1"))||actor.getName().equals(("buyPet2"))){
 
								GSound.playSound("u_getpet.ogg");
								
								int money = 0;
								int cost = 0;
								if(actor.getName().equals(("buyPet1"))) {
									money = MyData.gameData.getGold();
									cost = 3000;
									
								} else if(actor.getName().equals(("buyPet2"))){
									money = MyData.gameData.getDiamond();
									cost = 50;
								}
								// An egg costs 3000 gold or 50 diamonds. The balance is checked
								// here, but it is only charged inside the shake sequence below.
								if(money>=cost){
						//蛋震动
									Action act1 = rotateTo(-10, 0.1f);
									Action act2 = rotateTo(10, 0.1f);
									Action act1_ = rotateTo(-10, 0.1f);
									Action act2_ = rotateTo(10, 0.1f);
									Action act1__ = rotateTo(-10, 0.1f);
									Action act2__ = rotateTo(10, 0.1f);
									Action act3 = rotateTo(0, 0.1f);
									// This action runs between the third tilt left and the final
									// tilts, so the charge and the reward land mid-shake.
									Action act2_1 = simpleAction(new GActInterface() {		
										@Override
										public boolean run(float delta, Actor target) {
											GSound.playSound("gongxinin.ogg");
											int id=0;
											 if(actor.getName().equals(("buyPet1"))) {
												// This subtracts from the goldNumber field, not from
												// a fresh read of gameData, and then writes the
												// result back.
												goldNumber-=3000;
												goldNum.setNum(goldNumber);								
												MyData.gameData.setGold(goldNumber);
												MyMainMenu.saveMedalData(8 , 3000);
												int k=getPetId(1);
												int m=petRadom2[petRadom2.length-1];
												id =k;
												// The buy button is removed once the rolled id
												// equals the last entry of the matching petRadom
												// array.
												if(k ==m){
													buyPet1.clear();
													buyPet1.remove();
													petEggGroup.removeActor(buyPet1);
												}
												
											} else if(actor.getName().equals(("buyPet2"))){
												diamondNumber-=50;
												diamondNum.setNum(diamondNumber);
												MyData.gameData.setDiamond(diamondNumber);	
												int k=getPetId(0);
												int m=petRadom1[petRadom1.length-1];
												id =k;
												if(k ==m){
													buyPet2.clear();
													buyPet2.remove();
													petEggGroup.removeActor(buyPet2);
												}
												
											}
											 
											  petHave.add(id);
											  // The id is removed as an Integer object. The int
											  // overload would treat it as a list index.
											  petNotHave.remove((Integer)id);
											  MyData.gameData.setPetHaveSize(petHave.size());
											  initBuypetSuccess(id);
											  saveMedalData(25, 0);
											  // The record is written after the pet lists and
											  // medal data change, so the purchase is saved in the
											  // same step.
											  GRecord.writeRecord(0,MyData.gameData);
											  return true;
										}
									});
									SequenceAction act2_2=sequence(act1,act2,act1_,act2_,act1__,act2_1,act2__,act3);
									// The pivot sits 40 px above the egg's centre, so the shake
									// rocks the egg about that point.
									egg.setOrigin(egg.getWidth()/2, egg.getHeight()/2+40);
									egg.addAction(act2_2);	
								}else{
									GSound.playSound("u_buttom.ogg");
									if(actor.getName().equals(("buyPet1"))){
									initPrompt(0);
									}else{
									initPrompt(1);
									}
								}											
					}
					if(actor.getName().equals(("xunbao"))){
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						// The map layer is cleared only after 0.3 s, so the screen stays up during
						// that time before the lucky draw opens.
						Action act1=delay(0.3f);
						Action act2=simpleAction(new GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								initLuckDraw();
								return true;
							}
						});
						SequenceAction act=sequence(act1, act2);
						 petChoice.addAction(act);
						 				
					}
					
				} else {
					// The petChoice listener handles touchUp before this one, because events
					// bubble from the strip up to its parent group. It has already used the flag
					// by the time it is cleared here.
					isPetChoiceDragged = false;
				}
				}
			}
		});
	}

	/**
	 * Builds the details panel for a pet, with its stats and the two
	 * confirm/cancel buttons. When f is true the panel fades in with a
	 * delayed particle background, otherwise it slides up from below.
	 */
	private void initPetInfo(String petName, int petId, boolean f) {
		final Group petInfoGroup = new Group();
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// When f is true, the dim rectangle belongs to the group and fades in with it. Otherwise
		// it sits directly on the particle layer, so it covers the screen at once while the group
		// slides up. The close handler removes it from the same place it was added.
		if (f) {
			petInfoGroup.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"), 424,
				83, 4, true);
		petInfoGroup.addActor(baseImage);
		petInfoGroup.addActor(baseImage1);
		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData
				.get(petId).getName() + 1), 424, 240, 4);
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		// fit the pet image into a 150x180 box
		float var = scaleW > scaleH ? scaleH : scaleW;
		petImg.setScale(var);
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("b"
				+ MyData.petData.get(petId).getName()), 531, 160,
				0, true);
		// Star levels outside 1 to 5 leave colorNum at 0, which gives a fully transparent text
		// colour. The hex values are RGBA, as the Color(int) constructor reads them.
		int colorNum = 0;
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			colorNum = 0xffffffff;
			break;
		case 2:
			colorNum = 0x00ffffff;
			break;
		case 3:
			colorNum = 0x6633ffff;
			break;
		case 4:
			colorNum = 0xff66ccff;
			break;
		case 5:
			colorNum = 0xffcc00ff;
			break;
		}
		Label petsIntroduce = new Label(MyData.petData.get(petId).getInfo(),
				new Label.LabelStyle(petIntroduce, new Color(colorNum)));
		petsIntroduce.setPosition(
				254 - petsIntroduce.getWidth() / 2,
				228 - petsIntroduce.getHeight() / 2);
		petInfoGroup.addActor(petNameBig);
		petInfoGroup.addActor(petsIntroduce);
		// Each non-zero stat takes the next row, 25 pixels below the previous one, starting at y
		// 218. Zero stats take no row, so the rows that are shown stay packed together.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getCoinPercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218,
					0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getScorePercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("d"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getMagnetTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("b"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getGoldFlyAdd()
							+ 1 + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("c"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getPowerTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("g"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getRushTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("a"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getEscalatorTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("e"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercentAdd);
			petInfoGroup.addActor(coinPercent);
			addPlace++;
		}
		// The particle sprite is created with petInfoGroup as its parent, but it is only added as
		// a child either after the delayed action (when f is true) or right away (when f is
		// false).
		petbg = particle_petbj.create(424, 240, petInfoGroup);
		petbg.setScale(0.6f, 0.6f);
		MyImgButton yes = new MyImgButton(
				buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"),
				228, 368, "no", 0);
		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p020"),
				buyItemAtlas.findRegion("p020"), 510, 368, "yes", 0);
		Action delayAction = Actions.delay(2.31f);
		Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petInfoGroup.addActor(petbg);
				petInfoGroup.addActor(petImg);
				return true;
			}
		});
		// After 2.31 seconds, the particle background and then the pet image are added, so the
		// image draws above the background. The whole group starts its fade-in after 1 second.
		Action action = Actions.sequence(delayAction, add);
		if (f) {
			petInfoGroup.addAction(action);
		} else {
			petInfoGroup.addActor(petbg);
			petInfoGroup.addActor(petImg);
		}
		// The level badge region name is built from the integer part of the level, for example
		// "chongwu3".
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(
					petChoiceAtlas.findRegion("chongwu"
							+ (int) MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth(), 160,
					0, true);
			petInfoGroup.addActor(lvImage);
		}
		petInfoGroup.addActor(yes);
		petInfoGroup.addActor(no);
		// On TV, focus is locked to a single button (id 4) at the given OK position until either
		// button is pressed.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 4;
			MyTvSwitch.tvOkX = 585;
			MyTvSwitch.tvOkY = 390;
			handMove();
		}
		GStage.addToLayer(GLayer.particle, petInfoGroup);
		if (!f) {
			petInfoGroup.setPosition(0, -480);
			Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petInfoGroup.addAction(moveAction);
		} else {
			Action delay = Actions.delay(1f);
			petInfoGroup.setColor(1, 1, 1, 0);
			Action alpheAction = Actions.alpha(1, 1.4f);
			petInfoGroup.addAction(Actions.sequence(delay, alpheAction));

		}
		// Only touches that land on a MyImgButton are claimed, so touchUp fires only for the
		// buttons. The other taps on the panel are not handled here.
		petInfoGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a selection
				// twice.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					if (actorButton.getName().equals("yes")) {
						if (MyTvSwitch.isTV) {
							MyTvSwitch.onlyButtonID = 0;
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						if (MyTvSwitch.isTV) {
							MyTvSwitch.onlyButtonID = 0;
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						// Cancelling turns off taking a pet only when the currently marked choice
						// is this same pet.
						if (petBaseChoice.isVisible()
								&& petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// The choice screen is rebuilt before the panel slides away. The particle
					// layer, including this panel, is cleared only after the 0.3 second slide
					// finishes.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (f) {
						petInfoGroup.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.particle);
									return true;
								}
							});
					petInfoGroup.addAction(Actions.sequence(move, action1));
					// The game data is saved on every button release, whether confirm or cancel.
					GRecord.writeRecord(0, MyData.gameData);

				}
			}
		});
	}

	private void showPetInfo(int id,boolean flag) {
		// On TV the focus position must be reset before this panel's actors exist.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 4;
			initPositionArr(MyTvSwitch.screenPosition);
		}
		final Group choice = new Group();
		MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(id).getName()+1), 166, 225,4);
		// A pet not yet owned is drawn as a black silhouette and gets a question mark in place of
		// the bonus rows and the select button.
		if (!flag) {
			petImg.setColor(0, 0, 0, 1);
		} 
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		// Scales the pet image down so it is at most 162 tall and never scales it up; a 324-tall
		// image gets 0.5.
		float scale = 162/petImg.getHeight();
		if (scale<1) {
			petImg.setScale(scale);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("b"+MyData.petData.get(id).getName()), 172, 296, 4,true);
		if (flag) {
			int addPlace =0;
			if (MyData.petData.get(id).getCoinPercent()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getCoinPercent()+"", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()+coinPercentAdd.getWidth()-18, 175);
				choice.addActor(coinPercent);
				choice.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getScorePercent()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getScorePercent()+"", ".", -7, 6);
				// Each bonus row sits 25 below the last row shown, counted by addPlace, so rows
				// stack with no gaps whichever bonuses are zero. For example, the third row shown
				// lands at y 225.
				MyImage scorePercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(scorePercentAdd.getX()+scorePercentAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(scorePercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getMagnetTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getMagnetTime()+"", ".", -7, 6);
				MyImage magnetTimeAdd = new MyImage(petChoiceAtlas.findRegion("b"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(magnetTimeAdd.getX()+magnetTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(magnetTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getGoldFlyAdd()!=0) {
				// The number shown is getGoldFlyAdd()+1 followed by two zeros, so a value of 1
				// displays as "200" and 2 as "300".
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getGoldFlyAdd()+1+"00", ".", -7, 6);
				MyImage coinFlyAdd = new MyImage(petChoiceAtlas.findRegion("c"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(coinFlyAdd.getX()+coinFlyAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(coinFlyAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getPowerTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getPowerTime()+"", ".", -7, 6);
				MyImage powerTimeAdd = new MyImage(petChoiceAtlas.findRegion("g"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(powerTimeAdd.getX()+powerTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(powerTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getRushTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getRushTime()+"", ".", -7, 6);
				MyImage rushTimeAdd = new MyImage(petChoiceAtlas.findRegion("a"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(rushTimeAdd.getX()+rushTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(rushTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getEscalatorTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getEscalatorTime()+"", ".", -7, 6);
				MyImage escalatorTimeAdd = new MyImage(petChoiceAtlas.findRegion("e"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(escalatorTimeAdd.getX()+escalatorTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(escalatorTimeAdd);
				choice.addActor(coinPercent);
				addPlace++;
			}
			// Fewer rows leave the block shorter, so the group is lifted to stay centred. Two rows
			// shift it by 30 and three by 15; one row, or four or more, stays at 0.
			if (addPlace==2) {
				choice.setPosition(0, 30);
			}
			if (addPlace==3) {
				choice.setPosition(0, 15);
			}
			final MyImage imgChoice= new MyImage(buyItemAtlas.findRegion("r083"), 320, 272, 0, true);
			imgChoice.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
						int button) {
						imgChoice.setScale(0.99f);
						imgChoice.setColor(0.8f, 0.8f, 0.8f, 1);
						return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					imgChoice.setScale(1);
					imgChoice.setColor(1, 1, 1, 1);
					// The scale and colour reset above runs for every pointer; only pointer 0
					// changes the selection.
					if (event.getPointer() != 0) {
						return;
					}
					
					// Tapping the pet already taken clears the selection. Tapping any other pet,
					// or tapping while none is taken, selects it and shows the marker and
					// particle.
					if (MyData.gameData.isTakePet()) {
						if (MyData.gameData.getPetSelectId()==id) {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							particleChoice.setVisible(false);
							imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						}else {
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
					}else {
						MyData.gameData.setPetSelectId(id);
						MyData.gameData.setTakePet(true);
						particleChoice.setVisible(true);
						petGo.setVisible(true);
						imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
						
						GSound.playSound("u_selectok.ogg");
					}

					// move the "go" marker over the selected pet in the owned-pet row
					for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
						MyPet pet = MyData.petData.get(MyData.gameData.getPetHave().get(i));
						if (MyData.gameData.isTakePet()) {
							if (pet.getId()==MyData.gameData.getPetSelectId()) {
								petGo.setPosition(90+i*86, 361);
							}
						}
					}
					// The record is saved on every release of pointer 0, including a deselect.
					GRecord.writeRecord(0, MyData.gameData);
				}
				});
			// Sets the starting button face from saved state, so reopening the panel shows the
			// same face a tap would leave.
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == id) {
					imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				}else {
					imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
				}
			}else {
				imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			}
			petInfoGroup.addActor(imgChoice);
		}else {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			choice.addActor(wenhao);
		}
		for (int i = 0; i < MyData.petData.get(id).getStar(); i++) {
			// Stars are spaced 30 apart and centred on x 395 less half a star. Three stars start
			// at 350, so they sit at 350, 380 and 410.
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"), 395-MyData.petData.get(id).getStar()*15+i*30,146,0, true);
			choice.addActor(petStar);
		}
		petInfoGroup.addActor(choice);
		// particleChoice is replaced each time this runs, so the listener above always toggles the
		// particle of the latest panel built.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);
		petInfoGroup.addActor(petNameBig);
		if (MyData.petData.get(id).getLv()>0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)MyData.petData.get(id).getLv()), petNameBig.getX()+petNameBig.getWidth()/2, 283, 0, true);
			petInfoGroup.addActor(lvImage);
		}
		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId()==id) {
				particleChoice.setVisible(true);
			}else {
				particleChoice.setVisible(false);
			}
		}else {
			particleChoice.setVisible(false);
		}
	}

private void initBuypetSuccess(int petId) {
		
		final GShapeSprite gs= new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		
		Group buySuccessGroup = new Group();
		
		MyPet pet = MyData.petData.get(petId);
		
		buySuccessGroup.setScale(0.9f);
		
		// The dimming rectangle goes on the top layer before the group, so it is drawn beneath the
		// group.
		GStage.addToLayer(GLayer.top, gs);
		
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90,4,true);
		
		MyImage petImg = new MyImage(petRole.findRegion(pet.getName()+1), 424, 240,4,true);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		
		petbg = particle_petbj.create(424, 240,buySuccessGroup);
		
		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		
		
		petImg.setScale(1.5f);
		buySuccessGroup.setOrigin(424, 240);
		
		// The whole group overshoots into place, holds for two seconds, and then clears the top
		// layer. This removes both the dimming rectangle and the group itself.
		Action act1 = Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut);
		Action act2 = Actions.delay(2);
		Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		buySuccessGroup.addAction(Actions.sequence(act1,act2,act3));
		
		
		// Uses the smaller of the two ratios so the image fits within 150 by 180 without changing
		// its aspect ratio.
		float scaleW = 150/petImg.getWidth();
		float scaleH = 180/petImg.getHeight();
		
		float scale = scaleW>scaleH? scaleH:scaleW;
		
		// The shrink and the fades start after 1.3 seconds and take 1 second. They finish before
		// the layer is cleared at about 2.3 seconds.
		Action act4 = Actions.delay(1.3f);
		Action act5 = Actions.scaleTo(scale, scale, 1);
		Action act6 = Actions.sequence(act4, act5);
		petImg.addAction(act6);
		
		Action act7 = Actions.delay(1.3f);
		Action act8 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action act9 = Actions.sequence(act7, act8);
		petbg.addAction(act9);
		
		Action act10 = Actions.delay(1.3f);
		// Alpha ends at 0.01 rather than 0, and the actors are then removed by the layer clear.
		Action act11 = Actions.alpha(0.01f, 1);
		Action act12 = Actions.sequence(act10, act11);
		gs.addAction(act12);
		
		Action act13 = Actions.delay(1.3f);
		Action act14 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth()/2, 150);
		Action act15 = Actions.sequence(act13, act14);
		gongxi.addAction(act15);
		
		GStage.addToLayer(GLayer.top, buySuccessGroup);
		
		// Rebuilds the info panel with the new pet shown as owned.
		initPetInfo(pet.getName(),petId,true);
	}

	// picks the first pet from the egg's list that is not owned yet
	private int getPetId(int petEgg) {
		// Walks the egg's candidate array from index 0 and returns the first id not in the owned
		// list. Case 0 reads petRadom1 and case 1 reads petRadom2; any other egg value never
		// reassigns idResult, so the loop keeps testing 0. Nothing bounds i, so an egg whose every
		// candidate is owned throws ArrayIndexOutOfBoundsException.
		int idResult = 0;
		int i = 0;
		do
		{
			switch (petEgg) {
			case 0:
				idResult = petRadom1[i];
				break;
			case 1:
				idResult = petRadom2[i];
				break;
			}
			i++;
		}while (isHave(idResult));
		return idResult;
		
	}

	private boolean isHave(int idResult) {
		for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
			if (MyData.gameData.getPetHave().get(i)==idResult) {
				return true;
			}
		}
		return false;
	}

private void changePetAction() {
		
		// Slides every layer of the pet screen 848 to the left, one screen width, in 0.3 seconds.
		// The egg group comes in from the right, 848 to -848 away from petChoiceBase.
		Action act1 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		Action act2 = Actions.moveTo(-1696, 0, 0.3f,Interpolation.pow5In);
		Action act3 = Actions.moveTo(848, 0, 0.3f,Interpolation.pow5In);
		Action act4 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		
		Action act5 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		
		petChoiceBase.addAction(act1);
		petChoice.addAction(act2);
		petChoiceArea.addAction(act5);
		petEggGroup.addAction(act3);
		petInfoGroup.addAction(act4);
	}

private void changeMountChoiceAction() {
	roleChooseGroup.exitRoleChoose();
}

	/** 初始化头像界面 **/
	public void initChoiceHead() {
		// On TV, screen position 8 is the head view, 9 the name view and 0 is set once done; each
		// change is paired with initPositionArr using the same number.
		if(MyTvSwitch.isTV){
			MyTvSwitch.screenPosition = 8;
			initPositionArr(8);
		}
		// Rebuilding drops the previous group so two copies never stack on the top layer.
		if (group_ChoiceHead != null) {
			group_ChoiceHead.remove();
		}
		group_ChoiceHead = new Group();
		Group group_head = new Group();
		Group group_name = new Group();
		if (bool_head) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.screenPosition = 9;
				initPositionArr(9);
			}
			// Started from the nickname view: the whole group is shifted down 480 at once (no
			// duration), so the name panel at y 480 lands on screen and the head panel moves off.
			group_ChoiceHead.addAction(Actions.moveBy(0, -480));
		}
		//人物头像数组
		final ArrayList<MyImage> arr_headIMG = new ArrayList<MyImage>();
		// 蒙版
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		// 选择人物头像背景
		MyImage image_headBG = new MyImage(pkheadAtlas.findRegion("14"), 424,
				240, 4);
		// 头像背景-提示文
		MyImage image_txgg = new MyImage(pkheadAtlas.findRegion("4"), 424, 80,
				4);
		// 头像背景-提示文
		MyImage image_qxztx = new MyImage(pkheadAtlas.findRegion("3"), 424,
				340, 4);
		// 确认头像按钮
		MyImgButton button_yes = new MyImgButton(anniuAtlas.findRegion("1"),
				anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
		// 人物头像框
		final MyImage image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165,
				4);
		group_ChoiceHead.addActor(mengban);
		group_head.addActor(image_headBG);
		group_head.addActor(image_txgg);
		group_head.addActor(image_qxztx);
		group_head.addActor(button_yes);
		group_head.addActor(image_headKUANG);
		// Eight heads in two rows of four, 110 apart from x 227: ids 0-3 at y 125, ids 4-7 at y
		// 225 (id 5 sits at 1*110+227 = 337). Region names are "a1" to "a8", one more than the id.
		for (int i = 0; i < 8; i++) {
			final int id = i;
			if (id < 4) {
				arr_headIMG.add(new MyImage(pkheadAtlas
						.findRegion("a" + (i + 1)), id * 110 + 227, 125, 0, true));
			} else {
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"
						+ (id + 1)), (id - 4) * 110 + 227, 225, 0, true));
			}
			arr_headIMG.get(id).addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
					image_headKUANG.setVisible(true);
					image_headKUANG.setPosition(arr_headIMG.get(id).getX()
							+ arr_headIMG.get(id).getWidth() / 2, arr_headIMG
							.get(id).getY()
							+ arr_headIMG.get(id).getHeight() / 2);
					// The head id chosen here is what changeHeadIMG reads to pick region "a" + (id
					// + 1).
					MyData.gameData.setPlayerHeadId(id);
					changeHeadIMG(group_name);
				}	
			});
			group_head.addActor(arr_headIMG.get(id));
		}
		// The name panel sits one screen height (480) above the head panel; sliding the outer
		// group by ±480 swaps which panel is visible.
		group_name.setPosition(0, 480);
		// 姓名背景
		MyImage image_nameBG = new MyImage(pkheadAtlas.findRegion("14"), 424,
				240, 4);
		// 个人资料
		MyImage image_grzl = new MyImage(pkheadAtlas.findRegion("6"), 424, 80,
				4);
		// 头像提示空框
		MyImage image_headKuang = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
		// 输入框
		MyImage image_enterKuang = new MyImage(pkheadAtlas.findRegion("8"), 424, 315, 0, true);
		image_enterKuang.setPosition(424 - image_enterKuang.getWidth() / 2,
				315 - image_enterKuang.getHeight() / 2);
		// 确定按钮
		MyImgButton button_affirm = new MyImgButton(
				anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357,
				370, "no_head", 0);
		// 人物姓名
		String str_name;
		// 本地获取用户名•设置
		if (MyData.gameData.getPlayerName().equals("")) {
			str_name = GetName.getName();
			MyData.gameData.setPlayerName(str_name);
		} else {
			str_name = MyData.gameData.getPlayerName();
		}
		// Colour channels above 1 are clamped when drawn, so this shows as white.
		Label label_name = new Label(str_name, new Label.LabelStyle(buyFont, new Color(
				255.0f, 255.0f, 255.0f, 1)));
		label_name.setPosition(224, 321);

		group_name.addActor(image_nameBG);
		group_name.addActor(image_grzl);
		group_name.addActor(image_headKuang);
		group_name.addActor(image_enterKuang);
		group_name.addActor(label_name);
		// Called before the confirm button is added so the head image is drawn beneath it.
		changeHeadIMG(group_name);
		group_name.addActor(button_affirm);
		
		group_ChoiceHead.addActor(group_head);
		group_ChoiceHead.addActor(group_name);
		GStage.addToLayer(GLayer.top, group_ChoiceHead);

		image_headKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 8;
					initPositionArr(8);
				}
				// Relative move of +480 back to the head panel; it assumes the group currently
				// sits at -480.
				group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
			}
		});
		image_enterKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMain.payInter.getName();
				// Only sets the flag; the next initChoiceHead call opens on the nickname view.
				bool_head = true;
			}
		});
		button_yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 9;
					initPositionArr(9);
				}
				// Absolute move, so repeated taps always end at -480 instead of drifting.
				group_ChoiceHead.addAction(Actions.moveTo(0, -480, 0.2f));
			}
		});

		button_affirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 0;
					initPositionArr(0);
					MyTvSwitch.isOnlyButton = true;
					handMove();
				}
				// The record is written before the panel slides away and is removed.
				GRecord.writeRecord(0, MyData.gameData);
				Action action_clear = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float dt, Actor actor) {
								GStage.removeActor(GLayer.top, group_ChoiceHead);
								return true;
							}
						});
				// Removal runs only after the 0.2 s slide finishes, since the sequence waits on
				// the move.
				group_ChoiceHead.addAction(Actions.sequence(
						Actions.moveBy(0, -480, 0.2f), action_clear));
			}
		});

	}

	/**
	 * Adds a new head image on every call without removing earlier ones, so each head selection
	 * stacks another image over the previous one; the newest, added last, is drawn on top.
	 */
	private void changeHeadIMG(Group group){
		MyImage image_headIMG = new MyImage(pkheadAtlas
				.findRegion("a"
						+ (MyData.gameData.getPlayerHeadId() + 1)), 424, 180,
				4);
		group.addActor(image_headIMG);
	}

	/**
	 *  抽卡
	 */
	private void initLuckDraw() {
		if (MyTvSwitch.isTV) {
			// On TV, screen position 11 selects this panel's focus layout before any actors exist.
			MyTvSwitch.screenPosition = 11;
			initPositionArr(11);
		}
		// keyId 10 marks this panel as the active event source for the screen's shared handlers.
		keyId = 10;// 用于事件返回，区分点击的事件
		Group xunbao = new Group();
		xunbaoL = new GGroupEx();
		xunbaoR = new GGroupEx();

		// 阴影
		GShapeSprite mengban = new GShapeSprite();
		// The dimming rectangle covers the full 848x480 stage behind the panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);

		MyImage xunbao1 = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
		MyImage xunbao2 = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);

		MyImgButton xbButton1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196, "xunbao1", 0);
		MyImgButton xbButton2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397, "xunbao2", 0);

		MyImage jiantou1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0, true);
		MyImage jiantou2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0, true);
		MyImage jiantou3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0, true);
		MyImage jiantou4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0, true);

		xunbaoR.addActor(xunbao2);
		xunbaoL.addActor(xunbao1);
		xunbaoL.addActor(xbButton1);
		xunbaoR.addActor(xbButton2);

		// On TV the arrow images are never added to the groups. Their listeners are still attached
		// below but cannot receive touches.
		if (!MyTvSwitch.isTV) {
			xunbaoL.addActor(jiantou1);
			xunbaoL.addActor(jiantou2);
			xunbaoR.addActor(jiantou3);
			xunbaoR.addActor(jiantou4);
		}

		// Particles are attached to the sliding halves so they move in and out together with them.
		particle_ui_xunbao1.create(107, 180, xunbaoL);
		particle_ui_xunbao10.create(97, 369, xunbaoR);

		GClipGroup xunbaoLClip = new GClipGroup();
		xunbaoLClip.setClipArea(256 , 104, 510, 94);

		final GGroupEx getGift = new GGroupEx();
		xunbaoLClip.addActor(getGift);
		// 上排奖励列表
		for (int i = 0; i < 6; i++) {
			// Cells are laid out every 127 pixels starting at x = 260. The gift art and counts in
			// each case are offset from the same column.
			MyImage xunbaoImage = new MyImage(xunbaoAtlas.findRegion("25"), 260 + 127 * i, 100, 0, true);
			getGift.addActor(xunbaoImage);
			switch (i) {
			case 0:
				MyImage hero1 = new MyImage(petRole.findRegion("dijiarugu1"), 288 + 127 * i, 117, 0, true);
				hero1.setScale(0.4f);
				getGift.addActor(hero1);
				// 显示2颗星星
				for (int j = 0; j < 2; j++) {
					MyImage xImage = new MyImage(petChoiceAtlas.findRegion("006"), 331 + 19 * j, 177,
							0, true);
					getGift.addActor(xImage);
				}
				break;
			case 1:
				MyImage expImage = new MyImage(xunbaoAtlas.findRegion("18"), 278 + 127 * i, 112, 0, true);
				MyImage xImage = new MyImage(xunbaoAtlas.findRegion("14"), 454, 177, 0, true);
				MyNumber expNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 470, 173, 0, 0, 5, 10);
				getGift.addActor(expImage);
				getGift.addActor(xImage);
				getGift.addActor(expNumber);
				break;
			case 2:
				MyImage jinImage = new MyImage(xunbaoAtlas.findRegion("19"), 280 + 127 * i, 110, 0, true);
				MyImage xImage2 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177, 0, true);
				MyNumber goldNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 592, 173, 0, 0, 30, 10);
				getGift.addActor(jinImage);
				getGift.addActor(xImage2);
				getGift.addActor(goldNumber);
				break;
			case 3:
				MyImage boxImage = new MyImage(xunbaoAtlas.findRegion("20"), 280 + 127 * i, 110, 0, true);
				MyImage xImage3 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177, 0, true);
				// Item counts shown here are fixed display values passed to MyNumber, not read
				// from game data.
				MyNumber boxNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 679, 173, 0, -3, 15000, 10);
				getGift.addActor(boxImage);
				getGift.addActor(xImage3);
				getGift.addActor(boxNumber);
				break;
			case 4:
				MyImage stoneImage = new MyImage(xunbaoAtlas.findRegion("16"), 278 + 127 * i, 110, 0, true);
				MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177, 0, true);
				MyNumber stoneNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 844, 173, 0, -3, 18, 10);
				getGift.addActor(stoneImage);
				getGift.addActor(xImage4);
				getGift.addActor(stoneNumber);
				break;
			case 5:
				MyImage potionImage = new MyImage(xunbaoAtlas.findRegion("22"), 278 + 127 * i, 110, 0, true);
				MyImage xImage5 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177, 0, true);
				MyNumber potionNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 173, 0, -3, 17, 10);
				getGift.addActor(potionImage);
				getGift.addActor(xImage5);
				getGift.addActor(potionNumber);
				break;
			}
		}
		// Bounds 0..-263 limit scrolling of the six 127-pixel-wide cells inside the 510-pixel clip
		// window.
		getGift.addListener(moveXDrag(getGift, 0, -263, 127));

		// 拖拽框
		GClipGroup xunbaoLClip1 = new GClipGroup();
		xunbaoLClip1.setClipArea(256, 296, 510, 104);
		// 下排奖励列表
		final GGroupEx getGift1 = new GGroupEx();
		xunbaoLClip1.addActor(getGift1);
		for (int i = 0; i < 6; i++) {
			MyImage xunbaoImage2 = new MyImage(xunbaoAtlas.findRegion("26"), 260 + 127 * i, 302, 0, true);
			getGift1.addActor(xunbaoImage2);
			switch (i) {
			case 0:
				MyImage bombImage = new MyImage(xunbaoAtlas.findRegion("32"), 261 + 127 * i, 304, 0, true);
				MyPoolSprite sprite2 = MyPoolSprite.getInstance("newmark", "newmark", 327, 365, null, 4);
				getGift1.addActor(bombImage);
				getGift1.addActor(sprite2);
				break;
			case 1:
				MyImage energyImage = new MyImage(xunbaoAtlas.findRegion("31"), 260 + 127 * i, 304, 0, true);
				MyPoolSprite sprite3 = MyPoolSprite.getInstance("newmark", "newmark", 454, 365, null, 4);
				getGift1.addActor(energyImage);
				getGift1.addActor(sprite3);
				break;
			case 2:
				MyImage hero3 = new MyImage(petRole.findRegion("kuluonuomu1"), 293 + 127 * i, 319, 0, true);
				hero3.setScale(0.33f);
				getGift1.addActor(hero3);
				for (int j = 0; j < 5; j++) {
					MyImage xImage3 = new MyImage(petChoiceAtlas.findRegion("006"), 557 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage3);
				}
				break;
			case 3:
				MyImage hero4 = new MyImage(petRole.findRegion("gelaerfan1"), 288 + 127 * i, 319, 0, true);
				hero4.setScale(0.5f);
				getGift1.addActor(hero4);
				for (int j = 0; j < 5; j++) {
					MyImage xImage4 = new MyImage(petChoiceAtlas.findRegion("006"), 684 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage4);
				}
				break;
			case 4:
				MyImage hero5 = new MyImage(petRole.findRegion("hundunjinghua1"), 298 + 127 * i, 319, 0, true);
				hero5.setScale(0.5f);
				getGift1.addActor(hero5);
				for (int j = 0; j < 5; j++) {
					MyImage xImage5 = new MyImage(petChoiceAtlas.findRegion("006"), 805 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage5);
				}
				break;
			case 5:
				MyImage coreImage = new MyImage(xunbaoAtlas.findRegion("22"), 278 + 127 * i, 312, 0, true);
				MyImage xImage6 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 379, 0, true);
				MyNumber coreNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 375, 0, -3, 22, 10);
				getGift1.addActor(coreImage);
				getGift1.addActor(xImage6);
				getGift1.addActor(coreNumber);
				break;
			}
		}
		getGift1.addListener(moveXDrag(getGift1, 0, -263, 127));

		jiantou1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The arrows jump straight to the strip bounds (0 or -263) in 0.3 s instead of
				// stepping one cell.
				getGift.addAction(Actions.moveTo(0, getGift.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou2.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift.addAction(Actions.moveTo(-263, getGift.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou3.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift1.addAction(Actions.moveTo(0, getGift1.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou4.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift1.addAction(Actions.moveTo(-263, getGift. getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// 主UI按钮点击事件
		xunbao.addListener(new InputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer can buy, so a second finger cannot trigger a second
				// purchase in the same gesture.
				if(event.getPointer() ==0){
					Actor actor = event.getTarget();

					if (actor.getName().equals("xunbao1")) {
						// A single draw costs 30 diamonds and the ten-draw costs 270. With fewer
						// diamonds, nothing is deducted and prompt 1 is shown instead.
						if (MyData.gameData.getDiamond() >= 30) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// The reduced balance is written to the record before the draw screen
							// opens, so the spend is stored even if the draw does not finish.
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
						} else {
							initPrompt(1);
						}
					}
					if (actor.getName().equals("xunbao2")) {
						if (MyData.gameData.getDiamond() >= 270) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();

						} else {
							initPrompt(1);
						}
					}
				}

			}

			// Returning true only for MyImgButton targets means touchUp below fires only for
			// presses that start on a button. Touches on other actors fall through.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				} else {
					return false;
				}
			}
		});

		// Each half starts one screen width (848) off to its side and slides to 0.
		// changeLuckDrawAction plays the reverse move.
		xunbaoL.setPosition(-848, 0);
		xunbaoR.setPosition(848, 0);
		Action moveL = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		Action moveR = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		xunbaoL.addAction(moveL);
		xunbaoR.addAction(moveR);

		// The clip groups are added after the arrows and particles, so the reward strips are drawn
		// on top of them.
		xunbaoL.addActor(xunbaoLClip);
		xunbaoR.addActor(xunbaoLClip1);

		xunbao.addActor(xunbaoL);
		xunbao.addActor(xunbaoR);
		GStage.addToLayer(GLayer.map, xunbao);

	}

	/**
	 * 横向拖拽
	 *
	 * @param begin
	 *            起始位置X
	 * @param over
	 *            结束位置X
	 * @param step
	 *            滚动间隔
	 */
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		// The four callbacks share the screen's petChoice fields rather than local state, so only
		// one strip can be dragged at a time, and each touch-down overwrites the values left by
		// the previous drag.
		InputListener l = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stops any running snap or arrow animation. Without this, a new drag would fight
				// the tween still moving the group.
				group.clearActions();
				petChoiceX = x;
				petChoiceGroupX = group.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// A drag counts as real only after the group has moved more than 10 pixels either
				// way from where it was at touch-down. Smaller jitter is treated as a tap.
				if (group.getX() - petChoiceGroupX > 10 || group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// x is measured in the group's own coordinates, which shift as the group moves.
				// This offset therefore acts as the per-event movement, not the total distance
				// from the touch-down point.
				petChoiceOX = petChoiceX - x;
				// The strip only scrolls horizontally, so Y is pinned to 0.
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isPetChoiceDragged) {
					float moveX = 0;
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// Fling projection: the last per-event offset is multiplied by 30 to
						// estimate where the strip would coast. Any projection past either end is
						// clamped to begin or over.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}

					Action action = null;
					if (moveX != begin && moveX != over) {
						// A relative move built from the projected target and the current
						// position's remainder modulo step. For example, with moveX = -150, step =
						// 127 and getX() = -100, the move is -150/127*127 - (-100 % 127) ≈ -150 +
						// 100 = -50.
						action = Actions.moveBy((int) moveX / step * step - group.getX() % step, 0, 0.5f, Interpolation.pow5Out);
					} else {
						// At either end the strip moves to the exact bound, so it never rests
						// outside the begin..over range.
						action = Actions.moveTo(moveX, 0, 0.5f, Interpolation.pow5Out);
					}

					group.addAction(action);
					// Clears the offset so a later touch-up without a fresh drag gets no fling
					// momentum.
					petChoiceOX = 0;
				}
			}
		};
		return l;
	}

	private void changeLuckDrawAction() {
		// Reverses the entry slide, using pow5In so the halves accelerate off screen.
		Action moveL = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action moveR = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
		xunbaoL.addAction(moveL);
		xunbaoR.addAction(moveR);
	}

	// 主界面

	// 获得幸运礼包
	private int[] getLuckDraw1(int percent, int min, int max)
	{

		// Only a draw that spans 0..1470 takes this branch. If every owned pet has star 4 or more
		// and there are exactly 72 of them, the draw is redone over 0..750 with a fresh percent,
		// and that result is returned as is.
		if (max == 1470)
		{
			int allpet=0;
			for (int i = 0; i <MyData.gameData.getPetHave().size(); i++)
			{
				if(MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar()>=4)
				{
					allpet++;
				}
			}
			if (allpet==72) {
				return getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
			}
		}
		
		
		// Only draws that span 0..750 take this branch. When the count of owned pets under star 4
		// equals the pool size, the percent roll is redrawn from 0..950, so that band no longer
		// offers a pet.
		if (max == 750) {
			int mybeast=0 ;
			for (int i = 0; i <MyData.gameData.getPetHave().size(); i++)
			{
				if(MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar()<4)
				{
				mybeast++;
				}
			}
			int isAll;

			// The pool size depends on whether rank slot 5 is open: 45 pets when it is open, 44
			// when it is not.
			if (MyData.gameData.getRankOpen()[5]==1)
			{
				 isAll= 45;


			}
			else {
				 isAll= 44;

			}

			if ( mybeast==isAll) {
				percent = GTools.getRandom(0, 950);
			}
		}

		// This check applies to every draw. Owning the whole roster (117 with rank slot 5 open,
		// 116 without) forces percent into 0..950, so that band no longer offers a pet.
		int isAll;

			if (MyData.gameData.getRankOpen()[5]==1)
			{
				 isAll= 117;

			}
			else {
				 isAll= 116;

			}

		if ( MyData.gameData.getPetHave().size()==isAll) {
			percent = GTools.getRandom(0, 950);
		}

		int type = 0;
		int luckData = 0;
		// 获取幸运数据
		for (int i = 0; i < MyData.luckData.size(); i++)
		{
			// Both bounds are inclusive, and the first matching band wins. If no band matches,
			// type stays 0 and the band index stays 0.
			if (percent >= MyData.luckData.get(i).percentMin
					&& percent <= MyData.luckData.get(i).percentMax)
			{
				// 设置获得的类型
				type = MyData.luckData.get(i).id;
				luckData = i;
				break;
			}
		}

		int num = 0;
		int pet = 0;

		int[] luck = new int[2];

		// Cases 0 to 6 share one roll. Each falls through to the same lookup, which picks an
		// amount from the chosen band's sub-table using a fresh 0..1000 roll.
		switch (type)
		{
			case 0:
				// 接力次数
			case 1:
				// 加速次数
			case 2:
				// 双倍次数
			case 3:
				// 护盾
			case 4:
			case 5:
				// 金币
			case 6:
				// 钻石
				percent = GTools.getRandom(0, 1000);
				// 获取概率类型数据
				for (int i = 0; i < MyData.luckData.get(luckData).luck.length; i++)
				{
					// If no sub-entry matches, luck stays {0, 0} while num stays 0. The reward
					// then adds nothing, but the screen still shows type 0.
					if (percent >= MyData.luckData.get(luckData).luck[i].chanceMin
							&& percent <= MyData.luckData.get(luckData).luck[i].chanceMax)
					{
						// 设置数量等数据
						num = MyData.luckData.get(luckData).luck[i].num;
						luck[0] = type;
						luck[1] = num;
						break;
					}
				}
				break;
			// The pet is rerolled within min..max until one is drawn that is not yet owned. The
			// loop has no other exit, so every pet id reachable in this range must still be
			// unowned somewhere. The roster-full checks above keep percent out of this case for
			// that reason. If no sub-entry matches, pet keeps its last value, which starts at 0.
			case 7:
				// 宠物
				do
				{
					// 随机数
					percent = GTools.getRandom(min, max);
					// 获取概率类型数据
					for (int i = 0; i < MyData.luckData.get(luckData).luck.length; i++)
					{
						if (percent >= MyData.luckData.get(luckData).luck[i].chanceMin
								&& percent <= MyData.luckData.get(luckData).luck[i].chanceMax)
						{
							// 设置数量等数据
							pet = MyData.luckData.get(luckData).luck[i].luckPetId;
							luck[0] = type;
							luck[1] = pet;
							break;
						}
					}
					// 已拥有该宠物则重新抽取
				} while (isHave(pet));

				break;
			default:
				break;
		}

		// 数值变化
		switch (type)
		{
			case 0:
				// 接力次数
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + num);
				break;
			case 1:
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + num);
				// 加速次数
				break;
			case 2:
				// 双倍次数
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + num);
				break;
			case 3:
				// 护盾
				MyData.gameData.setShield(MyData.gameData.getShield() + num);
				break;
			case 4:
				// 卓越药水
				MyData.gameData.setPower(MyData.gameData.getPower() + num);
				// The menu bar is removed and rebuilt so it shows the new power value.
				// saveMedalData(9, num) is credited with the amount granted.
				GStage.removeActor(GLayer.ui, menuBar);
				initMenuBar();
				saveMedalData(9, num);
				break;
			case 5:
				// 金币
				MyData.gameData.setGold(MyData.gameData.getGold() + num);
				// 变更金币的显示
				goldNumber = MyData.gameData.getGold();
				goldNum.setNum(goldNumber);
				break;
			case 6:
				// 钻石
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num);
				// 变更钻石的显示
				diamondNumber = MyData.gameData.getDiamond();
				diamondNum.setNum(diamondNumber);
				break;
			case 7:
				// 宠物
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
				MyData.gameData.getPetHave().add(pet);
				MyData.gameData.setPetHave(MyData.gameData.getPetHave());
				// 设置宠物ID
				MyData.gameData.setPetSelectId(pet);

				saveMedalData(25, 0);
				break;
			default:
				break;
		}
		// 保存记录
		GRecord.writeRecord(0, MyData.gameData);

		// 返回数据
		return luck;
	}

	// 巡宝
	private void initGetLuck()
	{
		// The draw is made and saved before any animation starts. The reward is already granted
		// even if the overlay is closed straight away.
		final int[] xunbao = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
		GShapeSprite mengban = new GShapeSprite();
		// The 848x480 rectangle covers the full screen, so touches do not reach the menu while the
		// overlay is open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();
		// 宝箱
		final MyImage baoxiang = new MyImage(
				xunbaoAtlas.findRegion("2"), 424,
				340, 4);

		baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2 + 15);

		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"),
				buyItemAtlas.findRegion("x12"),
				134, 390,
				"no", 0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"),
				buyItemAtlas.findRegion("x11"),
				344, 390,
				"one", 0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"),
				buyItemAtlas.findRegion("x10"),
				554, 390,
				"ten", 0);

		// The buttons start fully transparent and fade in over 1 second. They are only added to
		// the group by remove1, once the box-shaking sequence has run.
		cancle.setColor(1, 1, 1, 0);
		ten.setColor(1, 1, 1, 0);
		one.setColor(1, 1, 1, 0);

		Action pha1 = Actions.alpha(1, 1);
		Action pha2 = Actions.alpha(1, 1);
		Action pha3 = Actions.alpha(1, 1);

		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);

		final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"),
				424, 308, 4);
		base.setOrigin(base.getWidth()/2, base.getHeight()/2);

		// 判断类型
		switch (xunbao[0])
		{
			case 0:
				// 接力次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("18"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 1:
				// 加速次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("17"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 2:
				// 双倍次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("19"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 3:
				// 护盾
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("16"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 4:
				// 卓越药水
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("22"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 5:
				// 金币
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("20"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 6:
				// 钻石
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("21"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			// The pet icon region is the pet name with "1" appended. The number sprite always
			// shows 1.
			case 7:
				// 宠物
				luckGift = new MyImage(
						petRole.findRegion(MyData.petData
								.get(xunbao[1]).getName() + "1"), 424, 308,
						4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						1, -2);

				// A level badge is added only for pets with lv above 0, using the region
				// "chongwuS" followed by the level as an int. petAdd is a field and is never
				// cleared here, so a badge made on one draw is shown again on later draws of any
				// type.
				if (MyData.petData
						.get(xunbao[1]).getLv() > 0)
				{
					petAdd = new MyImage(
							petChoiceAtlas.findRegion("chongwuS"
									+ (int) MyData.petData
									.get(xunbao[1]).getLv()), 424,
							308, 4);
				}
				break;
			default:
				break;
		}
		// luckGift and luckGiftNum are set only for types 0 to 7. Any other type leaves them null,
		// or holding the previous draw's objects, before this line.
		luckGiftNum.setPosition(424, 308);

		// 最大宽度及高度为95x77
		final float widthProportion = 95 / luckGift.getWidth();//宽度缩放量
		final float heighthProportion = 77 / luckGift.getHeight();//高度缩放量
		float resProportion;//最终缩放量

		// 赋值
		if (widthProportion > heighthProportion)
		{
			resProportion = heighthProportion;
		} else
		{
			resProportion = widthProportion;
		}
		luckGift.setOrigin(luckGift.getWidth()/2,luckGift.getHeight()/2);

		luckGift.setScale(resProportion);

		luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"),
				424, 308, 0);
		luckGiftX.setOrigin(luckGiftX.getWidth()/2,luckGiftX.getHeight()/2);

		// These scales override resProportion. The icon starts at half size, then sale2 tweens it
		// to resProportion in 0.1 s while move2 lifts it.
		base.setScale(0.8f);
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);

		Action move1 = Actions.moveTo(424, 130, (float) 0.5,
				Interpolation.pow3Out);
		Action move2 = Actions.moveTo(424, 116, (float) 0.5,
				Interpolation.pow3Out);
		// The cross mark and the number are centred together around x = 424, with the number
		// placed just to the right of the mark.
		Action move3 = Actions.moveTo(424 - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 156, (float) 0.5,
				Interpolation.pow3Out);
		Action move4 = Actions.moveTo(424 - luckGiftNum.getWidth() / 2 - 10
				+ luckGiftX.getWidth(), 155, (float) 0.5, Interpolation.pow3Out);
		Action move5 = Actions.moveTo(450, 88, (float) 0.2, Interpolation.pow3Out);
		Action sale1 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale2 = Actions.scaleTo(resProportion, resProportion, (float) 0.1, Interpolation.pow3Out);
		Action sale3 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale4 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale5 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);

		base.addAction(Actions.parallel(move1, sale1));

		luckGift.addAction(Actions.parallel(move2, sale2));
		luckGiftX.addAction(Actions.parallel(move3, sale3));
		luckGiftNum.addAction(Actions.parallel(move4, sale4));

		if (petAdd != null)
		{
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth()/2,petAdd.getHeight()/2);
			petAdd.addAction(Actions.parallel(move5, sale5));
			getLuck.addActor(petAdd);
		}

		// 宝箱左右摇动
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);

		// The open-box swap runs once, after the shaking. It spawns two burst particles, replaces
		// the closed box with region "1" resized to that region's pixels, and lowers it 26 px to
		// keep its base aligned.
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				juqing = particle_ui_boxopen.create(
						baoxiang.getX(), baoxiang
								.getY(), getLuck);

				tiaozhan = particle_ui_boxopen1.create(
						baoxiang.getX(), baoxiang
								.getY(), getLuck);

				// 设置宝箱的图片
				baoxiang.setTextureRegion(xunbaoAtlas
						.findRegion("1"));
				baoxiang.setWidth(xunbaoAtlas.findRegion("1")
						.getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1")
						.getRegionHeight());
				baoxiang.setPosition(
						baoxiang.getX(),
						baoxiang.getY() - 26f);

				return true;
			}
		});

		Action delay = Actions.delay(1);

		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});

		Action delay1 = Actions.delay(0.5f);

		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});

		// The order is: shake, open, wait 1 s, show the reward, wait 0.5 s, show the buttons.
		SequenceAction action = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, particle, delay, remove,
				delay1, remove1);

		baoxiang.addAction(action);

		getLuck.addActor(mengban);

		quanS2 = pk_quanS.create(baoxiang.getX(),
				baoxiang.getY() + 30, getLuck);
		quanS2.setScaleY(0.5f);

		getLuck.addActor(baoxiang);
		GStage.addToLayer(GLayer.top, getLuck);

		// 添加事件
		getLuck.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				Actor actor = event.getTarget();

				// 按钮响应
				if (actor instanceof MyImgButton)
				{
					// 按钮按下声音
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				// Only the first pointer acts, so a second finger cannot trigger a purchase twice.
				if (event.getPointer() == 0)
				{
					Actor actor = event.getTarget();// 获取事件目标

					if (actor.getName().equals("no"))
					{
						if (MyTvSwitch.isTV)
						{
							MyTvSwitch.screenPosition = 11;
							initPositionArr(11);
						}
						// 删除
						GStage.removeActor(GLayer.top, getLuck);
					}

					// The overlay is removed before the diamond check, so when diamonds are short
					// it closes and a prompt is shown instead. A single draw costs 30 diamonds,
					// and the cost is saved before the next draw.
					if (actor.getName().equals("one"))
					{
						// 删除
						GStage.removeActor(GLayer.top, getLuck);

						// 判断钻石是否足够
						if (MyData.gameData.getDiamond() >= 30)
						{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
							// 变更钻石的显示
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// 保存数据
							GRecord.writeRecord(0, MyData.gameData);

							// 再抽一次
							initGetLuck();

							// 是否需要统计
							if (MySwitch.isStatistics)
							{
								// 统计消费点
								GMain.payInter.updateSpend("宝藏");
							}
						} else
						{
							// 钻石不足提示
							initPrompt(1);
						}
					}

					// Ten draws cost 270 diamonds instead of 300.
					if (actor.getName().equals("ten"))
					{
						// 删除
						GStage.removeActor(GLayer.top, getLuck);

						// 判断钻石是否足够
						if (MyData.gameData.getDiamond() >= 270)
						{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
							// 变更钻石的显示
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// 保存数据
							GRecord.writeRecord(0, MyData.gameData);

							// 十连抽
							initGetLuck10();

							// 是否需要统计
							if (MySwitch.isStatistics)
							{
								// 统计消费点
								GMain.payInter.updateSpend("稀有宝藏");

							}
						} else
						{
							// 钻石不足提示
							initPrompt(1);
						}
					}
				}
			}
		});

		if (MyTvSwitch.isTV)
		{
			MyTvSwitch.screenPosition = 14;
			initPositionArr(14);
		}

	}

	/**
	 * Screen for the ten-draw treasure chest. The atlases, font and overlay colour are static, so they
	 * must be loaded before initGetLuck10 runs.
	 */

    /**
     * Builds and plays the ten-draw result overlay: a shaking chest, ten reward slots appearing
     * one by one, then the cancel, one-draw and ten-draw buttons. Any reward of type 8 is written
     * to the save record while the slots are built, before any animation plays.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();
        // petIndex is the one slot that always gets a draw from the 751..1470 range. Every other
        // slot draws from 0..750.
        final int petIndex = GTools.getRandom(0, 9);
        int chongwu = -1;
        int[][] xunbao = new int[10][2];
        // The extra type-8 slot is only possible with the monthly flag or more than 20 spent, and
        // only while role 4 or mount 3 is still unowned. Then it appears when a roll of 0..100 is
        // above 60.
        if (MyTvSwitch.isPayMonth || MyData.gameData.getSpendRMB() > 20 ) {
            if (!MyData.gameData.isRolePurchased_4() || !MyData.gameData.isMountPurchased_3()) {
                if (GTools.getRandom(0, 100) > 60) {
                    // This loops until chongwu differs from petIndex, so the type-8 slot never
                    // overwrites the special slot.
                    do {
                        chongwu = GTools.getRandom(0, 9);
                    } while (chongwu == petIndex);
                    xunbao[chongwu] = new int[]{8, 1};
                }
            }
        }
        // With chongwu set, that slot keeps {8, 1} and is skipped here. The other eight slots get
        // a random draw.
        if (chongwu >= 0) {
            for (int i = 0; i < 10; i++) {
                if (i != petIndex && i != chongwu) {
                    xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
                }
            }
            // The fixed 980 is passed to getLuckDraw1 as its roll for the 751..1470 range.
            xunbao[petIndex] = getLuckDraw1(980, 751, 1470);
        } else {
            for (int i = 0; i < 10; i++) {
                if (i != petIndex) {
                    xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
                }

            }
            xunbao[petIndex] = getLuckDraw1(980, 751, 1470);
        }
        GShapeSprite mengban = new GShapeSprite();
        // 848x480 dimming rectangle laid over the whole screen behind the chest.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("3"), 424, 340, 4);
        // The origin is raised 15 px above the centre, so the shake rotates around a point a
        // little above the middle.
        baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);

        final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 133 + 1, 390, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 555 - 1, 390, "ten", 0);
        // The buttons start fully transparent and fade in over one second. They are only added to
        // the stage after the chest sequence ends.
        cancle.setColor(1f, 1f, 1f, 0f);
        ten.setColor(1f, 1f, 1f, 0f);
        one.setColor(1f, 1f, 1f, 0f);
        Action a1 = Actions.alpha(1, 1);
        Action a2 = Actions.alpha(1, 1);
        Action a3 = Actions.alpha(1, 1);
        cancle.addAction(a1);
        one.addAction(a2);
        ten.addAction(a3);
        for (int i = 0; i < xunbao.length; i++) {
            float dX = 0, dY = 0;
            // Slots 5..9 go on a second row. dX of -600 cancels five 120 px steps, so slot 5 lines
            // up under slot 0. dY moves the row down by 120.
            if (i > 4) {
                dX = -600;
                dY = 120;
            }
            final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), baoxiang.getX(), baoxiang.getY(), 4);
            final MyImage luckGift;
            MyImage luckGiftX = null;
            final GNumSprite luckGiftNum;
            MyImage petAdd = null;

            // The first element of the pair picks the icon. Types 0..6 use fixed atlas regions
            // with the second element as the count. Type 7 uses the second element as a petData
            // index and always shows a count of 1.
            switch (xunbao[i][0]) {
                case 0:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 1:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 2:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 3:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 4:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 5:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 6:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 7:
                    luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[i][1]).getName() + "1"), 424, 308, 4);
                    // The level badge is only created for a pet whose level is above 0.
                    if (MyData.petData.get(xunbao[i][1]).getLv() > 0) {
                        petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(xunbao[i][1]).getLv()), 424, 308, 4);
                    }
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                case 8:
                    // Type 8 gives role 4 if it is not yet owned, otherwise mount 3, and selects
                    // it. The record is saved at once.
                    if (!MyData.gameData.isRolePurchased_4()) {
                        luckGift = new MyImage(petRole.findRegion("yinheImg"), 424, 308, 4);
                        MyData.gameData.setRolePurchased_4(true);
                        MyData.gameData.setRoleSelectId(4);
                    } else {
                        luckGift = new MyImage(petRole.findRegion("baoziImg"), 424, 308, 4);
                        MyData.gameData.setMountPurchased_3(true);
                        MyData.gameData.setMountSelectId(3);
                    }
                    GRecord.writeRecord(0, MyData.gameData);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                // For an unknown type both stay null, and the setPosition call just below would
                // then throw.
                default:
                    luckGift = null;
                    luckGiftNum = null;
                    break;
            }
            luckGiftNum.setPosition(baoxiang.getX(), baoxiang.getY());
            // The icon is fitted into a 95x77 box, keeping its aspect ratio. For example, a
            // 190x100 region gives min(0.5, 0.77) = 0.5.
            float scalex = 95f / luckGift.getWidth();
            float scaley = 77 / luckGift.getHeight();
            float scale = scalex > scaley ? scaley : scalex;
            luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);

            luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), baoxiang.getX(), baoxiang.getY(), 0);
            luckGet10.addActor(base);
            luckGet10.addActor(luckGift);
            luckGet10.addActor(luckGiftX);
            luckGet10.addActor(luckGiftNum);

            // The special slot only gets a highlight base and particles when its draw came out as
            // type 7. Otherwise a hint is shown instead.
            if (i == petIndex) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 194 + dX, 97 + dY, luckGet10);
                    pkmoshi.setVisible(false);
                    // The particle stays hidden until its slot has started to animate. The wait is
                    // 0.1 s per slot plus 0.2 s.
                    pkmoshi.addAction(Actions.sequence(Actions.delay(0.1f * i + 0.2f),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    pkmoshi.setVisible(true);
                                    return true;
                                }
                            })));
                } else {
                    MyMainMenu.hint("稀有宠物抽光啦！~~", buyFont, new Color(1f, 1, 1, 1f), 120);
                }
            }
            if (xunbao[i][0] == 8) {
                base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 194 + dX, 97 + dY, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(Actions.sequence(Actions.delay(0.1f * i + 0.2f),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float dt, Actor actor) {
                                chonghwudan.setVisible(true);
                                return true;
                            }
                        })));
            }

            // Every part of a slot starts collapsed at the chest and grows outward. The number
            // uses 0.01 rather than 0.
            base.setScale(0f);
            luckGift.setScale(0f);
            luckGiftX.setScale(0f);
            luckGiftNum.setScale(0.01f, 0.01f);

            // Each action instance can only run on one actor, so each part needs its own delay.
            // The delay is 0.1 s per slot index, which staggers the ten slots.
            Action sqe1 = Actions.delay(0.1f * i);
            Action sqe2 = Actions.delay(0.1f * i);
            Action sqe3 = Actions.delay(0.1f * i);
            Action sqe4 = Actions.delay(0.1f * i);
            Action sqe5 = Actions.delay(0.1f * i);

            Action move1;
            Action move2;
            Action move3;
            Action move4;
            Action move5;
            move1 = Actions.moveTo(i * 120 + 194 + dX, 97 + dY, 0.2f, Interpolation.pow3Out);

            move2 = Actions.moveTo(i * 120 + 194 + dX, 83 + dY, 0.2f, Interpolation.pow3Out);
            // The "x" mark and the count are centred together under the slot. The count sits right
            // after the "x", at the x position plus the width of the "x".
            move3 = Actions.moveTo(i * 120 + 194 + dX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + dY, 0.2f, Interpolation.pow3Out);
            move4 = Actions.moveTo(i * 120 + 194 + dX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + dY, 0.2f, Interpolation.pow3Out);
            move5 = Actions.moveTo(i * 120 + 220 + dX, 55 + dY, 0.2f, Interpolation.pow3Out);

            Action scaleTo1 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo2 = Actions.scaleTo(scale, scale, 0.2f, Interpolation.pow3Out);
            Action scaleTo3 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo4 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo5 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);


            base.addAction(Actions.sequence(sqe1, Actions.parallel(move1, scaleTo1)));
            luckGift.addAction(Actions.sequence(sqe2, Actions.parallel(move2, scaleTo2)));
            luckGiftX.addAction(Actions.sequence(sqe3, Actions.parallel(move3, scaleTo3)));
            luckGiftNum.addAction(Actions.sequence(sqe4, Actions.parallel(move4, scaleTo4)));

            if (petAdd != null) {
                petAdd.setScale(0f);
                petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
                petAdd.addAction(Actions.sequence(sqe5, Actions.parallel(move5, scaleTo5)));
                luckGet10.addActor(petAdd);
            }
        }

        // The chest rocks through three swings of -10 and 10 degrees and settles back at 0, for
        // 0.7 s in total.
        Action r1 = Actions.rotateTo(-10, 0.1f);
        Action r2 = Actions.rotateTo(10, 0.1f);
        Action r3 = Actions.rotateTo(-10, 0.1f);
        Action r4 = Actions.rotateTo(10, 0.1f);
        Action r5 = Actions.rotateTo(-10, 0.1f);
        Action r6 = Actions.rotateTo(10, 0.1f);
        Action r7 = Actions.rotateTo(0, 0.1f);
        Action aa = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                // This opens the chest: it starts the burst particles, swaps to region "4" and its
                // size, and moves it 26 px down to make up for the new size.
                juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                baoxiang.setTextureRegion(xunbaoAtlas.findRegion("4"));
                baoxiang.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                baoxiang.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                baoxiang.setPosition(baoxiang.getX(), baoxiang.getY() - 26);
                return true;
            }
        });
        Action dd = Actions.delay(1f);
        Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {

                getLuck.addActor(luckGet10);
                return true;
            }
        });
        Action cc = Actions.delay(1f);
        Action d = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                getLuck.addActor(one);
                getLuck.addActor(cancle);
                getLuck.addActor(ten);
                return true;
            }
        });
        // The order is: shake, open, wait 1 s, show the slots, wait 1 s, show the buttons.
        SequenceAction aaa = Actions.sequence(r1, r2, r3, r4, r5, r6, r7, aa, dd, b, cc, d);
        baoxiang.addAction(aaa);
        // Adding order sets drawing order: the dimmer first, then the ring particle, then the
        // chest on top.
        getLuck.addActor(mengban);
        quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
        quanS2.setScaleY(0.5f);
        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top, getLuck);
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only button presses are claimed and give the click sound. Touches anywhere else
                // fall through.
                Actor dian = event.getTarget();
                if (dian instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers actions. The button name picks the action.
                if (event.getPointer() == 0) {
                    Actor name = event.getTarget();
                    if (name.getName().equals("no")) {
                        if(MyTvSwitch.isTV) {
                            MyTvSwitch.screenPosition = 11;
                            initPositionArr(11);
                        }

                        GStage.removeActor(GLayer.top, getLuck);
                    }
                    if (name.getName().equals("one")) {
                        // The overlay is removed before the diamond check, so a failed purchase
                        // closes it and shows the prompt instead.
                        GStage.removeActor(GLayer.top, getLuck);
                        // A single draw costs 30 diamonds. The new balance is shown and saved
                        // before the next draw is built.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            //统计历次钻石花费SDK
                            if(MySwitch.isStatistics){
                                GMain.payInter.updateSpend("宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                    if (name.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // A ten-draw costs 270, which is 30 less than ten single draws. It
                        // rebuilds this same overlay again.
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            //统计历次钻石花费SDK
                            if(MySwitch.isStatistics){
                                GMain.payInter.updateSpend("稀有宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                }
            }
        });

        // On TV, focus navigation moves to position 14 while the overlay is open. Cancel sets it
        // back to 11.
        if (MyTvSwitch.isTV) {
            MyTvSwitch.screenPosition = 14;
            initPositionArr(14);
        }

    }//抽10次

	//####################### 8：登陆奖励 #######################
	private void loginAward(){
		// Activity is zeroed while the popup is shown and set to 30 once the reward is stored.
		MyData.gameData.setActiveValue(0);
		final GShapeSprite mengban = new GShapeSprite( ) ;
		// The dim layer covers the full 848 by 480 stage so touches behind the popup are blocked.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban) ;
		
		
		final float[][] selectXY ={{225,161},{327,161},{429,161},{531,161},{633,161},
				                   {270,286},{372,286},{474,286},{576,286}} ;
		final String[][] imageNames = {{"d1","gold","1000"} , {"d2","rush","x3"} , {"d3","diamond","14"} , 
				                       {"d4","shield","x3"} , {"d5","gold","13"} ,  {"d6","diamond","15"} ,
				                       {"d7","gold","x3000"} , {"d8","s","x3"} ,  {"17","21","16"}};
		loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack") ;
		final GGroupEx awardGroup = new GGroupEx() ;
		GStage.addToLayer(GLayer.top, awardGroup) ;
		MyImage bg = new MyImage( publicAtlas.findRegion("011") , 424 , 227 , 4) ;
		MyImage loginImage = new MyImage( loginAwardAtlas.findRegion("6") , 424 , 70 , 4) ;
		MyImage atm = new MyImage( loginAwardAtlas.findRegion("4") , 138 , 75 , 4) ; 
		MyImage pet = new MyImage( loginAwardAtlas.findRegion("5") , 98 , 345 , 4) ; 
		awardGroup.addActor(bg) ;
		awardGroup.addActor(loginImage) ;
		awardGroup.addActor(atm) ;
		awardGroup.addActor(pet) ;
		for(int i = 0 ; i < selectXY.length ; ++i){
			// Slots 2, 5 and 8 are the diamond or special days and use the highlighted background
			// "12".
			final MyImage selectBg = new MyImage( loginAwardAtlas.findRegion( i==2 || i==5 || i==8 ? "12" : "11" ) , selectXY[i][0] , selectXY[i][1] , 4) ;
			final MyImage dayImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][0]) , selectXY[i][0] , selectXY[i][1]+53 , 5) ;
			final MyImage itemImage ;
			if(i==2 || i==5){
				itemImage = new MyImage( publicAtlas.findRegion(imageNames[i][1]) , selectXY[i][0]-2 , selectXY[i][1]-19 , 4) ;
			}else{
				itemImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][1]) , selectXY[i][0]-2 , selectXY[i][1]-19 , 4) ;
			}
			if(i==2 || i==5){
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+7);
			}
			final MyImage numImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][2]) , selectXY[i][0] , selectXY[i][1]+28 , 5) ;
			// On the ninth day, if role 3 is already owned, the slot switches to a diamond reward
			// with its own number and day images, matching the 50 diamonds paid in addLoginAward.
			if(  i == 8 && MyData.gameData.isRolePurchased_3() ){
				itemImage.setTextureRegion( publicAtlas.findRegion("diamond") ) ;
				// setTextureRegion does not resize the actor, so width and height are reset to the
				// new region or the old size would stretch it.
				itemImage.setWidth( itemImage.getTextureRegion().getRegionWidth() ) ;
				itemImage.setHeight( itemImage.getTextureRegion().getRegionHeight() ) ;
				// Diamond icons sit 7 pixels higher than the others, the same shift used for slots
				// 2 and 5.
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+7);
				numImage.setTextureRegion( loginAwardAtlas.findRegion("29") ) ;
				numImage.setWidth( numImage.getTextureRegion().getRegionWidth() ) ;
				numImage.setHeight( numImage.getTextureRegion().getRegionHeight() ) ;
				dayImage.setTextureRegion( loginAwardAtlas.findRegion("d9") ) ;
				dayImage.setWidth( dayImage.getTextureRegion().getRegionWidth() ) ;
				dayImage.setHeight( dayImage.getTextureRegion().getRegionHeight() ) ;
			}
			awardGroup.addActor(selectBg) ;
			awardGroup.addActor(itemImage) ;
			awardGroup.addActor(dayImage) ;
			awardGroup.addActor(numImage) ;
			// Only the slot for whatDay gets the selection frame; a whatDay outside 0 to 8 marks
			// none.
			if(i == whatDay){
				final MyImage select = new MyImage( loginAwardAtlas.findRegion("22") , selectBg.getX() , selectBg.getY() , 4) ;
				awardGroup.addActor(select) ;
			}
		}
		
		MyImage girl = new MyImage( loginAwardAtlas.findRegion("10") , 737 , 277 , 4 ) ; 
		MyImage titlebase = new MyImage( loginAwardAtlas.findRegion("7") , 767 , 105 , 4 ) ;
		MyImage title = new MyImage( loginAwardAtlas.findRegion( MyData.gameData.isRolePurchased_3() ? "8" : "9" ) , 770 , 97 , 4 ) ;
		awardGroup.addActor(girl) ;
		awardGroup.addActor(titlebase) ;
		awardGroup.addActor(title) ;
		
		
		
		chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX() , titlebase.getY(), awardGroup) ;
		
		
		MyImgButton getAward = new MyImgButton( anniuAtlas.findRegion("getAward") , anniuAtlas.findRegion("getAward") , 353 , 417.5f , "getAward" , 0) ;
		getAward.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The slide-off runs first and the cleanup action only after it, because the
				// sequence waits for the move to finish; the cleanup removes the group, so it must
				// come last.
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In) ;
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					public boolean run( float delta , Actor mySelf) {
						if(MyTvSwitch.isTV){
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						GStage.removeActor(GLayer.top, mengban) ;
						// Clearing the whole top layer also removes the particle effects created
						// on the group, so nothing from this popup stays on screen.
						GStage.clearLayer(GLayer.top) ;
						if(MySwitch.isGGLiBaoShow){
							initTYLiBao(true);
						}
						awardGroup.remove() ;
						awardGroup.clear() ;
						// The princess role is granted in addLoginAward, but its purchase-success
						// screen is shown only after this popup closes so the two do not overlap.
						if(isLoginGetPincess){
							isLoginGetPincess = false ;
							me.buyRoleSuccess(new MyRole(3, 1,0));
						}
						// The notice can only open on the first login, because the login count is
						// incremented just below; swapping the two steps would stop it ever
						// showing.
						if(MySwitch.isNotice && MyData.gameData.getLoginNum() < 1 && MySwitch.is61Activity){
							initNotice(false);
						}
						MyData.gameData.setLoginNum( MyData.gameData.getLoginNum() + 1 ) ;
						return true;
					} }) ;
					
				awardGroup.addAction( Actions.sequence(move, action) ) ;
			}
		} ) ;
		awardGroup.addActor(getAward) ;
		pointhelo = meiRi_LinQuJiangLi.create( getAward.getX() + getAward.getWidth()/2 , getAward.getY() + getAward.getHeight()/2 , awardGroup) ;
		
		// The whole popup is shifted 30 pixels left; the TV cursor position below subtracts the
		// same 30 to follow the button.
		awardGroup.setPosition(-30, 0);
		
		
		if(MyTvSwitch.isTV){
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = getAward.getX() + getAward.getWidth()/2-30 ;
			MyTvSwitch.tvOkY = getAward.getY() + getAward.getHeight()/2 ;
			handMove();
		}
		
	}

	//存放登陆奖励
	private void addLoginAward(){
		MyData.gameData.setTakenGiftToday(true);
		switch (whatDay) {
		case 0: MyData.gameData.setGold( MyData.gameData.getGold()+1000 ) ; break ;
		case 1: MyData.gameData.setOpenSprint( MyData.gameData.getOpenSprint()+3 ) ; break ;
		case 2: MyData.gameData.setDiamond( MyData.gameData.getDiamond()+30 ) ; break ;
		case 3: MyData.gameData.setShield( MyData.gameData.getShield()+3 ) ; break ;
		case 4: MyData.gameData.setGold( MyData.gameData.getGold()+2000 ) ; break ;
		case 5: MyData.gameData.setDiamond( MyData.gameData.getDiamond()+40 ) ; break ;
		case 6: MyData.gameData.setGold( MyData.gameData.getGold()+3000 ) ; break ;
		case 7: MyData.gameData.setOpenRelay( MyData.gameData.getOpenRelay()+3 ) ; break ;
		case 8: {
			if(MyData.gameData.isRolePurchased_3()){
				MyData.gameData.setDiamond( MyData.gameData.getDiamond()+50 ) ;
			}else{
				// Day 9 gives role 3 for free the first time and only sets a flag; the role itself
				// is handed over when the popup closes.
				MyData.gameData.setRolePurchased_3(true) ; 
				isLoginGetPincess = true ;
			}
			;break;
		}
		default: break;
		}
		saveTime() ;
		//活跃度设为30
		MyData.gameData.setActiveValue(30);
		activeNum.setNum( MyData.gameData.getActiveValue() ) ;
		
		//总领地为0
		if(whatDay == 0) MyData.gameData.setTotalLand(0) ;
		
		MyMainMenu.saveMedalData(11, 1);
		// The record is written last so every change above, including the time and medal data, is
		// stored together.
		GRecord.writeRecord(0, MyData.gameData);

	}

	/**
	 * 主菜单页面
	 * 
	 */

	private void initNotice(boolean f) {
		Group noticeClipGroup = new Group();
		Group notice = new Group();// 公告
		GShapeSprite mengban = new GShapeSprite();
		//初始化蒙版
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		// 引导页底板
		MyImage base = new MyImage(helpAtlas.findRegion("028"), 424, 240, 4);
		// 公告
		MyImage image_notice = new MyImage(helpAtlas.findRegion("31"), 424, 240, 4,true);
		int dianY = 390;
		
		MyImage image_dian = new MyImage(helpAtlas.findRegion("027"), 395, dianY, 4,true);// 第一个点
		MyImage image_dian2 = new MyImage(helpAtlas.findRegion("026"), 395, dianY, 4,true);
		MyImage image_dian3 = new MyImage(helpAtlas.findRegion("026"), 415, dianY, 4,true);

		// 我要看
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"), anniuAtlas.findRegion("053"), 174, 385,
				"yes", 0);
		// 关闭键
		MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"),
				helpAtlas.findRegion("gonggaox"), 760, 36, "no", 0);

		// 前往公告
		MyImgButton goNotice = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 484, 385,
				"yes", 0);
		
		// The extra buttons sit one and two page widths (848) to the right of goNotice's 484, so
		// each one appears centred on its own page once the strip has slid.
		MyImgButton goNotice2 = new MyImgButton(anniuAtlas.findRegion("054"), anniuAtlas.findRegion("054"), 1332, 385,
				"yes", 0);
		MyImgButton goNotice3 = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 2180, 385,
				"yes", 0);
		// goNotice4 is never added to any group in this method, so its listener has no effect
		// unless it is attached elsewhere.
		MyImgButton goNotice4 = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 2180, 385,
				"yes", 0);
		
		// These buttons start outside the first page's bounds, so they must be allowed to draw
		// outside or they would not show after paging.
		goNotice2.setCanDrawOutside(true);
		goNotice3.setCanDrawOutside(true);
		goNotice4.setCanDrawOutside(true);
		
		notice.addActor(base);
		noticeClipGroup.addActor(image_notice);

		noticeClipGroup.addActor(goNotice);
		
		// The buttons on later pages and their particle effects are only added when neither
		// isVersion140 nor isTV is set. In those builds goNotice2 and goNotice3 stay detached, and
		// their listeners never fire.
		if (!MySwitch.isVersion140&&!MyTvSwitch.isTV) {
			noticeClipGroup.addActor(goNotice2);
			
			// The particle effect is centred on each button and attached to the sliding group, so
			// it moves with its page.
			particle_ui_lijigoumai.create(goNotice.getX() + goNotice.getWidth() / 2,
					goNotice.getY() + goNotice.getHeight() / 2, noticeClipGroup);
			particle_ui_lijigoumai.create(goNotice2.getX() + goNotice2.getWidth() / 2,
					goNotice2.getY() + goNotice2.getHeight() / 2, noticeClipGroup);
			noticeClipGroup.addActor(goNotice3);
			particle_ui_lijigoumai.create(goNotice3.getX() + goNotice3.getWidth() / 2,
					goNotice3.getY() + goNotice3.getHeight() / 2, noticeClipGroup);
		}
		
		noticeClipGroup.addListener(new ActorGestureListener() {
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				// The page count depends on the build flags; on isVersion140 or isALiTV only two
				// pages (x = 0 and -848) take part in the wrap.
				int numNotice = 2;
				if (MySwitch.isVersion140) {
					numNotice = 1;
				}
				if (MySwitch.isALiTV) {
					numNotice = 1;
				}
				// Each notice page is 848 wide, so the strip sits at x = 0, -848, -1696. Paging
				// wraps back to x = 0 only when x equals exactly numNotice*-848 (e.g. -1696 when
				// numNotice is 2); any other offset keeps sliding left by a full page.
				if (noticeClipGroup.getX() == numNotice*-848) {
					noticeClipGroup.moveBy(numNotice*848, 0);
					// The page indicator moves 20 per page, so on a wrap with numNotice 2 it moves
					// back 40 to the first dot at x 395.
					image_dian.moveBy(numNotice*-20, 0);
				} else {
					noticeClipGroup.moveBy(-848, 0);
					image_dian.moveBy(20, 0);
				}
				super.fling(event, velocityX, velocityY, button);
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			};

		});
		notice.addActor(noticeClipGroup);
		if (MySwitch.isVersion140) {
			yes.setPosition(324, 390);
		}
		notice.addActor(yes);
		notice.addActor(cancle);
		// On TV the touch buttons are hidden, and focus is forced onto a single OK target whose
		// centre is sent to MyTvSwitch for the pointer hand. isNotice marks the notice as open
		// until the back area is released.
		if (MyTvSwitch.isTV) {
			yes.setPosition(324, 390);
			goNotice.setPosition(324, 390);
			
			yes.setVisible(false);
			cancle.setVisible(false);
			isNotice = true;
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 0;

			MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2;
			MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2;
			handMove();
			goNotice3.setVisible(false);
			//初始化后退按钮
			MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 700, 50, 4);
			notice.addActor(backImage);
			Actor actor_back = new Actor();
			// This is an invisible 60x60 hit area in the bottom-right corner that acts as the back
			// button on TV. It has to claim touchDown (return true) or touchUp would never be
			// delivered.
			actor_back.setBounds(788, 0, 60, 60);
			notice.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							MyTvSwitch.onlyButtonID = 0;
							isNotice = false;
							// When closing, focus moves to the gift pack's button at (426, 383),
							// but only if that pack is still unbought. Otherwise single-button
							// mode is switched off.
							if (MySwitch.isGGLiBaoShow) {
								//有礼包 重新加载事件
								if (MyTvSwitch.isNoticeAndLiBao) {
									if (!MyData.gameData.isBuyTiYanLiBao()) {
										MyTvSwitch.tvOkX = 426;
										MyTvSwitch.tvOkY = 383;
										MyMainMenu.this.handMove();
									}
								}
							}else{
								//没有礼包 重新加载事件
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
							// 移除公告
							Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									/**
									 * wdj关闭公告后 弹出插屏广告
									 */
									if (MySwitch.isWDJ&&MySwitch.isLoading) {
										GMain.payInter.WDJAdvertisement(2);
									}
									GStage.removeActor(GLayer.top, mengban);
									GStage.removeActor(GLayer.top, notice);
									return true;

								}
							});
							mengban.addAction(Actions.alpha(0.1f, 0.3f));
							notice.addAction(Actions.sequence(move, remove));
						
				}
			});
		}
		GStage.addToLayer(GLayer.top, notice);
		// f picks the side the notice slides in from: true means from below (y -480), false means
		// from above (y 480). Both end at (0, 0) after 0.3 s.
		if (f) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		} else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}

		goNotice3.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// MyInputListener receives touchUp even when touchDown returns false; the shown
				// listeners rely on this to react on release.
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initWeiXinActive();
			}
		});
		
		goNotice2.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyTvSwitch.isTV) {
					MyTvSwitch.onlyButtonID = 0;
				}
				initLibao2(false);
				
			}
		});
		// 前往公告
		goNotice.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				// 移除公告
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						/**
						 * wdj关闭公告后 弹出插屏广告
						 */
						if (MySwitch.isWDJ&&MySwitch.isLoading) {
							GMain.payInter.WDJAdvertisement(2);
						}
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;
						
					}
				});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
				
				// For the 61 activity, every layer is cleared and the screen is rebuilt with keyId
				// and modelType set to 1 before the shop opens. Those values must be set before
				// initMenuBar and initBigMap read them. Otherwise the notice only slides out.
				if (MySwitch.is61Activity) {
					GStage.clearAllLayers();
					MyMainMenu.this.keyId = 1;
					modelType = 1;
					initMenuBar();
					initBigMap();
					shop(true, 0);
				}
			
			}
		});
		goNotice4.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.goToForum(2);
				

			}
		});
		// OK 我要看
		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// In the isALiTV branch, "yes" both advances a page and closes the notice. The
				// inner isALiTV check is always true there, so numNotice is 1.
				if (MySwitch.isALiTV) {
					int numNotice = 2;
					if (MySwitch.isALiTV) {
						numNotice = 1;
					}
					if (noticeClipGroup.getX() == numNotice*-848) {
						noticeClipGroup.moveBy(numNotice*848, 0);
						image_dian.moveBy(numNotice*-20, 0);
					} else {
						noticeClipGroup.moveBy(-848, 0);
						image_dian.moveBy(20, 0);
					}
					
					MyTvSwitch.onlyButtonID = 0;
					isNotice = false;
					if (MySwitch.isGGLiBaoShow) {
						//有礼包 重新加载事件
						if (MyTvSwitch.isNoticeAndLiBao) {
							if (!MyData.gameData.isBuyTiYanLiBao()) {
								MyTvSwitch.tvOkX = 426;
								MyTvSwitch.tvOkY = 383;
								MyMainMenu.this.handMove();
							}
						}
					}else{
						//没有礼包 重新加载事件
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
					
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					// 移除公告
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;

						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					notice.addAction(Actions.sequence(move, remove));
				}else if (MySwitch.isVersion140) {
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					// 移除公告
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								return true;
							
						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					notice.addAction(Actions.sequence(move, remove));

				}  else {
					int numNotice = 2;
					if (MySwitch.isALiTV) {
						numNotice = 1;
					}
					if (noticeClipGroup.getX() == numNotice*-848) {
						noticeClipGroup.moveBy(numNotice*848, 0);
						image_dian.moveBy(numNotice*-20, 0);
					} else {
						noticeClipGroup.moveBy(-848, 0);
						image_dian.moveBy(20, 0);
					}
				}
			}
		});
		// 关闭键
		cancle.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				// 移除公告
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						/**
						 * wdj关闭公告后 弹出插屏广告
						 */
						if (MySwitch.isWDJ&&MySwitch.isLoading) {
							GMain.payInter.WDJAdvertisement(2);
						}
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;
						
					}
				});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));

			}
		});

	}

	/**
	 * 钻石不足弹出提示界面
	 * @param tishiString
	 */
	private void initDiamonShortage(String tishiString) {
		
		int x_dimaon = 240;
		int x_liansuo = 440;
		int y_dimaon_liansuo = 359;
		
		MyImage base;
		MyImage title;
		MyImgButton yes;
		MyImgButton no;
		MyImage girl;
		Label buyLabel;
		//创建蒙版。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		Group titleGroup = new Group();

		base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);// 底板
		title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);// 标题
		// The caller's text is prefixed to the fixed "enter the shop?" prompt. The label wraps
		// within 300 px, and alignment 10 equals top|left in libGDX Align.
		buyLabel = new Label(tishiString+"是否进入商城？",
				new Label.LabelStyle(buyFont, Color.WHITE));
		buyLabel.setPosition(280, 215);
		buyLabel.setWrap(true);
		buyLabel.setWidth(300);
		buyLabel.setAlignment(10);

		girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);// 美女

		yes = new MyImgButton(anniuAtlas.findRegion("3"), anniuAtlas.findRegion("3"), x_dimaon, y_dimaon_liansuo,
				"yes", 0);
		no = new MyImgButton(anniuAtlas.findRegion("2"), anniuAtlas.findRegion("2"), x_liansuo, y_dimaon_liansuo,
				"no", 0);// 关闭

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The dialog scales up from its own centre (424, 240), which is the screen centre of
		// 848x480.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		// 事件与逻辑。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
		titleGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The group only claims a touch when it lands on a MyImgButton, so taps on the
				// panel or the girl image do nothing.
				Actor actor = event.getTarget();
				return (actor instanceof MyImgButton);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer closes the dialog, so a second finger cannot trigger it
				// twice.
				if (event.getPointer() != 0)
					return;
				final Actor bt = event.getTarget();
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
				// 关闭提示框
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// The button's name ("yes" or "no", set in its constructor) decides the
						// outcome. This is read after the shrink animation has finished.
						if (bt.getName().equals("yes")) {
							//如果点击确定就进入商城
							GSound.playSound("u_btn_click.ogg");
							GStage.clearLayer(GLayer.top);
							// When the rank view is open, it is reset before the shop opens, so
							// the bottom bar state matches.
							if (MyMainMenu.this.isOpenRank) {//如果打开的是排行榜，则先关闭排行榜
								MyMainMenu.this.changeBeginBottom();
								MyMainMenu.this.isOpenRank = false;
							}
							shop(true, 2);//进入商城
						} else {
							MyMainMenu.this.isOpenRank = false;
							GSound.playSound("u_cancel.ogg");
							GStage.clearLayer(GLayer.top);
						}
						return true;
					}
				});

				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);

			}
		});
	}

	/**
	 * 特惠礼包弹出界面
	 * @param f
	 */
	private void initTeHuiLibao(boolean f) {
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		GGroupEx libao1 = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("thlb1"), 458, 198, 4);// 底板
		
		String yes_name = "045";
		// The DXSDK build uses a different buy-button image; its position and behaviour stay the
		// same.
		if (MySwitch.isDXSDK) {
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name), anniuAtlas.findRegion(yes_name), 329, 302,"yes", 0);//这是直接买

		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 711, 63, "no", 0);//关闭

		libao1.addActor(base1);
		libao1.addActor(yes);
		// The particle is created before the close button is added, so it draws between the buy
		// button and the close button.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao1);
		libao1.addActor(no);
		
		GStage.addToLayer(GLayer.top, libao1);
		// The slide direction here is the reverse of initNotice: true starts from above (y 480).
		if(f){
			libao1.setPosition(0, 480);
		}else{
			libao1.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		
		yes.addListener(new MyInputListener() {//点击确定
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Buy message 20 is sent when modelType is 1 or 2; every other mode sends 22.
				if (modelType==1||modelType==2) {
					GMessage.send(20);
				}else{
					GMessage.send(22);
				}
			}
		});
		
		no.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao1);
						GStage.removeActor(GLayer.top, mengban);
						// The gift group is emptied after removal, which also drops the particle
						// created for it.
						libao1.clear();
						return true;
					}
				});
				libao1.addAction(Actions.sequence(move, remove));
			}
		});

	}

	/**
	 * Main menu screen. The static members hold shared atlases, fonts and state used by the purchase
	 * dialogs, which may be opened from other screens.
	 */

	/**
	 * Shows a purchase confirmation for payID, or sends the payment at once when
	 * GMessage.closeCheckBox is set. payID indexes the GMessage BUY_NAME_ZJDX and BUY_PRICE_ZJDX
	 * arrays. CheckBoxListener handles the two buttons; on TV, type "initLibao2" then slides libaox
	 * off screen and removes it with its mask mengbanx.
	 */
	public static void initCheckBox(int payID,String type,GGroupEx libaox,GShapeSprite mengbanx){
		if(GMessage.closeCheckBox){
			GMessage.send(payID);
		}else{
			if(buyItemAtlas==null){
				buyItemAtlas=GAssetsManager.getTextureAtlas("buyItem.pack");
			}
			// Save the TV focus state before overriding it, so it can be restored when the dialog
			// closes. Both buttons restore it and then reset the saved copies to false or 0.
			istemp=MyTvSwitch.isOnlyButton;
			tempX=MyTvSwitch.tvOkX;
			tempY=MyTvSwitch.tvOkY;
			tempBeginID=MyTvSwitch.beginID;
			MyTvSwitch.beginID=0;
			MyTvSwitch.isOnlyButton=true;
			// Pin the single TV focus point to this dialog's button position.
			MyTvSwitch.tvOkX=308;			
			MyTvSwitch.tvOkY=338;
			GMain.payInter.setCheckBoxXY();
			if(MyTvSwitch.isTV&&me!=null){
				me.handMove();
			}
			if(MyTvSwitch.isTV&&MyRank.me!=null){
				MyRank.me.handMove();
			}
			isStartCheckBox=true;
			GShapeSprite mengban=new GShapeSprite();
			// The mask covers the whole 848x480 stage so the layers behind it cannot be seen
			// through.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			
	
			System.err.println(buyItemAtlas.findRegion("checkBox"));
			MyImage base=new MyImage(buyItemAtlas.findRegion("checkBox"), 424, 240, 4);
			Label buyLabel=new Label(GMessage.BUY_NAME_ZJDX[payID],new Label.LabelStyle(buyFont,Color.WHITE));
			Label buyLabe2=new Label(Integer.toString(GMessage.BUY_PRICE_ZJDX[payID])+"元",new Label.LabelStyle(buyFont,Color.WHITE));
			buyLabel.setPosition(320, 228);
			buyLabe2.setPosition(320, 272);
			
			MyImgButton yes=new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 240, 310, "yes",0);
			MyImgButton no=new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 440, 310, "no",0);
			
			
			final Group checkBoxGroup=new Group();
			Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
			// Scale from the stage centre (424,240), so the dialog grows from 0.3 to full size in
			// place.
			checkBoxGroup.setOrigin(424, 240);
			checkBoxGroup.setScale(0.3f, 0.3f);
			checkBoxGroup.addAction(scale);
			checkBoxGroup.addActor(mengban);
			checkBoxGroup.addActor(base);
			checkBoxGroup.addActor(buyLabel);
			checkBoxGroup.addActor(buyLabe2);
			checkBoxGroup.addActor(yes);
			checkBoxGroup.addActor(no);
			GStage.addToLayer(GLayer.check, checkBoxGroup);				
			
			checkBoxGroup.addListener(new CheckBoxListener(checkBoxGroup, mengban, payID, type, libaox, mengbanx));
		}
	}

	/**
	 * A variant of the confirmation dialog on the top layer. Price, name and info text come from
	 * the youku tables when MySwitch.isYouKuYJ is set, and from the ZJDX tables otherwise.
	 */
	private void initSecondConfig(int payID) {	
		
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		Group titleGroup = new Group();
		MyImage base=new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);		
		MyImage title=new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		
		Label buyLabel=new Label("是否花费"+(MySwitch.isYouKuYJ?GMessage.BUY_PRICE_youku[payID]:GMessage.BUY_PRICE_ZJDX[payID])+"元，购买"+(MySwitch.isYouKuYJ?GMessage.BUY_NAME_youku[payID]:GMessage.BUY_NAME_ZJDX[payID])+"？"+(MySwitch.isYouKuYJ?GMessage.BUY_INFO2_youku[payID]:GMessage.BUY_INFO2_ZJDX[payID]),new Label.LabelStyle(buyFont,Color.WHITE));

		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		// Alignment value 10 is top plus left in libgdx Align.
		buyLabel.setAlignment(10);// 左上对齐
		
		MyImage girl=new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);
		
		MyImgButton yes=new MyImgButton(anniuAtlas.findRegion("buy"), anniuAtlas.findRegion("buy"), 240, 359, "yes",0);
		MyImgButton no=new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 440, 359, "no",0);
		
		
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);		
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);				
		
		Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		titleGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only touches on buttons are consumed, so other touches inside the group pass
				// through.
				return (actor instanceof MyImgButton);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(event.getPointer()==0){
					final Actor bt=event.getTarget();
					
					Action scale=Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
					
					Action action4 = GSimpleAction.simpleAction(
							new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,Actor actor) {
								
									if(bt.getName().equals("yes")){	
										GMessage.send(payID);
										GSound.playSound("u_btn_click.ogg");
										// Both answers clear the whole top layer, which also
										// removes the mask added separately above.
										GStage.clearLayer(GLayer.top);
									}else{
										GSound.playSound("u_cancel.ogg");								
										GStage.clearLayer(GLayer.top);
									}									
									return true;
								}
							});
					
					Action action=Actions.sequence(scale,action4);
					titleGroup.addAction(action);
				}
			}			
		});
	}

	/**
	 * 初始化礼包
	 * 
	 * @param f1
	 *            true 时起始于 y=480，否则起始于 y=-480
	 */
	public void initLibao1(final boolean f1) {
		// No gift pack is shown to monthly-pay users.
		if (MyTvSwitch.isPayMonth) {
			return;
		}
		// With the DX SDK, once both roles are bought this pack has nothing left to offer, so the
		// second pack is shown instead.
		if(MySwitch.isDXSDK&&MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()){
			initLibao2(false);
		}else{
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);	
			GGroupEx libao1 = new GGroupEx();			
				
			String str_base4="czlb4";
			String str_base5="hhlb3";
			String str_base1="czlb1";
			int noButton_X=690;
			int noButton_Y=40;
			int yesButton_X=329;
			int yesButton_Y=312;
			int base_Y=0;
			String str_noName;
			String str_yesName;
			// The YD and DX layouts put both buttons on one row and raise every image by 30 px
			// through base_Y.
			if(MySwitch.isYDUser||MySwitch.isDXSDK){
				str_noName="close1";
				str_yesName="050";
				yesButton_X=174;
				yesButton_Y=302;
				noButton_X=474;
				noButton_Y=302;
				base_Y=-30;
			}else{
				str_noName="close";
				str_yesName="045";
			}
			if(MySwitch.isSikai){
				str_base1="thlb2";
			}
			if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){// 爱游戏TV版首充使用优酷版的图
				str_base1="czlb1_yk";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName),anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes",0);
			
			
			MyImage base1=new MyImage(publicAtlas.findRegion(str_base1), 424, 198+base_Y, 4);
			
			MyImage base2=new MyImage(publicAtlas.findRegion("czlb2"), 596, 201+base_Y, 4);
			MyImage base3=new MyImage(publicAtlas.findRegion("czlb3"), 628, 207+base_Y, 4);
			MyImage base4=new MyImage(publicAtlas.findRegion(str_base4), 596, 211+base_Y, 4);
			MyImage base5=new MyImage(publicAtlas.findRegion(str_base5), 596, 211+base_Y, 4);
			
			base2.setVisible(false);
			base4.setVisible(false);
			base5.setVisible(false);
			MyImgButton no=new MyImgButton(publicAtlas.findRegion(str_noName), publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no",0);
			
			libao1.addActor(base1);
			
			String zheString="098";
			// Pick one overlay to show. When isAddTenLibao is set, it depends on the first mount
			// purchase. Otherwise it follows the role purchases in order. Base3 is used once
			// everything is bought, and only then does the discount tag switch to "098a".
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					libao1.addActor(base2);
				}else{
					libao1.addActor(base3);
				}
				
			}else{
				if(!MyData.gameData.isRolePurchased_1()){
					libao1.addActor(base4);
				}else{
					if(!MyData.gameData.isRolePurchased_2()){
						libao1.addActor(base5);
					}else{
						libao1.addActor(base3);
						zheString="098a";
					}
					
				}				
			}
			
			MyImage img_zhekou =new MyImage(publicAtlas.findRegion(zheString), 199, 251+base_Y, 4);
			if(MySwitch.isYDUser||MySwitch.isDXSDK){
				libao1.addActor(img_zhekou);
			}
			
			libao1.addActor(yes);
			// The particle is centred on the yes button and is added before the no button, so the
			// no button draws above it.
			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao1);
			libao1.addActor(no);
			
			if(MyTvSwitch.isTV){
				// On TV, the no button is hidden. The back image and an invisible 60x60 hit area
				// at (788,-40) take its place, and the focus point is offset from the yes button.
				no.setVisible(false);
				MyTvSwitch.tvOkX=yes.getX()+95;
				MyTvSwitch.tvOkY=yes.getY()+77;
				MyTvSwitch.isOnlyButton=true;
				handMove();
				
				MyImage backImage=new MyImage(publicAtlas.findRegion("backTitle"), 760, -20, 4);
				libao1.addActor(backImage);
				Actor actor_back=new Actor();
				actor_back.setBounds(760+28, -20-20, 60, 60);
				libao1.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(
								new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta,Actor actor) {
										GStage.removeActor(GLayer.top,libao1);
										GStage.removeActor(GLayer.top,mengban);
										if(!MySwitch.isDXSDK){
											initLibao2(false);
										}
										libao1.clear();										
										return true;
									}
								});
						
						Action a = Actions.sequence(move, remove);
						libao1.addAction(a);
										
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}
			GStage.addToLayer(GLayer.top, libao1);			
			// The pack slides in from one screen height above or below and stops at y=40.
			if (f1) {// 设置起始位置
				libao1.setPosition(0, 480);
			} else {
				libao1.setPosition(0, -480);
			}
			Action move = Actions.moveTo(0, 40, 0.3f,Interpolation.pow3Out);
			libao1.addAction(move);		
			
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Model types 1 and 2 buy item 7. Every other model buys item 11.
					if(MyMainMenu.modelType==1 ||MyMainMenu.modelType==2){
						initCheckBox(7,"",null,null);
					}else{
						initCheckBox(11,"",null,null);
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					
					// Slide out downwards first. Removal, and for non-DX builds the chain to the
					// second pack, happen only after the move finishes.
					Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(
							new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,Actor actor) {
									GStage.removeActor(GLayer.top,libao1);
									GStage.removeActor(GLayer.top,mengban);
									if(!MySwitch.isDXSDK){
										initLibao2(false);
									}							
									libao1.clear();										
									return true;
								}
							});
					
					Action a = Actions.sequence(move, remove);
					libao1.addAction(a);
					
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}	

	/**
	 * 主界面
	 */

	/***
	 * 礼包
	 */
	public void initLibao2(boolean f) {
		if (!MyTvSwitch.isPayMonth) {
			String str_base3="czlb2";
			String str_base4="hhlb4";
			String str_base1="hhlb1";
			
			int no_x=690;
			int no_y=40;
			
			int yes_x=329;
			int yes_y=302;
			
			int base1_x = 0;
			int base1_y = -20;
					
			String str_no = "close";
			String str_yes = "045";
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				str_no = "close1";
				str_yes = "050";
				
				yes_x=174;
				yes_y=302;
				
				no_x=474;
				no_y=302;	
				
				base1_x = -20;
				base1_y = -30;
			}
			if (MySwitch.isYouKuYJ || MySwitch.isAiGameTV) {
				str_base1="hhlb1_yk";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yes),anniuAtlas.findRegion(str_yes),yes_x,yes_y,"yes",0);
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);
			
			final GGroupEx libao2=new GGroupEx();
			// All panel art is offset by base1_x/base1_y, so one layout switch moves the whole
			// panel together. For example, the YD/DX offset (-20,-30) puts base1 at (384,176).
			MyImage base1 = new MyImage(publicAtlas.findRegion(str_base1),base1_x+404,base1_y+206,4);					//除按钮外的图
			MyImage base2 = new MyImage(publicAtlas.findRegion("hhlb2"),base1_x+516,base1_y+226,4);
			MyImage base3 = new MyImage(publicAtlas.findRegion(str_base3),base1_x+579,base1_y+206,4);
			MyImage base4 = new MyImage(publicAtlas.findRegion(str_base4),base1_x+579,base1_y+206,4);
			
			base3.setVisible(false);
			base4.setVisible(false);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_no),publicAtlas.findRegion(str_no),no_x,no_y,"no",0);
			libao2.addActor(base1);
			String zheString = "099";
			int zhelayerX = 0;
			
			// Exactly one of base2, base3 or base4 is added, in this priority. When both mounts
			// are bought, the "099a" badge is used and the buttons are shifted to make room.
			if (MySwitch.isAddTenLibao) {
				libao2.addActor(base2);
				no.setPosition(no.getX(), no.getY()+48);
			}else if(!MyData.gameData.isMountPurchased_1()){
				libao2.addActor(base3);
			}else if(!MyData.gameData.isMountPurchased_2()){
				libao2.addActor(base4);
			}else {
				zheString = "099a";
				if (!MySwitch.isYDUser && !MySwitch.isDXSDK) {
					// In the everything-bought case, the close button moves 30 left and 48 down,
					// but only outside the YD/DX layout. In that layout the yes button and base
					// art move 20 instead, and zhelayerX moves the badge by the same 20.
					no.setPosition(no.getX()-30, no.getY()+48);	
				}else {
					zhelayerX = 20;
					yes.setPosition(yes_x-20, yes_y);
					base1.setPosition(base1_x+424, base1_y+206);
				}
			}
			
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1_x+249+zhelayerX,223,4);
			if (MySwitch.isYDUser || MySwitch.isDXSDK) {
				libao2.addActor(img_zhekou);
			}
			
			libao2.addActor(yes);	
			// The particle effect is centred on the yes button, so it must be created after yes is
			// positioned and added. It is attached to the same group, so it moves and is cleared
			// with the panel.
			lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao2);
			

			libao2.addActor(no);
			if(MySwitch.is61Activity){			//61活动
				MyImage baseActivity = new MyImage(childsAtlas.findRegion("activitygift"),base1_x+579,base1_y+240,4);
				libao2.addActor(baseActivity);
			}
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);
				// On TV the OK focus point is the yes button's position plus a fixed (95,77), not
				// its centre, and the close button is hidden. The only way to exit is then the
				// back area.
				MyTvSwitch.tvOkX = (int)yes.getX()+95;
				MyTvSwitch.tvOkY = (int)yes.getY()+77;
				MyTvSwitch.isOnlyButton = true;
				handMove();
				MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 760, -20, 4);
				libao2.addActor(backImage);
				Actor actor_back = new Actor();
				// This invisible 60x60 actor is the touch target for the back image, placed near
				// the top-right corner of the group.
				actor_back.setBounds(788, -40, 60, 60);
				libao2.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) {
								// Same focus rule as closeLibao2: restore the notice button at
								// (585,420) only on model 0 with a notice up, else leave
								// single-button mode.
								if (modelType == 0&&isNotice) {
									MyTvSwitch.isOnlyButton = true;
									MyTvSwitch.onlyButtonID = 1;
									MyTvSwitch.tvOkX = 585;
									MyTvSwitch.tvOkY = 420;	
								}else {
									MyTvSwitch.isOnlyButton = false;
								}
								handMove();
								// The group and the mask are both on the top layer and must both
								// be removed, or the dim overlay stays and blocks input.
								GStage.removeActor(GLayer.top, libao2);
								GStage.removeActor(GLayer.top, mengban);
								libao2.clear();
								return true;
							}						
						});
						libao2.addAction(Actions.sequence(move,remove));
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}

			GStage.addToLayer(GLayer.top,libao2);
			if(f){
				libao2.setPosition(0, 480);
			}else{
				libao2.setPosition(0, -480);
			}
			// The panel slides to y=40 whether it starts above (f true, y=480) or below (f false,
			// y=-480); f only picks the side it enters from.
			Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libao2.addAction(move);
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The first argument of initCheckBox depends on the menu page: 8 on pages 1
					// and 2, 12 on every other page.
					if(modelType==1 || modelType==2){
						MyMainMenu.initCheckBox(8,"initLibao2",libao2,mengban);
					}else{
						MyMainMenu.initCheckBox(12,"initLibao2",libao2,mengban);
					}
					// initCheckBox may set GMessage.closeCheckBox during the call, so this check
					// has to come after it. Only on TV is the panel then closed here.
					if (MyTvSwitch.isTV&&GMessage.closeCheckBox) {
						closeLibao2(libao2, mengban);
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}	
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, libao2);
							GStage.removeActor(GLayer.top, mengban);
							libao2.clear();
							return true;
						}
					});
					libao2.addAction(Actions.sequence(move,remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return true;}	
			});
		}
	}

	/**
	 * Shared close path for the gift panel on TV: slides the group off the bottom, then restores
	 * the remote-control focus and removes both the panel and its mask. The focus must be set
	 * before handMove() so the hand cursor lands on the right target.
	 */
	private void closeLibao2(final GGroupEx liBao,final GShapeSprite mengban){
		Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				// When the menu is on model 0 with a notice showing, focus returns to the single
				// button with ID 1 at (585,420); otherwise single-button mode is turned off.
				if (modelType==0&&isNotice) {
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 1;
					MyTvSwitch.tvOkX = 585;
					MyTvSwitch.tvOkY = 420;	
				}else {
					MyTvSwitch.isOnlyButton = false;
				}
				handMove();
				GStage.removeActor(GLayer.top, liBao);
				GStage.removeActor(GLayer.top, mengban);
				liBao.clear();
				return true;
			}						
		});
		liBao.addAction(Actions.sequence(move,remove));							
	}

	/***
	 * 提供体验礼包
	 */
	private void initTYLiBao(final boolean bool){
		// The trial gift is only shown while it has not been bought, so calling this after
		// purchase does nothing.
		if(MyData.gameData.isBuyTiYanLiBao()==false){
			String str_base1Name = "tylb1";
			
			String str_no = "close";
			int base1_x = 0;
			int base1_y = 0;

			int no_x=690;
			int no_y=90;
			
			int yes_x=329;
			int yes_y=302;
			// Base art names are overwritten in order: YD, then Baidu, then TV, then YouKu. A
			// later matching flag wins.
			if(MySwitch.isYDUser || MySwitch.isYDjd){
				str_no = "close1";
				str_base1Name = "tylb2";
				
				yes_x=174;
				yes_y=302;
				
				no_x=474;
				no_y=302;	
				base1_x = 20;
				base1_y = -30;
			}
			if (MySwitch.isBaidu) {
				str_base1Name = "tylbbd";
			}
			if (MyTvSwitch.isTV) {
				str_base1Name = "tylb2";
			}
			if (MySwitch.isYouKuYJ) {
				str_base1Name = "tylb2_yk";
			}
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1=new MyImage(publicAtlas.findRegion(str_base1Name),base1_x+414,base1_y+206,4);
			String yes_name = "045";
			if (MySwitch.isYDUser|| MySwitch.isDXSDK) {
				yes_name = "050";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name),anniuAtlas.findRegion(yes_name),yes_x,yes_y,"yes",0);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_no),publicAtlas.findRegion(str_no),no_x,no_y,"no",0);
			
			String zhekouString = "0101";
			// The discount image is chosen here, but it is only added to the panel when isYDUser
			// is set.
			if ((MySwitch.isYDjd || MySwitch.isYDUser)&&!MySwitch.isDX122) {
				zhekouString = "0100";
			}
			if (MySwitch.isYouKuYJ) {
				zhekouString = "0101_yk";
			}
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString),129,base1_y+272,4);
			libaoTY.addActor(base1);
			if (MySwitch.isYDUser) {
				libaoTY.addActor(img_zhekou);
			}
			libaoTY.addActor(yes);	
			lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libaoTY);
			libaoTY.addActor(no);
			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0, 480);
			Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libaoTY.addAction(move);	
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);
				MyTvSwitch.isOnlyButton = true;
				// Unlike the gift panel, the TV focus here is the button centre raised by 40. This
				// matches the group's final y of 40 after the slide.
				MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
				MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2+40;
				handMove();
				MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 640, 110, 4);
				libaoTY.addActor(backImage);
				Actor actor_back = new Actor();
				actor_back.setBounds(788, -40, 60, 60);
				libaoTY.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
						// Focus and isNoticeAndLiBao are reset before the slide-out starts, not
						// after the removal as in closeLibao2.
						MyTvSwitch.isOnlyButton = false;
						MyTvSwitch.isNoticeAndLiBao = false;
						handMove();
						Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, libaoTY);
								GStage.removeActor(GLayer.top, mengban);
								libaoTY.clear();
								return true;
							}
						});
						// The mask fades to 0.1 alpha over the same 0.3 s as the slide, so the
						// dimming lifts while the panel leaves.
						mengban.addAction(Actions.alpha(0.1f, 0.3f));
						libaoTY.addAction(Actions.sequence(move,remove));
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}
			
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The message sent depends on how the panel was opened: 28 when it comes after
					// the New Year gift (bool true), 0 otherwise.
					if (bool) {
						GMessage.send(28);
					}else {
						GMessage.send(0);
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {return true;}	
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, libaoTY);
							GStage.removeActor(GLayer.top, mengban);
							libaoTY.clear();
							return true;
						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					libaoTY.addAction(Actions.sequence(move,remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return true;}	
			});
		}
	}

	/***
	 * 领取新年礼包
	 */
	private void initGetNewYearLiBao(){			
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		// This group is never given a start position, so moveTo(0,0) has no visible slide unless
		// the group starts away from the origin.
		final GGroupEx Group_newYear = new GGroupEx();
		MyImage image_newyear=new MyImage(publicAtlas.findRegion("newyear"),424,198,4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"),anniuAtlas.findRegion("045a"),329,350,"yes",0);
		Group_newYear.addActor(image_newyear);
		Group_newYear.addActor(yes);		
		lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, Group_newYear);
		
		GStage.addToLayer(GLayer.top, Group_newYear);
		Action move=Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Group_newYear.addAction(move);	
		
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The rewards, the claimed flag and the record write all happen on touch-up before
				// the slide-out starts. Repeated taps during the 0.3 s animation therefore grant
				// the rewards again.
				MyData.gameData.setGold(MyData.gameData.getGold()+1888);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);			
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				GSound.playSound("u_shoping.ogg");
				hint("获得1888金币，20钻石，1护盾，1死亡冲刺", buyFont, new Color(1, 1, 1, 1), 60);
				MyData.gameData.setGetNewYearLiBao2(true);
				// The record is saved right after the claimed flag is set, so the flag is stored
				// together with the new totals.
				GRecord.writeRecord(0, MyData.gameData);
				Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, Group_newYear);
						GStage.removeActor(GLayer.top, mengban);
						Group_newYear.clear();
						// The trial gift is opened with bool=true only after this panel has been
						// removed, so the two overlays never stack.
						if (MySwitch.isGGLiBaoShow) {
							initTYLiBao(true);
						}
						return true;
					}
				});
				Group_newYear.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}

	/**
	 * 输出微信领取礼包的界面
	 */
	public void initWeiXinActive() {

		// On TV the focus cursor starts on the claim button, or on the close button once the gift
		// has been taken.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.xTV = 413;
			MyTvSwitch.yTV = 410;
			if (MyData.gameData.isGetWeiXinLiBao()) {
				MyTvSwitch.xTV = 705;
				MyTvSwitch.yTV = 90;
			}
			handMove();

		}

		final GShapeSprite mengban = new GShapeSprite();
		// A full-screen 848x480 mask on the top layer sits under the dialog, so touches cannot
		// reach the menu behind it.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		// 创建礼包界面
		final GGroupEx Group_Active;
		Group_Active = new GGroupEx();
		String imgString="wxlb";
		if (MySwitch.isNotice2) {
			imgString="ltlb";
		}
		// This check comes after isNotice2, so isSikai wins when both are set.
		if (MySwitch.isSikai) {
			imgString="wxlb1";
		}
		MyImage image_newyear = new MyImage(
				publicAtlas.findRegion(imgString), 424, 198, 4);
		MyImage image_newActiveJiaGe = new MyImage(
				publicAtlas.findRegion("097"), 217, 306, 4);
		
        String weixinName="045";
		if (MySwitch.isYDUser) {
			weixinName="050";
			image_newActiveJiaGe.setVisible(true);
		}else{
			image_newActiveJiaGe.setVisible(false);
		}
		
		
		// isDXSDK is checked after isYDUser and forces the same button and price image whatever
		// isYDUser says.
		if(MySwitch.isDXSDK){
			weixinName="050";
			image_newActiveJiaGe.setVisible(true);
		}
		
		String buylabelString="抽奖码：BRANODOR";
		if (MySwitch.isOppo) {
			buylabelString="抽奖码：oppoatm";
		}
		
		yes_WeiXinButton = new MyImgButton(anniuAtlas
				.findRegion(weixinName), anniuAtlas
				.findRegion(weixinName), 329, 350, "050",
				0);
		
		goNotice = new MyImgButton(anniuAtlas
				.findRegion("056"), anniuAtlas
				.findRegion("056"), 329, 350, "050",
				0);
		
		MyImgButton no = new MyImgButton(
				publicAtlas.findRegion("close"),
				publicAtlas.findRegion("close"), 690, 60, "no", 0);
		
      
		Group_Active.addActor(image_newyear);
		Group_Active.addActor(image_newActiveJiaGe);
		Group_Active.addActor(no);
		
		buyLabel = new Label(buylabelString, new Label.LabelStyle(
				buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel
				.setPosition(329, 380);

       // Exactly one of the claim button, the forum button and the code label is shown at a time.
       if (MyData.gameData.isGetWeiXinLiBao()) {//如果领取过，就给按钮消除
			yes_WeiXinButton.setVisible(false);
			if (MySwitch.isNotice2) {
				goNotice.setVisible(true);
				buyLabel.setVisible(false);
			}else {
				buyLabel.setVisible(true);
				goNotice.setVisible(false);
			}
		}else {
			goNotice.setVisible(false);
			buyLabel.setVisible(false);
			yes_WeiXinButton.setVisible(true);
		}
		Group_Active.addActor(buyLabel);
		Group_Active.addActor(goNotice);
		Group_Active.addActor(yes_WeiXinButton);

		// 发射
		lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton
				.getX() + yes_WeiXinButton.getWidth() / 2,
				yes_WeiXinButton.getY() + yes_WeiXinButton.getHeight()
						/ 2, Group_Active);

		GStage.addToLayer(GLayer.top, Group_Active);

		// The group slides to y=20; the close handler slides it to -480 before removing it.
		Action move = Actions.moveTo(0f, 20f, 0.3f, Interpolation.pow3Out);
		Group_Active.addAction(move);



		yes_WeiXinButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMessage.send(30);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				// Returning true from touchDown is what makes scene2d deliver touchUp to this
				// listener.
				return true;
			}
		});
		
		goNotice.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				GMain.payInter.goToForum(1);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				return true;
			}
		});

		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				Action move = Actions.moveTo(0f, -480f, 0.3f, Interpolation.pow3Out);
				// Removal runs only after the slide-out finishes, because it follows the move in a
				// sequence. The mask fades to 0.1 alpha at the same time.
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, Group_Active);
								GStage.removeActor(GLayer.top, mengban);
								Group_Active.clear();
								buyLabel.clear();
								yes_WeiXinButton.clear();
								return true;
							}
						});

				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				Group_Active.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				return true;
			}
		});
	}

	// Days elapsed since the given date; 100 when it lies too far back.
	private int checkDay(Calendar c, int year, int month, int day) {
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1; // 0-11
		int curDay = c.get(Calendar.DAY_OF_MONTH);

		if (curYear - year >= 2)
			return 100;
		// The month gap counts across a year boundary, e.g. stored 12/31 and now 1/2 gives 12 + 1
		// - 12 = 1.
		int tempMonth = (curYear - year) * 12 + curMonth - month;
		
		// Only the same or the next month is counted. The length of the stored month is used, and
		// February is always 28 days. For example, stored 1/30 and now 2/2 gives 1*31 + 2 - 30 =
		// 3.
		if (tempMonth < 2) {
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				return tempMonth * 31 + curDay - day;
			case 4:
			case 6:
			case 9:
			case 11:
				return tempMonth * 30 + curDay - day;

			default:
				return tempMonth * 28 + curDay - day;

			}
		}
		return 100;
	}

	private boolean judgeWhatDay() {
		int getDay = MyData.gameData.getLandingDays();
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();
		// A gap of two or more days resets the streak to 0, a gap of exactly one day extends it,
		// and zero or fewer days means today's gift counts as taken.
		if (checkDay(MyGameData.c, year, month, day) >= 2) {
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(MyGameData.c, year, month, day) > 0) {
			getDay++;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
		}
		// The streak is capped at 8 days.
		if (getDay > 8)
			getDay = 8;
		
		MyData.gameData.setLandingDays(getDay);
		
		whatDay = MyData.gameData.getLandingDays();
		
		return MyData.gameData.isTakenGiftToday();
	}

	public static void saveTime() {
		MyData.gameData.setTimeM(timeCount.getTime().getMin());
		MyData.gameData.setTimeS(timeCount.getTime().getSecond());
		
		MyData.gameData.setLastYear(Calendar.getInstance().get(Calendar.YEAR));
		// Months are stored as 1-12, the same convention checkDay expects.
		MyData.gameData.setLastMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
		MyData.gameData.setLastDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		MyData.gameData.setLastHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		MyData.gameData.setLastMin(Calendar.getInstance().get(Calendar.MINUTE));
		MyData.gameData.setLastSecond(Calendar.getInstance().get(Calendar.SECOND));
	}

	// Builds the title page: background, mode buttons, lock overlays, sale banner and click handlers
	private void initTitlePage() {
		
		if(MyTvSwitch.isTV ){
			MyTvSwitch.isCanTouch=true;
			MyTvSwitch.screenPosition=0;
			initPositionArr(0);//定位
		}
		if(MySwitch.isWDJ && MySwitch.isLoading){
			GMain.payInter.WDJAdvertisement(2);
		}
		keyId=0;
		GSound.initMusic("u_cover.ogg");
		GSound.playMusic();
		if (!MyData.gameData.isMusic())
			GSound.pauseMusic();
		
		// The customer-service sprite's x is 160, or 240 when the more-games button takes the slot
		// near the quit button. Its touch area starts 57 to the left, so at 240 it spans 183 to
		// 253.
		int x_kefu = 160;
		if (MySwitch.isMoreGame)
			x_kefu = 240;
		int x_notice = 0;
		if (MySwitch.isNotice)
			x_notice = 60;
		// On TV, x_notice goes negative, so the bottom bar background and title button move right
		// instead of left. Without the notice button the shift is 164; with it the shift is 104,
		// which is 164 minus 60.
		if(MyTvSwitch.isTV ){
			if (!MySwitch.isNotice) {
				x_notice = -164;
			}else {
				x_notice = -(164-60);
			}
		}
		// Resets the static mode every time the title page opens. Story mode later sets it to 1
		// and the challenge and PK modes set it to 2.
		modelType = 0;
		titlePageGroup = new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		// Loads the background region through the asset manager before the image that uses it is
		// built.
		GAssetsManager.getTextureRegion("007.jpg");
		MyImage titlePageBg = new MyImage("007.jpg", 0, 0, 0);

		MyImage buttonBg = new MyImage(buyItemAtlas.findRegion("041"), 982 - x_notice, 405, 2);

		MyImage bly = new MyImage(buyItemAtlas.findRegion("038"), 50, 40, 0);

		MyImage sl = new MyImage(publicAtlas.findRegion("037"), 470, 100, 0);

		MyImage mbys = new MyImage(buyItemAtlas.findRegion("036"), 700, 130, 0);
		MyImage gz = new MyImage(buyItemAtlas.findRegion("035"), 220, -20, 0);
//logo
		GAnimationManager.load("logo");
		MyPoolSprite logo = MyPoolSprite.getInstance("logo", "g_0", 200, 80, null, 4);

		// Each floating decoration bobs 5 pixels up and down forever. The different start delays
		// (0, 0.2, 0.5, 0.7 s) and opposite first directions keep them from moving in step.
		Action blyAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		bly.addAction(blyAction);
		Action gzAction = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		gz.addAction(gzAction);
		Action mbysAction = Actions.sequence(Actions.delay(0.7f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		mbys.addAction(mbysAction);
		Action slsAction = Actions.sequence(Actions.delay(0.2f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		sl.addAction(slsAction);
		// The bottom button bar starts 300 pixels to the right and hidden. After 0.1 s it appears
		// and slides back to x 0 with a swing-out ease.
		setupButtonDD = new GGroupEx();
		setupButtonDD.setPosition(300, 0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true), Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));

		MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"), buyItemAtlas.findRegion("031"), 30, 310, "storyMode", 0);
		MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"), buyItemAtlas.findRegion("032"), 310, 310, "challengeMode", 0);
		MyImgButton pkModeButton = new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"), 582, 304, "pk", 0);
		MyImgButton setUpButton = new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"), 468, 408, "setUpMode", 0);
		MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"), buyItemAtlas.findRegion("039"), 538, 404, "helpButton", 0);
		MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"), buyItemAtlas.findRegion("045"), 378 - x_notice, 405, "titleButton", 0);
		MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"), buyItemAtlas.findRegion("047"), 387, 404, "codeButton", 0);
		MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"), buyItemAtlas.findRegion("040"), 613, 406, "listButton", 0);
		MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"), buyItemAtlas.findRegion("030"), 14, 412, "quitMode", 0);
		MyImgButton moreGame = new MyImgButton(buyItemAtlas.findRegion("057"), buyItemAtlas.findRegion("057"), 95, 415, "moreGame", 0);
		MyImgButton activeValueButton = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 760, 410, "activeValueMode", 0);
		// Only the remainder of the active value modulo 100 is shown against a fixed "100". For
		// example, 250 displays as 50/100.
		activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 431, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 431, 0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790, 431, 0, -3, 100, 10);
		MyImgButton achievementButton = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 690, 406, "achievementMode", 0);
//礼物按钮
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426, 4, 0, giftNumber, 10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
		//勋章按钮
		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
		medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);
		// Called here so the medal counter holds its value before the actors are added. Its return
		// value is read again further down to decide visibility.
		refreshMedalNum();
		storyModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// The story button frees the two mode particles after clearing the layer. They are
				// nulled so the other handlers do not free them twice.
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				modelType = 1;
				// The big map opens only once the intro cutscene has been played. Otherwise the
				// cutscene screen is shown first.
				if (MyData.gameData.isPlayCg()) {
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();
					GStage.clearLayer(GLayer.map);
					
					initMenuBar();
					initBigMap();
					initBeginBottom(true);
					if (juqing != null) {

						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {

						tiaozhan.free();
						tiaozhan = null;
					}
				} else
					setScreen(GMain.cg);

			}
		});
		pkModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				// Unlock index 7 guards PK mode and index 6 guards challenge mode. While a value
				// is 0, tapping only shows the matching title message (8 or 7) and the page stays
				// up.
				if (MyData.gameData.getUnlock()[7] == 0) {
					title(8);
				} else {
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}

					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType = 2;

					// Only the PK path sets isPkMode to true. Nothing in this method clears it
					// again.
					isPkMode = true;
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();

					initButtom();
					initPkRoom();
					initMenuBar();
				}

			}
		});
		challengeModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[6] == 0) {
					title(7);
				} else {
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}

					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType = 2;

					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();

					initButtom();
					leftAddition();
					initItem();
					initMenuBar();
				}

			}
		});
		setUpButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);

			}
		});
		helpButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();

			}
		});
		titleButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);

			}
		});
		
		listButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup listGroup = new RankingListGroup();
				listGroup.initZiYuan();
				listGroup.setPosition(0, -400);
				listGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, listGroup);
			}
		});

		quitButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The quit button returns true on touchDown so that it receives touchUp, which is
				// where exitGame runs. Unlike the other buttons, it plays no click sound.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGame();
			}
		});
		moreGame.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				
				GMain.payInter.moreGame();
		 
				
				
				
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		activeValueButton.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With no gifts, the button opens the activity panel. With one or more, it plays
				// the treasure sound and opens gift collection. A negative count does nothing.
				if (MyData.gameData.getGiftNum() == 0) {
					initAtive(false);
				} else if (MyData.gameData.getGiftNum() > 0) {
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}

			};
		});

		achievementButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.getUnlock()[1] == 0) {
					title(1);
				} else {

					initMedal(true);
				}

			}
		});
		codeButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				getActiveSecret();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		titlePageGroup.addActor(titlePageBg);
		titlePageGroup.addActor(bly);
		titlePageGroup.addActor(mbys);
		titlePageGroup.addActor(sl);
		titlePageGroup.addActor(gz);

		// The invisible "buy" hit area sits over the animated button. It is added only when none
		// of the TV, 140, DX SDK or notice2 switches are set.
		if (!MyTvSwitch.isTV && !MySwitch.isVersion140 && !MySwitch.isDXSDK && !MySwitch.isNotice2) {
			
			beginanniu = weixinanniu.create(785, 53, titlePageGroup);

			Actor buy = new Actor();
			buy.setBounds(736, 14, 100, 78);
			titlePageGroup.addActor(buy);
			buy.setName("buy");
			buy.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					initWeiXinActive();
					super.clicked(event, x, y);
				};
			});

		}
		// Only one logo is ever added. The DX SDK check comes first, then kpcr15, then YouKuYJ,
		// and the pooled "logo" sprite is the fallback.
		if (MySwitch.isDXSDK) {
			MyImage logo_bp = new MyImage(publicAtlas.findRegion("bpbatm"), 0, 0, 0);
			titlePageGroup.addActor(logo_bp);
		} else if (MySwitch.iskpcr15) {
			MyImage logo15 = new MyImage(publicAtlas.findRegion("atm15"), 0, 0, 0);
			titlePageGroup.addActor(logo15);
		} else if (MySwitch.isYouKuYJ) {
			MyImage logoyk = new MyImage(publicAtlas.findRegion("atmyk"), 0, 0, 0);
			titlePageGroup.addActor(logoyk);
		}else {
			titlePageGroup.addActor(logo);
		}
		if (MySwitch.isXiaoMi) {
			MyImage logo_xmb = new MyImage(publicAtlas.findRegion("xmb"), 350, 113, 0);
			titlePageGroup.addActor(logo_xmb);

		}
		titlePageGroup.addActor(storyModeButton);
		titlePageGroup.addActor(challengeModeButton);
		// Locked modes are dimmed to 60% grey with a lock icon. setCanNotChangeColor keeps the
		// press effect from restoring the normal tint.
		if (MyData.gameData.getUnlock()[6] == 0) {
			MyImage lock7 = new MyImage(publicAtlas.findRegion("ui_suo1"), 411, 337, 0);
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			titlePageGroup.addActor(lock7);
		}
		titlePageGroup.addActor(pkModeButton);
		if (MyData.gameData.getUnlock()[7] == 0) {
			MyImage lock8 = new MyImage(publicAtlas.findRegion("ui_suo1"), 683, 337, 0);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			titlePageGroup.addActor(lock8);
		}

		// The particles are centred on their buttons, so the buttons must already have their
		// positions and sizes at this point.
		juqing = particle_ui_main_juqing.create(storyModeButton.getX() + (storyModeButton.getWidth() / 2), storyModeButton.getY() + (storyModeButton.getHeight() / 2),
				titlePageGroup);
		tiaozhan = particle_ui_main_tiaozhan.create(challengeModeButton.getX() + (challengeModeButton.getWidth() / 2), (challengeModeButton.getY() + (challengeModeButton.getHeight() / 2)),
				titlePageGroup);
		pkmoshi = pk_fengMian.create(pkModeButton.getX()+(pkModeButton.getWidth()/2), pkModeButton.getY()+(pkModeButton.getHeight()/2),
				titlePageGroup);
		
		titlePageGroup.addActor(quitButton);
		if (MySwitch.isMoreGame)
			titlePageGroup.addActor(moreGame);
		// A sale ID of 0 means no sale is running. istitlepage is set before addTimeLimitSale,
		// which builds saleTimeLimit; the group is positioned only after that.
		if (saleID != 0) {
			istitlepage = true;
			addTimeLimitSale();
			saleTimeLimit.setPosition(-275, 135);
			titlePageGroup.addActor(saleTimeLimit);
		}
		

		// On TV, the settings and ranking buttons are hidden. The buttons to their right shift
		// over to fill the gap, and a 60x60 area in the corner acts as back and exits the game.
		if(MyTvSwitch.isTV){
			setUpButton.setVisible(false);
			listButton.setVisible(false);
			helpButton.setX(helpButton.getX()+80);
			codeButton.setX(codeButton.getX()+160);
			titleButton.setX(titleButton.getX()+80);
			

			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			titlePageGroup.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				};
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					//返回
					exitGame();
				};
			});
		
	
		}
		
		setupButtonDD.addActor(buttonBg);
		setupButtonDD.addActor(setUpButton);
		setupButtonDD.addActor(helpButton);
		// The notice button is added only when notices are enabled. This matches the x_notice
		// offset applied to its position and the bar background.
		if (MySwitch.isNotice)
			setupButtonDD.addActor(titleButton);
		setupButtonDD.addActor(codeButton);
		
		setupButtonDD.addActor(listButton);
		setupButtonDD.addActor(achievementButton);
		// Unlock index 1 guards achievements. This uses the same dimming and lock pattern as the
		// mode buttons, but with the smaller ui_suo3 lock.
		if (MyData.gameData.getUnlock()[1] == 0) {
			MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), 707, 430, 0);
			achievementButton.setColor(0.6f, 0.6f, 0.6f, 1);
			achievementButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock1);
		}
		setupButtonDD.addActor(activeValueButton);
		setupButtonDD.addActor(activeNum);
		setupButtonDD.addActor(gangImage);
		setupButtonDD.addActor(hundred);


		titlePageGroup.addActor(setupButtonDD);
		
		if(MyTvSwitch.isTV){
			
		}else {		
			MyPoolSprite kefuSprite=MyPoolSprite.getInstance("kefu", "g_0", x_kefu, 430, null, 1);
			Actor kefuButton = new Actor();
			kefuButton.setBounds(x_kefu-57, 387, 70, 90);
			kefuButton.setName("kefu");
			titlePageGroup.addActor(kefuSprite);
			titlePageGroup.addActor(kefuButton);
			kefuButton.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					title(0);
					super.clicked(event, x, y);
				};
			});

			particle_kefu2.create(x_kefu, 430, titlePageGroup);
		}
		// The gift badge is added only when gifts were counted as nonzero at build time. It is not
		// added later if the count changes while the page is open.
		if (giftNumber != 0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);
		// The medal badge is always added but hidden when the count is zero, so that it can be
		// shown later without being added again.
		if (refreshMedalNum() != 0) {//勋章数量显示
			medalNumBase.setVisible(true);
			medalNum.setVisible(true);
		} else {
			medalNumBase.setVisible(false);
			medalNum.setVisible(false);
		}
		
		// On TV, handMove runs last, after every button has been added and moved.
		if(MyTvSwitch.isTV){
			handMove();
		}
		if (MySwitch.is61Activity){
			initActivityInDesktop(titlePageGroup);
		}
	}

	private void initActivityInDesktop(Group theGroup){
		MyImgButton childsDayButton=new MyImgButton(childsAtlas.findRegion("activity"), childsAtlas.findRegion("activity"), 180, 380, "childsAct", 0);
		// Once both rewards are claimed, a different image at a shifted position replaces the
		// first button before the listener is attached.
		if(MyData.gameData.getGetLeft()&&MyData.gameData.getGetRight()){
			childsDayButton=new MyImgButton(childsAtlas.findRegion("activity61"), childsAtlas.findRegion("activity61"), 220, 390, "childsAct", 0);
		}
		childsDayButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initChildActivity();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
		        if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
		});
		theGroup.addActor(childsDayButton);
		
		// Shows the amount still needed for the next tier. For example, 50 spent gives 38, and 100
		// gives 146 (246 - 100). The 246 tier is skipped when isMi61 is true, so the value stays
		// 0. A negative total is treated as nothing spent, giving 88.
		int remain=0;
		if((MyData.gameData.getSpendRMB()>=0)&&(MyData.gameData.getSpendRMB()<88)){
			remain=88-MyData.gameData.getSpendRMB();
		}
		if((MyData.gameData.getSpendRMB()>=88)&&(MyData.gameData.getSpendRMB()<246)&&(!MySwitch.isMi61)){
			remain=246-MyData.gameData.getSpendRMB();
		}
		if(MyData.gameData.getSpendRMB()<0){
			remain=88;
		}
		Label num=new Label(Integer.toString(remain), new Label.LabelStyle(helpFont, Color.WHITE));
		num.setPosition(220, 388);
		theGroup.addActor(num);
	}

	private void addActivityChild(){
		// Rebuilds only once fresh exceeds 1, then resets it to 0. The old mask and panel are
		// removed before the new one is built so they do not stack on the top layer.
		if(MyMainMenu.fresh>1){
			MyMainMenu.fresh=0;
			if(tempMask!=null){
				tempMask.remove();
				tempMask.clear();
			}
			if(activityChildGroup!=null){
				activityChildGroup.remove();
				activityChildGroup.clear();
			}
			initChildActivity();
		}
	}

	/**
	 * Builds the activity overlay on the top layer. On TV, the first opening saves the current
	 * focus fields into the static temp* values. The back button restores them, so they must be
	 * captured before beginID and tvOk are changed.
	 */
	private void initChildActivity(){
		if(MyTvSwitch.isTV){
			if(!isComebackActivity){
				istemp=MyTvSwitch.isOnlyButton;
				tempX=MyTvSwitch.tvOkX;
				tempY=MyTvSwitch.tvOkY;
				tempBeginID=MyTvSwitch.beginID;
				// Clears the flag right after saving, so only the next opening after a purchase or
				// claim skips the capture.
				isComebackActivity=false;
			}
			isOpenActivityKey=true;
			MyTvSwitch.beginID=0;
			MyTvSwitch.isOnlyButton=true;
			int tvX=0;
			int tvY=0;
			if(!MySwitch.isMi61){
				tvX=320;
				tvY=410;
			}else{
				tvX=570;
				tvY=400;
			}
			MyTvSwitch.tvOkX=tvX;
			MyTvSwitch.tvOkY=tvY;
			GMain.payInter.setActivityXY(tvX, tvY);
			if(me!=null){
				me.handMove();
			}
			if(MyRank.me!=null){
				MyRank.me.handMove();
			}
		}
		activityChildGroup=new Group();
		GShapeSprite mengban=new GShapeSprite();
		// The 848x480 rectangle covers the whole stage, and the base image is centred at (424,
		// 240).
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		activityChildGroup.addActor(mengban);
		
		MyImage base=new MyImage(childsAtlas.findRegion("activitybg"), 424, 240, 4);
		activityChildGroup.addActor(base);
		
		if(!MySwitch.isMi61){
			x=248;
			y=371;
		}else{
			x=498;
			y=360;
		}
		MyImgButton leftButton=new MyImgButton(childsAtlas.findRegion("notget"), childsAtlas.findRegion("notget"), x, y, "leftNot", 0);
		// The left slot unlocks at 88 spent. A stored number shorter than 2 characters, or empty,
		// counts as not yet claimed and shows "canget". Otherwise the number is shown with a
		// goget/gotover button.
		if(MyData.gameData.getSpendRMB()>=88){
			if(MyData.gameData.getLeftNum().equals("")||MyData.gameData.getLeftNum().length()<2){//没领取
				leftButton=new MyImgButton(childsAtlas.findRegion("canget"), childsAtlas.findRegion("canget"), x, y, "leftCan", 0);
				activityChildGroup.addActor(leftButton);
			}else{//已领取过
				Label buyLabel=new Label(MyData.gameData.getLeftNum(), new Label.LabelStyle(helpFont, Color.WHITE));
				buyLabel.setPosition(x+18, y-4);
				buyLabel.setFontScaleX(0.9f);
				activityChildGroup.addActor(buyLabel);
				MyImgButton goGet=null;
				if(!MyData.gameData.getGetLeft()){//还没点
					initGoGet(goGet, "goget", activityChildGroup, mengban,1);
				}else{//点过了
					initGoGet(goGet, "gotover", activityChildGroup, mengban,1);
				}
			}
		}else{
			activityChildGroup.addActor(leftButton);
		}
		
		// The listener is attached even when leftButton was created but never added to the group,
		// as in the claimed branch; it then never fires.
		leftButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor bt=event.getTarget();
				if(bt.getName().equals("leftNot")){
					// For example, 30 spent gives "need 58 more". At 88 or above the differ is 0
					// or negative and the default text stays.
					int differ=88-MyData.gameData.getSpendRMB();
					String shows="暂未开启";
					if(differ>0){
						shows="还需冲值"+differ+"元,即可领取!";
					}
					hint(shows, buyFont, new Color(1,1,1,1),60);
				}else if(bt.getName().equals("leftCan")){
					// type is the static field, not the initGoGet parameter. "0" marks the left
					// claim, and it is paired with updataPlayer("1"). The right claim pairs "1"
					// with "0".
					type="0";
					isComebackActivity=true;
					GMain.payInter.updataPlayer("1");
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		
		if(!MySwitch.isMi61){
			MyImgButton rightButton=new MyImgButton(childsAtlas.findRegion("notget"), childsAtlas.findRegion("notget"), 556, 371, "rightNot", 0);
			// The right slot unlocks at 246 total spent and exists only when isMi61 is false.
			if(MyData.gameData.getSpendRMB()>=246){
				if(MyData.gameData.getRightNum().equals("")||MyData.gameData.getRightNum().length()<2){
					rightButton=new MyImgButton(childsAtlas.findRegion("canget"), childsAtlas.findRegion("canget"), 556, 371, "rightCan", 0);
					activityChildGroup.addActor(rightButton);
				}else{
					Label buyLabel=new Label(MyData.gameData.getRightNum(), new Label.LabelStyle(helpFont, Color.WHITE));
					buyLabel.setPosition(x+292, y+4);
					buyLabel.setFontScaleX(0.9f);
					activityChildGroup.addActor(buyLabel);
					MyImgButton goGet=null;
					if(!MyData.gameData.getGetRight()){
						initGoGet(goGet, "goget", activityChildGroup, mengban,0);
					}else{
						initGoGet(goGet, "gotover", activityChildGroup, mengban,0);
					}
				}
			}else{
				activityChildGroup.addActor(rightButton);
			}
			
			rightButton.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					Actor bt=event.getTarget();
					if(bt.getName().equals("rightNot")){
						int differ=246-MyData.gameData.getSpendRMB();
						String shows="暂未开启";
						// The hint caps at 158 (246 - 88). A player below 88 is told 158, the step
						// beyond the left tier. For example, 200 spent gives 46; 10 spent gives
						// 158.
						if(differ>0&&differ<=158){
							shows="还需冲值"+differ+"元,即可领取!";
						}else if(differ>158){
							shows="还需冲值158元,即可领取!";
						}
						hint(shows, buyFont, new Color(1,1,1,1),60);
					}else if(bt.getName().equals("rightCan")){
						type="1";
						isComebackActivity=true;
						GMain.payInter.updataPlayer("0");
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
			});
		}
		backGroup(activityChildGroup, mengban, 715, 219,0);
		GStage.addToLayer(GLayer.top, activityChildGroup);
		if(MyTvSwitch.isTV){
			handMove();
		}
	}

	/**
	 * leftOrRight 0 is the right-hand reward slot at a fixed (548, 388). Any other value is the
	 * left slot, placed 17 above the current x/y fields, so initChildActivity must set those
	 * fields first. The goGet argument is never read; the created button is added to
	 * activityChildGroup, not to group.
	 */
	private void initGoGet(MyImgButton goGet,String type,Group group,Group mengban,int leftOrRight){
		int x=0;
		int y=0;
		if(leftOrRight==0){
			x=548;
			y=388;
		}else{
			x=this.x;
			y=this.y+17;
		}
		MyImgButton goGet1=new MyImgButton(childsAtlas.findRegion(type), childsAtlas.findRegion(type), x, y, type, 0);
		goGet1.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				System.out.println("type.equals() "+type);
				// Compares the caller's string by reference, not by equals(). It matches only
				// because the call sites pass the literals "goget" and "gotover", which are
				// interned to the same instances.
				if(type=="goget"){
					System.out.println("type.equals()22 "+type);
					if(leftOrRight==0){
						// The right reward (100 diamonds, 3000 gold) sets getRight. The left
						// reward (3888 gold, 1 death-fly, 2 shields) sets getLeft. The record is
						// saved before the panel is rebuilt, so the "gotover" state shows at once.
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
						MyData.gameData.setGold(MyData.gameData.getGold()+3000);
						MyData.gameData.setGetRight(true);
						hint("获得:钻石x100,金币x3000", buyFont, new Color(1,1,1,1),60);
					}else{
						MyData.gameData.setGold(MyData.gameData.getGold()+3888);
						MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
						MyData.gameData.setShield(MyData.gameData.getShield()+2);
						MyData.gameData.setGetLeft(true);
						hint("获得:灵魂燃烧x1,护盾x2,金币x3888", buyFont, new Color(1,1,1,1),60);
					}
					GRecord.writeRecord(0, MyData.gameData);
					GStage.removeActor(GLayer.top, group);
					GStage.removeActor(GLayer.top, mengban);
					isComebackActivity=true;
					// Reopens the panel with isComebackActivity true, so the saved TV focus state
					// from the first opening is not overwritten by the panel's own state.
					initChildActivity();
					
				}else if(type=="gotover"){
					hint("已领取", buyFont, new Color(1,1,1,1),60);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return true;
			}
		});	
		activityChildGroup.addActor(goGet1);
	}

	/**
	 * Adds a back image plus an invisible hit area three times its size, centred on it. For
	 * example, a 40x40 image gets a 120x120 area starting at (x-40, y-40).
	 */
	private void backGroup(final Group group,final Group mengban,float x,float y,int screenID){
		MyImgButton back=new MyImgButton(childsAtlas.findRegion("back"), childsAtlas.findRegion("back"), x, y, "back", 0);
		group.addActor(back);
		Group backGroup=new Group(){
			public void draw(Batch batch, float parentAlpha)  {
				super.draw(batch, parentAlpha);
				
			}
		};
		backGroup.setPosition(x, y);
		// Size is set before moveBy so the offset uses the image's own size.
		backGroup.setSize(back.getWidth()*3, back.getHeight()*3);
		backGroup.moveBy(-back.getWidth(), -back.getHeight());
		backGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, group);
				GStage.removeActor(GLayer.top, mengban);
				isOpenActivityKey=false;
				MyTvSwitch.isOnlyButton=false;
				// This overrides the false assigned on the line before; the final value is the
				// saved istemp.
				MyTvSwitch.isOnlyButton=istemp;
				MyTvSwitch.tvOkX=tempX;
				MyTvSwitch.tvOkY=tempY;
				MyTvSwitch.beginID=tempBeginID;
				if(MyTvSwitch.isTV&&me!=null){
					me.handMove();
				}
				if(MyTvSwitch.isTV&&MyRank.me!=null){
					MyRank.me.handMove();
				}
			}
		});
		group.addActor(backGroup);
	}

	/**
	 * A full-screen 848x480 "please wait" mask on the check layer. It stays until addActivityChild
	 * removes it on the next rebuild.
	 */
	public void initTempMask(){
		tempMask=new GShapeSprite();
		tempMask.createRectangle(true, 0, 0, 848, 480);
		tempMask.setColor(mengBanColor);
		Label mLabel=new Label("请稍后...", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		mLabel.setPosition(424-mLabel.getWidth()/2, 240-mLabel.getHeight()/2);
		tempMask.addActor(mLabel);
		GStage.addToLayer(GLayer.check, tempMask);
		if(MyTvSwitch.isTV){
			handMove();
		}
	}

	//激活码代码----------------------------------------------------
	private Group clickGroup(Group group,float x,float y){
		// A 230x30 group whose listener overrides nothing, so it handles no input.
		Group myGroup=new Group(){
			public void draw(Batch batch, float parentAlpha)  {
				super.draw(batch, parentAlpha);
				
			}
		};
		myGroup.setPosition(x, y);
		myGroup.setSize(230, 30);
		myGroup.addListener(new InputListener() {
		});
		group.addActor(myGroup);
		return myGroup;
	}

	/**
	 * On TV, code entry goes through the platform pay interface. Elsewhere, a libGDX text dialog
	 * calls getGifts on confirm, and cancelling does nothing.
	 */
	private void getActiveSecret(){
		if(MyTvSwitch.isTV){
			GMain.payInter.getActiveSecret();
		}else{
			Gdx.input.getTextInput(new Input.TextInputListener() {
				@Override  
				public void input(String text) {  
					getGifts(text);
				}
				@Override  
				public void canceled() { }
			}, "请输入激活码", null, "");
		}
	}

	/**
	 * Negative codes are invalid, and codes already redeemed are rejected before any reward is
	 * given. A non-negative code outside every listed range (for example 8, 29-49, 155, or 200 and
	 * above) grants nothing but is still marked redeemed and saved.
	 */
	public void getGifts(String text){
		int giftCode=GSecretUtil.checkNum(text);
		if(giftCode<0){
			MyMainMenu.hint("激活码不正确", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);
			return;
		}
		if(GSecretUtil.isGiftGet(giftCode)){
			MyMainMenu.hint("激活码已兑换", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);
			return;
		}
		
		if(giftCode==0){
			getJihuoGifts1();
		}else if(giftCode==1){
			getJihuoGifts2();
		}else if(giftCode==2){
			getJihuoGifts3();
		}else if(giftCode==3){
			getJihuoGifts4();
		}else if(giftCode==4){
			getJihuoGifts5();
		}else if(giftCode==5){
			getJihuoGifts6();
		}else if(giftCode==6){
			getJihuoGifts7();
		}else if(giftCode==7){
			getJihuoGifts8();
		}else if(giftCode>=10&&giftCode<29){
			getJihuoGifts4();
		}else if(giftCode>=50&&giftCode<69){
			getJihuoGifts5();
		}else if(giftCode>=70&&giftCode<75){
			getJihuoGifts9();
		}else if(giftCode>=75&&giftCode<80){
			getJihuoGifts10();
		}else if(giftCode>=80&&giftCode<85){
			getJihuoGifts11();
		}else if(giftCode>=85&&giftCode<105){
			getJihuoGifts12();
		}else if(giftCode>=105&&giftCode<135){
			getJihuoGifts13();
		}else if(giftCode>=135&&giftCode<155){
			getJihuoGifts14();
		}else if(giftCode==156){
			getJihuoGifts15();
		}else if(giftCode>=157&&giftCode<177){
			getJihuoGifts16();
		}else if(giftCode==177){
			getJihuoGifts17();
		}else if(giftCode==178){
			getJihuoGifts18();
		}else if(giftCode==179){
			getJihuoGifts19();
		}else if(giftCode==180){
			getJihuoGifts20();
		}else if(giftCode>=181&&giftCode<191){
			getJihuoGifts21();
		}else if(giftCode>=191&&giftCode<200){
			getJihuoGifts22();
		}
		
		// Marking and saving happen after the reward is granted, so a failure inside a reward
		// method leaves the code unused.
		GSecretUtil.setGiftGet(giftCode);
		GRecord.writeRecord(0, MyData.gameData);
	}

	private void getJihuoGifts1(){
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyMainMenu.hint("获得：灵魂燃烧x1,护盾x1,金币x1888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts2(){
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		MyMainMenu.hint("获得：护盾x1,金币x888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts3(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得：灵魂燃烧x1,护盾x2,金币x3888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts4(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
		MyMainMenu.hint("获得：钻石x400", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts5(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
		MyData.gameData.setGold(MyData.gameData.getGold()+8888);
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
		MyMainMenu.hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts6(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000000);
		MyData.gameData.setGold(MyData.gameData.getGold()+9000000);
		MyData.gameData.setPower(MyData.gameData.getPower()+99);
		MyData.gameData.setShield(MyData.gameData.getShield()+99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+99);
		MyMainMenu.hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts7(){
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyMainMenu.hint("获得：10能量！", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts8(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyMainMenu.hint("获得：钻石x100、金币x3000", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	private void getJihuoGifts9(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：生命接力x1,护盾x1,金币x2888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}

	/**
	 * Each getJihuoGifts method adds a fixed set of rewards to the saved game data and shows a
	 * hint listing them.
	 */
	private void getJihuoGifts10()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：生命接力x1,护盾x1,金币x3888",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts11()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		hint("获得：生命接力x2,护盾x1,金币x1888",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts12()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x50,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts13()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x20,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts14()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x10,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts15()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		hint("获得所有角色碎片各1000个",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts16()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		hint("获得所有角色碎片各2个，888金币",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts17()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		hint("获得1888金币、护盾X1、灵魂燃烧X1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts18()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得2888金币、护盾X1、生命接力X1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts19()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		hint("获得3888金币、护盾X2、灵魂燃烧X1",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts20()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		hint("获得3000金币、钻石X100",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts21()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1800);
		MyData.gameData.setGold(MyData.gameData.getGold()+18880);
		MyData.gameData.setShield(MyData.gameData.getShield()+30);
		MyData.gameData.setPower(MyData.gameData.getPower()+30);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+30);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
		hint("钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",buyFont,new Color(1,1,1,1),60);
	}

	private void getJihuoGifts22()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+5);
		MyData.gameData.setPower(MyData.gameData.getPower()+5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
		hint("100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",buyFont,new Color(1,1,1,1),60);
	}

	/**PK房间初始化*/
	private void initPkRoom()
	{
		// On TV the focus position is set to 13 before the room is built, so key navigation starts
		// inside the PK room.
		if(MyTvSwitch.isTV)
		{
			MyTvSwitch.screenPosition = 13;
			initPositionArr(MyTvSwitch.screenPosition);
		}
		
		keyId = 9;
		
		/**总舞台*/
		final GGroupEx pkRoom = new GGroupEx();
		/**左边舞台*/
		pkRoomLeft = new GGroupEx();
		/**右边舞台*/
		pkRoomRight = new GGroupEx();
		
		/**蒙版*/
		GShapeSprite mengban = new GShapeSprite();
		// The mask is a full 848 by 480 rectangle drawn first, so it lies beneath every other part
		// of the room.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);	
		
		pkRoom.addActor(mengban);
		
		/**下层底图*/
		MyImage base = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
		pkRoomLeft.addActor(base);
			
		/**房间按键*/
		for(int i=0;i<4;i++)
		{
			// Room buttons use atlas regions 6 to 9 for both states and are placed 151 units apart
			// from x 42, so room3 sits at x 495.
			MyImgButton room  = new MyImgButton(pkRoomAtlas.findRegion((i+6)+""),pkRoomAtlas.findRegion((i+6)+""), i*151+42, 133, "room"+i, 0);
			pkRoomLeft.addActor(room);
			
			// The high-stakes room effect is attached only to the last button and is centred on
			// it.
			if(i == 3)
			{
				/**土豪场特效*/
				tuhaochang = pk_TuHaoChang.create(room.getX()+room.getWidth()/2, room.getY()+room.getHeight()/2, pkRoomLeft);
			}
			
			room.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					Actor bt = event.getTarget();
					// The room values are chosen by the button name "room0" to "room3", set in the
					// loop above, so renaming a button leaves the previous pkCost, pkCostType and
					// pkGetRward in place.
					if(bt.getName().equals("room0"))
					{
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					}
					else if(bt.getName().equals("room1"))
					{
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					}
					else if(bt.getName().equals("room2"))
					{
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					}
					else if(bt.getName().equals("room3"))
					{
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The room is removed only after the 0.3 second delay, which matches the 0.3
					// second slide-out started by changePkRoomAction, so the panels finish moving
					// before the group leaves the stage.
					Action delay = Actions.delay(0.3f);
					/**结束pk房间界面*/
					Action remove = GSimpleAction.simpleAction(new GActInterface()
					{
						@Override
						public boolean run(float delta,Actor actor) {
							if(pkxinxi != null)
							{
								pkxinxi.free();
								pkxinxi = null;
							}
							if(tuhaochang != null)
							{
								tuhaochang.free();
								tuhaochang = null;								
							}
							GStage.removeActor(GLayer.map, pkRoom);
							// keyId goes back to 0 as the room closes; it was set to 9 when the
							// room opened.
							keyId = 0;
							initItem();
							leftAddition();
							return true;
						}
					});
					Action action = Actions.sequence(delay,remove);
					// The cost is checked against gold when pkCostType is 0 and against diamonds
					// when it is 1; if the player has too little, a prompt is shown and the room
					// stays open.
					switch(pkCostType)
					{
					case 0:
							if(pkCost>MyData.gameData.getGold())
							{
								initPrompt(0);
							}
							else
							{
								changePkRoomAction();
								pkRoom.addAction(action);
							}
						break;
					case 1:
						if(pkCost>MyData.gameData.getDiamond())
						{
							initPrompt(1);
						}
						else
						{
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
						
					}
					
					
					
				}
				
			});
		}
		int moneyX = 98;
		int moneyY = 217;
		
		// The player counts shown on each room are random on every opening and only decorate the
		// screen; the first label starts at x 98 and the next ones are 152, 150 and 150 units
		// further right.
		MyNumber roomPeople1 = new  MyNumber(pkRoomAtlas.findRegion("14"),moneyX,moneyY,0,-6,GTools.getRandom(100000, 150000),10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"),moneyX+152,moneyY,0,-6,GTools.getRandom(80000, 100000),10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"),moneyX+152+150,moneyY,0,-6,GTools.getRandom(30000, 40000),10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"),moneyX+152+150+150,moneyY,0,-6,GTools.getRandom(10000, 20000),10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);
		
		/**右边界面**/
		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"),pkRoomAtlas.findRegion("2"),0+690, 0+75, "pkTitle", 0);
		boolean addPoint = false;
		for(int i =0;i<MyData.gameData.getPkTitleSize();i++)
		{
			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			//进行完成检测
			isReult(pk);
			//判断此场是否已经结束
			if(!pk.isResult())
			{
				if(isReult(pk))
				{
					pk.setResult(true);
				}
			}
			// addPoint is only ever set to true, so the red dot appears if any PK entry has
			// finished, whether marked now or earlier.
			if(pk.isResult())
			{
				addPoint = pk.isResult();
			}
		}
		pkTitle.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false from touchDown means this listener takes no touchUp through that
				// handling; the room buttons return true instead.
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initPkTitle();
			}
			
		});
		
		/**狄斯梦图像*/
		MyImage pet = new MyImage(petRole.findRegion("disimeng1"), 690, 316, 0);
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"),690,226, 0);
		/**寻宝*/
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),publicAtlas.findRegion("xunbao"),690+37, 164, "xunbao", 0);
		xunbao.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				/**结束pk房间界面*/
				Action remove = GSimpleAction.simpleAction(new GActInterface()
				{
					@Override
					public boolean run(float delta,Actor actor) {
						// Treasure hunting clears the map and sprite layers after the slide-out
						// instead of removing only the room, and it does not reset keyId or free
						// the particle sprites here.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						
						initLuckDraw();
						return true;
					}
				});
				Action action = Actions.sequence(delay,remove);
				pkRoomRight.addAction(action);
			}
			
		});
		

		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		/**PK小红点*/
		if(addPoint)
		{
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"),690+140,101, 4);
			pkRoomRight.addActor(pkPoint);
		}
		/**pkxinxi消息*/
		pkxinxi = pk_PKXinXi.create(pkTitle.getX()+pkTitle.getWidth()/2, pkTitle.getY()+pkTitle.getHeight()/2, pkRoomRight);
		pkRoomRight.addActor(pet);
		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"),346,457, 4);
		pkRoom.addActor(nooooo);
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		/**从左边展开*/
		pkRoomLeft.setPosition(-848,0);
		pkRoomRight.setPosition(400,0);
		
		Action move1 = Actions.moveTo(0, 0,0.3f,Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0,0.3f,Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		GStage.addToLayer(GLayer.map, pkRoom);
		
	}

	private boolean isReult(PkInformation pk)
	{
		/**判断此场PK的等待时间是否已过*/
		Date date = new Date();
		SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// The start time is built from the saved last year plus the entry's month, day, hour,
		// minute and second; an entry started at 2:00:00 with a wait of 600 is finished once more
		// than 600 seconds have passed.
		int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+pk.getMonth()+"-"+
				pk.getDay()+" "+pk.getHour()+":"+pk.getMin()+":"+pk.getSecond(),now);
		// The comparison is strict, so an entry is finished only after the wait time is exceeded,
		// not at the exact second it is reached.
		if(costSecond>pk.getWaitTime())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private void changePkRoomAction()
	{
		Action move1 = Actions.moveTo(-848, 0,0.3f, Interpolation.pow3In);
		Action move2 = Actions.moveTo(400, 0,0.3f, Interpolation.pow3In);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
	}

	private void initPkTitle() {
		Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImgButton back = new MyImgButton(pkheadAtlas.findRegion("15"),
				pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
		MyImage title = new MyImage(pkheadAtlas.findRegion("12"), 330, 59, 0);
		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);

		// An empty list shows a single centred hint line in place of any rows.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(buyFont,
					new Color(1f, 1f, 1f, 1f)));
			hintString.setPosition(424 - hintString.getWidth() / 2f, 240f);
			pkInfoBase.addActor(hintString);
		}

		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			// The row index is captured here because the accounts screen later removes this entry
			// from the list by that position.
			final int pkId = i;
			final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
			MyImage pkBase = new MyImage(pkheadAtlas.findRegion("11"),
					186, i * 78 + 100, 0, true);
			MyImage head = new MyImage(pkheadAtlas.findRegion("b"
					+ pk.getHeadId()), 254, i * 78 + 118, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(
					buyFont, new Color(1f, 1f, 1f, 1f)));
			opName.setPosition(326, i * 78 + 130);

			MyImage coin = null;
			// Only these four reward amounts get a coin icon. Any other value leaves coin null and
			// adds no icon.
			switch (pk.getWinRward()) {
			case 30:
			case 300:
				coin = new MyImage(timeSaleAtlas.findRegion("12"), 425, i * 78
						+ 166, 4, true);
				break;
			case 1000:
			case 3500:
				coin = new MyImage(timeSaleAtlas.findRegion("13"), 425, i * 78
						+ 166, 4, true);
				break;
			default:
				break;
			}
			MyNumber reward = new MyNumber(pkheadAtlas.findRegion("13"), 438, i
					* 78 + 155, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);

			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(anniuAtlas.findRegion("9"),
						anniuAtlas.findRegion("9"), 533, i * 78 + 129, "no",
						0);
				see.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						// The dimming layer is removed before the accounts screen opens, which
						// sits on the top layer.
						initPkAccounts(pk, pkId);
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(pkheadAtlas.findRegion("10"), 540, i
						* 78 + 134, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// The clip is the window where rows are visible, and rows slide under it as pkInfo moves.
		pkTitleArea.setClipArea(186, 106, 476, 316);
		pkInfo.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				// Returning true keeps this listener receiving touchDragged and touchUp for the
				// same press.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// A move of more than 5 px from where the press began counts as a drag rather than
				// a tap.
				if ((pkInfo.getY() - propsChoiceY > 5)
						|| (pkInfo.getY() - propsChoiceY < -5)) {
					isBeginDragged = true;
				}
				// The offset is measured from where the press started and added to the current y
				// on every drag event. touchUp also uses its sign to pick the snap direction.
				propsOY = y - propsY;
				pkInfo.setPosition(0f, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pkInfo.getY() >= 0f) {
					Action action = Actions.moveTo(0f, 0f, 0.5f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(
						MyData.gameData.getPkTitleSize() - 4, 0) * 78) {
					Action action = Actions.moveTo(0f,
							-Math.max(MyData.gameData.getPkTitleSize() - 4, 0)
									* 78, 0.5f, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Snap to the nearest row (78 px per row)
					float step;
					// Dragging up (positive offset) snaps forward only past 70% of a row and
					// dragging down snaps back past 30%, so the list leans toward the drag
					// direction. Between the two bounds y is negative, so y % 78 is also negative
					// or zero.
					if (propsOY > 0) {
						if (((-pkInfo.getY()) % 78) / 78 > 0.7) {
							// For y = -100, y % 78 = -22, so this gives -100 + 78 + 22 = 0 and the
							// next row up; the other branch gives -100 + 22 = -78.
							step = pkInfo.getY() + 78 - pkInfo.getY() % 78;
						} else {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						}
					} else {
						if (((-pkInfo.getY()) % 78) / 78 > 0.3) {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						} else {
							step = pkInfo.getY() + 78 - pkInfo.getY() % 78;
						}
					}
					Action action = Actions.moveTo(0f, step, 0.2f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts one screen height (480) below and slides up. Both back handlers reverse
		// this move and remove the panel only after the slide ends.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);
		back.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions
						.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Running this as the last step of a sequence keeps the panel on
								// stage until the closing slide has finished.
								GStage.removeActor(GLayer.ui, pkTitle);
								return true;
							}
						});
				pkTitle.addAction(Actions.sequence(move, action));
			}
		});
		// In TV mode the touch back button is hidden and replaced by a 60x60 hit area in the
		// corner, and the remote focus is pinned to the first row's view button.
		if (MyTvSwitch.isTV) {
			back.setVisible(false);
			MyTvSwitch.tvOkX = 585;
			MyTvSwitch.tvOkY = 151;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(
					publicAtlas.findRegion("backTitle"), 570, 40, 4);
			pkTitle.addActor(backImage);
			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			pkTitle.addActor(actor_back);
			actor_back.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyTvSwitch.isOnlyButton = false;
					handMove();
					GStage.removeActor(GLayer.ui, mengban);
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow3Out);
					Action action = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.removeActor(GLayer.ui, pkTitle);
									return true;
								}
							});
					pkTitle.addAction(Actions.sequence(move, action));
				}
			});
			// With no entries there is nothing to focus, so the focus movement is dropped.
			if (MyData.gameData.getPkTitle().size() == 0) {
				removeMove();
			}
		}
	}

	private void initPkAccounts(final PkInformation pk, final int id) {
		final GGroupEx accounts = new GGroupEx();
		// The background texture is fetched before the image that uses it is created; both are
		// unloaded when OK is pressed.
		GAssetsManager.getTextureRegion("12.jpg"); // 加载背景
		TextureAtlas plotBattlefieldAtlas = GAssetsManager
				.getTextureAtlas("statistics.pack");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		accounts.addActor(base);

		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424,
				326, 4);// 得分底板
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"),
				424, 289, 4, 0, pk.getMyScore(), 10);// 得分+数字
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				310, 0);// 距离+替换
		MyNumber juliNum = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 311, 0, 0,
				pk.getMyLength(), 10);
		// The distance label and its number are centred together on x=424: the label shifts left
		// by half its own width plus half the number's width, and the number then follows right
		// after it.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth()
				/ 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);// 距离+数字
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"),
				366, 334, 0);// 奖励+替换
		MyImage coin = null;
		int reward = 0;
		// The result is paid in its own room's currency: 30 and 300 are the diamond rooms' rewards.
		final int rewardType = pk.getWinRward() == 30 || pk.getWinRward() == 300 ? 1 : 0;
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;
		default:
			break;
		}
		MyPoolSprite girl;
		if (pk.isWin()) {
			GAnimationManager.load("win");
			girl = MyPoolSprite.getInstance("win", "win", 424, 245, null, 0);
			// A loss grants no reward, so zero is added to the currency when OK is pressed.
			reward = pk.getWinRward();
		} else {
			GAnimationManager.load("lost");
			girl = MyPoolSprite
					.getInstance("lost", "lost", 424, 245, null, 0);
			reward = 0;
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"),
				447, 336, 0, 0, reward, 10);
		// The reward label, coin icon and amount are centred as a group on x=424. This uses coin's
		// width, so it relies on the reward being one of the four cases above.
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2
				- gold.getNumImageWidth() / 2, jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		MyImage playerBase = new MyImage(
				plotBattlefieldAtlas.findRegion("40"), 424, 244, 4);// 玩家
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),
				new Label.LabelStyle(font, new Color(255f, 255f, 255f, 1f)));
		opName1.setPosition(424 - opName1.getWidth() / 2, 236);
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font,
				new Color(255f, 255f, 255f, 1f)));
		opName2.setPosition(638 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"),
				638, 244, 4, 0, pk.getOpScore(), 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				255, 0);// 距离+替换
		MyNumber juliNum1 = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 256, 0, 0,
				pk.getOpLength(), 10);
		juli1.setPosition(
				638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2,
				juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);// 距离+数字
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		MyImage opRole = new MyImage(pkheadAtlas.findRegion("b"
				+ pk.getHeadId()), 636, 174, 4);
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360,
				255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360,
				255, 0);
		// The outcome badge shows large at the bottom left, and the other badge is shown small and
		// tilted at the right.
		if (pk.isWin()) {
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
		MyImgButton ok = new MyImgButton(anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 356, 400, "queding", 0);
		final int finalReward = reward;
		ok.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				// rewardType decides whether the reward is added as gold (0) or diamonds (1).
				switch (rewardType) {
				case 0:
					MyData.gameData.setGold(MyData.gameData.getGold() + finalReward);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					MyData.gameData
							.setDiamond(MyData.gameData.getDiamond() + finalReward);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				}
				if (pk.isWin()) {
					GAnimationManager.unload("win");
				} else {
					GAnimationManager.unload("lost");
				}
				// The stored count and the list are both lowered by one, so they stay equal before
				// the record is saved.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				GRecord.writeRecord(0, MyData.gameData);
				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					// Entries whose result has now become available are marked. The badge on the
					// PK room stays only if at least one entry has a result.
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
						if (!pk.isResult()) {
							if (isReult(pk)) {
								pk.setResult(true);
							}
						}
						if (pk.isResult()) {
							addPoint = pk.isResult();
						}
					}
					if (!addPoint) {
						pkRoomRight.removeActor(pkPoint);
					}
					// The list panel is rebuilt from the updated data so that row indices match
					// the list again.
					initPkTitle();
				}
				GStage.removeActor(GLayer.top, accounts);
			}
		});
		// base was already added first, so this re-add just moves it to the top of the draw order.
		accounts.addActor(base);
		pk_FaGuang.create(424, 177, accounts);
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
		// The win particle effects are centred on the win badge, so they are created only after
		// its final position is set.
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = 427;
			MyTvSwitch.tvOkY = 422;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}
	}

	/**
	 * Shows a dimmed overlay with a single highlighted button and a bobbing hand. The caller's
	 * listener decides what the button does and is responsible for taking the overlay down.
	 */
	private void teach(TextureAtlas buttonAtlas, String buttonName,
			float buttonX, float buttonY, InputListener inputListener) {
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(
				buttonAtlas.findRegion(buttonName), buttonAtlas
						.findRegion(buttonName), buttonX, buttonY, "button",
				0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), (button
				.getWidth() / 2) + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		// A repeat count of -1 loops the bob forever: 10 px up over 0.5 s, then back down over 0.1
		// s.
		shou.addAction(Actions.repeat(-1,
				Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.ui, teach);
		button.addListener(inputListener);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isTeachScreen = true;
			MyTvSwitch.isOnlyButton = true;
			// The remote focus point is the centre of the button.
			MyTvSwitch.tvOkX = button.getX() + button.getWidth() / 2;
			MyTvSwitch.tvOkY = button.getY() + button.getHeight() / 2;
			handMove();
		}
	}

	/**
	 * Builds the popup that asks whether to enter the tutorial level. The full-screen mask and the
	 * dialog both go on the top layer, above the menu.
	 */
	private void ifIntoTeach() {
		GShapeSprite mengban = new GShapeSprite();
		// 848 by 480 covers the whole stage, so the mask blocks touches to the menu underneath.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top,mengban);
		
		Group titleGroup = new Group();
		//背景
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		//标题
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		//提示文字
		Label buyLabel = new Label("是否进入教学关卡？", new Label.LabelStyle(buyFont, new Color(0xccffcce0)));
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 200f);
		
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);
		//确认按钮
		final MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 444, 366, "yes", 0);
		//取消按钮
		final MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 268, 366, "no", 0);
		
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);
		//弹出动画
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The origin is the stage centre (424, 240), so the dialog grows outward from the middle,
		// from 0.3 to full size.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only presses that land on a button are claimed. Returning false for anything
				// else means touchUp is never sent for the dialog background.
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers a choice, so a second finger cannot start a
				// second closing animation.
				if (event.getPointer() == 0) {
					final Actor bt = event.getTarget();
					Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
					// The choice is handled after the shrink finishes, because it is placed after
					// scale in the sequence. Both branches mark the tutorial prompt as handled, so
					// it will not be offered again.
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyData.gameData.setTeach(true);
							
							if (bt.getName().equals("yes")) {
								GSound.playSound("u_btn_click.ogg");
								if (MyTvSwitch.isTV) {
									MyTvSwitch.isOnlyButton = false;
								}
								// Entering the tutorial clears every layer before switching
								// screens, with isTeach set and modelType 2.
								GStage.clearAllLayers();
								isTeach = true;
								modelType = 2;
								setScreen(GMain.rank);
							}else {
								GSound.playSound("u_cancel.ogg");
								// Declining removes only the popup layer, then sets mode 1, level
								// 1 and unlocks level 1 (index rankId-1 = 0).
								GStage.clearLayer(GLayer.top);
								modelType = 1;
								rankId = 1;
								rightAddition(rankId);
								changeBeginBottom();
								MyData.gameData.getUnlock()[rankId-1] = 1;
								// Type 0 sets the first-training flag, which can grant the
								// first-training medal. The record is written after this so the
								// medal change is saved too.
								saveMedalData(0, 0);
								GRecord.writeRecord(0,  MyData.gameData);
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale,action4);
					titleGroup.addAction(action);
				}
			}
		});
		// On TV only the confirm button stays. It shifts left by 110, from x 444 to 334, and the
		// remote's OK point is set to its centre so the pointer lands on it.
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			yes.setPosition(yes.getX()	- 110, yes.getY());
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.beginID = 0;
			MyTvSwitch.tvOkX = yes.getWidth()/2+yes.getX();
			MyTvSwitch.tvOkY = yes.getHeight()/2+yes.getY();
			handMove();
		}
	}

	/**更新奖章数量不包括未解锁的***/
	private static int refreshMedalNum(){
		// Before the menu has built medalNum, the badge cannot be updated, so the method returns 0
		// without looking at the data.
		if (medalNum != null) {
			int haveNotGetReward = 0;
			// This counts slots still at 0, i.e. medals already earned, and not locked ones. The
			// bound 78 is fixed here, so the medalGet array must hold at least 78 entries or this
			// loop goes out of range.
			for (int i = 0; i < 78; i++) {
				if (MyData.gameData.getMedalGet()[i] == 0) {
					haveNotGetReward += 1;
				}
			}
			// The badge and its number are shown only when at least one slot is at 0, and hidden
			// when none are. The count is returned either way.
			if (haveNotGetReward > 0) {
				medalNum.setNum(haveNotGetReward);
				medalNum.setVisible(true);
				medalNumBase.setVisible(true);
				return haveNotGetReward;
			}else {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
				return haveNotGetReward;
			}
		}
		return 0;
	}

	/**
	 * type picks which statistic to update and matches achievement target types 0 to 28. Some
	 * cases add addNum to a running total, some overwrite it with addNum, and others recount from
	 * game data and ignore addNum. Unknown types change nothing but still run the medal check.
	 */
	public static void saveMedalData(int type,int addNum){
		switch (type) {
		case 0:
			MyData.gameData.setFirstTraining(1);
			break;
		case 1:
			// Recounted from scratch on every call, so repeated calls never double count. A level
			// counts as perfect only at exactly 3 stars.
			int perfectPass = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				if (MyData.gameData.getRankStar()[i]==3) {
					perfectPass ++;
				}
			}
			MyData.gameData.setPerfectPass(perfectPass);
			break;
		case 2:
			MyData.gameData.setBossKill(MyData.gameData.getBossKill()+addNum);
			break;
		case 3:
			MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent()+addNum);
			break;
		case 4:
			MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes()+addNum);
			break;
		case 5:
			// Distance and score are stored directly from addNum, so the caller must pass the new
			// best value and not a difference.
			MyData.gameData.setMaxDistance(addNum);
			break;
		case 6:
			MyData.gameData.setMaxScore(addNum);
			break;
		case 7:
			MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher()+addNum);
			break;
		case 8:
			MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney()+addNum);
			break;
		case 9:
			MyData.gameData.setPowerFull(MyData.gameData.getPower());
			break;
		case 10:
			MyData.gameData.setLucky(1);
			break;
		case 11:
			MyData.gameData.setTotalLand(MyData.gameData.getTotalLand()+addNum);
			break;
		case 12:
			MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes()+addNum);
			break;
		case 13:
			MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
			break;
		case 14:
			MyData.gameData.setGetZero(1);
			break;
		case 15:
			MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
			break;
		case 16:
			MyData.gameData.setGetBelial(1);
			break;
		case 17:
			MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
			break;
		case 18:
			MyData.gameData.setGetMount1(1);
			break;
		case 19:
			MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
			break;
		case 20:
			MyData.gameData.setGetMount2(1);
			break;
		case 21:
			MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
			break;
		case 22:
			MyData.gameData.setGetMount3(1);
			break;
		case 23:
			MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
			break;
		case 24:
			MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight()+addNum);
			break;
		case 25:
			MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
			break;
		case 26:
			MyData.gameData.setRankingChall(addNum);
			break;
		case 27://通关次数
			// Any level with a nonzero star count is counted as cleared, so this is the number of
			// distinct levels passed and not the number of plays.
			int rankOpenNum = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				if (MyData.gameData.getRankStar()[i]!=0) {
					rankOpenNum ++;
				}
			}
			MyData.gameData.setClearance(rankOpenNum);
			break;
		case 28://获得排行榜名次
			MyData.gameData.setRankingRank(addNum);
			break;
		default:
			break;
		}
		// The medal check runs before the badge refresh so that a medal earned by this update is
		// already counted when the badge is redrawn.
		medalJudge();//更新
		refreshMedalNum();//更新
	}

	/**判断是否获得成就**/
	private static void medalJudge(){
		MyData.Achievement achievement;
		for (int i = 0; i < MyData.achievementData.size(); i++) {
			achievement = MyData.achievementData.get(i);
			// medalGet uses 1 for a locked medal and 0 for one already earned. Only entries still
			// at 1 are tested, so each achievement fires its hint and sound once; setting the slot
			// to 0 keeps later calls from announcing it again.
			if (MyData.gameData.getMedalGet()[achievement.getId()]==1) {
				{//判断是否满足条件
					switch (achievement.getTargetType()) {
					case 0:
						if (MyData.gameData.getFirstTraining()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 1:
						if (MyData.gameData.getPerfectPass()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 2:
						if (MyData.gameData.getBossKill()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 3:
						if (MyData.gameData.getParkourTalent()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 4:
						if (MyData.gameData.getReBrithTimes()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 5:
						if (MyData.gameData.getMaxDistance()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 6:
						if (MyData.gameData.getMaxScore()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 7:
						if (MyData.gameData.getStarCatcher()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 8:
						if (MyData.gameData.getSpendMoney()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 9:
						if (MyData.gameData.getPowerFull()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 10:
						if (MyData.gameData.getLucky()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 11:
						if (MyData.gameData.getTotalLand()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 12:
						if (MyData.gameData.getDeathTimes()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 13:
						if (MyData.gameData.getMebius()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 14:
						if (MyData.gameData.getGetZero()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 15:
						if (MyData.gameData.getZero()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 16:
						if (MyData.gameData.getGetBelial()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 17:
						if (MyData.gameData.getBelial()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 18:
						if (MyData.gameData.getGetMount1()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 19:
						if (MyData.gameData.getMountUplev1()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 20:
						if (MyData.gameData.getGetMount2()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 21:
						if (MyData.gameData.getMountUplev2()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 22:
						if (MyData.gameData.getGetMount3()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 23:
						if (MyData.gameData.getMountUplev3()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 24:
						if (MyData.gameData.getNaturalKnight()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 25:
						if (MyData.gameData.getGetPetNum()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 26:
						// Ranking conditions are met by a value at or below the target, because a
						// smaller ranking number is the better result. Every other type needs the
						// counter to reach or pass the target.
						if (MyData.gameData.getRankingChall()<= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 27:
						if (MyData.gameData.getClearance()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 28:
						// Same reversed comparison as the ranking challenge: reaching rank 3 meets
						// a target of 5, but rank 7 does not.
						if (MyData.gameData.getRankingRank()<= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 弹出提示框，type决定提示内容；解锁新系统时，关闭弹框后进入对应的引导教学
	 */
	private void title(int type)
	{
		// On TV the OK button is the only focus target. The hand cursor is placed over it at
		// 426,382.
		if (MyTvSwitch.isTV)
		{
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 426f;
			MyTvSwitch.tvOkY = 382f;
			handMove();
		}
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the whole 848x480 stage, so touches behind the tip are blocked.
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424f, 240f, 4);
		String buyString = null;
		isOpenLock = false;
		// Both flags are reset before the switch. isOpenLock becomes true only in the unlock
		// branches whose save flag is non-zero. isTitle stays true until the guide chain for this
		// type ends.
		isTitle = true;
		switch (type)
		{
			case 0:
				buyString = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：020-12345678\n客服邮箱：service@helpdesk.example\n客服QQ：123456789\n客服短信：13800000000\n客服微信：game_helpdesk";
				break;
			case 1:
				// Each unlockable type checks its own slot in the unlock array: type 1 uses slot
				// 1, 2 uses 2, 4 uses 3, 6 uses 5, 7 uses 6 and 8 uses 7. A zero slot only shows
				// when the system opens and starts no guide.
				if (MyData.gameData.getUnlock()[1] == 0)
				{
					buyString = "将会在第1关后开启。";
					break;
				}
				buyString = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
				isOpenLock = true;
				break;
			case 2:
				if (MyData.gameData.getUnlock()[2] == 0)
				{
					buyString = "将会在第2关后开启。";
					break;
				}
				buyString = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
				isOpenLock = true;
				break;
			case 3:
				buyString = "本道具只能在挑战模式和PK模式中使用~";
				break;
			case 4:
				if (MyData.gameData.getUnlock()[3] == 0)
				{
					buyString = "将会在第3关后开启。";
					break;
				}
				buyString = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
				isOpenLock = true;
				break;
			case 5:
				buyString = "    加油！本关是BOSS关。\n多吃激光道具和闪电球，打败大怪兽！";
				break;
			case 6:
				if (MyData.gameData.getUnlock()[5] == 0)
				{
					buyString = "将会在第5关后开启。";
					break;
				}
				buyString = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
				isOpenLock = true;
				break;
			case 7:
				if (MyData.gameData.getUnlock()[6] == 0)
				{
					buyString = "挑战模式将会在第6关后开启。";
					break;
				}
				buyString = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
				isOpenLock = true;
				break;
			case 8:
				if (MyData.gameData.getUnlock()[7] == 0)
				{
					buyString = "PK模式将会在第11关后开启。";
					break;
				}
				buyString = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
				isOpenLock = true;
				break;
			case 9:
				buyString = "    想要获得更多星星，\n不要忘了把奥特曼升级哦~";
				break;
			case 10:
				buyString = " 在强大的BOSS面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
				break;
			case 11:
				buyString = "    常用奥特之光，\n会有意想不到的好运呢~";
				break;
			case 12:
				buyString = "用有三段跳能力的贝利亚，\n比起其它奥特曼有更多玩法~";
				break;
			case 13:
				buyString = "你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
				break;
			case 14:
				buyString = "  即将面对超级BOSS，\n带上最强的阵容，出发吧~";
				break;
			case 100:
				buyString = "购买成功!!!~~~";
				break;
			default:
				break;
		}
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424f, 82f, 4);
		Label buyLabel = new Label(buyString, new Label.LabelStyle(buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel.setPosition(424f - buyLabel.getWidth() / 2f, 200f);
		// Type 0 has the longest text, so its label starts higher, at 130 instead of 200.
		if (type == 0)
		{
			buyLabel.setPosition(424f - buyLabel.getWidth() / 2f, 130f);
		}
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720f, 290f, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356f, 366f,
				"yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		// The group grows from 0.3 to full size around 424,240, the centre of the 848x480 stage.
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424f, 240f);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		if (isOpenLock)
		{
			// The guide particle is created only for an unlock, and it is freed when the tip
			// closes.
			GEffectGroup particleEx_most = new GEffectGroup();
			GStage.addToLayer(GLayer.most, particleEx_most);
			xinshou = particle_ui_xinshou1.create(250f, 250f, particleEx_most);
		}
		yes.addListener(new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button)
			{
				// On TV the focus lock is released before closing, so the guide steps can move the
				// cursor.
				if (MyTvSwitch.isTV)
				{
					MyTvSwitch.isOnlyButton = false;
					handMove();
				}
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						@Override
						public boolean run(float delta, Actor actor) {
							// When isOpenLock is true, the tip closes into a step-by-step guide.
							// Each step is a teach overlay whose touchUp builds the next one.
							// isTitle is cleared only at the end of a chain, so the menu keeps
							// treating the tip as open the whole time.
							if (isOpenLock)
							{
								if (xinshou != null)
								{
									xinshou.free();
								}
								// type is captured from the title parameter, so every later step
								// of the chain follows the type of the tip that was opened.
								switch (type)
								{
									case 1:
									{
										// 成就系统引导
										GEffectGroup particleEx_most = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most);
										suo = particle_ui_suo1O.create(715f, 445f, particleEx_most);
										// touchDown must return true, or scene2d will not deliver
										// the matching touchUp that moves the guide forward.
										InputListener inputListener = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GStage.removeActor(GLayer.ui, teach);
												suo.free();
												GSound.playSound("u_btn_click.ogg");
												initMedal(true);
												InputListener inputListener = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GSound.playSound("u_get_coin.ogg");
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														if (MyTvSwitch.isTV)
														{
															MyTvSwitch.isTeachScreen = false;
															MyTvSwitch.isOnlyButton = false;
															handMove();
														}
														// The gold value is read fresh from the save data,
														// then shown and stored, so the reward adds to
														// whatever is current. For example, 350 becomes 450.
														goldNumber = MyData.gameData.getGold() + 100;
														goldNum.setNum(goldNumber);
														MyData.gameData.setGold(goldNumber);
														hint("恭喜获得100金币!", buyFont,
																new Color(1f, 1f, 1f, 1f), 60f);
														// Setting medal slot 1 to 2 marks its reward as
														// taken. The record is written right after, so the
														// reward is not granted twice after a restart.
														MyData.gameData.getMedalGet()[1] = 2;
														GRecord.writeRecord(0, MyData.gameData);
														refreshMedalNum();
														// The particle layer is cleared before the medal
														// panel is rebuilt without its teaching state.
														GStage.clearLayer(GLayer.particle);
														initMedal(false);
														GStage.removeActor(GLayer.top, teach);
														isTitle = false;
													}
												};
												teach(medalAtlas, "03", 699f, 173f, inputListener);
												GStage.addToLayer(GLayer.top, teach);
											}
										};
										teach(buyItemAtlas, "028", 690f, 410f, inputListener);
										GSound.playSound("opensystem.ogg");
										break;
									}
									case 2:
									{
										// 角色和坐骑系统引导
										GEffectGroup particleEx_most1 = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most1);
										GParticleSprite suo1 = particle_ui_suo2O.create(323f, 451f, particleEx_most1);
										GParticleSprite suo2 = particle_ui_suo2O.create(437f, 451f, particleEx_most1);
										InputListener inputListener1 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												suo1.free();
												suo2.free();
												Action action1 = Actions.delay(0.3f);
												changeBeginBottom();
												Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
													{
														@Override
														public boolean run(float delta, Actor actor) {
															GStage.clearLayer(GLayer.map);
															GStage.clearLayer(GLayer.sprite);
															initRoleChoice(true);
															InputListener inputListener = new InputListener()
															{
																@Override
																public boolean touchDown(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	return true;
																}

																@Override
																public void touchUp(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	MyData.gameData.setGold(MyData.gameData.getGold() + 100);
																	MyRoleChooseGroup.me.roleUpLev(0);
																	GStage.removeActor(GLayer.ui, teach);
																	// 短暂屏蔽全屏触摸
																	Actor as = new Actor();
																	as.setBounds(0f, 0f, 848f, 480f);
																	GStage.addToLayer(GLayer.top, as);
																	Action delay = Actions.delay(0.5f);
																	Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor actor) {
																				if (MyTvSwitch.isTV)
																				{
																					MyTvSwitch.isTeachScreen = false;
																					MyTvSwitch.isOnlyButton = false;
																					handMove();
																				}
																				isTitle = false;
																				GStage.removeActor(GLayer.top, as);
																				return true;
																			}
																		});
																	particleEx_most1.addAction(Actions.sequence(delay, remove));
																}
															};
															teach(roleChoiceAtlas, "108", 651f, 311f, inputListener);
															return true;
														}
													});
												Action action = Actions.sequence(action1, action2);
												act7.addAction(action);
												GStage.removeActor(GLayer.ui, teach);
											}
										};
										teach(buyItemAtlas, "021", 368f, 424f, inputListener1);
										// In this branch isTitle is cleared as soon as the first
										// guide overlay is shown, not at the end of the chain. The
										// last step clears it again.
										isTitle = false;
										GSound.playSound("opensystem.ogg");
										break;
									}
									case 3:
										isTitle = false;
										GSound.playSound("opensystem.ogg");
										break;
									case 4:
									{
										// 道具购买系统引导
										InputListener inputListener2 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												// rankId is set to 4 before rightAddition(4) builds
												// the right panel. It is set to 4 again after the
												// next overlay is shown.
												rankId = 4;
												rightAddition(4);
												changeBeginBottom();
												GStage.removeActor(GLayer.ui, teach);
												InputListener inputListener = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GSound.playSound("u_buttom.ogg");
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GStage.removeActor(GLayer.ui, teach);
														// rightHint slides down by a full screen height,
														// 480, in 0.3s. The left panel and item list are
														// built only after it has left.
														Action move = Actions.moveTo(0f, -480f, 0.3f,
																Interpolation.pow5In);
														Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
															{
																@Override
																public boolean run(float delta, Actor actor) {
																	leftAddition();
																	initItem();
																	changeBeginBottom();
																	// keyId 7 is set together with the item panel,
																	// before the next teach overlay.
																	keyId = 7;
																	GStage.removeActor(GLayer.ui, teach);
																	InputListener inputListener = new InputListener()
																	{
																		@Override
																		public boolean touchDown(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			GSound.playSound("u_buttom.ogg");
																			return true;
																		}

																		@Override
																		public void touchUp(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			GSound.playSound("u_holy.ogg");
																			particle_buyLuck.create(534f, 440f, itemBuy);
																			Action delay = Actions.delay(0.3f);
																			Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																				{
																					@Override
																					public boolean run(float delta, Actor actor) {
																						buyOpenWish(true);
																						GStage.removeActor(GLayer.ui, teach);
																						InputListener inputListener = new InputListener()
																						{
																							@Override
																							public boolean touchDown(InputEvent event,
																									float x, float y, int pointer,
																									int button)
																							{
																								return true;
																							}

																							@Override
																							public void touchUp(InputEvent event,
																									float x, float y, int pointer,
																									int button)
																							{
																								// 星星飞向体力栏
																								starFall = particle_starFall.create(12f, 12f);
																								// The star first moves 160 to the right in 0.1s,
																								// then arcs to the power bar at 711,445 over 0.9s.
																								Action move = Actions.moveBy(160f, 0f, 0.1f);
																								GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(711f,
																										445f, 600f, 130f, 0.9f,
																										Interpolation.pow2Out);
																								powerGGroupEx.addActor(starFall);
																								starFall.addAction(Actions.sequence(move,
																										moveToAction));
																								// The timer and countdown digits are shown only when
																								// power is exactly 5. In that case the max-power
																								// badge is hidden.
																								if (MyData.gameData.getPower() <= 5
																										&& MyData.gameData.getPower() == 5)
																								{
																									timeCount.setStop(false);
																									maxPower.setVisible(false);
																									timeM.setVisible(true);
																									colon.setVisible(true);
																									timeS.setVisible(true);
																									zeroTimeNumber.setVisible(true);
																								}
																								// This full-screen actor sits on top and swallows
																								// touches. It lasts for delay1 plus delay2, 1s plus
																								// 1.1s, which is about 2.1s. After that all layers
																								// are cleared and the rank screen opens.
																								Actor gs = new Actor();
																								gs.setBounds(0f, 0f, 848f, 480f);
																								GStage.addToLayer(GLayer.top, gs);
																								Action delay1 = Actions.delay(1f);
																								Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																									{
																										@Override
																										public boolean run(float delta, Actor actor) {
																											// starFall is a field and may already have been
																											// freed or replaced, so it is checked before
																											// freeing.
																											if (starFall != null)
																											{
																												starFall.free();
																											}
																											particle_begin.create(711f, 445f);
																											return true;
																										}
																									});
																								Action delay2 = Actions.delay(1.1f);
																								Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																									{
																										@Override
																										public boolean run(float delta, Actor actor) {
																											if (MyTvSwitch.isTV)
																											{
																												MyTvSwitch.isTeachScreen = false;
																												MyTvSwitch.isOnlyButton = false;
																												handMove();
																											}
																											isTitle = false;
																											GStage.clearAllLayers();
																											setScreen(GMain.rank);
																											return true;
																										}
																									});
																								Action seq1 = Actions.sequence(delay1, action1,
																										delay2, action3);
																								itemBuy.addAction(seq1);
																								// If the active value ends in 95, adding 5 lands on
																								// a multiple of 100, which grants one gift. For
																								// example, 195 becomes 200 and gives one gift. This
																								// step and the earlier purchase step each add 5.
																								if (MyData.gameData.getActiveValue() % 100 == 95)
																								{
																									MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
																								}
																								MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
																								GRecord.writeRecord(0, MyData.gameData);
																								GSound.playSound("mengbiyousi1.ogg");
																							}
																						};
																						teach(buyItemAtlas, "017", 602f, 413f, inputListener);
																						return true;
																					}
																				});
																			SequenceAction action = Actions.sequence(delay, action1);
																			itemBuy.addAction(action);
																			// This uses the same gift rule as the star step: a
																			// value ending in 95 crosses a hundred after the +5.
																			if (MyData.gameData.getActiveValue() % 100 == 95)
																			{
																				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
																			}
																			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
																			GRecord.writeRecord(0, MyData.gameData);
																		}
																	};
																	teach(buyItemAtlas, "014", 720f, 290f, inputListener);
																	return true;
																}
															});
														rightHint.addAction(Actions.sequence(move, remove));
													}
												};
												teach(buyItemAtlas, "056", 326f, 380f, inputListener);
												rankId = 4;
											}
										};
										teach(buyItemAtlas, "010000", 130f, 271f, inputListener2);
										break;
									}
									case 6:
									{
										// 宠物系统引导
										GEffectGroup particleEx_most2 = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most2);
										suo = particle_ui_suo2O.create(531f, 451f, particleEx_most2);
										GSound.playSound("opensystem.ogg");
										InputListener inputListener3 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												suo.free();
												Action action1 = Actions.delay(0.3f);
												changeBeginBottom();
												Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
													{
														@Override
														public boolean run(float delta, Actor actor) {
															GStage.clearLayer(GLayer.map);
															GStage.clearLayer(GLayer.sprite);
															initPetChoice(true);
															InputListener inputListener = new InputListener()
															{
																@Override
																public boolean touchDown(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	return true;
																}

																@Override
																public void touchUp(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	if (MyTvSwitch.isTV)
																	{
																		MyTvSwitch.isTeachScreen = false;
																		MyTvSwitch.isOnlyButton = false;
																		handMove();
																	}
																	// 蛋左右摇晃后孵出宠物
																	Action action1 = Actions.rotateTo(-10f, 0.1f);
																	Action action2 = Actions.rotateTo(10f, 0.1f);
																	Action action3 = Actions.rotateTo(-10f, 0.1f);
																	Action action4 = Actions.rotateTo(10f, 0.1f);
																	Action action5 = Actions.rotateTo(-10f, 0.1f);
																	Action action6 = Actions.rotateTo(10f, 0.1f);
																	Action action7 = Actions.rotateTo(0f, 0.1f);
																	Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor a) {
																				GSound.playSound("gongxinin.ogg");
																				// Pet 18 is granted by this guide. The owned count
																				// and the owned list are both updated before the
																				// record is saved.
																				int petId = 18;
																				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
																				MyData.gameData.getPetHave().add(Integer.valueOf(petId));
																				MyData.gameData.setPetHave(MyData.gameData.getPetHave());
																				initBuypetSuccess(petId);
																				saveMedalData(25, 0);
																				GRecord.writeRecord(0, MyData.gameData);
																				return true;
																			}
																		});
																	SequenceAction action = Actions.sequence(action1,
																			action2, action3, action4, action5, particle,
																			action6, action7);
																	// The egg pivots 40 above its centre, so the rocking
																	// looks anchored below the top.
																	egg.setOrigin(egg.getWidth() / 2f,
																			egg.getHeight() / 2f + 40f);
																	egg.addAction(action);
																	GStage.removeActor(GLayer.ui, teach);
																	// This blocks touches for 0.5s while the egg
																	// animation starts. The same pattern is used in the
																	// role guide.
																	Actor as = new Actor();
																	as.setBounds(0f, 0f, 848f, 480f);
																	GStage.addToLayer(GLayer.top, as);
																	Action delay = Actions.delay(0.5f);
																	Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor actor) {
																				isTitle = false;
																				GStage.removeActor(GLayer.top, as);
																				return true;
																			}
																		});
																	particleEx_most2.addAction(Actions.sequence(delay, remove));
																}
															};
															teach(buyItemAtlas, "p009", 550f, 387f, inputListener);
															return true;
														}
													});
												Action action = Actions.sequence(action1, action2);
												act7.addAction(action);
												GStage.removeActor(GLayer.ui, teach);
											}
										};
										teach(buyItemAtlas, "022", 474f, 424f, inputListener3);
										break;
									}
									case 7:
									{
										// 挑战模式引导
										GStage.clearAllLayers();
										initTitlePage();
										keyId = 0;
										rankId = 0;
										InputListener l = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												// The particles are freed and set to null, so a
												// repeated touch or a later step will not free them
												// again.
												if (juqing != null)
												{
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null)
												{
													tiaozhan.free();
													tiaozhan = null;
												}
												GStage.clearAllLayers();
												// Music is always initialised and started, then
												// paused when music is turned off in the save, so
												// the track is ready if it is enabled later.
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												// modelType 2 is set in both the challenge and PK
												// guides before the menu is built.
												modelType = 2;
												if (!MyData.gameData.isMusic())
												{
													GSound.pauseMusic();
												}
												initButtom();
												leftAddition();
												initItem();
												initMenuBar();
												InputListener l2 = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														if (MyTvSwitch.isTV)
														{
															MyTvSwitch.isTeachScreen = false;
															MyTvSwitch.isOnlyButton = false;
															handMove();
														}
														isTitle = false;
														beginAction(true);
													}
												};
												teach(buyItemAtlas, "017", 602f, 413f, l2);
												MyImage img2 = new MyImage(helpAtlas.findRegion("029"), 375f, 302f, 0);
												teach.addActor(img2);
											}
										};
										teach(buyItemAtlas, "032", 310f, 310f, l);
										break;
									}
									case 8:
									{
										// PK模式引导
										GStage.clearAllLayers();
										initTitlePage();
										keyId = 0;
										rankId = 0;
										InputListener l3 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												if (juqing != null)
												{
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null)
												{
													tiaozhan.free();
													tiaozhan = null;
												}
												GStage.clearAllLayers();
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												modelType = 2;
												// PK mode is flagged before initPkRoom and the menu
												// bar are built.
												isPkMode = true;
												if (!MyData.gameData.isMusic())
												{
													GSound.pauseMusic();
												}
												initButtom();
												initPkRoom();
												initMenuBar();
												InputListener l4 = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GStage.removeActor(GLayer.ui, teach);
														changePkRoomAction();
														Action delay = Actions.delay(0.3f);
														Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
															{
																@Override
																public boolean run(float delta, Actor actor) {
																	// These PK costs are fixed for the guided first
																	// match, whatever room the player would otherwise
																	// have picked.
																	pkCost = 588;
																	pkCostType = 0;
																	pkGetRward = 1000;
																	if (pkxinxi != null)
																	{
																		pkxinxi.free();
																		pkxinxi = null;
																	}
																	if (tuhaochang != null)
																	{
																		tuhaochang.free();
																		tuhaochang = null;
																	}
																	GStage.clearLayer(GLayer.map);
																	keyId = 0;
																	initItem();
																	leftAddition();
																	InputListener l2 = new InputListener()
																	{
																		@Override
																		public boolean touchDown(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			return true;
																		}

																		@Override
																		public void touchUp(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			if (MyTvSwitch.isTV)
																			{
																				MyTvSwitch.isTeachScreen = false;
																				MyTvSwitch.isOnlyButton = false;
																				handMove();
																			}
																			isTitle = false;
																			beginAction(true);
																		}
																	};
																	teach(buyItemAtlas, "017", 602f, 413f, l2);
																	return true;
																}
															});
														Action action = Actions.sequence(delay, remove);
														pkRoomLeft.addAction(action);
													}
												};
												teach(pkRoomAtlas, "6", 42f, 133f, l4);
												MyImage img1 = new MyImage(helpAtlas.findRegion("030"), 197f, 145f, 0);
												MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"),
														98f, 217f, 0, -6f, GTools.getRandom(100000, 200000), 10);
												teach.addActor(img1);
												teach.addActor(roomPeople1);
											}
										};
										teach(buyItemAtlas, "043", 582f, 304f, l3);
										break;
									}
									default:
										isTitle = false;
										break;
								}
							}
							else
							{
								isTitle = false;
							}
							// Cleanup runs for every type, including the guide branches above. The
							// guides themselves live in other layers and groups, so they survive
							// it.
							isOpenLock = false;
							GStage.removeActor(GLayer.top, titleGroup);
							GStage.removeActor(GLayer.top, mengban);
							return true;
						}
					});
				// The cleanup action runs only after the shrink animation finishes, so the group
				// and mask are removed at the end of the close.
				Action action = Actions.sequence(scale, action4);
				// The mask fades to 0.4 alpha over 0.4s, running alongside the 0.3s shrink of the
				// group.
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// touchDown returns true so that this button also receives touchUp, which starts
				// the close.
				GSound.playSound("u_cancel.ogg");
				return true;
			}
		});
	}

	@Override
	public void run() {
		// The timer is updated before the time-sale and activity steps, so those two read this
		// call's elapsed time.
		runTimeCount();

		runTimeSale();// 限时特惠
		addActivityChild();
	}

	/**
	 * Each sprite is freed once and then set to null. The null checks make a repeated call, or a
	 * sprite that was never created, a no-op.
	 */
	private void disposeGParticleSprite() {
		if (petbg != null) {
			petbg.free();
			petbg = null;
		}
		if (petbg1 != null) {
			petbg1.free();
			petbg1 = null;
		}
		if (starFall != null) {
			starFall.free();
			starFall = null;
		}
		if (goldLight != null) {
			goldLight.free();
			goldLight = null;
		}
		if (pebbleLight != null) {
			pebbleLight.free();
			pebbleLight = null;
		}
		if (roleImgParticleSprite != null) {
			roleImgParticleSprite.free();
			roleImgParticleSprite = null;
		}
		if (particleChoice != null) {
			particleChoice.free();
			particleChoice = null;
		}
		if (particle_add1 != null) {
			particle_add1.free();
			particle_add1 = null;
		}
		if (particle_add2 != null) {
			particle_add2.free();
			particle_add2 = null;
		}
		if (particle_add3 != null) {
			particle_add3.free();
			particle_add3 = null;
		}
		if (chonghwudan != null) {
			chonghwudan.free();
			chonghwudan = null;
		}
		if (beginanniu != null) {
			beginanniu.free();
			beginanniu = null;
		}
		if (fanhuianniu != null) {
			fanhuianniu.free();
			fanhuianniu = null;
		}
		// The roleFlash sprites are static and shared by every instance of this screen, so they
		// must be nulled here. Otherwise a later instance would find an already freed sprite.
		if (roleFlash1 != null) {
			roleFlash1.free();
			roleFlash1 = null;
		}
		if (roleFlash2 != null) {
			roleFlash2.free();
			roleFlash2 = null;
		}
		if (roleFlash3 != null) {
			roleFlash3.free();
			roleFlash3 = null;
		}

		if (pointhelo != null) {

			pointhelo.free();
			pointhelo = null;
		}
		if (juqing != null) {

			juqing.free();
			juqing = null;
		}
		if (tiaozhan != null) {

			tiaozhan.free();
			tiaozhan = null;
		}
		if (pkmoshi != null) {

			pkmoshi.free();
			pkmoshi = null;
		}
		if (mapSuo != null) {

			mapSuo.free();
			mapSuo = null;
		}
		if (libao1 != null) {

			libao1.free();
			libao1 = null;
		}
		if (libao2 != null) {

			libao2.free();
			libao2 = null;
		}
		if (haohualibaoSprite1 != null) {

			haohualibaoSprite1.free();
			haohualibaoSprite1 = null;
		}
		if (kefuSprite != null) {

			kefuSprite.free();
			kefuSprite = null;
		}
		if (haohualibaoSprite != null) {

			haohualibaoSprite.free();
			haohualibaoSprite = null;
		}
		if (xinshou != null) {

			xinshou.free();
			xinshou = null;
		}
		if (yun_daiji1 != null) {

			yun_daiji1.free();
			yun_daiji1 = null;
		}
		if (yun_daiji2 != null) {

			yun_daiji2.free();
			yun_daiji2 = null;
		}
		if (yun_daiji3 != null) {

			yun_daiji3.free();
			yun_daiji3 = null;
		}
		if (yun_daiji4 != null) {

			yun_daiji4.free();
			yun_daiji4 = null;
		}
		if (yun_daiji5 != null) {

			yun_daiji5.free();
			yun_daiji5 = null;
		}
		if (yunsankai != null) {

			yunsankai.free();
			yunsankai = null;
		}
		if (xinzuoP1 != null) {

			xinzuoP1.free();
			xinzuoP1 = null;
		}
		if (xinzuoP2 != null) {

			xinzuoP2.free();
			xinzuoP2 = null;
		}
		if (xinzuoP3 != null) {

			xinzuoP3.free();
			xinzuoP3 = null;
		}
		if (xinzuoP4 != null) {

			xinzuoP4.free();
			xinzuoP4 = null;
		}
		if (tiYanLibao != null) {

			tiYanLibao.free();
			tiYanLibao = null;
		}
		if (libaoShangCheng != null) {

			libaoShangCheng.free();
			libaoShangCheng = null;
		}
		if (saleZheKou != null) {

			saleZheKou.free();
			saleZheKou = null;
		}
		if (xianshiSale != null) {

			xianshiSale.free();
			xianshiSale = null;
		}
		if (saleLibao != null) {

			saleLibao.free();
			saleLibao = null;
		}
		if (tuhaochang != null) {

			tuhaochang.free();
			tuhaochang = null;
		}
		if (pkShengli1 != null) {

			pkShengli1.free();
			pkShengli1 = null;
		}
		if (pkShengli2 != null) {

			pkShengli2.free();
			pkShengli2 = null;
		}

		if (quanS2 != null) {

			quanS2.free();
			quanS2 = null;
		}
		if (quanS1 != null) {

			quanS1.free();
			quanS1 = null;
		}
		if (pkxinxi != null) {

			pkxinxi.free();
			pkxinxi = null;
		}
		if (jieSuanVS != null) {

			jieSuanVS.free();
			jieSuanVS = null;
		}
		if (suo != null) {

			suo.free();
			suo = null;
		}
		if (xunbaopsSprite != null) {

			xunbaopsSprite.free();
			xunbaopsSprite = null;
		}
		if (lijigoumai != null) {

			lijigoumai.free();
			lijigoumai = null;
		}

	}

	/**
	 * Each group is detached from its parent with remove() and has its children dropped with
	 * clear(), in either order, and is then nulled. The null checks let this run safely even when
	 * a panel was never opened.
	 */
	private void disposeGroup() {
		// powerGGroupEx is released through free() rather than remove() and clear(), so its own
		// free() handles any teardown.
		if (powerGGroupEx != null) {
			powerGGroupEx.free();
			powerGGroupEx = null;
		}
		if (shop != null) {
			shop.remove();
			shop.clear();
			shop = null;
		}
		if (props != null) {
			props.remove();
			props.clear();
			props = null;
		}
		// Like menuBar, hintGroup is static and outlives this instance. It is reset to null so a
		// new menu screen rebuilds it instead of reusing a detached group.
		if (hintGroup != null) {
			hintGroup.remove();
			hintGroup.clear();
			hintGroup = null;
		}
		if (teach != null) {

			teach.remove();
			teach.clear();
			teach = null;
		}
		if (shopBase != null) {

			shopBase.remove();
			shopBase.clear();
			shopBase = null;
		}
		if (act7 != null) {

			act7.clear();
			act7.remove();
			act7 = null;
		}
		if (set != null) {
			set.clear();
			set.remove();
			set = null;
		}
		if (menuBar != null) {
			menuBar.clear();
			menuBar.remove();
			menuBar = null;
		}
		if (medal != null) {
			medal.clear();
			medal.remove();
			medal = null;
		}
		if (ative != null) {
			ative.clear();
			ative.remove();
			ative = null;
		}

		if (bigMapParticle != null) {
			bigMapParticle.clear();
			bigMapParticle.remove();
			bigMapParticle = null;
		}
		if (bigMapButton != null) {
			bigMapButton.clear();
			bigMapButton.remove();
			bigMapButton = null;
		}
		if (bigMap3 != null) {
			bigMap3.clear();
			bigMap3.remove();
			bigMap3 = null;
		}
		if (bigMap2 != null) {
			bigMap2.clear();
			bigMap2.remove();
			bigMap2 = null;
		}

		if (bigMap1 != null) {
			bigMap1.clear();
			bigMap1.remove();
			bigMap1 = null;
		}
		if (bigMap != null) {
			bigMap.clear();
			bigMap.remove();
			bigMap = null;
		}
		if (bigMapStep != null) {
			bigMapStep.clear();
			bigMapStep.remove();
			bigMapStep = null;
		}

		if (petChoiceBase != null) {
			petChoiceBase.clear();
			petChoiceBase.remove();
			petChoiceBase = null;
		}
		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (petChoice != null) {
			petChoice.clear();
			petChoice.remove();
			petChoice = null;
		}

		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (group_left != null) {
			group_left.clear();
			group_left.remove();
			group_left = null;
		}
		if (group_right != null) {
			group_right.clear();
			group_right.remove();
			group_right = null;
		}

		if (group_leftUp != null) {
			group_leftUp.clear();
			group_leftUp.remove();
			group_leftUp = null;
		}
		if (itemBuy != null) {
			itemBuy.clear();
			itemBuy.remove();
			itemBuy = null;
		}

		if (giftNumBase != null) {
			giftNumBase.clear();
			giftNumBase.remove();
			giftNumBase = null;
		}

		if (leftHint != null) {
			leftHint.clear();
			leftHint.remove();
			leftHint = null;
		}
		if (rightHint != null) {
			rightHint.clear();
			rightHint.remove();
			rightHint = null;
		}
		if (titlePageGroup != null) {
			titlePageGroup.clear();
			titlePageGroup.remove();
			titlePageGroup = null;
		}
		if (setupButtonDD != null) {
			setupButtonDD.clear();
			setupButtonDD.remove();
			setupButtonDD = null;
		}
		if (bigRankSuo != null) {
			bigRankSuo.clear();
			bigRankSuo.remove();
			bigRankSuo = null;
		}
		if (exp != null) {
			exp.clear();
			exp.remove();
			exp = null;
		}
		if (expGroup != null) {
			expGroup.clear();
			expGroup.remove();
			expGroup = null;
		}
		if (group_ChoiceHead != null) {
			group_ChoiceHead.clear();
			group_ChoiceHead.remove();
			group_ChoiceHead = null;
		}
		if (petChoiceArea != null) {
			petChoiceArea.clear();
			petChoiceArea.remove();
			petChoiceArea = null;
		}
		if (petInfoGroup != null) {
			petInfoGroup.clear();
			petInfoGroup.remove();
			petInfoGroup = null;
		}
		if (pkTitle != null) {
			pkTitle.clear();
			pkTitle.remove();
			pkTitle = null;
		}
		if (xunbaoL != null) {
			xunbaoL.clear();
			xunbaoL.remove();
			xunbaoL = null;
		}
		if (xunbaoR != null) {
			xunbaoR.clear();
			xunbaoR.remove();
			xunbaoR = null;
		}
	}

	/**
	 * Atlases are unloaded by file name through GAssetsManager. The isLoaded checks below convert
	 * the name with GRes.getTexturePath, because isLoaded works with the resolved path.
	 */
	private void unLoadTexture() {
		GAssetsManager.unloadTextureAtlas("timesale.pack");
		GAssetsManager.unloadTextureAtlas("pkroom.pack");
		GAssetsManager.unloadTextureAtlas("buyItem.pack");
		GAssetsManager.unloadTextureAtlas("menuBar.pack");
		GAssetsManager.unloadTextureAtlas("petChoice.pack");
		GAssetsManager.unloadTextureAtlas("shop.pack");
		GAssetsManager.unloadTextureAtlas("help.pack");
		GAssetsManager.unloadTextureAtlas("gift.pack");
		GAssetsManager.unloadTextureAtlas("medal.pack");
		GAssetsManager.unloadTextureAtlas("roleChoice.pack");
		GAssetsManager.unloadTextureAtlas("bottom.pack");
		GAssetsManager.unloadTextureAtlas("bigMap.pack");
		GAssetsManager.unloadTextureAtlas("bigMapBase.pack");
		GAssetsManager.unloadTextureAtlas("task.pack");
		GAssetsManager.unloadTextureAtlas("xunbao.pack");
		GAssetsManager.unloadFont("help.fnt");
		GAssetsManager.unloadFont("petIntroduce.fnt");
		// Only these three atlases are checked with isLoaded before unloading, because they may
		// never have been loaded while this screen was open. The atlases above are unloaded
		// without a check, so they are expected to be loaded whenever dispose runs.
		if (GAssetsManager.isLoaded(GRes.getTexturePath("mainQuest.pack"))) {
			GAssetsManager.unloadTextureAtlas("mainQuest.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("loginAward.pack"))) {
			GAssetsManager.unloadTextureAtlas("loginAward.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("roleSkill.pack"))) {
			GAssetsManager.unloadTextureAtlas("roleSkill.pack");
		}
		// Fields are nulled after unloading so nothing keeps a reference to a released texture.
		// The static ones (petRole, buyItemAtlas, xunbaoAtlas) matter most, since they outlive
		// this instance and would otherwise be seen by the next menu screen.
		loginAwardAtlas = null;
		bigMapTexture = null;
		bigMapTextureBase = null;
		mapObject = null;

		petRole = null;
		menuBarAtlas = null;
		buyItemAtlas = null;
		roleChoiceAtlas = null;
		petChoiceAtlas = null;
		shopAtlas = null;
		helpAtlas = null;
		giftAtlas = null;
		medalAtlas = null;
		buttomAtlas = null;
		petIntroduce = null;
		helpFont = null;
		pkRoomAtlas = null;
		timeSaleAtlas = null;
		xunbaoAtlas = null;

	}

	@Override
	public void dispose() {
		// Only one wish-purchase counter is reset, picked by the current mode: a modelType of 1
		// clears the rank counter, and any other value clears the chall counter.
		if (modelType == 1) {
			buyOpenWishNumRank = 0;
		} else {
			buyOpenWishNumChall = 0;
		}
		// Time is saved first, while the screen's state is still complete and before anything
		// below releases it.
		saveTime();

		// Particle sprites are freed before the layers are cleared, so each one is given back
		// through free() instead of only being dropped with its layer.
		disposeGParticleSprite();
		GStage.clearAllLayers();
		// 停止背景音乐
		GSound.stopMusic();
		// The shared MyData collections are cleared so the next menu screen refills them instead
		// of adding to stale entries.
		MyData.achievementData.clear();
		MyData.bigMapPlace.clear();
		MyData.openWish.clear();

		// isGo is static, so it is reset here to keep it from carrying over to the next screen.
		isTitle = false;
		isGo = false;

		// Groups are taken down after the layers are cleared but before the particle system is
		// emptied and the atlases are unloaded. Their actors may still point at particle effects
		// and atlas regions, so they have to be detached before those are released.
		disposeGroup();
		// 卸载各粒子的单间对象
		GParticleSystem.freeAll();

		// Textures are unloaded only after every group holding their regions has been removed and
		// nulled.
		unLoadTexture();

		// 保存游戏数据
		GRecord.writeRecord(0, MyData.gameData);

		unLoadParticle();

		clearSound();
		// The static instance is cleared last, so any code reaching the menu through it finds null
		// instead of a half-released screen.
		me = null;
	}

	/**
	 * Prints only when isDebug is true, and isDebug is false unless it is changed.
	 */
	public void drawDebug(String bug ){
		if(isDebug)
		System.out.println("=========dev========="+bug);
	}

	/**
	 * Builds the per-screen list of focus points used by MyTvSwitch and sets where the cursor starts.
	 */

	/**
	 * 初始化坐标点集合
	 */
	public void initPositionArr(int screenID) {
		// Only clear is guarded against null; the adds below still need position_arr to exist.
		if (MyTvSwitch.position_arr != null) {
			MyTvSwitch.position_arr.clear();
		}
		MyTvSwitch.isOnlyButton=false;
		switch (screenID) {
		case 0://游戏主界面
			if(saleID!=0){
				MyTvSwitch.beginID = 0;
			}else{
				MyTvSwitch.beginID = 0;
			}
			MyTvSwitch.position_arr.add(new Point(156, 352));
			MyTvSwitch.position_arr.add(new Point(440, 352));
			MyTvSwitch.position_arr.add(new Point(711, 352));
			MyTvSwitch.position_arr.add(new Point(55, 440));
			// These optional points shift the index of every later point, so any code that selects
			// a point by its index on this screen depends on which switches are on.
			if(MySwitch.is61Activity)
				MyTvSwitch.position_arr.add(new Point(265, 440));
			if(MySwitch.isNotice)
				MyTvSwitch.position_arr.add(new Point(595, 440));
			MyTvSwitch.position_arr.add(new Point(585, 440));
			MyTvSwitch.position_arr.add(new Point(663, 440));
			MyTvSwitch.position_arr.add(new Point(720, 440));
			MyTvSwitch.position_arr.add(new Point(800, 440));
			break;
		case 1://选择地图
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			MyTvSwitch.position_arr.add(new Point(800, 100));
			int rankNum = 0;
			for(int i = 0; i<MyData.gameData.getRankOpen().length; i++){
				if(MyData.gameData.getRankOpen()[i] == 1){
					rankNum++;
				}
			}
			// Uses one entry for every open rank, taking the odd-indexed entries of bigMapPlace:
			// open ranks 0 and 1 read entries 1 and 3. This assumes bigMapPlace holds at least
			// 2*rankNum entries, and the open ranks are only counted, so their positions in
			// getRankOpen are not used.
			for(int i =0; i<rankNum; i++){
				// The offset of 38 right and 22 down is added to each map entry's coordinates.
				MyTvSwitch.position_arr.add(new Point(MyData.bigMapPlace.get(i*2+1).getX()+38,MyData.bigMapPlace.get(i*2+1).getY()+22));
			}
			// Only added while the pack has not been bought and the switch allows it; like the
			// optional points in case 0, it shifts the indices of the bottom row.
			if(!MyData.gameData.isBuyTiYanLiBao()&&MySwitch.isBuyTiYanLiBao){
				MyTvSwitch.position_arr.add(new Point(60, 260));
			}
			MyTvSwitch.position_arr.add(new Point(319, 450));
			MyTvSwitch.position_arr.add(new Point(428, 450));
			MyTvSwitch.position_arr.add(new Point(531, 450));
			MyTvSwitch.position_arr.add(new Point(646, 450));
			MyTvSwitch.position_arr.add(new Point(717, 450));
			MyTvSwitch.position_arr.add(new Point(800, 450));
			break;
		case 2://天空主界面
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			MyTvSwitch.position_arr.add(new Point(332, 104));
			MyTvSwitch.position_arr.add(new Point(747, 106));
			MyTvSwitch.position_arr.add(new Point(757, 154));
			
			MyTvSwitch.position_arr.add(new Point(757, 230));
			
			
			MyTvSwitch.position_arr.add(new Point(757, 306));
			MyTvSwitch.position_arr.add(new Point(757, 382));
			
			MyTvSwitch.position_arr.add(new Point(100, 440));
			MyTvSwitch.position_arr.add(new Point(208, 440));
			MyTvSwitch.position_arr.add(new Point(316, 440));
			MyTvSwitch.position_arr.add(new Point(710, 440));
			// Starts on the last point added, so with fifteen points the cursor begins at index
			// 14, which is (710, 440).
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-1;
			break;
		case 3://找战
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(426, 405));
			
			break;
		case 4://排行
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(740, 135));
			MyTvSwitch.position_arr.add(new Point(390, 293));
			
			MyTvSwitch.position_arr.add(new Point(47, 408));
			MyTvSwitch.position_arr.add(new Point(105, 408));
			MyTvSwitch.position_arr.add(new Point(192, 408));
			MyTvSwitch.position_arr.add(new Point(276, 408));
			MyTvSwitch.position_arr.add(new Point(360, 408));
			MyTvSwitch.position_arr.add(new Point(446, 408));
			MyTvSwitch.position_arr.add(new Point(509, 408));
			MyTvSwitch.position_arr.add(new Point(632, 408));
			MyTvSwitch.position_arr.add(new Point(750, 408));
			// Counts back from the end: sixteen points give beginID 9, which is (192, 408) in the
			// bottom row.
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-7;
			break;
		case 5: //福利
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(133, 425));
			MyTvSwitch.position_arr.add(new Point(330, 425));
			MyTvSwitch.position_arr.add(new Point(536, 425));
			MyTvSwitch.position_arr.add(new Point(717, 425));
			break;
			
		case 11: //活动
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(740, 231));
			MyTvSwitch.position_arr.add(new Point(740, 434));
			break;
		case 13: //任务
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(120, 330));//每日任务
			MyTvSwitch.position_arr.add(new Point(270, 330));//支线任务
			MyTvSwitch.position_arr.add(new Point(420, 330));//成就任务
			MyTvSwitch.position_arr.add(new Point(570, 330));//对话任务
			MyTvSwitch.position_arr.add(new Point(781, 123));
			MyTvSwitch.position_arr.add(new Point(806, 198));
			break;
		case 10://竞技
			MyTvSwitch.beginID = 5;
			break;
		case 6://胜利
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(740, 92));
			MyTvSwitch.position_arr.add(new Point(740, 140));
			MyTvSwitch.position_arr.add(new Point(740, 200));
			MyTvSwitch.position_arr.add(new Point(740, 260));
			MyTvSwitch.position_arr.add(new Point(740, 320));
			MyTvSwitch.position_arr.add(new Point(740, 380));
			break;
		case 7://失败
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(268, 83));
			MyTvSwitch.position_arr.add(new Point(517, 83));
			
			MyTvSwitch.position_arr.add(new Point(526, 387));
			MyTvSwitch.position_arr.add(new Point(652, 387));
			
			break;
		case 8://暂停
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(267, 166));
			MyTvSwitch.position_arr.add(new Point(377, 166));
			MyTvSwitch.position_arr.add(new Point(487, 166));
			MyTvSwitch.position_arr.add(new Point(597, 166));
			
			MyTvSwitch.position_arr.add(new Point(267, 266));
			MyTvSwitch.position_arr.add(new Point(377, 266));
			MyTvSwitch.position_arr.add(new Point(487, 266));
			MyTvSwitch.position_arr.add(new Point(597, 266));
			
			MyTvSwitch.position_arr.add(new Point(426, 395));
			break;
		case 9://复活
			MyTvSwitch.beginID = 1;
			
			MyTvSwitch.position_arr.add(new Point(426, 180));
			MyTvSwitch.position_arr.add(new Point(426, 328));
			MyTvSwitch.position_arr.add(new Point(426, 395));
			break;
		case 14:
			MyTvSwitch.beginID = 1;
			MyTvSwitch.position_arr.add(new Point(230, 420));
			MyTvSwitch.position_arr.add(new Point(445, 420));
			MyTvSwitch.position_arr.add(new Point(650, 420));
			break;
		default:
			break;
		}
		//起始下标不超过最后一个点
		if(MyTvSwitch.beginID >= MyTvSwitch.position_arr.size()-1){
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-1;
		}
		// Runs for every screenID, including ones that add no points such as 10 and the default
		// branch; with an empty list the clamp above sets beginID to -1 and this get throws.
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
		MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
		handMove();
	}

	//把决定好的想要移动的点进行排序
	public void sortCoordinateA(ArrayList<Point> arrCoordinate){

		ComparatorPoint comP = new ComparatorPoint();
		//直接用java的排序算法排序
		Collections.sort(arrCoordinate,comP);
		//输出排序后的数据
		for (int i = 0; i < arrCoordinate.size(); i++) {
			System.out.println("position: " + arrCoordinate.get(i).getX() + ","
					+ arrCoordinate.get(i).getY());
			
		}
	}

	/**
	 * Orders points by y first and then x; equal coordinates return 0, so exact duplicates compare
	 * as equal.
	 */
	class ComparatorPoint implements Comparator<Point> {
		@Override
		public int compare(Point p1, Point p2) {
			if (p1.getY() > p2.getY()) {
				return 1;
			} else if (p1.getY() < p2.getY()) {
				return -1;
			} else {
				if (p1.getX() > p2.getX()) {
					return 1;
				} else if (p1.getX() < p2.getX()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Orders points by x first and then y, for column-by-column order.
	 */
	class ComparatorPointX implements Comparator<Point> {
		@Override
		public int compare(Point p1, Point p2) {
			if (p1.getX() > p2.getX()) {
				return 1;
			} else if (p1.getX() < p2.getX()) {
				return -1;
			} else {
				if (p1.getY() > p2.getY()) {
					return 1;
				} else if (p1.getY() < p2.getY()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * 每一个点的x,y坐标
	 */
	public static class Point {
		float x;
		float y;
		
		/**
		 * 坐标
		 * */
		public Point(float x1, float y1) {
			this.x = x1;
			this.y = y1;
		}
		public void setPoint(float x1, float y1){
			this.x = x1;
			this.y = y1;
		}
		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
		public void setX(float xx){
			x = xx;
		}
		public void setY(float yy){
			y = yy;
		}


	}
}

package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;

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
}

package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GScreen;

public class MyMainMenu extends GScreen {
	public static BitmapFont buyFont; 
	public static BitmapFont itemTitleFont;
	public static BitmapFont medalFont;
	public BitmapFont helpFont;

	public static TextureAtlas buyItemAtlas;

	public static TextureAtlas publicAtlas;

	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_buyProp;
	private GParticleSystem particle_begin;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_starFall;
	private GParticleSystem particle_pebbleLight;
	private GParticleSystem particle_goldLight;
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_roleUpLev1;

	private GParticleSystem particle_choice;
	public static GParticleSystem particle_role1;
	public static GParticleSystem particle_role2;
	public static GParticleSystem particle_role3;
	public static GParticleSystem particle_role4;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_add;
	private GParticleSystem particle_UI_chongwudan;
	public static GParticleSystem particle_shengjiLv;
	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_fanhui;
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_blackHole;
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_bossappears;
	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;

	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private GParticleSystem particle_ui_suo1O;
	private GParticleSystem particle_ui_suo2O;
	public static GParticleSystem particle_ui_xinshou1;
	public static GParticleSystem particle_ui_lijigoumai;

	private GParticleSystem ui_libao1;
	private GParticleSystem ui_haohualibao;
	private GParticleSystem ui_haohualibao1;


	private GParticleSystem pk_fengMian;
	private GParticleSystem pk_JinRuPK;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_quanS;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_PPChengGong;

	private GParticleSystem liBao_GouMai01;
	private GParticleSystem liBao_sale;
	private GParticleSystem liBao_TiYan;
	private GParticleSystem liBao_XianShiZheKou;
	private GParticleSystem liBao_ZheKou1000;

	private GParticleSystem xinzuo1;
	private GParticleSystem xinzuo2;
	private GParticleSystem xinzuo3;
	private GParticleSystem xinzuo4;

	private GParticleSystem yun_daiji;
	private GParticleSystem yun_sankai;

	private GParticleSystem particle_xunbao;
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_xunbao10;
	private GParticleSystem particle_ui_xunbao2;

	private GParticleSystem liBao_DiKuang;
	public static GParticleSystem particle_kefu;
	private GParticleSystem particle_kefu2;

	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem meiRi_LinQuJiangLi;

	public static TextureAtlas anniuAtlas;
	public static GParticleSystem pk_JieSuanVS;
	public static GParticleSystem pk_ShengLi;
	public static GParticleSystem pk_FaGuang;
	/**使用微信按键的粒子*/
	private GParticleSystem weixinanniu;
	/**任务的书的粒子*/
	private GParticleSystem ui_renwu_book;
	private static GParticleSystem chengJiu_JieSsuo;
	/**电视选择框动画*/
	public static GParticleSystem ui_TVselect;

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

	/**引导手势图片*/
	public GParticleSprite handImage;
	/**BitmapFont:宠物介绍UI*/
	public BitmapFont petIntroduce;

	TextureAtlas childsAtlas;
	private TextureAtlas menuBarAtlas;       //底部按钮
	private TextureAtlas bigMapTexture;
	private TextureAtlas bigMapTextureBase;
	public static TextureAtlas petRole;

	private TextureAtlas helpAtlas;       //帮助图片

	private TextureAtlas mapObject;
	/**礼包图集*/
	private TextureAtlas giftAtlas;
	/**勋章图集*/
	private TextureAtlas medalAtlas;

	/**PK房间图集*/
	private TextureAtlas pkRoomAtlas;

	/**pkhead图集*/
	public static TextureAtlas pkheadAtlas;

	/**限时活动图集*/
	private TextureAtlas timeSaleAtlas;

	/** 寻宝图集 */
	public static TextureAtlas xunbaoAtlas;

	/**bottom:底下图集*/
	private TextureAtlas buttomAtlas;

	/**任务图集*/
	private TextureAtlas taskAtlas;

	private TextureAtlas shopAtlas;

	protected TextureAtlas roleChoiceAtlas;

	private TextureAtlas petChoiceAtlas;

	protected TextureAtlas mainQuestTextureAtlas;

}

package com.sg.synefen.gameLogic.scene;

import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GScreen;

public class MyMainMenu extends GScreen {

	/**
	 * These role effects are static so other screens can reach them without holding this menu, but
	 * unLoadParticle sets them to null, so any reader must expect null once the menu has released
	 * its effects.
	 */
	public static GParticleSystem particle_role1, particle_role2, particle_role3, particle_role4;
	/**
	 * Also static and nulled on unload. The two upgrade effects are cleared together, so code that
	 * plays one should not assume the other is still set.
	 */
	public static GParticleSystem particle_roleUpLev,particle_roleUpLev1;     //角色升阶   
	/**
	 * Static and shared like the role effects. It is nulled with them on unload.
	 */
	public static GParticleSystem particle_shengjiLv;

	private GParticleSystem particle_choice;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_fanhui;
	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_add;
	private GParticleSystem particle_UI_chongwudan;
	private GParticleSystem particle_starFall;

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


	/**
	 * These instance fields are declared after unLoadParticle. Java allows a method to use fields
	 * declared later, so their position does not matter. Every field here is expected to be nulled
	 * by unLoadParticle.
	 */
	private GParticleSystem particle_buyLuck; // 摇钱树
	private GParticleSystem particle_buyProp; // 购买道具
	private GParticleSystem particle_begin;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_pebbleLight; // 彩虹石 
	private GParticleSystem particle_goldLight; // 金石
	
	private GParticleSystem particle_bossappears;
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_blackHole;
	
	private GParticleSystem particle_xunbao;    //寻宝
	private GParticleSystem particle_ui_boxopen; //开宝箱
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_xunbao1; //寻宝单抽
	private GParticleSystem particle_ui_xunbao10; //寻宝10连抽
	private GParticleSystem particle_ui_xunbao2;
	/**
	 * The LiBao_DiKuang effect is released by name and this reference is nulled on unload.
	 */
	private GParticleSystem liBao_DiKuang;
	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem particle_kefu2;
	private GParticleSystem meiRi_LinQuJiangLi;
	private GParticleSystem weixinanniu; //微信
	
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2; 
	private GParticleSystem particle_ui_suo1O; 
	private GParticleSystem particle_ui_suo2O; 
	private GParticleSystem ui_libao1;
	private GParticleSystem ui_haohualibao;
	private GParticleSystem ui_haohualibao1;
	/**
	 * The arena effects each pair with one "PK_" file above. Two of those files use the ".px"
	 * extension.
	 */
	private GParticleSystem pk_fengMian; //竞技场 PK_FengMian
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
	/**
	 * xinzuo1 to xinzuo4 map to XingZuo_xz002 to xz005 in unLoadParticle.
	 */
	private GParticleSystem xinzuo1;
	private GParticleSystem xinzuo2;
	private GParticleSystem xinzuo3;
	private GParticleSystem xinzuo4;
	private GParticleSystem yun_daiji;
	private GParticleSystem yun_sankai;
}

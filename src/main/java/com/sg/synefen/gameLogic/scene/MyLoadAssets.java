/*
 * Runs a loading screen that queues the game's sounds, texture atlases, fonts, textures and
 * particle effects with the asset manager while it shows an animated progress display. init first
 * builds the on-screen display (overlay, particle effect, percentage number, rotating tips and one
 * of three randomly chosen character sprites), then queues the sounds, atlases and data, the
 * animations and the particles. Each frame run advances the asset manager, copies its progress
 * into the number, and switches to the main menu once loading has finished and MyLoading.isPause
 * is false. The static fields link these steps: initProgress fills them, run reads progress and
 * loadSprite, and dispose uses loadingGroup and spriteId to free the display and unload the same
 * animation that was loaded.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyLoadAssets extends GScreen
{
	/**
	 * Container for every display element of this screen. It is added to the top layer in
	 * initProgress and freed in dispose, so it lives exactly as long as the screen.
	 */
	private static GEffectGroup loadingGroup;
	/**
	 * Particle system built from loading.p inside particle.pack; it produces the loadSprite effect
	 * shown at the centre of the screen.
	 */
	private static GParticleSystem loading;
	/**
	 * Particle sprite made by the loading system. run frees it and sets it to null at the moment
	 * it hands over to the main menu.
	 */
	static GParticleSprite loadSprite;
	/**
	 * Number display that run updates every frame with the asset manager's progress; run checks it
	 * for null because initProgress is what creates it.
	 */
	static MyNumber progress;
	/**
	 * Font used for the tip label. initProgress must set it before tips() runs, because the label
	 * style is built from it.
	 */
	private static BitmapFont tipFont;
	
	/**
	 * Which of the three character animations initProgress loaded (0, 1 or 2). dispose switches on
	 * the same value so it unloads the matching animation.
	 */
	private static int spriteId;
	/**
	 * Builds the display first and then queues the assets. The order matters because initProgress
	 * reads mengBanColor and particle.pack, and because the progress number has to exist before
	 * run starts reporting progress.
	 */
	@Override
	public void init()
	{
		// Sets MyTvSwitch.isCanTouch to false for as long as the loading screen is shown.
		MyTvSwitch.isCanTouch=false;
		// When MySwitch.isCompanyLOGO is false, this screen sets the overlay colour that
		// initProgress applies to its rectangle. It also queues particle.pack, which the loading
		// particle system needs.
		if(!MySwitch.isCompanyLOGO){
			// Builds the colour from a packed int using the libGDX Color(int) constructor; the
			// result is stored on MyMainMenu, where other code can read it.
			MyMainMenu.mengBanColor=new Color(469216);
			if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack")))
				GAssetsManager.loadTextureAtlas("particle.pack");
		}
		// initProgress comes before the queueing calls, so the overlay, tips and progress number
		// are on screen before the asset manager starts work.
		initProgress();
		loadSound();
		// Queues atlases, fonts and textures. particle.pack is among them, so the particle calls
		// below can resolve their atlas even when the earlier branch did not run.
		loadTextureAtlas();
		// Loads the game data tables and the character and object animations, each by name.
		initAsset();
		// Particle effects are queued after their shared atlas particle.pack has been queued by
		// the calls above.
		loadParticle();
		// Registers the key listener only on devices that are not flagged as TV.
		addBackListener();
		
	}
	/**
	 * Passes a name to each of the MyData loaders (achievements, map places, wishes, mounts,
	 * roles, pets) and then loads the animation sets by name. Nothing here checks isLoaded, so
	 * every call to init repeats these loads.
	 */
	private void initAsset(){
		MyData.loadAchievementData("medal");
		MyData.loadBigMapPlaceData("bigMapPlace");//加载地图数据
		MyData.loadOpenWish("openWish");
		MyData.loadMountData("mountData");//加载骑乘数据
		MyData.loadRoleData("roleData");//加载角色数据
		MyData.loadPetData("petData");//载入宠物数据
		
		//加载动画
		GAnimationManager.load("yaligaila");
		GAnimationManager.load("kuluonuomu");
		GAnimationManager.load("dijiarugu");
		GAnimationManager.load("yinsaiketasi");
		GAnimationManager.load("jieluoni");
		GAnimationManager.load("luobeilage");
		GAnimationManager.load("tama");
		GAnimationManager.load("huobu");
		GAnimationManager.load("younijin");
		GAnimationManager.load("hundunjinghua");
		GAnimationManager.load("hundunbingdu");
		GAnimationManager.load("hanaicilang");
		GAnimationManager.load("aileiwang");
		GAnimationManager.load("gelaerfan");
		GAnimationManager.load("mikelasi");
		GAnimationManager.load("jiaenQ");
		GAnimationManager.load("kanigong");
		GAnimationManager.load("tuotasiwang");
		GAnimationManager.load("xiulanuosi");
		GAnimationManager.load("xiaotuotasi");
		GAnimationManager.load("jiedun");
		GAnimationManager.load("beimusita");
		GAnimationManager.load("disimeng");
		GAnimationManager.load("zuoge");
		GAnimationManager.load("badun");
		GAnimationManager.load("geerzan");
		GAnimationManager.load("jiazuote");
		GAnimationManager.load("newmark");
		GAnimationManager.load("zuoji");
		GAnimationManager.load("kefu");
		GAnimationManager.load("book");//指导书
	}
	/**
	 * Installs a device key listener for the non-TV case; the menu, custom and back handlers all
	 * have empty bodies.
	 */
	private void addBackListener(){
		//平台安卓设置back键处理｛可选｝
		if(!MyTvSwitch.isTV){
			// The keycode array is empty and the two boolean flags are passed to the listener
			// constructor as given.
			GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
				@Override
				public void runMenuKey() {
				}
				@Override
				public void runCustomKey(int keycode) {	
				}
				@Override
				public void runBackKey() {
				}
			});
		}
	}
	/**
	 * Queues each UI atlas, font and background texture. Every call is wrapped in an isLoaded
	 * check on the resolved path, so calling this method again, or after another screen has loaded
	 * the same file, does not queue a duplicate. The method is public and static, so other code
	 * can call it without creating this screen.
	 */
	public static void loadTextureAtlas(){
		// The pattern repeats for every asset: GRes turns the short file name into the manager's
		// full path for that asset type, and the load call only runs when that path is not already
		// loaded.
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("menuBar.pack")))//菜单功能
			GAssetsManager.loadTextureAtlas("menuBar.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petChoice.pack")))//宠物选择
			GAssetsManager.loadTextureAtlas("petChoice.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petRole.pack")))//宠物界面
			GAssetsManager.loadTextureAtlas("petRole.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("shop.pack")))//商店界面
			GAssetsManager.loadTextureAtlas("shop.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("help.pack")))//帮助指南
			GAssetsManager.loadTextureAtlas("help.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("gift.pack")))//礼包界面
			GAssetsManager.loadTextureAtlas("gift.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("medal.pack")))//成就界面
			GAssetsManager.loadTextureAtlas("medal.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleChoice.pack")))//主角选择界面
			GAssetsManager.loadTextureAtlas("roleChoice.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleSkill.pack")))//角色界面
			GAssetsManager.loadTextureAtlas("roleSkill.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bottom.pack")))//底部工具条
			GAssetsManager.loadTextureAtlas("bottom.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bigMap.pack")))//大地图界面
			GAssetsManager.loadTextureAtlas("bigMap.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bigMapBase.pack")))//大地图背景界面
			GAssetsManager.loadTextureAtlas("bigMapBase.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mapObjects.pack")))//物品资源（接龙，水晶，商店，号角）
			GAssetsManager.loadTextureAtlas("mapObjects.pack");
		
		//字体
		if(!GAssetsManager.isLoaded(GRes.getFontPath("help.fnt")))//帮助字体
			GAssetsManager.loadBitmapFont("help.fnt");

		// Fonts are checked against getFontPath and loaded with loadBitmapFont; the path helper
		// has to match the asset type, or isLoaded would look up the wrong key.
		if(!GAssetsManager.isLoaded(GRes.getFontPath("buy.fnt")))//购买弹窗
			GAssetsManager.loadBitmapFont("buy.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getFontPath("petIntroduce.fnt")))//宠物介绍
			GAssetsManager.loadBitmapFont("petIntroduce.fnt");

		if(!GAssetsManager.isLoaded(GRes.getFontPath("medal.fnt")))//勋章
			GAssetsManager.loadBitmapFont("medal.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getFontPath("itemTitle.fnt")))//ITEM标题
			GAssetsManager.loadBitmapFont("itemTitle.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("buyItem.pack")))//购买卡片
			GAssetsManager.loadTextureAtlas("buyItem.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("public.pack")))//公用按钮
			GAssetsManager.loadTextureAtlas("public.pack");
		
		// Plain textures use getTexturePath and loadTexture, not the atlas helpers.
		if(!GAssetsManager.isLoaded(GRes.getTexturePath("007.jpg")))//背景图
			GAssetsManager.loadTexture("007.jpg");
		
		if(!GAssetsManager.isLoaded(GRes.getTexturePath("001.jpg")))//背景图
			GAssetsManager.loadTexture("001.jpg");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("task.pack")))//任务
			GAssetsManager.loadTextureAtlas("task.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkroom.pack")))//pkroom
			GAssetsManager.loadTextureAtlas("pkroom.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("timesale.pack")))//限时促销
			GAssetsManager.loadTextureAtlas("timesale.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkhead.pack")))
			GAssetsManager.loadTextureAtlas("pkhead.pack");
		
		// particle.pack is queued here as well as in init. The isLoaded guard means only one of
		// the two calls takes effect once the first has completed.
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack")))//粒子
			GAssetsManager.loadTextureAtlas("particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("xunbao.pack")))//宝箱
			GAssetsManager.loadTextureAtlas("xunbao.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("anniu.pack")))//按钮
			GAssetsManager.loadTextureAtlas("anniu.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mainQuest.pack")))//主线任务
			GAssetsManager.loadTextureAtlas("mainQuest.pack");
	}
	/**
	 * Queues sounds in two stages. The first stage is a set of interface sounds, each guarded by
	 * isLoaded. The second stage is a large batch that is queued only while MyMainMenu.isLoad is
	 * false.
	 */
	public static void loadSound(){
		// These guarded calls are safe to repeat on later runs because each one checks the
		// resolved sound path first.
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("opensystem.ogg")))//打开系统
			GAssetsManager.loadSound("opensystem.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_unlock.ogg")))
			GAssetsManager.loadSound("u_unlock.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_selectok.ogg")))//确定按钮
			GAssetsManager.loadSound("u_selectok.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_open_treasure.ogg")))//打开宝箱
			GAssetsManager.loadSound("u_open_treasure.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_level_up.ogg")))//等级提升
			GAssetsManager.loadSound("u_level_up.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_holy.ogg")))//推荐
			GAssetsManager.loadSound("u_holy.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_cancel.ogg")))//取消关闭
			GAssetsManager.loadSound("u_cancel.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("gamestart.ogg")))//开始游戏
			GAssetsManager.loadSound("gamestart.ogg");
		
		
		// The batch below has no per-file isLoaded checks. Whether it runs depends only on
		// MyMainMenu.isLoad, so if that flag stays false, every visit to this screen queues the
		// batch again.
		if(!MyMainMenu.isLoad){
			GAssetsManager.loadSound("yinheStart.ogg");
			GAssetsManager.loadSound("gongzhuStart.ogg");
			GAssetsManager.loadSound("sailuo1.ogg");
	        GAssetsManager.loadSound("mengbiyousi2.ogg");
	        GAssetsManager.loadSound("mengbiyousi1.ogg");
	        GAssetsManager.loadSound("beiliya2.ogg");
	        GAssetsManager.loadSound("beiliya1.ogg");
	        GAssetsManager.loadSound("sailuo2.ogg");

			//角色音效
	        GAssetsManager.loadSound("bosshurt.ogg");
	        GAssetsManager.loadSound("i_cosume_heart.ogg");
	        GAssetsManager.loadSound("i_magnet.ogg");
	        GAssetsManager.loadSound("i_rush.ogg");
	        GAssetsManager.loadSound("i_shell_break.ogg");
	        GAssetsManager.loadSound("jelly.ogg");
	        GAssetsManager.loadSound("r_alert.ogg");
	        GAssetsManager.loadSound("r_beat_player.ogg");
	        GAssetsManager.loadSound("r_bonus.ogg");
	        GAssetsManager.loadSound("r_ch_die.ogg");
	        GAssetsManager.loadSound("r_end_tutorial.ogg");
	        GAssetsManager.loadSound("r_fevertime.ogg");
	        GAssetsManager.loadSound("r_game_over.ogg");
	        GAssetsManager.loadSound("r_get_flystar.ogg");
	        GAssetsManager.loadSound("r_meteor_break.ogg");
	        GAssetsManager.loadSound("r_get_item.ogg");
	        GAssetsManager.loadSound("r_get_star_01.ogg");
	        GAssetsManager.loadSound("r_get_star_02.ogg");
	        GAssetsManager.loadSound("r_get_star_03.ogg");
	        GAssetsManager.loadSound("r_get_star_04.ogg");
	        GAssetsManager.loadSound("r_get_star_05.ogg");
	        GAssetsManager.loadSound("r_get_star_06.ogg");
	        GAssetsManager.loadSound("r_get_star_pet.ogg");
	        GAssetsManager.loadSound("r_jump_big.ogg");
	        GAssetsManager.loadSound("r_jump.ogg");
	        GAssetsManager.loadSound("r_landing_big.ogg");
	        GAssetsManager.loadSound("r_landing.ogg");
	        GAssetsManager.loadSound("r_meteor.ogg");
	        GAssetsManager.loadSound("r_monster_break.ogg");
	        GAssetsManager.loadSound("r_screen_clear.ogg");
	        GAssetsManager.loadSound("r_second_jump_boy.ogg");
	        GAssetsManager.loadSound("r_second_jump_girl.ogg");
	        GAssetsManager.loadSound("r_speedup.ogg");
	        GAssetsManager.loadSound("r_spring.ogg");
	        GAssetsManager.loadSound("r_trap_appear.ogg");
	        
	        GAssetsManager.loadSound("star1.ogg");
	        GAssetsManager.loadSound("star2.ogg");
	        GAssetsManager.loadSound("star3.ogg");

	        
	        GAssetsManager.loadSound("u_btn_click.ogg");
	        GAssetsManager.loadSound("u_buttom.ogg");
	        GAssetsManager.loadSound("u_get_coin.ogg");
	        GAssetsManager.loadSound("u_getitem.ogg");
	        GAssetsManager.loadSound("u_getpet.ogg");
	        GAssetsManager.loadSound("u_score.ogg");
	        GAssetsManager.loadSound("u_shoping.ogg");
	        
	        GAssetsManager.loadSound("bunengdaoxia.ogg");
	        GAssetsManager.loadSound("chaozan.ogg");
	        GAssetsManager.loadSound("cool.ogg");
	        GAssetsManager.loadSound("gongxinin.ogg");
	        GAssetsManager.loadSound("guankakaishi.ogg");
	        GAssetsManager.loadSound("haobang.ogg");
	        GAssetsManager.loadSound("nice.ogg");
	        GAssetsManager.loadSound("renwuwancheng.ogg");
	        GAssetsManager.loadSound("shuaidaile.ogg");
	        GAssetsManager.loadSound("zan.ogg");
	        GAssetsManager.loadSound("m3.ogg");
	        GAssetsManager.loadSound("m5.ogg");
	        GAssetsManager.loadSound("m6.ogg");
	        GAssetsManager.loadSound("s10.ogg");
	        GAssetsManager.loadSound("s11.ogg");
	        GAssetsManager.loadSound("s12.ogg");
	        GAssetsManager.loadSound("b15.ogg");
	        GAssetsManager.loadSound("b16.ogg");
	        GAssetsManager.loadSound("b17.ogg");
	        GAssetsManager.loadSound("boosKill.ogg");
	        GAssetsManager.loadSound("rankup.ogg");
	        GAssetsManager.loadSound("misstion.ogg");
	        GAssetsManager.loadSound("getbox.ogg");
	        GAssetsManager.loadSound("jinjie.ogg");
		}

	}
	/**
	 * Queues each particle effect through loadParticleEffectAsTextureAtlas, taking the images from
	 * particle.pack. Each call is guarded by isLoaded on the effect's particle path.
	 */
	public static void loadParticle(){
		// The second argument names the atlas the effect's images come from. Every effect in this
		// method uses particle.pack, which is why that atlas is queued before this method runs.
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyProp.p")))//购买道具
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyProp.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyLuck.p")))//买金币
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyLuck.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_begin.p")))//进入关卡
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_begin.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwubj.p")))//宠物选择框特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwubj.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_xinweiba.p")))//角色心
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_xinweiba.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shuijing.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shuijing.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shandian.p")))//角色闪电
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shandian.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jinbi.p")))//角色升级金币特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jinbi.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengji.p")))//角色升级蓝色特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengji.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiy.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiy.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_yixuanze.p")))//角色已选择特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_yixuanze.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jusebj.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jusebj.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_B.p")))//角色贝利亚特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_B.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_Z.p")))//角色杰罗尼亚特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_Z.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_ball.p")))//坐骑雷帝特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_ball.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_lion.p")))//坐骑雷欧狮王特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_lion.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_xuanjuese.p")))//选择角色特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_xuanjuese.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jiahao.p")))//加号特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jiahao.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiannui.p")))//升级按钮特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiannui.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_goumai.p")))//购买按钮特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_goumai.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwudan.p")))//宠物蛋孵化成功
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwudan.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiLV.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiLV.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kaishiyx.p")))//开始游戏特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kaishiyx.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_fanhui.p")))//返回特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_fanhui.p","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_belial_flash.p")))//贝利亚攻击
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_belial_flash.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_mebius_flash.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_mebius_flash.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_zero_flash.p")))//杰罗奥攻击
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_zero_flash.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("blackhole.p")))//黑洞
			GAssetsManager.loadParticleEffectAsTextureAtlas("blackhole.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("bluepointappear.p")))//蓝点出现特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("bluepointappear.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("bossappears.p")))//BOSS出现特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("bossappears.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("pointhelo.p")))//角色头顶出现的星星特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("pointhelo.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("redpointappear.p")))//红点出现特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("redpointappear.p","particle.pack");
		
	
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_juqing.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_juqing.p","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_tiaozhan.p")))//主界面挑战特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_tiaozhan.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo1.p")))//地图锁1
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo1.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo2.p")))//地图锁2
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo2.p","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_suo1O.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_suo1O.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_suo2O.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_suo2O.p","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_libao1.p")))//500点礼包1
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_libao1.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao.p")))//豪华礼包2
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao1.p")))//豪华礼包2
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao1.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FengMian.p")))//PK_封面特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FengMian.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JinRuPK.p")))//PK_进入PK特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JinRuPK.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PKXinXi.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PKXinXi.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_quanS.px")))//PK_权杖
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_quanS.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_SouSuo.px")))//PK_搜索
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_SouSuo.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao2.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao2.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xinshou1.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xinshou1.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JieSuanVS.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JieSuanVS.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FaGuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FaGuang.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi2.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi2.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_DiKuang.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_DiKuang.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_TuHaoChang.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_TuHaoChang.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PPChengGong.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PPChengGong.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_GouMai01.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_GouMai01.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_sale.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_sale.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_ShangCheng.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_ShangCheng.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_TiYan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_TiYan.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_XianShiZheKou.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_XianShiZheKou.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_ZheKou1000.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_ZheKou1000.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz002.p")))//星座特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz002.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz003.p")))//星座特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz003.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz004.p")))//星座特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz004.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz005.p")))//星座特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz005.p","particle.pack");
		
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("yun_daiji.p")))//云待机
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_daiji.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("yun_sankai.p")))//云散开
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_sankai.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao.p")))//寻宝
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_boxopen.p")))//打开宝箱
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_boxopen.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ChengJiu_JieSsuo.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ChengJiu_JieSsuo.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_lijigoumai.p")))//立即购买
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_lijigoumai.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kefu2.p")))//客服需要的特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kefu2.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kefu.p")))//客服需要的特效
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kefu.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_DuiHuaKuang.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_DuiHuaKuang.p","particle.pack");
		

		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_LinQuJiangLi.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_LinQuJiangLi.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_YH.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_YH.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_gongzhu.p")))//公主
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_gongzhu.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_leopard.p")))//雷欧帕斯
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_leopard.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("weixinhuodong.p")))//公众号微信活动
			GAssetsManager.loadParticleEffectAsTextureAtlas("weixinhuodong.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_goumai.p")))//按钮购买
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_goumai.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie.p")))//按钮进阶
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_shengji.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_shengji.p","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_juese_chuji.p")))//初级VIP
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_juese_chuji.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie2.p")))//进阶标签大
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie2.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_DengJiDCBA.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_DengJiDCBA.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_L.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_L.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_R.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_R.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_RenWu_book.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_RenWu_book.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_BaoXiang.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_BaoXiang.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_JianTou.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_JianTou.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("boxopen_s.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("boxopen_s.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("get1k.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("get1k.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_lingqu.p")))//领取按钮
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_lingqu.p","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_renwushuaxin.p")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_renwushuaxin.p","particle.pack");
		
}
	/**
	 * Builds the loading display on the top layer: a full-width overlay rectangle, the centred
	 * loading particle, a tip label, the progress number followed by a second image, and a
	 * randomly chosen character sprite. It fetches public.pack, tips.fnt, gift.pack and
	 * particle.pack through getters before this screen queues anything, so those assets must
	 * already be available when it runs.
	 */
	public static void initProgress(){
        // Stores the public atlas on MyMainMenu so other screens can read it.
        MyMainMenu.publicAtlas=GAssetsManager.getTextureAtlas("public.pack");
        // tips() uses this font, and tips() is called further down in this method, so the font has
        // to be assigned first.
        tipFont=GAssetsManager.getBitmapFont("tips.fnt");
        
        //加载精灵
        spriteId=GTools.getRandom(0, 2);
        // The value stays null if spriteId falls outside 0 to 2, because the default branch
        // assigns nothing.
        MyPoolSprite sprite=null;
        // Each case loads one animation and creates a pooled sprite from its move animation at
        // 429,273. dispose unloads by the same spriteId, so any new case added here needs a
        // matching unload there.
        switch (spriteId) {
		case 0:	
			GAnimationManager.load("zero");
			sprite = MyPoolSprite.getInstance("zero", "move", 429, 273,null,4);
			break;
		case 1:
			GAnimationManager.load("belial");
			sprite = MyPoolSprite.getInstance("belial", "move", 429, 273,null,4);
			break;
		case 2:
			GAnimationManager.load("mebius");
			sprite = MyPoolSprite.getInstance("mebius", "move", 429, 273,null,4);
			break;
		default:
			break;
		}
        // Scales the sprite so its height comes out at roughly 70. For example, a sprite 140 high
        // gets a scale of 70/140 = 0.5.
        sprite.setScale(70/sprite.getHeight());
		//加载转成光效果
		GShapeSprite mengban=new GShapeSprite();
		// Filled 848 by 480 rectangle starting at the origin. 848 is the same right edge the tip
		// label is aligned to.
		mengban.createRectangle(true, 0,0,848,480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// The overlay goes onto the top layer before loadingGroup does, so the group is drawn over
		// it.
		GStage.addToLayer(GLayer.top, mengban);
		// Loading particle system reading loading.p from particle.pack; this is why init makes
		// sure particle.pack is available.
		loading=new GParticleSystem("loading.p","particle.pack",1,1);
		// New group per init call; dispose frees it.
		loadingGroup=new GEffectGroup();
		
		//加载进度条
		TextureAtlas progressAltes = GAssetsManager.getTextureAtlas("gift.pack");
		// Digit strip built from region 023 of gift.pack, placed at 484,338; the remaining
		// arguments are passed to MyNumber unchanged.
		progress = new MyNumber(progressAltes.findRegion("023"), 484, 338, 0,-1,0,10);
		// Region 022 is placed 18 units to the right of the digit strip and 2 units above its y.
		// The position uses the strip's width at construction time, while the number is still
		// showing 0.
		MyImage baifenhaoImage = new MyImage(progressAltes.findRegion("022"), progress.getX()+progress.getNumImageWidth()+18, progress.getY()+2, 0);
		
		// Creates the visible effect at 424,240 inside loadingGroup and keeps it in loadSprite so
		// run can free it on completion.
		loadSprite = loading.create(424, 240, loadingGroup);
		// Actors are added in this order, and later actors draw on top of earlier ones within the
		// group.
		loadingGroup.addActor(tips());
		loadingGroup.addActor(progress);
		loadingGroup.addActor(baifenhaoImage);
		loadingGroup.addActor(sprite);
		// Adding the group to the top layer makes the whole display visible. GStage.clearAllLayers
		// in dispose removes it again.
		GStage.addToLayer(GLayer.top, loadingGroup);
	}
	/**
	 * Returns a label that starts with a random tip and, every 4.5 seconds forever, swaps in
	 * another random tip and right-aligns it again. The array and the label are final so the
	 * anonymous action can capture them.
	 */
	public static Label tips(){
		// Fixed tip texts. Each pick draws an index between 0 and tips.length-1, so tips can be
		// added or removed without other changes, and the same tip can be drawn twice in a row.
		final String[] tips={"Tip:坐骑可大幅提升分数，还能多吃金币！",
				"Tip:升级后的奥特曼会更加强大！",
				"Tip:奥特曼变身光之巨人后可以摧毁碰到的一切敌人！",    
				"Tip:多使用奥特之光，会给你带来好运！",
				"Tip:据说奥特蛋里可以获得完美的三星宠物！",
				"Tip:坐骑雷奥狮王，可以开局冲刺400米！",
				"Tip:贝利亚奥特曼自带一次复活，太牛了！",
				"Tip:赛罗奥特曼会“雷欧飞踢”，空中滑翔超帅！",
				"Tip:把一组金币全部吃完，会有额外得分！",
				"Tip：挑战模式是获取金币的最稳定途径。",
				"Tip：购买生命接力和复活会让过关变得更有保障。",
				"Tip：金币升级角色等级可以有效帮助过关哦！",
				"Tip：金币升级坐骑等级可以更快速的过关哦！",
				"Tip：50钻石抽宠物有可能获得稀有的五星宠物！",
				"Tip：坐骑可以让你更轻松的吃到金币和过关！",
				"Tip：金币不够？挑战模式可以帮你快速积累金币！",
				"Tip：购买礼包比单独购买道具要划算的多！",
				"Tip：记得经常领取成就奖励！",
				"Tip：每天达成100活跃值可以领取幸运礼盒哦！",
				"Tip：争取全部三颗星过关才够碉堡！",
				"Tip：在世界PK击败对手，赢取奖励吧！",
				"Tip：携带萌宠，助你获得更多飞币！",
				"Tip：没能量了就去玩玩无限畅玩的挑战模式吧！",
				"Tip：点石成金可以大幅提升表现分哦！",
				"Tip：世界PK时积极使用道具，更能轻松获胜！",
				"Tip：贝利亚能够免费复活！挑战必备！",
				"Tip：寻宝10连抽必定获得稀有宠物！",
				"Tip：帅气的雷欧狮王超级奖励时自动巨大化哦！",
				"Tip：赛罗自带点石成金！",
				"Tip：角色复活时会有大量金币可获得哦！",
				"Tip：若您在游戏中遇到任何问题，请联系我们的客服MM！",
				"Tip：24小时客服电话：000-00000000",
				"Tip：客服QQ：10000000 客服微信:helpdesk",
				"Tip：客服邮箱：helpdesk@mail.example"
				};
	   // Label style uses tipFont in opaque white.
	   final Label tipsLabel = new Label(tips[GTools.getRandom(0, tips.length-1)],new Label.LabelStyle(tipFont, new Color(1,1,1,1)));
	   // Right-aligns the label against x=848 using its preferred width. For example, a tip 300
	   // wide is placed at x=548; y stays at 440.
	   tipsLabel.setPosition(848-tipsLabel.getMinWidth(), 440);
	   Action delay = Actions.delay(4.5f);
	   //每次触发换一条随机提示并重新右对齐
	   Action changeTip=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		
		// Called when the action runs after the delay. It picks a new tip and repeats the
		// alignment from the constructor, because tips differ in width.
		@Override
		public boolean run(float delt, Actor actor) {
			 // setText changes getMinWidth, which is why the position on the next line has to be
			 // recalculated after it.
			 tipsLabel.setText(tips[GTools.getRandom(0, tips.length-1)]);
			 tipsLabel.setPosition(848-tipsLabel.getMinWidth(), 440);
			return true;
		}
	});
	   // One cycle: wait 4.5 seconds, then change the tip.
	   Action finalAction = Actions.sequence(delay,changeTip);
	   // A repeat count of -1 is libGDX's RepeatAction.FOREVER, so the cycle keeps running until
	   // the label or its actions are removed.
	   tipsLabel.addAction(Actions.repeat(-1, finalAction));
       return tipsLabel;
	}
	/**
	 * Runs once per frame. It advances asynchronous loading, shows the progress, and leaves for
	 * the main menu once every queued asset has finished and MyLoading.isPause is false.
	 */
	@Override
	public void run()
	{
		// update must be called every frame, or queued assets never finish loading and isFinished
		// never becomes true.
		GAssetsManager.update();
		// Guards against run being called before initProgress has created the number.
		if(progress!=null){
			// The cast drops the fractional part, so a progress of 57.9 shows as 57.
			progress.setNum((int)GAssetsManager.getProgress());
		}
		// Both conditions are needed. While MyLoading.isPause is true, the screen stays here even
		// after loading has completed, and keeps calling update and refreshing the number.
		if(GAssetsManager.isFinished()&&!MyLoading.isPause)
		{
			// The particle sprite is freed and set to null before the screen switch, so it is not
			// kept alive afterwards.
			loadSprite.free();
			loadSprite = null;
			// Switches to the main menu screen held by GMain.
			setScreen(GMain.mainMenu);
		}
	}
	/**
	 * Tears down what initProgress built: it frees the group, unloads the character animation
	 * chosen by spriteId, and clears every stage layer, which also removes the overlay rectangle.
	 */
	@Override
	public void dispose()
	{
		// The switch below has to match the cases in initProgress, so that only the animation that
		// was actually loaded gets unloaded.
		loadingGroup.free();
		//卸载精灵
		switch (spriteId) {
		case 0:	
			GAnimationManager.unload("zero");
			break;
		case 1:
			GAnimationManager.unload("belial");
			break;
		case 2:
			GAnimationManager.unload("mebius");
			break;
		default:
			
			break;
		}
		
		// Clears all layers, not only the top one, so anything else still on the stage is removed
		// too.
		GStage.clearAllLayers();
	}
}

package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;

public class MyMainMenu extends GScreen {
	private Group pkTitle;// pk模式开放等级提示
	private boolean isTitle;
	public static MyMainMenu me;
	public static TextureAtlas petRole;
	private GGroupEx powerGGroupEx;// 体力
	public static GGroupEx menuBar;// 菜单
	public static int modelType; // 1是rank
	public static boolean isGo;
	public static TextureAtlas buyItemAtlas, xunbaoAtlas;
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas petChoiceAtlas, shopAtlas, helpAtlas, giftAtlas,
			medalAtlas, buttomAtlas,
			bigMapTexture, bigMapTextureBase, mapObject, menuBarAtlas,
			loginAwardAtlas, pkRoomAtlas, timeSaleAtlas;
	private static GParticleSprite roleFlash1, roleFlash2, roleFlash3;
	private GParticleSprite xunbaopsSprite, roleImgParticleSprite,
			fanhuianniu, beginanniu, xianshiSale,
			saleLibao, tuhaochang, petbg, starFall, petbg1, goldLight,
			pebbleLight, particleChoice, particle_add1, particle_add2,
			particle_add3, chonghwudan, xinshou, pointhelo, juqing, tiaozhan,
			pkmoshi, mapSuo, lijigoumai;
	public BitmapFont petIntroduce, helpFont;
	private GGroupEx titlePageGroup, xunbaoL, xunbaoR;
	private GGroupEx props, shop, set, ative, medal, bigMap, bigMap1,
			bigMap2, bigMap3, bigMapStep, bigMapButton, bigRankSuo,
			exp, petEggGroup, petInfoGroup;
	private GClipGroup petChoiceArea;
	private Group petChoice, shopBase, group_left, group_right, teach,
			group_ChoiceHead;

	private Group petChoiceBase;
	private MyImage giftNumBase;
	private Group leftHint;
	private GGroupEx rightHint;
	private static GGroupEx hintGroup;
	private GGroupEx group_leftUp, itemBuy, expGroup, act7;
	private GParticleSprite saleZheKou, libao1, libao2, kefuSprite,
			haohualibaoSprite1, haohualibaoSprite, libaoShangCheng,
			tiYanLibao, xinzuoP1, xinzuoP2, xinzuoP3, xinzuoP4,
			yun_daiji1, yun_daiji2, yun_daiji3, yun_daiji4, yun_daiji5,
			yunsankai, pkShengli1, pkShengli2, quanS1, quanS2, pkxinxi,
			suo, jieSuanVS;
	private GGroupEx bigMapParticle;
	private int buyOpenWishNumRank;// 购买魔兽上阵次数
	private int buyOpenWishNumChall;// 购买趣味上阵次数
	private GGroupEx setupButtonDD;
	boolean isDebug=false;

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

}

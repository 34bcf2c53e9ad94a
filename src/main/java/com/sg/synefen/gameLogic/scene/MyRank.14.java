package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

	public static TextureAtlas mapObjectsAtlas;

	private static boolean goldFrequently = false; // 银币吸取范围加大
	public static boolean enemyKillIncrement = false; // 怪物消灭加分
	public static MyPetSprite boss;
	public static int showScoreNum = 0;
	private MyImage bossHpBase;
	private MyImage bossHpBar;
	int[] bossId;
	public static boolean isWishRush = false;
	private MyImage bxiImage;
	private MyPetSprite baoXiang;
	public static int propsTalentNum; // 记录 通关过程中使用道具的次数 用来 给与奖励
	public static int questFinishNum; // 记录 通关过程中完成任务的次数 用来 给与奖励
	/*************
	 * cg
	 *************/
	private GGroupEx group_cg;

	private MyPoolSprite openSprit;
	private MyImage openSpritBar;
	private MyImage dianji;
	private float openSpritBarLenght;
	public static MyMap rankMap;
	public static float curScorllSpeed;

	/*************
	 * Wish
	 *************/
	private int tempWishPetId;
	private int tempWishMountId;
	private int tempWishMountLev;
	private int tempWishRoleId;
	private int tempWishRoleLev;
	private boolean tempPetIsTake;
	private boolean tempMountIsTake;

	boolean is = true;
	private boolean isChangeGold = false;
	private int DoubleGold = 1;
	private boolean isChangePet = false;
	private boolean isChangeMount = false;
	private boolean isChangeRole = false;
	private byte isRoleSkillBegin;
	private int roleRelay = 0;
	private int deathFly = 0;
	private GGroupEx mengbanEx;
	private static float tempRankScorllSpeed;
	private int rushDistance = 0;
	public static MyData.Task task;
	// 状态标志 0过场动画
	public static int rankStatus;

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
		rankStatus = 0;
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

}

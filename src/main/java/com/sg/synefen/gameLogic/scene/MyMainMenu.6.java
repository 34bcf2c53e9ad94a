package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas petRole;
	public static TextureAtlas publicAtlas;

	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMap3;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapStep;
	private GGroupEx bigMapParticle;
	private float bigMapOX;
	private TextureAtlas bigMapTextureBase;
	private TextureAtlas bigMapTexture;

	private Actor map;

	private int mapX = 0;

	private GParticleSystem particle_pointhelo;
	private GParticleSprite pointhelo;
	private GParticleSystem xinzuo1;
	private GParticleSystem xinzuo2;
	private GParticleSystem xinzuo3;
	private GParticleSystem xinzuo4;
	private GParticleSystem yun_daiji;
	private GParticleSprite xinzuoP2;
	private GParticleSprite xinzuoP3;
	private GParticleSprite xinzuoP4;
	private GParticleSprite xinzuoP1;
	private GParticleSprite yun_daiji1;
	private GParticleSprite yun_daiji2;
	private GParticleSprite yun_daiji3;
	private GParticleSprite yun_daiji4;
	private GParticleSprite yun_daiji5;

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

}

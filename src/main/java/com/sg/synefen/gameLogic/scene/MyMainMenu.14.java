package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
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
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.TimeCount;

public class MyMainMenu extends GScreen {

	// ----------------------------------------贴图定义
	public static TextureAtlas publicAtlas;
	public static TextureAtlas buyItemAtlas;
	public static BitmapFont itemTitleFont;
	public static TextureAtlas petRole;

	// ----------------------------------------变量定义☆
	public static int modelType;
	public static int rankId;
	public int goldNumber;// 金币数
	private int wishRankId;
	private int wishChallId;
	public static boolean isGo;
	private int diamondNumber;
	public static boolean opponentTakeMount;
	public static int opponentRoleID;
	public static int opponentHeadId;
	public static int pkGetRward;
	public static int pkCost;
	public static int pkCostType;
	public static String opponentName;
	public static boolean isPkMode;
	public static MyData.Wish wishRank;
	public static MyData.Wish wishChall;

	// ---------------------------------------group
	private GGroupEx itemBuy;
	private GGroupEx powerGGroupEx;
	private GGroupEx props;
	public static GGroupEx opponent;
	public static GGroupEx plyer;

	// ----------------------------------------部件定义☆
	private Actor map;
	private MyImage fire;
	private Label wishStringRank;
	private Label wishStringChall;
	private MyImage wishImageRank;
	private MyImage wishImageChall;
	private MyImage colon;
	private MyImage maxPower;
	private MyNumber goldNum;
	private MyNumber diamondNum;
	private MyNumber addPower;
	private MyNumber timeM;
	private MyNumber timeS;
	private MyNumber zeroTimeNumber;
	private MyImgButton begin;

	// ---------------------------------------特效定义☆
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_begin;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_quanS;
	private GParticleSystem pk_PPChengGong;
	public static GParticleSystem pk_JieSuanVS;
	private GParticleSprite jieSuanVS;
	private GParticleSystem particle_starFall;

	private GParticleSprite starFall;
	private GParticleSprite ppchenggong;
	private GParticleSprite quanS1;
	private GParticleSprite quanS2;
	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;

	// --------------------------------------其他
	public static TimeCount timeCount;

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

}

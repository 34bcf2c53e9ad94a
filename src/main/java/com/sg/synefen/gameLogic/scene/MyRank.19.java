package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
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
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyRank extends GScreen {

	private MyImage baoxiang1;
	private MyImage baoxiang2;
	private MyImage baoxiang3;

	private boolean isPkWin;
	private int opScore;
	private int opLenght;

	public static int baoXiangNum = 0;

	private GParticleSprite JieSuanVS;

	private GParticleSystem pk_JieSuan;
	private GParticleSystem pk_quanL;

	
	private GParticleSystem boxopen_s;

	private GGroupEx group_success;

	public static int questFinishNum;


	private TextureAtlas plotBattlefieldAtlas;
	
	public static TextureAtlas mapObjectsAtlas;

	/**
	 * This sequence runs on group_success rather than on the chest, because the chest's own
	 * actions are cleared first to stop the shaking. It swaps in the open-chest image, waits 1 s,
	 * then fades the chest out and shows the reward.
	 */
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float arg0, Actor arg1) {

				GEffectGroup tiao = new GEffectGroup();
				GStage.addToLayer(GLayer.most, tiao);

				baoXiang.clearActions();
				baoXiang.setRotation(0);
				// The origin is moved to the bottom centre so the 0.75 scale keeps the chest's
				// base in place. The particle effect is placed using the same 0.75 factor.
				baoXiang.setOrigin(baoXiang.getWidth() / 2, baoXiang.getHeight());

				// The region name is id + 58, so chest 1 to 3 use regions "59" to "61".
				baoXiang.setTextureRegion(plotBattlefieldAtlas.findRegion((id + 58) + ""));
				baoXiang.setWidth(plotBattlefieldAtlas.findRegion((id + 58) + "").getRegionWidth());
				baoXiang.setHeight(plotBattlefieldAtlas.findRegion((id + 58) + "").getRegionHeight());
				baoXiang.setScale(0.75f);
				boxopen_s.create(baoXiang.getX(), baoXiang.getY() - baoXiang.getHeight() / 2 * 0.75f, tiao);
				return true;
			}
		});

		Action action3 = Actions.delay(1);

		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float arg0, Actor arg1) {
				Action aphle = Actions.alpha(0, 0.25f);
				baoXiang.addAction(aphle);
				showForg(id);
				return true;
			}
		});

		group_success.addAction(Actions.sequence(action1, action3, action2));
	}


	private void addFromBaoXiang(final MyImgButton imgButton1, final MyImgButton imgButton2, final Action act1,
			final Action act2) {
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();

		// Each chest needs its own action instance. An Action belongs to only one actor at a time,
		// so these three identical sequences cannot be shared. Each swing is -10, +20, -20, +10
		// degrees, a net of zero, so the chest returns to its start angle before every 1.5 s
		// pause.
		Action action1 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		Action action2 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		Action action3 = Actions.repeat(-1, Actions.sequence(Actions.rotateBy(-10, 0.075f), Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f), Actions.rotateBy(10, 0.075f), Actions.delay(1.5f)));

		// The count is capped at three because only three chest slots exist. Below, each count
		// picks how many slots get a closed, shaking chest; the rest get empty-slot images.
		if (baoXiangNum > 3)
			baoXiangNum = 3;

		if (baoXiangNum == 3) {
			baoXiangNum = 3;

			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688, 400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang3.addAction(action3);
			baoxiang2.addAction(action2);
			baoxiang1.addAction(action1);

			// The invisible hit actors are matched by name in the touch listener below. The "no"
			// prefix marks a slot with no chest, where a touch only shows a hint.
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("baoxiang3");

		} else if (baoXiangNum == 2) {
			baoXiangNum = 2;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang2.addAction(action2);
			baoxiang1.addAction(action1);

			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("nobaoxiang3");

		} else if (baoXiangNum == 1) {
			baoXiangNum = 1;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 400, 5);

			baoxiang1.addAction(action1);

			actor1.setName("baoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");

		} else {
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 400, 5);
			baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 168, 400, 5);

			actor1.setName("nobaoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");
		}

		// These hit areas are added after the images, so they sit on top and receive the touch
		// instead of the scaled chest images.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);

		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);

		baoxiang1.setOrigin(baoxiang1.getWidth() / 2, baoxiang1.getHeight() / 2);
		baoxiang2.setOrigin(baoxiang2.getWidth() / 2, baoxiang2.getHeight() / 2);
		baoxiang3.setOrigin(baoxiang3.getWidth() / 2, baoxiang3.getHeight() / 2);

		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);

		// With no chests to open, the two buttons appear on their own after 1.5 s. Otherwise they
		// appear only once the last chest is opened in touchUp.
		if (baoXiangNum == 0) {
			imgButton1.addAction(Actions.sequence(Actions.delay(1.5f, act1)));
			imgButton2.addAction(Actions.sequence(Actions.delay(1.5f, act2)));

		}

		group_success.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true for a named chest actor is required for touchUp to be delivered
				// for this touch.
				Actor a = event.getTarget();

				if (a.getName() == null)
					return false;
				else {
					if (a.getName().equals("baoxiang1") || a.getName().equals("baoxiang2")
							|| a.getName().equals("baoxiang3") || a.getName().equals("nobaoxiang1")
							|| a.getName().equals("nobaoxiang2") || a.getName().equals("nobaoxiang3"))
						return true;
					else
						return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first pointer opens a chest. Removing the hit actor after opening stops
				// the same chest from being opened and counted twice.
				if (event.getPointer() == 0) {
					Actor a = event.getTarget();

					GSound.playSound("getbox.ogg");
					if (a.getName().equals("baoxiang1")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang1, 1);
						group_success.removeActor(actor1);
					}
					if (a.getName().equals("baoxiang2")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (a.getName().equals("baoxiang3")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}

					if (a.getName().equals("nobaoxiang3") || a.getName().equals("nobaoxiang2")
							|| a.getName().equals("nobaoxiang1")) {
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					}
					if (baoXiangNum == 0) {
						imgButton1.addAction(act1);
						imgButton2.addAction(act2);
					}
				}
			}
		});
	}

	/**
	 * This picks one of five fragment types at random and adds id*2-1 of it: chest 1 gives 1,
	 * chest 2 gives 3, chest 3 gives 5. Each chest's column is 260 px apart, so chest 2's icon
	 * sits at x = 407.
	 */
	private void showForg(int id) {
		int ran = GTools.getRandom(1, 5);
		String forgImgName = null;
		String forgName = null;
		switch (ran) {
			case 1:
			forgImgName = "86";
			forgName = "梦比优斯碎片";
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + (id * 2 - 1));
			break;
			case 2:
			forgImgName = "89";
			forgName = "赛罗碎片";
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + (id * 2 - 1));
			break;
			case 3:
			forgImgName = "90";
			forgName = "贝利亚碎片";
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + (id * 2 - 1));
			break;
			case 4:
			forgImgName = "87";
			forgName = "艾美拉娜公主碎片";
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + (id * 2 - 1));
			break;
			case 5:
			forgImgName = "88";
			forgName = "银河碎片";
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + (id * 2 - 1));
			break;
			default:
			break;
		}

		final Label everyLabel = new Label(forgName, new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
		everyLabel.setOrigin(everyLabel.getWidth() / 2, everyLabel.getHeight() / 2);
		everyLabel.setFontScale(0.75f);
		// The label is centred on the icon x using its width at the 0.75 font scale.
		everyLabel.setPosition(((id - 1) * 260) + 147 - everyLabel.getWidth() / 2 * 0.75f, 302);

		MyImage get_everyForg = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), ((id - 1) * 260) + 147, 353,
				4);

		MyNumber getFrog = new MyNumber(mapObjectsAtlas.findRegion("063"), (id - 1) * 260 + 191, 355, 0, 0,
				(id * 2 - 1), 10);

		MyImage x = new MyImage(plotBattlefieldAtlas.findRegion("x"), (id - 1) * 260 + 191, 355, 2);

		group_success.addActor(getFrog);
		group_success.addActor(get_everyForg);
		group_success.addActor(everyLabel);
		group_success.addActor(x);
	}

	//单排完成任务
	public void mainQuestTypeRank(int id) {
		// This raises the main quest's progress for the current run, depending on the quest type.
		// Types that track a best value keep the larger of stored and new, so progress never goes
		// down. Types 4, 2, 12, 15 and 18 overwrite the value outright, while type 23 can reset it
		// to 0.
		MyMainQuest mainQuest = MyData.MainQuestData.get(id);
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 13:
			numFinish += 1;
			break;
		case 7:
			if (MyMainMenu.modelType == 1) {
				if (distance + lastJourney > numFinish)
					numFinish = distance + lastJourney;
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2) {
				if (!MyMainMenu.isPkMode) {
					if (distance + lastJourney > numFinish)
						numFinish = distance + lastJourney;
				}
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet() && !MyData.gameData.isTakeMount()) {
				numFinish = 1;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2) {
				if (!MyMainMenu.isPkMode) {
					numFinish = 1;
				}
			}
			break;
		case 2:
			if (MyData.gameData.isTakePet()) {
				numFinish = 1;
			}
			break;
		case 18:
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 8 )
					numFinish = taskNum;
			}
			break;
		case 23:
			// rankId is 1-based here, so it is shifted to index the star array.
			if (MyData.gameData.getRankStar()[MyMainMenu.rankId - 1] == 3) {
				numFinish = 1;
			} else {
				numFinish = 0;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1) {
				if (isBossBeKill ) {
					if(MyMainMenu.rankId==mainQuest.getTarget())
						numFinish = 1;
				}
			}
			break;
		case 10:
		case 14:
		case 16:
		case 17:
		case 21:
		case 22:
		case 24:
			if (MyRank.questFinishNum > numFinish){
				numFinish = MyRank.questFinishNum;
			}
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
		
	}

	
	/**
	 * Sets isPkWin, opScore and opLenght as side effects. It returns true when the result screen
	 * should wait on the opponent, and a loss always waits. When pkCostType is neither 0 nor 1, a
	 * win returns false.
	 */
	private boolean isPkWait() {
		isPkWin = judgePk();
		boolean waitWho = false;
		if (isPkWin) {
			// 玩家胜利
			if (Math.random() > 0.05) {
				//玩家胜利几率
				// 对手自身几率
				if (MyMainMenu.opponentTakeMount) {
					// When the opponent has a mount, its score is 61–95% of topScore, so the
					// player keeps the higher score. Example: topScore 1000 and a roll of 80 give
					// opScore 800 and opLenght (int)(800*0.27/12) = 18.
					opScore = (int) (topScore * GTools.getRandom(61, 95) / 100f);
					opLenght = (int) (opScore * 0.27f / 12f);

					switch (MyMainMenu.pkCostType) {
					case 0:
						// The wait chance is the complement of the threshold. With a mount that is
						// 30% for cost type 0 and 25% for type 1; without one it is 40% and 30%.
						if (Math.random() > 0.3) {
							waitWho = false;
						} else {
							waitWho = true;
						}
						break;
					case 1:
						if (Math.random() > 0.25) {
							waitWho = false;

						} else {
							waitWho = true;
						}
						break;
					default:
						break;
					}

				} else {
					opScore = (int) (topScore * GTools.getRandom(41, 75) / 100f);
					opLenght = (int) (opScore * 0.45f / 12f);

					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random() > 0.4) {
							waitWho = false;
						} else {
							waitWho = true;
						}
						break;
					case 1:
						if (Math.random() > 0.3) {
							waitWho = false;

						} else {
							waitWho = true;
						}
						break;
					default:
						break;
					}
				}

			} else {
				opScore = 0;
				opLenght = 0;
				waitWho = false;
			}
		} else {
			// 玩家失败
			if (MyMainMenu.opponentTakeMount) {
				// On a loss the opponent is scaled above topScore: 121–145% with a mount, 111–136%
				// without. Example: topScore 1000 and a roll of 130 give opScore 1300, and with a
				// mount opLenght is (int)(1300*0.27/12) = 29.
				opScore = (int) (topScore * GTools.getRandom(121, 145) / 100f);
				opLenght = (int) (opScore * 0.27f / 12f);
			} else {
				opScore = (int) (topScore * GTools.getRandom(111, 136) / 100f);
				opLenght = (int) (opScore * 0.5f / 12f);
			}
			waitWho = true;
		}
		return waitWho;

	}

	/**
	 * This builds the PK result screen. The OK button unloads this screen's assets and frees the
	 * VS particle before leaving. It then goes either to the ranking list or straight to the menu.
	 */
	private void initPkWait() {
		Group pkWait = new Group();
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		pkWait.addActor(base);

		pk_quanL.create(424, 218, pkWait);

		pkWait.addActor(MyMainMenu.plyer);
		pkWait.addActor(MyMainMenu.opponent);

		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"), 424, 218, 4);

		pkWait.addActor(vsImg);
		MyNumber opScore1 = new MyNumber(MyMainMenu.publicAtlas.findRegion("041"), 424, 274, 0, 0,
				topScore, 10);
		opScore1.setPosition(240 - opScore1.getNumImageWidth() / 2, 380);
		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(424, 218, pkWait);

		pk_JieSuan.create(640, 390, pkWait);

		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424, 462, 4);
		final MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
				MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding", 0);
		
		pkWait.addActor(opScore1);
		pkWait.addActor(title);
		pkWait.addActor(ok);

		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
				}

				// The particle is nulled after free so a second touch cannot free it twice.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}

				if (isChangRanking) {
					RankingListGroup rankingListGroup = new RankingListGroup() {
						@Override
						public void backToMenu() {
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};

					rankingListGroup.initZiYuan();

					GStage.addToLayer(GLayer.top, rankingListGroup);
				} else {
					// 回到主界面
					MyRank.this.setScreen(GMain.loadMenu);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		// On TV only this button takes focus, and its centre is stored for the hand pointer.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = ok.getX() + ok.getWidth() / 2;
			MyTvSwitch.tvOkY = ok.getY() + ok.getHeight() / 2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}

		GStage.addToLayer(GLayer.map, pkWait);

	}

	private int topScore;
	private float alpha = 0.5f;

	public static int lastJourney;
	public static int distance = 0;
	public static boolean isBossBeKill = false;
	public static boolean isChangRanking;

	public static MyData.Task task;
	public static int taskNum;
	

}

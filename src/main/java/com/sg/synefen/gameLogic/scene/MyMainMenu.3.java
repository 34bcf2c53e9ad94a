package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * Main menu screen. Static fields (me, menuBar, the atlases, modelType, rankId, isPkMode) are read
 * by static methods and by other screens, so they must be set before exitGame or backListener
 * runs.
 */
public class MyMainMenu extends GScreen {
	private Group group_left, group_right;
	private GGroupEx group_leftUp;
	public static GGroupEx menuBar;
	private Actor map;
	public int keyId;
	public static int modelType;
	private boolean isTitle, isFromPet;
	public static boolean isGo, isPkMode;
	public static TextureAtlas publicAtlas, anniuAtlas;
	public static int rankId;
	public static MyMainMenu me;
	public static int saleID;

	public static boolean isLoad = false;
	public static Color mengBanColor;
	private GGroupEx medal;
	private boolean isBuyMenu = false;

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
}

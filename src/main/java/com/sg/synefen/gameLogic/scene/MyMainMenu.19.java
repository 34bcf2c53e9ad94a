package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {

	private int diamondNumber; // 钻石数量
	public int goldNumber; // 金币数量


	private MyNumber diamondNum; // 总钻石数量
	private MyNumber goldNum; // 总金币数量



	private Actor map; // 地图
	int x;
	private TextureAtlas petChoiceAtlas;
	private GParticleSystem particle_petbj;

	private float petChoiceX;
	private float petChoiceOX;
	private boolean isPetChoiceDragged;
	private float petChoiceGroupX;

	private boolean isBuyMenu = false;
	private GGroupEx shop;
	private TextureAtlas shopAtlas;
	public static GGroupEx menuBar;
	public static Color mengBanColor; 
	public static TextureAtlas buyItemAtlas;  
	public static BitmapFont buyFont;
	private Group shopBase;

	/**
	 * Builds the shop panel with its scrollable item strip and purchase handling;
	 * in monthly-pay mode the monthly shop is shown instead.
	 */
	private void shop(boolean f, int type) {
		// On TV the focus position is set to 5 before the panel is built.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 5;
			initPositionArr(5);
		}

		// In monthly-pay mode none of this is built and shopMonth(f) handles the shop instead.
		if (!MyTvSwitch.isPayMonth) {
			if (!MySwitch.isVersion140 && !MySwitch.isDXSDK) {
				initLibao2(false);
			}

			// isBuyMenu is set before any actors are created, marking the shop as open.
			isBuyMenu = true;

			shop = new GGroupEx();
			shopBase = new Group();
			Group buy = new Group();

			GShapeSprite mengban = new GShapeSprite();// 画方块矩形类
			// The mask covers the whole 848 x 480 screen behind the shop.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, mengban); // 蒙板

			MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
			MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
			shopBase.addActor(base); // 背景
			shopBase.addActor(shopTitle);

			MyImage buyBase1 = new MyImage(shopAtlas.findRegion("003"), 31, 125, 0, true);

			MyImgButton buyButton1 = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), 34, 403, "yes0", 0);
			buyButton1.setCanDrawOutside(true);

			// The first tile's image and price depend on the build. The YouKu/AiGame check comes
			// second, so it overrides Sikai if both flags are set.
			String str_czlb = "003a";
			int price_czlb = 25;
			if (MySwitch.isSikai) {
				str_czlb = "003b";
				price_czlb = 10;
			}
			if (MySwitch.isYouKuYJ || MySwitch.isAiGameTV) {
				str_czlb = "003a_yk";
				price_czlb = 10;
			}
			MyImage img_buyWP1 = new MyImage(shopAtlas.findRegion(str_czlb), buyBase1.getX() + buyBase1.getWidth() / 2.0f + 5, buyBase1.getY() + buyBase1.getHeight() - 30,
					5);
			img_buyWP1.setCanDrawOutside(true);
			buyBase1.setName("yes0");

			MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84, 418, 0);
			MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 110, 413, 0, 0, price_czlb, 10);
			MyImage img_buyRMB2 = new MyImage(shopAtlas.findRegion("013"), number_RMB.getX() + number_RMB.getNumImageWidth(), 418, 0);

			shopBase.addActor(buyBase1);
			particle_petbj.create(buyBase1.getX() + buyBase1.getWidth() / 2.0f, buyBase1.getY() + buyBase1.getHeight() - 145, shopBase).setScale(0.6f, 0.6f);
			shopBase.addActor(img_buyWP1);
			shopBase.addActor(buyButton1);
			shopBase.addActor(img_buyRMB);
			shopBase.addActor(number_RMB);
			shopBase.addActor(img_buyRMB2);

			// Only the 588 x 340 window starting at (228, 116) shows the strip, so tiles scrolled
			// outside it are hidden while shopBase stays fully visible.
			GClipGroup shopArea = new GClipGroup();
			shopArea.addActor(shop);
			shopArea.setClipArea(228, 116, 588, 340);

			int[] lengths;
			int[] nums;
			String[] str_imgName;
			int[] prices;

			if (MySwitch.is360) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, 15, 10, -10 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 15, 20, 68, 168, 30 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
			} else if (MySwitch.isSikai) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, -10 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 10 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "11b" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 11 };
			} else if (MySwitch.isYouKuYJ) {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8 };
				nums = new int[] { 0, 20, 180, 15, 130, 2, 6, 14, 20 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
			} else if (MySwitch.isAiGameTV) {
				System.out.println("sss");
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, -10 };
				nums = new int[] { 0, 10, 180, 15, 130, 1, 2, 5, 10, 100 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "12", "7", "8" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
			} else if (MyTvSwitch.isPayMonth) {
				lengths = new int[] { 0, 0, 6, 3, 2 };
				nums = new int[] { 0, 20, 180, 15, 130 };
				str_imgName = new String[] { "", "1", "2", "3", "4" };
				prices = new int[] { 0, 1, 2, 3, 4 };
			} else {
				lengths = new int[] { 0, 0, 6, 3, 2, 8, 8, 13, 8, -10 };
				// nums is the displayed price for each tile, so the XiaoMi build shows 5 instead
				// of 6 on tile 6.
				nums = new int[] { 0, 20, 180, 15, 130, 2, MySwitch.isXiaoMiYD ? 5 : 6, 15, 20, 30 };
				str_imgName = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "11" };
				prices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
			}
			// Index 0 of every per-build array is a placeholder: the first tile is built
			// separately above as buyBase1 ("yes0") and sits outside the scrolling strip. Each
			// tile starts at i * 195 + 31, so i = 1 is at 226 and i = 2 at 421.
			for (int i = 1; i < str_imgName.length; i++) {

				MyImage img_buyTitle;
				MyImage buyBase;

				// The last tile uses base "004" and has no title image, and its particle is always
				// at scale 0.6.
				if (i == str_imgName.length - 1) {
					buyBase = new MyImage(shopAtlas.findRegion("004"), i * 195 + 31, 125, 0, true);
					shop.addActor(buyBase);
					particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.6f, 0.6f);

				} else {
					buyBase = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31, 125, 0, true);

					// The title art is chosen by tile group: tiles 1–2, tiles 3–4, and tile 5
					// onward.
					if (i < 3) {
						img_buyTitle = new MyImage(shopAtlas.findRegion("16"), i * 195 + 31, 125, 0);
					} else if (i < 5) {
						img_buyTitle = new MyImage(shopAtlas.findRegion("17"), i * 195 + 31, 125, 0);
					} else {
						img_buyTitle = new MyImage(shopAtlas.findRegion("15"), i * 195 + 31, 125, 0);
					}
					img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth() / 2.0f - img_buyTitle.getWidth() / 2.0f, 131);
					img_buyTitle.setCanDrawOutside(true);

					shop.addActor(buyBase);
					// Tiles after 7 get the larger 0.6 particle; earlier tiles use 0.4. lengths[i]
					// shifts each particle and item image down by that many pixels, and a negative
					// value shifts it up.
					if (i > 7) {
						particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.6f, 0.6f);
					} else {
						particle_petbj.create(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 165 - lengths[i], shop).setScale(0.4f, 0.4f);
					}
					shop.addActor(img_buyTitle);
				}

				MyImage img_buyWP = new MyImage(shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
				img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth() / 2.0f, buyBase.getY() + buyBase.getHeight() - 65 - lengths[i]);
				img_buyWP.setCanDrawOutside(true);

				MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), i * 195 + 34, 403, "yes" + prices[i], 0);
				// Tile 9's item image is raised an extra 30px.
				if (i == 9) {
					img_buyWP.setPosition(img_buyWP.getX(), img_buyWP.getY() + 30);
				}

				shop.addActor(img_buyWP);
				buyButton.setCanDrawOutside(true);
				// The tile name "yes" + prices[i] is the key the touchUp handler below dispatches
				// on, so prices holds handler ids, not amounts. On Sikai the last entry is 11, so
				// its tile still maps to the "yes11" branch even though it is the eighth tile.
				buyBase.setName("yes" + prices[i]);
				shop.addActor(buyButton);

				MyImage img_buyZS;
				// Tiles below 5 show the "14" price icon. Tiles from 5 on show "014" and a
				// trailing "013" image placed right after the number's width.
				if (i < 5) {
					img_buyZS = new MyImage(shopAtlas.findRegion("14"), i * 195 + 84 - 10, 413, 0);
				} else {
					img_buyZS = new MyImage(shopAtlas.findRegion("014"), i * 195 + 84 - 10, 418, 0);
				}

				img_buyZS.setCanDrawOutside(true);
				shop.addActor(img_buyZS);
				MyNumber number_rmb = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 110 - 10, 413, 0, 0, nums[i], 10);
				shop.addActor(number_rmb);
				if (i >= 5) {
					MyImage img_buyZS2 = new MyImage(shopAtlas.findRegion("013"), number_rmb.getX() + number_rmb.getNumImageWidth(), 418, 0);
					img_buyZS2.setCanDrawOutside(true);
					shop.addActor(img_buyZS2);
				}
			}
			shop.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					petChoiceX = x;
					petChoiceGroupX = shop.getX();
					return true;
				}

				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					// The strip is marked as dragged once it has moved more than 10px either way
					// from where it was at touchDown.
					if (shop.getX() - petChoiceGroupX > 10 || shop.getX() - petChoiceGroupX < -10) {
						isPetChoiceDragged = true;
					}
					// petChoiceOX is positive when the finger moves left and negative when it
					// moves right. touchUp reads it to pick the snapping threshold.
					petChoiceOX = petChoiceX - x;
					shop.setPosition(shop.getX() - petChoiceOX, 0);
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					float shoping_x = 0;
					int touchX;
					if (MySwitch.is360) {
						touchX = -1550;
					} else if (MySwitch.isSikai) {
						touchX = -790;
					} else if (MySwitch.isYouKuYJ) {
						touchX = -980;
					} else {
						touchX = -1170;
					}

					// The strip springs back to 0 if pulled past its start, and to touchX if
					// pushed past its end. touchX is the per-build leftmost stop, for example
					// -1170 = -6 * 195 in the default build.
					if (shop.getX() > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						shop.addAction(action);
					} else if (shop.getX() < touchX) {
						Action action = Actions.moveTo(touchX, 0, 0.5f, Interpolation.swingOut);
						shop.addAction(action);
					} else {
						// snap the strip to a 195px item column, depending on the drag direction
						if (petChoiceOX < 0) {
							// Snapping to a 195px column is biased toward the drag direction. For
							// x = -250, x % 195 = -55 and the fraction is 0.28. Dragging left
							// (threshold 0.2) snaps to -390; dragging right (threshold 0.8) snaps
							// to -195.
							if ((-shop.getX() % 195) / 195 > 0.8) {
								shoping_x = -195 + (shop.getX() - (shop.getX() % 195));
							} else {
								shoping_x = (shop.getX() - (shop.getX() % 195));
							}
						} else {
							if ((-shop.getX() % 195) / 195 > 0.2) {
								shoping_x = -195 + (shop.getX() - (shop.getX() % 195));
							} else {
								shoping_x = (shop.getX() - (shop.getX() % 195));
							}
						}
						Action action = Actions.moveTo(shoping_x, 0, 0.2f, Interpolation.swingOut);
						shop.addAction(action);
					}
				}
			});

			buy.addActor(shopBase);
			buy.addActor(shopArea);

			MyImage jiantou = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
			buy.addActor(jiantou);
			// The arrow moves 10px right over 1s and snaps back in 0.1s, repeating forever to hint
			// that the strip scrolls.
			Action m1 = Actions.moveBy(10, 0, 1);
			Action m2 = Actions.moveBy(-10, 0, 0.1f);
			jiantou.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(m1, m2)));

			if (MyTvSwitch.isTV) {
				MyImage jiantou2 = new MyImage(shopAtlas.findRegion("002"), 20, 276, 4);
				buy.addActor(jiantou2);
				// The left arrow reuses the right arrow's image, rotated 180 degrees about its
				// centre.
				jiantou2.setOrigin(jiantou2.getWidth() / 2, jiantou2.getHeight() / 2);
				jiantou2.setRotation(180);
				Action m3 = Actions.moveBy(-10, 0, 1);
				Action m4 = Actions.moveBy(10, 0, 0.1f);
				jiantou2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(m3, m4)));

				// The invisible 60 x 360 actors widen the tap area over each arrow on TV.
				Actor jiantouActor = new Actor();
				jiantouActor.setBounds(800, 80, 60, 360);
				buy.addActor(jiantouActor);
				jiantouActor.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return true;
					}

					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// The TV arrows step two columns (2 * 195 = 390) at a time and stop at
						// -1170 and 0. These limits are fixed and do not follow the per-build
						// touchX.
						if (shop.getX() > -1170) {
							shop.addAction(Actions.moveBy(-390, 0));
						}
					}
				});

				Actor jiantouActor2 = new Actor();
				jiantouActor2.setBounds(0, 80, 60, 360);
				buy.addActor(jiantouActor2);
				jiantouActor2.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return true;
					}

					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (shop.getX() < 0) {
							shop.addAction(Actions.moveBy(390, 0));
						}
					}
				});
			}

			if (f) {
				float shopX = 0;
				// type chooses which column the strip opens on, in 390px steps. Any other value
				// leaves it at 0.
				switch (type) {
				case 0:
					shopX = -390;
					break;
				case 1:
					shopX = -390 * 2;
					break;
				case 2:
					shopX = -390 * 0;
					break;
				case 3:
					shopX = -390 * 3;
					break;
				}
				// Both parts start one screen width (848) off-screen on opposite sides and slide
				// in together over 0.3s.
				shopBase.setPosition(-848, 0);
				shop.setPosition(848, 0);
				Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
				shopBase.addAction(move1);
				shop.addAction(move2);
			}

			GStage.addToLayer(GLayer.map, buy);
			buy.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Actor actor = event.getTarget();
					if (!(actor instanceof MyImgButton)) {
						// A touch is accepted only on a MyImgButton or on a MyImage named "yes0"
						// to "yes11". Returning false for anything else means no touchUp reaches
						// this listener, so a press on the background never triggers a purchase.
						for (int i = 0; i < 12; i++) {
							if (actor instanceof MyImage && actor.getName().equals("yes" + i)) {
								return true;
							}
						}
						return false;
					} else {
						return true;
					}
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (event.getPointer() == 0) {
						// A release that ends a drag only clears the flag, so scrolling the strip
						// never counts as tapping an item.
						if (isPetChoiceDragged) {
							isPetChoiceDragged = false;
						} else {
							Actor actor = event.getTarget();

							if (actor.getName().equals("yes0")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(7);
								} else {
									initCheckBox(7, "", null, null);
								}
							}
							if (actor.getName().equals("yes1")) {
								GSound.playSound("u_shoping.ogg");
								// Each diamond purchase runs in the same order: check the balance,
								// deduct, grant, refresh the display, then write record 0. Writing
								// the record last saves both changes together. Energy purchases
								// rebuild menuBar, while gold purchases update the on-screen
								// counters directly.
								if (MyData.gameData.getDiamond() < 10) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									// Energy is shown in menuBar, so the bar is removed and
									// rebuilt to show the new values.
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
									MyData.gameData.setPower(MyData.gameData.getPower() + 10);
									GStage.removeActor(GLayer.ui, menuBar);
									initMenuBar();
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得10能量", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("能量x10");
									}
								}
							}
							if (actor.getName().equals("yes2")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 180) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
									MyData.gameData.setPower(MyData.gameData.getPower() + 100);
									GStage.removeActor(GLayer.ui, menuBar);
									initMenuBar();
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得100能量", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("能量x100");
									}
								}
							}
							if (actor.getName().equals("yes3")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 15) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
									MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
									// The cached counters and their MyNumber displays are
									// refreshed from gameData so the gold and diamond readouts
									// match the saved data.
									diamondNumber = MyData.gameData.getDiamond();
									diamondNum.setNum(diamondNumber);
									goldNumber = MyData.gameData.getGold();
									goldNum.setNum(goldNumber);
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得5000金币", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("5000金币");
									}
								}
							}
							if (actor.getName().equals("yes4")) {
								GSound.playSound("u_shoping.ogg");
								if (MyData.gameData.getDiamond() < 130) {
									hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
									if (!MySwitch.isVersion140) {
										initLibao2(false);
									}
								} else {
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
									MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
									diamondNumber = MyData.gameData.getDiamond();
									diamondNum.setNum(diamondNumber);
									goldNumber = MyData.gameData.getGold();
									goldNum.setNum(goldNumber);
									GRecord.writeRecord(0, MyData.gameData);
									hint("获得50000金币", buyFont, new Color(1, 1, 1, 1), 60);
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("50000金币");
									}
								}
							}
							if (actor.getName().equals("yes5")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(1);
								} else {
									initCheckBox(1, "", null, null);
								}
							}
							if (actor.getName().equals("yes6")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(2);
								} else {
									initCheckBox(2, "", null, null);
								}
							}

							if (actor.getName().equals("yes7")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(3);
								} else {
									initCheckBox(3, "", null, null);
								}
							}
							if (actor.getName().equals("yes8")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(4);
								} else {
									initCheckBox(4, "", null, null);
								}
							}
							if (actor.getName().equals("yes9")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(5);
								} else {
									initCheckBox(5, "", null, null);
								}
							}
							if (actor.getName().equals("yes10")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(6);
								} else {
									initCheckBox(6, "", null, null);
								}
							}
							if (actor.getName().equals("yes11")) {
								if (MySwitch.isVersion140) {
									initSecondConfig(8);
								} else {
									initCheckBox(8, "", null, null);
								}
							}
						}

					}
				}
			});

		} else {
			shopMonth(f);
		}
	}


	
}

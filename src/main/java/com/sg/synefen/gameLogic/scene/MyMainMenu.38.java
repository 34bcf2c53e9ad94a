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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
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
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyMainMenu extends GScreen {

	public static BitmapFont buyFont;
	public static TextureAtlas publicAtlas;
	private TextureAtlas timeSaleAtlas;
	private TextureAtlas mapObject;
	public static TextureAtlas pkheadAtlas;
	public static TextureAtlas anniuAtlas;
	public static int pkCostType;

	private MyNumber diamondNum;
	private int diamondNumber;
	private MyNumber goldNum;
	public int goldNumber;

	private GGroupEx pkRoomRight;
	private MyImage pkPoint;

	private boolean isBeginDragged;
	private float propsY;
	private float propsOY;
	private float propsChoiceY;
	private Group pkTitle;
	private Group teach;
	int y;

	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;
	public static GParticleSystem pk_ShengLi;
	public static GParticleSystem pk_ShengLi2;
	public static GParticleSystem pk_FaGuang;

	private void initPkTitle() {
		Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImgButton back = new MyImgButton(pkheadAtlas.findRegion("15"),
				pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
		MyImage title = new MyImage(pkheadAtlas.findRegion("12"), 330, 59, 0);
		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);

		// An empty list shows a single centred hint line in place of any rows.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(buyFont,
					new Color(1f, 1f, 1f, 1f)));
			hintString.setPosition(424 - hintString.getWidth() / 2f, 240f);
			pkInfoBase.addActor(hintString);
		}

		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			// The row index is captured here because the accounts screen later removes this entry
			// from the list by that position.
			final int pkId = i;
			final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
			MyImage pkBase = new MyImage(pkheadAtlas.findRegion("11"),
					186, i * 78 + 100, 0, true);
			MyImage head = new MyImage(pkheadAtlas.findRegion("b"
					+ pk.getHeadId()), 254, i * 78 + 118, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(
					buyFont, new Color(1f, 1f, 1f, 1f)));
			opName.setPosition(326, i * 78 + 130);

			MyImage coin = null;
			// Only these four reward amounts get a coin icon. Any other value leaves coin null and
			// adds no icon.
			switch (pk.getWinRward()) {
			case 30:
			case 300:
				coin = new MyImage(timeSaleAtlas.findRegion("12"), 425, i * 78
						+ 166, 4, true);
				break;
			case 1000:
			case 3500:
				coin = new MyImage(timeSaleAtlas.findRegion("13"), 425, i * 78
						+ 166, 4, true);
				break;
			default:
				break;
			}
			MyNumber reward = new MyNumber(pkheadAtlas.findRegion("13"), 438, i
					* 78 + 155, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);

			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(anniuAtlas.findRegion("9"),
						anniuAtlas.findRegion("9"), 533, i * 78 + 129, "no",
						0);
				see.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						// The dimming layer is removed before the accounts screen opens, which
						// sits on the top layer.
						initPkAccounts(pk, pkId);
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(pkheadAtlas.findRegion("10"), 540, i
						* 78 + 134, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// The clip is the window where rows are visible, and rows slide under it as pkInfo moves.
		pkTitleArea.setClipArea(186, 106, 476, 316);
		pkInfo.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				// Returning true keeps this listener receiving touchDragged and touchUp for the
				// same press.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// A move of more than 5 px from where the press began counts as a drag rather than
				// a tap.
				if ((pkInfo.getY() - propsChoiceY > 5)
						|| (pkInfo.getY() - propsChoiceY < -5)) {
					isBeginDragged = true;
				}
				// The offset is measured from where the press started and added to the current y
				// on every drag event. touchUp also uses its sign to pick the snap direction.
				propsOY = y - propsY;
				pkInfo.setPosition(0f, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pkInfo.getY() >= 0f) {
					Action action = Actions.moveTo(0f, 0f, 0.5f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(
						MyData.gameData.getPkTitleSize() - 4, 0) * 78) {
					Action action = Actions.moveTo(0f,
							-Math.max(MyData.gameData.getPkTitleSize() - 4, 0)
									* 78, 0.5f, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Snap to the nearest row (78 px per row)
					float step;
					// Dragging up (positive offset) snaps forward only past 70% of a row and
					// dragging down snaps back past 30%, so the list leans toward the drag
					// direction. Between the two bounds y is negative, so y % 78 is also negative
					// or zero.
					if (propsOY > 0) {
						if (((-pkInfo.getY()) % 78) / 78 > 0.7) {
							// For y = -100, y % 78 = -22, so this gives -100 + 78 + 22 = 0 and the
							// next row up; the other branch gives -100 + 22 = -78.
							step = pkInfo.getY() + 78 - pkInfo.getY() % 78;
						} else {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						}
					} else {
						if (((-pkInfo.getY()) % 78) / 78 > 0.3) {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						} else {
							step = pkInfo.getY() + 78 - pkInfo.getY() % 78;
						}
					}
					Action action = Actions.moveTo(0f, step, 0.2f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts one screen height (480) below and slides up. Both back handlers reverse
		// this move and remove the panel only after the slide ends.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);
		back.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions
						.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Running this as the last step of a sequence keeps the panel on
								// stage until the closing slide has finished.
								GStage.removeActor(GLayer.ui, pkTitle);
								return true;
							}
						});
				pkTitle.addAction(Actions.sequence(move, action));
			}
		});
		// In TV mode the touch back button is hidden and replaced by a 60x60 hit area in the
		// corner, and the remote focus is pinned to the first row's view button.
		if (MyTvSwitch.isTV) {
			back.setVisible(false);
			MyTvSwitch.tvOkX = 585;
			MyTvSwitch.tvOkY = 151;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(
					publicAtlas.findRegion("backTitle"), 570, 40, 4);
			pkTitle.addActor(backImage);
			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			pkTitle.addActor(actor_back);
			actor_back.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyTvSwitch.isOnlyButton = false;
					handMove();
					GStage.removeActor(GLayer.ui, mengban);
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow3Out);
					Action action = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.removeActor(GLayer.ui, pkTitle);
									return true;
								}
							});
					pkTitle.addAction(Actions.sequence(move, action));
				}
			});
			// With no entries there is nothing to focus, so the focus movement is dropped.
			if (MyData.gameData.getPkTitle().size() == 0) {
				removeMove();
			}
		}
	}

	private void initPkAccounts(final PkInformation pk, final int id) {
		final GGroupEx accounts = new GGroupEx();
		// The background texture is fetched before the image that uses it is created; both are
		// unloaded when OK is pressed.
		GAssetsManager.getTextureRegion("12.jpg"); // 加载背景
		TextureAtlas plotBattlefieldAtlas = GAssetsManager
				.getTextureAtlas("statistics.pack");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		accounts.addActor(base);

		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424,
				326, 4);// 得分底板
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"),
				424, 289, 4, 0, pk.getMyScore(), 10);// 得分+数字
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				310, 0);// 距离+替换
		MyNumber juliNum = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 311, 0, 0,
				pk.getMyLength(), 10);
		// The distance label and its number are centred together on x=424: the label shifts left
		// by half its own width plus half the number's width, and the number then follows right
		// after it.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth()
				/ 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);// 距离+数字
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"),
				366, 334, 0);// 奖励+替换
		MyImage coin = null;
		int reward = 0;
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;
		default:
			break;
		}
		MyPoolSprite girl;
		if (pk.isWin()) {
			GAnimationManager.load("win");
			girl = MyPoolSprite.getInstance("win", "win", 424, 245, null, 0);
			// A loss grants no reward, so zero is added to the currency when OK is pressed.
			reward = pk.getWinRward();
		} else {
			GAnimationManager.load("lost");
			girl = MyPoolSprite
					.getInstance("lost", "lost", 424, 245, null, 0);
			reward = 0;
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"),
				447, 336, 0, 0, reward, 10);
		// The reward label, coin icon and amount are centred as a group on x=424. This uses coin's
		// width, so it relies on the reward being one of the four cases above.
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2
				- gold.getNumImageWidth() / 2, jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		MyImage playerBase = new MyImage(
				plotBattlefieldAtlas.findRegion("40"), 424, 244, 4);// 玩家
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),
				new Label.LabelStyle(font, new Color(255f, 255f, 255f, 1f)));
		opName1.setPosition(424 - opName1.getWidth() / 2, 236);
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font,
				new Color(255f, 255f, 255f, 1f)));
		opName2.setPosition(638 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"),
				638, 244, 4, 0, pk.getOpScore(), 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				255, 0);// 距离+替换
		MyNumber juliNum1 = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 256, 0, 0,
				pk.getOpLength(), 10);
		juli1.setPosition(
				638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2,
				juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);// 距离+数字
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		MyImage opRole = new MyImage(pkheadAtlas.findRegion("b"
				+ pk.getHeadId()), 636, 174, 4);
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360,
				255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360,
				255, 0);
		// The outcome badge shows large at the bottom left, and the other badge is shown small and
		// tilted at the right.
		if (pk.isWin()) {
			win.setPosition(245, 45);
			lose.setRotation(60);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);
		} else {
			lose.setPosition(245, 45);
			win.setRotation(60);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		MyImgButton ok = new MyImgButton(anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 356, 400, "queding", 0);
		final int finalReward = reward;
		ok.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				// pkCostType decides whether the reward is added as gold (0) or diamonds (1). Any
				// other value adds nothing.
				switch (pkCostType) {
				case 0:
					MyData.gameData.setGold(MyData.gameData.getGold() + finalReward);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					MyData.gameData
							.setDiamond(MyData.gameData.getDiamond() + finalReward);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				}
				if (pk.isWin()) {
					GAnimationManager.unload("win");
				} else {
					GAnimationManager.unload("lost");
				}
				// The stored count and the list are both lowered by one, so they stay equal before
				// the record is saved.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				GRecord.writeRecord(0, MyData.gameData);
				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					// Entries whose result has now become available are marked. The badge on the
					// PK room stays only if at least one entry has a result.
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
						if (!pk.isResult()) {
							if (isReult(pk)) {
								pk.setResult(true);
							}
						}
						if (pk.isResult()) {
							addPoint = pk.isResult();
						}
					}
					if (!addPoint) {
						pkRoomRight.removeActor(pkPoint);
					}
					// The list panel is rebuilt from the updated data so that row indices match
					// the list again.
					initPkTitle();
				}
				GStage.removeActor(GLayer.top, accounts);
			}
		});
		// base was already added first, so this re-add just moves it to the top of the draw order.
		accounts.addActor(base);
		pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(girl);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		// The win particle effects are centred on the win badge, so they are created only after
		// its final position is set.
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = 427;
			MyTvSwitch.tvOkY = 422;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}
	}

	/**
	 * Shows a dimmed overlay with a single highlighted button and a bobbing hand. The caller's
	 * listener decides what the button does and is responsible for taking the overlay down.
	 */
	private void teach(TextureAtlas buttonAtlas, String buttonName,
			float buttonX, float buttonY, InputListener inputListener) {
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(
				buttonAtlas.findRegion(buttonName), buttonAtlas
						.findRegion(buttonName), buttonX, buttonY, "button",
				0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), (button
				.getWidth() / 2) + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		// A repeat count of -1 loops the bob forever: 10 px up over 0.5 s, then back down over 0.1
		// s.
		shou.addAction(Actions.repeat(-1,
				Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.ui, teach);
		button.addListener(inputListener);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isTeachScreen = true;
			MyTvSwitch.isOnlyButton = true;
			// The remote focus point is the centre of the button.
			MyTvSwitch.tvOkX = button.getX() + button.getWidth() / 2;
			MyTvSwitch.tvOkY = button.getY() + button.getHeight() / 2;
			handMove();
		}
	}

}

package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyMainMenu extends GScreen {

	public static TextureAtlas xunbaoAtlas;// 寻宝
	public static Color mengBanColor;

	int x;
	int y;

	private Actor map;

	// 宠物选择
	private TextureAtlas petChoiceAtlas;
	public static TextureAtlas petRole;
	private float petChoiceOX;
	private float petChoiceX;
	private float petChoiceGroupX;
	private boolean isPetChoiceDragged;

	public int keyId;// 事件响应
	private int diamondNumber;

	private MyNumber diamondNum;

	private GGroupEx xunbaoL, xunbaoR;

	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_xunbao10;


	/**
	 *  抽卡
	 */
	private void initLuckDraw() {
		if (MyTvSwitch.isTV) {
			// On TV, screen position 11 selects this panel's focus layout before any actors exist.
			MyTvSwitch.screenPosition = 11;
			initPositionArr(11);
		}
		// keyId 10 marks this panel as the active event source for the screen's shared handlers.
		keyId = 10;// 用于事件返回，区分点击的事件
		Group xunbao = new Group();
		xunbaoL = new GGroupEx();
		xunbaoR = new GGroupEx();

		// 阴影
		GShapeSprite mengban = new GShapeSprite();
		// The dimming rectangle covers the full 848x480 stage behind the panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);

		MyImage xunbao1 = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
		MyImage xunbao2 = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);

		MyImgButton xbButton1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196, "xunbao1", 0);
		MyImgButton xbButton2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397, "xunbao2", 0);

		MyImage jiantou1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0, true);
		MyImage jiantou2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0, true);
		MyImage jiantou3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0, true);
		MyImage jiantou4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0, true);

		xunbaoR.addActor(xunbao2);
		xunbaoL.addActor(xunbao1);
		xunbaoL.addActor(xbButton1);
		xunbaoR.addActor(xbButton2);

		// On TV the arrow images are never added to the groups. Their listeners are still attached
		// below but cannot receive touches.
		if (!MyTvSwitch.isTV) {
			xunbaoL.addActor(jiantou1);
			xunbaoL.addActor(jiantou2);
			xunbaoR.addActor(jiantou3);
			xunbaoR.addActor(jiantou4);
		}

		// Particles are attached to the sliding halves so they move in and out together with them.
		particle_ui_xunbao1.create(107, 180, xunbaoL);
		particle_ui_xunbao10.create(97, 369, xunbaoR);

		GClipGroup xunbaoLClip = new GClipGroup();
		xunbaoLClip.setClipArea(256 , 104, 510, 94);

		final GGroupEx getGift = new GGroupEx();
		xunbaoLClip.addActor(getGift);
		// 上排奖励列表
		for (int i = 0; i < 6; i++) {
			// Cells are laid out every 127 pixels starting at x = 260. The gift art and counts in
			// each case are offset from the same column.
			MyImage xunbaoImage = new MyImage(xunbaoAtlas.findRegion("25"), 260 + 127 * i, 100, 0, true);
			getGift.addActor(xunbaoImage);
			switch (i) {
			case 0:
				MyImage hero1 = new MyImage(petRole.findRegion("dijiarugu1"), 288 + 127 * i, 117, 0, true);
				hero1.setScale(0.4f);
				getGift.addActor(hero1);
				// 显示2颗星星
				for (int j = 0; j < 2; j++) {
					MyImage xImage = new MyImage(petChoiceAtlas.findRegion("006"), 331 + 19 * j, 177,
							0, true);
					getGift.addActor(xImage);
				}
				break;
			case 1:
				MyImage expImage = new MyImage(xunbaoAtlas.findRegion("18"), 278 + 127 * i, 112, 0, true);
				MyImage xImage = new MyImage(xunbaoAtlas.findRegion("14"), 454, 177, 0, true);
				MyNumber expNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 470, 173, 0, 0, 5, 10);
				getGift.addActor(expImage);
				getGift.addActor(xImage);
				getGift.addActor(expNumber);
				break;
			case 2:
				MyImage jinImage = new MyImage(xunbaoAtlas.findRegion("19"), 280 + 127 * i, 110, 0, true);
				MyImage xImage2 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177, 0, true);
				MyNumber goldNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 592, 173, 0, 0, 30, 10);
				getGift.addActor(jinImage);
				getGift.addActor(xImage2);
				getGift.addActor(goldNumber);
				break;
			case 3:
				MyImage boxImage = new MyImage(xunbaoAtlas.findRegion("20"), 280 + 127 * i, 110, 0, true);
				MyImage xImage3 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177, 0, true);
				// Item counts shown here are fixed display values passed to MyNumber, not read
				// from game data.
				MyNumber boxNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 679, 173, 0, -3, 15000, 10);
				getGift.addActor(boxImage);
				getGift.addActor(xImage3);
				getGift.addActor(boxNumber);
				break;
			case 4:
				MyImage stoneImage = new MyImage(xunbaoAtlas.findRegion("16"), 278 + 127 * i, 110, 0, true);
				MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177, 0, true);
				MyNumber stoneNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 844, 173, 0, -3, 18, 10);
				getGift.addActor(stoneImage);
				getGift.addActor(xImage4);
				getGift.addActor(stoneNumber);
				break;
			case 5:
				MyImage potionImage = new MyImage(xunbaoAtlas.findRegion("22"), 278 + 127 * i, 110, 0, true);
				MyImage xImage5 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177, 0, true);
				MyNumber potionNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 173, 0, -3, 17, 10);
				getGift.addActor(potionImage);
				getGift.addActor(xImage5);
				getGift.addActor(potionNumber);
				break;
			}
		}
		// Bounds 0..-263 limit scrolling of the six 127-pixel-wide cells inside the 510-pixel clip
		// window.
		getGift.addListener(moveXDrag(getGift, 0, -263, 127));

		// 拖拽框
		GClipGroup xunbaoLClip1 = new GClipGroup();
		xunbaoLClip1.setClipArea(256, 296, 510, 104);
		// 下排奖励列表
		final GGroupEx getGift1 = new GGroupEx();
		xunbaoLClip1.addActor(getGift1);
		for (int i = 0; i < 6; i++) {
			MyImage xunbaoImage2 = new MyImage(xunbaoAtlas.findRegion("26"), 260 + 127 * i, 302, 0, true);
			getGift1.addActor(xunbaoImage2);
			switch (i) {
			case 0:
				MyImage bombImage = new MyImage(xunbaoAtlas.findRegion("32"), 261 + 127 * i, 304, 0, true);
				MyPoolSprite sprite2 = MyPoolSprite.getInstance("newmark", "newmark", 327, 365, null, 4);
				getGift1.addActor(bombImage);
				getGift1.addActor(sprite2);
				break;
			case 1:
				MyImage energyImage = new MyImage(xunbaoAtlas.findRegion("31"), 260 + 127 * i, 304, 0, true);
				MyPoolSprite sprite3 = MyPoolSprite.getInstance("newmark", "newmark", 454, 365, null, 4);
				getGift1.addActor(energyImage);
				getGift1.addActor(sprite3);
				break;
			case 2:
				MyImage hero3 = new MyImage(petRole.findRegion("kuluonuomu1"), 293 + 127 * i, 319, 0, true);
				hero3.setScale(0.33f);
				getGift1.addActor(hero3);
				for (int j = 0; j < 5; j++) {
					MyImage xImage3 = new MyImage(petChoiceAtlas.findRegion("006"), 557 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage3);
				}
				break;
			case 3:
				MyImage hero4 = new MyImage(petRole.findRegion("gelaerfan1"), 288 + 127 * i, 319, 0, true);
				hero4.setScale(0.5f);
				getGift1.addActor(hero4);
				for (int j = 0; j < 5; j++) {
					MyImage xImage4 = new MyImage(petChoiceAtlas.findRegion("006"), 684 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage4);
				}
				break;
			case 4:
				MyImage hero5 = new MyImage(petRole.findRegion("hundunjinghua1"), 298 + 127 * i, 319, 0, true);
				hero5.setScale(0.5f);
				getGift1.addActor(hero5);
				for (int j = 0; j < 5; j++) {
					MyImage xImage5 = new MyImage(petChoiceAtlas.findRegion("006"), 805 + 14 * j, 379,
							0, true);
					getGift1.addActor(xImage5);
				}
				break;
			case 5:
				MyImage coreImage = new MyImage(xunbaoAtlas.findRegion("22"), 278 + 127 * i, 312, 0, true);
				MyImage xImage6 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 379, 0, true);
				MyNumber coreNumber = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 375, 0, -3, 22, 10);
				getGift1.addActor(coreImage);
				getGift1.addActor(xImage6);
				getGift1.addActor(coreNumber);
				break;
			}
		}
		getGift1.addListener(moveXDrag(getGift1, 0, -263, 127));

		jiantou1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The arrows jump straight to the strip bounds (0 or -263) in 0.3 s instead of
				// stepping one cell.
				getGift.addAction(Actions.moveTo(0, getGift.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou2.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift.addAction(Actions.moveTo(-263, getGift.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou3.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift1.addAction(Actions.moveTo(0, getGift1.getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		jiantou4.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getGift1.addAction(Actions.moveTo(-263, getGift. getY(), 0.3f));
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// 主UI按钮点击事件
		xunbao.addListener(new InputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer can buy, so a second finger cannot trigger a second
				// purchase in the same gesture.
				if(event.getPointer() ==0){
					Actor actor = event.getTarget();

					if (actor.getName().equals("xunbao1")) {
						// A single draw costs 30 diamonds and the ten-draw costs 270. With fewer
						// diamonds, nothing is deducted and prompt 1 is shown instead.
						if (MyData.gameData.getDiamond() >= 30) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// The reduced balance is written to the record before the draw screen
							// opens, so the spend is stored even if the draw does not finish.
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
						} else {
							initPrompt(1);
						}
					}
					if (actor.getName().equals("xunbao2")) {
						if (MyData.gameData.getDiamond() >= 270) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();

						} else {
							initPrompt(1);
						}
					}
				}

			}

			// Returning true only for MyImgButton targets means touchUp below fires only for
			// presses that start on a button. Touches on other actors fall through.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				} else {
					return false;
				}
			}
		});

		// Each half starts one screen width (848) off to its side and slides to 0.
		// changeLuckDrawAction plays the reverse move.
		xunbaoL.setPosition(-848, 0);
		xunbaoR.setPosition(848, 0);
		Action moveL = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		Action moveR = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		xunbaoL.addAction(moveL);
		xunbaoR.addAction(moveR);

		// The clip groups are added after the arrows and particles, so the reward strips are drawn
		// on top of them.
		xunbaoL.addActor(xunbaoLClip);
		xunbaoR.addActor(xunbaoLClip1);

		xunbao.addActor(xunbaoL);
		xunbao.addActor(xunbaoR);
		GStage.addToLayer(GLayer.map, xunbao);

	}

	/**
	 * 横向拖拽
	 *
	 * @param begin
	 *            起始位置X
	 * @param over
	 *            结束位置X
	 * @param step
	 *            滚动间隔
	 */
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		// The four callbacks share the screen's petChoice fields rather than local state, so only
		// one strip can be dragged at a time, and each touch-down overwrites the values left by
		// the previous drag.
		InputListener l = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stops any running snap or arrow animation. Without this, a new drag would fight
				// the tween still moving the group.
				group.clearActions();
				petChoiceX = x;
				petChoiceGroupX = group.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// A drag counts as real only after the group has moved more than 10 pixels either
				// way from where it was at touch-down. Smaller jitter is treated as a tap.
				if (group.getX() - petChoiceGroupX > 10 || group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// x is measured in the group's own coordinates, which shift as the group moves.
				// This offset therefore acts as the per-event movement, not the total distance
				// from the touch-down point.
				petChoiceOX = petChoiceX - x;
				// The strip only scrolls horizontally, so Y is pinned to 0.
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isPetChoiceDragged) {
					float moveX = 0;
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// Fling projection: the last per-event offset is multiplied by 30 to
						// estimate where the strip would coast. Any projection past either end is
						// clamped to begin or over.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}

					Action action = null;
					if (moveX != begin && moveX != over) {
						// A relative move built from the projected target and the current
						// position's remainder modulo step. For example, with moveX = -150, step =
						// 127 and getX() = -100, the move is -150/127*127 - (-100 % 127) ≈ -150 +
						// 100 = -50.
						action = Actions.moveBy((int) moveX / step * step - group.getX() % step, 0, 0.5f, Interpolation.pow5Out);
					} else {
						// At either end the strip moves to the exact bound, so it never rests
						// outside the begin..over range.
						action = Actions.moveTo(moveX, 0, 0.5f, Interpolation.pow5Out);
					}

					group.addAction(action);
					// Clears the offset so a later touch-up without a fresh drag gets no fling
					// momentum.
					petChoiceOX = 0;
				}
			}
		};
		return l;
	}


	private void changeLuckDrawAction() {
		// Reverses the entry slide, using pow5In so the halves accelerate off screen.
		Action moveL = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action moveR = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
		xunbaoL.addAction(moveL);
		xunbaoR.addAction(moveR);
	}



}

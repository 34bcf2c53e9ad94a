package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * This file holds part of the MyRank class: the fail-screen setup, the revive
 * button handling, the fail animations and the touch-guide hand. The members
 * below are declared in other parts and are used by this code:
 *
 * private void addLibao(boolean isPause, boolean isFail, boolean isRush, boolean isReStart)
 * public void addFuhuoGift(boolean isPause, boolean isFail, boolean isRush, boolean isReStart)
 * private void changeFail()
 * public static void setPause(boolean isPause)
 * public static void eatItem_rush(int id)
 * private void reBegin()
 */
public class MyRank extends GScreen {
	public static MyNumber distanceNumber;
	public static TextureAtlas mapObjectsAtlas;
	private int roleRelay = 0;
	private int deathFly = 0;
	private GGroupEx group_fail;
	private int index;
	private int reBirth = 0;
	private float failparLength;
	private TextureAtlas battleField;
	private MyImage failpar;
	private GParticleSystem ui_score, ui_FuHuoAnNiu;
	private GParticleSprite ui_Sprite;
	private GParticleSprite handImage;
	private MyNumber distanceLast;
	private GParticleSprite libaop;
	/**
	 * Builds the fail overlay on the top layer: a dimmed backdrop plus a dropping panel with the
	 * revive cost, a countdown bar and a revive button. It expects distanceLast, distanceNumber,
	 * mapObjectsAtlas, ui_score and ui_FuHuoAnNiu to be set beforehand.
	 */
	private void initFail() {
		GSound.playSound("bunengdaoxia.ogg");
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		group_fail = new GGroupEx();
		Group group_over = new Group();
		String str_img;int int_num;
		// In mode 1 the panel shows the distance just run; otherwise it shows how far the run fell
		// short of the stored maximum distance.
		if (MyMainMenu.modelType == 1) {
			str_img = "17";
			int_num = distanceLast.getNum();
		} else {
			str_img = "18";
			int_num = MyData.gameData.getMaxDistance()
					- distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"), int_num, -4,
				(byte) 0);
			num_fail.setPosition(136, 100);

		final MyImage reviveImage = new MyImage(battleField.findRegion("0"),
				379, 234, 4);
		final MyImage reviveNumImage = new MyImage(battleField.findRegion(str_img),
				195, 124, 4);
		final MyImgButton reviveButton = new MyImgButton(
				battleField.findRegion("1"), battleField.findRegion("1"), 540,
				360, "revive", 0);
		final MyNumber reviveDiam = new MyNumber(battleField.findRegion("19"), 378, 334, 0, -6, 20, 10);
		failpar = new MyImage(battleField.findRegion("3"), 321, 371, 0, true);
		failparLength = failpar.getWidth();
		failpar.addAction(failparAction());
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button shifts by (-2, -1) on press and back by (+2, +1) on release. Both
				// halves must stay paired or it drifts each tap.
				reviveButton.setPosition(reviveButton.getX() - 2,
						reviveButton.getY() - 1);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
					MyTvSwitch.isMove = false;
					removeMove();
				}
				reviveButton.setPosition(reviveButton.getX() + 2,
						reviveButton.getY() + 1);
				// Revive costs 20 diamonds. With exactly 20 it still goes through and leaves 0.
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
					// The overlay and its button particle are removed before resuming, so the run
					// never restarts with the fail panel still on top.
					GStage.removeActor(GLayer.top, group_fail);
					
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
					
					MyRank.setPause(false);
					// reBirth counts revives in this run; index is reset to 0 before reBegin()
					// restarts play.
					reBirth++;
					index = 0;
					reBegin();

					// A value of 4 in roleRelay or deathFly is cleared after a revive so that
					// state does not carry into the resumed run.
					if (roleRelay == 4) {
						roleRelay = 0;
					}
					if (deathFly == 4) {
						deathFly = 0;
					}
					MyMainMenu.saveMedalData(4, 1);
					eatItem_rush(4);
					if(MySwitch.isStatistics){
						GMain.payInter.updateSpend("复活");
					}
				} else {

					// When diamonds are short, clearing the countdown action stops the bar, so the
					// timeout path cannot fire while the gift offer is open.
					failpar.clearActions();
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
							new Color(1, 1, 1, 1), 60);
					addFuhuoGift(false, true, false,false);
				}
			}
		});
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, 800 + 48, 480); //背景框框
		screen.setColor(MyMainMenu.mengBanColor);

		// In mode 2 a negative shortfall means the maximum was beaten, so a different image
		// replaces the number and the number is hidden.
		if (MyMainMenu.modelType == 2 && int_num < 0) {
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}
		group_fail.addActor(screen);
		// The score particle is created into group_over before the panel images, so it is drawn
		// beneath them.
		ui_Sprite = ui_score.create(402, 185, group_over);

		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(failpar);

		// fail_action resets position, rotation and alpha and then adds group_over to group_fail.
		// The button is moved after this, so the move uses the panel's local coordinates.
		fail_action(group_over, group_fail);
		reviveButton.setPosition(424 - reviveButton.getWidth() + 97, reviveButton.getY() - 60);
		// The revive particle is centred on the button and kept in libaop, so every exit path can
		// free it.
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX() + reviveButton.getWidth() / 2, reviveButton.getY() + reviveButton.getHeight() / 2, group_over);

		group_fail.setPosition(30, 0);

		GStage.addToLayer(GLayer.top, group_fail);
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isTVTeach = false;
			MyTvSwitch.isOnlyButton = true;
			// tvOkX sits 30 px right of the button centre, matching the +30 offset of group_fail.
			MyTvSwitch.tvOkX = reviveButton.getX() + reviveButton.getWidth()
					/ 2 + 30;
			MyTvSwitch.tvOkY = reviveButton.getY() + reviveButton.getHeight()
					/ 2;
			handMove();
		}
		
	}

	private Action failparAction() {
		// Runs every frame with no end; it stops only through clearActions or failpar.clear().
		return Actions.repeat(-1, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// the revive countdown bar shrinks every frame
				failparLength -= 0.7f;
				// After timeout, clear() removes this action, so the branch runs once. The clip
				// below is still applied on that last frame, with a width of 0 or less.
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					if (!MySwitch.isDXSDK &&  !MySwitch.isVersion140) {
						if (MyTvSwitch.isTV) {
							changeFail();
							handMove();
						} else {
						addLibao(false,false,false,true);
						}
					} else {
						changeFail();
					}
					
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}		
				
				// The clip width follows failparLength, so the visible bar shrinks from the right.
				failpar.setClipArea(battleField.findRegion("3").getRegionX(), 
							battleField.findRegion("3").getRegionY() - failpar.getHeight(), 
							failparLength, failpar.getHeight());
			}
		}));
	}
	/**
	 * Shows the TV selection marker at the only button's target in button-only mode, otherwise at
	 * the free cursor. removeMove() runs first so a previous marker is freed and not left behind.
	 */
	public void handMove(){
		MyTvSwitch.isTVTeach = false;
		MyTvSwitch.isMove = true;
		float mouseX;
		float mouseY;
		if (MyTvSwitch.isOnlyButton) {
			mouseX = MyTvSwitch.tvOkX;
			mouseY = MyTvSwitch.tvOkY;
		} else {
			mouseX=MyTvSwitch.xTV;
			mouseY=MyTvSwitch.yTV;
		}
		removeMove();
		// The marker is created twice and only the second is kept and added to the stage.
		handImage = MyMainMenu.ui_TVselect.create(mouseX, mouseY, null);
		handImage = MyMainMenu.ui_TVselect.create(mouseX, mouseY, null);
		GStage.addToLayer(GLayer.most, handImage);
	}
	public void removeMove(){
		if(handImage != null){
			System.out.println("MyRank.removeMove() after " + handImage.hashCode());
			handImage.free();
			handImage.clear();
			handImage.remove();
			handImage = null;
		}
	}
	/**
	 * The panel drops 400 px from above while fading in over 0.2 s, then bounces in steps of 40,
	 * 30, 20 and 10 px that each return to rest. Rotation goes +10, then -10, -5, +5, +2 and -2,
	 * so it ends at 0, and the net move is 0 at the rest position.
	 */
	private void fail_action(Actor actor, Group group) {
		// (424, 240) is the centre of the 848 × 480 backdrop, so the panel rocks about the screen
		// centre.
		actor.setOrigin(424, 240);
		actor.rotateBy(10);
		actor.setPosition(0, -400);
		actor.setColor(1, 1, 1, 0);

		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f,
				Interpolation.pow5Out);

		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f),
				Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f),
				Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f),
				Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f),
				Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f),
				Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));
		Action reviveImage_parallel = Actions.parallel(action_move,
				reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, action8
				);
		Action action_fail = Actions.sequence(reviveImage_parallel,
				action_fail1);
		actor.addAction(action_fail);

		group.addActor(actor);
	}
	/**
	 * Pops the actor in from scale 0.2 and alpha 0 to full size over 0.5 s, after a 0.2 s delay.
	 */
	private void fail_action2(Actor actor, Group group) {
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.setScale(0.2f);
		actor.setColor(1, 1, 1, 0);

		Action reviveImage_scaleTo = Actions.scaleTo(1, 1, 0.5f,
				Interpolation.swingOut);
		Action reviveImage_alpha = Actions.alpha(1, 0.5f,
				Interpolation.pow5Out);
		Action reviveImage_parallel = Actions.delay(0.2f, Actions.parallel(
				reviveImage_scaleTo, reviveImage_alpha));
		actor.addAction(reviveImage_parallel);
		group.addActor(actor);
	}
}

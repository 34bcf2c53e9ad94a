package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyRole;

/**
 * Main menu screen that shows the purchase celebration popup and the "not enough currency" hint,
 * sending the player to the matching shop page.
 */
public class MyMainMenu extends GScreen {
	public static BitmapFont buyFont;
	public static Color mengBanColor;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas petRole;
	private TextureAtlas petChoiceAtlas;
	private GParticleSystem particle_petbj;
	private GParticleSprite petbg;
	private static GGroupEx hintGroup;
	private boolean isBuyMenu = false;
	MyRoleChooseGroup roleChooseGroup;
	private GGroupEx shop;
	private static float alpha = 1f;
	/** 购买成功 */
	public void buyRoleSuccess(final MyRole role) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		
		final Group buyMOuntGroup = new Group();
		buyMOuntGroup.setScale(0.5f);
		
		// The full-screen 848x480 overlay is added to the top layer before the group, so it sits
		// underneath it.
		GStage.addToLayer(GLayer.top, gs);
		final MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60,4,true);

		MyImage petImg = new MyImage(petRole.findRegion(role.getName() + "Img"), 424, 240,4,true);
		petImg.setOrigin(petImg.getWidth() / 2,
				petImg.getHeight() / 2);
		petbg = particle_petbj.create(424, 240,buyMOuntGroup);
		buyMOuntGroup.addActor(petImg);
		buyMOuntGroup.addActor(gongxi);
		
		petImg.setScale(1.2f);
		buyMOuntGroup.setOrigin(424, 240);

		
		Action action1 = Actions.scaleTo(1f, 1f, 0.3f,
				Interpolation.pow2Out);
		
		Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
				Interpolation.pow2In);
		Action action2Tishi = Actions.delay(1);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.removeActor(GLayer.top, buyMOuntGroup);
				return true;
			}
		});
		// Grows to full size, holds for 1 second, shrinks back to half, then removes both the
		// overlay and the group.
		buyMOuntGroup.addAction(Actions.sequence(action1, action2Tishi, action2, action3));
		
		GStage.addToLayer(GLayer.top, buyMOuntGroup);

	}
 private void changRoleChoiceAction() {
	 roleChooseGroup.exitRoleChoose();
	}
	 
/** 缺少某类货币时的弹窗提示,并跳转至对应购买界面 */
	void initPrompt(final int type) {
		// Only one hint exists at a time: a previous one is cleared and detached before a new
		// group is built.
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		// For a type other than 0 to 3 the label text stays null and no shop jump happens below.
		String buyString = null;
		switch (type) {
		case 0:
			buyString = "金币不足!~";
			break;
		case 1:
			buyString = "钻石不足!~";
			break;
		case 2:
			buyString = "能量不足!~";
			break;
		case 3:
			buyString = "碎片不足!~";
			break;
		default:
			break;
		}

		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);
		final Label hintString = new Label(buyString, new Label.LabelStyle(buyFont,
				new Color(1, 1, 1, 1)));
		hintString.setPosition(
				424 - hintString.getWidth() / 2,
				240 - hintString.getHeight() / 2 - 220);
		final MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23,4);
		// The group starts 60 below its place and the move action below slides it up by 60 into
		// view.
		hintGroup.setPosition(0, -60);
		Action move = Actions.moveBy(0, 60, 0.15f, Interpolation.pow3Out);
		Action delay = Actions.delay(3);

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The static alpha is shared across hints and reset only by the remove step, so it
				// is clamped back to 1 before each fade.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				// Each tick lowers alpha by 0.1 every 0.04s; 11 repeats take it from 1 to about
				// -0.1, so the hint is fully faded after roughly 0.44s.
				alpha = (float) (alpha - 0.1);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.04f);
		Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Resetting the shared alpha here lets the next hint start fully visible.
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);

				return true;
			}
		});
		SequenceAction show = Actions.sequence(move, delay, changAlpha,remove);
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);

		switch (type) {
		case 0:
			// While the buy menu is open, the shop strip is shifted to the page for this currency
			// (0, -390 or -780) instead of opening a new shop.
			if (isBuyMenu) {
				shop.setPosition(-390, 0);
			} else {
				if (MySwitch.isVersion140) {
					initDiamonShortage(buyString);
				} else {
					shop(true, type);
				}
			}
			break;
		case 1:
			// When isPayMonth is set, a diamond shortage shows only the hint and does not open any
			// shop.
			if(!MyTvSwitch.isPayMonth) {
				if (isBuyMenu) {
					shop.setPosition(-780, 0);
				} else {
					if (MySwitch.isVersion140) {
						initDiamonShortage(buyString);
					} else {
						shop(true, type);
					}
				}
			}
			break;
		case 2:
			if (isBuyMenu) {
				shop.setPosition(0, 0);
			} else {
				if (MySwitch.isVersion140) {
					initDiamonShortage(buyString);
				} else {
					shop(true, type);
				}
			}
			break;
		default:
			break;
		}
	}
}

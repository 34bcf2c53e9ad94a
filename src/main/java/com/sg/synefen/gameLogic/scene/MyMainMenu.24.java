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
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

public class MyMainMenu extends GScreen {

	public static Color mengBanColor;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas petRole;
	private static float alpha = 1.0F;
	private TextureAtlas petChoiceAtlas;
	private MyImage petBaseChoice;
	public BitmapFont petIntroduce;
	private Actor map;

	private GParticleSystem particle_petbj;
	private GParticleSprite petbg;


	/**
	 * Builds the details panel for a pet, with its stats and the two
	 * confirm/cancel buttons. When f is true the panel fades in with a
	 * delayed particle background, otherwise it slides up from below.
	 */
	private void initPetInfo(String petName, int petId, boolean f) {
		final Group petInfoGroup = new Group();
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// When f is true, the dim rectangle belongs to the group and fades in with it. Otherwise
		// it sits directly on the particle layer, so it covers the screen at once while the group
		// slides up. The close handler removes it from the same place it was added.
		if (f) {
			petInfoGroup.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"), 424,
				83, 4, true);
		petInfoGroup.addActor(baseImage);
		petInfoGroup.addActor(baseImage1);
		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData
				.get(petId).getName() + 1), 424, 240, 4);
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		// fit the pet image into a 150x180 box
		float var = scaleW > scaleH ? scaleH : scaleW;
		petImg.setScale(var);
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("b"
				+ MyData.petData.get(petId).getName()), 531, 160,
				0, true);
		// Star levels outside 1 to 5 leave colorNum at 0, which gives a fully transparent text
		// colour. The hex values are RGBA, as the Color(int) constructor reads them.
		int colorNum = 0;
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			colorNum = 0xffffffff;
			break;
		case 2:
			colorNum = 0x00ffffff;
			break;
		case 3:
			colorNum = 0x6633ffff;
			break;
		case 4:
			colorNum = 0xff66ccff;
			break;
		case 5:
			colorNum = 0xffcc00ff;
			break;
		}
		Label petsIntroduce = new Label(MyData.petData.get(petId).getInfo(),
				new Label.LabelStyle(petIntroduce, new Color(colorNum)));
		petsIntroduce.setPosition(
				254 - petsIntroduce.getWidth() / 2,
				228 - petsIntroduce.getHeight() / 2);
		petInfoGroup.addActor(petNameBig);
		petInfoGroup.addActor(petsIntroduce);
		// Each non-zero stat takes the next row, 25 pixels below the previous one, starting at y
		// 218. Zero stats take no row, so the rows that are shown stay packed together.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getCoinPercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218,
					0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getScorePercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("d"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getMagnetTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("b"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getGoldFlyAdd()
							+ 1 + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("c"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getPowerTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("g"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getRushTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("a"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercent);
			petInfoGroup.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getEscalatorTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("e"), petNameBig.getX(),
					218 + addPlace * 25, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX()
					+ coinPercentAdd.getWidth() - 18, 218 + addPlace * 25);
			petInfoGroup.addActor(coinPercentAdd);
			petInfoGroup.addActor(coinPercent);
			addPlace++;
		}
		// The particle sprite is created with petInfoGroup as its parent, but it is only added as
		// a child either after the delayed action (when f is true) or right away (when f is
		// false).
		petbg = particle_petbj.create(424, 240, petInfoGroup);
		petbg.setScale(0.6f, 0.6f);
		MyImgButton yes = new MyImgButton(
				buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"),
				228, 368, "no", 0);
		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p020"),
				buyItemAtlas.findRegion("p020"), 510, 368, "yes", 0);
		Action delayAction = Actions.delay(2.31f);
		Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petInfoGroup.addActor(petbg);
				petInfoGroup.addActor(petImg);
				return true;
			}
		});
		// After 2.31 seconds, the particle background and then the pet image are added, so the
		// image draws above the background. The whole group starts its fade-in after 1 second.
		Action action = Actions.sequence(delayAction, add);
		if (f) {
			petInfoGroup.addAction(action);
		} else {
			petInfoGroup.addActor(petbg);
			petInfoGroup.addActor(petImg);
		}
		// The level badge region name is built from the integer part of the level, for example
		// "chongwu3".
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(
					petChoiceAtlas.findRegion("chongwu"
							+ (int) MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth(), 160,
					0, true);
			petInfoGroup.addActor(lvImage);
		}
		petInfoGroup.addActor(yes);
		petInfoGroup.addActor(no);
		// On TV, focus is locked to a single button (id 4) at the given OK position until either
		// button is pressed.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 4;
			MyTvSwitch.tvOkX = 585;
			MyTvSwitch.tvOkY = 390;
			handMove();
		}
		GStage.addToLayer(GLayer.particle, petInfoGroup);
		if (!f) {
			petInfoGroup.setPosition(0, -480);
			Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petInfoGroup.addAction(moveAction);
		} else {
			Action delay = Actions.delay(1f);
			petInfoGroup.setColor(1, 1, 1, 0);
			Action alpheAction = Actions.alpha(1, 1.4f);
			petInfoGroup.addAction(Actions.sequence(delay, alpheAction));

		}
		// Only touches that land on a MyImgButton are claimed, so touchUp fires only for the
		// buttons. The other taps on the panel are not handled here.
		petInfoGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a selection
				// twice.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					if (actorButton.getName().equals("yes")) {
						if (MyTvSwitch.isTV) {
							MyTvSwitch.onlyButtonID = 0;
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						if (MyTvSwitch.isTV) {
							MyTvSwitch.onlyButtonID = 0;
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						// Cancelling turns off taking a pet only when the currently marked choice
						// is this same pet.
						if (petBaseChoice.isVisible()
								&& petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// The choice screen is rebuilt before the panel slides away. The particle
					// layer, including this panel, is cleared only after the 0.3 second slide
					// finishes.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (f) {
						petInfoGroup.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.particle);
									return true;
								}
							});
					petInfoGroup.addAction(Actions.sequence(move, action1));
					// The game data is saved on every button release, whether confirm or cancel.
					GRecord.writeRecord(0, MyData.gameData);

				}
			}
		});
	}

}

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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

public class MyMainMenu extends GScreen{
	
	public int keyId;
	
	
	private GGroupEx shop;
	private Group shopBase;
	
	
	
	private TextureAtlas helpAtlas;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	
	private GGroupEx set;
	
	private Actor map;
	public static Color mengBanColor; 
	
	
	
	
	
	
	/** TV remote: scrolls the shop by one slot and moves the focus hand. */
	public void tvShopMoveLeft(){
		// moveBy is queued as an action, so getX() still reads the old position until it finishes.
		// A fast second press can therefore go past the limit, and the else branch snaps it back
		// on a later press.
		if(shop.getX()<0){
			shop.addAction(Actions.moveBy(195,0));
			
			// Focus jumps to slot 6 in position_arr, taken to be the shop's left-edge slot. xTV
			// and yTV must be updated before handMove() reads them.
			MyTvSwitch.beginID=6;
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

			handMove();
		}else{
			shop.setX(0);
		}
	}
	
	/**
	 * Mirror of tvShopMoveLeft: scrolls by -195 down to -1170 and puts the focus on slot 8.
	 */
	public void tvShopMoveRight(){
		if(shop.getX()> -1170){
			shop.addAction(Actions.moveBy(-195,0));
			
			MyTvSwitch.beginID=8;
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

			handMove();
		}else{
			shop.setX(-1170);
		}
	}
	
	
	
	
	
	
	/**
	 * Slides shopBase out to the left and the shop in from the right at the same time, both
	 * reaching their target over 0.3 s.
	 */
	private void changeShopAction(){
		Action ac1=Actions.moveTo(-848, 0,0.3f,Interpolation.pow3In);
		Action ac2=Actions.moveTo(848, 0, 0.3f,Interpolation.pow3In);
		shopBase.addAction(ac1);
		shop.addAction(ac2);
	}
	
	
	
	
	
	
	
	/**
	 * Builds the settings panel on the map layer: a full-screen 848x480 dim rectangle, then the
	 * panel, which starts at y = -480 (off screen) and slides up to y = 10.
	 */
	private void initSet(boolean isMenu) {
		// keyId 8 is set only when the panel is opened from outside the menu. The menu keeps its
		// own keyId.
		if (!isMenu) {
			keyId = 8;
		}
		// On TV the focus hand is placed on the panel's first control before the panel is built.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.xTV = 432;
			MyTvSwitch.yTV = 390;
			handMove();
		}
		
		set = new GGroupEx();
		set.setPosition(0, -480);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// The dim layer is added to the stage on its own, not to set, so it stays still while the
		// panel slides and must be removed separately.
		GStage.addToLayer(GLayer.map, mengban);

		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4);

		MyImage base1 = new MyImage(helpAtlas.findRegion("020"), 248, 118,
				0);
		MyImage base2 = new MyImage(helpAtlas.findRegion("017"), 490, 118,
				0);
		MyImage base3 = new MyImage(helpAtlas.findRegion("019"), 248, 200,
				0);
		MyImage base4 = new MyImage(helpAtlas.findRegion("015"), 490, 200,
				0);
		MyImage base5 = new MyImage(helpAtlas.findRegion("008"), 202, 148,
				0);
		MyImage base6 = new MyImage(helpAtlas.findRegion("008"), 472, 148,
				0);
		MyImage base7 = new MyImage(helpAtlas.findRegion("008"), 202, 230,
				0);
		MyImage base8 = new MyImage(helpAtlas.findRegion("008"), 472, 230,
				0);
		MyImage base9 = new MyImage(helpAtlas.findRegion("014"), 235, 156,
				0);
		MyImage base10 = new MyImage(helpAtlas.findRegion("014"), 505, 156,
				0);
		MyImage base11 = new MyImage(helpAtlas.findRegion("014"), 235, 238,
				0);
		MyImage base12 = new MyImage(helpAtlas.findRegion("014"), 505, 238,
				0);
		MyImage line1 = new MyImage(helpAtlas.findRegion("018"), 132, 192,
				0);
		MyImage line2 = new MyImage(helpAtlas.findRegion("018"), 393, 192,
				0);
		MyImage line3 = new MyImage(helpAtlas.findRegion("018"), 132, 276,
				0);
		MyImage line4 = new MyImage(helpAtlas.findRegion("018"), 393, 276,
				0);
		MyImage line5 = new MyImage(helpAtlas.findRegion("018"), 263, 346,
				0);

		set.addActor(base);
		set.addActor(base1);
		set.addActor(base2);
		set.addActor(base3);
		set.addActor(base4);
		set.addActor(base5);
		set.addActor(base6);
		set.addActor(base7);
		set.addActor(base8);
		set.addActor(base9);
		set.addActor(base10);
		set.addActor(base11);
		set.addActor(base12);
		set.addActor(line1);
		set.addActor(line2);
		set.addActor(line3);
		set.addActor(line4);
		set.addActor(line5);

		// each toggle: knob image and its button sit on the "on" or "off" side
		MyImage onOff1;
		MyImgButton setButton1;
		if (MyData.gameData.isMusic()) {

			onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238,
					0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					276, 231, "button1", 0);

		} else {

			onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238,
					0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					199, 231, "button1", 0);

		}
		MyImage onOff2;
		MyImgButton setButton2;
		if (MyData.gameData.isSound()) {

			onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155,
					0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					276, 149, "button2", 0);

		} else {

			onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155,
					0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					199, 149, "button2", 0);

		}
		MyImage onOff3;
		MyImgButton setButton3;
		if (MyData.gameData.isFluency()) {

			onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238,
					0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					547, 231, "button3", 0);

		} else {

			onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238,
					0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					470, 231, "button3", 0);

		}
		MyImage onOff4;
		MyImgButton setButton4;
		if (MyData.gameData.isShowButton()) {

			onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155,
					0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					547, 149, "button4", 0);

		} else {

			onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155,
					0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),helpAtlas.findRegion("013"),
					470, 149, "button4", 0);

		}
		MyImage caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364,
				270, 0);
		MyImage caozuoBase = new MyImage(helpAtlas.findRegion("008"), 344, 299,
				0);
		MyImgButton caozuoButton = new MyImgButton(helpAtlas.findRegion("013"),
				helpAtlas.findRegion("013"), 381, 300, "caozuo", 0);
		MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308,
				0);
		MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308,
				0);
		if (!MyData.gameData.isOperation()) {
			hua.setTextureRegion(helpAtlas.findRegion("024"));
			tiao.setTextureRegion(helpAtlas.findRegion("023"));
		}
		MyImage change = new MyImage(helpAtlas.findRegion("011"), 413, 306,
				0);

		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 370, 363, "yes", 0);
		set.addActor(setButton1);
		set.addActor(setButton2);
		set.addActor(setButton3);
		set.addActor(setButton4);
		set.addActor(onOff1);
		set.addActor(onOff2);
		set.addActor(onOff3);
		set.addActor(onOff4);
		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(hua);
		set.addActor(tiao);
		set.addActor(change);
		// "yes" is added only from the menu. Otherwise there is no close button and the panel is
		// taken down by changeSetAction, which clears the whole map layer.
		if (isMenu) {
			set.addActor(yes);
		}

		// These effectively final copies let the listener below move the knob and button that
		// belong to each toggle.
		MyImage image = onOff1;
		MyImgButton button1 = setButton1;
		MyImage image1 = onOff2;
		MyImgButton button2 = setButton2;
		MyImage image2 = onOff3;
		MyImgButton button3 = setButton3;
		MyImage image3 = onOff4;
		MyImgButton button4 = setButton4;
		// Touch-up is delivered only to a listener that returned true from touchDown, so only
		// MyImgButton targets reach touchUp, and every button there has a name; other actors never
		// get the getName().equals checks.
		set.addListener(new InputListener() {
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
				// Only the first pointer acts, so a second finger lifting on a button does not
				// toggle a setting twice.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("button1")) {
						GSound.playSound("u_btn_click.ogg");
						// The knob is moved before the flag is flipped, so this branch tests the
						// old value: music on means turn it off, put the knob on the "off" side
						// (235, 238) and pause the music.
						if (MyData.gameData.isMusic()) {

							image.setTextureRegion(helpAtlas
									.findRegion("021"));
							image.setPosition(235, 238);
							button1.setPosition(199, 231);
							// The width is reset because the "021" and "022" regions may differ in
							// width and setTextureRegion alone would keep the old width.
							image.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
							GSound.pauseMusic();

						} else {

							image.setTextureRegion(helpAtlas
									.findRegion("022"));
							image.setPosition(310, 238);
							button1.setPosition(276, 231);
							image.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
							GSound.playMusic();

						}
						// Every toggle saves the whole gameData to record 0 right away, so a
						// setting survives even if the panel is never closed with "yes".
						MyData.gameData
								.setMusic(!MyData.gameData.isMusic());

						GRecord.writeRecord(0, MyData.gameData);

					}
					if (actor.getName().equals("button2")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isSound()) {

							image1.setTextureRegion(helpAtlas
									.findRegion("021"));
							image1.setPosition(235, 155);
							button2.setPosition(199, 149);
							image1.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image1.setTextureRegion(helpAtlas
									.findRegion("022"));
							image1.setPosition(310, 155);
							button2.setPosition(276, 149);
							image1.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData
								.setSound(!MyData.gameData.isSound());

						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button3")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isFluency()) {

							image2.setTextureRegion(helpAtlas
									.findRegion("021"));
							image2.setPosition(505, 238);
							button3.setPosition(470, 231);
							image2.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image2.setTextureRegion(helpAtlas
									.findRegion("022"));
							image2.setPosition(582, 238);
							button3.setPosition(547, 231);
							image2.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData.setFluency(!MyData.gameData
								.isFluency());

						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button4")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isShowButton()) {

							image3.setTextureRegion(helpAtlas
									.findRegion("021"));
							image3.setPosition(505, 155);
							button4.setPosition(470, 149);
							image3.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());

						} else {

							image3.setTextureRegion(helpAtlas
									.findRegion("022"));
							image3.setPosition(582, 155);
							button4.setPosition(547, 149);
							image3.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());

						}
						MyData.gameData.setShowButton(!MyData.gameData
								.isShowButton());

						GRecord.writeRecord(0, MyData.gameData);
					}
					// The two labels swap regions "023" and "024", the same pairing that initSet
					// sets up from isOperation(), so what is on screen stays in step with the
					// saved flag.
					if (actor.getName().equals("caozuo")) {
						GSound.playSound("u_btn_click.ogg");
						if (MyData.gameData.isOperation()) {

							hua.setTextureRegion(helpAtlas
									.findRegion("024"));
							tiao.setTextureRegion(helpAtlas
									.findRegion("023"));
						} else {

							hua.setTextureRegion(helpAtlas
									.findRegion("023"));
							tiao.setTextureRegion(helpAtlas
									.findRegion("024"));
						}
						MyData.gameData.setOperation(!MyData.gameData
								.isOperation());
						GRecord.writeRecord(0, MyData.gameData);
					}
					// Slides the panel back below the screen over 0.3 s, and only then removes it
					// and the dim layer from the map layer. Removing them at once would cut the
					// slide short.
					if (actor.getName().equals("yes")) {
						GSound.playSound("u_btn_click.ogg");
						Action ac1 = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3Out);

						Action ac2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								
								
								GStage.removeActor(GLayer.map, set);
								GStage.removeActor(GLayer.map, mengban);
								
								return true;
							}
						});

						set.addAction(Actions.sequence(ac1, ac2));

						GRecord.writeRecord(0, MyData.gameData);
					}

				}
			}
		});

		Action ac1 = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
		set.addAction(ac1);
		GStage.addToLayer(GLayer.map, set);
	}

	/**
	 * Closes the panel with a faster pow5In slide. The clear step runs only after the slide ends,
	 * and it removes everything on the map layer, not just the panel and its dim layer.
	 */
	private void changeSetAction(){
		Action ac1 = Actions.moveTo(0, -480, 0.3f,
				Interpolation.pow5In);

		Action ac2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				
				GStage.clearLayer(GLayer.map);
				
				return true;
			}
		});
		
		
		set.addAction(Actions.sequence(ac1,ac2));
		
	}
	
	
	
}

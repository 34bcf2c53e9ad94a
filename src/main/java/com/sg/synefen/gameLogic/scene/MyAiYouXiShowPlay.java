/*
 * Works like the logo splash, but with the play-show image: a full-size 848x480 white backdrop and
 * a centred image go on the top layer. After 2 s, the group is emptied and canturn is set. The
 * next run call clears all layers and always switches to the asset loader.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;

public class MyAiYouXiShowPlay extends GScreen{
	Group group_logo = new Group();
	private boolean canturn;
	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		GAssetsManager.getTextureRegion("playShow.png");
		MyImage logoImage = new MyImage("playShow.png", 424, 240, 4);
		mengban.createRectangle(true,0, 0, 848, 480);
		// Always opaque white, unlike the logo splash, which can use a transparent backdrop.
		mengban.setColor(new Color(1f,1f,1f,1f));
		Action delayAction = Actions.delay(2f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float deltaTime, Actor target) {
				// Set from the action, then read by run on a later frame.
				canturn = true;
				group_logo.clear();
				return true;
			}
		});
		Action action = Actions.sequence(delayAction,trun);
		mengban.addAction(action);
		group_logo.addActor(mengban);
		group_logo.addActor(logoImage);
		GStage.addToLayer(GLayer.top, group_logo);
	}

	@Override
	public void run() {
		// Nothing happens until the 2 s delay has passed.
		if (canturn) {
			GStage.clearAllLayers();
			setScreen(GMain.loadAssets);
		}
	}

	@Override
	public void dispose() {
		
	}

}

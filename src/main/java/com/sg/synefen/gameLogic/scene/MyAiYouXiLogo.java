/*
 * Shows a splash screen. init puts a full-size 848x480 rectangle and a centred logo into a group
 * on the top layer. After 2 s, an action on the rectangle sets canturn and empties the group. run
 * is polled every frame; once the flag is set, it clears all layers and switches to the loading
 * screen or the asset loader, depending on MySwitch.isCompanyLOGO.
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

public class MyAiYouXiLogo extends GScreen{
	Group group_logo = new Group();
	private boolean canturn;
	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		GAssetsManager.getTextureRegion("logoDX.png");
		// (424, 240) is the centre of the 848x480 area that the rectangle covers.
		MyImage logoImage = new MyImage("logoDX.png", 424, 240, 4);
		mengban.createRectangle(true,0, 0, 848, 480);
		// The backdrop is fully transparent when isMGC is set, and opaque white otherwise.
		if(MySwitch.isMGC){
			mengban.setColor(new Color(0f,0f,0f,0f));
		}else{
			mengban.setColor(new Color(1f,1f,1f,1f));
		}
		Action delayAction = Actions.delay(2f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float deltaTime, Actor target) {
				canturn = true;
				// Emptying the group removes both the backdrop and the logo before run clears
				// every layer.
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
		// The screen changes only after the delayed action has set the flag.
		if (canturn) {
			GStage.clearAllLayers();
			if(MySwitch.isCompanyLOGO){
				setScreen(GMain.loading);
			}
			else{
				setScreen(GMain.loadAssets);
			}
		}
	}

	@Override
	public void dispose() {
		
	}

}

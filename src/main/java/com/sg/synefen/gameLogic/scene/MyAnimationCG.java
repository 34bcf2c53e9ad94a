/*
 * Plays a short slideshow of three full-screen images over a black rectangle that catches taps;
 * each image fades in for 0.5 s, stays 2 s and fades out, one after another. A tap on the
 * backdrop, the back key, any key or the end of the timeline sets isEnd. The next run then clears
 * the stage layers, saves the played mark when needed and switches to the menu loader with
 * modelType 1. isGone makes that switch happen only once.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;

/**
 * 剧情CG: the story opening (title story button, help "story"). Its frames fade in and out one
 * after another; a tap or a key skips. Then it goes on to the big map (MyMainMenu, modelType 1,
 * through MyLoadMenu), whose first build marks the CG as played (isPlayCg) while only rank 1 is
 * open; otherwise the mark is set here.
 */
public class MyAnimationCG extends GScreen {
	private static final String[] FRAMES = { "007.jpg", "001.jpg", "12.jpg" };
	private static final float FADE = 0.5f, SHOW = 2f;

	private boolean isEnd, isGone;

	@Override
	public void init() {
		isEnd = false;
		isGone = false;
		Group group = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// The black backdrop covers the 848x480 stage, so a tap anywhere lands on it and ends the
		// CG.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(Color.BLACK);
		mengban.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isEnd = true;
				return true;
			}
		});
		group.addActor(mengban);
		float time = 0;
		for (String frame : FRAMES) {
			MyImage image = new MyImage(frame, 0, 0, 0);
			image.setColor(1, 1, 1, 0);
			image.addAction(Actions.sequence(Actions.delay(time), Actions.alpha(1, FADE), Actions.delay(SHOW),
					Actions.alpha(0, FADE)));
			group.addActor(image);
			// Each image takes 3 s, so they start at 0, 3 and 6 s and the timeline ends at 9 s.
			time += FADE + SHOW + FADE;
		}
		// Fires after the last fade-out, so a CG that nobody touches ends by itself.
		group.addAction(Actions.sequence(Actions.delay(time), Actions.run(() -> isEnd = true)));
		GStage.addToLayer(GLayer.top, group);
		// With an empty key array no custom keys are listened for; only back ends the CG through
		// this listener.
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, false) {
			@Override
			public void runBackKey() {
				isEnd = true;
			}

			@Override
			public void runMenuKey() {
			}

			@Override
			public void runCustomKey(int keyCode) {
			}
		});
	}

	@Override
	public void run() {
		// isGone stops a second tap or key from clearing and switching again.
		if (isEnd && !isGone) {
			isGone = true;
			GStage.clearAllLayers();
			// The big map sets the mark itself only while rank 1 is the newest open rank.
			if (MyData.gameData.getRankOpen()[1] != 0 && !MyData.gameData.isPlayCg()) {
				MyData.gameData.setPlayCg(true);
				GRecord.writeRecord(0, MyData.gameData);
			}
			// Back through the menu loader: the menu's dispose dropped its assets and data.
			MyMainMenu.modelType = 1;
			setScreen(GMain.loadMenu);
		}
	}

	/** TV: any key skips */
	@Override
	public boolean gKeyDown(int keycode) {
		isEnd = true;
		return true;
	}

	@Override
	public void dispose() {
		GAssetsManager.unloadTexture("12.jpg");
	}
}

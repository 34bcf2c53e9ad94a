/*
 * Runs the loading screen before the main menu. init blocks touch, prepares the progress display,
 * queues texture atlases, particles and sounds through MyLoadAssets, loads the data tables, and
 * fits a key listener on non-TV devices. run advances the asset manager each frame, shows the
 * progress, and once loading is finished and MyLoading is not paused, frees the loading sprite and
 * opens the main menu. dispose clears every layer.
 */
package com.sg.synefen.gameLogic.scene;

import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;

public class MyLoadMenu extends GScreen {

	@Override
	public void init() {
		//屏蔽触控
		MyTvSwitch.isCanTouch = false;
		
		MyLoadAssets.initProgress();

        MyLoadAssets.loadTextureAtlas();

        MyLoadAssets.loadParticle();

        MyLoadAssets.loadSound();

		initAsset();
		
		addBackListener();
	}
	
	private void addBackListener() {
		if (!MyTvSwitch.isTV) {
			// The key map is empty and every handler has an empty body, so menu and back keys do
			// nothing while loading.
			int[] keyMap = {};
			GDevice.GDeviceKeyListener deviceKeyListener = new GDevice.GDeviceKeyListener(true,false) {
				@Override
				public void runMenuKey() {

				}
				
				@Override
				public void runBackKey() {
					
				}
				
				@Override
				public void runCustomKey(int keyCode) {

				}
			};
			GDevice.setDeviceKeyListener(keyMap, deviceKeyListener);
		}
	}

	public static void initAsset() {
		MyData.loadAchievementData("medal");
		MyData.loadBigMapPlaceData("bigMapPlace");
		MyData.loadOpenWish("openWish");
	}

	@Override
	public void run() {
		 // Each call advances the queued loads a step, so loading proceeds over many frames.
		 GAssetsManager.update();
        if (MyLoadAssets.progress != null) {
            // The cast drops the fraction, so 57.9 shows as 57.
            MyLoadAssets.progress.setNum((int)GAssetsManager.getProgress());
        }
       boolean finished = GAssetsManager.isFinished();
       // MyLoading.isPause holds the screen here even after loading has finished.
       if(finished && !MyLoading.isPause){
		    MyLoadAssets.loadSprite.free();
		    // Nulled after free so the freed sprite is not used again.
		    MyLoadAssets.loadSprite = null;
			setScreen(GMain.mainMenu);
		}

	}

	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}

}

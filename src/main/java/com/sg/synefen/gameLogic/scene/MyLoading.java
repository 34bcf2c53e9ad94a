/*
 * Shows the logo screen at start-up. init blocks touch, makes sure the particle atlas is loaded,
 * sets the main menu's mask colour, and builds a logo particle effect at the centre inside an
 * effect group. A 3 s action on that group sets canTurn, and run then switches once: to a new
 * play-show splash when isAiGameTV is set, otherwise to the asset loader. dispose frees the effect
 * group and clears every layer. The static isPause is read by MyLoadMenu to hold back its switch
 * to the main menu.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;

public class MyLoading extends GScreen {
	
	private GParticleSystem logo;
	private GEffectGroup logoeEffectGroup;
	private boolean canTurn;
	/**
	 * Nothing in this class sets it; MyLoadMenu waits while it is true.
	 */
	public static boolean isPause;
	@Override
	public void init() {
		//屏蔽触控
		MyTvSwitch.isCanTouch = false;
		
		initLogo();
		
		addBackListener();
	}
	
	private void addBackListener() {
		if (!MyTvSwitch.isTV) {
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
	
	/**
	 * loading画面logo
	 */
	private void initLogo() {
		// The atlas is loaded only if it is not already loaded, so it is not queued twice.
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack"))) GAssetsManager.loadTextureAtlas("particle.pack");
		// libGDX reads an int colour as packed RGBA8888.
		MyMainMenu.mengBanColor = new Color(469216);
		logo = new GParticleSystem("logoNS.p", "particle.pack", 1, 1);
		logo.setToAdditiveGroup(false);
		logoeEffectGroup = new GEffectGroup();
		// (424, 240) is the centre of the 848x480 screen.
		logo.create(424, 240, logoeEffectGroup);
		Action delayAction = Actions.delay(3f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float deltaTime, Actor target) {
				canTurn = true;
				return true;
			}
		});
		Action action = Actions.sequence(delayAction,trun);
		// The delay runs on the effect group, so the timer starts once that group is on stage and
		// acting.
		logoeEffectGroup.addAction(action);
		GStage.addToLayer(GLayer.top, logoeEffectGroup);
		if(MySwitch.isAdvertisement){
			// When advertising is enabled, the payment interface's SDK hook is called with 2.
			GMain.payInter.TencentSDK(2);
		}
	}

	@Override
	public void run() {
		if (canTurn) {
			// Clearing the flag first means a second poll before the switch takes effect cannot
			// switch again.
			canTurn = false;
			if(MySwitch.isAiGameTV){
				// A fresh instance is built here, rather than a shared one taken from GMain.
				GScreen myAiYouXiLogo = new MyAiYouXiShowPlay();
				setScreen(myAiYouXiLogo);
			}else{
				setScreen(GMain.loadAssets);
			}
		}
	}

	@Override
	public void dispose() {
		// The group is freed before the layers are cleared.
		logoeEffectGroup.free();
		GStage.clearAllLayers();
		
	}

}

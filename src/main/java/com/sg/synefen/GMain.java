/*
 * Game entry point: create records the device size, sets up the game variables, the animation
 * parser, the fixed 848 by 480 stage and the slice transition, then picks the first screen from
 * the MySwitch logo flags.
 */
package com.sg.synefen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.transitions.GTransitionSlice;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.GameVariable;
import com.sg.synefen.gameLogic.MyAnimationInitParser;
import com.sg.synefen.gameLogic.scene.MyAiYouXiLogo;
import com.sg.synefen.gameLogic.scene.MyAnimationCG;
import com.sg.synefen.gameLogic.scene.MyLoadAssets;
import com.sg.synefen.gameLogic.scene.MyLoadMenu;
import com.sg.synefen.gameLogic.scene.MyLoading;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;

public class GMain extends GDirectedGame {
	/** 框架游戏指定宽度 */
	public static final int GAME_WIDTH = 848;
	/** 框架游戏指定高度 */
    public static final int GAME_HEIGHT = 480;
    /** 各平台运行时设备宽度 */
    public static float sceenWidth;
    /** 各平台运行时设备高度 */
    public static float sceenHeight;
    /** 是否开启游戏调试 */
    public static boolean isDebug = false;
    
	/** 运营商接口 */
	public static PayInterface payInter;

    /***场景容器***/
    public static GScreen rank = new MyRank();
    /**
     * These screens are built once when the class loads, so any later switch to them reuses the
     * same instance.
     */
    public static GScreen mainMenu = new MyMainMenu();
    public static GScreen cg = new MyAnimationCG();
    public static GScreen loading = new MyLoading();
    public static GScreen loadAssets = new MyLoadAssets();
    public static GScreen loadMenu = new MyLoadMenu();
	
	@Override
	public void create() {
		//记录当前平台的实际宽高
		sceenWidth=Gdx.graphics.getWidth();
		// These hold the real device pixels, while the stage below keeps the fixed design size.
		sceenHeight=Gdx.graphics.getHeight();

		//实例化游戏变量
		new GameVariable();
		//图集动画播放初始化参数配置解析实现类注册
		GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());
		//注册并初始化全局舞台
		GStage.init(848, 480);
		//场景过渡效果器
		GTransitionSlice.init(1.0f, 3, 10, Interpolation.pow5Out);
		
		//判断是否观看运营商LOGO和公司LOGO
		if (MySwitch.isOperatorsLOGO) {
			// Unlike the stored screens, the operator logo screen is made fresh here.
			GScreen aiyouxi = new MyAiYouXiLogo();
			setScreen(aiyouxi);
		} else if (MySwitch.isCompanyLOGO) {
			// The operator flag is checked first, so this branch runs only when that flag is off
			// and the company flag is on.
			setScreen(loading);
		} else {
			// With both flags off, both logos are skipped.
			setScreen(loadAssets);
		}
	}
}

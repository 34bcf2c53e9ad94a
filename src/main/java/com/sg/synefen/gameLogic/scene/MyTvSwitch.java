/*
 * Shared mutable state for the TV-remote mode, kept in static fields. While isTV is set, the quest
 * panel hides its go button, sets isOnlyButton while it is open, and stores the claim button
 * centre in tvOkX and tvOkY before calling the menu's handMove.
 */
package com.sg.synefen.gameLogic.scene;

import java.util.ArrayList;

public class MyTvSwitch {
	public static boolean isTV = false;
	
	public static float xTV = 0;
	public static float yTV = 0;
	public static boolean isCanTouch = false;
	public static boolean isMove = false;
	public static boolean isTVTeach = false;
	public static int TvteachNum = 0;
	/**
	 * Centre of the button the remote's OK targets, written by the panel that is open.
	 */
	public static float tvOkX = 0;
	public static float tvOkY = 0;
	public static ArrayList<MyMainMenu.Point> position_arr = new ArrayList<MyMainMenu.Point>();
	public static int screenPosition = 0;
	public static int beginID = 0;
	public static boolean isNoticeAndLiBao = true;
	
	public static float mapMove = 0;
	public static float mapMoveOne = 0;
	public static float mapMoveNow = 0;
	public static int mapBeginID = 0;
	public static boolean isFirstEnterMap = false;
	
	/**
	 * Set while the quest panel is open in TV mode, and cleared when its back area is released.
	 */
	public static boolean isOnlyButton = false;
	public static int onlyButtonID = 0;
	
	public static boolean isItemBegin = false;
	
	public static boolean isTeachScreen = false;
	public static boolean isRoleUp = false;
	public static boolean isCGScreen = false;
	
	public static boolean isPayMonth = false;
}

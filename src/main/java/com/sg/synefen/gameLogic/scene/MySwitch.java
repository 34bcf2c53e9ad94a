/*
 * Holds build and channel switches as mutable static fields, plus the about-screen text. The class
 * has no methods, so values are read and written directly through the class name and are shared
 * across the whole process.
 */
package com.sg.synefen.gameLogic.scene;

public class MySwitch {
	/**
	 * Four flags start as true (isNotice, isMMSDK, is4Sdk and isAiGameTV), and every other flag
	 * starts as false.
	 */
	public static boolean isOperatorsLOGO = false;
	public static boolean isCompanyLOGO = false;
	public static boolean is360 = false;
	public static boolean isBuyTiYanLiBao = false;
	public static boolean isMi61 = false;
	/**
	 * About text made of newline-separated lines, each a label and a value.
	 */
	public static String aboutString = "游戏名称：酷跑超人（奥特曼）\n游戏类型：跑酷类\n开发公司：蓝海互娱";
	public static boolean isMoreGame = false;//更多游戏
	public static boolean isExitGame = false;//游戏退出
	public static boolean isPauseGame = false;//游戏暂停时
	public static boolean isMusic = false;//音乐
	public static boolean isMusicSet = false;//音乐设置
	public static boolean isAdvertisement = false;//广告插件
	public static boolean isLoading = false;//登陆
	public static boolean isStatistics = false;//统计
	public static boolean isSDKRanking = false;
	public static boolean isDXSDK = false;
	public static boolean isYDUser = false;
	public static boolean isYDjd = false;
	public static boolean isCloseGameBack = false;    //关闭游戏滚动广告条
	public static boolean isAddTenLibao = false;
	
	public static boolean isCompensation = false;
	public static boolean isWDJ = false;
	
	public static boolean isActiveLiBao = false;
	
	public static boolean isGGLiBaoShow = false;
	
	public static boolean isNotice = true;  //游戏里面是否需要公告(公告框的弹出)
	public static boolean isAGSDK = false;
	public static boolean isDX122 = false;
	public static boolean isOppo = false;
	public static boolean isNotice2 = false;
	
	public static boolean isBaidu = false;
	public static boolean isMGC = false;
	
	public static boolean isXiaoMi = false;
	public static boolean isXiaoMiJD = false;
	public static boolean isXiaoMiYD = false;
	
	public static boolean isSikai = false;
	
	public static boolean isMMSDK = true;
	
	public static boolean is4Sdk = true;
	
	public static boolean iskpcr15 =false;
	
	public static boolean isVersion140 = false;
	public static boolean isYouKuYJ = false; //是否需要优酷引继
	
	public static boolean isAiGameTV = true; //aigamepad是否需要
	public static boolean isALiTV = false;
	public static boolean is61Activity = false; //是否有61活动
}

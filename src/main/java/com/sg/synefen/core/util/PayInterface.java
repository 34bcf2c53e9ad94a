/*
 * Calls the game makes to its host platform; adding a method here means adding it to every
 * implementing class, and only canSendAgain returns a value.
 */
package com.sg.synefen.core.util;

/**
 * 运营商/平台接口: what the game asks of the platform (purchases, exit, SDK features).
 * GMain.payInter holds the platform's implementation (AndroidPay on Android).
 */
public interface PayInterface {
	/** 发起购买 of item index */
	void send(int index);

	void exit();

	boolean canSendAgain();

	void loading360();

	void updateScore();

	void FriendsRank();

	void Compensation();

	void updateSpend(String m);

	void pause();

	void about();

	void moreGame();

	void refreshPNG(String path);

	void getName();

	void getActiveSecret();

	void goToForum(int index);

	void setCheckBoxXY();

	void setActivityXY(int x, int y);

	void updataPlayer(String str);

	void TencentSDK(int i);

	void WDJAdvertisement(int i);
}

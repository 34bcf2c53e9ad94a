/*
 * Because send always posts GMessage.sendFail, no purchase is ever granted here unless a test
 * posts GMessage.sendSuccess itself, as the shop tests do.
 */
package com.sg.synefen.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/**
 * Stand-in for the device's billing on the desktop: there is no billing here, so every purchase
 * answers unpaid (GMessage.sendFail on the game thread). The name prompt asks through the text
 * input, as SDKMessage.setName does on Android. The other calls do what AndroidPay does where that
 * needs no Android, which is nothing.
 */
public class DesktopPay implements PayInterface {

	@Override
	public void send(int index) {
		Gdx.app.postRunnable(GMessage::sendFail);
	}

	@Override
	public void exit() {
	}

	@Override
	public boolean canSendAgain() {
		return false;
	}

	@Override
	public void loading360() {
	}

	@Override
	public void updateScore() {
	}

	@Override
	public void FriendsRank() {
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void updateSpend(String m) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void about() {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void refreshPNG(String filepath) {
	}

	/** 设置用户昵称: a non-empty name is saved and the head panel reopens on the name view. */
	@Override
	public void getName() {
		Gdx.input.getTextInput(new TextInputListener() {
			@Override
			public void input(String text) {
				if (text.trim().length() > 0) {
					MyData.gameData.setPlayerName(text.trim());
					GRecord.writeRecord(0, MyData.gameData);
					MyMainMenu.me.initChoiceHead();
				}
			}

			@Override
			public void canceled() {
			}
		}, "请输入昵称", "", "");
	}

	@Override
	public void getActiveSecret() {
	}

	@Override
	public void goToForum(int index) {
	}

	@Override
	public void setCheckBoxXY() {
	}

	@Override
	public void setActivityXY(int x, int y) {
	}

	@Override
	public void updataPlayer(String str) {
	}

	@Override
	public void TencentSDK(int i) {
	}

	@Override
	public void WDJAdvertisement(int i) {
	}
}

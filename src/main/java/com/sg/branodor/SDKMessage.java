/*
 * Connects the game's SDKInterface to the channel payment SDK and to Android input dialogs.
 * initSDK must run first, because it registers the single result listener that every later pay()
 * call reports to. sendMessage clears GMessage.isCanSend and builds the order, and the listener
 * answers on the game thread through GMessage. The text prompts build their views on the UI thread
 * and hand the typed text back through Gdx.app.postRunnable, so MyData, GRecord and MyMainMenu are
 * only touched on the game thread.
 */
package com.sg.branodor;

import android.app.AlertDialog;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.tendcloud.tenddata.TalkingDataGA;
import com.z9.sdk.PayParams;
import com.z9.sdk.Z9SDK;

import java.util.function.Consumer;

/**
 * 本渠道（TV，z9 聚合 SDK + ChannelSDK）的 SDKInterface 实现. Purchases go through Z9SDK to
 * ChannelSDK; its results, 12 paid and 11 failed, reach GMessage.sendSuccess/sendFail on the game
 * thread. Player input (nickname, activation code, prize contact) is asked in Android dialogs on
 * the UI thread, and the answer is handed to the game thread.
 */
public class SDKMessage implements SDKInterface {

	/**
	 * Used as the Context for the SDK, the analytics, the dialogs and the app label, and its UI
	 * thread runs the dialogs.
	 */
	private final MainActivity activity;

	public SDKMessage(MainActivity activity) {
		this.activity = activity;
	}

	/** 初始化SDK: analytics, the result listener, then Z9SDK.init, which starts ChannelSDK. */
	@Override
	public void initSDK() {
		TalkingDataGA.init(activity, "branodor", "hisense");
		// Registered before init, so callbacks from init or any later pay() reach it, and other
		// codes are ignored. Results are posted rather than handled here because GMessage state
		// belongs to the game thread.
		Z9SDK.getInstance().setSDKListener((code, msg, data) -> {
			if (code == 12) {
				Gdx.app.postRunnable(GMessage::sendSuccess);
			} else if (code == 11) {
				// onStop may already have reported this purchase failed.
				Gdx.app.postRunnable(() -> {
					// sendMessage clears isCanSend when a purchase starts, and the failure is
					// forwarded only while it is still false.
					if (!GMessage.isCanSend) {
						GMessage.sendFail();
					}
				});
			}
		});
		Z9SDK.getInstance().init(activity);
	}

	@Override
	public void loaginGUI() {
		Z9SDK.getInstance().login();
	}

	/** 转换计费点: this is the TV channel. */
	@Override
	public void changeSwitch() {
		MyTvSwitch.isTV = true;
	}

	/**
	 * Pays for pay point key (UI thread). The price is the one the game's dialogs show
	 * (BUY_PRICE_ZJDX), or BUY_PRICE where that is 0 (the packs sent without a dialog).
	 */
	@Override
	public void sendMessage(final int key) {
		GMessage.isCanSend = false;
		// Example: BUY_PRICE_ZJDX[key] 0 and BUY_PRICE[key] 6 gives 6. A positive
		// BUY_PRICE_ZJDX[key] always wins.
		int price = GMessage.BUY_PRICE_ZJDX[key] > 0 ? GMessage.BUY_PRICE_ZJDX[key] : GMessage.BUY_PRICE[key];
		PayParams params = new PayParams();
		params.setProductId(String.valueOf(key));
		params.setProductName(GMessage.BUY_NAME_ZJDX[key]);
		params.setSubject(GMessage.BUY_NAME_ZJDX[key]);
		params.setTotal_fee(String.valueOf(price));
		params.setGameName(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		// Key plus the current milliseconds, e.g. key 3 gives "3-" followed by the clock value, so
		// two buys of one pack in different milliseconds get distinct order ids.
		params.setPartnerOrderId(key + "-" + System.currentTimeMillis());
		Z9SDK.getInstance().pay(params);
	}

	/** 设置用户昵称: the name is saved and the head panel reopens on the name view. */
	@Override
	public void setName() {
		// Runs on the game thread because ask posts it there. The name is written to record slot 0
		// before the panel is rebuilt from it.
		ask("请输入昵称", name -> {
			MyData.gameData.setPlayerName(name);
			GRecord.writeRecord(0, MyData.gameData);
			MyMainMenu.me.initChoiceHead();
		});
	}

	/** 设置激活码 */
	@Override
	public void setActiveSecret() {
		ask("请输入激活码", text -> MyMainMenu.me.getGifts(text));
	}

	/**
	 * 领取消费活动奖品: levelString "1" is the left prize (spend 88), "0" the right one (spend 246).
	 * The player leaves a phone number; it becomes the claim's number in that slot (the panel
	 * counts a slot claimed from 2 characters), is saved, and fresh = 2 has the panel rebuilt.
	 */
	@Override
	public void updataPlayer(final String levelString) {
		// Only the callback's second field is used. Input under 2 characters is dropped, with
		// nothing saved.
		new InputBuilder(activity).setTitle("请留下联系电话领取奖品").setPositiveButton("确认", (name, phone) -> {
			if (phone.length() >= 2) {
				Gdx.app.postRunnable(() -> {
					if ("1".equals(levelString)) {
						MyData.gameData.setLeftNum(phone);
					} else {
						MyData.gameData.setRightNum(phone);
					}
					GRecord.writeRecord(0, MyData.gameData);
					MyMainMenu.fresh = 2;
				});
			}
		}).setNegativeButton("取消", () -> {
		}).create().show();
	}

	/** Asks for one line of text on the UI thread; a non-empty answer goes to the game thread. */
	private void ask(final String title, final Consumer<String> answer) {
		activity.runOnUiThread(() -> {
			// Created inside runOnUiThread because Android widgets must be built on the UI thread.
			final EditText edit = new EditText(activity);
			edit.setSingleLine();
			new AlertDialog.Builder(activity).setTitle(title).setView(edit).setPositiveButton("确认", (dialog, which) -> {
				// Trimmed, so an answer made only of spaces counts as empty and is ignored.
				final String text = edit.getText().toString().trim();
				if (text.length() > 0) {
					Gdx.app.postRunnable(() -> answer.accept(text));
				}
			}).setNegativeButton("取消", null).show();
		});
	}
}

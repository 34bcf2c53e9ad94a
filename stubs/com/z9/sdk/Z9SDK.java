package com.z9.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.z9.channel.ChannelSDK;

/**
 * Stand-in for the z9 aggregator SDK core (the vendor SDK is not available). It keeps the channel
 * configuration, hands init, login and pay on to the channel adapter ChannelSDK, forwards the
 * activity lifecycle to the listener ChannelSDK registers, and passes the channel's results
 * (11 pay failed, 12 paid, 13 login failed) to the game's SDKListener.
 */
public class Z9SDK {

	/** Receives the channel's results. */
	public interface SDKListener {
		void onResult(int code, String msg, Intent data);
	}

	private static Z9SDK instance;
	private Activity activity;
	private SDKConfigData config;
	private IActivityListener activityCallback;
	private SDKListener listener;

	public static Z9SDK getInstance() {
		if (instance == null) {
			instance = new Z9SDK();
		}
		return instance;
	}

	/** Channel settings: release mode (the real price is charged), prop-code pay reading props_config.xml. */
	private SDKConfigData getConfig() {
		if (config == null) {
			config = new SDKConfigData().put("partnerId", "1").put("channel", "hisense").put("DebugMode", "false")
					.put("AppId", "branodor").put("Md5Key", "branodor").put("cpId", "sg").put("AppName", "branodor")
					.put("PayType", "1");
		}
		return config;
	}

	public void init(Activity activity) {
		this.activity = activity;
		ChannelSDK.getInstance().initSDK(activity, getConfig());
	}

	public void login() {
		ChannelSDK.getInstance().login(activity, getConfig());
	}

	public void pay(PayParams params) {
		ChannelSDK.getInstance().pay(activity, params);
	}

	/** No channel is set at run time; ChannelSDK then reads it from the configuration. */
	public String getCurrChannel() {
		return null;
	}

	public void setSDKListener(SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityListener callback) {
		this.activityCallback = callback;
	}

	public void onResult(int code, String msg, Intent data) {
		Log.d("Z9SDK", "onResult " + code + " " + msg);
		if (listener != null) {
			listener.onResult(code, msg, data);
		}
	}

	public void onLoginResult(LoginResult result) {
		Log.d("Z9SDK", "onLoginResult " + result);
	}

	public void onCreate(Bundle savedInstanceState) {
		if (activityCallback != null) {
			activityCallback.onCreate(savedInstanceState);
		}
	}

	public void onBackPressed() {
		if (activityCallback != null) {
			activityCallback.onBackPressed();
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}
}

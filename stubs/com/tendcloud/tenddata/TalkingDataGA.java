package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the TalkingData game analytics SDK (not available): every call does nothing. */
public class TalkingDataGA {
	public static void init(Context context, String appId, String channelId) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}

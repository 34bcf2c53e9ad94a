package com.z9.sdk;

import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the z9 aggregator SDK's activity-lifecycle listener (the vendor SDK is not available). */
public interface IActivityListener {
	void onCreate(Bundle savedInstanceState);

	void onStop();

	void onResume();

	void onRestart();

	void onPause();

	void onNewIntent(Intent newIntent);

	void onDestroy();

	void onBackPressed();

	void onActivityResult(int requestCode, int resultCode, Intent data);
}

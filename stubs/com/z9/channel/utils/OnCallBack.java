package com.z9.channel.utils;

/** Stand-in for the channel's HTTP callback: onSuccess gets the reply body, onFailed the error. */
public interface OnCallBack {
	void onSuccess(Object object);

	void onFailed(String message);
}

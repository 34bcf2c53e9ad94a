package com.z9.sdk;

/** Stand-in for the z9 SDK's login result (code 4 = logged in by MAC id, 5 = no MAC). */
public class LoginResult {
	private final int code;
	private final String userId;

	public LoginResult(int code, String userId, String token, String channel, String sdkUserId, String extension,
			String extension2) {
		this.code = code;
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "LoginResult{code=" + code + ", userId=" + userId + "}";
	}
}

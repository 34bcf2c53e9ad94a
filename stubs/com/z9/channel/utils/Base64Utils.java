package com.z9.channel.utils;

import java.util.Base64;

/** Stand-in for the channel's Base64 helper, on java.util.Base64 (one line, no wrapping). */
public class Base64Utils {
	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String base64) {
		return Base64.getDecoder().decode(base64);
	}
}

package com.z9.channel.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/** Stand-in for the channel's device helper: the MAC of the first eth/wlan interface, "" if none is readable (Android 11+). */
public class Utils {
	public static String getDeviceMacAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0 || !(ni.getName().startsWith("eth") || ni.getName().startsWith("wlan"))) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}

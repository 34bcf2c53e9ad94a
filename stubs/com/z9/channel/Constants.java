package com.z9.channel;

/**
 * Stand-in for the channel's server addresses (the vendor's are not available). The order server
 * is a setting: system property "z9.server", by default port 9 of this machine, where nothing
 * listens, so an order request fails and the purchase ends unpaid. Debug mode uses the sandbox
 * paths.
 */
public class Constants {
	public static String URL_Z9PAY_Order;
	public static String URL_Z9PAY_Quary_Order;
	public static String URL_Z9PAY_CallBack;

	public static void setUrl(boolean debug) {
		String base = System.getProperty("z9.server", "http://127.0.0.1:9") + (debug ? "/sandbox" : "");
		URL_Z9PAY_Order = base + "/order/create";
		URL_Z9PAY_Quary_Order = base + "/order/query";
		URL_Z9PAY_CallBack = base + "/order/notify";
	}
}

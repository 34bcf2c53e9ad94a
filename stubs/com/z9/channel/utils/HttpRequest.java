package com.z9.channel.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the channel's HTTP helper: a synchronous form POST over HttpURLConnection (a null
 * value is sent empty). body() returns after the callback has run.
 */
public class HttpRequest {
	private final String url;
	private String form = "";

	private HttpRequest(String url) {
		this.url = url;
	}

	public static HttpRequest post(String url) {
		return new HttpRequest(url);
	}

	public HttpRequest form(Map<String, Object> data) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, Object> e : data.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				Object v = e.getValue();
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(v == null ? "" : URLEncoder.encode(v.toString(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		form = sb.toString();
		return this;
	}

	public void body(OnCallBack callBack) {
		String reply;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code / 100 != 2) {
				conn.disconnect();
				callBack.onFailed("HTTP " + code);
				return;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			conn.disconnect();
			reply = buf.toString("UTF-8");
		} catch (Exception e) {
			callBack.onFailed(String.valueOf(e));
			return;
		}
		callBack.onSuccess(reply);
	}
}

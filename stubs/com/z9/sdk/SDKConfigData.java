package com.z9.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the z9 SDK's channel configuration: string settings, read back typed; a missing key reads as null. */
public class SDKConfigData {
	private final Map<String, String> configs = new HashMap<String, String>();

	public SDKConfigData put(String key, String value) {
		configs.put(key, value);
		return this;
	}

	public Map<String, String> getConfigs() {
		return configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	public Integer getInt(String key) {
		String v = configs.get(key);
		return v == null ? null : Integer.valueOf(v.trim());
	}

	public Boolean getBoolean(String key) {
		String v = configs.get(key);
		return v == null ? null : Boolean.valueOf(v.trim());
	}
}

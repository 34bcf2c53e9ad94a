package com.z9.channel.utils;

import com.z9.channel.model.Prop;

import java.io.InputStream;
import java.util.List;

/** Stand-in for the channel's props_config.xml parser interface. */
public interface PropParser {
	List<Prop> parse(InputStream is) throws Exception;
}

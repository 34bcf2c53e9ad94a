package com.z9.channel.utils;

import android.util.Xml;

import com.z9.channel.model.Prop;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the channel's props_config.xml reader, on Android's pull parser. Schema:
 * {@code <props><prop id="7" name="超值礼包" price="10"/>...</props>}.
 */
public class PullPropParser implements PropParser {
	@Override
	public List<Prop> parse(InputStream is) throws Exception {
		List<Prop> props = new ArrayList<Prop>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && "prop".equals(parser.getName())) {
				props.add(new Prop(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"),
						parser.getAttributeValue(null, "price")));
			}
		}
		return props;
	}
}

/*
 * Keeps the weixin.properties entries in a static Properties filled at class initialisation.
 */
package com.taldabex.community.common.weixin.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取classpath中的weixin.properties，只读取一次
 */
public class WeiXinPropertiesUtil {

	private static final Properties properties = new Properties();

	static {
		try (InputStream in = WeiXinPropertiesUtil.class.getClassLoader()
				.getResourceAsStream("weixin.properties")) {
			// A missing resource gives a null stream, so load throws NullPointerException, which
			// escapes the catch and fails class initialisation.
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read weixin.properties", e);
		}
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

}

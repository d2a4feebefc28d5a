/*
 * Serialises any object to JSON through one shared Gson with default settings.
 */
package com.taldabex.common.util.json;

import com.google.gson.Gson;

/**
 * JSON序列化，值为null的字段不输出
 */
public class GsonUtil {

	private static final Gson GSON = new Gson();

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

}

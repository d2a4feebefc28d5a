/*
 * Turns a JSON text into an OpenIDList object by letting Gson map its fields onto that class.
 */
package com.norrevel.common.util;

import com.google.gson.Gson;
import com.taldabex.community.common.weixin.vo.OpenIDList;

/**
 * 解析openid列表
 */

public class OpenIDListUtil {

	
	public static OpenIDList parseContent2OpenIDList(String content) {

		Gson gson = new Gson();

		return gson.fromJson(content, OpenIDList.class);
	}

	

	

}

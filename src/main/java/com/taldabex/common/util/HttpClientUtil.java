/*
 * Posts a string as a UTF-8 JSON body to a URL over a new HttpURLConnection and returns the reply
 * body decoded as UTF-8.
 */
package com.taldabex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpClientUtil {

	private static final Log log = LogFactory.getLog(HttpClientUtil.class);

	/**
	 * 以JSON(UTF-8)方式POST数据，返回响应体；出错时记录日志并返回null
	 */
	public static String sendPostRequestByJava(String url, String data) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			// Closing the output stream ends the request body before the reply is read; a null
			// data throws NullPointerException, which the IOException catch does not take.
			try (OutputStream out = conn.getOutputStream()) {
				out.write(data.getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws IOException for a status of 400 or more, so such replies also
			// end in the null return; the body is copied in 4096-byte chunks until read gives -1.
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				return new String(body.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			log.error("post failed", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

}

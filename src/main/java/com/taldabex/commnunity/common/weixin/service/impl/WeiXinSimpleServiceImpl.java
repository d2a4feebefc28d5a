/*
 * Builds and posts requests to WeChat endpoints whose URLs come from WeiXinPropertiesUtil, each
 * with an {accessToken} placeholder replaced by the caller's token. The three message senders can
 * hand their work to a shared pool of three threads, in which case they return an empty string at
 * once and the response is only logged; otherwise they block and return the raw response. The link
 * and scheme builders always run on the calling thread, put their arguments into a map serialized
 * as JSON, and return the raw response text. URLs are logged through maskToken so the token itself
 * is not written out.
 */
package com.taldabex.commnunity.common.weixin.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldabex.common.util.HttpClientUtil;
import com.taldabex.common.util.json.GsonUtil;
import com.taldabex.community.common.weixin.service.WeiXinSimpleService;
import com.taldabex.community.common.weixin.util.WeiXinPropertiesUtil;
import com.taldabex.community.common.weixin.vo.SubscribeMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeiXinSimpleServiceImpl implements WeiXinSimpleService {

	/**
	 * Static, so every instance shares these three threads; tasks beyond three wait in the pool's
	 * queue, and the caller never sees a queued task's response or exception.
	 */
	private static final Executor exec = Executors.newFixedThreadPool(3);
	private static final Log log = LogFactory
			.getLog(WeiXinSimpleServiceImpl.class);

	private static final String WATERMARK = "watermark";
	private static final String APPID = "appid";

	/**
	 * 日志中隐藏accessToken
	 */
	private static String maskToken(String url, String token) {
		// A null or empty token returns the URL unchanged without any replacement; otherwise every
		// occurrence of the token becomes ***, so x?t=abc is logged as x?t=***.
		if (StringUtils.isEmpty(token)) {
			return url;
		}
		return url.replace(token, "***");
	}

	@Override
	public String sendSubscribeMessage(final String accessToken, final SubscribeMessage subscribeMessage, boolean asynchrony) {
		// Stays empty on the asynchronous path, because the response only arrives later inside the
		// pool task.
		String result = "";
		if(asynchrony){
			Runnable task = new Runnable() {
				
				@Override
				public void run() {
					// The URL is looked up and filled in on the pool thread, after
					// sendSubscribeMessage has already returned.
					String url = WeiXinPropertiesUtil
							.getProperty("subscribe_message");
					url = url.replace("{accessToken}", accessToken);
					log.info("url is " + maskToken(url, accessToken));
					String httpsresponse = HttpClientUtil
							.sendPostRequestByJava(url,
									subscribeMessage.toString());
					log.info("send result:" + httpsresponse);
				}
			};
			exec.execute(task);
		}else{
			String url = WeiXinPropertiesUtil
					.getProperty("subscribe_message");
			url = url.replace("{accessToken}", accessToken);
			log.info("subscribe message data is " + subscribeMessage.toString());
			result = HttpClientUtil
					.sendPostRequestByJava(url,
							subscribeMessage.toString());
		}
		
		
		return result;
	}

	@Override
	public String sendTemplateMessage(final String accessToken, final String content,boolean asynchrony) {
		log.info("content is " + content);
		// Returned only by the asynchronous path; the synchronous branch returns the response
		// directly.
		String result = "";
		if(asynchrony){
			Runnable task = new Runnable() {
				
				@Override
				public void run() {
					String url = WeiXinPropertiesUtil.getProperty("template");
					url = url.replace("{accessToken}", accessToken);
					log.info("url is " + maskToken(url, accessToken));
					String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, content);
					log.info("generator:"+httpsresponse);
				}
			};
			exec.execute(task);
			
		}else{
			String url = WeiXinPropertiesUtil.getProperty("template");
			url = url.replace("{accessToken}", accessToken);
			log.info("url is " + maskToken(url, accessToken));
			String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, content);
			log.info("generator:"+httpsresponse);
			return httpsresponse;
		}
		return result;
	}
	
	@Override
	public String uniformSendTemplateMessage(final String accessToken, final String content,boolean asynchrony) {
		log.info("content is " + content);
		// Same asynchronous and synchronous split as sendTemplateMessage, differing only in the
		// wxopentemplate property used for the URL.
		String result = "";
		if(asynchrony){
			Runnable task = new Runnable() {
				
				@Override
				public void run() {
					String url = WeiXinPropertiesUtil.getProperty("wxopentemplate");
					url = url.replace("{accessToken}", accessToken);
					log.info("url is " + maskToken(url, accessToken));
					String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, content);
					log.info("generator:"+httpsresponse);
				}
			};
			exec.execute(task);
			
		}else{
			String url = WeiXinPropertiesUtil.getProperty("wxopentemplate");
			url = url.replace("{accessToken}", accessToken);
			log.info("url is " + maskToken(url, accessToken));
			String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, content);
			log.info("generator:"+httpsresponse);
			return httpsresponse;
		}
		return result;
	}

	@Override
	public String getShortLink(String accessToken, String pageUrl, String pageTitle, boolean isPermanent) {
		String url = WeiXinPropertiesUtil.getProperty("genwxashortlink");
		url = url.replace("{accessToken}", accessToken);
		log.info("url is " + maskToken(url, accessToken));
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("page_url", pageUrl);
		// page_title is left out of the JSON when null or empty, while is_permanent is always sent
		// as a JSON boolean.
		if(StringUtils.isNotEmpty(pageTitle)){
			param.put("page_title", pageTitle);
		}
		param.put("is_permanent", isPermanent);
		String data = GsonUtil.toJson(param);
		String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, data);
		log.info("generator:"+httpsresponse);
		return httpsresponse;
	}

	@Override
	public String getUrlLink(String accessToken, String path, String query, Integer expireType, Integer expireInterval, String envVersion) {
		String url = WeiXinPropertiesUtil.getProperty("generateurllink");
		url = url.replace("{accessToken}", accessToken);
		log.info("url is " + maskToken(url, accessToken));
		Map<String,Object> param = new HashMap<String,Object>();
		// Each optional field is added only when given, so a null Integer or an empty string
		// leaves its key out of the request body entirely.
		if(StringUtils.isNotEmpty(path)){
			param.put("path", path);
		}
		if(StringUtils.isNotEmpty(query)){
			param.put("query", query);
		}
		if(expireType != null){
			param.put("expire_type", expireType);
		}
		if(expireInterval != null){
			param.put("expire_interval", expireInterval);
		}
		if(StringUtils.isNotEmpty(envVersion)){
			param.put("env_version", envVersion);
		}
		Gson gs = new GsonBuilder().disableHtmlEscaping().create();
		String data = gs.toJson(param);
		log.info(data);

		String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, data);
		log.info("generator:"+httpsresponse);
		return httpsresponse;
	}

	@Override
	public String getUrlScheme(String accessToken, String pageUrl, String pageTitle, boolean isPermanent) {
		String url = WeiXinPropertiesUtil.getProperty("generatescheme");
		url = url.replace("{accessToken}", accessToken);
		log.info("url is " + maskToken(url, accessToken));
		Map<String,Object> jumpWxa = new HashMap<String,Object>();
		// The first ? splits pageUrl: pages/index?id=5 gives path pages/index and query id=5; with
		// no ? the whole value becomes the path and the query is empty.
		jumpWxa.put("path", StringUtils.substringBefore(pageUrl, "?"));
		jumpWxa.put("query", StringUtils.substringAfter(pageUrl, "?"));
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("jump_wxa", jumpWxa);
		// is_expire is the inverse of isPermanent, so a permanent scheme is sent with is_expire
		// false.
		param.put("is_expire", !isPermanent);
		String data = GsonUtil.toJson(param);
		String httpsresponse = HttpClientUtil.sendPostRequestByJava(url, data);
		log.info("generator:"+httpsresponse);
		return httpsresponse;
	}

}

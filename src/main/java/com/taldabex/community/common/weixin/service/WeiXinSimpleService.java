package com.taldabex.community.common.weixin.service;

import com.taldabex.community.common.weixin.vo.SubscribeMessage;

public interface WeiXinSimpleService {

	/**
	 * 发送微信订阅消息
	 * @param accessToken
	 * @param asynchrony 是否异步发送（true为异步，false为同步）
	 * @return
	 */
    String sendSubscribeMessage(String accessToken, SubscribeMessage subscribeMessage, boolean asynchrony);
    
    /**
     * 发送模板消息
     * @param accessToken
     * @param content
     * @param asynchrony 是否异步发送（true为异步，false为同步）
     * @return
     */
    String sendTemplateMessage(String accessToken, String content,boolean asynchrony);
    
    /**
     * 发送模板消息
     * @param accessToken
     * @param content
     * @param asynchrony 是否异步发送（true为异步，false为同步）
     * @return
     */
    String uniformSendTemplateMessage(String accessToken, String content,boolean asynchrony);

    /**
     * 生成短链
     * @param accessToken
     */
    String getShortLink(String accessToken, String pageUrl, String pageTitle, boolean isPermanent);

    /**
     * 生成url链接
     * @param accessToken
     */
    String getUrlLink(String accessToken, String path, String query, Integer expireType, Integer expireInterval, String env_version);

    /**
     * 生成URL scheme码
     * @param accessToken
     */
    String getUrlScheme(String accessToken, String pageUrl, String pageTitle, boolean isPermanent);
}

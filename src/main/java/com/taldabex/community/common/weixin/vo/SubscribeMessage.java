/*
 * Bean for a subscribe-message request whose toString hands the whole object to GsonUtil, so the
 * snake_case field names come out unchanged as the JSON keys.
 */
package com.taldabex.community.common.weixin.vo;

import com.taldabex.common.util.json.GsonUtil;

import java.util.Map;

/**
 * 订阅消息，toString()即发送给微信接口的JSON请求体
 */
public class SubscribeMessage {

    /**
     * 接收者openid
     */
    private String touser;
    /**
     * 订阅消息模板id
     */
    private String template_id;
    /**
     * 点击消息后跳转的小程序页面
     */
    private String page;
    /**
     * 跳转小程序类型：developer为开发版；trial为体验版；formal为正式版
     */
    private String miniprogram_state;
    /**
     * 进入小程序查看的语言类型，如zh_CN
     */
    private String lang;
    /**
     * 模板内容，关键词到其值
     */
    private Map<String, ValueBean> data;

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getMiniprogram_state() {
        return miniprogram_state;
    }

    public void setMiniprogram_state(String miniprogram_state) {
        this.miniprogram_state = miniprogram_state;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Map<String, ValueBean> getData() {
        return data;
    }

    /**
     * The map is kept as given, not copied, so later changes to it show up in toString.
     */
    public void setData(Map<String, ValueBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so an unset page, miniprogram_state or lang does
        // not appear in the body.
        return GsonUtil.toJson(this);
    }

    /**
     * Wraps each template value so it serialises as an object with one value key, e.g. thing1
     * mapped to ValueBean("meeting") gives "thing1":{"value":"meeting"}.
     */
    public static class ValueBean {
        private String value;

        public ValueBean(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Plain bean for one page of a follower list, shaped so a JSON decoder can fill it directly, with
 * the openid array nested one level down inside data.
 */
package com.taldabex.community.common.weixin.vo;

import java.util.List;

/**
 * 关注者openid列表，字段名与微信接口返回的JSON键一致
 */
public class OpenIDList {

    /**
     * 关注者总数
     */
    private int total;
    /**
     * 本次拉取的openid个数
     */
    private int count;
    /**
     * openid列表
     */
    private DataBean data;
    /**
     * 拉取列表的最后一个openid，下次拉取从它开始
     */
    private String next_openid;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getNext_openid() {
        return next_openid;
    }

    public void setNext_openid(String next_openid) {
        this.next_openid = next_openid;
    }

    /**
     * Mirrors the inner object of data, whose only key is openid; getData() is null when the JSON
     * had no data key, so getData().getOpenid() then throws.
     */
    public static class DataBean {
        private List<String> openid;

        public List<String> getOpenid() {
            return openid;
        }

        public void setOpenid(List<String> openid) {
            this.openid = openid;
        }
    }
}

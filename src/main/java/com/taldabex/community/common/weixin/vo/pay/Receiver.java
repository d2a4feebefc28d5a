/*
 * Describes one receiver in a profit-sharing request: who is paid (type and account), how much
 * (amount), and in what role (relation_type, with custom_relation when that role is CUSTOM). The
 * public constants list the expected strings for type and relation_type, but every setter accepts
 * any String and checks nothing. relation_type and custom_relation have camelCase accessors, so
 * bean-based tools see relationType and customRelation, while tools that read fields see the
 * snake_case names.
 */
package com.taldabex.community.common.weixin.vo.pay;

public class Receiver {
    /**
     * 类型
     * MERCHANT_ID：商户ID
     * PERSONAL_OPENID: 个人openid
     */
    public static final String TYPE_MERCHANT_ID = "MERCHANT_ID";
    public static final String TYPE_PERSONAL_OPENID = "PERSONAL_OPENID";
    /**
     * 与分账方的关系类型
     *
     * SERVICE_PROVIDER：服务商
     * STORE：门店
     * STAFF：员工
     * STORE_OWNER：店主
     * PARTNER：合作伙伴
     * HEADQUARTER：总部
     * BRAND：品牌方
     * DISTRIBUTOR：分销商
     * USER：用户
     * SUPPLIER：供应商
     * CUSTOM：自定义
     */
    public static final String SERVICE_PROVIDER = "SERVICE_PROVIDER";
    /**
     * These are plain strings meant for setRelationType; CUSTOM is the one value for which
     * custom_relation is to be filled.
     */
    public static final String STORE = "STORE";
    public static final String STAFF = "STAFF";
    public static final String STORE_OWNER = "STORE_OWNER";
    public static final String PARTNER = "PARTNER";
    public static final String HEADQUARTER = "HEADQUARTER";
    public static final String BRAND = "BRAND";
    public static final String DISTRIBUTOR = "DISTRIBUTOR";
    public static final String USER = "USER";
    public static final String SUPPLIER = "SUPPLIER";
    public static final String CUSTOM = "CUSTOM";

    /**
     * 类型
     * MERCHANT_ID：商户ID
     * PERSONAL_OPENID: 个人openid
     */
    private String type;
    /**
     * 分账接收方账号
     * 类型是MERCHANT_ID时，是商户号（mchid）；
     * 类型是PERSONAL_OPENID时，是个人openid（appid下的openid）
     */
    private String account;
    /**
     * 分账金额
     */
    private int amount;

    /**
     * 分账描述
     */

    private String description;

    /**
     * 与分账方的关系类型，取值见上方常量
     */
    private String relation_type;

    /**
     * 自定义的分账关系，relation_type为CUSTOM时填写
     */
    private String custom_relation;
    /**
     * 当使用商户号分账且商户号为非特约商户时，传入该字段表示分账接收方全称，传入该字段后，会校验收款方姓名与微信实名认证姓名是否一致；
     * 如果传入该字段，但商户号为特约商户时，字段不生效；
     * 当使用个人openid分账且该openid与操作者openid不一致时，传入该字段表示分账接收方全称，传入该字段后，会校验收款方姓名与实名认证姓名是否一致；
     * 如果不传入该字段，则不校验；
     */
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * amount is an int, so a receiver whose amount was never set carries 0.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRelationType() {
        return relation_type;
    }

    /**
     * Stores into relation_type despite the camelCase setter name; the same holds for
     * setCustomRelation and custom_relation.
     */
    public void setRelationType(String relationType) {
        this.relation_type = relationType;
    }

    public String getCustomRelation() {
        return custom_relation;
    }

    public void setCustomRelation(String customRelation) {
        this.custom_relation = customRelation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

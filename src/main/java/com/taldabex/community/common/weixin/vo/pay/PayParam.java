/*
 * Holds one order request placed by a service provider for a sub-merchant: a top-level order plus
 * nested beans for amount, payer, settlement, discount detail with its goods lines, and scene with
 * store info. Instances are made only through the nested builder. Its constructor takes the eight
 * required values, and its chained methods add the seven optional ones. build() passes the builder
 * to the private constructor, which copies all fifteen references. Nothing is validated or
 * defaulted, so any value not supplied stays null, and the public setters let a built order be
 * changed afterwards.
 */
package com.taldabex.community.common.weixin.vo.pay;

import java.util.List;

public class PayParam {
	
    private String sp_appid;    //服务商AppID

    private String sp_mchid;    //服务商户号

    private String sub_mchid;    //子商户号

    /**
     * 商品简介
     */
    private String description;

    /**
     * 商户订单号
     */
    private String out_trade_no;
    /**
     * 交易结束时间
     */
    private String time_expire;
    /**
     * 通知地址
     */
    private String notify_url;

    /**
     * 订单金额
     */
    private AmountBean amount;
    /**
     * 支付者
     */
    private PayerBean payer;

    private SettleInfoBean settle_info;    //结算信息

    private String sub_appid;    //子商户AppID

    private String goods_tag;    //订单优惠标记

    private String attach;    //附加数据

    private DetailBean detail;    //优惠功能参数

    private SceneInfoBean scene_info;    //场景信息


    /**
     * Copies references, not objects: the PayParam and its builder share the same nested beans, so
     * changing an AmountBean after build() also changes the built order's amount. The constructor
     * is private, so only code inside this class, in practice build(), can call it.
     */
    private PayParam(PayParamBuildr payParamBuildr) {
        sp_appid = payParamBuildr.sp_appid;
        sp_mchid = payParamBuildr.sp_mchid;
        sub_mchid = payParamBuildr.sub_mchid;
        description = payParamBuildr.description;
        out_trade_no = payParamBuildr.out_trade_no;
        notify_url = payParamBuildr.notify_url;
        amount = payParamBuildr.amount;
        payer = payParamBuildr.payer;

        // The optional values follow; each is null here unless the matching builder method was
        // called before build().
        time_expire = payParamBuildr.time_expire;
        settle_info = payParamBuildr.settle_info;
        sub_appid = payParamBuildr.sub_appid;
        goods_tag = payParamBuildr.goods_tag;
        attach = payParamBuildr.attach;
        detail = payParamBuildr.detail;
        scene_info = payParamBuildr.scene_info;
    }


    /**
     * Each getter and setter is named after its snake_case field, for example getTime_expire for
     * time_expire, so bean-based tools see these underscored property names.
     */
    public String getTime_expire() {
        return time_expire;
    }

    public void setTime_expire(String time_expire) {
        this.time_expire = time_expire;
    }

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public SettleInfoBean getSettle_info() {
        return settle_info;
    }

    public void setSettle_info(SettleInfoBean settle_info) {
        this.settle_info = settle_info;
    }

    public String getSp_mchid() {
        return sp_mchid;
    }

    public void setSp_mchid(String sp_mchid) {
        this.sp_mchid = sp_mchid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSub_appid() {
        return sub_appid;
    }

    public void setSub_appid(String sub_appid) {
        this.sub_appid = sub_appid;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public PayerBean getPayer() {
        return payer;
    }

    public void setPayer(PayerBean payer) {
        this.payer = payer;
    }

    public String getSp_appid() {
        return sp_appid;
    }

    public void setSp_appid(String sp_appid) {
        this.sp_appid = sp_appid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
    }

    public String getSub_mchid() {
        return sub_mchid;
    }

    public void setSub_mchid(String sub_mchid) {
        this.sub_mchid = sub_mchid;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public SceneInfoBean getScene_info() {
        return scene_info;
    }

    public void setScene_info(SceneInfoBean scene_info) {
        this.scene_info = scene_info;
    }

    /**
     * total is an int and is 0 when never set; currency stays null until setCurrency is called.
     */
    public static class AmountBean {
        /**
         * 总金额
         */
        private int total;
        /**
         * CNY：人民币
         */
        private String currency;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }

    /**
     * profit_sharing is a primitive boolean, so a bean created without setProfit_sharing carries
     * false, which the rules below treat as no sharing; to leave the setting absent altogether,
     * leave settle_info null on the builder instead.
     */
    public static class SettleInfoBean {
        /**
         * 1，可订单剩余待分账金额>0 && 单笔订单需要给其他商户分账时，传 true；
         * 2，可订单剩余待分账金额>0 && 单笔订单不需要给其他商户分账时，不传或者传false；
         * 3，可订单剩余待分账金额=0 && 单笔订单不需要给其他商户分账时，传false
         * 若传false，则微信支付后资金自动结算至本商户的一般结算户并执行相应的结算规则。
         * 备注:可查询分账比例，订单剩余待分账金额
         */
        private boolean profit_sharing;


        public boolean isProfit_sharing() {
            return profit_sharing;
        }

        public void setProfit_sharing(boolean profit_sharing) {
            this.profit_sharing = profit_sharing;
        }
    }

    /**
     * Neither openid is checked here, so callers must set at least one of them, as the rule on
     * sub_openid requires, before handing the bean to the builder.
     */
    public static class PayerBean {

        /**
         * sp_openid
         * 1，电商收款商户在 APP 申请公众号，本字段传入该公众号的 APPID；
         * 2，电商收款商户在小程序申请小程序，本字段传入小程序的 APPID；
         * 3，电商收款商户同时拥有公众号与小程序的（即同个 APPID 下同时有小程序与公众号），可以都传或者都不传，；
         * 4，其他情况不需要传入。
         */
        private String sp_openid;

        /**
         * 子商户 sub_openid是用户在子商户下的 openid
         * 1，用户在子商户 sub_mchid 下必须有 sub_openid，子商户的 AppID 下必须有 sub_appid，若子商户 AppID 下没有 sub_appid，可
         * 通过微信登录特性获取 sub_openid，或使用子商户 sub_mchid 绑定的任一
         * AppID 下的 openid（可通过服务商公众号网页授权获取，也可以通过该 APPID 下的支付 openid）；
         * 2， sp_openid 和 sub_openid 不能同时为空。
         */
        private String sub_openid;


        public String getSp_openid() {
            return sp_openid;
        }

        public void setSp_openid(String sp_openid) {
            this.sp_openid = sp_openid;
        }

        public String getSub_openid() {
            return sub_openid;
        }

        public void setSub_openid(String sub_openid) {
            this.sub_openid = sub_openid;
        }
    }

    /**
     * setGoods_detail keeps the caller's list object itself, so later additions to that list show
     * up in this bean; cost_price is an int that is 0 when unset.
     */
    public static class DetailBean {
        private String invoice_id;    //可勾兑的发票id

        private int cost_price;    //订单原价

        private List<GoodsDetailBean> goods_detail;    //商品详情列表

        public String getInvoice_id() {
            return invoice_id;
        }

        public void setInvoice_id(String invoice_id) {
            this.invoice_id = invoice_id;
        }

        public int getCost_price() {
            return cost_price;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public List<GoodsDetailBean> getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
            this.goods_detail = goods_detail;
        }

        /**
         * One goods line. quantity and unit_price are separate ints and no line total is computed:
         * quantity 3 and unit_price 200 are kept as given, and any total of 600 is left to the
         * caller.
         */
        public static class GoodsDetailBean {

            private String goods_name;    //商品名称

            private String wechatpay_goods_id;    //微信侧商品编码

            private int quantity;    //商品数量

            private String merchant_goods_id;    //商户侧商品编码

            private int unit_price;    //商品单价

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getWechatpay_goods_id() {
                return wechatpay_goods_id;
            }

            public void setWechatpay_goods_id(String wechatpay_goods_id) {
                this.wechatpay_goods_id = wechatpay_goods_id;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getMerchant_goods_id() {
                return merchant_goods_id;
            }

            public void setMerchant_goods_id(String merchant_goods_id) {
                this.merchant_goods_id = merchant_goods_id;
            }

            public int getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(int unit_price) {
                this.unit_price = unit_price;
            }
        }
    }

    /**
     * Every field may stay null; store_info is a separate bean, built on its own and attached
     * through setStore_info.
     */
    public static class SceneInfoBean {
        /**
         * 门店信息
         */
        private StoreInfoBean store_info;
        /**
         * 商户端设备号
         */
        private String device_id;
        /**
         * 用户终端 IP
         */
        private String payer_client_ip;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getPayer_client_ip() {
            return payer_client_ip;
        }

        public void setPayer_client_ip(String payer_client_ip) {
            this.payer_client_ip = payer_client_ip;
        }

        /**
         * Four plain strings describing one store, stored exactly as set, with no format check.
         */
        public static class StoreInfoBean {
            private String address;    //门店地址

            private String area_code;    //地区编码

            private String name;    //门店名称

            private String id;    //门店编号

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Required values are final and fixed by the constructor, while optional ones are plain fields
     * set by chained methods. The required part of a builder therefore cannot change after
     * creation, but its optional part can.
     */
    public static class PayParamBuildr {
        private final String sp_appid;    //服务商AppID
        private final String sp_mchid;
        private final String sub_mchid;
        private final String description;
        private final String out_trade_no;
        private final String notify_url;
        private final AmountBean amount;
        private final PayerBean payer;

        private String time_expire;
        private SettleInfoBean settle_info;    //结算信息

        private String sub_appid;    //子商户AppID

        private String goods_tag;    //订单优惠标记

        private String attach;    //附加数据

        private DetailBean detail;    //优惠功能参数

        private SceneInfoBean scene_info;    //场景信息

        /**
         * All eight arguments are stored as given, including nulls; nothing checks that amount or
         * payer is present.
         */
        public PayParamBuildr(String sp_appid, String sp_mchid, String sub_mchid, String description, String out_trade_no,
                              String notify_url, AmountBean amount, PayerBean payer) {
            this.sp_appid = sp_appid;
            this.sp_mchid = sp_mchid;
            this.sub_mchid = sub_mchid;
            this.description = description;
            this.out_trade_no = out_trade_no;
            this.notify_url = notify_url;
            this.amount = amount;
            this.payer = payer;

        }

        /**
         * Each optional method assigns one field and returns this so calls chain, as in new
         * PayParamBuildr(...).timeExpire(t).attach(a).build(); calling the same method twice keeps
         * only the last value.
         */
        public PayParamBuildr timeExpire(String time_expire) {
            this.time_expire = time_expire;
            return this;
        }

        public PayParamBuildr settleInfo(SettleInfoBean settle_info) {
            this.settle_info = settle_info;
            return this;
        }

        public PayParamBuildr subAppid(String sub_appid) {
            this.sub_appid = sub_appid;
            return this;
        }

        public PayParamBuildr goodsTag(String goods_tag) {
            this.goods_tag = goods_tag;
            return this;
        }

        public PayParamBuildr attach(String attach) {
            this.attach = attach;
            return this;
        }

        public PayParamBuildr detail(DetailBean detail) {
            this.detail = detail;
            return this;
        }

        public PayParamBuildr sceneInfo(SceneInfoBean scene_info) {
            this.scene_info = scene_info;
            return this;
        }

        /**
         * May be called more than once. Each call yields a new PayParam holding the builder's
         * current references, so setting attach after one build() affects only later builds, while
         * nested objects such as the AmountBean stay shared between them.
         */
        public PayParam build() {
            return new PayParam(this);
        }
    }


}

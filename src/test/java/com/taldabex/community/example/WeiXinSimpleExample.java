/*
 * Starts the stub API, calls each service method once with sample values and prints its raw reply,
 * then prints a parsed openid list and a serialised pay parameter, which need no server. The stub
 * is stopped in finally so the port is freed even if a call throws.
 */
package com.taldabex.community.example;

import com.norrevel.common.util.OpenIDListUtil;
import com.taldabex.commnunity.common.weixin.service.impl.WeiXinSimpleServiceImpl;
import com.taldabex.common.util.json.GsonUtil;
import com.taldabex.community.common.weixin.service.WeiXinSimpleService;
import com.taldabex.community.common.weixin.vo.OpenIDList;
import com.taldabex.community.common.weixin.vo.SubscribeMessage;
import com.taldabex.community.common.weixin.vo.pay.PayParam;
import weixinapi.WeiXinApiStub;

import java.util.Collections;

/**
 * Runs each job of the library once against the replacement of WeChat's API in stubs/.
 */
public class WeiXinSimpleExample {

    public static void main(String[] args) throws Exception {
        WeiXinApiStub.start();
        try {
            WeiXinSimpleService service = new WeiXinSimpleServiceImpl();
            String token = "example-token";

            SubscribeMessage message = new SubscribeMessage();
            message.setTouser("openid-1");
            message.setTemplate_id("template-1");
            message.setPage("pages/index/index");
            message.setData(Collections.singletonMap("thing1", new SubscribeMessage.ValueBean("Meeting at 9")));
            // Every call here passes false, so each blocks and prints the stub's JSON reply; in a
            // fresh run the three message calls, when accepted, get msgid 1, 2 and 3 in order from
            // the stub's counter.
            System.out.println("subscribe message: " + service.sendSubscribeMessage(token, message, false));

            String template = "{\"touser\":\"openid-1\",\"template_id\":\"template-2\","
                    + "\"data\":{\"first\":{\"value\":\"Hello\"}}}";
            System.out.println("template message: " + service.sendTemplateMessage(token, template, false));
            String uniform = "{\"touser\":\"openid-1\",\"mp_template_msg\":{\"template_id\":\"template-3\"}}";
            System.out.println("uniform template message: " + service.uniformSendTemplateMessage(token, uniform, false));

            // Each link is the path's prefix plus the hex String hash of the body sent, so it
            // changes only when the sent body changes.
            System.out.println("short link: " + service.getShortLink(token, "pages/index/index?id=7", "Home", false));
            System.out.println("url scheme: " + service.getUrlScheme(token, "pages/index/index?id=7", "Home", false));
            // The stub needs no field on this path, so the release value is not checked there.
            System.out.println("url link: " + service.getUrlLink(token, "pages/index/index", "id=7", 1, 30, "release"));

            OpenIDList list = OpenIDListUtil.parseContent2OpenIDList(
                    "{\"total\":2,\"count\":2,\"data\":{\"openid\":[\"o1\",\"o2\"]},\"next_openid\":\"o2\"}");
            // getData() is non-null here only because the input carries a data object.
            System.out.println("openid list: " + list.getData().getOpenid() + ", next " + list.getNext_openid());

            PayParam.AmountBean amount = new PayParam.AmountBean();
            amount.setTotal(1250);
            amount.setCurrency("CNY");
            PayParam.PayerBean payer = new PayParam.PayerBean();
            payer.setSub_openid("openid-1");
            PayParam payParam = new PayParam.PayParamBuildr("sp-appid", "sp-mchid", "sub-mchid", "Property fee",
                    "order-1", "https://example.com/notify", amount, payer).build();
            System.out.println("pay param: " + GsonUtil.toJson(payParam));
        } finally {
            WeiXinApiStub.stop();
        }
    }
}

/*
 * Checks the JSON shape of request objects: PayParam from its builder serialises with snake_case
 * keys and nested amount and payer objects while unset optional parts are absent, Receiver's
 * relation type lands under relation_type, and WxaCodeParam's toString quotes every value.
 */
package com.taldabex.community.common.weixin.vo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldabex.common.util.json.GsonUtil;
import com.taldabex.community.common.weixin.vo.pay.PayParam;
import com.taldabex.community.common.weixin.vo.pay.Receiver;
import com.taldabex.community.common.weixin.vo.request.WxaCodeParam;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RequestObjectsTest {

    @Test
    public void payParamSerialisesSnakeCaseAndLeavesUnsetOptionalsOut() {
        PayParam.AmountBean amount = new PayParam.AmountBean();
        amount.setTotal(1250);
        amount.setCurrency("CNY");
        PayParam.PayerBean payer = new PayParam.PayerBean();
        payer.setSub_openid("sub-open");
        // The builder takes eight values up front; attach adds an optional one before build.
        PayParam param = new PayParam.PayParamBuildr("sp-app", "sp-mch", "sub-mch", "fee", "order-1",
                "https://example.com/notify", amount, payer).attach("note").build();

        // Reparsing the serialised text lets keys be checked without depending on their order.
        JsonObject json = JsonParser.parseString(GsonUtil.toJson(param)).getAsJsonObject();
        assertEquals("sp-app", json.get("sp_appid").getAsString());
        assertEquals("order-1", json.get("out_trade_no").getAsString());
        assertEquals(1250, json.getAsJsonObject("amount").get("total").getAsInt());
        assertEquals("sub-open", json.getAsJsonObject("payer").get("sub_openid").getAsString());
        assertEquals("note", json.get("attach").getAsString());
        // These three were never set, and Gson's default null skipping keeps them out.
        assertFalse(json.has("time_expire"));
        assertFalse(json.has("settle_info"));
        assertFalse(json.has("scene_info"));
    }

    @Test
    public void receiverSerialisesRelationTypeUnderSnakeCase() {
        Receiver receiver = new Receiver();
        receiver.setType(Receiver.TYPE_PERSONAL_OPENID);
        receiver.setRelationType(Receiver.STORE);
        JsonObject json = JsonParser.parseString(GsonUtil.toJson(receiver)).getAsJsonObject();
        // The key differs from the camel-case setter name, so the field's JSON name must be
        // relation_type.
        assertEquals("STORE", json.get("relation_type").getAsString());
    }

    @Test
    public void wxaCodeParamToStringQuotesEveryValue() {
        WxaCodeParam param = new WxaCodeParam();
        param.setScene("id=1");
        param.setWidth("430");
        param.setCheck_path(true);
        // Unset fields come out as the quoted text "null" and the boolean as "true", so this
        // output differs from what Gson gives for the object; keys appear in a fixed order from
        // scene to check_path.
        assertEquals("{\"scene\":\"id=1\",\"page\":\"null\",\"width\":\"430\",\"auto_color\":\"null\","
                + "\"line_color\":\"null\",\"is_hyaline\":\"null\",\"env_version\":\"null\",\"check_path\":\"true\"}",
                param.toString());
    }
}

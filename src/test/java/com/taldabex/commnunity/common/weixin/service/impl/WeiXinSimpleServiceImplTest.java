/*
 * Runs WeiXinSimpleServiceImpl against WeiXinApiStub, a localhost HTTP server started once for the
 * class. Each test calls one service method, asserts the reply has errcode 0 and its result field,
 * then parses the body the stub last stored for that path to see what the service sent. The stub
 * answers 0 only when access_token is in the query and the path's required fields are present, so
 * assertOk also checks the request.
 */
package com.taldabex.commnunity.common.weixin.service.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldabex.community.common.weixin.service.WeiXinSimpleService;
import com.taldabex.community.common.weixin.vo.SubscribeMessage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import weixinapi.WeiXinApiStub;

import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WeiXinSimpleServiceImplTest {

    /**
     * Any non-empty value passes the stub's token check; an empty one would draw errcode 41001.
     */
    private static final String TOKEN = "token-1";
    private final WeiXinSimpleService service = new WeiXinSimpleServiceImpl();

    /**
     * Binds port 18089 once for all tests; start throws if the port is already taken.
     */
    @BeforeClass
    public static void startApi() throws Exception {
        WeiXinApiStub.start();
    }

    @AfterClass
    public static void stopApi() {
        WeiXinApiStub.stop();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject received(String path) {
        return json(WeiXinApiStub.lastBody(path));
    }

    /**
     * The reply is the failure message, so a broken request shows the stub's errcode, such as
     * 47001 for a missing required field.
     */
    private static void assertOk(String answer) {
        assertEquals(answer, 0, json(answer).get("errcode").getAsInt());
    }

    @Test
    public void sendsSubscribeMessage() {
        SubscribeMessage message = new SubscribeMessage();
        message.setTouser("openid-1");
        message.setTemplate_id("template-1");
        message.setData(Collections.singletonMap("thing1", new SubscribeMessage.ValueBean("meeting")));
        // false sends synchronously, so the stub's JSON reply comes back here.
        String answer = service.sendSubscribeMessage(TOKEN, message, false);
        assertOk(answer);
        assertTrue(json(answer).has("msgid"));
        JsonObject body = received("/cgi-bin/message/subscribe/send");
        assertEquals("openid-1", body.get("touser").getAsString());
        assertEquals("template-1", body.get("template_id").getAsString());
        assertEquals("meeting", body.getAsJsonObject("data").getAsJsonObject("thing1").get("value").getAsString());
    }

    @Test
    public void sendsTemplateAndUniformMessages() {
        String template = "{\"touser\":\"openid-2\",\"template_id\":\"template-2\"}";
        assertOk(service.sendTemplateMessage(TOKEN, template, false));
        // The string must reach the stub byte for byte, since the test compares raw text, not
        // parsed JSON.
        assertEquals(template, WeiXinApiStub.lastBody("/cgi-bin/message/template/send"));

        String uniform = "{\"touser\":\"openid-3\",\"mp_template_msg\":{\"template_id\":\"template-3\"}}";
        assertOk(service.uniformSendTemplateMessage(TOKEN, uniform, false));
        assertEquals(uniform, WeiXinApiStub.lastBody("/cgi-bin/message/wxopen/template/uniform_send"));
    }

    @Test
    public void asynchronousSendReturnsAtOnceAndStillSends() throws Exception {
        String content = "{\"touser\":\"openid-async\",\"template_id\":\"template-4\"}";
        // true returns an empty string at once and the post happens later, so the loop polls every
        // 20 ms for up to 5000 ms until the stub has stored this body.
        assertEquals("", service.sendTemplateMessage(TOKEN, content, true));
        long deadline = System.currentTimeMillis() + 5000;
        while (!content.equals(WeiXinApiStub.lastBody("/cgi-bin/message/template/send"))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(content, WeiXinApiStub.lastBody("/cgi-bin/message/template/send"));
    }

    @Test
    public void makesShortLinkAndLeavesEmptyTitleOut() {
        String answer = service.getShortLink(TOKEN, "pages/index?id=1", "Home", true);
        assertOk(answer);
        assertTrue(json(answer).has("link"));
        JsonObject body = received("/wxa/genwxashortlink");
        assertEquals("pages/index?id=1", body.get("page_url").getAsString());
        assertEquals("Home", body.get("page_title").getAsString());
        assertTrue(body.get("is_permanent").getAsBoolean());

        // An empty title must be left out of the body entirely rather than sent as an empty
        // string.
        assertOk(service.getShortLink(TOKEN, "pages/index", "", false));
        assertFalse(received("/wxa/genwxashortlink").has("page_title"));
    }

    @Test
    public void makesUrlLinkSendingOnlyWhatIsGiven() {
        String answer = service.getUrlLink(TOKEN, "pages/index", "id=1", 1, 30, "trial");
        assertOk(answer);
        assertTrue(json(answer).has("url_link"));
        JsonObject body = received("/wxa/generate_urllink");
        assertEquals("id=1", body.get("query").getAsString());
        assertEquals(1, body.get("expire_type").getAsInt());
        assertEquals(30, body.get("expire_interval").getAsInt());
        assertEquals("trial", body.get("env_version").getAsString());

        assertOk(service.getUrlLink(TOKEN, "pages/index", null, null, null, null));
        // With every optional argument null only path is sent; the stub needs no field on this
        // path, so this key set is the real check.
        assertEquals(Collections.singleton("path"), new HashSet<>(received("/wxa/generate_urllink").keySet()));
    }

    @Test
    public void makesUrlSchemeFromPageAndQuery() {
        // The page string is split at '?': pages/index goes to jump_wxa.path and id=1&from=menu to
        // jump_wxa.query.
        String answer = service.getUrlScheme(TOKEN, "pages/index?id=1&from=menu", "Home", false);
        assertOk(answer);
        assertTrue(json(answer).has("openlink"));
        JsonObject body = received("/wxa/generatescheme");
        JsonObject jumpWxa = body.getAsJsonObject("jump_wxa");
        assertEquals("pages/index", jumpWxa.get("path").getAsString());
        assertEquals("id=1&from=menu", jumpWxa.get("query").getAsString());
        assertTrue(body.get("is_expire").getAsBoolean());
    }
}

/*
 * Checks that parseContent2OpenIDList maps a complete follower-list reply onto every OpenIDList
 * field, including the openid array inside DataBean, and that null and empty text both give null
 * instead of an object or an exception.
 */
package com.norrevel.common.util;

import com.taldabex.community.common.weixin.vo.OpenIDList;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OpenIDListUtilTest {

    @Test
    public void parsesUserListAnswer() {
        OpenIDList list = OpenIDListUtil.parseContent2OpenIDList(
                "{\"total\":2,\"count\":2,\"data\":{\"openid\":[\"o1\",\"o2\"]},\"next_openid\":\"o2\"}");
        assertEquals(2, list.getTotal());
        assertEquals(2, list.getCount());
        // Compared as a List, so the order of the openids matters.
        assertEquals(Arrays.asList("o1", "o2"), list.getData().getOpenid());
        assertEquals("o2", list.getNext_openid());
    }

    @Test
    public void blankInputGivesNull() {
        assertNull(OpenIDListUtil.parseContent2OpenIDList(null));
        assertNull(OpenIDListUtil.parseContent2OpenIDList(""));
    }
}

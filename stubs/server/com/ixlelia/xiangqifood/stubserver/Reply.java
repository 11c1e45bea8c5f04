// Part of the backend stand-in (stubs/server): the reply shape the app reads (fastjson ReturnBean):
// stateCode "0000" on success, otherwise an errMsg shown to the user.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class Reply {

    public static final String OK = "0000";
    /** A refused request (wrong password, unknown user, missing field ...). */
    public static final String REFUSED = "0001";

    private Reply() {
    }

    /** {@code {"stateCode":"0000","errMsg":message}}; add the data with {@code fluentPut}. */
    public static JSONObject ok(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("stateCode", OK);
        reply.put("errMsg", message);
        return reply;
    }

    /** A refusal the app shows as a message. */
    public static JSONObject error(String message) {
        return fail(REFUSED, message);
    }

    public static JSONObject fail(String stateCode, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("stateCode", stateCode);
        reply.put("errMsg", message);
        return reply;
    }
}

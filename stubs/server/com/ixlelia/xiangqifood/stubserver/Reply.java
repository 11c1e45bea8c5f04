// Part of the backend stand-in (stubs/server): the reply shape the app reads (fastjson ReturnBean):
// stateCode "0000" on success, otherwise an errMsg shown to the user.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class Reply {

    private Reply() {
    }

    /** {@code {"stateCode":"0000","errMsg":message}}; add the data with {@code fluentPut}. */
    public static JSONObject ok(String message) {
        return of("0000", message);
    }

    /** A refused request (wrong password, unknown user, missing field ...): the app shows the message. */
    public static JSONObject error(String message) {
        return of("0001", message);
    }

    public static JSONObject of(String stateCode, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("stateCode", stateCode);
        reply.put("errMsg", message);
        return reply;
    }
}

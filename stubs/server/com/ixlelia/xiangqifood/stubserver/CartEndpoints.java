// Part of the backend stand-in (stubs/server): the logged-in user's cart on the server.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Cart lines live in the table "carts": id, account_id, goods_id, count.
 */
final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getCartCount.do", CartEndpoints::cartCount);
    }

    /** accountId → goodscount: the number of pieces in that user's cart. */
    static JSONObject cartCount(Request request, Store store) {
        String accountId = request.param("accountId", "");
        if (accountId.isEmpty()) {
            return Reply.error("请先登录");
        }
        if (store.find("users", "id", accountId) == null) {
            return Reply.error("用户不存在");
        }
        int count = 0;
        for (JSONObject line : store.findAll("carts", "account_id", accountId)) {
            count += line.getIntValue("count");
        }
        return Reply.ok("").fluentPut("goodscount", count);
    }
}

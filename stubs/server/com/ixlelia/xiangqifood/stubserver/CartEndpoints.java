// Part of the backend stand-in (stubs/server): the goods page and the logged-in user's cart on the server.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Cart lines live in the table "carts": id, account_id, goods_id, count. Goods rows ("goods") have the key id
 * where the app reads goods_id, and a number stock where the app reads "1" (in stock) or "0".
 */
final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getCartCount.do", CartEndpoints::cartCount);
        server.on("getGoods.do", CartEndpoints::goods);
        server.on("addCart.do", CartEndpoints::addCart);
        server.on("getCart.do", CartEndpoints::cart);
        server.on("reloadGoods.do", CartEndpoints::reloadGoods);
        // count "0" takes the line out of the cart (CartAdapter.remove)
        server.on("modifyCartCount.do", CartEndpoints::modifyCount);
        // the goods pages GoodsInfoWebActivity shows (goods_info_url)
        for (JSONObject goods : server.store().rows("goods")) {
            server.store().putPage("goods_" + goods.getString("id") + ".htm", page(goods));
        }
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
        return Reply.ok("").fluentPut("goodscount", pieces(store, accountId));
    }

    private static int pieces(Store store, String accountId) {
        int count = 0;
        for (JSONObject line : store.findAll("carts", "account_id", accountId)) {
            count += line.getIntValue("count");
        }
        return count;
    }

    /** A goods row as the app reads it: goods_id, goods_name, cost_price, imgurl, price, stock "1"/"0". */
    private static JSONObject goodsBean(JSONObject goods) {
        JSONObject bean = new JSONObject(true);
        bean.put("goods_id", goods.getString("id"));
        bean.put("goods_name", goods.getString("goods_name"));
        bean.put("cost_price", goods.getString("cost_price"));
        bean.put("imgurl", goods.getString("imgurl"));
        bean.put("price", goods.getString("price"));
        bean.put("stock", goods.getIntValue("stock") > 0 ? "1" : "0");
        return bean;
    }

    /** id → goods (GoodsInfoData): the goods with description and goods_info_url, its page. */
    static JSONObject goods(Request request, Store store) {
        JSONObject goods = store.find("goods", "id", request.param("id", ""));
        if (goods == null) {
            return Reply.error("商品不存在");
        }
        JSONObject bean = goodsBean(goods);
        bean.put("description", goods.getString("type_name") + "：" + goods.getString("goods_name"));
        bean.put("goods_info_url", "{server}" + StubServer.PAGES + "goods_" + goods.getString("id") + ".htm");
        return Reply.ok("").fluentPut("goods", bean);
    }

    private static String page(JSONObject goods) {
        return "<html><head><meta charset=\"utf-8\"><title>" + goods.getString("goods_name") + "</title></head><body>"
                + "<img src=\"" + goods.getString("imgurl") + "\" width=\"100%\"/>"
                + "<h3>" + goods.getString("goods_name") + "</h3>"
                + "<p>¥ " + goods.getString("price") + " <s>原价：" + goods.getString("cost_price") + "</s></p>"
                + "<p>" + goods.getString("type_name") + " · 库存 " + goods.getString("stock")
                + " · 已售 " + goods.getString("sales_volume") + "</p></body></html>";
    }

    /** The user of accountId, or the refusal to answer (null when the user exists). */
    private static JSONObject refuseUser(Request request, Store store) {
        String accountId = request.param("accountId", "");
        if (accountId.isEmpty()) {
            return Reply.error("请先登录");
        }
        return store.find("users", "id", accountId) == null ? Reply.error("用户不存在") : null;
    }

    /** A count of at least min, or -1. */
    private static int count(Request request, int min) {
        try {
            int count = Integer.parseInt(request.param("count", ""));
            return count < min ? -1 : count;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** accountId, goodsId, count → the pieces added to the user's line of that goods; goodscount. */
    static JSONObject addCart(Request request, Store store) {
        JSONObject refusal = refuseUser(request, store);
        if (refusal != null) {
            return refusal;
        }
        String accountId = request.param("accountId");
        JSONObject goods = store.find("goods", "id", request.param("goodsId", ""));
        if (goods == null) {
            return Reply.error("商品不存在");
        }
        if (goods.getIntValue("stock") <= 0) {
            return Reply.error("该商品缺货中");
        }
        int count = count(request, 1);
        if (count < 0) {
            return Reply.error("数量不正确");
        }
        JSONObject line = line(store, accountId, goods.getString("id"));
        if (line == null) {
            line = new JSONObject(true);
            line.put("account_id", accountId);
            line.put("goods_id", goods.getString("id"));
            line.put("count", count);
            store.insert("carts", line);
        } else {
            line.put("count", line.getIntValue("count") + count);
        }
        return Reply.ok("添加成功").fluentPut("goodscount", pieces(store, accountId));
    }

    static JSONObject line(Store store, String accountId, String goodsId) {
        for (JSONObject line : store.findAll("carts", "account_id", accountId)) {
            if (goodsId.equals(line.getString("goods_id"))) {
                return line;
            }
        }
        return null;
    }

    /** accountId → cartList: the user's lines with their goods (CartGetData). */
    static JSONObject cart(Request request, Store store) {
        JSONObject refusal = refuseUser(request, store);
        if (refusal != null) {
            return refusal;
        }
        JSONArray cartList = new JSONArray();
        for (JSONObject line : store.findAll("carts", "account_id", request.param("accountId"))) {
            JSONObject goods = store.find("goods", "id", line.getString("goods_id"));
            if (goods != null) {
                JSONObject bean = goodsBean(goods);
                bean.put("count", line.getString("count"));
                bean.put("account_id", line.getString("account_id"));
                cartList.add(bean);
            }
        }
        return Reply.ok("").fluentPut("cartList", cartList);
    }

    /** goods_ids: the guest's local cart as JSON ([{goods_id, count ...}]) → goods: each one's current data, in order. */
    static JSONObject reloadGoods(Request request, Store store) {
        JSONArray local = JSON.parseArray(request.param("goods_ids", "[]"));
        JSONArray goodsList = new JSONArray();
        for (int i = 0; i < local.size(); i++) {
            JSONObject goods = store.find("goods", "id", local.getJSONObject(i).getString("goods_id"));
            if (goods != null) {
                goodsList.add(goodsBean(goods));
            }
        }
        return Reply.ok("").fluentPut("goods", goodsList);
    }

    /** accountId, goodsId, count → the line's new count; "0" deletes the line. goodscount. */
    static JSONObject modifyCount(Request request, Store store) {
        JSONObject refusal = refuseUser(request, store);
        if (refusal != null) {
            return refusal;
        }
        String accountId = request.param("accountId");
        JSONObject line = line(store, accountId, request.param("goodsId", ""));
        if (line == null) {
            return Reply.error("购物车中没有该商品");
        }
        int count = count(request, 0);
        if (count < 0) {
            return Reply.error("数量不正确");
        }
        if (count == 0) {
            store.table("carts").remove(line);
        } else {
            line.put("count", count);
        }
        return Reply.ok(count == 0 ? "删除成功" : "修改成功").fluentPut("goodscount", pieces(store, accountId));
    }
}

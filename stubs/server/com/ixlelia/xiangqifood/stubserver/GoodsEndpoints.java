// Part of the backend stand-in (stubs/server): the goods tab and the search — the categories, the goods of a
// category and the goods found by a keyword, a page at a time.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables "categories" (id, type_name) and "goods" (id, goods_name, price, cost_price, imgurl, type, type_name,
 * stock, sales_volume). The app's code never states these three names: they are taken from its own naming
 * (GoodsTypeData.typeList, GoodsData.getgoodsbytype, SerachActivity.getSerach) and used alike in the app.
 */
final class GoodsEndpoints {

    /** Goods rows per page (two columns of three rows on the goods tab). */
    static final int PAGE_SIZE = 6;

    private GoodsEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getTypeList.do", GoodsEndpoints::typeList);
        server.on("getGoodsByType.do", GoodsEndpoints::goodsByType);
        server.on("getSerach.do", GoodsEndpoints::serach);
    }

    /** → typeList [{id, type_name}]. */
    static JSONObject typeList(Request request, Store store) {
        return Reply.ok("").fluentPut("typeList", store.table("categories"));
    }

    /** type_name, page (from 1) → getgoodsbytype: that page of the category's goods. */
    static JSONObject goodsByType(Request request, Store store) {
        List<JSONObject> goods = store.findAll("goods", "type_name", request.param("type_name", ""));
        return Reply.ok("").fluentPut("getgoodsbytype", page(goods, request));
    }

    /** keyword, page (from 1) → goods_list: that page of the goods whose name or category holds the keyword. */
    static JSONObject serach(Request request, Store store) {
        String keyword = request.param("keyword", "").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : store.rows("goods")) {
            String typeName = goods.getString("type_name");
            if (goods.getString("goods_name").contains(keyword) || typeName != null && typeName.contains(keyword)) {
                found.add(goods);
            }
        }
        return Reply.ok("").fluentPut("goods_list", page(found, request));
    }

    /** The rows of the requested page, each with goods_id (the app's key) beside the seed's id. */
    private static JSONArray page(List<JSONObject> goods, Request request) {
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(goods.size(), page * PAGE_SIZE); i++) {
            JSONObject row = new JSONObject(true);
            row.put("goods_id", goods.get(i).getString("id"));
            row.putAll(goods.get(i));
            rows.add(row);
        }
        return rows;
    }
}

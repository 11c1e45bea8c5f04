// Part of the backend stand-in (stubs/server): the user's orders — the lists per state, one order, cancel, delete,
// confirm receipt — and the comments on an order's goods.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Table "orders": id, account_id, state (below), money, send_fee, cut_off, use_score, count, createtime,
 * goods_list [{goods_id, count, price}], address {personname, mobile, province, city, address}, and once shipped
 * shipper_name and orderTraces {EBusinessID, LogisticCode, Traces [{AcceptStation, AcceptTime}]}.
 * Table "comments": id, order_id, goods_id, account_id, content, rated (1 好评, 2 中评, 3 差评), anonymity, createtime.
 */
final class OrderEndpoints {

    /** The states as OrderListctivity / OrderAllAdapter number them. */
    static final String DONE = "0", CANCEL = "1", UNPAID = "2", REFUND = "3", UNCOMMENTED = "4", UNSENT = "5",
            UNRECEIVED = "6", COMMENTED = "7";
    static final int PAGE_SIZE = 10;

    private OrderEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getOrderList.do", (request, store) -> list(request, store, null));
        server.on("getNoPayList.do", (request, store) -> list(request, store, UNPAID));
        server.on("getNoSendList.do", (request, store) -> list(request, store, UNSENT));
        server.on("getNoReciveList.do", (request, store) -> list(request, store, UNRECEIVED));
        server.on("getNoAssessList.do", (request, store) -> list(request, store, UNCOMMENTED));
        server.on("getRefundList.do", (request, store) -> list(request, store, REFUND));
        // 已取消 / 评价完成: the app's code names no list for these (".do" and none); named in the style of the others
        server.on("getCancleList.do", (request, store) -> list(request, store, CANCEL));
        server.on("getAssessList.do", (request, store) -> list(request, store, COMMENTED));
        server.on("getOrder.do", OrderEndpoints::order);
        server.on("cancleOrder.do", OrderEndpoints::cancel);
        server.on("delOrder.do", OrderEndpoints::delete);
        server.on("RecieveOrder.do", OrderEndpoints::receive);
        server.on("getOrderGoods.do", OrderEndpoints::orderGoods);
        server.on("addGoodsContent.do", OrderEndpoints::addComment);
    }

    /**
     * accountId, page (from 1) → orderlist: that user's orders in the state (all when null), newest first, 10 a page.
     * A refusal also carries an empty orderlist: the app reads the list in every reply.
     */
    static JSONObject list(Request request, Store store, String state) {
        String accountId = request.param("accountId", "");
        if (store.find("users", "id", accountId) == null) {
            return Reply.error(accountId.isEmpty() ? "请先登录" : "用户不存在").fluentPut("orderlist", new JSONArray());
        }
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.findAll("orders", "account_id", accountId)) {
            if (state == null || state.equals(order.getString("state"))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JSONObject order) -> order.getString("createtime")).reversed());
        JSONArray orderlist = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            JSONObject order = orders.get(i);
            JSONObject row = new JSONObject(true);
            for (String field : new String[]{"id", "state", "money", "send_fee", "count", "createtime"}) {
                row.put(field, order.get(field));
            }
            orderlist.add(row.fluentPut("goods_list", goodsList(store, order)));
        }
        return Reply.ok("").fluentPut("orderlist", orderlist);
    }

    /** An order's goods lines with the goods' name and picture: goods_id, goods_name, imgurl, count, price. */
    static JSONArray goodsList(Store store, JSONObject order) {
        JSONArray lines = new JSONArray();
        for (Object item : order.getJSONArray("goods_list")) {
            JSONObject line = (JSONObject) item;
            JSONObject goods = store.find("goods", "id", line.getString("goods_id"));
            lines.add(new JSONObject(true)
                    .fluentPut("goods_id", line.getString("goods_id"))
                    .fluentPut("goods_name", goods == null ? "" : goods.getString("goods_name"))
                    .fluentPut("imgurl", goods == null ? "" : goods.getString("imgurl"))
                    .fluentPut("count", line.getString("count"))
                    .fluentPut("price", line.getString("price") != null ? line.getString("price") : goods == null ? "0" : goods.getString("price")));
        }
        return lines;
    }

    /**
     * orderId → the order as OrderInfoData reads it: goods_list, address, order {money, send_fee, cut_off, use_score,
     * createtime}, orderTraces (null before shipping) and shipper_name.
     */
    static JSONObject order(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        if (order == null) {
            return Reply.error("订单不存在");
        }
        JSONObject info = new JSONObject(true)
                .fluentPut("id", order.getString("id"))
                .fluentPut("state", order.getString("state"))
                .fluentPut("money", order.getString("money"))
                .fluentPut("send_fee", order.getString("send_fee"))
                .fluentPut("cut_off", order.getString("cut_off") == null ? "0" : order.getString("cut_off"))
                .fluentPut("use_score", order.getString("use_score") == null ? "0" : order.getString("use_score"))
                .fluentPut("createtime", order.getString("createtime"));
        return Reply.ok("")
                .fluentPut("goods_list", goodsList(store, order))
                .fluentPut("address", order.getJSONObject("address"))
                .fluentPut("order", info)
                .fluentPut("orderTraces", order.getJSONObject("orderTraces"))
                .fluentPut("shipper_name", order.getString("shipper_name"));
    }

    /** The order of orderId when it belongs to accountId, else null. */
    static JSONObject own(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        return order != null && order.getString("account_id").equals(request.param("accountId")) ? order : null;
    }

    /** orderId, accountId: an unpaid or unsent order becomes cancelled. */
    static JSONObject cancel(Request request, Store store) {
        JSONObject order = own(request, store);
        if (order == null) {
            return Reply.error("订单不存在");
        }
        if (!UNPAID.equals(order.getString("state")) && !UNSENT.equals(order.getString("state"))) {
            return Reply.error("该订单不能取消");
        }
        order.put("state", CANCEL);
        return Reply.ok("订单已取消");
    }

    /** orderId, accountId: a cancelled order is removed. */
    static JSONObject delete(Request request, Store store) {
        JSONObject order = own(request, store);
        if (order == null) {
            return Reply.error("订单不存在");
        }
        if (!CANCEL.equals(order.getString("state"))) {
            return Reply.error("只能删除已取消的订单");
        }
        store.table("orders").remove(order);
        return Reply.ok("订单已删除");
    }

    /** orderId (the app sends no account): a shipped order is received and awaits its comment. */
    static JSONObject receive(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        if (order == null) {
            return Reply.error("订单不存在");
        }
        if (!UNRECEIVED.equals(order.getString("state"))) {
            return Reply.error("该订单不能确认收货");
        }
        order.put("state", UNCOMMENTED);
        return Reply.ok("已确认收货");
    }

    /** orderId → goods_list: the goods to comment on (goods_id, goods_name, imgurl, count, price). */
    static JSONObject orderGoods(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        if (order == null) {
            return Reply.error("订单不存在");
        }
        return Reply.ok("").fluentPut("goods_list", goodsList(store, order));
    }

    /**
     * orderId, data (JSON [{goodsId, comment, rated}]), anonymity ("1" 匿名), accountId (optional: the order's owner is
     * the author): one comment per goods of a received order, which is then commented (state 7).
     */
    static JSONObject addComment(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        if (order == null) {
            return Reply.error("订单不存在");
        }
        if (!UNCOMMENTED.equals(order.getString("state")) && !DONE.equals(order.getString("state"))) {
            return Reply.error("该订单不能评价");
        }
        JSONArray data = JSON.parseArray(request.param("data", "[]"));
        if (data.isEmpty()) {
            return Reply.error("请评价商品");
        }
        List<String> goodsIds = new ArrayList<>();
        for (Object line : order.getJSONArray("goods_list")) {
            goodsIds.add(((JSONObject) line).getString("goods_id"));
        }
        for (Object item : data) {
            JSONObject comment = (JSONObject) item;
            if (!goodsIds.contains(comment.getString("goodsId"))) {
                return Reply.error("商品不在该订单中");
            }
            if (!List.of("1", "2", "3").contains(comment.getString("rated"))) {
                return Reply.error("评价等级有误");
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Object item : data) {
            JSONObject comment = (JSONObject) item;
            store.insert("comments", new JSONObject(true)
                    .fluentPut("order_id", order.getString("id"))
                    .fluentPut("goods_id", comment.getString("goodsId"))
                    .fluentPut("account_id", order.getString("account_id"))
                    .fluentPut("content", comment.getString("comment") == null ? "" : comment.getString("comment"))
                    .fluentPut("rated", comment.getString("rated"))
                    .fluentPut("anonymity", "1".equals(request.param("anonymity")) ? "1" : "0")
                    .fluentPut("createtime", now));
        }
        order.put("state", COMMENTED);
        return Reply.ok("评价成功");
    }
}

// Part of the backend stand-in (stubs/server): checkout and pay — freight, the checkout data of the chosen goods,
// the order made from them, and paying it with Alipay (order string, then the app's report of the result) or WeChat.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Freight: SEND_FEE to any of the user's addresses for goods under FREE_FROM (ClearingActivity asks sendfee.do only
 * then), else free. Points: 100 = ¥1, in steps of 10, at most 20% of the goods' value (ClearingActivity's rule and
 * toast). No member cut-off here (cutoff 0.00). A new order is unpaid (state 2); paid, it awaits sending (5).
 */
final class PayEndpoints {

    static final BigDecimal SEND_FEE = new BigDecimal("10.00"), FREE_FROM = new BigDecimal("20"),
            CUT_OFF = new BigDecimal("0.00");

    private PayEndpoints() {
    }

    static void register(StubServer server) {
        server.on("sendfee.do", PayEndpoints::sendfee);
        server.on("checkCart.do", PayEndpoints::checkCart);
        server.on("addToOrder.do", PayEndpoints::addToOrder);
        server.on("payForOrder.do", PayEndpoints::payForOrder);
        server.on("checkAliPay.do", PayEndpoints::checkAliPay);
    }

    /** address_id → sendfee: the freight to that address. */
    static JSONObject sendfee(Request request, Store store) {
        if (store.find("addresses", "id", request.param("address_id", "")) == null) {
            return Reply.error("地址不存在");
        }
        return Reply.ok("").fluentPut("sendfee", SEND_FEE.toPlainString());
    }

    /** goods_ids (JSON [{goods_id, count ...}]) → the order lines [{goods_id, count, price}], or the refusal. */
    private static Object lines(Request request, Store store) {
        JSONArray chosen = JSON.parseArray(request.param("goods_ids", "[]"));
        if (chosen == null || chosen.isEmpty()) {
            return Reply.error("请选择商品");
        }
        JSONArray lines = new JSONArray();
        for (Object item : chosen) {
            JSONObject goods = store.find("goods", "id", ((JSONObject) item).getString("goods_id"));
            int count = ((JSONObject) item).getIntValue("count");
            if (goods == null) {
                return Reply.error("商品不存在");
            }
            if (goods.getIntValue("stock") <= 0) {
                return Reply.error(goods.getString("goods_name") + " 缺货中");
            }
            if (count < 1) {
                return Reply.error("数量不正确");
            }
            lines.add(new JSONObject(true).fluentPut("goods_id", goods.getString("id")).fluentPut("count", count)
                    .fluentPut("price", goods.getString("price")));
        }
        return lines;
    }

    private static BigDecimal amount(JSONObject line) {
        return new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getIntValue("count")));
    }

    /** The user's address of that id, else (id null) the user's default address; null when none. */
    private static JSONObject address(Store store, String accountId, String id) {
        for (JSONObject address : store.findAll("addresses", "account_id", accountId)) {
            if (id != null ? id.equals(address.getString("id")) : "1".equals(address.getString("is_default"))) {
                return address;
            }
        }
        return null;
    }

    /**
     * account_id, goods_ids, addid (optional) → ClearingData: goods [{goods_id, goods_name, imgurl, price, count,
     * amount}], address (that one, else the default; null when none), score (the user's points), cutoff.
     */
    static JSONObject checkCart(Request request, Store store) {
        JSONObject user = store.find("users", "id", request.param("account_id", ""));
        if (user == null) {
            return Reply.error("请先登录");
        }
        Object lines = lines(request, store);
        if (lines instanceof JSONObject) {
            return (JSONObject) lines;
        }
        JSONArray goodsList = new JSONArray();
        for (Object item : (JSONArray) lines) {
            JSONObject line = (JSONObject) item;
            JSONObject goods = store.find("goods", "id", line.getString("goods_id"));
            goodsList.add(new JSONObject(true).fluentPut("goods_id", line.getString("goods_id"))
                    .fluentPut("goods_name", goods.getString("goods_name")).fluentPut("imgurl", goods.getString("imgurl"))
                    .fluentPut("price", line.getString("price")).fluentPut("count", line.getString("count"))
                    .fluentPut("amount", amount(line).toPlainString()));
        }
        return Reply.ok("").fluentPut("goods", goodsList)
                .fluentPut("address", address(store, user.getString("id"), request.param("addid")))
                .fluentPut("score", user.getString("score")).fluentPut("cutoff", CUT_OFF.toPlainString());
    }

    /**
     * account_id, address_id, score (points used), goods_ids → a new unpaid order of those lines, the points taken
     * from the user and the goods' lines taken out of the user's cart; orderId, money (to pay).
     */
    static JSONObject addToOrder(Request request, Store store) {
        JSONObject user = store.find("users", "id", request.param("account_id", ""));
        if (user == null) {
            return Reply.error("请先登录");
        }
        JSONObject address = address(store, user.getString("id"), request.param("address_id", ""));
        if (address == null) {
            return Reply.error("请选择收货地址");
        }
        Object lines = lines(request, store);
        if (lines instanceof JSONObject) {
            return (JSONObject) lines;
        }
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (Object line : (JSONArray) lines) {
            sum = sum.add(amount((JSONObject) line));
            count += ((JSONObject) line).getIntValue("count");
        }
        int score;
        try {
            score = Integer.parseInt(request.param("score", "0"));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score % 10 != 0) {
            return Reply.error("积分不正确");
        }
        if (score > user.getIntValue("score")) {
            return Reply.error("积分不足");
        }
        BigDecimal cut = new BigDecimal(score).movePointLeft(2);
        if (cut.compareTo(sum.multiply(new BigDecimal("0.2"))) > 0) {
            return Reply.error("使用积分优惠不能超过商品价值的20%！");
        }
        BigDecimal sendFee = sum.compareTo(FREE_FROM) < 0 ? SEND_FEE : new BigDecimal("0.00");
        String money = sum.add(sendFee).subtract(cut).subtract(CUT_OFF).setScale(2).toPlainString();
        JSONObject order = new JSONObject(true).fluentPut("account_id", user.getString("id"))
                .fluentPut("state", OrderEndpoints.UNPAID).fluentPut("money", money)
                .fluentPut("send_fee", sendFee.toPlainString()).fluentPut("cut_off", CUT_OFF.toPlainString())
                .fluentPut("use_score", String.valueOf(score)).fluentPut("count", count)
                .fluentPut("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .fluentPut("goods_list", lines);
        JSONObject to = new JSONObject(true);
        for (String field : new String[]{"personname", "mobile", "province", "city", "address"}) {
            to.put(field, address.getString(field));
        }
        store.insert("orders", order.fluentPut("address", to));
        user.put("score", String.valueOf(user.getIntValue("score") - score));
        for (Object line : (JSONArray) lines) {
            for (JSONObject cartLine : store.findAll("carts", "account_id", user.getString("id"))) {
                if (cartLine.getString("goods_id").equals(((JSONObject) line).getString("goods_id"))) {
                    store.table("carts").remove(cartLine);
                }
            }
        }
        return Reply.ok("下单成功").fluentPut("orderId", order.getString("id")).fluentPut("money", money);
    }

    /** The refusal to pay the order (unknown or not unpaid), or null. */
    private static JSONObject refusePay(JSONObject order) {
        if (order == null) {
            return Reply.error("订单不存在");
        }
        return OrderEndpoints.UNPAID.equals(order.getString("state")) ? null : Reply.error("该订单不是待付款订单");
    }

    /** orderId → prepayId: WeChat's prepay id for the unpaid order (kept on the order as prepay_id). */
    static JSONObject payForOrder(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        JSONObject refusal = refusePay(order);
        if (refusal != null) {
            return refusal;
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        order.put("prepay_id", prepayId);
        return Reply.ok("").fluentPut("prepayId", prepayId);
    }

    /**
     * orderId → orderInfo: the Alipay order string of the unpaid order (key=value&..., values URL-encoded; biz_content
     * holds out_trade_no = the order id and total_amount = its money). With resultStatus and result (PayActivity's
     * report of Alipay's answer): the order is paid (state 5) when resultStatus is "9000" and the result's
     * alipay_trade_app_pay_response names this order and its money; else refused.
     */
    static JSONObject checkAliPay(Request request, Store store) {
        JSONObject order = store.find("orders", "id", request.param("orderId", ""));
        JSONObject refusal = refusePay(order);
        if (refusal != null) {
            return refusal;
        }
        if (request.param("resultStatus") == null) {
            JSONObject biz = new JSONObject(true).fluentPut("out_trade_no", order.getString("id"))
                    .fluentPut("total_amount", order.getString("money")).fluentPut("subject", "订单" + order.getString("id"))
                    .fluentPut("product_code", "QUICK_MSECURITY_PAY");
            String orderInfo = "biz_content=" + URLEncoder.encode(biz.toJSONString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), StandardCharsets.UTF_8)
                    + "&version=1.0";
            return Reply.ok("").fluentPut("orderInfo", orderInfo);
        }
        JSONObject paid = null;
        if ("9000".equals(request.param("resultStatus"))) {
            JSONObject result = JSON.parseObject(request.param("result", "{}"));
            paid = result == null ? null : result.getJSONObject("alipay_trade_app_pay_response");
        }
        if (paid == null || !order.getString("id").equals(paid.getString("out_trade_no"))
                || !order.getString("money").equals(paid.getString("total_amount"))) {
            return Reply.error("支付未完成");
        }
        order.put("state", OrderEndpoints.UNSENT);
        return Reply.ok("支付成功");
    }
}

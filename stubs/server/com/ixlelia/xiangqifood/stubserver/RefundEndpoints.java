// Part of the backend stand-in (stubs/server): refunds (退货/换货) of an order's goods, with their photos and
// progress.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Table "refunds": id, order_id, account_id, goods_id, goodsnum, comment_values, repair_type ("0" 换货, "1" 退货),
 * photos [{name, filename, size}], createtime, progress [{stuff, time}].
 */
final class RefundEndpoints {

    private RefundEndpoints() {
    }

    static void register(StubServer server) {
        server.on("addRefund.do", RefundEndpoints::addRefund);
        // RepairProgressActivity's query: the app's code names none; named in the style of addRefund.do / getRefundList.do
        server.on("getRefundProgress.do", RefundEndpoints::progress);
    }

    /**
     * accountId, orderId, goodsId, comment_values, goodsnum, repair_type, files img1..imgN, img_num: a refund of
     * one goods line of a finished or received order (or one already in after-sale); the order moves to state 3.
     */
    static JSONObject addRefund(Request request, Store store) {
        if (store.find("users", "id", request.param("accountId", "")) == null) {
            return Reply.error("请先登录");
        }
        JSONObject order = OrderEndpoints.own(request, store);
        if (order == null) {
            return Reply.error("订单不存在");
        }
        if (!List.of(OrderEndpoints.DONE, OrderEndpoints.REFUND, OrderEndpoints.UNCOMMENTED).contains(order.getString("state"))) {
            return Reply.error("该订单不能申请售后");
        }
        JSONObject line = null;
        for (Object item : order.getJSONArray("goods_list")) {
            if (((JSONObject) item).getString("goods_id").equals(request.param("goodsId"))) {
                line = (JSONObject) item;
            }
        }
        if (line == null) {
            return Reply.error("商品不在该订单中");
        }
        if (request.param("comment_values", "").trim().isEmpty()) {
            return Reply.error("请输入问题描述");
        }
        int num = Integer.parseInt(request.param("goodsnum", "0"));
        if (num < 1 || num > line.getIntValue("count")) {
            return Reply.error("申请数量有误");
        }
        String type = request.param("repair_type", "");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.error("服务类型有误");
        }
        JSONArray photos = new JSONArray();
        for (Request.FilePart file : request.files()) {
            if (file.name.startsWith("img")) {
                photos.add(new JSONObject(true).fluentPut("name", file.name).fluentPut("filename", file.filename)
                        .fluentPut("size", file.size));
            }
        }
        if (photos.size() != Integer.parseInt(request.param("img_num", "0"))) {
            return Reply.error("图片上传不完整");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray progress = new JSONArray();
        progress.add(new JSONObject(true).fluentPut("stuff", "已提交" + (type.equals("0") ? "换货" : "退货") + "申请，等待商家审核")
                .fluentPut("time", now));
        store.insert("refunds", new JSONObject(true)
                .fluentPut("order_id", order.getString("id"))
                .fluentPut("account_id", order.getString("account_id"))
                .fluentPut("goods_id", line.getString("goods_id"))
                .fluentPut("goodsnum", String.valueOf(num))
                .fluentPut("comment_values", request.param("comment_values"))
                .fluentPut("repair_type", type)
                .fluentPut("photos", photos)
                .fluentPut("createtime", now)
                .fluentPut("progress", progress));
        order.put("state", OrderEndpoints.REFUND);
        return Reply.ok("申请已提交");
    }

    /** orderId → refund {goods_name, imgurl, goodsnum, comment_values, repair_type, progress}: the order's latest refund. */
    static JSONObject progress(Request request, Store store) {
        List<JSONObject> refunds = store.findAll("refunds", "order_id", request.param("orderId", ""));
        if (refunds.isEmpty()) {
            return Reply.error("暂无售后记录");
        }
        JSONObject refund = refunds.get(refunds.size() - 1);
        JSONObject goods = store.find("goods", "id", refund.getString("goods_id"));
        return Reply.ok("").fluentPut("refund", new JSONObject(true)
                .fluentPut("goods_name", goods == null ? "" : goods.getString("goods_name"))
                .fluentPut("imgurl", goods == null ? "" : goods.getString("imgurl"))
                .fluentPut("goodsnum", refund.getString("goodsnum"))
                .fluentPut("comment_values", refund.getString("comment_values"))
                .fluentPut("repair_type", refund.getString("repair_type"))
                .fluentPut("progress", refund.getJSONArray("progress")));
    }
}

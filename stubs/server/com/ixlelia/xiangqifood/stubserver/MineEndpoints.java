// Part of the backend stand-in (stubs/server): the mine tab — the user's level, score and order counts, the
// share content, feedback, and the profile (get and update) that UserInfoActivity reads in the {code, msg, content}
// shape besides the stateCode the app's base handler checks.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Users (table "users") also carry level, score, and once edited gender and birthday. Table "feedbacks": id,
 * account_id ("" for a guest), content, createtime. Record "share": title, content, url. Order counts come from
 * the table "orders" (account_id, state: 2 unpaid, 5 unsent, 6 unreceived, 4 uncommented, 3 refund).
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getMyList.do", MineEndpoints::myList);
        // 分享内容: the tree never states this name; MineFragment posts it (named in the style of getMyList.do)
        server.on("getShare.do", MineEndpoints::share);
        server.on("addFeedback.do", MineEndpoints::addFeedback);
        // 用户资料: names not stated by the app's code; OtherApi posts them (named after its methods)
        server.on("getUserInfo.do", MineEndpoints::userInfo);
        server.on("updateUserInfo.do", MineEndpoints::updateUserInfo);
    }

    /** accountId → level, score, noPaycount, noSendcount, noRecivecount, noAssesscount, refundcount (as MineData). */
    static JSONObject myList(Request request, Store store) {
        String accountId = request.param("accountId", "");
        JSONObject user = store.find("users", "id", accountId);
        if (user == null) {
            return Reply.error(accountId.isEmpty() ? "请先登录" : "用户不存在");
        }
        int[] counts = new int[8];
        for (JSONObject order : store.findAll("orders", "account_id", accountId)) {
            counts[order.getIntValue("state")]++;
        }
        return Reply.ok("").fluentPut("level", user.getOrDefault("level", "V1"))
                .fluentPut("score", user.getOrDefault("score", "0"))
                .fluentPut("noPaycount", String.valueOf(counts[2]))
                .fluentPut("noSendcount", String.valueOf(counts[5]))
                .fluentPut("noRecivecount", String.valueOf(counts[6]))
                .fluentPut("noAssesscount", String.valueOf(counts[4]))
                .fluentPut("refundcount", String.valueOf(counts[3]));
    }

    /** → title, content, url: what sharing the app sends (as ShareData). */
    static JSONObject share(Request request, Store store) {
        JSONObject reply = Reply.ok("");
        reply.putAll(store.object("share"));
        return reply;
    }

    /** accountId (none for a guest), content → stored in "feedbacks". */
    static JSONObject addFeedback(Request request, Store store) {
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.error("请输入内容");
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("account_id", request.param("accountId", ""));
        feedback.put("content", content);
        feedback.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.insert("feedbacks", feedback);
        return Reply.ok("感谢您的反馈");
    }

    /** phone (the account's username) → content {username (the nickname), usergender, userbirthday, userimage}. */
    static JSONObject userInfo(Request request, Store store) {
        JSONObject user = store.find("users", "username", request.param("phone", ""));
        if (user == null) {
            return refused("用户不存在");
        }
        JSONObject content = new JSONObject(true);
        content.put("username", user.getOrDefault("nickname", ""));
        content.put("usergender", user.getOrDefault("gender", ""));
        content.put("userbirthday", user.getOrDefault("birthday", ""));
        content.put("userimage", user.getOrDefault("headimgurl", ""));
        return Reply.ok("").fluentPut("code", 0).fluentPut("msg", "").fluentPut("content", content);
    }

    /** phone, name (nickname), gender (男/女), birthday, upfile (optional picture) → the profile changed. */
    static JSONObject updateUserInfo(Request request, Store store) {
        JSONObject user = store.find("users", "username", request.param("phone", ""));
        if (user == null) {
            return refused("用户不存在");
        }
        user.put("nickname", request.param("name", ""));
        user.put("gender", request.param("gender", ""));
        user.put("birthday", request.param("birthday", ""));
        for (Request.FilePart file : request.files()) {
            if (file.name.equals("upfile")) {
                // a new picture name per upload (the placeholder picture is made from the name)
                user.put("headimgurl", "{server}/images/head_" + user.getString("id") + "_" + file.size + ".png");
            }
        }
        return Reply.ok("修改成功").fluentPut("code", 0).fluentPut("msg", "修改成功");
    }

    /** A refusal in both shapes: stateCode/errMsg and code/msg. */
    private static JSONObject refused(String message) {
        return Reply.error(message).fluentPut("code", 1).fluentPut("msg", message);
    }
}

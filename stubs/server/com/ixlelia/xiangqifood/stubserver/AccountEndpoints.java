// Part of the backend stand-in (stubs/server): SMS codes, registering, forgotten and changed passwords, and the
// merge of a guest's cart into the server cart at login.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

/**
 * Codes live in the table "sms_codes": id, mobile, code (6 digits; one per phone, used up by a successful
 * reg.do, forgetPassword.do or modifyPassword.do). Users in "users", cart lines in "carts" (see CartEndpoints).
 */
final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.on("sendSMS.do", AccountEndpoints::sendSms);
        server.on("reg.do", AccountEndpoints::reg);
        server.on("forgetPassword.do", AccountEndpoints::forgetPassword);
        server.on("modifyPassword.do", AccountEndpoints::modifyPassword);
        server.on("mergeCartCount.do", AccountEndpoints::mergeCart);
    }

    /** mobile → a new code stored for that phone (there is no phone network: tests read it from the store). */
    static JSONObject sendSms(Request request, Store store) {
        String mobile = request.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.error("请输入正确的手机号码");
        }
        JSONObject row = store.find("sms_codes", "mobile", mobile);
        if (row == null) {
            row = store.insert("sms_codes", new JSONObject(true).fluentPut("mobile", mobile));
        }
        row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.ok("验证码已发送");
    }

    /** userName, passWord (MD5), cityId, code, type → the new user (logged in, as after loginXiangqi.do). */
    static JSONObject reg(Request request, Store store) {
        String username = request.param("userName", "");
        String password = request.param("passWord", "");
        JSONObject city = store.find("cities", "id", request.param("cityId", ""));
        if (username.isEmpty()) {
            return Reply.error("请输入手机号码");
        }
        if (store.find("users", "username", username) != null) {
            return Reply.error("该手机号已注册");
        }
        if (password.isEmpty()) {
            return Reply.error("请输入密码");
        }
        if (city == null) {
            return Reply.error("请选择城市");
        }
        if (!useCode(store, username, request.param("code", ""))) {
            return Reply.error("验证码错误");
        }
        JSONObject user = new JSONObject(true);
        user.put("id", store.nextId("users"));
        user.put("username", username);
        user.put("password", password);
        user.put("type", request.param("type", "1"));
        user.put("nickname", "");
        user.put("headimgurl", "");
        user.put("city_id", city.getString("id"));
        user.put("city_name", city.getString("city_name"));
        store.insert("users", user);
        UserEndpoints.openSession(request, store, user);
        return Reply.ok("注册成功").fluentPut("userData", UserEndpoints.userData(user));
    }

    /** username (phone), newPassword (MD5), code. */
    static JSONObject forgetPassword(Request request, Store store) {
        JSONObject user = store.find("users", "username", request.param("username", ""));
        String password = request.param("newPassword", "");
        if (user == null) {
            return Reply.error("账号不存在");
        }
        if (password.isEmpty()) {
            return Reply.error("请输入新密码");
        }
        if (!useCode(store, user.getString("username"), request.param("code", ""))) {
            return Reply.error("验证码错误");
        }
        user.put("password", password);
        return Reply.ok("密码已重置，请登录");
    }

    /** username, type, oldPassword, newPassword (both MD5), code. */
    static JSONObject modifyPassword(Request request, Store store) {
        JSONObject user = store.find("users", "username", request.param("username", ""));
        String password = request.param("newPassword", "");
        if (user == null) {
            return Reply.error("账号不存在");
        }
        if (!request.param("oldPassword", "").equalsIgnoreCase(user.getString("password"))) {
            return Reply.error("原密码错误");
        }
        if (password.isEmpty()) {
            return Reply.error("请输入新密码");
        }
        if (!useCode(store, user.getString("username"), request.param("code", ""))) {
            return Reply.error("验证码错误");
        }
        user.put("password", password);
        return Reply.ok("密码已修改，请重新登录");
    }

    /** accountId, mergeCart (JSON list of the guest's cart lines: goods_id, count) → added to the user's cart. */
    static JSONObject mergeCart(Request request, Store store) {
        String accountId = request.param("accountId", "");
        if (store.find("users", "id", accountId) == null) {
            return Reply.error("请先登录");
        }
        for (JSONObject guest : JSON.parseArray(request.param("mergeCart", "[]"), JSONObject.class)) {
            String goodsId = guest.getString("goods_id");
            int count = guest.getIntValue("count");
            if (store.find("goods", "id", goodsId) == null || count <= 0) {
                continue;
            }
            JSONObject line = CartEndpoints.line(store, accountId, goodsId);
            if (line == null) {
                store.insert("carts", new JSONObject(true).fluentPut("account_id", accountId)
                        .fluentPut("goods_id", goodsId).fluentPut("count", count));
            } else {
                line.put("count", line.getIntValue("count") + count);
            }
        }
        return Reply.ok("");
    }

    /** True (and the code used up) when it is the one last sent to that phone. */
    static boolean useCode(Store store, String mobile, String code) {
        JSONObject row = store.find("sms_codes", "mobile", mobile);
        if (row == null || code.isEmpty() || !code.equals(row.getString("code"))) {
            return false;
        }
        store.table("sms_codes").remove(row);
        return true;
    }
}

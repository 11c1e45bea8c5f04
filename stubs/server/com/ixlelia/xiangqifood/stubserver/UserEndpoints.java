// Part of the backend stand-in (stubs/server): the account endpoints — log in (password, WeChat, QQ) and log out.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Users live in the table "users": id, username, password (the MD5 the app sends: 32 lower-case hex of the
 * plain password), type ("1" phone user, "0" other account, "2" WeChat, "3" QQ), nickname, headimgurl, city_id,
 * city_name. A login opens a session (cookie JSESSIONID) that logoutEHome.do ends.
 */
final class UserEndpoints {

    static final String SESSION_COOKIE = "JSESSIONID";

    private UserEndpoints() {
    }

    static void register(StubServer server) {
        server.on("loginXiangqi.do", UserEndpoints::login);
        server.on("logoutEHome.do", UserEndpoints::logout);
    }

    /**
     * username, password (MD5), type: "0"/"1" log in with the password; "2" (WeChat) and "3" (QQ) log in with
     * the openid as username, the account being made on its first login. Reply: userData.
     */
    static JSONObject login(Request request, Store store) {
        String username = request.param("username", "");
        String type = request.param("type", "1");
        if (username.isEmpty()) {
            return Reply.error("请输入账号");
        }
        JSONObject user;
        if (type.equals("2") || type.equals("3")) {
            user = null;
            for (JSONObject row : store.findAll("users", "username", username)) {
                if (type.equals(row.getString("type"))) {
                    user = row;
                }
            }
            if (user == null) {
                user = new JSONObject(true);
                user.put("id", store.nextId("users"));
                user.put("username", username);
                user.put("password", "");
                user.put("type", type);
                user.put("nickname", "");
                user.put("headimgurl", "");
                user.put("city_id", "");
                user.put("city_name", "");
                store.insert("users", user);
            }
        } else {
            String password = request.param("password", "");
            user = store.find("users", "username", username);
            if (user == null) {
                return Reply.error("账号不存在");
            }
            if (password.isEmpty()) {
                return Reply.error("请输入密码");
            }
            if (!password.equalsIgnoreCase(user.getString("password"))) {
                return Reply.error("密码错误");
            }
        }
        openSession(request, store, user);
        return Reply.ok("登录成功").fluentPut("userData", userData(user));
    }

    /** Logs the user in: a new session in place of the request's one, sent as the JSESSIONID cookie. */
    static void openSession(Request request, Store store, JSONObject user) {
        store.closeSession(request.cookie(SESSION_COOKIE));
        request.setCookie(SESSION_COOKIE, store.openSession(user.getString("id")));
    }

    /** Ends the session of the cookie. */
    static JSONObject logout(Request request, Store store) {
        String userId = store.closeSession(request.cookie(SESSION_COOKIE));
        if (userId != null) {
            request.setCookie(SESSION_COOKIE, "");
        }
        return Reply.ok(userId == null ? "未登录" : "已退出");
    }

    /** The user as the app's UserData reads it (without the password). */
    static JSONObject userData(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        return data;
    }
}

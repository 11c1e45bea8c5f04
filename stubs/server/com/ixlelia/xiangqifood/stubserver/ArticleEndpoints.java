// Part of the backend stand-in (stubs/server): enterprise news and food articles of a city (paged, each with its
// HTML page under /app/detail/), and the login with an SMS code (VerifyActivity).
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Tables "enterprise_information" (id, city_id, name, information, image, type, content) and "delicious" (id,
 * city_id, title, information, image, type, content): each row's page news_<id>.htm / tasty_<id>.htm is made from
 * its title and content at start. Codes as sendSMS.do keeps them (AccountEndpoints).
 */
final class ArticleEndpoints {

    /** Rows per page. */
    static final int PAGE_SIZE = 6;

    private ArticleEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getEnterpriseInformation.do", ArticleEndpoints::enterpriseInformation);
        // 美食文章列表: the tree never states this name; TastyActivity/TastyFragment post it (style of getHomeList.do)
        server.on("getTastyList.do", ArticleEndpoints::tastyList);
        // 验证码登录: the tree never states this name; NetRequest.logintoApi posts it
        server.on("loginByCode.do", ArticleEndpoints::loginByCode);
        Store store = server.store();
        for (JSONObject row : store.rows("enterprise_information")) {
            store.putPage("news_" + row.getString("id") + ".htm", page(row.getString("name"), row.getString("content")));
        }
        for (JSONObject row : store.rows("delicious")) {
            store.putPage("tasty_" + row.getString("id") + ".htm", page(row.getString("title"), row.getString("content")));
        }
    }

    private static String page(String title, String content) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + content + "</p></body></html>";
    }

    /** city (empty: the first open city), page (from 1) → enterpriseInformation [{name, linkurl, type, information, image}]. */
    static JSONObject enterpriseInformation(Request request, Store store) {
        JSONArray list = new JSONArray();
        for (JSONObject row : page(request, store, "enterprise_information")) {
            JSONObject item = new JSONObject(true);
            item.put("name", row.getString("name"));
            item.put("linkurl", "{server}" + StubServer.PAGES + "news_" + row.getString("id") + ".htm");
            item.put("type", row.getIntValue("type"));
            item.put("information", row.getString("information"));
            item.put("image", row.getString("image"));
            list.add(item);
        }
        return Reply.ok("").fluentPut("enterpriseInformation", list);
    }

    /** city, page → delicious [{id, title, information, image, city, rn (place in the whole list), url, type}]. */
    static JSONObject tastyList(Request request, Store store) {
        JSONArray list = new JSONArray();
        int rn = (pageNumber(request) - 1) * PAGE_SIZE;
        for (JSONObject row : page(request, store, "delicious")) {
            JSONObject item = new JSONObject(true);
            item.put("id", row.getString("id"));
            item.put("title", row.getString("title"));
            item.put("information", row.getString("information"));
            item.put("image", row.getString("image"));
            item.put("city", row.getString("city_id"));
            item.put("rn", ++rn);
            item.put("url", "{server}" + StubServer.PAGES + "tasty_" + row.getString("id") + ".htm");
            item.put("type", row.getIntValue("type"));
            list.add(item);
        }
        return Reply.ok("").fluentPut("delicious", list);
    }

    private static int pageNumber(Request request) {
        try {
            return Math.max(1, Integer.parseInt(request.param("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The rows of the city (empty: the first open city) on the requested page. */
    private static List<JSONObject> page(Request request, Store store, String table) {
        String city = request.param("city", "");
        if ((city.isEmpty() || city.equals("null")) && !store.rows("homes").isEmpty()) {
            city = store.rows("homes").get(0).getString("city_id");
        }
        List<JSONObject> rows = store.findAll(table, "city_id", city);
        int from = Math.min(rows.size(), (pageNumber(request) - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /**
     * phone, code → logs the account of that phone in with the code sendSMS.do sent it (used up). Answers in the form
     * VerifyActivity reads (BaseResp): code 0 and content {phone} when logged in, else code 1 and msg; stateCode is
     * "0000" for every handled request so that the app reads code and msg.
     */
    static JSONObject loginByCode(Request request, Store store) {
        String phone = request.param("phone", "");
        JSONObject user = store.find("users", "username", phone);
        String msg = user == null ? "该手机号未注册"
                : !AccountEndpoints.useCode(store, phone, request.param("code", "")) ? "验证码错误" : null;
        if (msg != null) {
            return Reply.ok(msg).fluentPut("code", 1).fluentPut("msg", msg);
        }
        UserEndpoints.openSession(request, store, user);
        return Reply.ok("登录成功").fluentPut("code", 0).fluentPut("msg", "登录成功")
                .fluentPut("content", new JSONObject(true).fluentPut("phone", phone));
    }
}

// Part of the backend stand-in (stubs/server): the start and the home tab — a city's home page, the cities that
// have one (city picker), the app's version.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Tables: "cities" (id, province_id, city_name, pinyin), "homes" (one per open city: city_id, advList,
 * hot_goods as goods_id + img_url, delicious_img, auto_text), "goods"; record "version".
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.on("getHomeList.do", HomeEndpoints::homeList);
        // 城市列表: the tree never states this name; CityActivity posts it (named in the style of getHomeList.do)
        server.on("getCityList.do", HomeEndpoints::cityList);
        server.on("version.do", HomeEndpoints::version);
    }

    /**
     * cityId (empty: the first open city), type (user type) → the city's home page as Main2Data reads it:
     * id, cityName, advList (img_url ...), hot_goods (goods_id, the goods' fields, the picture img_url), delicious_img,
     * auto_text (the rolling texts); for the older home (MainData) also activity (act_img_url) and allgoods.
     */
    static JSONObject homeList(Request request, Store store) {
        String cityId = request.param("cityId", "");
        JSONObject home;
        if (cityId.isEmpty() || cityId.equals("null")) {
            home = store.rows("homes").isEmpty() ? null : store.rows("homes").get(0);
        } else {
            home = store.find("homes", "city_id", cityId);
        }
        if (home == null) {
            return Reply.error("该城市暂未开通");
        }
        JSONObject city = store.find("cities", "id", home.getString("city_id"));
        JSONArray hotGoods = new JSONArray();
        for (Object item : home.getJSONArray("hot_goods")) {
            JSONObject hot = (JSONObject) item;
            JSONObject goods = store.find("goods", "id", hot.getString("goods_id"));
            if (goods != null) {
                JSONObject row = new JSONObject(true);
                row.put("goods_id", goods.getString("id"));
                row.putAll(goods);
                row.put("img_url", hot.getString("img_url"));
                hotGoods.add(row);
            }
        }
        return Reply.ok("")
                .fluentPut("id", city.getString("id"))
                .fluentPut("cityName", city.getString("city_name"))
                .fluentPut("advList", home.getJSONArray("advList"))
                .fluentPut("hot_goods", hotGoods)
                .fluentPut("delicious_img", home.getString("delicious_img"))
                .fluentPut("auto_text", home.getJSONArray("auto_text"))
                // the older home (MainFragment, MainData): the activity picture and all goods
                .fluentPut("activity", new JSONObject().fluentPut("act_img_url", home.getString("delicious_img")))
                .fluentPut("allgoods", store.rows("goods"));
    }

    /** → cityList: the cities that have a home page (id, city_name, pinyin). */
    static JSONObject cityList(Request request, Store store) {
        JSONArray cityList = new JSONArray();
        for (JSONObject home : store.rows("homes")) {
            JSONObject city = store.find("cities", "id", home.getString("city_id"));
            JSONObject row = new JSONObject(true);
            row.put("id", city.getString("id"));
            row.put("city_name", city.getString("city_name"));
            row.put("pinyin", city.getString("pinyin"));
            cityList.add(row);
        }
        return Reply.ok("").fluentPut("cityList", cityList);
    }

    /**
     * version (the app's versionCode) → the current version as UpData reads it: version_code,
     * description, apk_url, force ("1" = must update).
     */
    static JSONObject version(Request request, Store store) {
        JSONObject current = store.object("version");
        boolean latest = current.getString("version_code").equals(request.param("version", ""));
        JSONObject reply = Reply.ok(latest ? "已是最新版本" : "发现新版本");
        reply.putAll(current);
        return reply;
    }
}

// Part of the backend stand-in (stubs/server): the province/city pickers of the address form and the user's
// delivery addresses.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Tables: "provinces" (id, province_name, pinyin), "cities" (id, province_id, city_name, pinyin), "addresses"
 * (id, account_id, personname, mobile, province, city, district, address, is_default "1"/"0"). A user has at most
 * one default address: saving one as default clears the others.
 */
final class AddressEndpoints {

    private static final String[] FIELDS = {"personname", "mobile", "province", "city", "district", "address"};

    private AddressEndpoints() {
    }

    static void register(StubServer server) {
        // 省份列表: the tree never states this name; ProvinceActivity posts it (named in the style of getCityByProvince.do)
        server.on("getProvinceList.do", AddressEndpoints::provinceList);
        server.on("getCityByProvince.do", AddressEndpoints::cityByProvince);
        server.on("getAddressList.do", AddressEndpoints::addressList);
        server.on("addAddress.do", AddressEndpoints::addAddress);
        server.on("modifyAddress.do", AddressEndpoints::modifyAddress);
        server.on("delAddress.do", AddressEndpoints::delAddress);
    }

    /** → province: [{id, province_name, pinyin}]. */
    static JSONObject provinceList(Request request, Store store) {
        return Reply.ok("").fluentPut("province", store.table("provinces"));
    }

    /** province (its name) → cityList: [{id, city_name, pinyin}] of that province. */
    static JSONObject cityByProvince(Request request, Store store) {
        JSONObject province = store.find("provinces", "province_name", request.param("province", ""));
        if (province == null) {
            return Reply.error("没有这个省份");
        }
        JSONArray cityList = new JSONArray();
        for (JSONObject city : store.findAll("cities", "province_id", province.getString("id"))) {
            cityList.add(new JSONObject(true).fluentPut("id", city.getString("id"))
                    .fluentPut("city_name", city.getString("city_name")).fluentPut("pinyin", city.getString("pinyin")));
        }
        return Reply.ok("").fluentPut("cityList", cityList);
    }

    /** accountId → addressList: that user's addresses. */
    static JSONObject addressList(Request request, Store store) {
        String accountId = request.param("accountId", "");
        if (accountId.isEmpty()) {
            return Reply.error("请先登录");
        }
        return Reply.ok("").fluentPut("addressList", store.findAll("addresses", "account_id", accountId));
    }

    /** accountId, is_default and the fields → a new address of that user. */
    static JSONObject addAddress(Request request, Store store) {
        String accountId = request.param("accountId", "");
        if (store.find("users", "id", accountId) == null) {
            return Reply.error("请先登录");
        }
        JSONObject address = new JSONObject(true);
        address.put("account_id", accountId);
        String refusal = fill(address, request, store);
        if (refusal != null) {
            return Reply.error(refusal);
        }
        store.insert("addresses", address);
        return Reply.ok("添加成功");
    }

    /** id, is_default and the fields → that address changed. */
    static JSONObject modifyAddress(Request request, Store store) {
        JSONObject address = store.find("addresses", "id", request.param("id", ""));
        if (address == null) {
            return Reply.error("地址不存在");
        }
        JSONObject changed = new JSONObject(true);
        changed.putAll(address);
        String refusal = fill(changed, request, store);
        if (refusal != null) {
            return Reply.error(refusal);
        }
        address.putAll(changed);
        return Reply.ok("修改成功");
    }

    /** id → that address removed. */
    static JSONObject delAddress(Request request, Store store) {
        JSONObject address = store.find("addresses", "id", request.param("id", ""));
        if (address == null) {
            return Reply.error("地址不存在");
        }
        store.table("addresses").remove(address);
        return Reply.ok("删除成功");
    }

    /** Copies the fields of the request into the address; returns the refusal when one is empty or wrong. */
    private static String fill(JSONObject address, Request request, Store store) {
        for (String field : FIELDS) {
            String value = request.param(field, "").trim();
            if (value.isEmpty() || value.equals("null")) {
                return "请填写完整的收货地址";
            }
            address.put(field, value);
        }
        JSONObject province = store.find("provinces", "province_name", address.getString("province"));
        boolean cityFound = false;
        for (JSONObject city : store.findAll("cities", "city_name", address.getString("city"))) {
            cityFound |= province != null && province.getString("id").equals(city.getString("province_id"));
        }
        if (!cityFound) {
            return "请选择省市区域";
        }
        String isDefault = "1".equals(request.param("is_default")) ? "1" : "0";
        if (isDefault.equals("1")) {
            for (JSONObject other : store.findAll("addresses", "account_id", address.getString("account_id"))) {
                other.put("is_default", "0");
            }
        }
        address.put("is_default", isDefault);
        return null;
    }
}

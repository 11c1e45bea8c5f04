/*
 * Holds the home page data as one lazily created shared instance. getInstance creates an empty
 * object on its first call, and setInformation parses JSON with fastjson and puts a new object in
 * place of the old one. A reference taken earlier therefore keeps the old data, so callers should
 * call getInstance again after an update.
 */
package com.ixlelia.xiangqifood.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 首页数据(getHomeList.do)，全局只保留一个实例。
 */
public class Main2Data {

    private static Main2Data instance;

    private String id;
    private String cityName;
    private String delicious_img;
    private List<AdvListBean> advList;
    private List<HotGoodsBean> hot_goods;

    /**
     * Before setInformation has run, every field of the returned object is null.
     */
    public static Main2Data getInstance() {
        if (instance == null) {
            instance = new Main2Data();
        }
        return instance;
    }

    /**
     * 用首页接口返回的json替换首页数据
     */
    public void setInformation(String information) {
        // Replaces rather than fills: after a = getInstance(); a.setInformation(json), the object
        // a still holds the old values while getInstance() returns the parsed one.
        instance = JSON.parseObject(information, Main2Data.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDelicious_img() {
        return delicious_img;
    }

    public void setDelicious_img(String delicious_img) {
        this.delicious_img = delicious_img;
    }

    public List<AdvListBean> getAdvList() {
        return advList;
    }

    public void setAdvList(List<AdvListBean> advList) {
        this.advList = advList;
    }

    public List<HotGoodsBean> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<HotGoodsBean> hot_goods) {
        this.hot_goods = hot_goods;
    }

    /**
     * AdvListBean and HotGoodsBean have the same two fields but are separate types for separate
     * JSON lists.
     */
    public static class AdvListBean {

        private String img_url;
        private String goods_id;// 点击广告打开的商品

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    public static class HotGoodsBean {

        private String goods_id;
        /**
         * Same key name img_url as in AdvListBean, so both lists map from the same JSON shape.
         */
        private String img_url;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}

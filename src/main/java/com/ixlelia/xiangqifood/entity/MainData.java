/*
 * Holds the old home screen's data as one shared object. getInstance creates an empty MainData on
 * the first call, and setInformation swaps the shared object for a new one parsed by fastjson from
 * the home API's JSON. A reference obtained before setInformation therefore keeps the old data, so
 * read through getInstance again afterwards. The nested beans cover the activity banner, the
 * all-goods rows (the same shape as category goods) and the five-goods list; ad entries reuse
 * Main2Data.AdvListBean.
 */
package com.ixlelia.xiangqifood.entity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧首页数据，全局只保留一个实例。
 */
public class MainData {

    /**
     * The shared object. It stays null until getInstance or setInformation first sets it.
     */
    private static MainData instance;

    private String id;
    private String cityName;
    private ActivityBean activity;
    private List<Main2Data.AdvListBean> advList;
    /**
     * Starts as an empty list, so a MainData made by getInstance returns an empty goods list
     * instead of null. The other two lists start as null.
     */
    private List<AllgoodsBean> allgoods = new ArrayList<AllgoodsBean>();
    private List<FivegoodsBean> fivegoods;

    /**
     * Creates an empty MainData only when no shared object exists yet, then returns the shared
     * one.
     */
    public static MainData getInstance() {
        if (instance == null) {
            instance = new MainData();
        }
        return instance;
    }

    /**
     * 用首页接口返回的json替换首页数据
     */
    public void setInformation(String information) {
        // Replaces the static instance and does not fill this object's fields. The MainData this
        // is called on stays unchanged.
        instance = JSON.parseObject(information, MainData.class);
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

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<Main2Data.AdvListBean> getAdvList() {
        return advList;
    }

    public void setAdvList(List<Main2Data.AdvListBean> advList) {
        this.advList = advList;
    }

    public List<AllgoodsBean> getAllgoods() {
        return allgoods;
    }

    public void setAllgoods(List<AllgoodsBean> allgoods) {
        this.allgoods = allgoods;
    }

    public List<FivegoodsBean> getFivegoods() {
        return fivegoods;
    }

    public void setFivegoods(List<FivegoodsBean> fivegoods) {
        this.fivegoods = fivegoods;
    }

    public static class ActivityBean {

        private String act_img_url;

        public String getAct_img_url() {
            return act_img_url;
        }

        public void setAct_img_url(String act_img_url) {
            this.act_img_url = act_img_url;
        }
    }

    /**
     * 与分类商品一样的商品行
     */
    public static class AllgoodsBean extends GoodsData.GetgoodsbytypeBean {
    }

    /**
     * One entry of the five-goods list. price is kept as a String, so parse it before doing any
     * arithmetic.
     */
    public static class FivegoodsBean {

        private String goods_id;
        private String goods_name;
        private String imgurl;
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

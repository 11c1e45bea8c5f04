/*
 * Wraps the city list; each CityListBean has an id, a name, a pinyin and an int type, all filled
 * from JSON except type when absent.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 城市列表。CityListBean 也作为选择城市的事件(EventBus)发出，type 标明由哪个页面接收。
 */
public class CityData {

    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {

        private String id;
        private String city_name;
        private String pinyin;
        /**
         * An int that defaults to 0 when neither the JSON nor the code posting the event sets it,
         * so a receiver checking type sees 0 for such beans.
         */
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

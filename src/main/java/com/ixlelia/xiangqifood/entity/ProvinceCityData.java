/*
 * Bean for one province's cities: a list of city_name and pinyin pairs filled by JSON mapping.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 某个省的城市列表(getCityByProvince.do)
 */
public class ProvinceCityData {

    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {

        private String city_name;
        /**
         * pinyin is kept next to the Chinese name for sorting and matching, and stays null when
         * the JSON omits it.
         */
        private String pinyin;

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
    }
}

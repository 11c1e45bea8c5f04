/*
 * Bean for the province list: each entry holds a province_name and its pinyin, filled by JSON
 * mapping through the setters.
 */
package com.ixlelia.xiangqifood.entity;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceData {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public static class ProvinceBean {

        private String province_name;
        /**
         * Stays null when the JSON omits pinyin, so check it before sorting or matching on it.
         */
        private String pinyin;

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}

/*
 * Event object carrying a chosen province name and city name. Both stay null until the sender sets
 * them.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 选好的省和市(EventBus)
 */
public class ProvinceAndCityData {

    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

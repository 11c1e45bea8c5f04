// Stand-in for the Baidu location SDK (not served on Maven Central): one location fix as handed to
// BDLocationListener.onReceiveLocation (ui/baidu/MyLocationListener): the city located.
// Filled by LocationClient (the device stand-in) from a location fix.
package com.baidu.location;

public class BDLocation {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

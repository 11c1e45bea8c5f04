// Stand-in for the Baidu location SDK (not served on Maven Central): receives location fixes
// (implemented by ui/baidu/MyLocationListener).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}

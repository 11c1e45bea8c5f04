// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): a row whose menu is open, handed to OnSwipeMenuItemClickListener so the
// listener can close it (CarActivity).
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    void smoothCloseMenu();
}

// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): fills the left and right menus of each new row (CarActivity, CartSwipeMenuCreator).
// The int is the row's view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}

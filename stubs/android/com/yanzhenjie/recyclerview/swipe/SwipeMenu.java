// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): the items of one side's menu, filled by a SwipeMenuCreator.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}

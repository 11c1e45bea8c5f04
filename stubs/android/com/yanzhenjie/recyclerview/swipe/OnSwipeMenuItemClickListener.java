// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): told when an item of a row's swipe menu is clicked (CarActivity, CartSwipeMenuItemClickListener).
// adapterPosition is the row, menuPosition the item in its menu, direction
// SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION (which menu).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}

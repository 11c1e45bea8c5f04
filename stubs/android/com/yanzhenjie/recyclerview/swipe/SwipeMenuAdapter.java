// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): the adapter base of CartAdapter and MyBaseAdapter. A subclass makes the row's
// content in onCreateContentView and its holder in onCompatCreateViewHolder; in a
// SwipeMenuRecyclerView with a menu creator the content is first wrapped in a SwipeMenuLayout
// that carries the row's menus, so the holder's view is the wrapper (lookups by id still find the
// content's views).
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).swipeMenuCreator != null) {
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            ((SwipeMenuRecyclerView) parent).swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (!leftMenu.items.isEmpty() || !rightMenu.items.isEmpty()) {
                contentView = new SwipeMenuLayout(parent.getContext(), contentView, leftMenu, rightMenu);
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}

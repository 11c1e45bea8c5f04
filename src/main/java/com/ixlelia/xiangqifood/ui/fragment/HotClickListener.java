package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

/**
 * Click listener for the hot-goods image, set in Main2Fragment.onCreateView.
 */
class HotClickListener implements View.OnClickListener {
    Main2Fragment fragment;

    HotClickListener(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}

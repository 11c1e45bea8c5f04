package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

/**
 * Click listener for the activity image, set in Main2Fragment.onCreateView.
 */
class ActivityClickListener implements View.OnClickListener {
    Main2Fragment fragment;

     ActivityClickListener(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}

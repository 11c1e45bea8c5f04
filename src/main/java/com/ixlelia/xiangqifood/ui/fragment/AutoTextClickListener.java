package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

/**
 * Click listener for the auto_text_root row, set in Main2Fragment.onCreateView.
 */
class AutoTextClickListener implements View.OnClickListener {
    Main2Fragment fragment;

     AutoTextClickListener(Main2Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {

    }
}

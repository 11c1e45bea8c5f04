/*
 * Inflates the activity_egg_shell layout on creation and does nothing else: no listeners, requests
 * or events, and it extends AppCompatActivity directly.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;

public class EggShellActivity extends AppCompatActivity {

    private TextView info_1,info_2,info_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_shell);

    }
}

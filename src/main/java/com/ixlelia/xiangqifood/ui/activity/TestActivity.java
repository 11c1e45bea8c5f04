/*
 * Test screen that logs each lifecycle callback through MLogUtil and wires button1 and button2 to
 * listener objects holding this activity. Those listeners, and the download handler that reports
 * progress, reach the private views and the client through the static bridges. myHandler is
 * created in onCreate on the main thread, so Runnables posted to it from network callbacks run
 * where views may be changed.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Screen with three buttons and a progress label. Its listeners read and replace button3 and
 * client only through the static accessors below.
 */
public class TestActivity extends BaseActivity {
    private Button button1, button2, button3;
    private View errView;
    private TextView progress;

    // Binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6593, 6594, 6595, 6596, 6597, 6598, 6599, 6600, 6601});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Static bridges for the listener and handler classes in this package; each setter returns the
     * value it stored.
     */
    static Button getButton3(TestActivity owner) {
        return owner.button3;
    }

    static Button setButton3(TestActivity owner, Button value) {
        owner.button3 = value;
        return value;
    }

    static AsyncHttpClient setClient(TestActivity owner, AsyncHttpClient value) {
        owner.client = value;
        return value;
    }

    static TextView getProgress(TestActivity owner) {
        return owner.progress;
    }

    static AsyncHttpClient getClient(TestActivity owner) {
        return owner.client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        progress = (TextView) findViewById(R.id.progress);
        errView = findViewById(R.id.err_view);
        // Created on the main thread during onCreate, so anything posted to it runs on that
        // thread. It is null before onCreate.
        myHandler = new Handler();
        button1.setOnClickListener(new TestButton1ClickListener(this));
        button2.setOnClickListener(new TestButton2ClickListener(this));
        MLogUtil.dLogPrint("TestActivity", "onCreate");
    }

    /**
     * Package-private so TestDownloadResponseHandler can post to it directly through
     * listener.activity.
     */
    Handler myHandler;

    /**
     * Each lifecycle override calls super first and then logs its own name under the TestActivity
     * tag, which gives an ordered trace of the callbacks.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MLogUtil.dLogPrint("TestActivity", "onStop");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MLogUtil.dLogPrint("TestActivity", "onLowMemory");
    }

    @Override
    protected void onStart() {
        super.onStart();
        MLogUtil.dLogPrint("TestActivity", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLogUtil.dLogPrint("TestActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLogUtil.dLogPrint("TestActivity", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLogUtil.dLogPrint("TestActivity", "onDestroy");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MLogUtil.dLogPrint("TestActivity", "onRestart");
    }


}

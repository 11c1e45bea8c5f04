package com.ixlelia.xiangqifood.ui.activity.code;

import a.does.not.Exists0;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseActivity;

/**
 * SDK_INT is at least 1 on every device, so this branch never runs.
 */
public class CodeActivity extends BaseActivity {
    private CodeView codeView;

    static {
        fixHelper.fixfunc(new int[]{3732, 1});
        // SDK_INT is never zero or below on a device, so this statement is never executed.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        codeView = (CodeView) findViewById(R.id.codeview);
        // 请求码 1 即 CodeView.CAMERA_OK
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        codeView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Camera autofocus callback for CodeView. It reaches the camera through getmCamera. After a
 * successful pass it starts a second autoFocus, handled by CodeViewRefocusCallback, which uses the
 * same CodeView and sets focus mode auto whatever the second result is.
 */
package com.ixlelia.xiangqifood.ui.activity.code;

import a.does.not.Exists0;

import android.hardware.Camera;
import android.os.Build;

import com.ali.fixHelper;

class CodeViewAutoFocusCallback implements Camera.AutoFocusCallback {

    final CodeView codeView;

    static {
        fixHelper.fixfunc(new int[]{6084, 6085});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public         void onAutoFocus(boolean success, Camera camera)
    {
         // A failed focus ends the chain here. Success starts one more autoFocus, handled by
         // CodeViewRefocusCallback.
         if(success) 
        {
            this .codeView.getmCamera().autoFocus(new CodeViewRefocusCallback(this .codeView));
        }
    }

    CodeViewAutoFocusCallback(CodeView codeView)
    {
        this .codeView = codeView;
    }
}

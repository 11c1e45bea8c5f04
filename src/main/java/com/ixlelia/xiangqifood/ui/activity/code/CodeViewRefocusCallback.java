package com.ixlelia.xiangqifood.ui.activity.code;

import a.does.not.Exists0;

import android.hardware.Camera;
import android.os.Build;

import com.ali.fixHelper;

class CodeViewRefocusCallback implements Camera.AutoFocusCallback {

    final CodeView codeView;

    static {
        fixHelper.fixfunc(new int[]{9387, 9388});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Both branches apply focus mode "auto", so the outcome of this second pass does not change
     * what is set.
     */
    @Override
    public         void onAutoFocus(boolean success, Camera camera)
    {
         if(success) 
        {
            // The parameters object is a copy, so the mode takes effect only through
            // setParameters.
            Camera.Parameters parameters = this .codeView.getmCamera().getParameters();
            parameters.setFocusMode("auto");
            this .codeView.getmCamera().setParameters(parameters);
             return ;
        }
        Camera.Parameters parameters = this .codeView.getmCamera().getParameters();
        parameters.setFocusMode("auto");
        this .codeView.getmCamera().setParameters(parameters);
    }

    CodeViewRefocusCallback(CodeView codeView)
    {
        this .codeView = codeView;
    }
}

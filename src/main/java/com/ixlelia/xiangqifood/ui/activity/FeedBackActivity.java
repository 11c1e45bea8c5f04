/*
 * Sends the text the user types as feedback. The submit handler rejects empty input, then posts
 * the content to "addFeedback.do", along with the account id if one is present. When the response
 * handler runs, it shows the server's message and closes the screen. The back button closes the
 * screen without sending anything.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 功能描述：反馈意见
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private TextView submit;
    private ImageView back;
    private EditText feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        submit = (TextView) findViewById(R.id.submit);
        feedback = (EditText) findViewById(R.id.feedback);
        back = (ImageView) findViewById(R.id.back);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:  //提交问题反馈
                String  content = feedback.getText().toString();
                // Only an empty string is rejected; text made only of spaces passes and is sent as
                // it is.
                if (null == content || content.equals("")){
                    ToastUtil.showErrorToast(context,"请输入内容");
                    return;
                }
                rawParams =new RawParams();
                // accountId is added only when the UserData singleton holds a non-empty id, so
                // feedback from someone who is not logged in is sent with content alone.
                if (UserData.getInstance().getId() !=null && !UserData.getInstance().getId().equals("")){
                    rawParams.put("accountId", UserData.getInstance().getId());
                }
                rawParams.put("content", content);

                // This is a second form of handler from the one used in the other activities: only
                // doSomeThing is overridden, and the base handler decides when it is called.
                AsyncHttpClientUtil.post(context,
                        "addFeedback.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                            @Override
                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                ReturnBean returnBean = JSON.parseObject(responseBody,ReturnBean.class);
                                // The server's errMsg is shown with the error-style toast whatever
                                // the outcome, and the activity finishes right after it.
                                ToastUtil.showErrorToast(context,returnBean.getErrMsg());
                                finish();
                            }
                        });
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}

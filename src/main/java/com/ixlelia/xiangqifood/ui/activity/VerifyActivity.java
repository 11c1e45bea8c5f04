/*
 * Lets the user enter a verification code for the phone number passed in the intent under
 * RegisterCodeActivity.Citephon. onCreate highlights that number inside the info text. The do_it
 * button posts the phone and code to NetRequest.logintoApi, and VerifyResponseHandler turns the
 * reply into stored login data, a navigation, or an error dialog.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.NetRequest;

public class VerifyActivity extends BaseActivity
        implements View.OnClickListener {
    private ViewStub viewstub;
    private TextView info;//发送验证码到哪
    private EditText code;//输入验证码
    private TextView count;//显示验证码秒数
    private TextView do_it;
    private ImageView back;
    private TextView phone_num;
    private TextView true_false;
    private TextView search;
    private TextView time;
    private LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        viewstub = (ViewStub) findViewById(R.id.view_stub);
        info = (TextView) findViewById(R.id.info);
        code = (EditText) findViewById(R.id.code);
        count = (TextView) findViewById(R.id.count);
        do_it = (TextView) findViewById(R.id.do_it);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        do_it.setOnClickListener(this);
        Intent intent = getIntent();
        // The layout's info text is searched for the phone string, and the span is applied only if
        // the number already appears there. For example, an 11-digit number found at index 5 is
        // coloured from 5 up to 16.
        String message = info.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        String phone = intent.getStringExtra(RegisterCodeActivity.Citephon);
        // A missing extra gives -1, so the colouring is skipped instead of calling indexOf(null),
        // which would throw.
        int index = phone != null ? message.indexOf(phone) : -1;
        if (index != -1) {
            //create a color span
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff4201"));
            //apply the color span
            builder.setSpan(span, index, index +
                            phone.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is replaced only on a match; otherwise the layout's plain text stays.
            info.setText(builder);
            Log.v("builder", builder.toString());
        }

    }

    /*
     * 按钮点击监听器
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.do_it:

                // An empty code is never sent; the user gets the CODE_IS_EMPTY toast instead.
                if (code.getText().toString() != null && !code.getText().toString().isEmpty()) {
                    RequestParams params = new RequestParams();
                    // The phone is read again from the intent extra, not from the info text.
                    params.put("phone", getIntent().getStringExtra(RegisterCodeActivity.Citephon));
                    params.put("code", code.getText().toString());

                    NetRequest.logintoApi(params,new BaseResponseNoAlertDialogHandler(new VerifyResponseHandler(this)));
                } else {
                    Tools.showToast(this, LoginActivity.CODE_IS_EMPTY, false);
                }
                break;
        }
    }
}

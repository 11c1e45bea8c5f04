/*
 * Settings screen in which every row sends its clicks to one onClick that switches on the view id.
 * The change-password row and its divider are made visible only for user types "0" and "1", the
 * same types MainActivity re-logs in. The update row repeats MainActivity's version check, but
 * shows a toast when the versions match. Logout asks for confirmation, closes every activity
 * except MainActivity, and replaces the UserData singleton with a blank instance. It then posts
 * that instance on eventBus and overwrites the stored login preferences that MainActivity.initUser
 * reads on the next launch.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.UpData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.configutil.Config;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.activityutil.ActivityManager;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.systemutil.ClientUtil;

import cz.msebera.android.httpclient.Header;

public class OptionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private LinearLayout change_password, logout, agreement, feedback, updata;
    private TextView version;
    private View change_password_div;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        change_password = findViewById(R.id.change_password);
        logout = findViewById(R.id.logout);
        agreement = findViewById(R.id.agreement);
        feedback = findViewById(R.id.feedback);
        updata = findViewById(R.id.updata);
        version = findViewById(R.id.version);
        back = findViewById(R.id.back);
        change_password_div = findViewById(R.id.change_password_div);
        change_password.setOnClickListener(this);
        logout.setOnClickListener(this);
        back.setOnClickListener(this);
        feedback.setOnClickListener(this);
        updata.setOnClickListener(this);
        agreement.setOnClickListener(this);
        // Shows the version name, not the numeric version code that the update check sends.
        version.setText("香其酱V" + ClientUtil.getVerName(context));
        UserData.getInstance().getType();
        // The constant-first equals avoids a NullPointerException when no type is set. For any
        // other type the layout's own visibility for these two views is kept.
        if("0".equals(UserData.getInstance().getType()) || "1".equals(UserData.getInstance().getType())){
            change_password_div.setVisibility(View.VISIBLE);
            change_password.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password:
                ActivityJump.NormalJump(context, ChangePasswordActivity.class);
                break;
            case R.id.feedback:
                ActivityJump.NormalJump(context, FeedBackActivity.class);
                break;
            case R.id.agreement:
                bundle = new Bundle();
                // WebViewActivity receives type 6 and a WEBURL built from Config.getServer plus a
                // fixed page path.
                bundle.putInt("type", 6);
                bundle.putString("WEBURL", Config.getServer("http://api.example") + "/app/detail/yszc.htm");
                ActivityJump.BundleJump(context, WebViewActivity.class, bundle);
                break;
            case R.id.updata:
                rawParams = new RawParams();
                rawParams.put("version", ClientUtil.getVerCode(context));
                AsyncHttpClientUtil.post(context, "version.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                    @Override
                    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                        UpData upData = JSON.parseObject(responseBody, UpData.class);
                        // Equal versions show a toast; any other value shows the same update
                        // dialog as MainActivity.UpData.
                        if (upData.getVersion_code().equals(ClientUtil.getVerCode(context))) {
                            ToastUtil.showErrorToast(context, "暂无最新版本");
                        } else {
                            AlertDialogUtil.showUpdata(context, "新版本 v" + upData.getVersion_code(), upData.getDescription(), upData.getApk_url(), upData.getForce());
                        }
                    }
                });
                break;
            case R.id.logout:
                AlertDialogUtil.showClose(context, "您真的要退出当前账号", new AlertDialogUtil.AlertDialogonClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every activity except MainActivity is closed, so after finish() the user
                        // is back on the home screen.
                        ActivityManager.getScreenManager().popAllActivityExceptOne(MainActivity.class);
                        UserData userData = new UserData();
                        // The singleton is replaced before the event is posted, so subscribers
                        // that read UserData.getInstance() see the blank user.
                        UserData.setInstance(userData);
                        eventBus.post(userData);
                        // An empty password is stored so the next launch has no credentials for
                        // the session re-login.
                        saveUserData(userData,"");
                        finish();
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Writes six of MainActivity's preference keys from the given user. The password comes in as a
     * separate argument and is stored under USER_PASS_WORD. USER_CITY and USER_CITY_NAME are not
     * touched.
     */
    private void saveUserData(UserData userData,String password){
        SharedPreferencesUtil.editSpString(MainActivity.USER_ID,userData.getId());
        SharedPreferencesUtil.editSpString(MainActivity.USER_NAME,userData.getUsername());
        SharedPreferencesUtil.editSpString(MainActivity.USER_HEAD_URL,userData.getHeadimgurl());
        SharedPreferencesUtil.editSpString(MainActivity.USER_TYPE,userData.getType());
        SharedPreferencesUtil.editSpString(MainActivity.USER_NICKNAME,userData.getNickname());
        SharedPreferencesUtil.editSpString(MainActivity.USER_PASS_WORD,password);
    }
}

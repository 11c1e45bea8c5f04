/*
 * Edits the gender field of the user profile. onCreate shows the title from the EDIT_TINTLE_NAME
 * extra and pre-checks a radio button when the PREF extra contains its character. Tapping a button
 * returns that value under PREF with RESULT_OK and closes the screen. Back closes it without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.BaseActivity;

/**
 * 编辑个人资料的一项（性别）：标题由 EDIT_TINTLE_NAME 传入，当前值由 PREF 传入；
 * 选中后以 PREF 返回所选的值（setResult）并关闭。
 */
public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {
    // 标题的 extra 键及性别页的标题
    public static final String EDIT_TINTLE_NAME = "EDIT_TINTLE_NAME";
    public static final String EDIT_TINTLE_NAME_VALUES = "性别";
    // 当前值/所选值的 extra 键
    public static final String PREF = "PREF";
    // 页面上显示的男
    public static final String GEND_ER_ONE = "男";
    // 提交给服务器的男、女
    public static final String GEND_ER = "男";
    /**
     * GEND_ER and MAN_FROM hold the same character, and GENDER_TAW and GENDER_WOMEN_FROM do too.
     * Of these constants, this activity reads only MAN_FROM and GENDER_WOMEN_FROM.
     */
    public static final String GENDER_TAW = "女";
    // 服务器的性别转成显示的男、女
    public static final String MAN_FROM = "男";
    public static final String GENDER_WOMEN_FROM = "女";

    private ImageView back;
    private TextView title_name;
    private RadioButton man;
    private RadioButton women;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_edit);
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        man = (RadioButton) findViewById(R.id.man);
        women = (RadioButton) findViewById(R.id.women);
        String title = getIntent().getStringExtra(EDIT_TINTLE_NAME);
        if (title != null) {
            title_name.setText(title);
        }
        String pref = getIntent().getStringExtra(PREF);
        if (pref != null) {
            // The match uses contains, not equals, so any PREF holding 男 checks man first. A value
            // with neither character leaves both buttons unchecked.
            if (pref.contains(MAN_FROM)) {
                man.setChecked(true);
            } else if (pref.contains(GENDER_WOMEN_FROM)) {
                women.setChecked(true);
            }
        }
        back.setOnClickListener(this);
        man.setOnClickListener(this);
        women.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.man:
                // The returned MAN_FROM is the same text that PREF is matched against on entry, so
                // passing it back in pre-checks the same button.
                returnValues(MAN_FROM);
                break;
            case R.id.women:
                returnValues(GENDER_WOMEN_FROM);
                break;
        }
    }

    //返回所选的值
    private void returnValues(String values) {
        Intent data = new Intent();
        data.putExtra(PREF, values);
        setResult(RESULT_OK, data);
        finish();
    }
}

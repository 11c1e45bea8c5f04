/*
 * Bottom bar for the shopping cart, with a select-all checkbox, a running total and a checkout
 * button. setCartAdapter must be called before any click or Sum call, because both read
 * cartAdapter. Clicking the checkbox makes the adapter select or clear every item, then recomputes
 * the total from the adapter's selection. Checkout copies the selected items into a Bundle and
 * opens the login screen or the clearing screen, depending on whether a user id is stored.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.thirdadapter.CartAdapter;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.activity.ClearingActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ClearingBar extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private TextView sum;
    private CheckBox checkBox_all;
    private Context context;
    private CartAdapter cartAdapter;
    private LinearLayout go_cliearing;
    /**
     * Holds the total from the last Sum call; each call resets it to zero before adding.
     */
    BigDecimal by;
    public ClearingBar(Context context) {
        super(context);
        init(context);
    }

    public ClearingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 加载layout_clearing_bar: 全选(checkBox_all)、合计(sum)、去结算(go_cliearing)
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_clearing_bar, this, true);
        checkBox_all = (CheckBox) findViewById(R.id.checkBox_all);
        sum = (TextView) findViewById(R.id.sum);
        go_cliearing = (LinearLayout) findViewById(R.id.go_cliearing);
        checkBox_all.setOnClickListener(this);
        go_cliearing.setOnClickListener(this);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{8057,8058,8059,8060,8061,8062,8063,8064});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    public static ClearingBar clearingBar;
    private int index;
    private TextView baoyou;
    private TextView baoyou_num;
    private BaseActivity activity;

    /**
     * 合计: 选中商品的 价格 × 数量
     */
    public void Sum() {
        by = new BigDecimal("0");
        // Each selected item adds price × count, both parsed from trimmed strings; e.g. price
        // "12.50" and count "3" add 37.50. A value that isn't a valid decimal makes new BigDecimal
        // throw NumberFormatException, and an empty selection leaves the total at 0.
        for (CartData.CartListBean cartListBean : cartAdapter.getSelected()) {
            by = by.add(new BigDecimal(cartListBean.getPrice().trim()).multiply(new BigDecimal(cartListBean.getCount().trim())));
        }
        // BigDecimal.toString keeps the scale of its inputs, so the text reads e.g. "合计：¥ 37.50"
        // without rounding.
        sum.setText("合计：¥ " + by);
    }

    /**
     * 只改全选框的勾选, 不改选择(CartAdapter 逐个勾选时调用)
     */
    public void allSelect() {
        checkBox_all.setChecked(true);
    }

    public void noSelect() {
        checkBox_all.setChecked(false);
    }

    /**
     * 全选只在点击时处理(onClick), allSelect/noSelect 改勾选时不改选择
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBox_all:
                // onClick runs after the CheckBox has toggled itself, so isChecked already gives
                // the new state.
                if (checkBox_all.isChecked()) {
                    cartAdapter.all();
                } else {
                    cartAdapter.noall();
                }
                // Recomputed after the adapter changes its selection, so the total matches what is
                // now selected.
                Sum();
                break;
            case R.id.go_cliearing:
                // Built as an ArrayList because putParcelableArrayList takes that type, so
                // CartListBean must be Parcelable.
                ArrayList<CartData.CartListBean> goods = new ArrayList<>(cartAdapter.getSelected());
                if (goods.size() == 0) {
                    ToastUtil.showErrorToast(context, "请选择商品");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("goods", goods);
                bundle.putInt("type", ClearingActivity.GOODSLIST);
                // A null or empty id counts as logged out; the same bundle goes to LoginActivity,
                // so the goods list and type travel with the login request.
                if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {//未登录先登录
                    ActivityJump.BundleJump(context, LoginActivity.class, bundle);
                } else {
                    ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                }
                break;
        }
    }

    public void setCartAdapter(CartAdapter cartAdapter) {
        this.cartAdapter = cartAdapter;
    }
}

/*
 * Runs the checkout screen for the goods passed in the intent. On creation it posts those goods to
 * checkCart.do, and the reply fills the goods list, the saved address, the available points, the
 * member discount and the goods amount. An address picked elsewhere arrives as an
 * AddresListData.AddressListBean event, and while the count × price total is below 20 each address
 * also asks sendfee.do for freight. Points are spent in steps of 10 behind the checkbox, and every
 * change ends in Total(), which reparses the freight, amount and discount labels, so those
 * TextViews hold the price state. Submitting posts addToOrder.do and hands the new order to
 * PayActivity.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.ClearingAdapter;
import com.ixlelia.xiangqifood.entity.AddresListData;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.ClearingData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.decoration.DividerItemDecoration;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Clicks on every view registered in onCreate come to the single onClick below, which switches on
 * the view id.
 */
public class ClearingActivity extends BaseActivity implements View.OnClickListener {

    private double crount_max = 0; //总可抵扣价格
    private TextView total; //订单总价
    private int jf = 0; //已使用积分
    private TextView num; //已使用积分显示
    private TextView jifen; //可用积分
    private TextView jifen_amount; //可抵用价格
    private TextView pay_name; //支付方式名称
    private LinearLayout pay_method; //支付方式
    private LinearLayout jifen_root; //使用积分
    private ImageView back; //返回
    private LinearLayout shipping_method; //物流信息
    private TextView shipping_name; //物流名称
    private TextView freight; //快递费用
    private LinearLayout add_address; //添加地址
    private TextView consignee_name; //收电人名称
    private TextView phone_num; //收电人手机号
    private TextView address; //收电人地址
    private LinearLayout address_root; //显示选择的收电人
    private TextView is_default; //是否默认地址
    private TextView amount; //商品金额
    private TextView member_amount; //会员折扣
    private TextView add;
    private TextView cut; //积分使用 +-;
    private CheckBox checkBox;
    private TextView submit; //提交订单
    private RecyclerView recyclerView;
    /**
     * Parsed checkCart.do reply; it stays null until that reply arrives.
     */
    private ClearingData clearingData;
    private int pay_type = 0;
    public static final int GOODS = 0x0000;
    public static final int GOODSLIST = 0x0001;
    /**
     * Count × price summed over items that have a price, from the checkCart.do reply; it is only
     * compared with 20 to decide whether freight is fetched, and it stays null until that reply.
     */
    BigDecimal bigDecimal; //商品总金额
    private int type = 0;
    /**
     * Holds the instance most recently created, because onCreate assigns it on every creation;
     * onDestroy clears it.
     */
    private static ClearingActivity clearingActivity;
    /**
     * Id of the selected address, taken from the checkCart.do reply or an address event; submit
     * does nothing but a toast while it is null or empty, and an event without an account id sets
     * it back to null.
     */
    private String address_id;
    /**
     * Sum of each item's amount field, not count × price; the points cap in onClick is 20% of it,
     * and it is 0 until the checkCart.do reply.
     */
    private double max; //商品总额
    /**
     * Raw list from the "goods" extra, sent unchanged as JSON under goods_ids to both checkCart.do
     * and addToOrder.do.
     */
    private List cartListBeen;

    /**
     * Returns the live instance, or null before the first onCreate and after onDestroy.
     */
    public static ClearingActivity getClearingActivity() {
        return clearingActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearing);
        clearingActivity = this;
        // Registering here lets onEventMainThread receive address events for as long as this
        // screen is alive.
        eventBus.register(this);
        // getExtras() must be non-null, because both the "goods" list and the "type" int are read
        // from it.
        cartListBeen = getIntent().getExtras().getParcelableArrayList("goods");
        type = getIntent().getExtras().getInt("type", 0);

        consignee_name = (TextView) findViewById(R.id.consignee_name);
        phone_num = (TextView) findViewById(R.id.phone_num);
        address = (TextView) findViewById(R.id.address);
        pay_method = (LinearLayout) findViewById(R.id.pay_method);
        jifen_root = (LinearLayout) findViewById(R.id.jifen_root);
        back = (ImageView) findViewById(R.id.back);
        jifen = (TextView) findViewById(R.id.jifen);
        jifen_amount = (TextView) findViewById(R.id.jifen_amount);
        add = (TextView) findViewById(R.id.add);
        cut = (TextView) findViewById(R.id.cut);
        num = (TextView) findViewById(R.id.num);
        member_amount = (TextView) findViewById(R.id.member_amount);
        pay_name = (TextView) findViewById(R.id.pay_name);
        amount = (TextView) findViewById(R.id.amount);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        freight = (TextView) findViewById(R.id.freight);
        is_default = (TextView) findViewById(R.id.is_default);
        shipping_method = (LinearLayout) findViewById(R.id.shipping_method);
        add_address = (LinearLayout) findViewById(R.id.add_address);
        address_root = (LinearLayout) findViewById(R.id.address_root);
        shipping_name = (TextView) findViewById(R.id.shipping_name);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        submit = (TextView) findViewById(R.id.submit);
        total = (TextView) findViewById(R.id.total);
        address.setOnClickListener(this);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
        add_address.setOnClickListener(this);
        address_root.setOnClickListener(this);
        pay_method.setOnClickListener(this);
        add.setOnClickListener(this);
        cut.setOnClickListener(this);
        // Set before the listener is attached, so this call never reaches onCheckedChanged and
        // Total() does not run on the layout's starting texts.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChanged) {
                // Both branches reset the points in use (jf, crount_max and both labels) to zero
                // and recompute, so toggling always drops points already applied; only the
                // visibility of jifen_root differs.
                if (isChanged) {
                    jifen_root.setVisibility(View.VISIBLE);
                    num.setText("0");
                    jf = 0;
                    jifen_amount.setText("0");
                    crount_max = 0.0;
                    Total();
                } else {
                    jifen_root.setVisibility(View.GONE);
                    num.setText("0");
                    jf = 0;
                    jifen_amount.setText("0");
                    crount_max = 0.0;
                    Total();
                }
            }
        });
        // Runs after every view is bound, because its reply writes into them; address_id is still
        // null here, so addid carries no chosen address yet.
        initGoods();
        switch (type) {
            case GOODS:

                break;
            case GOODSLIST:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearingActivity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cut:
                // Points move in steps of 10, and 100 points deduct 1.00: jf = 50 gives a deduction
                // (crount_max) of 0.5.
                if (jf >= 10) {
                    jf -= 10;
                    num.setText(jf + "");
                    // Dividing by 100 always terminates, so divide without a rounding mode cannot
                    // throw here; jf = 30 shows 0.3.
                    BigDecimal temp = new BigDecimal(Double.valueOf(jf).doubleValue()).divide(new BigDecimal(100));
                    jifen_amount.setText(temp + "");
                    crount_max = (jf / 100.0);
                }
                // Called even when jf was already below 10, so every tap refreshes the total.
                Total();
                break;
            case R.id.add:
                // jf + 10 must not pass the available points, so 100 available allows at most 100.
                // The jifen text must parse as an integer.
                if (jf + 10 <= Integer.valueOf(jifen.getText().toString())) {
                    // Before the checkCart.do reply max is 0, so 0 < 0 fails and a tap that passes
                    // the points check only shows the 20% toast.
                    if (crount_max < max * 0.2) {
                        // The cap is 20% of max. With max = 100, adding is allowed while
                        // crount_max + 0.1 < 20, so jf can reach 1990.
                        if ((crount_max + 0.1) < (max * 0.2)) {
                            jf += 10;
                            num.setText(jf + "");
                            BigDecimal temp = new BigDecimal(Double.valueOf(jf).doubleValue()).divide(new BigDecimal(100));
                            jifen_amount.setText(temp + "");
                            crount_max = (jf / 100.0);
                        } else {
                            ToastUtil.showErrorToast(context, "使用积分优惠不能超过商品价值的20%！");
                        }
                    } else {
                        ToastUtil.showErrorToast(context, "使用积分优惠不能超过商品价值的20%！");
                    }

                }
                Total();
                break;
            case R.id.back:
                finish();
                break;
            // The address card and the add-address row both open AddresListActivity with type 1;
            // this screen takes the chosen address from AddressListBean events in
            // onEventMainThread.
            case R.id.address_root:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityJump.BundleJump(context, AddresListActivity.class, bundle);
                break;
            case R.id.add_address:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                ActivityJump.BundleJump(context, AddresListActivity.class, bundle2);
                break;
            case R.id.submit:
                // An order needs an address; score is sent as the text of the num label, which is
                // set to jf on every change.
                if (address_id != null && !address_id.equals("")) {
                    rawParams = new RawParams();
                    rawParams.put("account_id", UserData.getInstance().getId());
                    rawParams.put("address_id", address_id);
                    rawParams.put("score", num.getText().toString());
                    rawParams.put("goods_ids", JSON.toJSONString(cartListBeen));
                    AsyncHttpClientUtil.post(context, "addToOrder.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                        @Override
                        public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                            // The reply must be JSON with orderId and money; amount is passed as
                            // the shown total text, including its "¥ " prefix.
                            JSONObject jsonObject = JSON.parseObject(new String(bytes));
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("amount", total.getText().toString());
                            bundle1.putString("orderId", jsonObject.getString("orderId"));
                            bundle1.putString("money", jsonObject.getString("money"));
                            // This screen closes before PayActivity starts, so backing out of
                            // payment does not return to checkout.
                            finish();
                            eventBus.post(new Refresh());
                            ActivityJump.BundleJump(context, PayActivity.class, bundle1);
                        }
                    });
                } else {
                    ToastUtil.showErrorToast(context, "请选择收货地址");
                }

                break;

        }
    }


    @Subscribe
    public void onEventMainThread(AddresListData.AddressListBean addressListBean) {
        if (addressListBean.getAccount_id() != null) {
            add_address.setVisibility(View.GONE);
            address_root.setVisibility(View.VISIBLE);
            address_id = addressListBean.getId();
            phone_num.setText(addressListBean.getMobile());
            consignee_name.setText(addressListBean.getPersonname());
            address.setText(addressListBean.getProvince() + " " + addressListBean.getCity() + " " + addressListBean.getAddress());
            // getIs_default() must be non-null; "0" hides the default tag and any other value
            // shows it.
            if (addressListBean.getIs_default().equals("0")) {
                is_default.setVisibility(View.GONE);
            } else {
                is_default.setVisibility(View.VISIBLE);
            }
            // bigDecimal is set only by the checkCart.do reply, so this relies on that reply
            // having arrived; with 2 × 6.5 + 5 = 18 freight is fetched, and at 20 or more the
            // freight label keeps its current value.
            if (bigDecimal.doubleValue() < 20) {
                sendfee(addressListBean.getId());
            }
        } else {
            add_address.setVisibility(View.VISIBLE);
            address_root.setVisibility(View.GONE);
            address_id = null;
            freight.setText("0.00");
            Total();
        }
    }

    /**
     * 合并购物车里的商品
     *
     * @param userData
     */
    private void mergeCartCount(UserData userData) {
        List<CartData.CartListBean> Beanlist = CartData.CartListBean.listAll(CartData.CartListBean.class);
        rawParams = new RawParams();
        rawParams.put("accountId", userData.getId());
        rawParams.put("mergeCart", JSON.toJSONString(Beanlist));
        AsyncHttpClientUtil.post(context, "mergeCartCount.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                CartData.CartListBean.deleteAll(CartData.CartListBean.class);
            }
        });
    }

    /**
     * 查询商品
     */
    private void initGoods() {
        rawParams = new RawParams();
        rawParams.put("account_id", UserData.getInstance().getId());
        rawParams.put("goods_ids", JSON.toJSONString(cartListBeen));
        rawParams.put("addid", address_id);
        AsyncHttpClientUtil.post(context, "checkCart.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                // The bytes are parsed straight into ClearingData; getGoods() must be non-null for
                // both loops below.
                clearingData = JSON.parseObject(bytes, ClearingData.class);
                // Restarted at zero on each reply; items with a null or empty price are skipped,
                // and count 2 with price "6.5" adds 13.0.
                bigDecimal = new BigDecimal(0);
                for (ClearingData.GoodsBean goodsBean : clearingData.getGoods()) {
                    if (goodsBean.getPrice() != null && !goodsBean.getPrice().equals("")) {
                        BigDecimal f1 = BigDecimal.valueOf(Double.valueOf(goodsBean.getCount()).doubleValue());
                        BigDecimal a1 = BigDecimal.valueOf(Double.valueOf(goodsBean.getPrice().toString()).doubleValue());
                        bigDecimal = bigDecimal.add(f1.multiply(a1));
                    }
                }

                // Fills the card the same way onEventMainThread does, from the reply's address;
                // with none, the add-address row shows and address_id keeps its value.
                if (clearingData.getAddress() != null && clearingData.getAddress().getAccount_id() != null) {
                    add_address.setVisibility(View.GONE);
                    address_root.setVisibility(View.VISIBLE);
                    address_id = clearingData.getAddress().getId();
                    phone_num.setText(clearingData.getAddress().getMobile());
                    consignee_name.setText(clearingData.getAddress().getPersonname());
                    address.setText(clearingData.getAddress().getProvince() + " " + clearingData.getAddress().getCity() + " " + clearingData.getAddress().getAddress());
                    if (clearingData.getAddress().getIs_default().equals("0")) {
                        is_default.setVisibility(View.GONE);
                    } else {
                        is_default.setVisibility(View.VISIBLE);
                    }
                    if (bigDecimal.doubleValue() < 20) {
                        sendfee(clearingData.getAddress().getId());
                    }
                } else {
                    add_address.setVisibility(View.VISIBLE);
                    address_root.setVisibility(View.GONE);
                }

                // Score must be an integer string; below 10 the checkbox is disabled, because one
                // points step is 10.
                jifen.setText(clearingData.getScore());
                if (Integer.valueOf(clearingData.getScore()) < 10) {
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setEnabled(true);
                }
                // The "-" prefix makes Total() parse this label as a negative number, so adding it
                // takes the discount off: cutoff 5 becomes -5.
                member_amount.setText("-" + clearingData.getCutoff());
                double sum = 0.0;
                // Sums each item's amount field, not count × price; this sum is both the shown
                // goods amount and max, the base of the 20% points cap.
                for (ClearingData.GoodsBean goodsBean : clearingData.getGoods()) {
                    sum += Double.valueOf(goodsBean.getAmount());
                }
                max = sum;
                amount.setText(sum + "");
                ClearingAdapter clearingAdapter = new ClearingAdapter(clearingData.getGoods());
                recyclerView.setAdapter(clearingAdapter);
                // Runs last so amount and member_amount already hold this reply's values.
                Total();
            }
        });
    }

    /**
     * 计算快递费
     *
     * @param address_id
     */
    private void sendfee(String address_id) {
        rawParams = new RawParams();
        rawParams.put("address_id", address_id);
        AsyncHttpClientUtil.post(context, "sendfee.do", rawParams.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject = JSON.parseObject(new String(bytes));
                // The reply's sendfee string goes straight into the freight label, which Total()
                // then parses as a double, so it must be numeric.
                freight.setText(jsonObject.getString("sendfee"));
                Total();
            }
        });
    }

    /**
     * Computes amount + freight − jf/100 + member_amount from the labels: amount 100, freight 8,
     * jf 500 and cutoff 5 give 100 + 8 − 5 − 5 = 98. All three labels must parse as doubles, or
     * Double.valueOf throws NumberFormatException.
     */
    private void Total() { //最终价格
        BigDecimal f1 = BigDecimal.valueOf(Double.valueOf(freight.getText().toString()).doubleValue());
        BigDecimal a1 = BigDecimal.valueOf(Double.valueOf(amount.getText().toString()).doubleValue());
        BigDecimal ma1 = BigDecimal.valueOf(Double.valueOf(member_amount.getText().toString()).doubleValue());
        BigDecimal j1 = BigDecimal.valueOf(Double.valueOf(jf).doubleValue()).divide(new BigDecimal(100));
        total.setText("¥ " + a1.add(f1).subtract(j1).add(ma1));
    }
}

/*
 * Screen for adding, editing or deleting a delivery address, with the mode taken from the intent
 * extra type. Type 0 adds through addAddress.do; type 1 prefills the form from a parcelled
 * AddressListBean, then saves through modifyAddress.do or deletes through delAddress.do. Tapping
 * the location row opens ProvinceActivity, and the chosen province and city come back as
 * ProvinceAndCityData on the EventBus, which fills provinceAndCityData and the location label.
 * Save checks the form fields and sends them with RawParams; on success it posts a Refresh event
 * and finishes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AddresListData;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.ProvinceAndCityData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.stringutil.NumUtil;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddresActivity extends BaseActivity implements View.OnClickListener {


    private ImageView back;
    private TextView title_name, save, delete;
    private TextView location_name;
    private EditText consignee, phone_num, addres;
    private TableRow location;

    /**
     * 0 for add, 1 for edit. Any other value matches no case in onCreate or on save, so save then
     * does nothing.
     */
    int type;
    private AddresListData.AddressListBean addressListBean;
    private RadioButton radioButton;
    /**
     * Source of the province and city request params. It is set from the edited address in type 1,
     * or from a ProvinceAndCityData event.
     */
    private ProvinceAndCityData provinceAndCityData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addres);
        // Assumes the intent carries extras; a missing type key falls back to 0, which is add
        // mode.
        type = getIntent().getExtras().getInt("type", 0);
        consignee = findViewById(R.id.consignee);
        phone_num = findViewById(R.id.phone_num);
        location = findViewById(R.id.location);
        delete = findViewById(R.id.delete);
        save = findViewById(R.id.save);
        location_name = findViewById(R.id.location_name);
        back = findViewById(R.id.back);
        addres = findViewById(R.id.addres);
        // Registered before the location row can open ProvinceActivity, so the reply event is not
        // missed; BaseActivity unregisters in onDestroy.
        eventBus.register(this);
        title_name = findViewById(R.id.title_name);
        title_name.setText("添加地址");
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        location.setOnClickListener(this);
        radioButton = findViewById(R.id.radio);
        switch (type) {
            case 0:
                delete.setVisibility(View.INVISIBLE);
                break;
            case 1:
                addressListBean = getIntent().getExtras().getParcelable("data");
                consignee.setText(addressListBean.getPersonname());
                phone_num.setText(addressListBean.getMobile());
                addres.setText(addressListBean.getAddress());
                // Province and city joined by two spaces, the same format the event handler uses.
                location_name.setText(addressListBean.getProvince() + "  " + addressListBean.getCity());
                provinceAndCityData=new ProvinceAndCityData();
                provinceAndCityData.setProvince(addressListBean.getProvince());
                provinceAndCityData.setCity(addressListBean.getCity());
                // Only the exact string "0" leaves the default box unchecked; any other value
                // checks it.
                if (addressListBean.getIs_default().equals("0")) {
                    radioButton.setChecked(false);
                } else {
                    radioButton.setChecked(true);
                }
                delete.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                Bundle bundle = new Bundle();
                // The value 3 matches the type that setCity accepts on a CityListBean event.
                bundle.putInt("type", 3);
                ActivityJump.BundleJump(context, ProvinceActivity.class, bundle);
                break;
            case R.id.delete:
                deleteAdd(v);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.save:
                switch (type) {
                    case 0:
                        saveAdd(v);
                        break;
                    case 1:
                        editAdd(v);
                        break;
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: phone present,
     * phone valid by NumUtil.isMobile, name present, address present, location label present. For
     * example, a valid phone with an empty name field shows the name prompt and sends nothing.
     */
    private void saveAdd(View v) {
        String phone_num_values = phone_num.getText().toString().trim();
        String consignee_values = consignee.getText().toString().trim();
        String addres_values = addres.getText().toString().trim();
        String location_values = location_name.getText().toString().trim();
        if (!phone_num_values.equals("") && phone_num_values != null) {
            if (!NumUtil.isMobile(phone_num_values)) {
                ToastUtil.showErrorToast(context, "请输入正确的手机号码");
            } else {
                if (!consignee_values.equals("") && consignee_values != null) {
                    if (!addres_values.equals("") && addres_values != null) {
                        if (!location_values.equals("") && addres_values != null) {
                            rawParams = new RawParams();
                            rawParams.put("personname", consignee_values);
                            rawParams.put("address", addres_values);
                            // district gets the label's whole text, such as "A  B" after choosing
                            // province A and city B, while province and city come separately from
                            // provinceAndCityData.
                            rawParams.put("district", location_name.getText().toString());
                            rawParams.put("province", provinceAndCityData.getProvince());
                            rawParams.put("city", provinceAndCityData.getCity());
                            rawParams.put("mobile", phone_num_values);
                            // Only the add request carries the account id; the edit request
                            // identifies the address by its id instead.
                            rawParams.put("accountId", UserData.getInstance().getId());
                            // The default flag is sent as the string "1" when checked and "0"
                            // otherwise, the same values read back from is_default in onCreate.
                            rawParams.put("is_default", radioButton.isChecked() ? "1" : "0");
                            // Disabled before posting so that extra taps cannot send a second
                            // request while this one is pending.
                            save.setEnabled(false);
                            AsyncHttpClientUtil.post(context, "addAddress.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                @Override
                                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                    // A plain Refresh with no class name, unlike edit and delete,
                                    // which both target AddresListActivity.
                                    eventBus.post(new Refresh());
                                    finish();
                                    ToastUtil.showErrorToast(context, "添加成功");
                                }
                            });
                        } else {
                            ToastUtil.showInfoToast(context, "请选择省市区域");
                        }
                    } else {
                        ToastUtil.showInfoToast(context, "请输入详细地址");
                    }
                } else {
                    ToastUtil.showInfoToast(context, "请输入收件人姓名");
                }
            }
        } else {
            ToastUtil.showInfoToast(context, "请输入手机号码");
        }
    }

    /**
     * Delivered on the main thread. Only events of type 3 change the label, and
     * provinceAndCityData is left as it was, so the province and city params still come from the
     * last ProvinceAndCityData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCity(CityData.CityListBean cityListBean) {
        if (cityListBean.getType() == 3) {
            location_name.setText(cityListBean.getCity_name());
        }
    }

    /**
     * Same checks in the same order as saveAdd; the request adds the address id from
     * addressListBean and leaves out accountId.
     */
    private void editAdd(View v) {
        String phone_num_values = phone_num.getText().toString().trim();
        String consignee_values = consignee.getText().toString().trim();
        String addres_values = addres.getText().toString().trim();
        String location_values = location_name.getText().toString().trim();
        if (!phone_num_values.equals("") && phone_num_values != null) {
            if (!NumUtil.isMobile(phone_num_values)) {
                ToastUtil.showErrorToast(context, "请输入正确的手机号码");
            } else {
                if (!consignee_values.equals("") && consignee_values != null) {
                    if (!addres_values.equals("") && addres_values != null) {
                        if (!location_values.equals("") && addres_values != null) {
                            rawParams = new RawParams();
                            rawParams.put("id", addressListBean.getId());
                            rawParams.put("personname", consignee_values);
                            rawParams.put("address", addres_values);
                            rawParams.put("district", location_name.getText().toString());
                            rawParams.put("province", provinceAndCityData.getProvince());
                            rawParams.put("city", provinceAndCityData.getCity());
                            rawParams.put("mobile", phone_num_values);
                            rawParams.put("is_default", radioButton.isChecked() ? "1" : "0");
                            save.setEnabled(false);
                            AsyncHttpClientUtil.post(context, "modifyAddress.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                @Override
                                public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                    Refresh refresh = new Refresh();
                                    refresh.setClass_name("AddresListActivity");
                                    eventBus.post(refresh);
                                    finish();
                                    ToastUtil.showErrorToast(context, "修改成功");
                                }
                            });
                        } else {
                            ToastUtil.showInfoToast(context, "请选择省市区域");
                        }
                    } else {
                        ToastUtil.showInfoToast(context, "请输入详细地址");
                    }
                } else {
                    ToastUtil.showInfoToast(context, "请输入收件人姓名");
                }
            }
        } else {
            ToastUtil.showInfoToast(context, "请输入手机号码");
        }

    }

    /**
     * No form checks here. The delete button is visible only in type 1, where addressListBean has
     * been set from the intent.
     */
    private void deleteAdd(View v) {
        rawParams = new RawParams();
        rawParams.put("id", addressListBean.getId());
        AsyncHttpClientUtil.post(context, "delAddress.do", rawParams.done(), v, new BaseResponseNoAlertDialogHandler.ResponseHandler() {
            @Override
            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                Refresh refresh = new Refresh();
                refresh.setClass_name("AddresListActivity");
                eventBus.post(refresh);
                finish();
                ToastUtil.showErrorToast(context, "删除成功");
            }
        });
    }

    /**
     * With no threadMode, EventBus delivers this on the thread that posts the event. Example:
     * province A and city B give the label "A  B" and become the province and city params of the
     * next save.
     */
    @Subscribe
    public void onEventMainThread(ProvinceAndCityData provinceAndCityData) {
        this.provinceAndCityData=provinceAndCityData;
        location_name.setText(provinceAndCityData.getProvince() + "  " + provinceAndCityData.getCity());
    }

}

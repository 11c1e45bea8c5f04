/*
 * Lets the user file an after-sales request for one goods item of an order by picking exchange or
 * return, setting a quantity, describing the problem and attaching photos, then posting it all to
 * addRefund.do. onCreate reads orderId and the goods Parcelable from the intent extras and
 * registers with eventBus so onEventMainThread receives PicData. Photo paths collect in
 * currentList and their ImageView slots in imageViewList, which onEventMainThread keeps in step
 * through add_add_pic. The submit branch of onClick reads both lists when it builds the request.
 * The listener and handler classes reach private state only through the static accessors.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.bitmaputil.BitmapUtil;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;
import com.ixlelia.xiangqifood.util.screenutil.ScreenAdapterUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 售后提交
 */
public class RepairPostActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The two radio buttons pick repair_type. Their click listeners are
     * RepairPostExchangeClickListener and RepairPostReturnsClickListener, which can reach these
     * private fields only through the static access methods below.
     */
    private RadioButton exchange, returns;
    private ImageView img1, goods_img, back;
    private TextView add, cut, num, goods_name, submit;
    private EditText comment;
    /**
     * Photo slots in screen order; onEventMainThread keeps the size at one more than currentList,
     * capped at three, so one empty add-photo slot shows until three photos are attached.
     */
    private ArrayList<ImageView> imageViewList;
    /**
     * Local file paths of the attached photos in display order; never reassigned, so every
     * accessor caller shares this one list.
     */
    private ArrayList<String> currentList=new ArrayList<>();
    /**
     * Holds the list from the most recent PicData event; only onEventMainThread reads it.
     */
    private ArrayList<String> tmpArrayList;
    private LinearLayout add_pic_layout;
    private String orderId;
    private CommentData.GoodsListBean goods;
    /**
     * repair_type is sent as-is in the "repair_type" field. onCreate sets it to "0" with exchange
     * checked, and only setRepair_type changes it after that.
     */
    private String repair_type;//0 换货

    // Accessors used by the listener and handler classes of this screen
    static RadioButton getExchange(RepairPostActivity activity) {
        return activity.exchange;
    }

    static RadioButton getReturns(RepairPostActivity activity) {
        return activity.returns;
    }

    static Bundle getBundle(RepairPostActivity activity) {
        return activity.bundle;
    }

    /**
     * Each setter assigns the field and returns the new value, so a caller can assign
     * and use the value in one expression.
     */
    static String setRepair_type(RepairPostActivity activity, String value) {
        activity.repair_type = value;
        return value;
    }

    static Bundle setBundle(RepairPostActivity activity, Bundle value) {
        activity.bundle = value;
        return value;
    }

    /**
     * Returns the live list, so any change a caller makes alters what submit sends.
     */
    static ArrayList<String> getCurrentList(RepairPostActivity activity) {
        return activity.currentList;
    }

    static ArrayList<ImageView> getImageViewList(RepairPostActivity activity) {
        return activity.imageViewList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_post);
        // Registering makes onEventMainThread a subscriber for PicData events.
        eventBus.register(this);
        // Precondition: the starting intent carries orderId and a goods Parcelable in its extras;
        // goods is dereferenced below without a check.
        orderId = getIntent().getExtras().getString("orderId");
        goods = (CommentData.GoodsListBean) getIntent().getExtras().getParcelable("goods");
        exchange = (RadioButton) findViewById(R.id.exchange);
        back = (ImageView) findViewById(R.id.back);
        returns = (RadioButton) findViewById(R.id.returns);
        img1 = (ImageView) findViewById(R.id.img1);
        add = (TextView) findViewById(R.id.add);
        cut = (TextView) findViewById(R.id.cut);
        num = (TextView) findViewById(R.id.num);
        submit = (TextView) findViewById(R.id.submit);
        comment = (EditText) findViewById(R.id.values);
        goods_img = (ImageView) findViewById(R.id.goods_img);
        goods_name = (TextView) findViewById(R.id.goods_name);
        add_pic_layout = (LinearLayout) findViewById(R.id.add_pic_layout);

        img1.setOnClickListener(this);
        num.setOnClickListener(this);
        cut.setOnClickListener(this);
        add.setOnClickListener(this);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
        // Quantity starts at 1; onClick parses this text on every click, so it must stay an
        // integer.
        num.setText("1");
        imageViewList = new ArrayList<>();
        // img1 is the first photo slot, so a fresh screen has exactly one empty slot.
        imageViewList.add(img1);
        goods_name.setText(goods.getGoods_name());
        // Default type 0 matches exchange being checked below; the two listeners change the type
        // and the checks together.
        repair_type = "0";
        exchange.setOnClickListener(new RepairPostExchangeClickListener(this));
        returns.setOnClickListener(new RepairPostReturnsClickListener(this));
        exchange.setChecked(true);
        GlideUtil.GlideLoader(context, goods_img, goods.getImgurl());
    }

    @Override
    public void onClick(View view) {
        // Parsed before the switch for every click, including submit and back.
        int num_v = Integer.valueOf(num.getText().toString());
        switch (view.getId()) {
            case R.id.add:
                // ++
                if (num_v < (Integer.valueOf(goods.getCount()))) {
                    num.setText((num_v + 1) + "");
                }
                break;
            case R.id.cut:
                // --
                if (num_v > 0) {
                    num.setText((num_v - 1) + "");
                }
                break;
            case R.id.submit:
                // An empty description blocks submission with a toast and nothing is sent.
                if (comment.getText().toString() == null || comment.getText().toString().equals("")) {
                    ToastUtil.showErrorToast(context, "请输入问题描述");
                } else {
                    // rawParams is a BaseActivity field, replaced on each submit so no values
                    // linger from an earlier request.
                    rawParams = new RawParams();
                    rawParams.put("accountId", UserData.getInstance().getId());
                    rawParams.put("orderId", orderId);
                    rawParams.put("goodsId", goods.getGoods_id());
                    rawParams.put("comment_values", comment.getText().toString());
                    rawParams.put("goodsnum", num.getText().toString());
                    rawParams.put("repair_type", repair_type);
                    if (currentList != null && currentList.size() > 0) {
                        for (int i = 0; i < currentList.size(); i++) {
                            // Photos go as img1, img2 and so on in currentList order, each
                            // converted by BitmapUtil.upLoad from its path; two photos send img1,
                            // img2 and img_num "2".
                            rawParams.put("img" + (i + 1), BitmapUtil.upLoad(currentList.get(i)));
                        }
                        rawParams.put("img_num", "" + (currentList.size()));
                    } else {
                        // With no photos img_num is still sent, as "0".
                        rawParams.put("img_num", "" + 0);
                    }
                    // RepairPostResponseHandler receives the response.
                    AsyncHttpClientUtil.post(context, "addRefund.do", rawParams.done(), new RepairPostResponseHandler(this));
                }

                break;
            case R.id.img1:
                bundle = new Bundle();
                // selectNum is how many more photos may be picked: with one attached, 3 - 1 = 2.
                bundle.putInt("selectNum", 3 - currentList.size());
                // getDrawable returns only the image content, not the add-photo background, so
                // null means no photo is loaded in img1 and the picker opens; otherwise the
                // preview opens at the first photo.
                if (img1.getDrawable() == null) {
                    ActivityJump.JumpForResult(RepairPostActivity.this, PicSelActivity.class, bundle, 11);
                } else {
                    // A new bundle replaces the one holding selectNum, so the preview receives
                    // only currentItem and currentList.
                    bundle = new Bundle();
                    bundle.putInt("currentItem", 0);
                    bundle.putSerializable("currentList", currentList);
                    ActivityJump.JumpForResult(RepairPostActivity.this, SharePhotoPreviewActivity.class, bundle, 11);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(PicData picData) {
        MLogUtil.dLogPrint("照片地址");
        switch (picData.getType()) {
            case 0://添加
                tmpArrayList = picData.getTmpArrayList();
                if (tmpArrayList != null) {
                    currentList.addAll(tmpArrayList);
                    MLogUtil.dLogPrint("照片地址tmpArrayList", tmpArrayList.size());
                    MLogUtil.dLogPrint("照片地址currentList", currentList.size());
                }
                // Under three photos, one slot is added per new path, keeping a spare empty slot:
                // from 1 photo and 2 slots, adding 1 gives 2 photos and 3 slots.
                if ((currentList.size() < 3 && imageViewList.size() < 3)) {
                    if (tmpArrayList != null) {
                        for (int i = 0; i < tmpArrayList.size(); i++) {
                            add_add_pic();
                        }
                    }

                } else if (tmpArrayList.size() == 3) {
                    // When three paths arrive together, two slots are added, which with the single
                    // existing slot makes three and leaves no spare.
                    for (int i = 0; i < tmpArrayList.size() - 1; i++) {
                        add_add_pic();
                    }
                }
                // Reaching three photos from fewer, for example 1 + 2, fills the last gap: 2 slots
                // become 3.
                if (currentList.size() == 3 && imageViewList.size() < 3) {
                    add_add_pic();
                }

                for (int i = 0; i < currentList.size(); i++) {

                    // Loads by index, so imageViewList must hold at least currentList.size() slots
                    // here.
                    GlideUtil.GlideLoader(context, imageViewList.get(i), "file://" + currentList.get(i));

                }
                break;
            case 1://移除
                MLogUtil.dLogPrint("移除");
                MLogUtil.dLogPrint("当前", currentList.size());
                tmpArrayList = picData.getTmpArrayList();
                MLogUtil.dLogPrint("当前删除", tmpArrayList.size());
                // removeAll drops every path equal to one in the event list, duplicates included.
                currentList.removeAll(tmpArrayList);
                MLogUtil.dLogPrint("删除后", currentList.size());
                // Slots are rebuilt from scratch rather than removed one by one, so positions
                // again match currentList order; img1 leaves imageViewList from here on.
                add_pic_layout.removeAllViews();
                imageViewList.clear();
                if ((currentList.size() < 3 && imageViewList.size() < 3)) {
                    // Fewer than three left: one slot per photo plus one empty slot, so 2 photos
                    // give 3 slots.
                    for (int i = 0; i < currentList.size(); i++) {
                        add_add_pic();
                    }
                    add_add_pic();
                } else if (currentList.size() == 3) {
                    // If three remain, three slots are made and none is empty.
                    for (int i = 0; i < currentList.size(); i++) {
                        add_add_pic();
                    }
                }
                for (int i = 0; i < currentList.size(); i++) {

                    GlideUtil.GlideLoader(context, imageViewList.get(i), "file://" + currentList.get(i));

                }
                break;
            case 2://移除所有
                MLogUtil.dLogPrint("移除所有");
                currentList.clear();
                imageViewList.clear();
                add_pic_layout.removeAllViews();
                // Leaves one empty slot, as on a fresh screen.
                add_add_pic();
                break;
            default:
                break;
        }
    }

    /**
     * Appends one empty slot with the add-photo background, laid out with img1's parameters.
     * RepairPostPicClickListener handles its clicks.
     */
    private void add_add_pic() {
        final ImageView child = new ImageView(context);
        imageViewList.add(child);
        // The child joins imageViewList before the size check below, so that check counts it, and
        // list order matches the order of views in add_pic_layout.
        child.setOnClickListener(new RepairPostPicClickListener(this));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ScreenAdapterUtil.getLayoutParams(img1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DisplayUtil.dp(50), DisplayUtil.dp(50));
        layoutParams.setMargins(DisplayUtil.dp(5), 0, DisplayUtil.dp(5), 0);
        if (imageViewList.size() == 2) {
            child.setLayoutParams(layoutParams);
        } else {
            child.setLayoutParams(layoutParams);
        }
        child.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set as background rather than image, so getDrawable stays null until a photo is loaded
        // into the slot.
        child.setBackgroundResource(R.drawable.new_add_photo);
        add_pic_layout.addView(child);
    }


    /**
     * 获取商品详情
     */

    private void getGoodsinfo() {
        // Uses a local RawParams rather than the shared field, so a pending submit's rawParams is
        // left untouched; only goodsId is sent.
        RawParams rawParams = new RawParams();
        rawParams.put("goodsId", goods.getGoods_id());
        // RepairPostGoodsResponseHandler receives the response. 商品详情即 getGoods.do(GoodsInfoWebActivity 所用)
        AsyncHttpClientUtil.post(context, "getGoods.do", rawParams.done(), new RepairPostGoodsResponseHandler(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday and avatar. onCreate
 * fills the fields first from intent extras and then sends a profile request keyed by the phone
 * number kept in shared preferences, and UserInfoResponseHandler1 writes the reply into the same
 * views. Gender is edited in UserInfoEditActivity and comes back through onActivityResult, while
 * birthday is picked in a DatePickerDialog. The avatar arrives as a PicData event or an activity
 * result, is shown by setImg and is held in the static photo field. Save sends every field plus
 * any pending photo to the server and closes the screen.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.BaseResp;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.entity.UserInfoData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.fragment.UserInfoFragment;
import com.ixlelia.xiangqifood.util.datautil.CityUtil;
import com.ixlelia.xiangqifood.util.datautil.ImageUtil;
import com.ixlelia.xiangqifood.util.datautil.SDUtil;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.ixlelia.xiangqifood.util.datautil.Variable;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.OtherApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseActivity
        implements View.OnClickListener {
    public static String PHOTOSAVAPATH = SDUtil.DCIMPath;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, and NONE is the
     * code used for the gender editor rather than for a photo step.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果


    private ImageView back;
    private TextView save;

    private LinearLayout user_icon;
    private ImageView user_icon_img;//头像

    private EditText nick_name;//昵称
    private LinearLayout user_name;//用户名

    private LinearLayout user_gender;//性别
    private TextView user_gender_values;//性别的值
    private LinearLayout user_birthday;//生日
    private TextView user_birthday_values;//生日的值

    private File picture;//图片文件
    private DatePickerDialog.OnDateSetListener onDateStartListener;
    /**
     * Pending avatar bitmap shared by setImg and updataUserinfo. Because it is static it outlives
     * this activity instance, so updataUserinfo uploads it once and then sets it to null; a later
     * save without a new pick then sends no file.
     */
    private static Bitmap photo;

    /**
     * Requests the profile for the phone number stored under Variable.USER_ID.
     * UserInfoResponseHandler1 handles the reply without an alert dialog and overwrites whatever
     * onCreate copied from the extras.
     */
    private void getUserinfo() {
        String phonenum = SharedPreferencesUtil.getSpValue(Variable.USER_ID);
        RequestParams params = new RequestParams();
        params.put("phone", phonenum);
        OtherApi.getuserlnfo(params, new BaseResponseNoAlertDialogHandler(new UserInfoResponseHandler1(UserInfoActivity.this)));
    }

    /**
     * Sends the edited profile. The stored phone number goes out both as phone and as uid.
     */
    private void updataUserinfo() {
        String phonenum = SharedPreferencesUtil.getSpValue(Variable.USER_ID);
        RequestParams params = new RequestParams();
        params.put("phone", phonenum);
        params.put("uid", phonenum);
        params.put("name", nick_name.getText().toString());
        // The shown gender text is mapped back to a server value: text containing GEND_ER_ONE
        // sends GEND_ER, and anything else, including an empty field, sends GENDER_TAW.
        params.put("gender",
                user_gender_values.getText().toString().contains(UserInfoEditActivity.GEND_ER_ONE)
                        ? UserInfoEditActivity.GEND_ER : UserInfoEditActivity.GENDER_TAW);
        // Sent exactly as shown. After a pick this is the unpadded form DateSetListener writes,
        // such as 2020-3-5.
        params.put("birthday", user_birthday_values.getText().toString());
        // Only a bitmap picked since the last save is uploaded. It is written to ICON.png in the
        // image cache folder, passed through ImageUtil.compressImage and attached as upfile, then
        // cleared.
        if (photo != null) {
            params.put("upfile", ImageUtil.compressImage(ImageUtil.bitmap2File(photo, CityUtil.IMAGECACHEPATH, "ICON.png")));
            photo = null;
        }
        // The save button calls finish right after this, so the request is only started here;
        // UserInfoResponseHandler2 handles the reply.
        OtherApi.updatedata(params, new BaseResponseNoAlertDialogHandler(new UserInfoResponseHandler2(UserInfoActivity.this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Registration lets onEventMainThread below receive PicData events posted on the default
        // bus.
        EventBus.getDefault().register(this);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(this);
        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(this);
        user_icon = (LinearLayout) findViewById(R.id.user_icon);
        user_icon_img = (ImageView) findViewById(R.id.user_icon_img);

        user_name = (LinearLayout) findViewById(R.id.user_name);

        nick_name = (EditText) findViewById(R.id.nick_name);

        user_gender = (LinearLayout) findViewById(R.id.user_gender);
        user_gender_values = (TextView) findViewById(R.id.user_gender_values);
        user_birthday = (LinearLayout) findViewById(R.id.user_birthday);
        user_birthday_values = (TextView) findViewById(R.id.user_birthday_values);
        // Extras from UserInfoFragment pre-fill the fields. Each one is applied only when present
        // and non-empty, so a missing extra leaves the layout's default text.
        Intent intent = getIntent();
        if (intent.getStringExtra(UserInfoFragment.CITY) != null
                && !intent.getStringExtra(UserInfoFragment.CITY).isEmpty()) {
            // The CITY extra is the one that fills the nickname box.
            nick_name.setText(intent.getStringExtra(UserInfoFragment.CITY));
        }
        if (intent.getStringExtra(UserInfoFragment.ICON) != null
                && !intent.getStringExtra(UserInfoFragment.ICON).isEmpty()) {
            Glide.with(this)
                    .load(intent.getStringExtra(UserInfoFragment.ICON))
                    .centerCrop()
                    .into(user_icon_img);
        }
        if (intent.getStringExtra(UserInfoFragment.BIRTHDAY) != null
                && !intent.getStringExtra(UserInfoFragment.BIRTHDAY).isEmpty()) {
            user_birthday_values.setText(intent.getStringExtra(UserInfoFragment.BIRTHDAY));
        }
        // The PREF text is copied only if it contains one of four gender strings from
        // UserInfoEditActivity; any other value is ignored.
        if (intent.getStringExtra(UserInfoFragment.PREF) != null
                && !intent.getStringExtra(UserInfoFragment.PREF).isEmpty() && (
                intent.getStringExtra(UserInfoFragment.PREF)
                        .contains(UserInfoEditActivity.GEND_ER_ONE) || intent.getStringExtra(
                        UserInfoFragment.PREF)
                        .contains(UserInfoEditActivity.MAN_FROM) || intent.getStringExtra(
                        UserInfoFragment.PREF)
                        .contains(UserInfoEditActivity.GEND_ER) || intent.getStringExtra(
                        UserInfoFragment.PREF).contains(UserInfoEditActivity.GENDER_WOMEN_FROM))) {
            user_gender_values.setText(intent.getStringExtra(UserInfoFragment.PREF));
        }


        user_birthday.setOnClickListener(this);
        user_icon.setOnClickListener(this);
        onDateStartListener = new DateSetListener(this);
        // The profile request starts after the extras are applied, so its reply replaces them when
        // it arrives.
        getUserinfo();
        user_gender.setOnClickListener(this);

    }

    /**
     * 按钮点击监听器
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.do_it:
                break;
            case R.id.user_gender:
                // Opens the gender editor with the current value under PREF. Using NONE as the
                // request code routes its result to the gender branch of onActivityResult.
                intent = new Intent(this, UserInfoEditActivity.class);
                bundle = new Bundle();
                bundle.putString(UserInfoEditActivity.EDIT_TINTLE_NAME,
                        UserInfoEditActivity.EDIT_TINTLE_NAME_VALUES);
                bundle.putString(UserInfoEditActivity.PREF,
                        user_gender_values.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, NONE);
                break;
            case R.id.user_birthday:
                // The picker opens on today's date, not on the birthday shown. Calendar months
                // count from zero, and DateSetListener adds the one back.
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(this, new DateSetListener(this),
                                c.get(Calendar.YEAR),
                                c.get(Calendar.MONTH),
                                c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // The size is set after show(): a fixed width of 740 pixels and the full height of
                // the parent.
                datePickerDialog.getWindow().setLayout(740, LinearLayout.LayoutParams.MATCH_PARENT);

                break;
            case R.id.user_icon:
                // startActivity asks for no result, so this picker never reaches onActivityResult.
                // In this class a picked file path comes in only through the PicData event in
                // onEventMainThread.
                intent = new Intent(this, TreePicActivity.class);
                startActivity(intent);

                break;
            case R.id.save:
                updataUserinfo();
                finish();
                break;
        }
    }


    /**
     * Writes the picked date as year-month-day. monthOfYear counts from zero, so year 2020,
     * monthOfYear 2 and day 5 become 2020-3-5.
     */
    static class DateSetListener implements DatePickerDialog.OnDateSetListener {

        UserInfoActivity userInfoActivity;

        DateSetListener(UserInfoActivity userInfoActivity) {this.userInfoActivity = userInfoActivity;}

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            userInfoActivity.user_birthday_values.setText(
                    year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    }


    /**
     * Parses the profile reply into BaseResp<UserInfoData>. Only when the code is 0 and content is
     * present are the gender, nickname, birthday and avatar views overwritten.
     */
    static class UserInfoResponseHandler1 implements BaseResponseNoAlertDialogHandler.ResponseHandler {
        UserInfoActivity userInfoActivity;

        UserInfoResponseHandler1(UserInfoActivity userInfoActivity) {this.userInfoActivity = userInfoActivity;}

        @Override
        public void doSomeThing(int statusCode, Header[] headers, byte[] content) {
            String json = new String(content);
            Log.v("JsonString=", json);
            if (json != null) {
                UserInfoData uid = null;
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // content as a UserInfoData.
                Type type = new TypeToken<BaseResp<UserInfoData>>() {
                }.getType();
                BaseResp<UserInfoData> responsebean = gson.fromJson(json, type);
                if (responsebean.getCode() == 0) {
                    uid = responsebean.getContent();
                    if (uid != null) {
                        // A server gender containing GEND_ER is shown as MAN_FROM, and any other
                        // value is shown unchanged; updataUserinfo applies its own mapping when
                        // saving.
                        userInfoActivity.user_gender_values.setText(
                                uid.getUsergender().contains(UserInfoEditActivity.GEND_ER) ?
                                        UserInfoEditActivity.MAN_FROM : uid.getUsergender());
                        userInfoActivity.nick_name.setText(uid.getUsername());
                        userInfoActivity.user_birthday_values.setText(uid.getUserbirthday());
                        Glide.with(userInfoActivity)
                                .load(uid.getUserimage())
                                .centerCrop()
                                .into(userInfoActivity.user_icon_img);
                    }
                }
            }
        }
    }


    /**
     * Cancelled results are dropped. Otherwise the request code picks the branch, and data is read
     * without a null check in the crop and gender branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //结果码不等于取消时候
        if (resultCode != this.RESULT_CANCELED) {

            switch (requestCode) {
                // Nothing is read from data here, so this branch only shows something if photo was
                // already set.
                case PHOTOHRAPH:
                    //将保存在本地的图片取出并缩小后显示在界面上
                    setImg(photo);

                    break;
                case PHOTORESOULT:
                    //处理结果
                    Uri uri = data.getData();
                    // A crop result may carry either a URI or a bitmap under the data extra. The
                    // URI goes through setImg(Uri) and the bitmap goes straight to setImg(Bitmap).
                    if (uri == null) {
                        Bundle bundle = data.getExtras();
                        Bitmap photo = bundle.getParcelable("data");
                        //取出的原图就是裁剪过得图,可以选择显示
                        setImg(photo);
                    } else {
                        setImg(data.getData());
                    }
                    break;
                // This is the gender editor's reply, with the chosen value under the PREF extra.
                case NONE:
                    user_gender_values.setText(data.getStringExtra(UserInfoEditActivity.PREF));
                    break;
                default:
            }
        }
    }

    /**
     * Shows a copy scaled to 128 by 128 in the icon view but keeps the unscaled bitmap in photo,
     * so the later upload uses the full image.
     */
    public void setImg(Bitmap bitmap) {
        Bitmap bit = CityUtil.zoom(bitmap, 128, 128);
        user_icon_img.setImageBitmap(bit);
        this.photo = bitmap;
    }

    /**
     * Loads the image behind uri and re-encodes it as JPEG at quality 100 into memory.
     * Tools.decodeBitmap then decodes it with the icon view's current width and height as targets;
     * both are 0 before layout. The JPEG bytes are written to ICON.jpg in the image cache folder,
     * and the decoded bitmap is passed to setImg(Bitmap). If loading or opening the file throws,
     * the stack trace is printed and the icon is left unchanged.
     */
    public void setImg(Uri uri) {
        try {
            int cx = user_icon_img.getWidth();
            int cy = user_icon_img.getHeight();
            Bitmap b = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            Bitmap bitmap = Tools.decodeBitmap(null, baos, cx, cy);
            picture = new File(CityUtil.IMAGECACHEPATH, "ICON.jpg");
            FileOutputStream fos = new FileOutputStream(picture);
            baos.writeTo(fos);
            // photo is assigned here and again, with the same bitmap, inside setImg(Bitmap).
            this.photo = bitmap;
            this.setImg(bitmap);
            fos.close();
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks a system crop activity for a square 128 by 128 crop of uri, returned inline as data.
     * The result comes back to onActivityResult under PHOTORESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        // 调用系统的裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        // outputX，outputY是剪裁图片的宽高
        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTORESOULT);
    }

    /**
     * 接受活动完成后返回的结果
     *
     * @param picData
     */

    @Subscribe
    public void onEventMainThread(PicData picData) {
        if (picData != null && picData.getPicPath() != null) {
            Uri uritempFile = Uri.parse("file://" + picData.getPicPath());
            setImg(uritempFile);
        }
        // Removes this event from the bus's sticky store whether or not it had a path.
        EventBus.getDefault().removeStickyEvent(picData);
    }
}

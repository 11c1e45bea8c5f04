/*
 * Gets an avatar image from the camera or the gallery and writes it to a new file. onClick starts
 * the camera or a gallery pick with request codes from UserInfoActivity, or finishes on cancel.
 * onActivityResult saves the returned bitmap or the picked stream as a JPEG under getCacheDir,
 * posts its path as a sticky PicData and finishes. Cancelled results, null data, unknown codes and
 * I/O errors post nothing and leave the activity open.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像图片来源：拍照、从相册选择、取消。
 * 取到的图片存成本地文件，以 sticky 的 PicData（picPath）发给 UserInfoActivity，它用完后移除。
 */
public class TreePicActivity extends BaseActivity implements View.OnClickListener {

    private TextView take_photo;//拍照
    private TextView choose_photo;//相册
    private TextView cancel;//取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_pic);
        take_photo = (TextView) findViewById(R.id.take_photo);
        choose_photo = (TextView) findViewById(R.id.choose_photo);
        cancel = (TextView) findViewById(R.id.cancel);
        take_photo.setOnClickListener(this);
        choose_photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                //照相，返回的缩略图就够头像用
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), UserInfoActivity.PHOTOHRAPH);
                break;
            case R.id.choose_photo:
                // 调用相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, UserInfoActivity.IMAGE_UNSPECIFIED);
                startActivityForResult(intent, UserInfoActivity.PHOTOZOOM);
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check comes before any file work, so a cancelled camera or picker writes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A millisecond timestamp in the name gives each pick its own cache file, so picks made at
        // different moments do not overwrite one another.
        File picture = new File(getCacheDir(), "ICON_" + System.currentTimeMillis() + ".jpg");
        try {
            switch (requestCode) {
                case UserInfoActivity.PHOTOHRAPH:
                    // The capture intent was started without an output URI, so the result holds
                    // only a small Bitmap in the data extra. That bitmap is written at JPEG
                    // quality 100.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    FileOutputStream fos = new FileOutputStream(picture);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    break;
                case UserInfoActivity.PHOTOZOOM:
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    FileOutputStream out = new FileOutputStream(picture);
                    // The picked image is copied in 8 KB chunks. read returns -1 at the end of the
                    // stream, and only len bytes of each chunk are written, so a short last chunk
                    // adds no stray bytes.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                    break;
                default:
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showErrorToast(context, "获取图片失败");
            return;
        }
        PicData picData = new PicData();
        picData.setPicPath(picture.getPath());
        // Because the post is sticky, a subscriber that registers after this screen finishes still
        // receives the PicData.
        eventBus.postSticky(picData);
        finish();
    }
}

/*
 * Lets the user pick up to selectNum pictures from the device's MediaStore images, shown newest
 * first in a grid with a check box on each picture. onCreate reads the limit and loads every image
 * path once through getPics into picList. A tap on a grid item toggles that path in tmpArrayList,
 * then refreshes the counter label and the grid. PicAdapter reads both lists, so a cell's checked
 * state always comes from whether its path is in tmpArrayList. When done is pressed with at least
 * one pick, a PicData of type 0 holding tmpArrayList is posted on eventBus before the activity
 * closes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import java.util.ArrayList;

/**
 * 从手机图片（MediaStore）中选择照片，最多 "selectNum" 张。
 * 完成时以 PicData（type 0 添加，tmpArrayList 为所选图片路径）发给 RepairPostActivity。
 */
public class PicSelActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView done;
    private GridView pic_grid;
    /**
     * Defaults to 3 when the intent carries no "selectNum" extra; a value of 0 or less blocks
     * every new pick, since size() < selectNum can never hold.
     */
    private int selectNum;//最多可选张数
    private ArrayList<String> picList = new ArrayList<>();//手机里的图片路径
    /**
     * Paths are kept in the order they were tapped and never repeat, because tapping a path that
     * is already present removes it instead of adding it again.
     */
    private ArrayList<String> tmpArrayList = new ArrayList<>();//已选的图片路径
    private PicAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_sel);
        selectNum = getIntent().getIntExtra("selectNum", 3);
        back = (ImageView) findViewById(R.id.back);
        done = (TextView) findViewById(R.id.done);
        pic_grid = (GridView) findViewById(R.id.pic_grid);
        back.setOnClickListener(this);
        done.setOnClickListener(this);
        // This runs after done has been found, since it writes into that view; with the default
        // limit it first shows "完成(0/3)".
        showSelectNum();
        // The query fills picList before the adapter exists, so the grid's first getCount already
        // sees every path.
        getPics();
        picAdapter = new PicAdapter();
        pic_grid.setAdapter(picAdapter);
        pic_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = picList.get(position);
                // Unchecking works even at the limit. For example, with selectNum 3 and three
                // pictures picked, tapping a fourth shows the toast, but tapping one of the three
                // removes it and frees a slot.
                if (tmpArrayList.contains(path)) {
                    tmpArrayList.remove(path);
                } else if (tmpArrayList.size() < selectNum) {
                    tmpArrayList.add(path);
                } else {
                    ToastUtil.showInfoToast(context, "最多只能选择" + selectNum + "张图片");
                }
                showSelectNum();
                // This redraws the visible cells so their check boxes follow tmpArrayList after a
                // toggle.
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查询手机里的图片，最新的在前
     */
    private void getPics() {
        // Only the DATA column is fetched, sorted by DATE_MODIFIED descending; a null cursor
        // leaves picList empty and the grid blank.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            picList.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        cursor.close();
    }

    private void showSelectNum() {
        done.setText("完成(" + tmpArrayList.size() + "/" + selectNum + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.done:
                // With nothing picked, done just closes: nothing is posted and no result is set,
                // so the caller receives RESULT_CANCELED.
                if (tmpArrayList.size() > 0) {
                    PicData picData = new PicData();
                    picData.setType(0);
                    picData.setTmpArrayList(tmpArrayList);
                    // The subscriber receives this activity's own tmpArrayList object inside
                    // PicData.
                    eventBus.post(picData);
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

    class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public Object getItem(int position) {
            return picList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pic_sel, parent, false);
                holder = new ViewHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.pic);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = picList.get(position);
            GlideUtil.GlideLoader(context, holder.pic, "file://" + path);
            // Views are reused through convertView, so the check box is reset on every bind;
            // otherwise a recycled cell would keep the previous picture's state.
            holder.check.setChecked(tmpArrayList.contains(path));
            return convertView;
        }

        class ViewHolder {
            ImageView pic;
            CheckBox check;
        }
    }
}

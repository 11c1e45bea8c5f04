/*
 * Full-screen preview of local images passed in by path, with one page per image, a row of dots,
 * and position and count labels that follow the selected page. initUI builds one ImageView and one
 * dot per path and keeps them in lists that line up index for index with imgs. The page change
 * listener keeps deleteItem, the position label and the dot colours in step with the pager.
 * Deleting goes through a confirm dialog whose positive handler calls delete, which drops the same
 * index from all three lists and rebuilds the pages.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.PicData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.screenutil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the image paths in imgs. Its delete methods are reached from the listener
 * classes through the static access methods below. 删除的图片以 PicData 告知调用者(1 移除 deleteimgs, 2 全部移除).
 */
public class SharePhotoPreviewActivity extends BaseActivity {
    /**
     * Image file paths from the intent. The list shrinks on each delete and must stay
     * index-aligned with imageViewsList and dotViewsList, because delete removes the same index
     * from all three.
     */
    private ArrayList<String> imgs;
    /**
     * Paths removed so far, in deletion order. onDestroy sends them only while some images remain.
     */
    private ArrayList<String> deleteimgs = new ArrayList<>();
    private ViewPager viewPager;
    private List<View> dotViewsList;
    private List<ImageView> imageViewsList;
    private LinearLayout dot_layout;
    /**
     * Starting page index from the intent, read only during setup.
     */
    private int currentItem;
    /**
     * Index that delete removes. It starts from currentItem and is then updated by onPageSelected
     * and after each deletion.
     */
    private int deleteItem;
    private TextView size;
    private TextView current;
    private TextView delete;
    public static final int RESULT_PICS = 203;
    public static final int RESULT_PICS_ALL = 204;

    // Binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3153, 3154, 3155, 3156, 3157, 3158, 3159, 3160, 3161, 3162, 3163, 3164});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Static bridges let the listener classes in this package call private methods and read or
     * write private fields. setDeleteItem returns the value it stored.
     */
    static void deletedialog(SharePhotoPreviewActivity owner) {
        owner.deletedialog();
    }

    static int getDeleteItem(SharePhotoPreviewActivity owner) {
        return owner.deleteItem;
    }

    static int setDeleteItem(SharePhotoPreviewActivity owner, int value) {
        owner.deleteItem = value;
        return value;
    }

    static TextView getCurrent(SharePhotoPreviewActivity owner) {
        return owner.current;
    }

    static List getImageViewsList(SharePhotoPreviewActivity owner) {
        return owner.imageViewsList;
    }

    static List getDotViewsList(SharePhotoPreviewActivity owner) {
        return owner.dotViewsList;
    }

    static ArrayList getImgs(SharePhotoPreviewActivity owner) {
        return owner.imgs;
    }

    static LinearLayout getDot_layout(SharePhotoPreviewActivity owner) {
        return owner.dot_layout;
    }

    static void delete(SharePhotoPreviewActivity owner) {
        owner.delete();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_photo_preview);
        // Requires extras holding a serializable ArrayList of path strings under currentList.
        // Bundle.getInt gives 0 when currentItem is absent, so the first page is shown.
        imgs = (ArrayList<String>) getIntent().getExtras().getSerializable("currentList");
        currentItem = getIntent().getExtras().getInt("currentItem");
        initUI();
    }

    private void initUI() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dot_layout = (LinearLayout) findViewById(R.id.dot_layout);
        size = (TextView) findViewById(R.id.size);
        current = (TextView) findViewById(R.id.current);
        delete = (TextView) findViewById(R.id.delete);
        imageViewsList = new ArrayList<>();
        dotViewsList = new ArrayList<>();
        // Each path gets one ImageView and one 8dp dot with 4dp side margins, so index i in each
        // list refers to imgs.get(i). Only the starting page's dot is red.
        for (int i = 0; i < imgs.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.GlideLoader(context, imageView, "file://" + imgs.get(i));
            imageViewsList.add(imageView);
            View dot = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp(8), DisplayUtil.dp(8));
            layoutParams.setMargins(DisplayUtil.dp(4), 0, DisplayUtil.dp(4), 0);
            dot.setLayoutParams(layoutParams);
            dot.setBackgroundResource(i == currentItem ? R.drawable.dot_red_2 : R.drawable.dot_gray);
            dot_layout.addView(dot);
            dotViewsList.add(dot);
        }
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        viewPager.setOnTouchListener(new SharePhotoPreviewTouchListener(this));
        // The adapter is set first so the pager has pages to move to. deleteItem is seeded here
        // because ViewPager does not report selecting a page that is already current, as with
        // index 0.
        viewPager.setCurrentItem(currentItem);
        deleteItem = currentItem;
        size.setText("" + imgs.size());
        current.setText("" + (currentItem + 1));
        delete.setOnClickListener(new SharePhotoPreviewDeleteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 还有剩余图片时, 把删除的图片告知调用者(全部删除时 delete() 已发出 type 2)
        if (deleteimgs.size() > 0 && imgs.size() > 0) {
            PicData picData = new PicData();
            picData.setType(1);
            picData.setTmpArrayList(deleteimgs);
            eventBus.post(picData);
        }
    }

    /**
     * Asks for confirmation. Only the positive button leads to delete; the negative one just
     * dismisses the dialog.
     */
    private void deletedialog() {
        new AlertDialog.Builder(context)
                .setMessage("确定删除这张图片吗？")
                .setPositiveButton("确定", new SharePhotoPreviewPositiveListener(this))
                .setNegativeButton("取消", new SharePhotoPreviewNegativeListener(this))
                .show();
    }


    /**
     * Removes the image at deleteItem from all three lists and records its path. For example,
     * paths [a, b, c] with deleteItem 2 leave [a, b]; the pager clamps its current item to 1, so
     * deleteItem becomes 1 and both labels read 2.
     */
    private void delete() {
        deleteimgs.add(imgs.remove(deleteItem));
        imageViewsList.remove(deleteItem);
        dot_layout.removeView(dotViewsList.remove(deleteItem));
        // When the last image is gone, this posts type 2, returns RESULT_PICS_ALL and closes. The
        // return skips the pager refresh on empty lists, and onDestroy then posts nothing because
        // imgs is empty.
        if (imgs.size() == 0) {
            PicData picData = new PicData();
            picData.setType(2);
            eventBus.post(picData);
            setResult(RESULT_PICS_ALL);
            finish();
            return;
        }
        ((MyPagerAdapter) viewPager.getAdapter()).refresh();
        // The index is read back from the pager because the pager may have clamped it. The removed
        // dot was the red one, so only the new current dot needs recolouring.
        deleteItem = viewPager.getCurrentItem();
        dotViewsList.get(deleteItem).setBackgroundResource(R.drawable.dot_red_2);
        size.setText("" + imgs.size());
        current.setText("" + (deleteItem + 1));
    }


    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        static {
            fixHelper.fixfunc(new int[]{7180, 7181, 7182, 7183, 7184});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }


        boolean isAutoPlay = false;

        @Override
        public void onPageScrolled(int i/**position*/, float v/**positionOffset*/, int i1/**positionOffsetPixels */) {
        }

        @Override
        public void onPageScrollStateChanged(int i/**state*/) {
        }


        @Override
        public void onPageSelected(int i) {
            deleteItem = i;
            current.setText("" + (i + 1));
            // Repaints every dot so that only the selected one is red.
            for (int j = 0; j < dotViewsList.size(); j++) {
                dotViewsList.get(j).setBackgroundResource(j == i ? R.drawable.dot_red_2 : R.drawable.dot_gray);
            }
        }
    }


    private class MyPagerAdapter extends PagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{4535, 4536, 4537, 4538, 4539, 4540, 4541, 4542, 4543, 4544, 4545, 4546, 4547});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }


        @Override
        public void finishUpdate(View container) {
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        // 删除后全部重建
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * delete calls this once the lists have shrunk, so getCount and the page positions already
         * match the new data.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The page count follows imageViewsList, not imgs; delete shrinks both before
            // refreshing.
            return imageViewsList.size();
        }

        @Override

        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViewsList.get(position));
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return imageViewsList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Both destroyItem overloads remove the page's view, whichever one the pager calls.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes with RESULT_PICS, even after deletions; onDestroy still
        // posts the type 1 event if images remain. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_PICS);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the image paths in imgs. Its native lifecycle and delete methods are reached from the
 * numbered listener classes through the static access methods below.
 */
public class SharePhotoPreviewActivity extends BaseActivity {
    private ArrayList<String> imgs;
    /**
     * Starts as an empty list, so it is never null before the first delete.
     */
    private ArrayList<String> deleteimgs = new ArrayList<>();
    private ViewPager viewPager;
    private List<View> dotViewsList;
    private List<ImageView> imageViewsList;
    private LinearLayout dot_layout;
    private int currentItem;
    private int deleteItem;
    private TextView size;
    private TextView current;
    private TextView delete;
    /**
     * The two result codes are distinct values, so a receiver comparing them can tell the two
     * outcomes apart.
     */
    public static final int RESULT_PICS = 203;
    public static final int RESULT_PICS_ALL = 204;

    // Binds the native method bodies of this class
    static {
        // The JVM runs this once, at class initialization, before any native method here can be
        // called.
        fixHelper.fixfunc(new int[]{3153, 3154, 3155, 3156, 3157, 3158, 3159, 3160, 3161, 3162, 3163, 3164});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * These static accessors let the separate listener classes reach private members. Each one
     * takes the activity instance as owner.
     */
    static void access$000(SharePhotoPreviewActivity owner) {
        owner.deletedialog();
    }

    static int access$300(SharePhotoPreviewActivity owner) {
        return owner.deleteItem;
    }

    /**
     * Writes deleteItem and returns the value written, so a caller can use the assignment as an
     * expression.
     */
    static int access$302(SharePhotoPreviewActivity owner, int value) {
        owner.deleteItem = value;
        return value;
    }

    static TextView access$400(SharePhotoPreviewActivity owner) {
        return owner.current;
    }

    static List access$500(SharePhotoPreviewActivity owner) {
        return owner.imageViewsList;
    }

    static List access$600(SharePhotoPreviewActivity owner) {
        return owner.dotViewsList;
    }

    static ArrayList access$700(SharePhotoPreviewActivity owner) {
        return owner.imgs;
    }

    static LinearLayout access$800(SharePhotoPreviewActivity owner) {
        return owner.dot_layout;
    }

    static void access$900(SharePhotoPreviewActivity owner) {
        owner.delete();
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initUI();

    @Override
    protected native void onDestroy();

    private native void deletedialog();


    private native void delete();


    /**
     * Non-static inner class, so each instance keeps a reference to the activity that created it.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        static {
            fixHelper.fixfunc(new int[]{7180, 7181, 7182, 7183, 7184});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }


        /**
         * Every new listener starts with this set to false.
         */
        boolean isAutoPlay = false;

        @Override
        public native void onPageScrolled(int i/**position*/, float v/**positionOffset*/, int i1/**positionOffsetPixels */);

        @Override
        public native void onPageScrollStateChanged(int i/**state*/);


        @Override
        public native void onPageSelected(int i);
    }


    private class MyPagerAdapter extends PagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{4535, 4536, 4537, 4538, 4539, 4540, 4541, 4542, 4543, 4544, 4545, 4546, 4547});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }


        @Override
        public native void finishUpdate(View container);


        @Override
        public native void restoreState(Parcelable state, ClassLoader loader);

        @Override
        public native Parcelable saveState();

        @Override
        public native void startUpdate(View container);

        @Override
        public native int getItemPosition(Object object);

        public native void refresh();

        @Override
        public native int getCount();

        @Override

        public native Object instantiateItem(View container, int position);

        @Override
        public native boolean isViewFromObject(View view, Object object);

        /**
         * Both destroyItem overloads are declared native, so whichever one the pager calls runs
         * this class's code.
         */
        @Override
        public native void destroyItem(View container, int position, Object object);

        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);
    }

    @Override
    protected native void onPause();

    @Override
    protected native void onResume();

    @Override
    protected native void onRestart();

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);
}

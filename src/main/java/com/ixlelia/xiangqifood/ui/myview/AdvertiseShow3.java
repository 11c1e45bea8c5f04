/*
 * Shows advertisement images in a ViewPager. setImgs builds one ImageView per item, loads its
 * image through GlideUtil and wraps the views in a private PagerAdapter. startPlay and stopPlay
 * drive a Runnable on a main-thread Handler that moves forward one page every PLAY_TIME and wraps
 * back to the first. Taps reach the listener given to setOnItemClickListener together with the
 * item's position.
 */
package com.ixlelia.xiangqifood.ui.myview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlelia.xiangqifood.entity.Main2Data;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播: setImgs给出广告图片, startPlay后每隔PLAY_TIME自动翻到下一张(最后一张后回到第一张),
 * stopPlay停止; 点击某张图片时回调调用者给的OnItemClickListener.
 */
public class AdvertiseShow3 extends ViewPager {
    private static final long PLAY_TIME = 3000;// 自动翻页间隔(毫秒)

    private List<Main2Data.AdvListBean> imgs = new ArrayList<Main2Data.AdvListBean>();
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private OnItemClickListener onItemClickListener;
    private boolean isPlaying;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every PLAY_TIME even with one image or none, so the timer keeps ticking until
     * stopPlay removes it. With three images, page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % imageViews.size());
            }
            handler.postDelayed(this, PLAY_TIME);
        }
    };

    public AdvertiseShow3(Context context) {
        super(context);
    }

    public AdvertiseShow3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置广告图片, 从第一张开始显示
     */
    public void setImgs(List<Main2Data.AdvListBean> imgs) {
        // A null list is treated as empty, which gives an adapter with zero pages.
        this.imgs = imgs != null ? imgs : new ArrayList<Main2Data.AdvListBean>();
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < this.imgs.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.GlideLoader(getContext(), imageView, this.imgs.get(i).getImg_url());
            // A per-iteration copy of i for the anonymous listener. At click time it indexes
            // whatever list imgs then holds.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, AdvertiseShow3.this.imgs.get(position));
                    }
                }
            });
            imageViews.add(imageView);
        }
        // Each call replaces the adapter and discards every view built by the previous call.
        setAdapter(new AdvertiseAdapter(imageViews));
    }

    /**
     * 开始自动轮播; 已在轮播时不重复开始
     */
    public void startPlay() {
        // The flag stops a second call from posting another copy of playTask, which would double
        // the paging speed.
        if (!isPlaying) {
            isPlaying = true;
            handler.postDelayed(playTask, PLAY_TIME);
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopPlay() {
        isPlaying = false;
        handler.removeCallbacks(playTask);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击广告时回调, position为第几张
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Main2Data.AdvListBean advListBean);
    }

    /**
     * Hands out the prebuilt ImageViews. instantiateItem adds the stored view to the pager and
     * returns it as the page key, which is why isViewFromObject compares by identity. destroyItem
     * removes that view, so it can be added again later.
     */
    private static class AdvertiseAdapter extends PagerAdapter {
        private final List<ImageView> imageViews;

        AdvertiseAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

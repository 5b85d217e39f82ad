/*
 * Shows the slides as drawable images in a ViewPager that fills this layout, one page per slide,
 * and can advance on its own on the main looper. setImageList installs an adapter that builds each
 * page's ImageView and sends taps to the click listener. Page changes go to the change listener,
 * and startSliding reposts one Runnable that wraps from the last slide back to the first.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.denzcoskun image slider, which no registry here serves: a swipeable
 * ViewPager that shows the slides' images one at a time and can move on by itself.
 */
public class ImageSlider extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<SlideModel> imageList = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemChangeListener itemChangeListener;
    private long period;
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageList.size());
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChanged(position);
                }
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        this.imageList = imageList;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ImageSlider.this.imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                SlideModel slide = ImageSlider.this.imageList.get(position);
                ImageView image = new ImageView(getContext());
                image.setScaleType(slide.getScaleType().scaleType);
                image.setImageResource(slide.getImagePath());
                image.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Shows the next slide every changeablePeriod ms, and the first again after the last.
     */
    public void startSliding(long changeablePeriod) {
        stopSliding();
        period = changeablePeriod;
        handler.postDelayed(nextSlide, period);
    }

    public void stopSliding() {
        handler.removeCallbacks(nextSlide);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }
}

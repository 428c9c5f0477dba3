package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for zhpan's BannerViewPager (com.zhpan.bannerview, not served here).
 * Pages come from the adapter over the list given to {@link #create(List)}, shown in an androidx
 * ViewPager. With auto-play on, it turns to the next page every interval (back to the first after
 * the last), pausing while dragged, while the lifecycle is paused and while detached. A tap on a
 * page reports its position. Slider dots of the set widths, gap and colours mark the page.
 * The scroll duration, indicator style and orientation setters are accepted and ignored.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private final ViewPager mViewPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                // Past the last page this scrolls back to the first, while the library's
                // BannerViewPager loops without end by default and keeps turning forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mInterval);
            }
        }
    };
    private List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean isAutoPlay;
    private int mInterval = 3000;
    private int mSliderGap;
    private int mSliderNormalWidth;
    private int mSliderCheckedWidth;
    private int mSliderNormalColor = 0x88FFFFFF;
    private int mSliderCheckedColor = 0xFFFFFFFF;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSliderGap = mSliderNormalWidth = mSliderCheckedWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.mInterval = interval;
        return this;
    }

    /**
     * Not used: pages turn at the ViewPager's own speed.
     */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        return this;
    }

    /**
     * Not used: the indicator is always the row of slider dots.
     */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    /**
     * Not used: pages always turn horizontally.
     */
    public BannerViewPager<T, VH> setOrientation(int orientation) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.mSliderGap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.mSliderNormalWidth = normalWidth;
        this.mSliderCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.mSliderNormalColor = normalColor;
        this.mSliderCheckedColor = checkedColor;
        return this;
    }

    /**
     * Pauses auto-play while the owner is paused and stops it when the owner is destroyed.
     */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.mOnPageClickListener = listener;
        return this;
    }

    public void create(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(mAdapter.getLayoutId(0), container, false);
                VH holder = mAdapter.createViewHolder(page, 0);
                mAdapter.onBind(holder, mData.get(position), position, mData.size());
                page.setOnClickListener(v -> {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        invalidate();
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(mTurnPage);
        if (isAutoPlay && mData.size() > 1) {
            postDelayed(mTurnPage, mInterval);
        }
    }

    private void stopLoop() {
        removeCallbacks(mTurnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mData.size();
        if (count <= 1) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        float height = mSliderNormalWidth;
        float total = mSliderCheckedWidth + mSliderNormalWidth * (count - 1) + mSliderGap * (count - 1);
        float left = (getWidth() - total) / 2;
        float top = getHeight() - height * 3;
        for (int i = 0; i < count; i++) {
            float width = i == current ? mSliderCheckedWidth : mSliderNormalWidth;
            mRect.set(left, top, left + width, top + height);
            mPaint.setColor(i == current ? mSliderCheckedColor : mSliderNormalColor);
            canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
            left += width + mSliderGap;
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}

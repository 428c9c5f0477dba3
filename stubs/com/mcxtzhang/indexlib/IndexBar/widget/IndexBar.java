package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for indexlib's IndexBar (com.mcxtzhang:indexlib, not served here).
 * A column of index letters. Touching a letter shows it in the hint view and scrolls the list to
 * the first row filed under it. Rows get their pinyin and letter from pinyin4j.
 */
public class IndexBar extends View {
    private static final String OTHER_TAG = "#";

    private final DataHelper mDataHelper = new DataHelper();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount = 0;
    private int mPressedIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size, colour and pressed background are fixed in this stub and the attributes are
        // not read, while the library takes its text size and pressed background from the view's
        // XML attributes.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#FF666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        fillAllLetters();
    }

    private void fillAllLetters() {
        mIndexDatas.clear();
        for (char c = 'A'; c <= 'Z'; c++) {
            mIndexDatas.add(String.valueOf(c));
        }
        mIndexDatas.add(OTHER_TAG);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * true: show only the letters the data holds, in its order; false: A to Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * Fills the index letters of the rows (rows that need no pinyin keep theirs).
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        mDataHelper.fillIndexTags(sourceDatas);
        updateIndexDatas();
        requestLayout();
        return this;
    }

    public DataHelper getDataHelper() {
        return mDataHelper;
    }

    private void updateIndexDatas() {
        if (!isNeedRealIndex || mSourceDatas == null) {
            fillAllLetters();
            return;
        }
        mIndexDatas.clear();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !mIndexDatas.contains(tag)) {
                mIndexDatas.add(tag);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String index : mIndexDatas) {
            widest = Math.max(widest, mPaint.measureText(index));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil((fm.bottom - fm.top) * mIndexDatas.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float gapHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexDatas.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = gapHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centre = getPaddingTop() + gap * i + gap / 2;
            canvas.drawText(mIndexDatas.get(i), x, centre - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                setBackgroundColor(Color.parseColor("#33000000"));
                int index = (int) ((event.getY() - getPaddingTop()) / gapHeight());
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onLetterPressed(mIndexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onLetterPressed(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }

    /**
     * Turns the rows' target text into pinyin and index letters, and sorts rows by them.
     */
    public static class DataHelper {
        private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

        DataHelper() {
            mFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        }

        /**
         * Sorts by index letter, then pinyin; "#" rows go last and rows that need no pinyin
         * (headers) stay first.
         */
        public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) {
                return;
            }
            fillIndexTags(datas);
            Collections.sort(datas, (a, b) -> {
                int rank = rank(a) - rank(b);
                if (rank != 0 || !a.isNeedToPinyin()) {
                    return rank;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            });
        }

        private static int rank(BaseIndexPinyinBean bean) {
            if (!bean.isNeedToPinyin()) {
                return 0;
            }
            return OTHER_TAG.equals(bean.getBaseIndexTag()) ? 2 : 1;
        }

        private void fillIndexTags(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) {
                return;
            }
            for (BaseIndexPinyinBean bean : datas) {
                if (!bean.isNeedToPinyin()) {
                    continue;
                }
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
            }
        }

        private String toPinyin(String target) {
            if (target == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (char c : target.trim().toCharArray()) {
                String[] readings = null;
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                if (readings != null && readings.length > 0) {
                    sb.append(readings[0]);
                } else {
                    sb.append(Character.toUpperCase(c));
                }
            }
            return sb.toString();
        }
    }
}

/*
 * A two-tab hot-car screen. initView puts two HotCarFragment pages, created with 0 and 1, into a
 * NoScrollViewPager and links them to a two-button RadioGroup. Checking a button moves the pager
 * to that button's page. Selecting a page checks the matching button, so the buttons and the pager
 * stay in step whichever side changes first. The back box finishes the activity.
 */
package com.albelio.fhzt.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albelio.fhzt.R;
import com.albelio.fhzt.fragment.HotCarFragment;
import com.fendazo.utils.adapter.FragmentAdapter;
import com.fendazo.utils.base.BaseActivity;
import com.fendazo.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HotCarActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private FragmentAdapter mFragmentAdapter;
    /**
     * The order here is the tab order: index 0 matches the left button and index 1 the right.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.hot_car_left_rb)
    RadioButton mHotCarLeftRb;
    @BindView(R.id.hot_car_right_rb)
    RadioButton mHotCarRightRb;
    @BindView(R.id.hot_car_rg)
    RadioGroup mHotCarRg;
    @BindView(R.id.hot_car_view_pager)
    NoScrollViewPager mViewPager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hot_car;
    }

    @Override
    protected void initView() {
        // The listener is registered before the check at the end of initView, so that check runs
        // onCheckedChanged and shows page 0.
        mHotCarRg.setOnCheckedChangeListener(this);

        mFragments.add(HotCarFragment.newInstance(0));
        mFragments.add(HotCarFragment.newInstance(1));

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setScanScroll(false);
        // With two fragments the limit is 1, so the page not on screen is kept loaded.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.addOnPageChangeListener(this);
        if (mHotCarRg != null) {
            mHotCarRg.check(R.id.hot_car_left_rb);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.hot_car_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the left button moves to page 1, including -1 when the group's check
        // is cleared.
        if (checkedId == R.id.hot_car_left_rb) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        } else {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mHotCarRg != null) {
            // Checking a button that is already checked does not fire onCheckedChanged again, so
            // the two listeners do not call each other in a loop.
            mHotCarRg.check(position == 0 ? R.id.hot_car_left_rb : R.id.hot_car_right_rb);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

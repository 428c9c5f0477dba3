package com.albelio.fhzt;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.albelio.fhzt.fragment.InformationFragment;
import com.albelio.fhzt.fragment.LookCarFragment;
import com.albelio.fhzt.fragment.MessageFragment;
import com.albelio.fhzt.fragment.MineFragment;
import com.fendazo.utils.adapter.FragmentAdapter;
import com.fendazo.utils.base.BaseActivity;
import com.fendazo.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the look-car, information, message and mine tabs in a pager that only the bottom
 * radio group moves.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private NoScrollViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.main_view_pager);
        RadioGroup radioGroup = findViewById(R.id.main_rg);

        // Page order matches the radio buttons from left to right.
        mFragments.add(new LookCarFragment());
        mFragments.add(new InformationFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new MineFragment());

        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setScanScroll(false);
        // All four pages stay alive, so switching tabs does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.main_look_car_rb);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.main_look_car_rb) {
            mViewPager.setCurrentItem(0, false);
        } else if (checkedId == R.id.main_information_rb) {
            mViewPager.setCurrentItem(1, false);
        } else if (checkedId == R.id.main_message_rb) {
            mViewPager.setCurrentItem(2, false);
        } else if (checkedId == R.id.main_mine_rb) {
            mViewPager.setCurrentItem(3, false);
        }
    }
}

/*
 * Builds three ranking pages for one type that arrives in the arguments and lets a radio group
 * pick which page the pager shows. newInstance stores the type, onCreate reads it back and creates
 * the pages, and initView attaches them to the pager and checks the first button. The radio
 * buttons and mFragments share the same 0, 1, 2 order.
 */
package com.albelio.fhzt.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.albelio.fhzt.R;
import com.fendazo.utils.adapter.FragmentAdapter;
import com.fendazo.utils.base.BaseFragment;
import com.fendazo.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking of HotCarActivity: tractors, vans and brands as three tabs.
 */
public class HotCarFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private NoScrollViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The int is boxed to an Integer by putSerializable, and getInt in onCreate reads it back
     * under the same "type_name" key.
     */
    public static HotCarFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type_name", type);
        HotCarFragment fragment = new HotCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment has to be made through
        // newInstance.
        int type = getArguments().getInt("type_name");
        // Page order matches the radio buttons: tractors (category 3), vans (category 4), brands.
        mFragments.add(Top20CarFragment.newInstance(type, 3));
        mFragments.add(Top20CarFragment.newInstance(type, 4));
        mFragments.add(Top20BrandFragment.newInstance(type));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_hot_car;
    }

    @Override
    protected void initView() {
        View view = getView();
        mViewPager = view.findViewById(R.id.hot_car_fragment_view_pager);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not in its activity.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments));
        mViewPager.setScanScroll(false);
        // With three pages the limit is 2, so every page stays alive once created and switching
        // tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);

        RadioGroup radioGroup = view.findViewById(R.id.hot_car_fragment_rg);
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is set before this check, so the check reaches onCheckedChanged and opens
        // page 0.
        radioGroup.check(R.id.hot_car_fragment_tractor_rb);
    }

    @Override
    protected void lazyLoadShow() {

    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the three buttons leaves the page unchanged.
        if (checkedId == R.id.hot_car_fragment_tractor_rb) {
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.hot_car_fragment_van_rb) {
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.hot_car_fragment_brand_rb) {
            mViewPager.setCurrentItem(2);
        }
    }
}

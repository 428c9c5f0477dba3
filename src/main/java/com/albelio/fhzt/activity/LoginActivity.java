/*
 * A login and registration screen whose pages come from the "pager_data" extra. Without the extra
 * it reads -1 and holds two LoginFragment pages, 0 and 1, with a text switch in the navigation
 * bar. With any value it holds a single RegisterFragment built from that code and the
 * is_setting_from flag. On the login pages, tapping the switch runs selectViewPagerPosition, which
 * picks the page from the text now shown. onPageSelected then rewrites the text, so page 0 shows
 * avoid_close_login and page 1 shows num_login. getUserData opens this screen without the extra,
 * so it lands on the login pages.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.fragment.LoginFragment;
import com.albelio.fhzt.fragment.RegisterFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.fendazo.utils.adapter.FragmentAdapter;
import com.fendazo.utils.base.BaseActivity;
import com.fendazo.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The "pager_data" value, with -1 when absent; it picks login pages or the register page.
     */
    private int mTypeCode;
    /**
     * Extra key for the flag passed to RegisterFragment; it is read as false when absent.
     */
    private final static String IS_SETTING_FROM = "is_setting_from";

    @BindView(R.id.nav_bar_search_img)
    ImageView mNavBarSearchImg;
    @BindView(R.id.nav_bar_search_box)
    RelativeLayout mNavBarSearchBox;
    @BindView(R.id.nav_bar_search_text)
    TextView mNavBarSearchText;
    @BindView(R.id.login_top_bg_image)
    ImageView mLoginTopBgImage;
    @BindView(R.id.login_view_pager)
    NoScrollViewPager mViewPager;

    /**
     * Stores no setting flag, so RegisterFragment receives false.
     */
    public static void startActivity(Activity activity, int pagerData) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("pager_data", pagerData);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, int pagerData, boolean isSettingFrom) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("pager_data", pagerData);
        intent.putExtra(IS_SETTING_FROM, isSettingFrom);
        activity.startActivity(intent);
    }


    //判断是否有用户信息 如果没有个人信息 调转到登陆页面
    public static boolean getUserData(Activity activity) {
        // A missing userId reads as the default and counts the same as a stored blank one. In that
        // case the login screen opens and the method returns true so the caller can stop.
        if (SPUtils.getInstance().getString("userId", "").equals("")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mTypeCode = getIntent().getIntExtra("pager_data", -1);
        ViewGroup.LayoutParams layoutParams = mLoginTopBgImage.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The image covers the status bar plus 255 dp. For example, a 72 px status bar at 3x
        // density gives 72 + 765 = 837 px.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.dp2px(255);
        mLoginTopBgImage.setLayoutParams(layoutParams);
        //自动登陆跳转的页面
        if (mTypeCode == -1) {
            mNavBarSearchText.setText(getResources().getString(R.string.avoid_close_login));
            mNavBarSearchImg.setVisibility(View.GONE);
            mNavBarSearchText.setVisibility(View.VISIBLE);
            mNavBarSearchBox.setVisibility(View.VISIBLE);
            // The text is set before the pages exist so it matches page 0, which the pager shows
            // first.
            mFragments.add(LoginFragment.newInstance(0));
            mFragments.add(LoginFragment.newInstance(1));
        } else {
            mFragments.add(RegisterFragment.newInstance(mTypeCode, getIntent().getBooleanExtra(IS_SETTING_FROM, false)));
        }
        //页面平移设置
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setScanScroll(false);
        // The limit is 1 with the two login pages and 0 with the single register page.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.nav_bar_back_box, R.id.nav_bar_search_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_bar_back_box:
                finish();
                break;
            case R.id.nav_bar_search_box:
                selectViewPagerPosition();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mNavBarSearchText != null) {
            // Page 0 shows avoid_close_login and page 1 shows num_login; selectViewPagerPosition
            // relies on this text.
            mNavBarSearchText.setText(position == 0 ? getResources().getString(R.string.avoid_close_login) : getResources().getString(R.string.num_login));
        }
    }
    //页面切换 自动登陆和账号密码登陆
    private void selectViewPagerPosition() {
        if (mViewPager != null) {
            // Compares the shown text with avoid_close_login: when it matches, the pager goes to
            // page 1, and otherwise to page 0, so each tap toggles between the two login pages.
            mViewPager.setCurrentItem(mNavBarSearchText.getText().toString().equals(getResources().getString(R.string.avoid_close_login)) ? 1 : 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

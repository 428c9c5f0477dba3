/*
 * Shows the "mine" tab: a transparent title bar, a header with avatar, nickname and signature, and
 * six entry rows that open other screens. When the page becomes visible, on resume while visible,
 * and on pull-to-refresh, it asks UserPresenter for the user whose id is stored under "userId" in
 * SPUtils. The result returns through requestUserInfoSuccess, which fills the header or falls back
 * to the logged-out look. The isShow flag keeps onResume from loading while the page is hidden,
 * and every view write checks for null because unbinding clears the bound fields.
 */
package com.albelio.fhzt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.AboutUsActivity;
import com.albelio.fhzt.activity.AgreementActivity;
import com.albelio.fhzt.activity.FeedbackActivity;
import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.activity.SettingActivity;
import com.albelio.fhzt.activity.UpdateUserInfoActivity;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.user.user.UserContract;
import com.albelio.fhzt.request.mvp.user.user.UserPresenter;
import com.albelio.fhzt.utils.GlideEngine;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendazo.utils.base.BaseMVPFragment;

public class MineFragment extends BaseMVPFragment<UserPresenter> implements UserContract.view {

    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.nav_bar_box)
    RelativeLayout mNavBarBox;
    @BindView(R.id.nav_bar_back_box)
    RelativeLayout mNavBarBackBox;
    @BindView(R.id.mine_top_bg_image)
    ImageView mMineTopBgImage;
    @BindView(R.id.mine_header_img)
    ImageView mMineHeaderImg;
    @BindView(R.id.mine_nick_name)
    TextView mMineNickName;
    @BindView(R.id.mine_user_intro)
    TextView mMineUserIntro;
    @BindView(R.id.mine_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The same instance that createPresenter returns, kept here so getRequestData can call it; it
     * stays null until createPresenter runs.
     */
    private UserPresenter mUserPresenter;
    /**
     * The last user returned by the presenter; setUserData reads it, so it must be set before that
     * call.
     */
    private UserBean mCurUserBean;

    private boolean isShow;   //是否当前页

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected UserPresenter createPresenter() {
        // The assignment and the return happen in one step, so the field and the base class share
        // one presenter.
        return mUserPresenter = new UserPresenter();
    }

    /**
     * Runs each time the page turns visible, so the refresh listener and layout sizing are
     * reapplied on every show, not once.
     */
    @Override
    protected void lazyLoadShow() {
        isShow = true;
        // A pull-to-refresh repeats the same guarded request, so it asks for nothing when no userId
        // is stored; either way the spinner stops after two seconds.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getRequestData();
            refreshLayout.finishRefresh(2000);
        });
        mNavBarTitle.setText(getResources().getString(R.string.mine));  //设置title
        mNavBarBox.setBackgroundColor(Color.TRANSPARENT);    //设置背景色
        mNavBarBackBox.setVisibility(View.INVISIBLE);    //不显示返回箭头

        ViewGroup.LayoutParams linearParams = mMineTopBgImage.getLayoutParams(); //取顶部背景图当前的布局参数
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度撑满父布局
        // For example, a 72 px status bar with dp2px(180) giving 540 px at density 3 makes the
        // background 612 px tall, so it also sits under the transparent status area.
        linearParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.dp2px(180F);// 高度为状态栏高度加180dp
        mMineTopBgImage.setLayoutParams(linearParams); //使设置好的布局参数应用到顶部背景图

        getRequestData();
    }

    @Override
    protected void lazyLoadHide() {
        isShow = false;
    }




    @OnClick({R.id.mine_header_box, R.id.mine_about_us_box, R.id.mine_feedback_box, R.id.mine_user_agreement_box, R.id.mine_privacy_agreement_box, R.id.mine_setting_box})
    public void onViewClicked(View view) {
        //除头像区域外，其余入口需先登录
        if (view.getId() == R.id.mine_header_box) {

        } else {
            // A true result stops the click here, before the switch below runs.
            if (LoginActivity.getUserData(getActivity())) return;
        }

        switch (view.getId()) {
            case R.id.mine_header_box: {
                //未登录
                if (SPUtils.getInstance().getString("userId", "").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                //修改信息
                startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class));
                break;
            }
            case R.id.mine_about_us_box: {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            }
            case R.id.mine_feedback_box: {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            }
            case R.id.mine_user_agreement_box: {
                // The user agreement and the privacy agreement open the same activity and differ
                // only in the int passed, 1 here and 0 below.
                AgreementActivity.startActivity(getActivity(), 1);
                break;
            }
            case R.id.mine_privacy_agreement_box: {
                AgreementActivity.startActivity(getActivity(), 0);
                break;
            }
            case R.id.mine_setting_box: {
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Object msg) {

    }

    @Override
    public void requestUserInfoSuccess(BaseObjectBean<UserBean> beanBaseObjectBean) {
        // A null response is ignored and the header keeps whatever it showed before; a response
        // with null data is treated as logged out.
        if (beanBaseObjectBean == null) {
            return;
        }
        mCurUserBean = beanBaseObjectBean.getData();
        if (mCurUserBean != null) {
            // The fetched user is passed to UserBean.save before the views are filled.
            UserBean.save(mCurUserBean);
            setUserData();
        } else {
            setNoLoginUserData();
        }
    }

    private void setNoLoginUserData() {
        if (mMineUserIntro != null) {
            mMineUserIntro.setText("");
            mMineUserIntro.setVisibility(View.GONE);
        }
        //昵称
        if (mMineNickName != null) {
            mMineNickName.setText(getResources().getString(R.string.first_login));
        }
        //头像
        if (mMineHeaderImg != null) {
            GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, "", mMineHeaderImg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            // While visible, resuming with no stored userId resets the header to the logged-out
            // look without a request, which covers returning from a logout.
            if (SPUtils.getInstance().getString("userId").equals("")) {
                //没有登录
                setNoLoginUserData();
            } else {
                //获取数据
                getRequestData();
            }
        }
    }

    private void getRequestData() {
        if (SPUtils.getInstance().getString("userId").equals("")) return;
        if (mUserPresenter != null) {
            mUserPresenter.getUserInfo(SPUtils.getInstance().getString("userId"));
        }
    }

    @Override
    public void deleteUserSuccess(BaseObjectBean beanBaseObjectBean) {

    }

    private void setUserData() {
        //昵称
        if (mMineNickName != null) {
            mMineNickName.setText(mCurUserBean.getNickName());
        }
        //个人简介
        if (mMineUserIntro != null) {
            mMineUserIntro.setVisibility(View.VISIBLE);
            // An empty or null signature shows fixed placeholder text instead, so the line is
            // never blank while logged in.
            mMineUserIntro.setText((mCurUserBean.getSignature() == null || mCurUserBean.getSignature().equals("")) ? "此人很懒没有结束" : mCurUserBean.getSignature());
        }
        if (mMineHeaderImg != null) {
            GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, mCurUserBean.getHead(), mMineHeaderImg);
        }

    }

    @Override
    public void deleteLoading(boolean isLoading) {

    }
}

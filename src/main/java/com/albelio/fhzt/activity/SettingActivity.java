package com.albelio.fhzt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.user.user.UserContract;
import com.albelio.fhzt.request.mvp.user.user.UserPresenter;
import com.fendazo.utils.base.BaseMVPActivity;
import com.fendazo.utils.dialog.MessageDialog;

import org.litepal.LitePal;

public class SettingActivity extends BaseMVPActivity<UserPresenter> implements UserContract.view {
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.setting_version_updating_text)
    TextView mSettingVersionUpdatingText;
    @BindView(R.id.setting_clear_cache_text)
    TextView mSettingClearCacheText;
    private MessageDialog mOutLoginDialog;
    private MessageDialog mDeleteUserDialog;
    /**
     * Set in createPresenter and kept so the delete dialog can call deleteUser. It stays null
     * until createPresenter has run.
     */
    private UserPresenter mUserPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.setting));

        initOutLoginDialog();
        initDeleteUserDialog();

        // Shows the version name of the installed app.
        mSettingVersionUpdatingText.setText(AppUtils.getAppVersionName());
    }

    @OnClick({R.id.nav_bar_back_box, R.id.setting_out_login_box,R.id.setting_change_pas_box, R.id.setting_delete_num_box,
            R.id.setting_clear_cache_box, R.id.setting_version_updating_box})
    public void onViewClicked(View view) {
        // Every bound box shares this handler and is told apart by its id.
        switch (view.getId()) {
            case R.id.nav_bar_back_box:
                finish();
                break;
            case R.id.setting_change_pas_box://修改密码
                LoginActivity.startActivity(this, 1,true);
                break;
            case R.id.setting_delete_num_box://注销账号
                // The null check covers a tap that comes before initView has built the dialog.
                if (mDeleteUserDialog != null) {
                    mDeleteUserDialog.show();
                }
                break;
            case R.id.setting_clear_cache_box:
                break;
            case R.id.setting_version_updating_box:
                //当前版本为最新版
                ToastUtils.showShort(getResources().getString(R.string.current_version_is_new));
                break;
            case R.id.setting_out_login_box:
                // isShowing keeps a second tap from calling show on a dialog that is already on
                // screen.
                if (mOutLoginDialog != null && !mOutLoginDialog.isShowing()) {
                    mOutLoginDialog.show();
                }
                break;
        }
    }


    private void initOutLoginDialog() {
        mOutLoginDialog = new MessageDialog.Builder(mContext)
                .setLeftText(getResources().getString(R.string.cancel))
                .setRightText(getResources().getString(R.string.confirm))
                .setContentText(getResources().getString(R.string.out_login_tag))
                .setLeftTextColor(R.color.colorGray)
                .setRightTextColor(R.color.colorBlue)
                .addViewOnclick(new MessageDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View v, AppCompatDialog dialog) {
                        // Stored user data is cleared before the login page opens, so that page
                        // starts logged out. finish then removes settings from the back stack.
                        UserBean.deleteUserInfo();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
    }

    private void initDeleteUserDialog() {
        // Returns early, so a second call keeps the existing dialog and its listener.
        if (mDeleteUserDialog != null) {
            return;
        }
        mDeleteUserDialog = new MessageDialog.Builder(mContext)
                .setLeftText(getResources().getString(R.string.cancel))
                .setRightText(getResources().getString(R.string.confirm))
                .setContentText(getResources().getString(R.string.delete_user_tag))
                .setLeftTextColor(R.color.colorGray)
                .setRightTextColor(R.color.colorRed_FF5747)
                .addViewOnclick(new MessageDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View v, AppCompatDialog dialog) {
                        // The dialog is closed before the request starts, and the outcome arrives
                        // later in deleteUserSuccess.
                        dialog.dismiss();
                        if (mUserPresenter != null) {
                            // Sends the userId stored in SPUtils under "userId"; the same key is
                            // read again when the deletion succeeds.
                            mUserPresenter.deleteUser(SPUtils.getInstance().getString("userId"));
                        }
                    }

                    @Override
                    public void onCancelClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving its window when the activity is
        // destroyed.
        if (mOutLoginDialog != null) {
            mOutLoginDialog.dismiss();
        }
        if (mDeleteUserDialog != null) {
            mDeleteUserDialog.dismiss();
        }
    }

    @Override
    protected UserPresenter createPresenter() {
        // The same instance is returned to the base class and kept in mUserPresenter.
        mUserPresenter = new UserPresenter();
        return mUserPresenter;
    }

    /**
     * Loading and error callbacks from the presenter change nothing on this page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public void requestUserInfoSuccess(BaseObjectBean<UserBean> object) {

    }

    @Override
    public void deleteUserSuccess(BaseObjectBean object) {
        // A null response, or one that is not successful, leaves the page open with nothing
        // deleted.
        if (object == null) {
            return;
        }
        if (object.isSuccess()) {
            //删除收藏车辆
            LitePal.deleteAll(CarCollectBean.class,"userId = ?",SPUtils.getInstance().getString("userId"));
            //删除用户信息
            UserBean.deleteUserInfo();
            ToastUtils.showShort(getResources().getString(R.string.delete_user_successs));
            // Closes settings after the toast. Unlike logout, no login page is opened here.
            finish();
        }
    }

    @Override
    public void deleteLoading(boolean isDelete) {

    }
}

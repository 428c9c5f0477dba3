/*
 * Runs the phone login screen in one of two modes chosen by the "type_name" argument: mode 0 logs
 * in with a password, and any other mode logs in with an SMS code. Login validates the phone
 * number and secret, builds a request map and hands it to LoginPresenter; success saves the user
 * and closes the host activity. Getting an SMS code takes several steps: check the phone, fetch an
 * image captcha through VerifyPresenter, show it in VerificationDialog, send the typed captcha to
 * request the SMS, and then lock the button for a 60-second countdown. The countdown is stopped in
 * lazyLoadHide and when the fragment is destroyed.
 */
package com.albelio.fhzt.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.dialog.VerificationDialog;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.user.login.login.LoginContract;
import com.albelio.fhzt.request.mvp.user.login.login.LoginPresenter;
import com.albelio.fhzt.request.mvp.user.login.register.RegisterContract;
import com.albelio.fhzt.request.mvp.user.login.verify.VerifyContract;
import com.albelio.fhzt.request.mvp.user.login.verify.VerifyPresenter;
import com.albelio.fhzt.utils.Utils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.fendazo.utils.base.BaseMVPFragment;
import com.fendazo.utils.base.MultiplePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录fragment
 */
public class LoginFragment extends BaseMVPFragment<MultiplePresenter> implements LoginContract.view, VerificationDialog.CallBack,VerifyContract.view
        , RegisterContract.view {
    /**
     * Login mode read from the arguments: 0 shows the password box and sends type 1, while any
     * other value shows the SMS code box and sends type 2.
     */
    private int mFragmentType;
    @BindView(R.id.login_center_box)
    QMUILinearLayout mLoginCenterBox;
    @BindView(R.id.login_pas_box)
    LinearLayout mLoginPasBox;
    @BindView(R.id.login_phone_code_box)
    LinearLayout mLoginPhoneCodeBox;
    @BindView(R.id.login_input_pas)
    EditText mLoginInputPas;
    @BindView(R.id.login_input_phone_code)
    EditText mLoginInputPhoneCode;
    @BindView(R.id.login_input_num)
    EditText mLoginInputNum;
    @BindView(R.id.login_get_phone_code_btn)
    Button mGetPhoneCodeBtn;
    private VerificationDialog mVerificationDialog;
    private VerifyPresenter mVerifyPresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * 倒计时
     */
    private long count = 60;
    /**
     * Subscription for the running countdown, kept so lazyLoadHide can stop it; it stays null
     * until a code has been sent once.
     */
    private Disposable mSendCodeDisposable;

    /**
     * Phone number taken by the last login or code request; sendVerifyCode reuses it, so it must
     * have passed the checks in sendImageVerifyCode first.
     */
    private String mPhoneNumber;


    /**
     * 按类型创建fragment
     */
    public static LoginFragment newInstance(int fragmentType) {
        // Stored under "type_name", the key that onCreate reads back with getInt.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type_name", fragmentType);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be built through newInstance; with no arguments, getArguments()
        // returns null and this line throws.
        mFragmentType = getArguments().getInt("type_name");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void lazyLoadShow() {
        // Each run creates a new dialog and replaces the reference to the previous one.
        initVerifyDialog();
        mLoginPasBox.setVisibility(mFragmentType == 0 ? View.VISIBLE : View.GONE);
        mLoginPhoneCodeBox.setVisibility(mFragmentType != 0 ? View.VISIBLE : View.GONE);//手机验证码区域
        mLoginCenterBox.setRadius(ConvertUtils.dp2px(10));
        mLoginCenterBox.setShadowColor(getResources().getColor(R.color.colorGray));
        mLoginCenterBox.setShadowElevation(100);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLoginCenterBox.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The top margin is the status bar height plus 70dp, which keeps the card below the status
        // bar; for example, a 72px bar at density 3 gives 72 + 210 = 282px.
        layoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.dp2px(70), 0, 0);//设置顶部距离
        mLoginCenterBox.setLayoutParams(layoutParams);
    }

    @Override
    protected void lazyLoadHide() {
        // Disposing the stream triggers its doOnCancel, which restores the button text and enables
        // the button again.
        if (mSendCodeDisposable != null && !mSendCodeDisposable.isDisposed())
            mSendCodeDisposable.dispose();//取消倒计时
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both presenters are kept in fields so the login and code steps can call them directly,
        // and both are also registered in the MultiplePresenter that wraps this view.
        mLoginPresenter = new LoginPresenter();
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(mVerifyPresenter = new VerifyPresenter());
        multiplePresenter.addPresenter(mLoginPresenter);
        return multiplePresenter;
    }

    @OnClick({R.id.setting_out_login_box,R.id.login_now_register_box,R.id.login_forget_pas_box,R.id.login_get_phone_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_out_login_box://登录按钮
                login();
                break;
            case R.id.login_now_register_box://立即注册
                // Within this case the ternary always gives 0, and in the next case it always
                // gives 1, so the register and forgot-password entries open LoginActivity in
                // different modes.
                LoginActivity.startActivity(getActivity(), view.getId() == R.id.login_now_register_box ? 0 : 1);
                break;
            case R.id.login_forget_pas_box:
                LoginActivity.startActivity(getActivity(), view.getId() == R.id.login_now_register_box ? 0 : 1);
                break;
            case R.id.login_get_phone_code_btn://获取验证码
                sendImageVerifyCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVerificationDialog != null)
            mVerificationDialog.dismiss();
    }


    private void initVerifyDialog(){
        mVerificationDialog = new VerificationDialog(mContext, this);
    }

    /**
     * 登录
     */
    private void login() {
        mPhoneNumber = mLoginInputNum.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        // The same check covers the password in mode 0 and the SMS code in any other mode.
        EditText editText = mFragmentType == 0 ? mLoginInputPas : mLoginInputPhoneCode;
        String pas = editText.getText().toString();
        if (pas.equals("")) {
            ToastUtils.showShort(getResources().getString(mFragmentType == 0 ? R.string.input_pas : R.string.input_phone_code));
            return;
        }
        //封装到map
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mPhoneNumber);
        map.put("password", pas);
        // In code mode the typed code goes into both "password" and "code"; in password mode
        // "code" is sent as the number 0.
        map.put("type", mFragmentType == 0 ? 1 : 2);//1 密码登陆 2 验证码登陆
        map.put("code", mFragmentType == 0 ? 0 : pas);
        map.put("project", "car");
        if (mLoginPresenter != null)
            mLoginPresenter.login(map);
    }

    @Override
    public void requestLoginSuccess(BaseObjectBean<UserBean> bean) {
        // The user is saved and the host activity closed only for a successful response with
        // non-null data; any other response is ignored without a message.
        if (bean == null)
            return;
        if (bean.isSuccess()) {
            if (bean.getData() != null) {
                UserBean.save(bean.getData());
                ToastUtils.showShort(getResources().getString(R.string.login_success));
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
    /**
     * 发送验证码
     */
    private void sendImageVerifyCode() {
        mPhoneNumber = mLoginInputNum.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        // First step of the SMS flow; the captcha image comes back in requestImageVerifySuccess.
        if (mVerifyPresenter != null)
            mVerifyPresenter.getImageVerify();
    }

    @Override
    public void onConfirm(Dialog dialog, String code) {
        dialog.dismiss();
        // The dialog is closed before this check, so after an empty entry the user must tap the
        // code button again to get a new image.
        if (code.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_image_verify));
            return;
        }
        sendVerifyCode(code);

    }
    /**
     * 获取验证码
     */
    private void sendVerifyCode(String verifyCode) {
        // Uses the phone number saved by the earlier check and sends the typed captcha text as
        // "code".
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mPhoneNumber);
        map.put("type", 2);
        map.put("project", "car");
        map.put("code", verifyCode);

        if (mVerifyPresenter != null)
            mVerifyPresenter.getPhoneVerify(map);//发送验证码
    }

    @Override
    public void onRefresh(Dialog dialog) {
        // Checks the phone field again and fetches a new captcha image, which reaches the dialog
        // through requestImageVerifySuccess.
        sendImageVerifyCode();
    }

    @Override
    public void requestPhoneVerifySuccess(BaseObjectBean<String> bean) {
        // On success the dialog is closed and the button starts its 60-second cooldown.
        if (bean.isSuccess()) {
            if (mVerificationDialog != null) {
                mVerificationDialog.dismiss();
            }
            ToastUtils.showShort(getResources().getString(R.string.send_vreify_code_success));//发送成功
            startCountDown();
        }
    }
    /**
     * 开启倒计时
     */
    private void startCountDown() {
        // The button stays disabled until the countdown completes or is cancelled.
        if (mGetPhoneCodeBtn != null)
            mGetPhoneCodeBtn.setEnabled(false);
         // Emits 0 to count-1 one second apart, with the first value at once; with count 60 the
         // label reads 60s, 59s and so on down to 1s, and completion comes about 59 seconds after
         // the start. Updates run on the main thread because they touch the button, and the stream
         // is tied to the fragment's DESTROY event.
         mSendCodeDisposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnNext(l -> {
                    if (mGetPhoneCodeBtn != null)
                        mGetPhoneCodeBtn.setText(count - l + "s");
                }).doOnComplete(() -> {
                    if (mGetPhoneCodeBtn != null) {
                        mGetPhoneCodeBtn.setText(getResources().getString(R.string.get_phone_code));
                        mGetPhoneCodeBtn.setEnabled(true);
                    }
                }).doOnCancel(() -> {
                    if (mGetPhoneCodeBtn != null) {
                        mGetPhoneCodeBtn.setText(getResources().getString(R.string.get_phone_code));
                        mGetPhoneCodeBtn.setEnabled(true);
                    }
                }).subscribe();

    }

    @Override
    public void requestImageVerifySuccess(BaseObjectBean<String> bean) {
        if (bean == null)
            return;
        if (bean.isSuccess()) {
            if (mVerificationDialog != null)
                mVerificationDialog.show(Utils.string2Bitmap(bean.getData()));
        }
    }

    @Override
    public void requestRegisterSuccess(BaseObjectBean<UserBean> bean) {
        if (bean == null)
            return;
        if (bean.isSuccess()) {
            if (bean.getData() != null) {
                // The host activity is closed only when a successful response carries data.
                getActivity().finish();
                ToastUtils.showShort(getResources().getString(R.string.register_success));//注册成功
            }
        }
    }

    @Override
    public void requestChangePasSuccess(BaseObjectBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isSuccess()) {
            // A successful password change shows a message and closes the host activity.
            ToastUtils.showShort(getResources().getString(R.string.change_pa_success));
            getActivity().finish();
        }

    }

    /**
     * These loading and error callbacks do nothing here.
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

}

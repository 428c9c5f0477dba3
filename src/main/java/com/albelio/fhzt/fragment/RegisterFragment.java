/*
 * Drives a phone-number form that either creates an account or sets a new password, chosen by the
 * int argument: 0 means registration, and any other value means password change. Getting an SMS
 * code is a chain of steps. The code button checks the phone, the verify presenter fetches an
 * image code, and its callback shows that image in a VerificationDialog. The dialog's confirm
 * sends the typed image code to request the SMS code, and success locks the button for 60 seconds.
 * The submit button validates the fields in order, then calls register or changePas on the
 * register presenter, whose callbacks close the host activity.
 */
package com.albelio.fhzt.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.activity.SettingActivity;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.dialog.VerificationDialog;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.user.login.register.RegisterContract;
import com.albelio.fhzt.request.mvp.user.login.register.RegisterPresenter;
import com.albelio.fhzt.request.mvp.user.login.verify.VerifyContract;
import com.albelio.fhzt.request.mvp.user.login.verify.VerifyPresenter;
import com.albelio.fhzt.utils.Utils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.fendazo.utils.base.ActivityTaskManager;
import com.fendazo.utils.base.BaseMVPFragment;
import com.fendazo.utils.base.MultiplePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 页面名称 RegisterFragment
 */
public class RegisterFragment extends BaseMVPFragment<MultiplePresenter> implements VerificationDialog.CallBack, VerifyContract.view, RegisterContract.view {
    /**
     * Bundle key for the flag that marks an opening from settings; newInstance writes it and
     * onCreate reads it back.
     */
    private static final String FROM_PAGE_SETTING = "form_page_setting";
    /**
     * Countdown length in seconds for the SMS code button; startCountDown emits this many ticks.
     */
    private long count = 60;
    /**
     * 0 selects registration; any other value selects password change, which shows the confirm
     * field and uses verify type 3.
     */
    private int mFragmentType;
    private VerifyPresenter mVerifyPresenter;
    private VerificationDialog mVerificationDialog;
    /**
     * Filled from the phone field by both checkData and sendImageVerifyCode; sendVerifyCode reuses
     * the value stored at the last image request rather than re-reading the field.
     */
    private String mPhoneNumber;
    private String mCodeVerify;
    private String mPas;
    private String mAffirmPas;
    private RegisterPresenter mRegisterPresenter;
    /**
     * When true, a successful password change also deletes saved user info and returns to login;
     * see requestChangePasSuccess.
     */
    private boolean mFromSetting = false;
    @BindView(R.id.register_center_box)
    QMUILinearLayout mRegisterCenterBox;
    @BindView(R.id.register_btn)
    Button mRegisterBtn;
    @BindView(R.id.register_input_pas_bottom_view)
    View mInputPasBottomView;
    @BindView(R.id.register_get_phone_code_btn)
    Button mRegisterGetPhoneCodeBtn;
    @BindView(R.id.register_input_phone)
    EditText mRegisterInputPhone;
    @BindView(R.id.register_input_phone_code)
    EditText mRegisterInputPhoneCode;
    @BindView(R.id.register_input_pas)
    EditText mRegisterInputPas;
    @BindView(R.id.register_input_affirm_pas)
    EditText mRegisterInputAffirmPas;
    @BindView(R.id.register_phone_code_box)
    LinearLayout mRegisterPhoneCodeBox;
    @BindView(R.id.register_repetition_input_pas)
    LinearLayout mRegisterRepetitionInputPas;

    /**
     * The dialog reports back to this fragment through onConfirm, onCancel and onRefresh.
     */
    private void initVerifyDialog() {
        mVerificationDialog = new VerificationDialog(mContext, this);
    }

    @Override
    protected void lazyLoadShow() {
        initVerifyDialog();
        mRegisterCenterBox.setRadius(ConvertUtils.dp2px(10));
        mRegisterCenterBox.setShadowColor(getResources().getColor(R.color.colorGray));
        mRegisterCenterBox.setShadowElevation(100);

        // The cast requires the box's parent to be a LinearLayout, or it throws
        // ClassCastException. The top margin is the status bar height plus 70dp, so the card sits
        // below the status bar on any device.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRegisterCenterBox.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.dp2px(70), 0, 0);
        mRegisterCenterBox.setLayoutParams(layoutParams);
        // Registration takes one password, so the confirm row and its divider are hidden and the
        // button reads register; other modes show them and read complete.
        mRegisterRepetitionInputPas.setVisibility(mFragmentType == 0 ? View.GONE : View.VISIBLE);
        mInputPasBottomView.setVisibility(mFragmentType == 0 ? View.GONE : View.VISIBLE);
        mRegisterBtn.setText(getResources().getString(mFragmentType == 0 ? R.string.register : R.string.complete));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set, as newInstance does, or getArguments returns null and
        // this line throws.
        mFragmentType = getArguments().getInt("type_name");
        mFromSetting = getArguments().getBoolean(FROM_PAGE_SETTING);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_register;
    }

    @Override
    protected void lazyLoadHide() {

    }


    /**
     * Puts the mode and the origin flag in the arguments, which survive fragment recreation;
     * onCreate reads them back.
     */
    public static RegisterFragment newInstance(int type, boolean fromSetting) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type_name", type);
        bundle.putSerializable(FROM_PAGE_SETTING, fromSetting);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError(Object error) {
    }

    @OnClick({R.id.register_btn, R.id.register_get_phone_code_btn})
    public void onViewClicked(View view) {
        // Submit runs the full validation, while the code button only starts the image-code step,
        // not the SMS request itself.
        switch (view.getId()) {
            case R.id.register_btn:
                checkData();
                break;
            case R.id.register_get_phone_code_btn:
                sendImageVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(Dialog dialog, String code) {
        dialog.dismiss();
        if (code.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_image_verify));
        } else {
            sendVerifyCode(code);
        }
    }

    /**
     * Requests the SMS code for the stored phone. The verify type is 1 in registration mode and 3
     * otherwise, matching the type that register or changePas sends later; project is a fixed
     * value sent with every request.
     */
    private void sendVerifyCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mPhoneNumber);
        map.put("type", mFragmentType == 0 ? 1 : 3);
        map.put("project", "car");
        map.put("code", code);
        if (mVerifyPresenter != null) {
            mVerifyPresenter.getPhoneVerify(map);
        }
    }

    @Override
    public void onRefresh(Dialog dialog) {
        sendImageVerifyCode();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone failing
     * RegexUtils.isMobileExact, empty SMS code, empty password, then in change mode an empty or
     * mismatched confirm password. Example: in mode 0 with phone, code and password filled, the
     * confirm field is ignored and register runs.
     */
    private void checkData() {
        mPhoneNumber = mRegisterInputPhone.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
        } else if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
        } else {
            mCodeVerify = mRegisterInputPhoneCode.getText().toString();
            mPas = mRegisterInputPas.getText().toString();
            mAffirmPas = mRegisterInputAffirmPas.getText().toString();
            if (mCodeVerify.equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.input_phone_code));
                return;
            }
            if (mPas.equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.input_pas));
                return;
            }
            if (mFragmentType != 0) {
                if (mAffirmPas.equals("")) {
                    ToastUtils.showShort(getResources().getString(R.string.input_affirm_pas));
                    return;
                }
                if (!mAffirmPas.equals(mPas)) {
                    ToastUtils.showShort(getResources().getString(R.string.passwords_are_different));
                    return;
                }
            }
            if (mFragmentType == 0) {
                register();
            } else {
                changePas();
            }
        }
    }

    /**
     * Sends both passwords as typed; checkData has already made sure they match.
     */
    private void changePas() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mPhoneNumber);
        map.put("newPassword", mPas);
        map.put("confirmPassword", mAffirmPas);
        map.put("code", mCodeVerify);
        map.put("type", 3);
        map.put("project", "car");
        if (mRegisterPresenter != null) {
            mRegisterPresenter.changePas(map);
        }

    }

    /**
     * Registration has no confirm field, so the one password is sent as both password and
     * confirmPassword.
     */
    private void register() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mPhoneNumber);
        map.put("password", mPas);
        map.put("confirmPassword", mPas);
        map.put("code", mCodeVerify);
        map.put("type", 1);
        map.put("project", "car");
        if (mRegisterPresenter != null) {
            mRegisterPresenter.register(map);
        }
    }

    /**
     * Checks the phone the same way checkData does, then asks for an image code; the dialog opens
     * later, in requestImageVerifySuccess.
     */
    private void sendImageVerifyCode() {
        mPhoneNumber = mRegisterInputPhone.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
        } else if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
        } else {
            if (mVerifyPresenter != null) {
                mVerifyPresenter.getImageVerify();
            }
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        mVerifyPresenter = new VerifyPresenter();
        mRegisterPresenter = new RegisterPresenter();
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(mRegisterPresenter);
        multiplePresenter.addPresenter(mVerifyPresenter);
        return multiplePresenter;
    }

    @Override
    public void requestPhoneVerifySuccess(BaseObjectBean<String> bean) {
        if (bean == null) {

        } else {
            if (bean.isSuccess()) {
                if (mVerificationDialog != null) {
                    mVerificationDialog.dismiss();
                }
                startCountDown();
                ToastUtils.showShort(getResources().getString(R.string.send_vreify_code_success));
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void requestImageVerifySuccess(BaseObjectBean<String> bean) {
        if (bean == null) {

        } else {
            if (bean.isSuccess()) {
                if (mVerificationDialog != null) {
                    mVerificationDialog.show(Utils.string2Bitmap(bean.getData()));
                }
            }
        }
    }

    /**
     * Disables the button, then ticks once per second with no initial delay. intervalRange(0, 60,
     * ...) emits 0 to 59, so the label runs 60s, 59s, and so on down to 1s. Completion, or
     * cancellation at DESTROY through bindUntilEvent, restores the label and re-enables the
     * button. unbind sets the button field to null, so each step checks it first.
     */
    private void startCountDown() {
        if (mRegisterGetPhoneCodeBtn != null) {
            mRegisterGetPhoneCodeBtn.setEnabled(false);
        }
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnNext(aLong -> {
                    if (mRegisterGetPhoneCodeBtn != null) {
                        mRegisterGetPhoneCodeBtn.setText(count - aLong + "s");
                    }
                }).doOnComplete(() -> {
            if (mRegisterGetPhoneCodeBtn != null) {
                mRegisterGetPhoneCodeBtn.setText(getResources().getString(R.string.get_phone_code));
                mRegisterGetPhoneCodeBtn.setEnabled(true);
            }
        }).doOnCancel(() -> {
            if (mRegisterGetPhoneCodeBtn != null) {
                mRegisterGetPhoneCodeBtn.setText(getResources().getString(R.string.get_phone_code));
                mRegisterGetPhoneCodeBtn.setEnabled(true);
            }
        }).subscribe();
    }

    @Override
    public void requestRegisterSuccess(BaseObjectBean<UserBean> bean) {
        if (bean == null) {
            return;
        }
        if (bean.isSuccess()) {
            if (bean.getData() == null) {

            } else {
                getActivity().finish();
                ToastUtils.showShort(getResources().getString(R.string.register_success));
            }
        }
    }

    @Override
    public void requestChangePasSuccess(BaseObjectBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isSuccess()) {
            if (mFromSetting) {
                ToastUtils.showShort(getResources().getString(R.string.change_pa_success_from_login));
                UserBean.deleteUserInfo();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ActivityTaskManager.finishActivity(SettingActivity.class);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.change_pa_success));
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVerificationDialog != null) {
            mVerificationDialog.dismiss();
        }
    }
}

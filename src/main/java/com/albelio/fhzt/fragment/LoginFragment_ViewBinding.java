/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields, then points four clickable views at
 * onViewClicked through debouncing listeners. The listener views are kept in their own fields so
 * that unbind can detach the listeners and drop every reference, leaving the fragment's view
 * fields null.
 */
package com.albelio.fhzt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View loginGetPhoneCodeBtnView;
  private View loginNowRegisterBoxView;
  private View loginForgetPasBoxView;
  private View settingOutLoginBoxView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the message names the field.
    target.mLoginCenterBox = Utils.findRequiredViewAsType(source, R.id.login_center_box, "field 'mLoginCenterBox'", QMUILinearLayout.class);
    target.mLoginPasBox = Utils.findRequiredViewAsType(source, R.id.login_pas_box, "field 'mLoginPasBox'", LinearLayout.class);
    target.mLoginPhoneCodeBox = Utils.findRequiredViewAsType(source, R.id.login_phone_code_box, "field 'mLoginPhoneCodeBox'", LinearLayout.class);
    target.mLoginInputPas = Utils.findRequiredViewAsType(source, R.id.login_input_pas, "field 'mLoginInputPas'", EditText.class);
    target.mLoginInputPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_input_phone_code, "field 'mLoginInputPhoneCode'", EditText.class);
    target.mLoginInputNum = Utils.findRequiredViewAsType(source, R.id.login_input_num, "field 'mLoginInputNum'", EditText.class);
    // This view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.login_get_phone_code_btn, "field 'mGetPhoneCodeBtn' and method 'onViewClicked'");
    target.mGetPhoneCodeBtn = Utils.castView(view, R.id.login_get_phone_code_btn, "field 'mGetPhoneCodeBtn'", Button.class);
    loginGetPhoneCodeBtnView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_now_register_box, "method 'onViewClicked'");
    loginNowRegisterBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pas_box, "method 'onViewClicked'");
    loginForgetPasBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out_login_box, "method 'onViewClicked'");
    settingOutLoginBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds references to views from the
    // destroyed layout.
    target.mLoginCenterBox = null;
    target.mLoginPasBox = null;
    target.mLoginPhoneCodeBox = null;
    target.mLoginInputPas = null;
    target.mLoginInputPhoneCode = null;
    target.mLoginInputNum = null;
    target.mGetPhoneCodeBtn = null;

    loginGetPhoneCodeBtnView.setOnClickListener(null);
    loginGetPhoneCodeBtnView = null;
    loginNowRegisterBoxView.setOnClickListener(null);
    loginNowRegisterBoxView = null;
    loginForgetPasBoxView.setOnClickListener(null);
    loginForgetPasBoxView = null;
    settingOutLoginBoxView.setOnClickListener(null);
    settingOutLoginBoxView = null;
  }
}

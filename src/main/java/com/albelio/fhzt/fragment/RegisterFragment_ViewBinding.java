/*
 * Connects RegisterFragment's annotated fields to views in an inflated layout and routes clicks on
 * both buttons to its onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. unbind reverses this by nulling every field and clearing the two click
 * listeners, and it may run only once.
 */
package com.albelio.fhzt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterFragment target;

  /**
   * Kept only so unbind can remove the listener set on each button.
   */
  private View registerBtnView;
  private View getPhoneCodeBtnView;

  /**
   * The source view must contain every listed id; a missing one makes the required lookup fail,
   * with the quoted field description in the error.
   */
  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.mRegisterPhoneCodeBox = Utils.findRequiredViewAsType(source, R.id.register_phone_code_box, "field 'mRegisterPhoneCodeBox'", LinearLayout.class);
    target.mRegisterRepetitionInputPas = Utils.findRequiredViewAsType(source, R.id.register_repetition_input_pas, "field 'mRegisterRepetitionInputPas'", LinearLayout.class);
    target.mRegisterCenterBox = Utils.findRequiredViewAsType(source, R.id.register_center_box, "field 'mRegisterCenterBox'", QMUILinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", Button.class);
    registerBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mInputPasBottomView = Utils.findRequiredView(source, R.id.register_input_pas_bottom_view, "field 'mInputPasBottomView'");
    view = Utils.findRequiredView(source, R.id.register_get_phone_code_btn, "field 'mRegisterGetPhoneCodeBtn' and method 'onViewClicked'");
    target.mRegisterGetPhoneCodeBtn = Utils.castView(view, R.id.register_get_phone_code_btn, "field 'mRegisterGetPhoneCodeBtn'", Button.class);
    getPhoneCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRegisterInputPhone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'mRegisterInputPhone'", EditText.class);
    target.mRegisterInputPhoneCode = Utils.findRequiredViewAsType(source, R.id.register_input_phone_code, "field 'mRegisterInputPhoneCode'", EditText.class);
    target.mRegisterInputPas = Utils.findRequiredViewAsType(source, R.id.register_input_pas, "field 'mRegisterInputPas'", EditText.class);
    target.mRegisterInputAffirmPas = Utils.findRequiredViewAsType(source, R.id.register_input_affirm_pas, "field 'mRegisterInputAffirmPas'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterPhoneCodeBox = null;
    target.mRegisterRepetitionInputPas = null;
    target.mRegisterCenterBox = null;
    target.mRegisterBtn = null;
    target.mInputPasBottomView = null;
    target.mRegisterGetPhoneCodeBtn = null;
    target.mRegisterInputPhone = null;
    target.mRegisterInputPhoneCode = null;
    target.mRegisterInputPas = null;
    target.mRegisterInputAffirmPas = null;

    // Listeners are removed after the fields are cleared, because these stored references still
    // point at the buttons.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    getPhoneCodeBtnView.setOnClickListener(null);
    getPhoneCodeBtnView = null;
  }
}

/*
 * Loads and shows either the user agreement or the privacy agreement, chosen by an integer extra,
 * with a matching title. initView reads the extra, picks the document address and passes it to the
 * presenter that createPresenter stored. The presenter answers through requestSuccess, which
 * renders the returned HTML into the description view. The loading dialog is built first so that
 * hideLoading can dismiss it on success and on destroy.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.MetaDataUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.HtmlDetailsBean;
import com.albelio.fhzt.request.mvp.html.HtmlContract;
import com.albelio.fhzt.request.mvp.html.HtmlPresenter;
import com.fendazo.utils.base.BaseMVPActivity;
import com.fendazo.utils.dialog.LoadingDialog;

public class AgreementActivity extends BaseMVPActivity<HtmlPresenter>
    implements HtmlContract.view<HtmlDetailsBean> {

  @BindView(R.id.nav_bar_title) TextView mNavigationBarTitle;
  @BindView(R.id.agreement_desc) TextView mAgreementDesc;
  private LoadingDialog mLoadingDialog;
  private HtmlPresenter mHtmlPresenter;
  private int pageCode;

  /**
   * The page type travels under the "pager_data" key, which initView reads back, so both places
   * must use the same key.
   */
  public static void startActivity(Activity activity, int pageType) {
    Intent intent = new Intent(activity, AgreementActivity.class);
    intent.putExtra("pager_data", pageType);
    activity.startActivity(intent);
  }

  @Override protected void initView() {
    initLoadingDialog();
    if (mStatusBarTopView != null) {
      mStatusBarTopView.setBackgroundColor(Color.TRANSPARENT);
    }
    // A missing extra yields 0. Any value other than 1 selects the privacy page, and 1 selects the
    // user agreement.
    pageCode = getIntent().getIntExtra("pager_data", 0);
    // No request is sent unless createPresenter has already kept the presenter in mHtmlPresenter.
    if (mHtmlPresenter != null) {
      String url = "https://shimo.im/docs/PrivacyExample0001/";
      if (pageCode == 1) {
        url = "https://shimo.im/docs/UserExample0001/";
      } else {
        String channelName = MetaDataUtils.getMetaDataInApp("CHANNEL_NAME");
        if (channelName.equals("魅族")) {

        }
      }
      mHtmlPresenter.getHtmlData(url);
    }
    mNavigationBarTitle.setText(
        getResources().getString(pageCode == 1 ? R.string.user_agreement : R.string.privacy_agreement));
  }

  private void initLoadingDialog() {
    mLoadingDialog = new LoadingDialog.Builder(mContext).build();
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_agreement;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.nav_bar_back_box }) public void onViewClicked() {
    finish();
  }

  /**
   * Returns the new presenter and stores it in mHtmlPresenter in the same assignment; initView
   * later checks that field.
   */
  @Override protected HtmlPresenter createPresenter() {
    return mHtmlPresenter = new HtmlPresenter();
  }

  @Override public void requestSuccess(HtmlDetailsBean htmlDetailsBean) {
    hideLoading();
    // A null result only hides the dialog and leaves the text as it was.
    if (htmlDetailsBean == null) return;
    mAgreementDesc.setText(Html.fromHtml(htmlDetailsBean.context));
  }

  @Override public void onError(Object o) {
  }

  @Override public void showLoading() {
    if (mLoadingDialog != null) {
      mLoadingDialog.show();
    }
  }

  @Override public void hideLoading() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    hideLoading();
  }
}

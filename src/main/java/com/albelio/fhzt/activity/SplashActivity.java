/*
 * Gates app start on a stored consent flag, then asks the presenter for a version check and routes
 * on its answer. On first launch initView builds a second-chance dialog and then shows the
 * agreement dialog. Confirming stores the flag and starts the check; cancelling swaps to the
 * second-chance dialog, which can swap back. The presenter's answer arrives in onSuccess or
 * onError(), and either opens the web page from the response or goes to MainActivity, finishing
 * this screen in both cases.
 */
package com.albelio.fhzt.activity;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.MainActivity;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CheckVersionBean;
import com.albelio.fhzt.dialog.AgreementAgainDialog;
import com.albelio.fhzt.dialog.AgreementDialog;
import com.albelio.fhzt.request.mvp.checkversion.CheckVersionContract;
import com.albelio.fhzt.request.mvp.checkversion.CheckVersionPresenter;
import com.fendazo.utils.base.BaseMVPActivity;

public class SplashActivity extends BaseMVPActivity<CheckVersionPresenter> implements CheckVersionContract.view {
   /**
    * Kept next to the base class's presenter so checkVersion can reach it; it is set only in
    * createPresenter, hence the null check there.
    */
   private CheckVersionPresenter mCheckVersionPresenter;
   private AgreementAgainDialog mAgreementAgainDialog;
   private AgreementDialog mAgreementDialog;

   @Override
   protected int getLayoutID() {
      return R.layout.activity_splash;
   }

   @Override
   public void onSuccess(CheckVersionBean checkVersionBean) {
      if (checkVersionBean == null) {
         startIndexActivity();
         return;
      }
      // A null response has already gone on to MainActivity. Status 1 opens the response URL in
      // WebViewActivity with the launcher icon and the provider authority string; any other status,
      // or a response without data, also goes to MainActivity.
      if (checkVersionBean.getData() != null) {
         if (checkVersionBean.getData().getStatus() == 1) {
            WebViewActivity.startActivity(this, checkVersionBean.getData().getUrl(), R.mipmap.ic_launcher, "com.albelio.fhzt.provider");
            finish();
         } else {
            startIndexActivity();
         }
      } else {
         startIndexActivity();
      }
   }

   /**
    * finish() takes the splash off the back stack, so Back from MainActivity does not return here.
    */
   private void startIndexActivity() {
      Intent intent = new Intent(this, MainActivity.class);
      startActivity(intent);
      finish();
   }

   @Override
   public void onError(Object o) {

   }

   @Override
   public void onError() {
      // A failure with no data still lets the user into the app instead of stalling on the splash.
      startIndexActivity();
   }

   @Override
   public void showLoading() {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   protected CheckVersionPresenter createPresenter() {
      mCheckVersionPresenter = new CheckVersionPresenter();
      return mCheckVersionPresenter;
   }

   @Override
   protected void initView() {
      // The flag is written only in onConfirmClick, so after one confirmation later launches skip
      // both dialogs; it reads false when never stored.
      if (SPUtils.getInstance().getBoolean("agreement")) {
         checkVersion();
      } else {
         // Built before the agreement dialog so that onCancelClick already finds it.
         initAgreementAgainDialog();
         initAgreementDialog();
      }
   }

   private void initAgreementAgainDialog() {
      mAgreementAgainDialog = new AgreementAgainDialog.Builder(mContext).addOnClickListener(dialog -> {
         dialog.dismiss();
         // Re-shows the agreement dialog only if it is not already on screen, so repeated clicks
         // cannot stack it.
         if (mAgreementDialog != null && !mAgreementDialog.isShowing()) {
            mAgreementDialog.show();
         }
      }).build();
   }

   private void initAgreementDialog() {
      mAgreementDialog = new AgreementDialog.Builder(mContext)
              .addOnClickListener(new AgreementDialog.OnClickListener() {
                 @Override
                 public void onUserAgreementClick(Dialog dialog) {
                    AgreementActivity.startActivity(SplashActivity.this, 1);
                 }

                 @Override
                 public void onPrivacyAgreementClick(Dialog dialog) {
                    AgreementActivity.startActivity(SplashActivity.this, 0);
                 }

                 @Override
                 public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                    SPUtils.getInstance().put("agreement", true);
                    checkVersion();
                 }

                 @Override
                 public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                    if (mAgreementAgainDialog != null) {
                       mAgreementAgainDialog.show();
                    }
                 }
              })
              .build();
      mAgreementDialog.show();
   }

   private void checkVersion() {
      if (mCheckVersionPresenter != null) {
         // The channel comes from the app's manifest meta-data entry CHANNEL_VALUE.
         mCheckVersionPresenter.checkVersion(MetaDataUtils.getMetaDataInApp("CHANNEL_VALUE"));
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Dismissing a dialog that is still open keeps its window from leaking once the activity is
      // gone.
      if (mAgreementAgainDialog != null) {
         mAgreementAgainDialog.dismiss();
      }
      if (mAgreementDialog != null) {
         mAgreementDialog.dismiss();
      }
   }
}

/*
 * Edits the signed-in user's avatar, nickname and signature. initView reads the cached UserBean
 * and shows it. Tapping the avatar box asks for camera and storage permissions on Android M and
 * later, opens a single-image picker with circular crop, and uploads the chosen file through
 * LoadPresenter; onLoadSuccess then passes the returned URL to UserPresenter as "head". The
 * nickname and signature boxes open one shared UpdateInfoDialog, whose onConfirm sends the text as
 * "nickName" or "signature". requestUserInfoSuccess stores the returned user and redraws the
 * screen, and showLoadFileDialog toggles a spinner.
 */
package com.albelio.fhzt.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.dialog.UpdateInfoDialog;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.load.LoadContract;
import com.albelio.fhzt.request.mvp.load.LoadPresenter;
import com.albelio.fhzt.request.mvp.user.user.UserContract;
import com.albelio.fhzt.request.mvp.user.user.UserPresenter;
import com.albelio.fhzt.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fendazo.utils.base.BaseMVPActivity;
import com.fendazo.utils.base.MultiplePresenter;
import com.fendazo.utils.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateUserInfoActivity extends BaseMVPActivity<MultiplePresenter> implements UserContract.view, LoadContract.view, UpdateInfoDialog.CallBack {
   @BindView(R.id.update_user_info_header_img)
   ImageView mUserInfoHeaderImg;
   @BindView(R.id.update_user_info_nick_name)
   TextView mUserInfoNickName;
   @BindView(R.id.update_user_info_signature)
   TextView mUserInfoSignature;
   @BindView(R.id.nav_bar_title)
   TextView mNavBarTitle;
   private RxPermissions mRxPermissions;
   /**
    * Requested as one combined group, so the picker opens only when all three are granted.
    */
   private String[] mPermissions = new String[]{
           Manifest.permission.CAMERA
           , Manifest.permission.READ_EXTERNAL_STORAGE
           , Manifest.permission.WRITE_EXTERNAL_STORAGE
   };
   /**
    * Both presenters are created in createPresenter and kept here so that an upload result can be
    * handed on to the user update.
    */
   private UserPresenter mUserPresenter;
   private LoadPresenter mLoadPresenter;
   private LoadingDialog mLoadDialog;
   private UpdateInfoDialog mUpdateInfoDialog;
   /**
    * Starts as the cached user from initView and is replaced by each successful reply; setUserData
    * always reads from it.
    */
   private UserBean mUserBean;

   @Override
   protected void initView() {
      mNavBarTitle.setText(getResources().getString(R.string.mine_info));
      initLoadLoading();
      initInputDialog();
      // The cached user is shown at once, without waiting for any request.
      mUserBean = UserBean.getUserInfo();
      setUserData();
   }

   private void initInputDialog() {
      mUpdateInfoDialog = new UpdateInfoDialog(mContext, this);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Dismissing both dialogs keeps their windows from leaking after the activity is gone.
      if (mLoadDialog != null) {
         mLoadDialog.dismiss();
      }

      if (mUpdateInfoDialog != null) {
         mUpdateInfoDialog.dismiss();
      }
   }

   private void checkPermissions() {
      // Runtime permissions exist only from Android M; older versions grant them at install, so
      // the picker opens directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         requestPermission();
      } else {
         openPhotoAlbum();
      }
   }

   private void openPhotoAlbum() {
      // Set up for exactly one image (min and max 1), with camera capture allowed, a crop using a
      // circular dim layer with no frame or grid, scaling but no rotation, and compression on; the
      // chosen media reaches onResult.
      PictureSelector.create(this)
              .openGallery(PictureMimeType.ofImage())
              .theme(R.style.picture_default_style)
              .loadImageEngine(GlideEngine.createGlideEngine())
              .selectionMode(PictureConfig.SINGLE)
              .isWeChatStyle(false)
              .isCamera(true)
              .isZoomAnim(true)
              .maxSelectNum(1)
              .minSelectNum(1)
              .imageSpanCount(4)
              .openClickSound(false)
              .selectionMedia(null)
              .previewEggs(true)
              .isGif(false)
              .previewImage(true)
              .enableCrop(true)
              .setCircleDimmedColor(getResources().getColor(R.color.color_transparency_999999))
              .setCircleDimmedBorderColor(Color.WHITE)
              .setCircleStrokeWidth(1)
              .circleDimmedLayer(true)
              .showCropFrame(false)
              .showCropGrid(false)
              .rotateEnabled(false)
              .scaleEnabled(true)
              .isDragFrame(false)
              .hideBottomControls(true)
              .compress(true)
              .isAndroidQTransform(false)
              .forResult(909, new OnResultCallbackListener() {
                 @Override
                 public void onResult(List result) {
                    loadFile(result);
                 }

                 @Override
                 public void onCancel() {

                 }
              });
   }

   private void loadFile(List<LocalMedia> list) {
      // A null or empty selection uploads nothing.
      if (list != null && list.size() != 0) {
         String filePath;
         LocalMedia localMedia = list.get(0);
         // The path comes from the most processed copy: compressed first, then cropped, then on
         // SDK above P the copy meant for Android Q, otherwise the original. Because
         // openPhotoAlbum turns compression on, a compressed image is chosen even when it was also
         // cropped.
         if (localMedia.isCompressed()) {
            filePath = localMedia.getCompressPath();
         } else if (localMedia.isCut()) {
            filePath = localMedia.getCutPath();
         } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
               filePath = localMedia.getAndroidQToPath();
            } else {
               filePath = localMedia.getPath();
            }
         }

         File file = new File(filePath);
         // The whole file is sent as one form-data part named "picture" and keeps the file's own
         // name.
         RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
         MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

         if (mLoadPresenter != null) {
            mLoadPresenter.loadFile(body);
         }
      }
   }

   private void requestPermission() {
      mRxPermissions = new RxPermissions(this);
      // requestEachCombined emits one result for all three permissions. It is granted only if
      // every one is; otherwise a rationale toast appears while the user can still be asked, or a
      // settings toast once a denial is permanent.
      mRxPermissions.requestEachCombined(mPermissions).subscribe(permission -> {
         if (permission.granted) {
            openPhotoAlbum();
         } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showShort(getResources().getString(R.string.request_permission_error));
         } else {
            ToastUtils.showShort(getResources().getString(R.string.go_to_set_open_permissions));
         }
      });

   }

   @Override
   protected int getLayoutID() {
      return R.layout.activity_update_user_info;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ButterKnife.bind(this);
   }

   @OnClick({R.id.nav_bar_back_box,
           R.id.update_user_info_header_img_box,
           R.id.update_user_info_nick_name_box,
           R.id.update_user_info_signature_box})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.nav_bar_back_box:
            finish();
            break;
         case R.id.update_user_info_header_img_box:
            checkPermissions();
            break;
         case R.id.update_user_info_nick_name_box:
            if (mUpdateInfoDialog != null) {
               // Nickname and signature share one dialog; the boolean picks which field it edits.
               mUpdateInfoDialog.showDialog(true);
            }
            break;
         case R.id.update_user_info_signature_box:
            if (mUpdateInfoDialog != null) {
               mUpdateInfoDialog.showDialog(false);
            }
            break;
      }
   }

   @Override
   protected MultiplePresenter createPresenter() {
      // Both presenters are registered with one MultiplePresenter, which the base class receives;
      // the separate references let this class call each one directly.
      MultiplePresenter multiplePresenter = new MultiplePresenter(this);
      mUserPresenter = new UserPresenter();
      mLoadPresenter = new LoadPresenter();

      multiplePresenter.addPresenter(mUserPresenter);
      multiplePresenter.addPresenter(mLoadPresenter);
      return multiplePresenter;
   }

   @Override
   public void deleteLoading(boolean deleting) {

   }

   @Override
   public void requestUserInfoSuccess(BaseObjectBean<UserBean> userBeanBaseObjectBean) {
      // A failed reply leaves the cached and shown user untouched. A successful one replaces
      // mUserBean and is passed to UserBean.save before the screen is redrawn.
      if (userBeanBaseObjectBean.isSuccess()) {
         mUserBean = userBeanBaseObjectBean.getData();
         UserBean.save(mUserBean);
         setUserData();
      }
   }

   private void setUserData() {
      // Each view is null-checked, so a callback that arrives while a view is unset does not
      // throw.
      if (mUserInfoHeaderImg != null) {
         GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, mUserBean.getHead(), mUserInfoHeaderImg);
      }

      if (mUserInfoNickName != null) {
         mUserInfoNickName.setText(mUserBean.getNickName());
      }

      if (mUserInfoSignature != null) {
         mUserInfoSignature.setText(mUserBean.getSignature());
      }
   }

   @Override
   public void deleteUserSuccess(BaseObjectBean baseObjectBean) {

   }

   @Override
   public void onLoadSuccess(String imgUrl) {
      // An empty URL sends no user update.
      if (imgUrl.equals("")) {
         return;
      }

      if (mUserPresenter != null) {
         // The uploaded image's URL becomes the new "head" value.
         mUserPresenter.updateUser("head", imgUrl);
      }
   }

   @Override
   public void onError(Object data) {

   }

   @Override
   public void showLoading() {

   }

   @Override
   public void hideLoading() {

   }

   private void initLoadLoading() {
      mLoadDialog = new LoadingDialog.Builder(mContext).setShowMessage(false).build();
   }

   @Override
   public void showLoadFileDialog(boolean load) {
      if (mLoadDialog != null) {
         // true shows the spinner and false dismisses it.
         if (load) {
            mLoadDialog.show();
         } else {
            mLoadDialog.dismiss();
         }
      }
   }

   @Override
   public void onCancel(Dialog dialog) {
      dialog.dismiss();
   }

   @Override
   public void onConfirm(Dialog dialog, String content, boolean isNickName) {
      // Null or empty text keeps the dialog open and shows a toast for the field being edited.
      // Only non-empty text closes the dialog and sends the update, under the key "nickName" or
      // "signature".
      if (content == null || content.equals("")) {
         ToastUtils.showShort(getResources().getString(isNickName ? R.string.input_nick_name : R.string.input_signature));
         return;
      }
      dialog.dismiss();
      if (mUserPresenter != null) {
         mUserPresenter.updateUser(isNickName ? "nickName" : "signature", content);
      }
   }
}

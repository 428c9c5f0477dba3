/*
 * Shows one news item that its caller passes in as a JSON string. startActivity stores the given
 * string under "pager_data", and initView parses it back into a TalkBean to fill the text and a
 * rounded picture.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.utils.GlideEngine;
import com.fendazo.utils.base.BaseActivity;

public class TalkDetailsActivity extends BaseActivity {
   @BindView(R.id.nav_bar_title)
   TextView mNavBarTitle;
   @BindView(R.id.talk_detail_img)
   ImageView mTalkDetailImg;
   @BindView(R.id.talk_detail_content)
   TextView mTalkDetailContent;

   /**
    * pagerData is expected to be TalkBean JSON; if parsing yields null, only the title is set.
    */
   public static void startActivity(String pagerData, Activity activity) {
      Intent intent = new Intent(activity, TalkDetailsActivity.class);
      intent.putExtra("pager_data", pagerData);
      activity.startActivity(intent);
   }

   @Override
   protected void initView() {
      mNavBarTitle.setText("资讯详情");
      TalkBean talkBean = GsonUtils.fromJson(getIntent().getStringExtra("pager_data"), TalkBean.class);
      if (talkBean != null) {
         if (mTalkDetailContent != null) {
            mTalkDetailContent.setText(talkBean.getContent());
         }

         if (mTalkDetailImg != null) {
            // The corner radius is 2dp, converted to pixels for the current screen density.
            GlideEngine.createGlideEngine().loadRoundImage(mContext,talkBean.getPicture(),mTalkDetailImg, ConvertUtils.dp2px(2));
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Binding fills the @BindView fields and the back-box click through
      // TalkDetailsActivity_ViewBinding.
      ButterKnife.bind(this);
   }

   @Override
   protected int getLayoutID() {
      return R.layout.activity_talk_details;
   }

   @OnClick(R.id.nav_bar_back_box)
   public void onViewClicked() {
      finish();
   }
}

/*
 * A tab that sets its title, hides its back button on each show, and sends taps on four boxes to
 * the message, collection, browse-history and order screens.
 */
package com.albelio.fhzt.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.AllMessageActivity;
import com.albelio.fhzt.activity.CollectActivity;
import com.albelio.fhzt.activity.LoginActivity;
import com.fendazo.utils.base.BaseFragment;

/**
 * "Message" tab. It sets the title, hides the back button and routes four entry boxes, each behind
 * the login check.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.nav_bar_back_box)
    RelativeLayout mNavBarBackBox;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void lazyLoadShow() {
        // Runs on each show. INVISIBLE hides the back box but keeps its space in the layout,
        // unlike GONE.
        mNavBarTitle.setText(getResources().getText(R.string.message));
        mNavBarBackBox.setVisibility(View.INVISIBLE);


    }

    /**
     * Nothing to pause when hidden.
     */
    @Override
    protected void lazyLoadHide() {

    }

    @OnClick({R.id.message_browse_box, R.id.message_collect_box, R.id.message_setting_box, R.id.msg_order_box})
    public void onViewClicked(View view) {
        // Any of the four taps stops here, before the switch, when getUserData returns true.
        if (LoginActivity.getUserData(getActivity())) return;

        // CollectActivity receives 1 for browse, 0 for collect and 2 for order; the setting box
        // opens AllMessageActivity instead.
        switch (view.getId()) {
            case R.id.message_browse_box:
                //浏览记录
                CollectActivity.startActivity(1,getActivity());
                break;
            case R.id.message_collect_box:
                //收藏
                CollectActivity.startActivity(0,getActivity());
                break;
            case R.id.message_setting_box:
                //消息
                startActivity(new Intent(getActivity(), AllMessageActivity.class));
                break;
            case R.id.msg_order_box:
                //订单
                CollectActivity.startActivity(2,getActivity());
                break;
        }


    }
}

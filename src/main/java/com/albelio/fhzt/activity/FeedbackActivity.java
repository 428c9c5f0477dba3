/*
 * A feedback form screen. initView preselects the feature-suggestion option and sets the title.
 * The back box and the submit button share onViewClicked, which switches on the clicked view's id.
 * Submitting runs submitData, which rejects empty input with a toast; otherwise it clears the
 * field and shows a success toast.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.nav_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.feedback_input)
    EditText mFeedbackInput;
    @BindView(R.id.feedback_rg)
    RadioGroup mFeedbackRg;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // Checking an option here makes the group start with a choice selected.
        mFeedbackRg.check(R.id.feedback_feature_suggestions);
        mNavigationBarTitle.setText(getResources().getString(R.string.feedback));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.nav_bar_back_box, R.id.feedback_submit})
    public void onViewClicked(View view) {
        // Both bound ids reach this handler, so the branch depends on the clicked view's id; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.nav_bar_back_box:
                finish();
                break;
            case R.id.feedback_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Only an exactly empty string is rejected; text made only of spaces passes this check.
        if (mFeedbackInput.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_feedback_context));
            return;
        }
        // Because the field is cleared after acceptance, tapping submit again without typing hits
        // the empty check above.
        mFeedbackInput.setText("");
        ToastUtils.showShort(getResources().getString(R.string.feedback_success));
    }
}

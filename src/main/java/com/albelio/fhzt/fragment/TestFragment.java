/*
 * Shows the name passed in through newInstance in a TextView and logs it each time the lazy show
 * hook runs. The name is stored in the arguments under type_name and read back in onCreate before
 * the view is shown.
 */
package com.albelio.fhzt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseFragment;

/**
 * 页面名称 TestFragment
 */
public class TestFragment extends BaseFragment {
    private static final String TAG = "TestFragment";
    private String mFragmentName;
    @BindView(R.id.demo_name)
    TextView mName;

    @Override
    protected void lazyLoadShow() {
        mName.setText(mFragmentName);

        Log.e(TAG, "Fragment: " + mFragmentName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance must have set the arguments; if the key is absent the name is null and the
        // TextView shows nothing.
        mFragmentName = getArguments().getString("type_name");
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_test;
    }

    public static TestFragment newInstance(String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type_name", fragmentName);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Fills the about screen from the app itself: the title bar reads 关于我们 with a back button that
 * finishes, the name comes from the app_name string and the version line puts 版本号： before the
 * installed version name.
 */
package com.albelio.fhzt.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.nav_bar_title)).setText("关于我们");
        findViewById(R.id.nav_bar_back_box).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_us_app_name)).setText(getResources().getString(R.string.app_name));
        ((TextView) findViewById(R.id.about_us_version)).setText("版本号：" + AppUtils.getAppVersionName());
    }
}

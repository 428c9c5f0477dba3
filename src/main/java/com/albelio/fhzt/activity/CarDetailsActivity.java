/*
 * Shows one truck series and records what the user does with it. The series id and brand name
 * arrive as extras from startActivity; initView asks the presenter for the details, and
 * requestCarDetail fills the screen and the picture grid and saves a browsing-history row.
 * Collect, order and history all build their rows through newCollectBean, which reads the loaded
 * details, so each of these waits until mCarDetailsBean is set.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.CarPictureAdapter;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.bean.CarDetailsBean;
import com.albelio.fhzt.bean.CarPictureBean;
import com.albelio.fhzt.dialog.PlayOrderDialog;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.mvp.car.details.CarDetailsContract;
import com.albelio.fhzt.request.mvp.car.details.CarDetailsPresenter;
import com.albelio.fhzt.utils.GlideEngine;
import com.fendazo.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 车型详情: the figures and pictures of one series. Opening it records the visit (type 1),
 * collect toggles a favourite (type 0) and an intent order (type 2) is saved through
 * PlayOrderDialog, all as CarCollectBean rows of the current user.
 */
public class CarDetailsActivity extends BaseMVPActivity<CarDetailsPresenter> implements CarDetailsContract.view {

    private TextView mCollectText;
    private CarPictureAdapter mCarPictureAdapter;
    private List<CarPictureBean> mPictureList = new ArrayList<>();
    private CarDetailsPresenter mCarDetailsPresenter;
    /**
     * Null until the details arrive; collect and order need it to fill their rows.
     */
    private CarDetailsBean mCarDetailsBean;
    private String mSeriesId;
    private String mBrandName;

    /**
     * Callers pass the series id as a string; initView reads both extras back under the same keys.
     */
    public static void startActivity(String seriesId, String brandName, Activity activity) {
        Intent intent = new Intent(activity, CarDetailsActivity.class);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("brand_name", brandName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_details;
    }

    @Override
    protected CarDetailsPresenter createPresenter() {
        // The presenter is also kept in a field so initView can call getCarDetails on it directly.
        mCarDetailsPresenter = new CarDetailsPresenter();
        return mCarDetailsPresenter;
    }

    @Override
    protected void initView() {
        mSeriesId = getIntent().getStringExtra("series_id");
        mBrandName = getIntent().getStringExtra("brand_name");

        ((TextView) findViewById(R.id.nav_bar_title)).setText("车型详情");
        findViewById(R.id.nav_bar_back_box).setOnClickListener(v -> finish());
        mCollectText = findViewById(R.id.car_details_collect);
        mCollectText.setOnClickListener(v -> collect());
        // The order button does nothing until details have loaded; confirming the dialog saves an
        // order row and then dismisses the dialog.
        findViewById(R.id.car_details_order).setOnClickListener(v -> {
            if (mCarDetailsBean != null) {
                new PlayOrderDialog(mContext, dialog -> {
                    saveOrder();
                    dialog.dismiss();
                }).show();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.car_details_picture_recycler_view);
        // Two pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setNestedScrollingEnabled(false);
        mCarPictureAdapter = new CarPictureAdapter(R.layout.item_car_details_picture, mPictureList);
        recyclerView.setAdapter(mCarPictureAdapter);

        // The collect label is set from stored rows before the network answer, so it is already
        // right if the details never arrive.
        setCollectText();
        mCarDetailsPresenter.getCarDetails(mSeriesId);
    }

    @Override
    public void requestCarDetail(NewBaseObjectBean<CarDetailsBean> result) {
        // A missing answer or empty data leaves the screen as it was and mCarDetailsBean unset, so
        // collect and order stay inert.
        if (result == null || result.getData() == null) {
            return;
        }
        mCarDetailsBean = result.getData();
        // A null price or the marker "-1" shows the no_price text; any other price gets 万元, e.g.
        // "12.5" becomes "12.5万元".
        boolean noPrice = mCarDetailsBean.getManufacturerPrice() == null || mCarDetailsBean.getManufacturerPrice().equals("-1");
        ((TextView) findViewById(R.id.car_details_name)).setText(mCarDetailsBean.getSeriesName());
        ((TextView) findViewById(R.id.car_details_brand)).setText(mBrandName);
        ((TextView) findViewById(R.id.car_details_price)).setText(noPrice ? getResources().getString(R.string.no_price) : mCarDetailsBean.getManufacturerPrice() + "万元");
        ((TextView) findViewById(R.id.car_details_engine)).setText(mCarDetailsBean.getEngineName());
        ((TextView) findViewById(R.id.car_details_power)).setText(mCarDetailsBean.getForcePower());
        ((TextView) findViewById(R.id.car_details_emission)).setText(mCarDetailsBean.getEmission());
        ((TextView) findViewById(R.id.car_details_weight)).setText(mCarDetailsBean.getWeight());
        ((TextView) findViewById(R.id.car_details_drive_type)).setText(mCarDetailsBean.getDriveType());
        ((TextView) findViewById(R.id.car_details_container_length)).setText(mCarDetailsBean.getContainerLength());
        // The cover path from the details is appended to a fixed host prefix to form the image
        // address.
        GlideEngine.createGlideEngine().loadImages(mContext, "https://cdn.example" + mCarDetailsBean.getCoverImage(),
                findViewById(R.id.car_details_cover));

        // imageText holds the pictures as a JSON list of {"image": path}.
        mPictureList.clear();
        // A null parse result leaves the grid empty.
        List<CarPictureBean> pictures = GsonUtils.fromJson(mCarDetailsBean.getImageText(),
                new TypeToken<List<CarPictureBean>>() {}.getType());
        if (pictures != null) {
            mPictureList.addAll(pictures);
        }
        // The adapter is handed the same list object the field holds.
        mCarPictureAdapter.setNewData(mPictureList);

        // History is saved only after the details are set, because newCollectBean reads them.
        saveBrowserHistory();
    }

    /**
     * A row of the given type for this series and the current user, filled from the details.
     */
    private CarCollectBean newCollectBean(int type) {
        // The user id comes from the "userId" preference, so rows are kept per signed-in user.
        CarCollectBean bean = new CarCollectBean();
        bean.userId = SPUtils.getInstance().getString("userId");
        bean.icon = mCarDetailsBean.getIconUrl();
        bean.carName = mCarDetailsBean.getSeriesName();
        // A null price is stored as "-1", the same no-price marker the screens test for.
        bean.price = mCarDetailsBean.getManufacturerPrice() == null ? "-1" : mCarDetailsBean.getManufacturerPrice();
        bean.classifyId = mCarDetailsBean.getCategoryId();
        bean.truckSeriesId = mSeriesId;
        bean.brandName = mBrandName;
        bean.type = type;
        // Epoch milliseconds; saveOrder also builds the order number from this value.
        bean.time = System.currentTimeMillis();
        return bean;
    }

    /**
     * One history row per series and user: the old one goes before the new one is saved.
     */
    private void saveBrowserHistory() {
        // Deleting first means reopening a series moves its history row to the newest time instead
        // of adding a second row.
        LitePal.deleteAll(CarCollectBean.class, "userId = ? and truckSeriesId = ? and type = ?",
                SPUtils.getInstance().getString("userId"), mSeriesId, "1");
        newCollectBean(1).save();
    }

    private void collect() {
        if (mCarDetailsBean == null) {
            return;
        }
        // The series counts as collected when findCollect returns any row; the tap then adds a
        // type 0 row, or deletes every type 0 row of this user and series.
        if (CarCollectBean.findCollect(mSeriesId).isEmpty()) {
            newCollectBean(0).save();
            ToastUtils.showShort(getResources().getString(R.string.collect_success));
        } else {
            LitePal.deleteAll(CarCollectBean.class, "userId = ? and truckSeriesId = ? and type = ?",
                    SPUtils.getInstance().getString("userId"), mSeriesId, "0");
            ToastUtils.showShort(getResources().getString(R.string.collect_cancel));
        }
        // The label is read back from storage after the change rather than flipped locally.
        setCollectText();
    }

    private void setCollectText() {
        mCollectText.setText(CarCollectBean.findCollect(mSeriesId).isEmpty() ? "收藏" : "已收藏");
    }

    private void saveOrder() {
        CarCollectBean bean = newCollectBean(2);
        // The order number is the order time to the millisecond.
        bean.orderNum = TimeUtils.millis2String(bean.time, "yyyyMMddHHmmssSSS");
        bean.save();
        ToastUtils.showShort(getResources().getString(R.string.order_success));
    }

    /**
     * Loading and errors are not shown on this screen; a failed request leaves the screen
     * unchanged.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Object error) {
    }
}

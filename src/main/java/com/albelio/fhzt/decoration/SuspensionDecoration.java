package com.albelio.fhzt.decoration;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ConvertUtils;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * The app's sticky letter titles: indexlib's decoration in the app's title style; setHeaderViewCount
 * keeps this type for chaining.
 */
public class SuspensionDecoration extends com.mcxtzhang.indexlib.suspension.SuspensionDecoration {

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
        setTitleFontSize(ConvertUtils.sp2px(14));
        setColorTitleFont(Color.parseColor("#FF333333"));
    }

    @Override
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        super.setHeaderViewCount(headerViewCount);
        return this;
    }
}

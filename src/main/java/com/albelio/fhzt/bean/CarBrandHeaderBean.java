package com.albelio.fhzt.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A header row of the brand list (e.g. "全部车型"): it keeps its own index letter and title and is
 * not turned into pinyin.
 */
public class CarBrandHeaderBean extends BaseIndexPinyinBean {

    private List<CarBrandBean> carBrandBeans;
    private String suspensionTag;

    public CarBrandHeaderBean(List<CarBrandBean> carBrandBeans, String suspensionTag, String indexTag) {
        this.carBrandBeans = carBrandBeans;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexTag);
    }

    public List<CarBrandBean> getCarBrandBeans() {
        return carBrandBeans;
    }

    @Override
    public String getTarget() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}

package com.albelio.fhzt.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A header row of the city list (e.g. the located city): it keeps its own index letter and title
 * and is not turned into pinyin.
 */
public class CityHeaderBean extends BaseIndexPinyinBean {

    private List<CityBean.ProvincesBean> cityList;
    private String suspensionTag;

    public CityHeaderBean(List<CityBean.ProvincesBean> cityList, String suspensionTag, String indexTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexTag);
    }

    public List<CityBean.ProvincesBean> getCityList() {
        return cityList;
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

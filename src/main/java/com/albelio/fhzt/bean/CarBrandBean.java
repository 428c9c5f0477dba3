/*
 * Represents one brand entry in a pinyin-indexed list: it extends the index library's
 * BaseIndexPinyinBean and hands it brandName as the target text. The isTop flag splits entries
 * into two kinds. Ordinary entries return true from isNeedToPinyin and isShowSuspension, while top
 * entries return false from both. Four constructors each fill a different subset of fields, and
 * setHeader, setTop and setBrandName return this so a new entry can be configured in one chain. A
 * second group of fields (id, name, icon, showName, showIndex and the bussiness picture and link)
 * is stored separately from the brand fields.
 */
package com.albelio.fhzt.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 车品牌
 */
public class CarBrandBean extends BaseIndexPinyinBean {
    /**
     * Only showIcon gets the initializer; isTop starts false, so an entry is an ordinary indexed
     * one unless the single-boolean constructor or setTop marks it as top.
     */
    private boolean isTop, showIcon = true;
    /**
     * An int flag, 0 by default, that is read back through isHeader(); no method in this class
     * interprets its value.
     */
    private int isHeader = 0;
    private int brandId;
    private String brandName;
    private String brandFirstChar;
    private int advert;
    private String ymmAdvert;
    private String hcbAdvert;
    private String brandLogoUrl;
    private int brandPromotion;
    private int sortNum;
    private int brandLevel;

    private int id;
    private String name;
    private String icon;
    private String showName;
    private int showIndex;
    private String bussinessPicture;
    private String bussinessUrl;

    public CarBrandBean(int brandId, String brandName, String brandLogoUrl) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandLogoUrl = brandLogoUrl;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public CarBrandBean(boolean showIcon, String brandName) {
        this.showIcon = showIcon;
        this.brandName = brandName;
    }

    public CarBrandBean(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Marks a top entry that has no name. brandName stays null, so getTarget returns null for it,
     * and showIcon keeps its default of true.
     */
    public CarBrandBean(boolean top) {
        isTop = top;
    }

    public int isHeader() {
        return isHeader;
    }

    public CarBrandBean setHeader(int header) {
        this.isHeader = header;
        return this;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public boolean isTop() {
        return isTop;
    }

    public CarBrandBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Top entries skip pinyin conversion: new CarBrandBean(true) returns false here, while new
     * CarBrandBean("x") returns true.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    /**
     * Supplies brandName as the text the base class indexes, so renaming a brand through
     * setBrandName also changes its index target.
     */
    @Override
    public String getTarget() {
        return brandName;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public CarBrandBean setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public String getBrandFirstChar() {
        return brandFirstChar;
    }

    public void setBrandFirstChar(String brandFirstChar) {
        this.brandFirstChar = brandFirstChar;
    }

    public int getAdvert() {
        return advert;
    }

    public void setAdvert(int advert) {
        this.advert = advert;
    }

    public String getYmmAdvert() {
        return ymmAdvert;
    }

    public void setYmmAdvert(String ymmAdvert) {
        this.ymmAdvert = ymmAdvert;
    }

    public String getHcbAdvert() {
        return hcbAdvert;
    }

    public void setHcbAdvert(String hcbAdvert) {
        this.hcbAdvert = hcbAdvert;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public int getBrandPromotion() {
        return brandPromotion;
    }

    public void setBrandPromotion(int brandPromotion) {
        this.brandPromotion = brandPromotion;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getBrandLevel() {
        return brandLevel;
    }

    public void setBrandLevel(int brandLevel) {
        this.brandLevel = brandLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getBussinessPicture() {
        return bussinessPicture;
    }

    public void setBussinessPicture(String bussinessPicture) {
        this.bussinessPicture = bussinessPicture;
    }

    public String getBussinessUrl() {
        return bussinessUrl;
    }

    public void setBussinessUrl(String bussinessUrl) {
        this.bussinessUrl = bussinessUrl;
    }
}

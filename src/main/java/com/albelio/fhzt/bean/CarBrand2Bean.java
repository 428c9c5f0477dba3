/*
 * Holds one brand together with the list of its sub-brands, each carried by the nested
 * SubBrandListBean with its own id, name, first character, logo and sort number. All fields are
 * private and are reached only through plain getters and setters that store and return values
 * unchanged. The sub-brand list stays null until setSubBrandList is called, so callers that walk
 * it must allow for null as well as an empty list.
 */
package com.albelio.fhzt.bean;

import java.util.List;

public class CarBrand2Bean {

    private int brandId;
    private String brandName;
    private String brandFirstChar;
    private String brandLogoUrl;
    private int brandPromotion;
    private int brandLevel;
    private List<SubBrandListBean> subBrandList;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandFirstChar() {
        return brandFirstChar;
    }

    public void setBrandFirstChar(String brandFirstChar) {
        this.brandFirstChar = brandFirstChar;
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

    public int getBrandLevel() {
        return brandLevel;
    }

    public void setBrandLevel(int brandLevel) {
        this.brandLevel = brandLevel;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing items through it
     * changes this bean's contents.
     */
    public List<SubBrandListBean> getSubBrandList() {
        return subBrandList;
    }

    public void setSubBrandList(List<SubBrandListBean> subBrandList) {
        this.subBrandList = subBrandList;
    }

    /**
     * Static, so sub-brand objects can be created and held without an outer CarBrand2Bean
     * instance; its brandId and brandName are its own and are not linked to the outer brand's
     * fields.
     */
    public static class SubBrandListBean {

        private int brandId;
        private String brandName;
        private String brandFirstChar;
        /**
         * advert is an int while ymmAdvert and hcbAdvert are strings; each setter stores its value
         * as given, with no conversion between them.
         */
        private int advert;
        private String ymmAdvert;
        private String hcbAdvert;
        private String brandLogoUrl;
        private int brandPromotion;
        /**
         * sortNum is only stored; nothing in this class orders the sub-brand list by it.
         */
        private int sortNum;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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
    }
}

/*
 * Holds one series of the select-car results; SelectCarListAdapter shows its name, brand, icon
 * path and price.
 */
package com.albelio.fhzt.bean;

/**
 * One series of the select-car list; a manufacturerPrice of "-1" means no price.
 */
public class SelectCarBean {

    /**
     * A number here, while CarDetailsActivity takes the series id as a string.
     */
    private int truckSeriesId;
    private String seriesName;
    private String brandName;
    private String iconUrl;
    private String manufacturerPrice;

    public int getTruckSeriesId() {
        return truckSeriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getManufacturerPrice() {
        return manufacturerPrice;
    }
}

package com.albelio.fhzt.bean;

/**
 * One hot-data row of cars.json: a text and the path of its logo.
 */
public class HotDataBean {

    private String name;
    private String logoUrl;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}

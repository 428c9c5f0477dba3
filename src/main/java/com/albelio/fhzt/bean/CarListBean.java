/*
 * Carries several lists for brands and series: all brands and hot cars as brand entries, truck
 * series as CarBean items, a generic list of T, and hot data. Each list is null until its setter
 * runs, and each getter returns the stored list itself rather than a copy.
 */
package com.albelio.fhzt.bean;

import java.util.List;

/**
 * 车品牌车系
 */
public class CarListBean<T> {

    private List<CarBrandBean> allBrand;

    /**
     * Prints only allBrand, hotCars and truckSeriesViewList; list and hotData are left out.
     */
    @Override
    public String toString() {
        return "CarListBean{" +
                "allBrand=" + allBrand +
                ", hotCars=" + hotCars +
                ", truckSeriesViewList=" + truckSeriesViewList +
                '}';
    }

    private List<CarBrandBean> hotCars;
    private List<CarBean> truckSeriesViewList;
    private List<T> list;
    private List<HotDataBean> hotData;

    public List<HotDataBean> getHotData() {
        return hotData;
    }

    public void setHotData(List<HotDataBean> hotData) {
        this.hotData = hotData;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<CarBean> getTruckSeriesViewList() {
        return truckSeriesViewList;
    }

    public void setTruckSeriesViewList(List<CarBean> truckSeriesViewList) {
        this.truckSeriesViewList = truckSeriesViewList;
    }

    public List<CarBrandBean> getAllBrand() {
        return allBrand;
    }

    public void setAllBrand(List<CarBrandBean> allBrand) {
        this.allBrand = allBrand;
    }

    public List<CarBrandBean> getHotCars() {
        return hotCars;
    }

    public void setHotCars(List<CarBrandBean> hotCars) {
        this.hotCars = hotCars;
    }
}

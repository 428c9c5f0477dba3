/*
 * Holds one truck series record, with public fields for ids, names, prices, sizes and images, and
 * a getter and setter pair for each that does no checks. The isCar flag and carTypeName let the
 * same type stand for a row that is not a car. The two-argument constructor sets only those two
 * fields and leaves every other field at 0, 0.0 or null. Because the fields are public, callers
 * may read or write them directly, with the same effect as the accessors.
 */
package com.albelio.fhzt.bean;

public class CarBean {

    public int brandId;
    public int categoryId;
    public int clueSum;
    public String containerLength;
    public String coverImage;
    public String iconUrl;
    public int id;
    public String manufacturerPrice;
    /**
     * maxPrice is an int while minPrice is a double, so a fractional upper price must be cast to
     * fit here, and a cast turns 12.5 into 12.
     */
    public int maxPrice;
    public double minPrice;
    public String seriesName;
    public int showIndex;
    public String showName;
    public int sort;
    public int tonLevel;
    public int truckSeriesId;
    public String weight;
    public boolean isCar = true;//区分是品牌还是汽车

    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     * Returns this so the type name can be set in a chain, unlike the other setters here, which
     * return nothing.
     */
    public CarBean setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
        return this;
    }

    /**
     * Starts as an empty string rather than null, so getCarTypeName on a bean built with no
     * arguments returns "" until null is passed in or assigned.
     */
    public String carTypeName = "";

    /**
     * Sets only the flag and the type name: new CarBean(false, "x") has isCar false, id 0,
     * minPrice 0.0 and seriesName null.
     */
    public CarBean(boolean isCar, String carTypeName) {
        this.isCar = isCar;
        this.carTypeName = carTypeName;
    }

    public boolean isCar() {
        return isCar;
    }

    public void setCar(boolean car) {
        isCar = car;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this is
     * the only way to build a bean with no arguments; isCar still starts true here.
     */
    public CarBean() {
    }

    public int getTruckSeriesId() {
        return truckSeriesId;
    }

    public void setTruckSeriesId(int truckSeriesId) {
        this.truckSeriesId = truckSeriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getClueSum() {
        return clueSum;
    }

    public void setClueSum(int clueSum) {
        this.clueSum = clueSum;
    }

    public int getTonLevel() {
        return tonLevel;
    }

    public void setTonLevel(int tonLevel) {
        this.tonLevel = tonLevel;
    }

    public String getManufacturerPrice() {
        return manufacturerPrice;
    }

    public void setManufacturerPrice(String manufacturerPrice) {
        this.manufacturerPrice = manufacturerPrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getContainerLength() {
        return containerLength;
    }

    public void setContainerLength(String containerLength) {
        this.containerLength = containerLength;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

}

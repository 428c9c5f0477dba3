/*
 * Holds the detail data for one truck series: picture count, names, images, price, engine, power,
 * emission, weight, drive type, container length, ids, an image text and a forum link. Several
 * fields share names with CarBean, such as seriesName, iconUrl, manufacturerPrice and
 * containerLength, but the two types are separate and nothing here converts one into the other.
 * All fields are private, with getters and setters that store values unchanged, and toString
 * prints every field.
 */
package com.albelio.fhzt.bean;

public class CarDetailsBean{

    private int picNum;
    private String seriesName;
    private String iconUrl;
    private String coverImage;
    /**
     * Price, power, emission, weight and container length are kept as text, so any numeric use
     * needs parsing by the caller.
     */
    private String manufacturerPrice;
    private String engineName;
    private String forcePower;
    private String emission;
    private String weight;
    private int categoryId;
    private String driveType;
    private String containerLength;
    private int brandId;
    private String imageText;
    private String forumLink;

    /**
     * Lists all fifteen fields in declaration order. Strings are wrapped in single quotes and ints
     * are not, and a null string prints as 'null'. For example, picNum 3 and seriesName null give
     * CarDetailsBean{picNum=3, seriesName='null', and so on.
     */
    @Override
    public String toString() {
        return "CarDetailsBean{" +
                "picNum=" + picNum +
                ", seriesName='" + seriesName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", manufacturerPrice='" + manufacturerPrice + '\'' +
                ", engineName='" + engineName + '\'' +
                ", forcePower='" + forcePower + '\'' +
                ", emission='" + emission + '\'' +
                ", weight='" + weight + '\'' +
                ", categoryId=" + categoryId +
                ", driveType='" + driveType + '\'' +
                ", containerLength='" + containerLength + '\'' +
                ", brandId=" + brandId +
                ", imageText='" + imageText + '\'' +
                ", forumLink='" + forumLink + '\'' +
                '}';
    }

    /**
     * picNum is only stored; it is not checked against any set of pictures.
     */
    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getManufacturerPrice() {
        return manufacturerPrice;
    }

    public void setManufacturerPrice(String manufacturerPrice) {
        this.manufacturerPrice = manufacturerPrice;
    }

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public String getForcePower() {
        return forcePower;
    }

    public void setForcePower(String forcePower) {
        this.forcePower = forcePower;
    }

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getContainerLength() {
        return containerLength;
    }

    public void setContainerLength(String containerLength) {
        this.containerLength = containerLength;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getForumLink() {
        return forumLink;
    }

    public void setForumLink(String forumLink) {
        this.forumLink = forumLink;
    }
}

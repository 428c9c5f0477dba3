/*
 * Wraps a single image string with a getter, a setter and a toString that prints it in quotes.
 */
package com.albelio.fhzt.bean;

public class CarPictureBean {

    private String image;

    @Override
    public String toString() {
        return "CarPictureBean{" +
                "image='" + image + '\'' +
                '}';
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

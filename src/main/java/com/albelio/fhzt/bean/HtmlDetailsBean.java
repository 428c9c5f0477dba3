/*
 * Holds a title and a context string in public fields, with a toString that quotes both.
 */
package com.albelio.fhzt.bean;

public class HtmlDetailsBean {

    public String title;
    public String context;

    @Override
    public String toString() {
        return "HtmlDetailsBean{" +
                "title='" + title + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}

/*
 * Holds one news item's text, picture, publish time and view count, with getters only, so nothing
 * in this class changes them.
 */
package com.albelio.fhzt.bean;

/**
 * One news item; publishTime is in milliseconds.
 */
public class TalkBean {

    private String content;
    private String picture;
    private long publishTime;
    private int browserCount;

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getBrowserCount() {
        return browserCount;
    }
}

package com.albelio.fhzt.bean;

/**
 * The version answer of a channel; status 1 means the url is to be opened.
 */
public class CheckVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}

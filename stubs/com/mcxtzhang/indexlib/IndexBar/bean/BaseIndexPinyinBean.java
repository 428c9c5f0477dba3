package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * Stand-in for indexlib's pinyin index row (com.mcxtzhang:indexlib, not served here).
 * A row whose target text is turned into pinyin, which gives its sort key and index letter.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * The text that is turned into pinyin.
     */
    public abstract String getTarget();

    /**
     * False for rows that keep the index tag they were given (headers).
     */
    public boolean isNeedToPinyin() {
        return true;
    }
}

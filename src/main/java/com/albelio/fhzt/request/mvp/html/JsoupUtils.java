/*
 * Parses an HTML page with jsoup and keeps, as one string of outer HTML, every element whose class
 * is ql-editor. A page without such elements gives an empty string.
 */
package com.albelio.fhzt.request.mvp.html;

import com.albelio.fhzt.bean.HtmlDetailsBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JsoupUtils {
    public static HtmlDetailsBean parseAgreeData(String html) {
        HtmlDetailsBean htmlDetailsBean = new HtmlDetailsBean();
        Document doc = Jsoup.parse(html);
        htmlDetailsBean.context = doc.getElementsByClass("ql-editor").toString();
        return htmlDetailsBean;
    }
}

package com.albelio.fhzt;

import com.albelio.fhzt.bean.HtmlDetailsBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RetrofitException;
import com.albelio.fhzt.request.base.ServerException;
import com.albelio.fhzt.request.mvp.checkversion.CheckVersionPresenter;
import com.albelio.fhzt.request.mvp.html.HtmlConcart;
import com.albelio.fhzt.request.mvp.html.HtmlPresenter;
import com.fendazo.utils.base.MultiplePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The request rules the jobs rest on: result routing, error codes, the agreement HTML, presenters. */
public class RequestRulesTest extends JobTestSupport {

    /** Records which branch of RequestSubscribe a reply or an error took. */
    private static class Recorder extends RequestSubscribe<Object> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onNetWorkError() {
            calls.add("network");
        }

        @Override
        protected void onRequestError(Object data) {
            calls.add("error");
        }

        @Override
        protected void onRequestSuccess(Object data) {
            calls.add("success");
        }

        @Override
        protected void onRequestException(BaseObjectBean info) {
            calls.add("exception " + info.code + " " + info.msg);
        }
    }

    private static String route(Object reply) {
        Recorder recorder = new Recorder();
        recorder.onNext(reply);
        return String.join(",", recorder.calls);
    }

    private static String fail(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        return RetrofitException.retrofitException(e).code + " " + String.join(",", recorder.calls);
    }

    @Test
    public void repliesRouteBySuccessFlagAndResult() {
        Gson gson = new Gson();
        assertEquals("success", route(gson.fromJson("{\"success\":true,\"msg\":\"ok\"}", BaseObjectBean.class)));
        assertEquals("error", route(gson.fromJson("{\"success\":false,\"msg\":\"密码错误\"}", BaseObjectBean.class)));
        assertEquals("密码错误", toast());
        assertEquals("success", route(gson.fromJson("{\"result\":1}", NewBaseObjectBean.class)));
        assertEquals("error", route(gson.fromJson("{\"result\":0,\"errorMsg\":\"参数错误\"}", NewBaseObjectBean.class)));
        assertEquals("参数错误", toast());
        assertEquals("success", route("<html></html>"));
    }

    @Test
    public void errorsGetTheirCodesAndRoutes() {
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "x")));
        assertEquals("1003 network", fail(http));
        assertEquals("网络错误(500)", toast());
        assertEquals("1001 exception 1001 解析错误", fail(new JsonSyntaxException("bad")));
        assertEquals("1002 network", fail(new ConnectException("refused")));
        assertEquals("1005 network", fail(new SocketTimeoutException("slow")));
        assertEquals("1000 network", fail(new IllegalStateException("odd")));
        assertEquals("4001 exception 4001 登录失效", fail(new ServerException(4001, "登录失效")));
    }

    /** A view that keeps what HtmlPresenter hands it. */
    private static class HtmlView implements HtmlConcart.view<HtmlDetailsBean> {
        final List<Object> results = new ArrayList<>();
        int shows;
        int hides;

        public void requestSuccess(HtmlDetailsBean data) {
            results.add(data == null ? "null" : data.context);
        }

        public void onError(Object error) {
        }

        public void onNetWorkError() {
        }

        public void showLoading() {
            shows++;
        }

        public void hideLoading() {
            hides++;
        }
    }

    @Test
    public void agreementHtmlKeepsOnlyTheEditorPart() {
        HtmlView view = new HtmlView();
        HtmlPresenter presenter = new HtmlPresenter();
        presenter.attachView(view);
        presenter.getHtmlData("https://shimo.im/docs/UserExample0001/");
        await("the document", () -> view.results.size() == 1);
        String html = (String) view.results.get(0);
        assertTrue(html, html.startsWith("<div class=\"ql-editor\">") && html.contains("<p>") && !html.contains("<title>"));

        presenter.getHtmlData(server.url() + "/update/fhzt");
        await("a page without an editor", () -> view.results.size() == 2);
        assertEquals("", view.results.get(1));

        presenter.getHtmlData(server.url() + "/docs/none/");
        await("the failed request", () -> view.hides == 1);
        assertEquals(3, view.shows);
        assertEquals(2, view.results.size());
    }

    @Test
    public void multiplePresenterAttachesAndDetachesItsPresenters() {
        HtmlView view = new HtmlView();
        MultiplePresenter multiple = new MultiplePresenter(view);
        HtmlPresenter html = new HtmlPresenter();
        CheckVersionPresenter check = new CheckVersionPresenter();
        multiple.addPresenter(html, check);
        assertTrue(html.isViewAttached() && check.isViewAttached());

        multiple.detachView();
        assertFalse(html.isViewAttached() || check.isViewAttached());
        html.getHtmlData("https://shimo.im/docs/UserExample0001/");
        assertEquals(0, view.shows);
    }
}

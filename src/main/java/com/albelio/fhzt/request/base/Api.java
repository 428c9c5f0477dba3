/*
 * Declares the app's HTTP calls as a Retrofit interface in which each method returns an RxJava
 * Observable that emits the parsed response. Annotations choose how arguments travel: form fields
 * from a map, a request body serialized from a map by the configured converter, query parameters,
 * a path segment, or a multipart file part. Most responses are wrapped in one of two envelopes,
 * BaseObjectBean or NewBaseObjectBean, which RequestSubscribe checks with different success tests.
 * A few calls return a bare bean or a String, and RequestSubscribe passes those on without any
 * check.
 */
package com.albelio.fhzt.request.base;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarBrand2Bean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarDetailsBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.CheckVersionBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * 获取版本信息
     */
    @GET
    Observable<CheckVersionBean> checkVersion(@Url String url);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/system/login")
    Observable<BaseObjectBean<UserBean>> login(@FieldMap Map<String, Object> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/system/register")
    Observable<BaseObjectBean<UserBean>> register(@FieldMap Map<String, Object> params);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("http://api.backend.example/system/sendCode")
    Observable<BaseObjectBean> getPhoneVerify(@FieldMap Map<String, Object> params);

    /**
     * 获取图片验证码
     */
    @GET("system/sendVerify")
    Observable<BaseObjectBean<String>> getImageVerify();

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/system/resetPassword")
    Observable<BaseObjectBean> changePas(@FieldMap Map<String, Object> params);

    /**
     * 获取车型详情
     */
    @POST("https://www.ymm56.com/truck-product-app/app/truck/query/getTruckSeriesDetail")
    Observable<NewBaseObjectBean<CarDetailsBean>> getCarDetails(@Body Map<String, Object> params);

    /**
     * 查询车型列表
     */
    @POST("https://www.ymm56.com/truck-product-app/app/truck/query/queryTruckSeriesList")
    Observable<NewBaseObjectBean<CarListBean>> getCarList(@Body Map<String, Object> params);

    /**
     * 获取车型排行
     */
    @POST("https://www.ymm56.com/truck-product-app/app/rankingList/query/queryTruckSeriesRankingList")
    Observable<NewBaseObjectBean<CarListBean<CarBean>>> getRankCar(@Body Map<String, Object> params);

    /**
     * 获取品牌排行
     */
    @POST("https://www.ymm56.com/truck-product-app/app/rankingList/query/queryBrandRankingList")
    Observable<NewBaseObjectBean<CarListBean<CarBrandBean>>> getRankBrand(@Body Map<String, Object> params);

    /**
     * 获取全部品牌
     */
    @POST("https://www.ymm56.com/truck-product-app/app/home/query/queryAllBrand")
    Observable<NewBaseObjectBean<CarListBean<CarBrand2Bean>>> searchCarBrandData(@Body Map<String, Object> params);

    /**
     * 文件上传
     */
    @POST
    @Multipart
    Observable<String> loadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * 选车查询
     */
    @POST("https://www.ymm56.com/truck-product-app/app/truck/query/queryTruckSeriesSummary")
    Observable<NewBaseObjectBean<CarListBean<SelectCarBean>>> selectCar(@Body Map<String, Object> params);

    /**
     * 查询用户
     */
    @FormUrlEncoded
    @POST("user/personal/queryUser")
    Observable<BaseObjectBean<UserBean>> getUserInfo(@Field("userId") String userId);

    /**
     * 修改用户
     */
    @PUT("user/personal/updateUser")
    Observable<BaseObjectBean> updateUser(@Body Map<String, Object> params);

    /**
     * 删除用户
     */
    @GET("user/personal/deleteByUserId")
    Observable<BaseObjectBean> deleteUser(@Query("userId") String userId);

    /**
     * 获取网页内容
     */
    @GET
    Observable<String> getHtmlData(@Url String url);

    /**
     * 获取聊天列表
     */
    @POST("user/talk/getTalkList/{userId}")
    Observable<BaseObjectBean<BaseListBean<TalkBean>>> searchTalkData(@Path("userId") String userId, @Body Map<String, Object> params);

    /**
     * 获取推荐聊天列表
     */
    @GET("/user/talk/getRecommandTalk")
    Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkList(@QueryMap Map<String, Object> params);

}

/*
 * Stores collected cars, browsing history and intention orders as rows of one LitePal table, told
 * apart by the type field. It offers a static query for each kind. Each query is limited to the
 * user id read from SPUtils under the key userId.
 */
package com.albelio.fhzt.bean;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 购车收藏
 */
public class CarCollectBean extends LitePalSupport {

    public String icon;//图片
    public String carName;//车型名称
    public String price;//车辆价格
    public int classifyId;//车辆品牌
    public String orderNum;//意向单号
    public String userId; // 用户id
    public String truckSeriesId;//车系id
    public String brandName;//车品牌名
    //type为0 购车收藏，type为1 浏览历史，type为2 意向单
    public int type=0;
    public long time;

    /**
     * With a null truckSeriesId, every type-0 row of the user is returned; otherwise only the rows
     * for that series are returned.
     */
    public static List<CarCollectBean> findCollect(String truckSeriesId){
        if (truckSeriesId!=null){
            return LitePal.where("userId = ? and truckSeriesId = ? and type = ?",
                    SPUtils.getInstance().getString("userId"),truckSeriesId,"0").find(CarCollectBean.class);
        }
        return LitePal.where("userId = ? and type = ?",
                SPUtils.getInstance().getString("userId"),"0").find(CarCollectBean.class);
    }

    public static List<CarCollectBean> findBrowserHistory(){
        return LitePal.where("userId = ? and type = ?",
                SPUtils.getInstance().getString("userId"),"1").find(CarCollectBean.class);
    }

    public static List<CarCollectBean> findOrder(){
        // Only this query sorts, newest time first; the other two return rows in no set order.
        return LitePal.where("userId = ? and type = ?",
                SPUtils.getInstance().getString("userId"),"2").order("time desc").find(CarCollectBean.class);
    }
}

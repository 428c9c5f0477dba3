package com.albelio.fhzt.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user. save keeps the whole bean as JSON under "userInfo" and its id under
 * "userId", the key every screen reads to know that someone is signed in.
 */
public class UserBean {

    private static final String USER_INFO = "userInfo";
    private static final String USER_ID = "userId";

    private String id;
    private String nickName;
    private String signature;
    private String head;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getHead() {
        return head;
    }

    public static void save(UserBean userBean) {
        SPUtils.getInstance().put(USER_INFO, GsonUtils.toJson(userBean));
        SPUtils.getInstance().put(USER_ID, userBean.getId());
    }

    /**
     * Null when no user is stored.
     */
    public static UserBean getUserInfo() {
        String json = SPUtils.getInstance().getString(USER_INFO, "");
        if (json.equals("")) {
            return null;
        }
        return GsonUtils.fromJson(json, UserBean.class);
    }

    public static void deleteUserInfo() {
        SPUtils.getInstance().remove(USER_INFO);
        SPUtils.getInstance().remove(USER_ID);
    }
}

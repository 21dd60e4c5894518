/*
 * Keeps the logged-in user in a static field and stores it as Gson JSON through SPUtils. setUser
 * writes both, getUser reloads the stored JSON only when the field is empty, and login status is
 * whether getUser yields a user.
 */
package com.telletra.business.utils;

import com.telletra.business.bean.LoginUserBean;
import com.telletra.business.internet.AppAplication;
import com.google.gson.Gson;

public class UserManager {
    private static LoginUserBean user;

    public static final String LOGINKEY = "userinfo";
    public static final String KEY_USER = "key_user";

    public static void setUser(LoginUserBean user) {
        UserManager.user = user;
        // Passing null logs the user out, deleting the stored entry as well as clearing the field.
        if (user != null) {
            String json = new Gson().toJson(user);
            SPUtils.saveString(AppAplication.getInstance(), KEY_USER, LOGINKEY, json);
        } else {
            SPUtils.remove(AppAplication.getInstance(), KEY_USER, LOGINKEY);
        }
    }

    public static LoginUserBean getUser() {
        // Storage is only read when nothing is cached, so later calls return the same object.
        if (user == null) {
            String json = SPUtils.getString(AppAplication.getInstance(), KEY_USER, LOGINKEY, "");
            if (json != null) {
                user = new Gson().fromJson(json, LoginUserBean.class);
            }
        }
        return user;
    }

    /**
     * 说明：判断用户是否登录
     */
    public static boolean isLoggedIn() {
        return getUser() != null;
    }
}

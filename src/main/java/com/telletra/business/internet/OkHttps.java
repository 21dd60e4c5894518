/*
 * Sends the app's HTTP requests through OkHttpUtils and routes every parsed reply through one
 * dispatcher, responseResult. The request methods other than puts and upload first check
 * connectivity. Most of them add the client fields systemType and versionNum. post, put, puts and
 * upload also add an MD5 "sign" field. That sign is computed from the parameters serialized with
 * "sign" set to empty, plus a fixed suffix. Replies arrive asynchronously in a StringCallback:
 * empty bodies are dropped, bodies Gson cannot read as BaseBean end with no callback, and
 * transport failures call error("") on the caller's OnNetCallBack.
 */
package com.telletra.business.internet;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.telletra.business.activity.LoginActivity;
import com.telletra.business.base.BaseBean;
import com.telletra.business.event.VerssionEvent;
import com.telletra.business.utils.AppUtils;
import com.telletra.business.utils.UserManager;
import com.telletra.business.utils.logs.Logs;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：网络请求类
 */

public class OkHttps {
    /**
     * 服务器地址：系统属性 business.server，未设置时为默认地址
     */
    public static String server() {
        // The property is read on every call, so setting it later changes the base URL of later
        // requests. Callers append paths directly with no separator, so a base ending in "/" plus
        // "order/list" gives ".../order/list".
        return System.getProperty("business.server", "http://203.0.113.10:10002/api-b2b-app/");
    }

    /**
     *  post 请求
     * @param path String
     * @param params Map
     * @param onNetCallBack OnNetCallBack
     */
    public void post(String path, Map<String, String> params,
                     final OnNetCallBack onNetCallBack) {
        // With no connection, only a toast is shown and no callback method runs, so a caller
        // waiting on the callback gets no reply at all.
        if (!AppUtils.judgeNetConnected(AppAplication.getInstance())) {
            AppUtils.toast("请检查网络!");
            return;
        }
        // These fields are written into the caller's own map, so the caller sees them after the
        // call returns.
        params.put("systemType","android");
        params.put("versionNum",AppUtils.getAppVersionCode(AppAplication.getInstance())+"");
        Logs.logE("请求接口   " + server() + path);
        if (params != null) {
            // Copies into a new map and drops keys whose value is null or empty. Removing from the
            // copy while iterating the original avoids a ConcurrentModificationException.
            Map<String, String> newParams = new HashMap<>();
            newParams.putAll(params);
            for (String key:params.keySet()){
                if (TextUtils.isEmpty(params.get(key))){
                    newParams.remove(key);
                }
            }
            params = newParams;
            // The sign key is first set to empty so the signed JSON has the same keys as the form
            // that is sent. Gson writes this HashMap in its iteration order; put, puts and upload
            // sort the keys instead.
            params.put("sign","");
            String json = new Gson().toJson(params);
            Logs.logE(json);
            // The MD5 covers the JSON text with a fixed suffix appended, and its result then
            // replaces the empty sign value.
            String sign = MD5Util.getMD5String(json + "YOUR_SIGN_SALT");
            params.put("sign",sign);
            for (String key:params.keySet()){
                Logs.logE(key+" : "+params.get(key));
            }
        }
        PostFormBuilder postFormBuilder=OkHttpUtils
                .post()
                .addHeader("Content-type", "application/x-www-form-urlencoded");
        // The filtered and signed map is sent as form fields to server() + path.
        PostFormBuilder requestBuilder = postFormBuilder.url(server() + path).params(params);
        requestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport failure reports an empty message and shows no toast.
                onNetCallBack.error("");
            }

            @Override
            public void onResponse(String result) {
                // An empty body ends the request without calling any method on the callback.
                if (TextUtils.isEmpty(result)){
                    return;
                }

                BaseBean baseBean;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                }catch (Exception e){
                    // A body that is not valid BaseBean JSON only shows a toast; the callback is
                    // never called.
                    AppUtils.toast("服务开小差了...");
                    return;
                }
                responseResult(onNetCallBack,baseBean,result);
            }
        });
    }

    /**
     *  put 请求
     * @param path String
     * @param params Map
     * @param onNetCallBack OnNetCallBack
     */
    public void put(String path, Map<String, String> params,
                    final OnNetCallBack onNetCallBack) {
        if (!AppUtils.judgeNetConnected(AppAplication.getInstance())) {
            AppUtils.toast("请检查网络!");
            return;
        }
        params.put("systemType","android");
        params.put("versionNum",AppUtils.getAppVersionCode(AppAplication.getInstance())+"");
        Logs.logE("请求接口   " + server() + path);
        Map<String,String> entity = new HashMap<>();

        // When a user is logged in, the session fields are added before signing, so the sign
        // covers them too.
        if (UserManager.isLoggedIn()){
            params.put("loginToken",UserManager.getUser().getToken());
            params.put("userId",UserManager.getUser().getCustomer().getCustomerId()+"");
            params.put("phone",UserManager.getUser().getCustomer().getPhone());
        }
        // From here on params and entity are the same map, so the sign stored through entity is
        // what gets logged and sent.
        entity.putAll(params);
        params = entity;
        params.put("sign","");
        // MapSortField makes fastjson write the keys in sorted order, so the signed text does not
        // depend on HashMap order. Unlike post, empty values are kept and signed.
        String json = JSON.toJSONString(params, SerializerFeature.MapSortField);
        String sign = MD5Util.getMD5String(json + "YOUR_SIGN_SALT");
        entity.put("sign",sign);
        for (String key:params.keySet()){
            // The token value is masked in the log; all other values are printed in full.
            Logs.logE(key+" : "+("loginToken".equals(key) ? "***" : params.get(key)));
        }

        // The whole map is sent as URL-encoded JSON with a JSON media type, and the same map is
        // also passed to the builder's params.
        PostStringBuilder postStringBuilder=OkHttpUtils
                .postString()
                .content(URLEncoder.encode(new Gson().toJson(entity)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .params(entity)
                .url(server() + path);

        postStringBuilder.
                build()
                .connTimeOut(50000L).readTimeOut(50000L).writeTimeOut(50000L)
                .execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                onNetCallBack.error("");
            }

            @Override
            public void onResponse(String result) {
                Logs.logE(result);
                if (TextUtils.isEmpty(result)){
                    return;
                }

                BaseBean baseBean;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                }catch (Exception e){
                    AppUtils.toast("服务开小差了...");
                    return;
                }
                responseResult(onNetCallBack,baseBean,result);
            }
        });
    }

    /**
     * Routes a parsed reply by its code. Code 0 passes the raw body to succeed. Code 500 toasts
     * msg, then calls failed. Codes 401 and 402 toast msg, clear the stored user and open
     * LoginActivity, with no callback. Code 101 posts a VerssionEvent and also calls nothing back.
     * Any other code calls failed, then toasts. A null bean is ignored.
     */
    private void responseResult(OnNetCallBack onNetCallBack, BaseBean baseBean,String result) {
        if(baseBean != null){
            if (baseBean.getCode() == 0) {
                onNetCallBack.succeed(result);
            }else if(500 == (baseBean.getCode())){
                AppUtils.toast(baseBean.getMsg());
                onNetCallBack.failed(baseBean.getMsg());
            } else if(401 == (baseBean.getCode()) || 402 == (baseBean.getCode())){
                AppUtils.toast(baseBean.getMsg());
                UserManager.setUser(null);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an Activity.
                AppAplication.getInstance().startActivity(new Intent(AppAplication.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }else if (101 == baseBean.getCode()){
                // Subscribers on the default EventBus handle this code. The request's own callback
                // gets neither succeed nor failed.
                EventBus.getDefault().post(new VerssionEvent());

            }else{
                onNetCallBack.failed(baseBean.getMsg());
                AppUtils.toast(baseBean.getMsg());
            }
        }
    }

    /**
     *  get 请求
     * @param url String
     * @param params Map
     * @param onNetCallBack OnNetCallBack
     */
    public void get(String url, Map<String, String> params,
                    final OnNetCallBack onNetCallBack) {
        if (!AppUtils.judgeNetConnected(AppAplication.getInstance())) {
            AppUtils.toast("请检查网络!");
            return;
        }

        // Unlike the path-based methods, url is used exactly as given, without the server()
        // prefix. No system fields or sign are added, and empty values are dropped as in post.
        Map<String,String> newParams = new HashMap<>();
        newParams.putAll(params);
        for (String key:params.keySet()){
            if (TextUtils.isEmpty(params.get(key))){
                newParams.remove(key);
            }
        }
        params = newParams;
        for (String key:params.keySet()){
            Logs.logI(key+" : "+params.get(key));
        }

        // The filtered map is passed as params on a GET builder, so the values travel with the
        // request to the given url.
        GetBuilder getBuilder=OkHttpUtils
                .get()
                .url(url)
                .params(params);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                onNetCallBack.error("");
            }
            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                BaseBean baseBean;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                }catch (Exception e){
                    // An unreadable body returns silently here; this is the only variant without a
                    // toast for that case.
                    return;
                }
                responseResult(onNetCallBack,baseBean,result);
            }
        });
    }

    /**
     * Fetches server() + path with no parameters, no system fields and no sign, using the
     * library's default timeouts.
     */
    public void get(String path,
                    final OnNetCallBack onNetCallBack) {
        if (!AppUtils.judgeNetConnected(AppAplication.getInstance())) {
            AppUtils.toast("请检查网络!");
            return;
        }
        Logs.logE("请求接口   " + server() + path);
        GetBuilder getBuilder=OkHttpUtils
                .get()
                .url(server() + path);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                onNetCallBack.error("");
            }

            @Override
            public void onResponse(String result) {

                // The raw reply is logged before the empty check, so an empty body also leaves a
                // log line.
                Logs.logE(result);
                if (TextUtils.isEmpty(result)){
                    return;
                }

                BaseBean baseBean;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                }catch (Exception e){
                    AppUtils.toast("服务开小差了...");
                    return;
                }
                responseResult(onNetCallBack,baseBean,result);
            }
        });
    }

    /**
     * succeed receives the raw JSON body, so each caller parses its own type. failed receives the
     * server's msg, and error always receives an empty string from this class.
     */
    public interface OnNetCallBack {
        void succeed(String result);
        void failed(String msg);
        void gologin();
        void error(String errorMsg);
    }
    /**
     * A form post like post, but unsigned and unfiltered: empty values are sent as they are, and
     * each timeout is 30,000 ms. Replies still go through responseResult, so code 101 raises the
     * version event here too.
     */
    public void verssion(String path, Map<String, String> params,
                         final OnNetCallBack onNetCallBack) {
        if (!AppUtils.judgeNetConnected(AppAplication.getInstance())) {
            AppUtils.toast("请检查网络!");
            return;
        }
        params.put("systemType","android");
        params.put("versionNum",AppUtils.getAppVersionCode(AppAplication.getInstance())+"");
        Logs.logE("请求接口   " + server() + path);

        for (String key:params.keySet()){
            Logs.logE(key+" : "+params.get(key));
        }
        // The full parameter map is logged again as one JSON line after the per-key lines.
        Logs.logE(new Gson().toJson(params));
        PostFormBuilder postFormBuilder=OkHttpUtils
                .post()
                .params(params)
                .url(server() + path);
        postFormBuilder.
                build()
                .connTimeOut(30000L).readTimeOut(30000L).writeTimeOut(30000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        onNetCallBack.error("");
                    }

                    @Override
                    public void onResponse(String result) {
                        Logs.logE(result);
                        if (TextUtils.isEmpty(result)){
                            return;
                        }

                        BaseBean baseBean;
                        try {
                            baseBean = new Gson().fromJson(result, BaseBean.class);
                        }catch (Exception e){
                            AppUtils.toast("服务开小差了...");
                            return;
                        }
                        responseResult(onNetCallBack,baseBean,result);
                    }
                });
    }
    /**
     *  puts 请求
     * @param path String
     * @param params Map
     * @param onNetCallBack OnNetCallBack
     */
    public void puts(String path, Map<String, Object> params,
                     final OnNetCallBack onNetCallBack) {
        // There is no connectivity check here. Values are Objects, so versionNum is added as a
        // String while the caller's values keep their own types.
        params.put("systemType","android");
        params.put("versionNum",AppUtils.getAppVersionCode(AppAplication.getInstance())+"");
        Logs.logE("请求接口   " + server() + path);
        Map<String,Object> entity = new HashMap<>();

        // Values are copied without filtering, so empty and null entries stay in the signed and
        // sent map.
        entity.putAll(params);
        for (String key:params.keySet()){
            if (TextUtils.isEmpty(String.valueOf(params.get(key)))){
            }
        }
        params = entity;
        params.put("sign","");
        // fastjson serializes each value by its type, so an Integer 5 appears as 5, not "5", in
        // the signed text. The server must read the body with the same types for the sign to
        // match.
        String json = JSON.toJSONString(params, SerializerFeature.MapSortField);
        String sign = MD5Util.getMD5String(json + "YOUR_SIGN_SALT");
        params.put("sign",sign);
        for (String key:params.keySet()){
            Logs.logE(key+" : "+params.get(key));
        }

        // Unlike put, only the encoded JSON body is sent, with no builder params and the library's
        // default timeouts.
        PostStringBuilder postStringBuilder=OkHttpUtils
                .postString()
                .content(URLEncoder.encode(new Gson().toJson(params)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(server() + path);
        postStringBuilder.
                build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        onNetCallBack.error("");
                    }

                    @Override
                    public void onResponse(String result) {
                        Logs.logE(result);
                        if (TextUtils.isEmpty(result)){
                            return;
                        }

                        BaseBean baseBean;
                        try {
                            baseBean = new Gson().fromJson(result, BaseBean.class);
                        }catch (Exception e){
                            AppUtils.toast("服务开小差了...");
                            return;
                        }
                        responseResult(onNetCallBack,baseBean,result);
                    }
                });

    }

    /**
     * Sends files and text fields as multipart form data, signing only the text fields. It returns
     * requestBuilder.build(), a RequestCall for the same URL and parameters.
     */
    public RequestCall upload(String path, Map<String, File> fileParams,Map<String, String> params,
                              final OnNetCallBack onNetCallBack) {

        PostFormBuilder postFormBuilder=OkHttpUtils
                .post()
                .addHeader("Content-type", "multipart/form-data");

        Logs.logE("请求接口   " + server() + path);
        if (fileParams != null) {
            for (String key:fileParams.keySet()){
                // Each file part uses the map key as its field name and the file's own name as the
                // filename.
                postFormBuilder.addFile(key,fileParams.get(key).getName(),fileParams.get(key));
            }
        }
        if (params != null) {
            Map<String, String> newParams = new HashMap<>();
            newParams.putAll(params);
            for (String key:params.keySet()){
                if (TextUtils.isEmpty(params.get(key))){
                    newParams.remove(key);
                }
            }
            params = newParams;
        }
        if (fileParams != null) {
            for (String key:fileParams.keySet()){
                Logs.logE(key+" : "+fileParams.get(key).getAbsolutePath());
            }
        }
        // Files are left out of the signed JSON; only the filtered text fields and the empty sign
        // are serialized, with sorted keys.
        params.put("sign","");
        String json = JSON.toJSONString(params, SerializerFeature.MapSortField);
        String sign = MD5Util.getMD5String(json + "YOUR_SIGN_SALT");
        params.put("sign",sign);
        for (String key:params.keySet()){
            Logs.logE(key+" : "+params.get(key));
        }
        // The URL and the signed text fields are set on the builder that already holds the file
        // parts.
        PostFormBuilder requestBuilder = postFormBuilder.url(server() + path).params(params);
       requestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only this variant logs the exception before reporting the empty error message.
                Logs.logE(e.toString());
                onNetCallBack.error("");
            }

            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                BaseBean baseBean;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                }catch (Exception e){
                    AppUtils.toast("服务开小差了...");
                    return;
                }
                responseResult(onNetCallBack,baseBean,result);
            }
        });
       return requestBuilder.build();
    }
}

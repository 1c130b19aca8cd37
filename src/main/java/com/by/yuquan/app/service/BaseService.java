package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * What every service does: posts a form to an endpoint on BASEURL with the signed-in user's token
 * and hands the parsed JSON reply ({code, msg, data}) to the listener, on OkHttp's thread.
 * A transport or parse failure goes to fail with a "msg"; so does a non-zero code where the
 * caller takes success as done (checkCode).
 */
abstract class BaseService {

    protected final Context context;

    protected BaseService(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void post(String path, HashMap<String, String> params, final boolean checkCode, final OnLoadListener<HashMap> listener) {
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        HttpUitl.TOKEN = "null".equals(token) ? "" : token;
        HttpUitl.post(Url.getInstance().BASEURL + path, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(failure("网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HashMap result;
                try {
                    Object reply = JsonUtils.stringToJsonObject(response.body().string());
                    result = reply instanceof HashMap ? (HashMap) reply : null;
                } catch (Exception e) {
                    result = null;
                }
                if (result == null) {
                    listener.fail(failure("服务器异常(" + response.code() + ")"));
                } else if (checkCode && !"0".equals(String.valueOf(result.get("code")))) {
                    listener.fail(result);
                } else {
                    listener.success(result);
                }
            }
        });
    }

    private static HashMap failure(String msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        return map;
    }

    protected static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

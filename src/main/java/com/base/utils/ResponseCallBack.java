/*
 * Generic OkHttp callback that parses each response body as JSON into the subclass's type argument
 * T. When showProgress is set, it also shows a LoadProgress dialog from onBefore until onAfter.
 * The constructor resolves T through the subclass's generic superclass, so the instance must come
 * from a class that names T directly, as in new ResponseCallBack<UserBean>(ctx, true) { ... }.
 */
package com.base.utils;

import android.app.Activity;
import android.content.Context;

import com.base.R;
import com.base.utils.bean.BaseBean;
import com.base.views.LoadProgress;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 访问网络封装类
 *
 * @param <T>
 */
public abstract class ResponseCallBack<T extends BaseBean> extends BaseCallBack<T> {

    private Context context;
    private LoadProgress progressDialog = null;
    private boolean showProgress;
    private Request request;

    public ResponseCallBack(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        type = resolveType(getClass());
    }

    /**
     * A class that extends ResponseCallBack raw, or that extends another subclass such as B
     * extends A where A extends ResponseCallBack<X>, has a plain Class as its generic superclass
     * and throws here.
     */
    static Type resolveType(Class<?> subclass) {
        Type subclassType = subclass.getGenericSuperclass();
        if (subclassType instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) subclassType;
        // Takes the first type argument and canonicalizes it into a form Gson can use directly in
        // fromJson.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Filled in by the constructor; parseNetworkResponse deserializes into it.
     */
    public Type type;

    @Override
    public void onAfter(int id) {
        try {
            // Dismissing and clearing the field lets the next onBefore create a fresh dialog;
            // exceptions from dismiss are caught and printed.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAfter(id);
    }

    @Override
    public void onBefore(Request request, int id) {
        this.request = request;
        if (showProgress && context != null) {
            // A dialog that is still showing from an earlier request is kept, and no second one is
            // stacked on top.
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            progressDialog = new LoadProgress(context, R.style.dialog);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown only for an Activity that is not finishing; with any other
            // context it is created but never shown.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

        }
        super.onBefore(request, id);
    }


    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the whole body into memory, and the body can be read only once.
        String value = response.body().string();
        return new Gson().fromJson(value, type);
    }
}

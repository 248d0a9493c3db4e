/*
 * Forwards the OkHttp callback's onError to the abstract handleError, so every subclass must
 * supply its error handling there.
 */
package com.base.utils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public abstract class BaseCallBack<T> extends Callback<T> {
    @Override
    public void onError(Call call, Exception e, int id) {
        this.handleError(call, e, id);
    }

    public abstract void handleError(Call call, Exception e, int id);
}

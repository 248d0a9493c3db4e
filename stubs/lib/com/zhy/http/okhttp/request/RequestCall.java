// Stand-in for okhttputils (com.zhy): runs one request on OkHttp and hands the result to a
// Callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    // onBefore 在调用线程（主线程）执行，其余回调都切回主线程
    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Handler handler = new Handler(Looper.getMainLooper());
        // A null callback fails here, whereas okhttputils substitutes a do-nothing default.
        callback.onBefore(request, id);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(handler, call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // No canceled-call check comes first, unlike okhttputils, which reports a
                    // canceled call as an error.
                    if (!response.isSuccessful()) {
                        sendError(handler, call, new IOException("request failed, response code is: " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendError(handler, call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void sendError(Handler handler, final Call call, final Exception e,
                                      final Callback<T> callback, final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}

// Stand-in for okhttputils (com.zhy): an OkHttp interceptor that logs each request and response
// under a tag; the response body is only peeked, so callers can still read it.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    private String tag;
    private boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // Every body is logged as UTF-8 text; the library logs only text media types.
            body = buffer.readUtf8();
        }
        Log.d(tag, "request: " + request.method() + " " + request.url() + " " + body);

        Response response = chain.proceed(request);
        if (showResponse) {
            Log.d(tag, "response: " + response.code() + " " + response.peekBody(1024 * 1024).string());
        } else {
            Log.d(tag, "response: " + response.code());
        }
        return response;
    }
}

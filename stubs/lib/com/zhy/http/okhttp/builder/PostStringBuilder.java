// Stand-in for okhttputils (com.zhy): builds a POST whose body is one string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private Request.Builder builder = new Request.Builder();
    private String content;
    private MediaType mediaType;

    public PostStringBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        builder.addHeader(key, value);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        // Without mediaType the body here has no content type; okhttputils defaults to plain text.
        return new RequestCall(builder.post(RequestBody.create(mediaType, content)).build());
    }
}

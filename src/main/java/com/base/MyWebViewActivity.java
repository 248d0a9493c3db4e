/*
 * Shows a web page in a WebView, taking the address and header title from the launching Intent's
 * "path" and "title" extras. setupLayout supplies the layout, and initViews then uses the bound
 * views to read the extras, configure the WebView and load the page. The on-screen back icon and
 * the hardware back key both step back through the page history first. They close the activity
 * only when there is nothing left to go back to.
 */
package com.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.utils.AndroidBug54971Workaround;

public class MyWebViewActivity extends BaseActivity{

    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Both stay empty strings until initViews fills them from the Intent.
     */
    private String url = "";
    private String title = "";
    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history the key is consumed here; without it the activity finishes and the event
        // still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        AndroidBug54971Workaround.assist(findViewById(android.R.id.content));

        Intent intent = getIntent();
        // A missing extra becomes an empty string, so loadUrl and setText never receive null.
        url = intent.getStringExtra("path") == null ? "" : intent.getStringExtra("path");
        title = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : "";
        tv_title.setText(title);
        tv_title.setSelected(true);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wv!=null){
                    wv.getUrl();
                    if (wv.canGoBack() ) {
                        wv.goBack();
                    }else{
                        MyWebViewActivity.this.finish();
                    }
                }
            }
        });

        WebSettings settings = wv.getSettings();
        // JavaScript and DOM storage are enabled for loaded pages, and wide viewport plus zoom
        // support let wide pages be scaled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is turned on only when the app is built debuggable, tested as a bit
            // in the application flags.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        wv.loadUrl(url);

        wv.setWebChromeClient(new WebChromeClient());

    }
}

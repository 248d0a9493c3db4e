/*
 * Dialog whose only content is a spinning ProgressBar, shown in whatever theme the caller passes.
 */
package com.base.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框
 */
public class LoadProgress extends Dialog {

    public LoadProgress(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}

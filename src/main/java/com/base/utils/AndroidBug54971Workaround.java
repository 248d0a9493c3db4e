/*
 * Makes a view's layout height follow the bottom edge of the window's visible display frame, so
 * the view shrinks when the soft keyboard covers the lower part of the window. assist attaches a
 * global layout listener to the view. On each layout pass the listener reads the visible bottom
 * and hands it to adjustHeight, which writes it into the view's layout params.
 */
package com.base.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

//修复键盘遮挡输入框
public class AndroidBug54971Workaround {
    private View view;
    private int currentHeight;
    private ViewGroup.LayoutParams layoutParams;

    private AndroidBug54971Workaround(View view) {
        this.view = view;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight(getWindowVisibleBottom());
            }
        });
        layoutParams=this.view.getLayoutParams();
    }

    public static void assist(View view){
        new AndroidBug54971Workaround(view);
    }

    private void adjustHeight(int bottom){
        // currentHeight starts at 0, so the first pass always applies a height. Because
        // requestLayout fires the listener again, the equality check is what ends that cycle once
        // the bottom stops changing.
        if(bottom!=currentHeight){
            layoutParams.height=bottom;
            this.view.requestLayout();
            currentHeight=bottom;
        }
    }

    private int getWindowVisibleBottom() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }
}

/*
 * Static animation helper. playWobbleAnimation runs one AnimatorSet that scales both axes and
 * swings the rotation through its keyframes at the same time, over the given duration. Example: a
 * rotation of 0 goes 0, -10, 10, -5, 5, 0 degrees.
 */
package com.base.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 动画工具
 */
public class AnimatorUtils {

    /**
     * 选中 tab 时图标的晃动：从 scaleFrom 放大到 scaleTo，同时围绕 rotation 角度左右摆动后回到 rotation
     */
    public static void playWobbleAnimation(View view, float scaleFrom, float scaleTo, float rotation, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleFrom, scaleTo);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleFrom, scaleTo);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, View.ROTATION,
                rotation, rotation - 10f, rotation + 10f, rotation - 5f, rotation + 5f, rotation);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, rotate);
        set.setDuration(duration);
        set.start();
    }
}

/*
 * Plays the R.anim.activity_dialog_style_in animation on one view and makes a second view visible
 * once that animation ends. Both overloads follow the same steps: load the animation with the
 * first view's context, attach a listener that logs each phase, then start it on the first view.
 * The second overload also calls back the caller after the reveal.
 */
package com.cyrotor.chengduteam.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrotor.chengduteam.R;

public class TrahsAnimShowUtils {

    /**
     * endShowView keeps its current visibility while the animation runs; only onAnimationEnd sets
     * it to VISIBLE.
     */
    public static void showTransLationAnim(View finishView,final View endShowView){
        Animation inAnim = AnimationUtils.loadAnimation(finishView.getContext(), R.anim.activity_dialog_style_in);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationEnd");
                endShowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationRepeat");
            }
        });
        finishView.startAnimation(inAnim);
    }

    public static void showTransLationAnim(View finishView,final View endShowView,final OnAnimFinish animFinish){
        Animation inAnim = AnimationUtils.loadAnimation(finishView.getContext(), R.anim.activity_dialog_style_in);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationEnd");
                endShowView.setVisibility(View.VISIBLE);
                // The callback runs after endShowView is made visible, so the caller already sees
                // it shown; animFinish must be non-null here.
                animFinish.onAnimFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtils.e("showTransLationAnim onAnimationRepeat");
            }
        });
        finishView.startAnimation(inAnim);
    }
}

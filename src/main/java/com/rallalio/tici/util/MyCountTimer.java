/*
 * Counts down on a TextView. Each second it disables the view, shows the whole seconds left and
 * animates them. At the end it restores an end text, re-enables the view and notifies an optional
 * listener.
 */
package com.rallalio.tici.util;

import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public class MyCountTimer extends CountDownTimer {
    //倒计时时长
    public static final int TIME_COUNT = 4000;
    private TextView btn;
    private String endStrRid;

    private CountInterface countInterface;

    /**
     * Leaves the listener null, so finishing only updates the view.
     */
    public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn,
                        String endStrRid) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    public MyCountTimer(TextView btn,
                        String endStrRid,
                        CountInterface countInterface) {
        // The seconds shown drop the fraction, so a tick at 2998 ms shows 2.
        super(TIME_COUNT, 1000);//参数依次为总时长,和计时的时间间隔
        this.btn = btn;
        this.endStrRid = endStrRid;
        this.countInterface = countInterface;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Reached from onTick's last-second branch, or from the timer itself if no tick came that
        // late.
        btn.setText(endStrRid);
        btn.setEnabled(true);
        if (countInterface != null) {
            countInterface.countFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        if (millisUntilFinished <= 1000) {
            // Ends here, in the last second: the timer's own onFinish would run it again.
            cancel();
            onFinish();
        } else {
            btn.setEnabled(false);
            btn.setText(millisUntilFinished / 1000 + "");
            // The number fades in while growing from half to double size around its centre, across
            // the one-second tick.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2, 0.5f, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            // One set runs both: a second startAnimation would replace the fade.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            btn.startAnimation(animationSet);
        }
    }

    public interface CountInterface {
        /**
         * Called once the countdown ends, after the view has been restored.
         */
        void countFinish();
    }
}

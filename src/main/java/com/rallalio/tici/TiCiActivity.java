/*
 * Shows passed-in text in a full-screen scroll view, styled from stored preferences, and after a
 * countdown scrolls it on a 50 ms tick until the end is reached. initData fills both text views
 * and applies saved font size, colours, transparency, letter spacing and speed before wiring the
 * buttons. The settings dialog calls back through TiCiSetInterface to restyle the screen live. The
 * countdown timer and scroll subscription are shared fields that reset and onDestroy both cancel.
 */
package com.rallalio.tici;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.tici.databinding.ActivityTiciBinding;
import com.rallalio.tici.dialog.TiCiSetDialog;
import com.rallalio.tici.util.AppUtil;
import com.rallalio.tici.util.MyCountTimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TiCiActivity extends BaseActivity<ActivityTiciBinding> implements TiCiSetDialog.TiCiSetInterface {
    /**
     * Starts as portrait and is updated only in onConfigurationChanged; the rotate button reads it
     * to request the opposite orientation.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT; //现在屏幕方向
    private String content;

    private int scrollSpeed = 1; //滚动的速度

    /**
     * The extra key "content" must match the one initData reads; if the extra is missing, both
     * text views get null and show no text.
     */
    public static void goToTiCiActivity(Context context, String content) {
        Intent intent = new Intent(context, TiCiActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("content");
        // The two views are given the same text and styling everywhere in this class, so the
        // mirror toggle only has to swap which one is visible.
        binding.contentTv.setText(content);
        binding.contentTv1.setText(content);

        initDefault();
        initListener();
    }

    private void initDefault() {
        int size = AppUtil.getFontSize();
        Log.e("tici_dev", "size->" + size);
        binding.contentTv.setTextSize(size);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        binding.contentTv.setTextColor(Color.parseColor(SPUtils.getFontColor(this)));

        binding.contentTv1.setTextSize(size);
        binding.contentTv1.setTextColor(Color.parseColor(SPUtils.getFontColor(this)));

        binding.rootLayout.setBackgroundColor(Color.parseColor(SPUtils.getBackColor(this)));

        // Alpha on the root layout also fades its child views, the text included.
        binding.rootLayout.setAlpha(1 - AppUtil.intToFloat(SPUtils.getAlphaSize(this)));
        float spacing = AppUtil.intToFloat(SPUtils.getPaddingSize(this));
        binding.contentTv.setLetterSpacing(spacing);
        binding.contentTv1.setLetterSpacing(spacing);

        scrollSpeed = SPUtils.getSpeedSize(this);
    }

    /**
     * 当配置发生改变的时候， 该方法会被调用
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentOrientation = newConfig.orientation;
    }

    /**
     * 判断是否可以继续滚动
     *
     * @return ：true 能，false ：否
     */
    final boolean isCanScroll() {
        // A positive direction asks whether the view can still move further down; at the bottom
        // this returns false and the ticker disposes itself.
        return binding.scrollView.canScrollVertically(View.SCROLL_AXIS_VERTICAL);
    }

    Disposable disposable;
    private int scrollY = 0; //记录上次滚动的位置

    /**
     * Each call moves the view by scrollSpeed pixels, so speed 3 at one call per 50 ms gives 60
     * pixels per second. scrollY only feeds the log and is zeroed by reset.
     */
    final void scroll() {
        scrollY += scrollSpeed; // 表示滚动的坐标
        Log.e("tici_dev", "" + scrollY);
        binding.scrollView.smoothScrollBy(0, scrollSpeed);

    }

    /**
     * false shows contentTv1 with a white label; true shows contentTv with a red label.
     */
    private boolean isMirror = false;

    private void initListener() {
        binding.mirrorTv.setOnClickListener(view -> {
            if (isMirror) {
                binding.mirrorTv.setTextColor(Color.parseColor("#ffffff"));
                binding.contentTv.setVisibility(View.GONE);
                binding.contentTv1.setVisibility(View.VISIBLE);
                isMirror = false;
            } else {
                isMirror = true;
                binding.mirrorTv.setTextColor(Color.parseColor("#FF0033"));
                binding.contentTv.setVisibility(View.VISIBLE);
                binding.contentTv1.setVisibility(View.GONE);
            }
        });

        binding.imgSet.setOnClickListener(view -> {
            showTiCiSetDialog();
        });

        binding.imgBack.setOnClickListener(view -> {
            finish();
        });

        binding.imgTiCi.setOnClickListener(view -> {
            //当前是竖屏
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });

        binding.playButton.setOnClickListener(view -> {
            // Jumps to the top first, so each play starts from the beginning of the text.
            binding.scrollView.fullScroll(View.FOCUS_UP);
            //倒计时
            countTimer = new MyCountTimer(binding.timerTv, "", new MyCountTimer.CountInterface() {
                @Override
                public void countFinish() {
                    // Interval ticks run on the io scheduler but are observed on the main thread,
                    // because scroll touches views.
                    countTimer.cancel();
                    // The Disposable is kept in a field so the tick can stop itself at the end,
                    // and reset or onDestroy can stop it early.
                    disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (isCanScroll()) {
                                        scroll();
                                    } else {
                                        disposable.dispose();
                                    }
                                }
                            });
                }
            });

            countTimer.start();

            binding.playButton.setVisibility(View.GONE);

        });

        binding.imgReset.setOnClickListener(view -> {
            scrollY = 0;
            // The null checks cover a reset pressed before play was ever used, when neither field
            // has been set.
            if (countTimer != null) {
                countTimer.cancel();
            }
            if (disposable != null) {
                disposable.dispose();
            }
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.playButton.setVisibility(View.VISIBLE);
        });
    }

    MyCountTimer countTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving stops a countdown or scroll still running, as reset does.
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void showTiCiSetDialog() {
        TiCiSetDialog dialog = new TiCiSetDialog();
        dialog.setTiCiSetInterface(this);
        dialog.show(getSupportFragmentManager(), "aa");
    }

    /**
     * 背景颜色
     */
    @Override
    public void backGroundColor(String item) {
        binding.rootLayout.setBackgroundColor(Color.parseColor(item));
    }

    /**
     * 文字颜色
     */
    @Override
    public void textColor(String item) {
        binding.contentTv.setTextColor(Color.parseColor(item));
        binding.contentTv1.setTextColor(Color.parseColor(item));
    }

    /**
     * 字体大小
     */
    @Override
    public void fountSize(int item) {
        // Saved through AppUtil so initDefault's AppUtil.getFontSize returns it next launch;
        // TextView.setTextSize treats the value as sp.
        AppUtil.setFontSize(item);
        binding.contentTv.setTextSize(item);
        binding.contentTv1.setTextSize(item);
    }

    /**
     * 文字速度
     */
    @Override
    public void speedSize(int item) {
        // Stored for later launches; a running scroll picks up the new speed on its next tick
        // because scroll reads the field each time.
        SPUtils.setSpeed(this, item);
        scrollSpeed = item;
    }

    /**
     * 背景透明度
     */
    @Override
    public void backGroundAlpha(int item) {
        // For item 30, a is 0.30 and the layout alpha becomes 0.70, so larger settings make the
        // screen more transparent.
        Double a = item * 0.01;
        binding.rootLayout.setAlpha(1 - a.floatValue());
        SPUtils.setAlpha(this, item);
    }

    /**
     * 文字间距
     */
    @Override
    public void textPaddingSize(int item) {
        // Letter spacing is in ems, so item 5 gives 0.05 em; applied to both views, with no value
        // stored here.
        Double a = item * 0.01;
        binding.contentTv.setLetterSpacing(a.floatValue());
        binding.contentTv1.setLetterSpacing(a.floatValue());
    }
}

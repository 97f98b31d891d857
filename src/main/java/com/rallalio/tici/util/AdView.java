/*
 * Shows a server-supplied ad picture with a small close button in its top-end corner, and stays
 * hidden until the ad request succeeds. Tapping the picture opens the ad's link in a browser or on
 * an app store page, depending on the ad's type, and then reports the tap with device details.
 * Tapping close hides the view again. The static loadDialogAd helpers build one in code and pin it
 * to the bottom-end of a given parent.
 */
package com.rallalio.tici.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.tici.App;
import com.rallalio.tici.R;
import com.rallalio.tici.bean.AdEntity;
import com.rallalio.tici.bean.AdvertingResponse;
import com.rallalio.tici.net.HttpEngine;

import java.util.List;

public class AdView extends FrameLayout {

    private int type = 2;

    private ImageView icon;
    private ImageView close;
    private AdEntity entity;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view is built in code, as loadDialogAd does, so styled attributes
        // are read only when the view is inflated.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdView);
            type = typedArray.getInt(0, 2);
            typedArray.recycle();
        }

        init();
        // Hidden from the start; only the ad request's success makes it visible, so a failed
        // request leaves nothing on screen.
        setVisibility(GONE);
    }

    private void init() {
        icon = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        icon.setLayoutParams(layoutParams);
        addView(icon);

        close = new ImageView(getContext());
        // Added after the picture, so it draws above it and takes its own taps.
        FrameLayout.LayoutParams layoutParam2 = new FrameLayout.LayoutParams(DeviceUtils.dip2px(20), DeviceUtils.dip2px(20));
        layoutParam2.gravity = Gravity.END;
        close.setImageResource(R.mipmap.ad_close);
        close.setLayoutParams(layoutParam2);
        addView(close);

        icon.setOnClickListener(view -> {
            // entity is set only when the ad request succeeds, so taps before that do nothing.
            if (entity == null) {
                return;
            }
            try {
                if (entity.type == 1) {
                    Uri uri = Uri.parse(entity.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else if (entity.type == 2) {
                    Uri uri = Uri.parse("market://details?id=" + entity.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // No browser or store app can open the link; the click is still counted.
            }
            // Sends the ad type with the device model, brand, SDK level and release; both outcomes
            // are ignored.
            HttpEngine.statistical(entity.type, Build.MODEL, Build.BRAND, Build.VERSION.SDK_INT,
                    Build.VERSION.RELEASE, new BaseObserver<List<Object>>() {
                        @Override
                        public void onSuccess(List<Object> response) {

                        }

                        @Override
                        public void onFail(String message) {

                        }
                    });
        });

        close.setOnClickListener(view -> {
            setVisibility(GONE);
        });

        HttpEngine.getAdverting(new BaseObserver<AdvertingResponse>() {
            @Override
            public void onSuccess(AdvertingResponse response) {
                entity = new AdEntity();
                setVisibility(VISIBLE);

                // Type 1 uses image, 3 uses image_banner, and any other value, such as 2, uses
                // image_home.
                if (response.getInfo().getType() == 1) {
                    entity.image = response.getInfo().getImage();
                } else if (response.getInfo().getType() == 3) {
                    entity.image = response.getInfo().getImage_banner();
                } else {
                    entity.image = response.getInfo().getImage_home();
                }
                // The application context ties the image load to the app rather than to a screen.
                Glide.with(App.getInstance()).load(entity.image).into(icon);
                entity.type = response.getInfo().getType();
                entity.url = response.getInfo().getUrl();
            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    public void setType(int type) {
        this.type = type;
    }

    public static void loadDialogAd(Context context, ViewGroup viewGroup) {
        loadDialogAd(context, viewGroup, 80, 180);
    }

    public static void loadDialogAd(Context context, ViewGroup viewGroup, int width, int marginBottom) {
        AdView adView = new AdView(context);
        // Width sets both sides, so the view is always square; the defaults are 80 and 180, in dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                DeviceUtils.dip2px(width),
                DeviceUtils.dip2px(width)
        );
        layoutParams.bottomMargin = DeviceUtils.dip2px(marginBottom);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        adView.setLayoutParams(layoutParams);
        viewGroup.addView(adView);
    }
}

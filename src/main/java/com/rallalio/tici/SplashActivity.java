/*
 * Shows the splash screen with the logo layout hidden, then opens MainActivity when the delayed
 * task runs and closes itself.
 */
package com.rallalio.tici;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.tici.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    private long fetchSplashADTime = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable startMainTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, it finishes instead of starting another
        // splash inside an existing task.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void initData() {
        findViewById(R.id.logoLayout).setVisibility(View.GONE);
        // Opens MainActivity after a fixed 3000 ms delay, unless the splash is destroyed first.
        startMainTask = new Runnable() {
            @Override
            public void run() {
                startMain();
            }
        };
        binding.splashLayout.postDelayed(startMainTask, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps startMain from running after the splash is gone.
        binding.splashLayout.removeCallbacks(startMainTask);
    }


    private void startMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing here means Back from MainActivity does not return to the splash.
        finish();
    }
}

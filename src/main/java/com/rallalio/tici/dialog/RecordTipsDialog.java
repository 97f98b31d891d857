/*
 * Shows a running seconds counter while recording and reports the end of recording to a
 * RecordInterface. A background thread sleeps one second at a time and then posts a message to a
 * Handler on the main looper, which increments time and rewrites the label, so every view update
 * happens on the main thread. initData starts the thread, and onDestroy interrupts it and also
 * notifies the listener.
 */
package com.rallalio.tici.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class RecordTipsDialog extends BaseDialog {
    private ImageView imgClose;
    private RecordInterface recordInterface;//录音的状态监听
    private TextView timerTv;
    /**
     * Seconds shown so far. It starts at 0 and only the main-thread handler changes it.
     */
    private int time = 0;
    private Thread counter;

    public void setRecordInterface(RecordInterface recordInterface) {
        this.recordInterface = recordInterface;
    }

    @Override
    protected void initView(View view) {
        imgClose = view.findViewById(R.id.imgClose);
        timerTv = view.findViewById(R.id.timerTv);
    }

    // 创建一个新的Handler，在主线程中处理UI操作
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 在主线程中刷新计时
            time++;
            timerTv.setText("已倾听" + time + "秒");
        }
    };

    @Override
    protected void initData() {
        // 创建并启动一个新的线程，每秒通知一次计时，对话框销毁时中断
        counter = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            Thread.sleep(1000);
                            // 通知主线程更新UI
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = "";
                            message.sendToTarget();
                        }

                    } catch (InterruptedException e) {
                        // Sleep is the only point where an interrupt is seen, so an interrupt ends
                        // run and no further ticks are posted.
                        return;
                    }
                }
            }
        });
        counter.start();

        // The close icon only notifies the listener and does not dismiss the dialog itself.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordInterface != null) {
                    recordInterface.recordEnd();
                }
            }

        });
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // recordEnd is reported on every destruction, including after a close tap has already
        // reported it.
        if (recordInterface != null) {
            recordInterface.recordEnd();
        }
        handler.removeCallbacks(runnable);
        // Wakes the counter thread out of its sleep so that it returns.
        counter.interrupt();
        Log.e("mxyang", "dialog is destory");
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_audio_tips;
    }

    public interface RecordInterface {
        void recordEnd();
    }
}

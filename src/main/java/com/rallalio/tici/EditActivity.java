/*
 * Edits a titled text entry and stores it through the TiCi database DAO. Launch extras supply an
 * existing title, content and id. An id of 0 means a new entry, which save inserts with the
 * current time, while any other id updates that row. While open, the screen listens on EventBus
 * for RecordEvent text from AudioRecordActivity and appends it to the content. Saving requires a
 * non-empty title and content, sets the has-used flag and closes the screen.
 */
package com.rallalio.tici;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.bean.HomeBean;
import com.rallalio.tici.bean.RecordEvent;
import com.rallalio.tici.dao.TiCiDatabase;
import com.rallalio.tici.databinding.ActivityEditBinding;
import com.rallalio.tici.dialog.TipsDialog;
import com.rallalio.tici.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditActivity extends BaseActivity<ActivityEditBinding> {

    private String title;
    private String content;
    private long uuid;

    /**
     * Pass uuid 0 to create a new entry; a non-zero id makes save update the existing row.
     */
    public static void goToEditActivity(Context context, String title, String content, long uuid) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so recognized text only reaches this
        // screen while it exists.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("content")) {
            content = getIntent().getStringExtra("content");
        }
        if (getIntent().hasExtra("uuid")) {
            // Without this extra, uuid stays 0 and the screen acts as a new entry.
            uuid = getIntent().getLongExtra("uuid", 0);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleEdit.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.contentEdit.setText(content);
        }


        initListener();
    }

    private void initListener() {
        binding.imgBack.setOnClickListener(view -> finish());
        binding.audioInputTv.setOnClickListener(view -> startActivity(new Intent(this, AudioRecordActivity.class)));

        binding.saveTv.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.titleEdit.getText())) {
                ToastUtils.show("请填写标题");
                return;
            }

            if (TextUtils.isEmpty(binding.contentEdit.getText())) {
                ToastUtils.show("请填写内容");
                return;
            }

            saveTiCi(binding.titleEdit.getText().toString(), binding.contentEdit.getText().toString());
        });

    }

    /**
     * Runs on the main thread because it edits the view; each event carries only the new sentence,
     * which is appended to the current content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRecordText(RecordEvent event) {
        String string = binding.contentEdit.getText().toString() + event.getRecordContent();
        binding.contentEdit.setText(string);
    }

    private void saveTiCi(String title, String content) {
        if (uuid == 0) {
            //整个内容没保存过
            TiCiDatabase.getInstance(this).getTiCiDao().insertTiCi(new HomeBean(title, content, TimeUtil.getCurrentTime()));
            ToastUtils.show("保存成功");
        } else {
            //修改以前的
            TiCiDatabase.getInstance(this).getTiCiDao().updateTiCiById(uuid, title, content);
            ToastUtils.show("修改成功");
        }
        // Sets the has_use_one flag that SPUtils.isUseOnce reports, on both insert and update.
        SPUtils.setHasUseOnce(this, true);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showExitTipsDialog() {
        TipsDialog tipsDialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void cancelIsClick() {
                // The direct-exit button closes the editor without saving.
                finish();
            }

            @Override
            public void sureIsClick() {

            }
        });
        tipsDialog.setTipsContent("没有保存,是否退出？");
        tipsDialog.setCancelButton("直接退出");
        tipsDialog.setSureText("保存并退出");
        tipsDialog.show(getSupportFragmentManager(), "aa");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Turns speech into text through the Baidu speech EventManager. Tapping the record button asks for
 * RECORD_AUDIO; once it is granted, a tip dialog opens and asr.start is sent. Each final sentence
 * result arrives in onEvent, is parsed into a RecordBean, appended to the on-screen text and
 * posted on EventBus as a RecordEvent. asr.exit closes the dialog, while the dialog's end callback
 * and onDestroy send asr.cancel. The copy button copies the accumulated text.
 */
package com.rallalio.tici;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.tici.bean.RecordBean;
import com.rallalio.tici.bean.RecordEvent;
import com.rallalio.tici.databinding.ActivityAudioRecordBinding;
import com.rallalio.tici.dialog.RecordTipsDialog;
import com.rallalio.tici.util.AppUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AudioRecordActivity extends BaseActivity<ActivityAudioRecordBinding> implements EventListener {


    /**
     * Created in initData and used by start, the dialog callback and onDestroy, so all of those
     * depend on initData having run.
     */
    private EventManager asr;
    private boolean isTouching;

    RecordTipsDialog recordTipsDialog;

    @Override
    protected void initData() {
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
        initListener();
    }

    private void initListener() {
        binding.imgBack.setOnClickListener(view -> finish());

        binding.recordImg.setOnClickListener(view -> checkPermission());
        binding.copyImg.setOnClickListener(view -> {
            String content = binding.recordContent.getText().toString();

            // Empty text shows a toast instead of copying.
            if(TextUtils.isEmpty(content)){
                ToastUtils.show("没有可复制内容");
                return;
            }

            AppUtil.copyTxt(this, content);

            ToastUtils.show("复制成功");

        });
    }

    private void checkPermission() {

        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {

                    // The tip dialog opens before recognition starts, so its end callback can
                    // cancel the session that follows.
                    showRecordTipDialog();
                    start();
                } else {
                    ToastUtils.show("请同意相关权限再试");
                }
            }
        });

    }


    private void start() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        String event = null;
        event = "asr.start";
        String json = null;
        // The empty parameter map serializes to "{}", so no extra options are passed with
        // asr.start.
        json = new JSONObject(params).toString();
        asr.send(event, json, null, 0, 0);
    }



    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.e("mxyang", "name->" + name + "yuyin->" + params);

        // Only partial events whose JSON contains the final_result key are used; intermediate
        // partial results are ignored, which keeps a sentence from being appended more than once.
        if (name.equals("asr.partial")) {

            if (params == null || params.isEmpty()) {
                return;
            }
            if (params.contains("\"final_result\"")) {
                // 一句话的最终识别结果
                Log.e("mxyang", params);
                setRecordText(params);

            }
        }

        if(name.equals("asr.exit")){
            //识别结束
            dismissRecordTipDialog();
        }

    }

    private void setRecordText(String params) {
        Gson gson = new Gson();
        RecordBean recordBean = gson.fromJson(params, RecordBean.class);

        if(recordBean == null)return;

        String result = recordBean.getBest_result().trim();

        // Appends rather than replaces, so the view holds every sentence recognized in this
        // session: "hello" then "world" gives "helloworld" with no separator.
        String string = binding.recordContent.getText() + result;

        binding.recordContent.setText(string);

        // Receivers append the text, so only the newly recognized part is sent
        EventBus.getDefault().post(new RecordEvent(result));
    }


    private void showRecordTipDialog() {
        recordTipsDialog = new RecordTipsDialog();
        recordTipsDialog.setRecordInterface(new RecordTipsDialog.RecordInterface() {
            @Override
            public void recordEnd() {
                // Ending from the dialog cancels the recognition session.
                asr.send("asr.cancel", "{}", null, 0, 0);
            }
        });
        recordTipsDialog.show(getSupportFragmentManager(), "aa");
    }

    private void dismissRecordTipDialog() {
        if (recordTipsDialog != null) {
            recordTipsDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running session before unregistering, so the engine stops and no further
        // events reach this destroyed activity.
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(this);
    }
}

/*
 * Shows a two-button confirmation dialog whose message and button labels come from values set on
 * the instance, and passes each button tap to an optional DialogClickListener. The setters only
 * store strings. initData later copies them into the views that initView found, so the strings
 * must be set before initData runs.
 */
package com.rallalio.tici.dialog;

import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class CustomerDialog extends BaseDialog {
    private TextView cancelButton, sureButton;
    private String sureName;
    private String cancelName;
    private String content;
    private TextView tvContent;
    private TextView tvTitle;
    /**
     * Read at tap time rather than at wiring time, so it may be set or replaced after the views
     * are built. With none set, taps on either button do nothing.
     */
    private DialogClickListener dialogClickListener;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getSureName() {
        return sureName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.title);
        tvContent = view.findViewById(R.id.tvContent);
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
        // Neither button dismisses the dialog, so closing it is up to the listener or the caller.
        cancelButton.setOnClickListener(view1 -> {
            if (dialogClickListener != null) {
                dialogClickListener.cancelClick();
            }
        });
        sureButton.setOnClickListener(view1 -> {
            if (dialogClickListener != null) {
                dialogClickListener.sureClick();
            }
        });
    }


    @Override
    protected void initData() {
        // Unset values reach setText as null, which a TextView shows as empty text, replacing any
        // label the layout supplied.
        tvContent.setText(getContent());
        cancelButton.setText(getCancelName());
        sureButton.setText(getSureName());
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_customer;
    }

    public interface DialogClickListener {
        void sureClick();

        void cancelClick();
    }
}

/*
 * Shows a tip dialog with a message and two buttons, optionally replacing the layout's texts and
 * reporting taps to a DialogClickInterface. The three setters only store strings. initData applies
 * those strings and also wires the buttons, so text set after initData has run never reaches the
 * views.
 */
package com.rallalio.tici.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class NoVipTipsDialog extends BaseDialog {
    private TextView cancelButton, sureButton, tvContent;
    private DialogClickInterface dialogClickInterface;
    private String sureText;
    private String cancelText;
    private String tipsContent;


    public void setDialogClickInterface(DialogClickInterface dialogClickInterface) {
        this.dialogClickInterface = dialogClickInterface;
    }

    @Override
    protected void initView(View view) {
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
        tvContent = view.findViewById(R.id.tvContent);
    }

    @Override
    protected void initData() {
        // Null or empty strings are skipped so the layout's own text stays; for example
        // setSureText("") leaves the default confirm label in place.
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(tipsContent)) {
            tvContent.setText(tipsContent);
        }

        // Cancel notifies any listener first and then dismisses the dialog allowing state loss,
        // whether or not a listener is set.
        cancelButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.cancelIsClick();
            }
            dismissAllowingStateLoss();
        });
        // Here the dismissal sits inside the listener check and runs after sureIsClick returns.
        sureButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_vip_detain;
    }

    public interface DialogClickInterface {
        void sureIsClick();

        void cancelIsClick();
    }
}

/*
 * Shows a message with cancel and confirm buttons, with the listener given in the constructor and
 * optional texts given through setters. initData applies any non-empty texts over the layout
 * defaults and wires both buttons. Each button reports to the listener and then dismisses the
 * dialog allowing state loss.
 */
package com.rallalio.tici.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class TipsDialog extends BaseDialog {
    private TextView tcContent;
    private TextView cancelButton, sureButton;
    private String tipsContent;
    private String sureText;
    private String cancelText;
    private MyDialogInterface myDialogInterface;


    /**
     * The constructor is the only place the listener is set. Null is accepted, and each tap checks
     * for it.
     */
    public TipsDialog(MyDialogInterface myDialogInterface) {
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected void initView(View view) {
        tcContent = view.findViewById(R.id.tcContent);
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
    }

    @Override
    protected void initData() {
        // Empty or null strings are skipped so the layout's default text remains; the setters must
        // run before initData to have any effect.
        if (!TextUtils.isEmpty(tipsContent)) {
            tcContent.setText(tipsContent);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        // For both buttons, the dismissal sits inside the listener check and follows the callback.
        cancelButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.cancelIsClick();
                dismissAllowingStateLoss();
            }
        });
        sureButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    /**
     * Despite the parameter's name, this stores the cancel button's text, which is applied only if
     * non-empty.
     */
    public void setCancelButton(String cancelButton) {
        this.cancelText = cancelButton;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tips;
    }


    public interface MyDialogInterface {
        void sureIsClick();

        void cancelIsClick();
    }

}

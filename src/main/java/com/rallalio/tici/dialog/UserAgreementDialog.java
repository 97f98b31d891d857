/*
 * Shows agreement text that may contain tappable links, with accept and decline buttons reported
 * to an OnClickListener given in the constructor.
 */
package com.rallalio.tici.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class UserAgreementDialog extends BaseDialog {
    private OnClickListener onClickListener;
    private TextView cancel, sure;

    private TextView tvContent;
    /**
     * Kept as a CharSequence so spans such as ClickableSpan carry through to the TextView.
     */
    private CharSequence showContent;

    public UserAgreementDialog(CharSequence content, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.showContent = content;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        cancel = view.findViewById(R.id.tv_cancel);
        sure = view.findViewById(R.id.tv_sure);
        tvContent.setText(showContent);
        // Without LinkMovementMethod, ClickableSpans in the text would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // Each button dismisses first and then calls the listener, which is not null-checked, so
        // the constructor must receive a non-null listener.
        cancel.setOnClickListener(view -> {
            dismiss();
            onClickListener.cancelClick();
        });
        sure.setOnClickListener(view -> {
            dismiss();
            onClickListener.sureClick();
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_user_agreement;
    }

    public interface OnClickListener {
        void sureClick();

        void cancelClick();
    }
}

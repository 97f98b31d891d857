/*
 * Shows a two-option chooser and passes a tap on either text to a TiCiInterface, if one is set.
 */
package com.rallalio.tici.dialog;

import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.tici.R;

public class TiCiDialog extends BaseDialog {
    private TextView floatTv, tiCiTv;
    private TiCiInterface tiCiInterface;

    /**
     * Overrides the BaseDialog hook with a constant true for every instance.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public void setTiCiInterface(TiCiInterface tiCiInterface) {
        this.tiCiInterface = tiCiInterface;
    }

    @Override
    protected void initView(View view) {
        floatTv = view.findViewById(R.id.floatTv);
        tiCiTv = view.findViewById(R.id.tiCiTv);
    }

    @Override
    protected void initData() {
        // The listener is read at click time, so setTiCiInterface may come before or after the
        // wiring; with none set, taps are ignored.
        floatTv.setOnClickListener(view -> {
            if (tiCiInterface != null) {
                tiCiInterface.floatIsClick();
            }
        });
        tiCiTv.setOnClickListener(view -> {
            if (tiCiInterface != null) {
                tiCiInterface.tiCiIsClick();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tici;
    }

    public interface TiCiInterface {
        void floatIsClick();

        void tiCiIsClick();
    }
}

// Stand-in for LDialog (com.liys.dialoglib.LDialog), which no reachable registry serves. Written
// from this project's callers: a plain dialog showing one layout, with click callbacks by view id.
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * A dialog whose content is one layout, full width and with a transparent window background so
 * the layout draws its own. Built with {@link #newInstance(Context, int)}; setters return the
 * dialog.
 */
public class LDialog extends Dialog {

    /** Receives clicks on the views registered with {@link #setOnClickListener}. */
    public interface DialogOnClickListener {
        void onClick(View view, LDialog lDialog);
    }

    public static LDialog newInstance(@NonNull Context context, @LayoutRes int layoutId) {
        return new LDialog(context, layoutId);
    }

    protected LDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Where the dialog's window sits on the screen (a Gravity value). */
    public LDialog setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    /** Calls back {@code listener} with the clicked view for each id found in the layout. */
    public LDialog setOnClickListener(@NonNull DialogOnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
        return this;
    }
}

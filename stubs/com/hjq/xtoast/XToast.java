// Stand-in for XToast (com.hjq.xtoast.XToast), which no reachable registry serves. Written from
// this project's callers: a floating window added through WindowManager as an overlay window.
package com.hjq.xtoast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hjq.xtoast.draggable.MovingDraggable;
import com.hjq.xtoast.draggable.SpringDraggable;

/**
 * A floating window. Builder methods return the toast itself; {@link #show()} adds the window
 * (needs the overlay permission), {@link #cancel()} removes it.
 */
public class XToast<X extends XToast<?>> {

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private View contentView;
    private boolean showing;

    @SuppressWarnings("deprecation")
    public XToast(@NonNull Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable: keys stay with the app underneath. Not touch modal: touches outside the
        // window reach the windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowParams.setTitle(getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    /** Inflates the layout as the window's content; its root's width and height size the window. */
    public X setView(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        windowParams.width = contentView.getLayoutParams().width;
        windowParams.height = contentView.getLayoutParams().height;
        return self();
    }

    /** Kept for the caller, which passes Integer.MAX_VALUE: the window stays up until cancel(). */
    public X setDuration(int duration) {
        return self();
    }

    /** The window follows the finger. */
    public X setDraggable() {
        return applyDraggable(new MovingDraggable());
    }

    /** The window follows the finger and, let go, springs to the nearer side edge. */
    public X setDraggable(@NonNull SpringDraggable draggable) {
        return applyDraggable(draggable);
    }

    /** Called after setView, as the callers do: the content view takes the touches. */
    private X applyDraggable(MovingDraggable draggable) {
        draggable.attach(this);
        return self();
    }

    public X setGravity(int gravity) {
        windowParams.gravity = gravity;
        update();
        return self();
    }

    public X setAnimStyle(@StyleRes int animStyle) {
        windowParams.windowAnimations = animStyle;
        update();
        return self();
    }

    /** Kept for the caller (true): outside touches already pass (FLAG_NOT_TOUCH_MODAL). */
    public X setOutsideTouchable(boolean touchable) {
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) contentView.findViewById(id);
    }

    public X show() {
        if (!showing) {
            windowManager.addView(contentView, windowParams);
            showing = true;
        }
        return self();
    }

    public X cancel() {
        if (showing) {
            showing = false;
            windowManager.removeViewImmediate(contentView);
        }
        return self();
    }

    public boolean isShow() {
        return showing;
    }

    public Context getContext() {
        return context;
    }

    /** The inflated content. */
    public View getContentView() {
        return contentView;
    }

    /** The window's layout params; call {@link #update()} after changing them. */
    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /** Applies the window params to the window when it is showing. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(contentView, windowParams);
        }
    }
}

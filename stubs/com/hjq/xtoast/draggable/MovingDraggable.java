// Stand-in for XToast's dragging support (com.hjq.xtoast.draggable), which no reachable registry
// serves. Written for this project's callers: XToast.setDraggable() uses this directly.
package com.hjq.xtoast.draggable;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.xtoast.XToast;

/**
 * Moves an XToast window with the finger. Touches that reach the content's root (its background
 * and any part no child consumes) drag the window; once moved, the window is placed from the
 * screen's top left corner.
 */
public class MovingDraggable implements View.OnTouchListener {

    private XToast<?> toast;
    private int touchSlop;
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    private boolean moving;

    /** Called by XToast once its content view exists. */
    @SuppressLint("ClickableViewAccessibility")
    public void attach(XToast<?> toast) {
        this.toast = toast;
        this.touchSlop = ViewConfiguration.get(toast.getContext()).getScaledTouchSlop();
        toast.getContentView().setOnTouchListener(this);
    }

    protected XToast<?> getToast() {
        return toast;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                startX = location[0];
                startY = location[1];
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                moving = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!moving && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                moving = true;
                moveTo((int) (startX + dx), (int) (startY + dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean moved = moving;
                moving = false;
                if (moved) {
                    onReleased(view);
                }
                return moved;
            default:
                return false;
        }
    }

    /** Puts the window's top left corner at (x, y) on the screen. */
    protected void moveTo(int x, int y) {
        WindowManager.LayoutParams params = toast.getWindowParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        toast.update();
    }

    /** The finger has let go after a drag. */
    protected void onReleased(View view) {
    }
}

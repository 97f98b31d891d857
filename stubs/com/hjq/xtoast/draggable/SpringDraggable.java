// Stand-in for XToast's spring dragging (com.hjq.xtoast.draggable.SpringDraggable), which no
// reachable registry serves. Written for this project's callers.
package com.hjq.xtoast.draggable;

import android.animation.ValueAnimator;
import android.view.View;

/** Drags like MovingDraggable; when let go, the window slides to the nearer left or right edge. */
public class SpringDraggable extends MovingDraggable {

    private static final long SPRING_MILLIS = 200;

    @Override
    protected void onReleased(View view) {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int width = view.getWidth();
        int fromX = getToast().getWindowParams().x;
        int toX = fromX + width / 2 < screenWidth / 2 ? 0 : Math.max(0, screenWidth - width);
        int y = getToast().getWindowParams().y;
        if (fromX == toX) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(fromX, toX);
        animator.setDuration(SPRING_MILLIS);
        animator.addUpdateListener(animation -> {
            if (getToast().isShow()) {
                moveTo((Integer) animation.getAnimatedValue(), y);
            }
        });
        animator.start();
    }
}

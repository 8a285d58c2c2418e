/*
 * Fills in the tutorial dialog's hooks for the slider game. Every touch on the anchor goes to
 * notifyOnTouch. The tooltip is pinned so that its left edge and bottom edge meet the anchor
 * rectangle's left and top. drawShape clears a rounded rectangle over that same rectangle. Opening
 * fades the hole layout, the button and the tooltip in together, and closing dismisses at once.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;

/**
 * The slider game's tutorial: a hole over the slider's handler, through which the user drags the
 * slider open, and a tooltip above it.
 */
public class SliderGameCommDialog extends AbstractTutorialDialog {

    private static final long FADE_DURATION = 300;

    public SliderGameCommDialog() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupAnchorView(View anchorView) {
        // Touches on the handler go on to the slider.
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyOnTouch(event);
                // Consuming the ACTION_DOWN keeps the rest of the gesture (moves and up) coming to
                // this listener, so the whole drag reaches notifyOnTouch.
                return true;
            }
        });
    }

    @Override
    public ToolTipLayout createToolTipView(View anchorView) {
        ToolTipLayout toolTip = new ToolTipLayout(mHomeActivity, getString(R.string.rtc_slider_game_tooltip));
        // Its bottom edge is at the top of the target.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        params.leftMargin = getViewRectangle().left;
        // With BOTTOM gravity this margin counts up from the display's bottom edge. For example, a
        // 1920 px display and an anchor top of 1500 give 420, which puts the tooltip's bottom at y
        // 1500.
        params.bottomMargin = getResources().getDisplayMetrics().heightPixels - getViewRectangle().top;
        toolTip.setLayoutParams(params);
        return toolTip;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        RectF hole = new RectF(getViewRectangle());
        // The hole is moved up by the status bar height, so that a rectangle measured from the top
        // of the screen lines up on this canvas.
        hole.offset(0, -mStatusBarHeight);
        // CLEAR makes every pixel the shape covers transparent, so the shape becomes a hole in the
        // overlay. The mode stays set on the passed paint afterwards.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Corner radius is a quarter of the width, e.g. a 200 px wide handler gets 50 px corners.
        float radius = hole.width() / 4;
        canvas.drawRoundRect(hole, radius, radius, paint);
    }

    @Override
    public void animateOpen() {
        // Each view is made visible at alpha 0 first, so none of them shows at full opacity before
        // its 300 ms fade starts.
        for (View view : new View[]{getLayoutWithHole(), getGotItButton(), getToolTipLayout()}) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(FADE_DURATION);
        }
    }

    @Override
    public void animateClose() {
        // No exit animation. Allowing state loss lets the dismiss go through even after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }
}

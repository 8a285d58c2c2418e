/*
 * Extends the result tile with a bet name drawn across its top edge and a centred child that shows
 * either the odds or a lock icon. In onLayout it takes over a StateListDrawable background and
 * paints that drawable itself in onDraw, shifted down by half the text height. Everything is
 * composed in an offscreen bitmap, so a CLEAR-mode line can erase the part of the border that sits
 * behind the name. setWingedText measures the name and moves the animation's top offset below it,
 * and onLayout shortens the name with an ellipsis when it does not fit. onDraw uses the name and
 * the drawable without null checks, so both must be set before the first draw.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

import androidx.core.content.ContextCompat;

import androidx.appcompat.view.ContextThemeWrapper;

public class GameResultViewWithBetName extends GameResultView {

    private TextPaint mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint;

    /**
     * Thickness of the erasing line, which is also added to the animation's top offset.
     */
    private float mStrokeWidth;
    private String mWingedText;
    private float mTextWidth;
    /**
     * Measured once from the font metrics, since the text size is set only in the constructor.
     */
    private float mTextHeight;
    private int mBetNamePaddingLeft;
    private int mBetNamePaddingRight;

    /**
     * 10dp on each side, summed. It is subtracted from the measured width to get the space the
     * name may use.
     */
    private final int mBetNameGlobalPadding;

    private StateListDrawable mBackgroundDrawable;
    private CouponOddsView mOddsView;
    private FontIconTextView mLockedView;

    public GameResultViewWithBetName(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTextPaint.setTypeface(Typeface.MONOSPACE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.grey_20));
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.event_card_bet_name_text));
        mLinePaint = new Paint();
        // The colour has no effect: the CLEAR xfermode makes every pixel under the line fully
        // transparent.
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.event_card_odds_stroke);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so with ascent -30 and descent 8 the height is 38 px.
        mTextHeight = fm.descent - fm.ascent;

        mBetNameGlobalPadding = UiHelper.getPixelForDp(getContext(), 10.0F) * 2;

        init();
    }

    private void init(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Both children share this one params object. The quarter-height top margin pushes them
        // down: 38 / 4 = 9.5, which rounds to 10.
        params.topMargin = Math.round(mTextHeight / 4);
        mOddsView = new CouponOddsView(new ContextThemeWrapper(getContext(), R.style.eli_text_bet_odd), null, R.style.eli_text_bet_odd);
        mOddsView.setLayoutParams(params);
        mOddsView.setTypeface(Typeface.MONOSPACE);

        mLockedView = new FontIconTextView(new ContextThemeWrapper(getContext(), R.style.eli_text_bet_lock), null, R.style.eli_text_bet_lock);
        // An icon-font character, kept hidden until setLocked(true).
        mLockedView.setText("\ue97c");
        mLockedView.setVisibility(GONE);
        mLockedView.setLayoutParams(params);

        addView(mOddsView);
        addView(mLockedView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw offscreen so the CLEAR line cuts through the background behind the bet name.
        Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);

        int halfTextHeight = Math.round(mTextHeight / 2);
        int centerX = Math.round(getWidth() / 2.0F);
        float halfTextWidth = mTextWidth / 2;

        // The background starts at half the text height, so the name's vertical centre sits on the
        // background's top edge.
        mBackgroundDrawable.setBounds(0, halfTextHeight, getWidth(), getHeight());
        mBackgroundDrawable.draw(offscreenCanvas);

        // The check animation from the base class is drawn into the same bitmap, so the line drawn
        // next erases it as well.
        super.onDraw(offscreenCanvas);

        float halfStrokeWidth = mStrokeWidth / 2;

        // The line is centred and spans the text width plus both paddings. Width 200, text 60 and
        // paddings 8 give x from 62 to 138.
        float x = centerX - halfTextWidth - mBetNamePaddingLeft;
        float y = halfStrokeWidth + halfTextHeight;
        float stopX = centerX + halfTextWidth + mBetNamePaddingRight;
        float stopY = halfStrokeWidth + halfTextHeight;

        offscreenCanvas.drawLine(x, y, stopX, stopY, mLinePaint);

        // A baseline at -ascent puts the top of the text at y 0.
        offscreenCanvas.drawText(mWingedText, centerX, -mTextPaint.ascent(), mTextPaint);

        canvas.drawBitmap(offscreenBitmap, 0, 0, null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The budget is the measured width minus the global padding, for example 200 - 40 = 160. A
        // name needing 150 + 8 + 8 = 166 is cut to fit 160. The shortened text replaces
        // mWingedText, so a later, wider layout does not bring back the full name unless
        // setWingedText is called again.
        float availableSpace = getMeasuredWidth() - mBetNameGlobalPadding;
        if (availableSpace < mTextWidth + mBetNamePaddingLeft + mBetNamePaddingRight) {
            mWingedText = TextUtils.ellipsize(mWingedText, mTextPaint, availableSpace, TextUtils.TruncateAt.END).toString();
            mTextWidth = mTextPaint.measureText(mWingedText);
        }

        Drawable originalDrawable = getBackground();
        // Swapping in a transparent background stops the frame from painting the drawable a second
        // time. On later layouts getBackground is no longer a StateListDrawable, so the earlier
        // drawable is kept.
        if (originalDrawable instanceof StateListDrawable) {
            mBackgroundDrawable = (StateListDrawable) originalDrawable;
            setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }

    @Override
    public void readAttributes(TypedArray arr) {
        // Runs from the base constructor, so the paddings are read before this class's constructor
        // body runs.
        super.readAttributes(arr);

        mBetNamePaddingLeft = arr.getDimensionPixelSize(R.styleable.GameResultView_bet_name_padding_left, 0);
        mBetNamePaddingRight = arr.getDimensionPixelSize(R.styleable.GameResultView_bet_name_padding_right, 0);
    }

    /**
     * Exactly one of the two children is visible after each call.
     */
    public void setLocked(boolean locked) {
        if(locked){
            mOddsView.setVisibility(GONE);
            mLockedView.setVisibility(VISIBLE);
        }
        else {
            mOddsView.setVisibility(VISIBLE);
            mLockedView.setVisibility(GONE);
        }
    }

    public void setOdds(String odds){
        mOddsView.setText(odds);
    }

    @Override
    public void setSelected(boolean selected) {
        // Before the first layout the drawable is still null, so the selection reaches only the
        // view itself.
        if (mBackgroundDrawable != null) {
            if (selected) {
                mBackgroundDrawable.setState(new int[]{ android.R.attr.state_selected});
            } else {
                mBackgroundDrawable.setState(new int[]{});
            }
        }

        super.setSelected(selected);
    }

    public void setWingedText(String wingedText) {
        // Throws on null. Upper-casing uses the default locale.
        mWingedText = wingedText.toUpperCase();
        mTextWidth = mTextPaint.measureText(mWingedText);
        int halfTextHeight = Math.round(mTextHeight / 2);
        // The top offset clears the name and the line: a 38 px text height gives 19 + stroke
        // width.
        animationTopOffset = (int) (halfTextHeight + mStrokeWidth);
        // Requesting a layout makes onLayout check the new name against the available width again.
        requestLayout();
        invalidate();
    }
}

/*
 * Full-screen, transparent, non-cancelable dialog fragment that darkens the screen except for a
 * shape drawn around a target rectangle taken from the "rectangle" argument. Over that overlay it
 * places a "Got It" button in a screen band chosen away from the target, an anchor view covering
 * the rectangle, and a tooltip that the subclass builds against the anchor. The order is: onAttach
 * stores the HomeActivity, onCreate reads the rectangle, onCreateView measures the status bar and
 * stacks the layers, onStart hides them, and open() shows the overlay and calls animateOpen. Show,
 * dismiss and touch events go to the RtcListener without a null check, so it must be set before
 * any of them. The dialog cancels on user interaction until opened, and whenever a child fragment
 * not tagged "communicator" attaches.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.lang.ref.SoftReference;

/**
 * Implements dialog that responds for communication to user.
 * The position of the view that communicates to user is defined by the
 * <code>Rect</code> passed in the arguments.
 */
abstract class AbstractCommunicatorDialog extends AbstractDialogFragment implements DialogInterface.OnShowListener,
        AbstractActivity.UserInteractionListener, HomeActivity.FragmentsChangeListener {
    /**
     * Starting value of mState. notifyOnGotItPressed sets 3 and notifyActionPerformed sets 5, and
     * getState exposes the value inside the package.
     */
    public static final int INIT_STATE = 6;
    public static final String TAG_RECTANGLE = "rectangle";
    /* internal listener that communicates with RTC*/
    private RtcListener mListener;
    /* current state */
    private int mState = INIT_STATE;
    /* parent activity*/
    public HomeActivity mHomeActivity;
    /* rectangle bound that defines box that contains target view*/
    private Rect mViewRect;
    /* field height of status bar*/
    public int mStatusBarHeight;
    /* accessible within implementator, reference to root, widest layout */
    private ViewGroup mLayoutWithHole;
    /**
     * Kept up to date by the dialog's onWindowFocusChanged through setWindowFocused.
     */
    private boolean isWindowFocused;

    /**
     * Built by the subclass in createToolTipView during onCreateView.
     */
    private ToolTipLayout mToolTipLayout;
    /* accessible within implementator, the 'Got It!' button */
    private View mGotItButton;
    private View mAnchorView;

    public AbstractCommunicatorDialog() {
    }

    /**
     * Method returns point pivot that belongs to {@link LayoutWithHole } coordinates
     *
     * @return Point that define pivot point
     */
    public Point getLayoutWithHolePivotPoint() {
        // The rectangle includes the status bar, while the layout is offset by it, so only Y is
        // shifted. Example: center (540, 400) with a 60px status bar gives (540, 340). Requires
        // onCreateView to have run and the rectangle to be present.
        return new Point(mViewRect.centerX(), mViewRect.centerY() - mStatusBarHeight);
    }

    public Rect getViewRectangle() {
        return mViewRect;
    }

    public View getGotItButton() {
        return mGotItButton;
    }

    public boolean isWindowFocused() {
        return isWindowFocused;
    }

    public final void notifyActionPerformed() {
        // The outcome is stored before animateClose, so it is already set when the closing
        // animation runs.
        mState = 5;
        animateClose();
    }

    /**
     * Notifies that button <code>Got It</code> has been pressed
     */
    public final void notifyOnGotItPressed() {
        mState = 3;
        animateClose();
    }

    /**
     * Forwards a touch event to the communication listener
     *
     * @param event the touch event
     */
    public final void notifyOnTouch(MotionEvent event) {
        // Throws NullPointerException if no listener has been set.
        mListener.onTouch(event);
    }

    /**
     * Creates the <code>Got It!</code> button
     */
    public View createGotItButton() {
        /* define interval */
        int activityHeaderHeight = getResources().getDimensionPixelSize(R.dimen.activity_header_height);
        // Splits the height below the header into three equal bands. The array holds the
        // boundaries [header, header+I, header+2I, screen], and the += expressions are evaluated
        // left to right. Example: screen 1920 and header 120 give I = 600 and bounds [120, 720,
        // 1320, 1920].
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int itemHeight = activityHeaderHeight;
        int intervalHeight = (screenHeight - activityHeaderHeight) / 3;
        int[] fragmentHeight = new int[]{itemHeight, itemHeight += intervalHeight,
                itemHeight += intervalHeight, screenHeight};
        /* create button */
        TextView textView = new TextView(mHomeActivity);
        textView.setTextAppearance(mHomeActivity, R.style.textViewBase);
        textView.setText(R.string.rtc_got_it);
        textView.setTextSize(20f);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(mHomeActivity, R.color.white));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOnGotItPressed();
            }
        });
        int gotItHeight = getResources().getDimensionPixelSize(R.dimen.rtc_got_it_height);

        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        /* define position */
        if (mViewRect.centerY() > fragmentHeight[1] && mViewRect.centerY() <= fragmentHeight[2]) {
            textLayoutParams.topMargin = (fragmentHeight[2] + fragmentHeight[3]) / 2 - gotItHeight / 2 - mStatusBarHeight;
        } else {
            // If the target center is in the top third of the bottom band (1320, 1520), the
            // button's bottom edge sits on the 720 boundary: 720 - 100 - 60 = 560.
            if (mViewRect.centerY() > fragmentHeight[2]
                    && mViewRect.centerY()
                    < fragmentHeight[2] + (fragmentHeight[3] - fragmentHeight[2]) / 3) {
                textLayoutParams.topMargin = fragmentHeight[1] - gotItHeight - mStatusBarHeight;
            } else {
                // Any other case (top band, exactly 720, or 1520 and below) centers the button in
                // the middle band: 1020 - 50 - 60 = 910.
                textLayoutParams.topMargin = (fragmentHeight[1] + fragmentHeight[2]) / 2 - gotItHeight / 2 - mStatusBarHeight;
            }
        }
        textView.setLayoutParams(textLayoutParams);
        return textView;
    }

    /**
     * Creates layout that fully covers screen and has transparent area.
     */
    public ViewGroup createLayoutWithHole() {
        LayoutWithHole holeLayout = new LayoutWithHole(mHomeActivity);
        holeLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return holeLayout;
    }

    public final AbstractCommunicatorDialog.RtcListener getCommunicationListener() {
        return mListener;
    }

    int getState() {
        return mState;
    }

    public ViewGroup getLayoutWithHole() {
        return mLayoutWithHole;
    }

    public ToolTipLayout getToolTipLayout() {
        return mToolTipLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host activity is a HomeActivity.
        mHomeActivity = (HomeActivity) activity;
    }

    @Override
    public void onDetachFragment(Fragment fragment) {
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // A child fragment with a null tag also cancels, because equals is called on the literal.
        if (!"communicator".equals(childFragment.getTag())) {
            cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the rectangle stays null, and onCreateView then fails while
            // positioning the button and the anchor.
            mViewRect = args.getParcelable(TAG_RECTANGLE);
        }
        // Back press and outside touches do not dismiss the dialog. AbstractTutorialDialog
        // overrides this.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onWindowFocusChanged is overridden to keep isWindowFocused current.
        Dialog dialog = new Dialog(mHomeActivity, android.R.style.Theme_Black_NoTitleBar) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                setWindowFocused(AbstractCommunicatorDialog.this, hasFocus);
            }
        };
        // Without dimming and with a transparent background, only the overlay drawn by
        // LayoutWithHole darkens the screen.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Must be measured before the children are built, because the button and anchor positions
        // subtract it.
        mStatusBarHeight = UiHelper.getStatusBarHeight(mHomeActivity);
        // Children are added in stacking order: overlay, button, anchor, then tooltip on top. The
        // anchor has to exist before the tooltip, because createToolTipView receives it.
        FrameLayout layout = new FrameLayout(mHomeActivity);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        /* layout with hole for communicating*/
        layout.addView(mLayoutWithHole = createLayoutWithHole());
        /* button 'Got It!'*/
        layout.addView(mGotItButton = createGotItButton());
        /* add view to layout for anchoring*/
        addAnchorView(layout);
        /* add tooltip with text, placed to anchor view */
        addTooltip(layout, mAnchorView);

        return layout;
    }

    private void addTooltip(FrameLayout layout, View anchorView) {
        mToolTipLayout = createToolTipView(anchorView);
        layout.addView(mToolTipLayout);
    }

    private void addAnchorView(FrameLayout layout) {
        mAnchorView = new View(mHomeActivity);
        mAnchorView.setId(R.id.rtc_target_btn);

        // The anchor matches the rectangle's size and position in layout coordinates. These params
        // are passed to addView, so they replace any layout params set in setupAnchorView.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mViewRect.width(), mViewRect.height());
        layoutParams.topMargin = mViewRect.top - mStatusBarHeight;
        layoutParams.leftMargin = mViewRect.left;
        setupAnchorView(mAnchorView);
        layout.addView(mAnchorView, layoutParams);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is told first, then the dialog stops listening for fragment changes.
        mListener.onDismiss(mHomeActivity, this);
        mHomeActivity.unregisterFragmentChangeListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // AbstractTutorialDialog replaces this immediate call with a delayed one.
        mListener.onShow(mHomeActivity, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layers start hidden. In this class only open() shows a layer again, and only the
        // overlay.
        mLayoutWithHole.setVisibility(View.INVISIBLE);
        mGotItButton.setVisibility(View.INVISIBLE);
        mToolTipLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Closes dialog that means that {@link androidx.fragment.app.Fragment} will be
     * detached and then destroyed
     */
    final void cancel() {
        // getDialog is null before the dialog exists. cancel runs onCancel and then the dismissal
        // path, which reaches onDismiss and the listener.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public final void setCommunicationListener(final AbstractCommunicatorDialog.RtcListener listener) {
        mListener = listener;
    }

    public static void setWindowFocused(AbstractCommunicatorDialog dialog, boolean hasFocus) {
        // Static so the dialog's anonymous subclass can update the fragment's flag.
        dialog.isWindowFocused = hasFocus;
    }

    /**
     * Triggers set up of anchor view in particular position
     * @param anchorView that is used for anchoring {@link ToolTipLayout}
     */
    public abstract void setupAnchorView(View anchorView);

    /**
     * Triggers creating of layout that contains text for specific
     * output in particular position
     * @param anchorView that is used for anchoring {@link ToolTipLayout}
     * @return prepared (!) instance of {@link ToolTipLayout} with right params and text
     */
    public abstract ToolTipLayout createToolTipView(View anchorView);

    /** Opens communication */
    void open() {
        // Once opened, the activity's user-interaction callbacks no longer cancel the dialog.
        mHomeActivity.removeUserInteractionListener(this);
        mLayoutWithHole.setVisibility(View.VISIBLE);
        animateOpen();
    }

    @Override
    public void onUserInteraction(AbstractActivity activity) {
        // While registered, any user interaction cancels the dialog.
        cancel();
    }

    /* draws shape on canvas in it specific variety*/
    public abstract void drawShape(Canvas canvas, Paint paint);
    public abstract void animateOpen();
    public abstract void animateClose();

    /* contract for interacting with RTC */
    public interface RtcListener {
        void onDismiss(HomeActivity homeActivity, AbstractCommunicatorDialog dialog);
        void onShow(HomeActivity homeActivity, AbstractCommunicatorDialog dialog);
        /**
         * Handles a touch event forwarded by the dialog.
         * @param event instance of {@link android.view.MotionEvent}
         */
        void onTouch(MotionEvent event);
    }

    public class LayoutWithHole extends FrameLayout {
        /**
         * The soft reference lets the overlay bitmap be reclaimed under memory pressure.
         * dispatchDraw rebuilds it on the next draw. A cached bitmap keeps the size it was created
         * with.
         */
        private SoftReference<Bitmap> mBitmapRef = new SoftReference<>(null);

        public LayoutWithHole(Context context) {
            super(context);
        }

        public LayoutWithHole(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutWithHole(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public LayoutWithHole(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public Bitmap createBackgroundWithHole() {
            // createBitmap throws when either size is 0, so this depends on being drawn after
            // layout has sized the view. ARGB_4444 uses half the memory of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas bitmapCanvas = new Canvas(bitmap);
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(mHomeActivity, R.color.black70));
            bitmapCanvas.drawRect(rect, paint);
            // drawShape gets the same canvas and a paint still set to the overlay color, and draws
            // the target's shape over the filled rectangle.
            drawShape(bitmapCanvas, paint);
            return bitmap;
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            Bitmap backgroundBitmap = mBitmapRef.get();
            /* create hole */
            if (backgroundBitmap == null) {
                backgroundBitmap = createBackgroundWithHole();
                mBitmapRef = new SoftReference<>(backgroundBitmap);
            }
            // The overlay is drawn first so the children (button, anchor, tooltip) appear above
            // it.
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean isInEditMode() {
            return true;
        }

    }
}

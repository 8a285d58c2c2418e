/*
 * Single carousel tile: a label and an icon inside a frame, drawn in one pair of colours when
 * active and another when inactive. create inflates the tile layout, fits the label text to a
 * fixed width, picks an icon view by item type and wires the item, label and icon into the tile;
 * setActive and update need the label and icon to be wired this way or through the setters.
 * Pressing down outside edit mode plays a short fade-in as feedback.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.util.UiHelper;

import androidx.core.content.ContextCompat;

public class CarouselView extends FrameLayout {
    private CarouselItem mItem;
    private TextView mLabel;
    private Icon mIconView;
    /**
     * Default colours are read from app resources when each tile is built; only the inactive ones
     * can be changed through setters.
     */
    private int mInactiveIconColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_inactive);
    private int mActiveIconColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_active);
    private int mInactiveTextColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_text_inactive);
    private int mActiveTextColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_text_active);

    private boolean mActive;

    /**
     * Item width minus padding on both sides, read once when the class loads; a width of 80 and
     * padding of 8 give 64.
     */
    private static final int MAX_TEXT_WIDTH;

    static {
        Resources resources = BetdroidApplication.instance().getResources();
        MAX_TEXT_WIDTH = (int) (resources.getDimension(R.dimen.carousel_item_width) - resources.getDimension(R.dimen.carousel_item_padding) * 2);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView(Context context) {
        super(context);
    }

    public static CarouselView create(Context context, CarouselItem item) {
        // Inflated without a parent, so the tile starts unattached, which
        // CarouselDragDropLayout.addView requires.
        CarouselView view = (CarouselView) LayoutInflater.from(context).inflate(R.layout.carousel_view, null);
        TextView itemText = view.findViewById(R.id.item_text);
        itemText.setText(item.getName());
        UiHelper.adjustTextSizeToWidth(itemText, MAX_TEXT_WIDTH);
        Icon iconView;
        TextView contentView;
        // TODAY and TOURNAMENT get their own icon views and every other type gets a plain
        // IconView; each chosen view is both the Icon that later takes colours and the TextView
        // added to the icon container.
        switch (item.getType()) {
            case TODAY: {
                TodayIconView todayIconView = new TodayIconView(context);
                iconView = todayIconView;
                contentView = todayIconView;
                break;
            }
            case TOURNAMENT: {
                TournamentIconView tournamentIconView = new TournamentIconView(context);
                iconView = tournamentIconView;
                contentView = tournamentIconView;
                break;
            }
            default: {
                IconView icon = new IconView(context);
                iconView = icon;
                contentView = icon;
            }
        }
        iconView.setIconCode(item.getIcon());
        view.setItem(item);
        view.setLabel(itemText);
        view.setIconView(iconView);
        ((ViewGroup) (view.findViewById(R.id.item_icon_container))).addView(contentView);
        return view;
    }

    public CarouselItem getItem() {
        return mItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Casts the parent to CarouselDragDropLayout, so the tile must sit in one before touches
        // arrive.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !((CarouselDragDropLayout) getParent()).isEditMode()) {
            // Fill-before shows 0.4 alpha at once and then fades to full over 320 ms; the event
            // still goes to the frame below, so this adds no interception.
            AlphaAnimation animation = new AlphaAnimation(0.4f, 1.0f);
            animation.setDuration(320);
            animation.setFillEnabled(true);
            animation.setFillBefore(true);
            startAnimation(animation);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Stores the state and recolours at once, so the label and icon must already be set.
     */
    public void setActive(boolean active) {
        mActive = active;
        update();
    }

    public void setIconView(Icon iconView) {
        mIconView = iconView;
    }

    /**
     * A new colour shows only after the next setActive or update call.
     */
    public void setInactiveIconColor(int inactiveIconColor) {
        mInactiveIconColor = inactiveIconColor;
    }

    public void setInactiveTextColor(int inactiveTextColor) {
        mInactiveTextColor = inactiveTextColor;
    }

    public void setItem(CarouselItem item) {
        mItem = item;
    }

    public void setLabel(TextView label) {
        mLabel = label;
    }

    public void update() {
        mLabel.setTextColor(mActive ? mActiveTextColor : mInactiveTextColor);
        mIconView.setTextColor(mActive ? mActiveIconColor : mInactiveIconColor);
    }
}

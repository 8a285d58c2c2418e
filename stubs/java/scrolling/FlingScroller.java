package scrolling;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Stand-in for the scrolling library's fling scroller: the platform's OverScroller does the work.
 */
public class FlingScroller extends OverScroller {

    public FlingScroller(Context context) {
        super(context);
    }
}

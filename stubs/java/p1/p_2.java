package p1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the app's bundled (name-shortened) swipe-to-refresh layout p1.p_2 and its refresh
 * listener p_2.a_2: the androidx SwipeRefreshLayout under that name.
 */
public class p_2 extends SwipeRefreshLayout {

    /**
     * Hears the pull to refresh (onRefresh).
     */
    public interface a_2 extends SwipeRefreshLayout.OnRefreshListener {
    }

    public p_2(Context context) {
        super(context);
    }

    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

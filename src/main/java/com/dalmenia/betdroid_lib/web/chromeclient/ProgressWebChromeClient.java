package com.dalmenia.betdroid_lib.web.chromeclient;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;

/**
 * WebChromeClient with progress bar animations. Use {@link #onProgressChanged(android.webkit.WebView, int)}
 * to update {@code ProgressBar}.
 */
public class ProgressWebChromeClient extends BaseWebChromeClient
{
    private final ProgressBar   mProgressBar;
    private final int           mMaxValue;
    private final Runnable      mShowProgress = new Runnable()
    {
        @Override
        public void run()
        {
            mProgressBar.setVisibility( View.VISIBLE );
        }
    };
    private final Runnable      mHideProgress = new Runnable()
    {
        @Override
        public void run()
        {
            mProgressBar.setVisibility( View.GONE );
        }
    };
    private final Animator.AnimatorListener mAnimationListener;

    public ProgressWebChromeClient( ProgressBar progressBar )
    {
        super();

        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB )
            mAnimationListener = null;
        else
        {
            mAnimationListener = new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart( Animator animation )
                {
                }

                @Override
                public void onAnimationRepeat( Animator animation )
                {
                }

                @Override
                public void onAnimationEnd( Animator animation )
                {
                    // Hide the progress bar once the animation has reached the maximum value

                    if ( mProgressBar.getProgress() == mMaxValue
                            && mProgressBar.getVisibility() == View.VISIBLE )
                        mProgressBar.post( mHideProgress );
                }

                @Override
                public void onAnimationCancel( Animator animation )
                {
                }
            };
        }

        mProgressBar = progressBar;
        mMaxValue = mProgressBar.getMax();
    }

    @Override
    public void onProgressChanged( WebView view, int newProgress )
    {
        super.onProgressChanged( view, newProgress );

        final boolean showProgress = newProgress < mMaxValue;
        final int visibility = mProgressBar.getVisibility();
        final int progress = mProgressBar.getProgress();

        //if the loading has started, show the progress bar, unless it is already visible
        if ( showProgress && visibility != View.VISIBLE )
        {
            mProgressBar.post( mShowProgress );
        }

        //if the progress started from zero, set the progress bar to zero
        if ( newProgress < progress )
        {
            mProgressBar.setProgress( 0 );
        }
        else
        {
            // Pre-Honeycomb; use simple method
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB )
            {
                // Update bar progress
                mProgressBar.setProgress( newProgress );

                if ( !showProgress
                        && visibility == View.VISIBLE )
                    mProgressBar.post( mHideProgress );
            }
            // Honeycomb+; use animation
            else
            {
                boolean useAccelerateInterpolator = showProgress;

                // Animate bar progress change
                ObjectAnimator animation = ObjectAnimator.ofInt( mProgressBar, "progress", newProgress );
                animation.setDuration( 600 );

                // Use the accelerate interpolator when in progress and the decelerate interpolator when finished on
                // the animation.
                animation.setInterpolator( ( useAccelerateInterpolator ? BwinAnimationUtils.ACCELERATE_INTERPOLATOR
                        : BwinAnimationUtils.DECELERATE_INTERPOLATOR ) );
                //the listener hides the loading bar when the animation has reached the maximum
                animation.addListener( mAnimationListener );

                animation.start();
            }
        }
    }

}

/*
 * Static helpers that run view animations of two kinds: legacy Animation objects started with
 * startAnimation, which change drawing or layout params frame by frame, and property animators
 * (ValueAnimator, ObjectAnimator, AnimatorSet) that set height, alpha, scale or text color. Height
 * changes work by writing LayoutParams.height on every frame and requesting a new layout, then
 * leaving a final height or visibility when the animation ends. The show and hide helpers load the
 * appear and disappear animation resources and change visibility around the animation: showView
 * before it starts, hideView once it ends. The interpolators built in the static block at the end
 * serve animateColor and any caller using the public constants.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Holds only static members; extending AnimationUtils lets callers reach its static loaders, such
 * as loadAnimation, through this class as well.
 */
public class BwinAnimationUtils extends AnimationUtils
{

    /**
     * Durations in milliseconds, each named after its own value.
     */
    public static final long DURATION_MS_0 = 0L;
    public static final long DURATION_MS_1000 = 1000L;
    public static final long DURATION_MS_120 = 120L;
    public static final long DURATION_MS_200 = 200L;
    public static final long DURATION_MS_250 = 250L;
    public static final long DURATION_MS_320 = 320L;
    public static final long DURATION_MS_600 = 600L;
    public static final long DURATION_MS_80 = 80L;
    /**
     * Assigned once in the static block at the end of the class; ACCELERATE and DECELERATE are
     * custom curves, and the other three come from the framework.
     */
    public static final Interpolator ACCELERATE_INTERPOLATOR;
    public static final Interpolator DECELERATE_INTERPOLATOR;
    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR;
    public static final Interpolator ANTICIPATE_OVERSHOOT_INTERPOLATOR;
    public static final Interpolator ANTICIPATE_INTERPOLATOR;

    /**
     * Fades both TextViews from their current text colors to the given ones with a single
     * animator, so they change in step. Each color is split into hue, saturation and value, and
     * each component is blended linearly by the animated fraction. Hue is treated as a plain
     * number, so going from hue 350 to hue 10 passes through 180 instead of crossing 0. The start
     * colors are read when this method is called, not when the animation starts.
     */
    public static void animateColor(final TextView icon, final TextView text, int iconColor, int textColor)
    {
        final float[] iconFromHSV = new float[3];
        final float[] iconToHSV = new float[3];
        final float[] textFromHSV = new float[3];
        final float[] textToHSV = new float[3];
        Color.colorToHSV(icon.getCurrentTextColor(), iconFromHSV);
        Color.colorToHSV(iconColor, iconToHSV);
        Color.colorToHSV(text.getCurrentTextColor(), textFromHSV);
        Color.colorToHSV(textColor, textToHSV);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        valueAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            // Scratch arrays reused on every frame, so no array is created per update.
            public float[] mIconHSV = new float[3];
            public float[] mTextHSV = new float[3];

            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                float fraction = animator.getAnimatedFraction();
                // interpolate hue, saturation and value separately
                mIconHSV[0] = iconFromHSV[0] + (iconToHSV[0] - iconFromHSV[0]) * fraction;
                mIconHSV[1] = iconFromHSV[1] + (iconToHSV[1] - iconFromHSV[1]) * fraction;
                mIconHSV[2] = iconFromHSV[2] + (iconToHSV[2] - iconFromHSV[2]) * fraction;
                mTextHSV[0] = textFromHSV[0] + (textToHSV[0] - textFromHSV[0]) * fraction;
                mTextHSV[1] = textFromHSV[1] + (textToHSV[1] - textFromHSV[1]) * fraction;
                mTextHSV[2] = textFromHSV[2] + (textToHSV[2] - textFromHSV[2]) * fraction;
                // Color.HSVToColor without an alpha argument returns a fully opaque color, so any
                // transparency in the source colors is not carried over.
                icon.setTextColor(Color.HSVToColor(mIconHSV));
                text.setTextColor(Color.HSVToColor(mTextHSV));
            }
        });
        valueAnimator.start();
    }

    /**
     * Plays the animation only when the new text differs from the shown text, then always sets the
     * text, so setting the same value again does not replay it. A null animation, view or sequence
     * makes the call do nothing.
     */
    public static void animateTextChanging(Animation animation, TextView view, CharSequence sequence)
    {
        if (animation != null && view != null && sequence != null)
        {
            if (!sequence.equals(view.getText().toString()))
            {
                view.startAnimation(animation);
            }
            view.setText(sequence);
        }
    }

    /**
     * True only while a legacy Animation is attached to the view and has started but not yet
     * ended; property animators running on the view are not seen by this check.
     */
    public static boolean animatedNow(View view)
    {
        return view.getAnimation() != null && view.getAnimation().hasStarted() && !view.getAnimation().hasEnded();
    }

    /**
     * Shrinks each view to zero height while fading it to 0.4 alpha, all in one AnimatorSet so
     * every view moves together. The array holds two animators per view, height at even slots and
     * alpha at odd ones, and the set's duration replaces theirs. The listener is attached to every
     * height animator, so with three views it hears three starts and three ends.
     */
    public static void collapseViews(List<View> views, long duration, Animator.AnimatorListener listener)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator[] animators = new ValueAnimator[views.size() * 2];
        int index = 0;
        for (View view : views)
        {
            animators[index] = getCollapseAnimator(view, listener);
            animators[index + 1] = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.4F);
            index += 2;
        }
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Grows the view from zero height to its measured height with a legacy Animation. The target
     * is measured before the height is zeroed and the view made visible, so the view appears at
     * zero height rather than at full size. With a target of 200 and interpolatedTime 0.25 the
     * height is 50.
     */
    public static void expand(final View view, Animation.AnimationListener listener, int duration)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation)
            {
                // once finished, fall back to WRAP_CONTENT
                view.getLayoutParams().height = interpolatedTime == 1.0F ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Mirror of collapseViews: each view grows from 1 pixel to its measured height while its alpha
     * goes from 0.4 to 1, with the same two-slot array layout and the listener added to each
     * height animator.
     */
    public static void expandViews(List<View> views, long duration, Animator.AnimatorListener listener)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator[] animators = new ValueAnimator[views.size() * 2];
        int index = 0;
        for (View view : views)
        {
            animators[index] = getExpandAnimator(view, listener);
            animators[index + 1] = ObjectAnimator.ofFloat(view, "alpha", 0.4F, 1.0F);
            index += 2;
        }
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Builds, but does not start, one set that fades every given view from the from value to the
     * to value together; with no views the set is empty.
     */
    public static AnimatorSet getAlphaAnimator(float from, float to, long duration, View... views)
    {
        List<Animator> animators = new ArrayList<>();
        for (View view : views)
        {
            animators.add(ObjectAnimator.ofFloat(view, "alpha", from, to));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * The height is read when the animator is built, so a view with height 0 at that point gives
     * an animator from 0 to 0. At the end the params get the original height back while the view
     * turns GONE, so the view is hidden but keeps its old height in its params.
     */
    private static ValueAnimator getCollapseAnimator(final View view, Animator.AnimatorListener listener)
    {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int height = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(height, 0);
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animator)
            {
                params.height = height;
                view.setLayoutParams(params);
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                params.height = (Integer) animator.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        if (listener != null)
        {
            valueAnimator.addListener(listener);
        }
        return valueAnimator;
    }

    /**
     * The target height is measured once, when the animator is built. The animation starts at 1
     * pixel rather than 0, and the view becomes visible only when the animator starts, not when it
     * is built.
     */
    private static ValueAnimator getExpandAnimator(final View view, Animator.AnimatorListener listener)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.UNSPECIFIED);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, view.getMeasuredHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                // Unlike the collapse animator, the layout params are fetched fresh on every
                // frame.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (Integer) animator.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {
                view.setVisibility(View.VISIBLE);
            }
        });
        if (listener != null)
        {
            valueAnimator.addListener(listener);
        }
        return valueAnimator;
    }

    /**
     * Animates the layout height from fromHeight to toHeight.
     */
    public static ValueAnimator getHeightAnimator(final View view, int fromHeight, final int toHeight)
    {
        // The params object is captured once and changed in place; each setLayoutParams call makes
        // the view lay itself out again. No duration or interpolator is set, so the caller sets
        // them or the ValueAnimator defaults apply, and the caller must start the returned
        // animator.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[] {
            fromHeight, toHeight
        });
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animator)
            {
                // The end height is set to exactly toHeight, whatever value the last update produced.
                params.height = toHeight;
                view.setLayoutParams(params);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                params.height = (Integer) animator.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return valueAnimator;
    }

    /**
     * Both axes use the same from and to values, so the scaling is uniform. Passing -1 for
     * repeatCount skips that call on both animators.
     */
    public static AnimatorSet getScaleAnimator(View view, float from, float to, long duration, int repeatCount, int repeatMode)
    {
        // With repeatCount 2 and REVERSE, the view scales up, back down and up again, three runs
        // of the given duration. The set gets no duration of its own, each child carries its own,
        // and the set is returned unstarted.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[] {
            from, to
        });
        if (repeatCount != -1)
        {
            scaleXAnimator.setRepeatCount(repeatCount);
        }
        // The repeat mode is set even when the repeat count is skipped; it only has an effect when
        // the count is above zero.
        scaleXAnimator.setRepeatMode(repeatMode);
        scaleXAnimator.setDuration(duration);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[] {
            from, to
        });
        if (repeatCount != -1)
        {
            scaleYAnimator.setRepeatCount(repeatCount);
        }
        scaleYAnimator.setRepeatMode(repeatMode);
        scaleYAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[] {
            scaleXAnimator, scaleYAnimator
        });
        return animatorSet;
    }

    /**
     * Acts only on a visible view. The visibility is set only when the animation ends, so the
     * view stays visible while it plays. This replaces any listener already set on the animation.
     */
    public static void hideView(final View view, Animation animation, final int visibility)
    {
        // For a null view or one already INVISIBLE or GONE nothing happens, and the animation
        // keeps whatever listener it had.
        if (view != null && view.getVisibility() == View.VISIBLE)
        {
            animation.setAnimationListener(new AnimationListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animation endedAnimation)
                {
                    view.setVisibility(visibility);
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * For example, 10 to 20 with ACCELERATE_INTERPOLATOR at fraction 0.5 gives 0.25 of the way, which
     * is 12.5.
     */
    public static float interpolate(float from, float to, Interpolator interpolator, float fraction)
    {
        return (to - from) * interpolator.getInterpolation(fraction) + from;
    }

    /**
     * Fades a visible view out with the disappear animation, then hides it and detaches it from
     * its parent. A null view or one that is not visible is left alone.
     */
    public static void removeView(final View view)
    {
        if (view != null && view.getVisibility() == View.VISIBLE)
        {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.disappear);
            animation.setAnimationListener(new AnimationListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animation endedAnimation)
                {
                    view.setVisibility(View.GONE);
                    // The detach is posted to the view's message queue, so it runs after this
                    // animation callback returns rather than inside it.
                    view.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    });
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * Animates height and width toward the targets with a legacy Animation that writes the layout
     * params each frame. At interpolatedTime 1 each dimension lands exactly on its target, since
     * the current size plus the difference equals the target.
     */
    public static void resizeLayout(final View view, final int height, final int width, int duration, Animation.AnimationListener listener)
    {
        // The size is captured once, at call time. For example, with height 100 and a target 300, the
        // height is 200 halfway through.
        final int currentHeight = view.getHeight();
        final int currentWidth = view.getWidth();
        final int diffH = height - currentHeight;
        final int diffW = width - currentWidth;
        Animation animation = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation)
            {
                // -1 leaves that dimension untouched
                if (height != -1)
                {
                    view.getLayoutParams().height = currentHeight + (int) (diffH * interpolatedTime);
                }
                if (width != -1)
                {
                    view.getLayoutParams().width = currentWidth + (int) (diffW * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void setAlpha(View view, float alpha)
    {
        // Start and end values are equal, so the view takes that alpha with no visible fade.
        ObjectAnimator.ofFloat(view, "alpha", new float[] {
            alpha, alpha
        }).start();
    }

    /**
     * Makes a non-null view that is not yet visible visible before starting the animation, so the
     * animation shows from its first frame; a view that is already visible is not animated again.
     */
    public static void showView(View view, Animation animation)
    {
        if (view != null && view.getVisibility() != View.VISIBLE)
        {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        }
    }

    /**
     * A legacy AlphaAnimation changes only how the view is drawn, not its alpha property, and
     * fillAfter keeps the end value on screen after it finishes. For example, going from 1 to 0
     * leaves the view drawn invisible while its alpha property keeps its old value.
     */
    public static void startAlphaAnimation(View view, float from, float to, long duration)
    {
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Every view gets the same color on each frame. No interpolator is set, so the default
     * ValueAnimator curve applies.
     */
    public static void startTextColorAnimation(final TextView views[], int fromColor, int toColor, long duration)
    {
        // ArgbEvaluator blends each channel from fromColor to toColor.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[] {
            Integer.valueOf(fromColor), Integer.valueOf(toColor)
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                for (TextView view : views)
                {
                    view.setTextColor(((Integer) animator.getAnimatedValue()).intValue());
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Runs the appear resource only on a view that is not already visible.
     */
    public static void toAppearView(Context context, View view)
    {
        showView(view, AnimationUtils.loadAnimation(context, R.anim.appear));
    }

    /**
     * Fades the view out with the disappear resource; it ends in GONE.
     */
    public static void toDisappearView(Context context, View view)
    {
        hideView(view, AnimationUtils.loadAnimation(context, R.anim.disappear), View.GONE);
    }

    /**
     * The given duration and start offset replace those defined in the resource; with startOffset
     * 200 the view is made visible at once and its animation begins 200 ms later.
     */
    public static void toAppearView(Context context, View view, long duration, long startOffset)
    {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.appear);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        showView(view, animation);
    }

    /**
     * Like the two-argument version but ends in the given visibility, for example INVISIBLE so the
     * view keeps its space in the layout.
     */
    public static void toDisappearView(Context context, View view, int visibility)
    {
        hideView(view, AnimationUtils.loadAnimation(context, R.anim.disappear), visibility);
    }

    /**
     * Duration and start offset replace the resource's values; the visibility is applied only when
     * the delayed animation ends.
     */
    public static void toDisappearView(Context context, View view, int visibility, long duration, long startOffset)
    {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.disappear);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        hideView(view, animation, visibility);
    }

    /**
     * Built once when the class loads and shared by every caller; none of these interpolators
     * keeps per-call state.
     */
    static 
    {
        ACCELERATE_INTERPOLATOR = new Interpolator()
        {
            @Override
            public float getInterpolation(float input)
            {
                // Quadratic ease-in: an input of 0.5 gives 0.25.
                return input * input;
            }
        };
        // quintic ease-out
        DECELERATE_INTERPOLATOR = new Interpolator()
        {
            @Override
            public float getInterpolation(float input)
            {
                // At input 0.5 the shift is -0.5, its fifth power is -0.03125, and the output is
                // 0.96875; inputs 0 and 1 map to themselves.
                float shifted = input - 1.0F;
                return shifted * shifted * shifted * shifted * shifted + 1.0F;
            }
        };
        ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
        ANTICIPATE_OVERSHOOT_INTERPOLATOR = new AnticipateOvershootInterpolator();
        ANTICIPATE_INTERPOLATOR = new AnticipateInterpolator();
    }
}

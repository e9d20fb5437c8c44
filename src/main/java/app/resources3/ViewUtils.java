/*
 * Static helpers for views and drawables: unit conversion, theme lookups, bitmap rendering,
 * rotation, a simulated press, and fades. Most fades animate alpha through ViewPropertyAnimator on
 * a hardware layer with a FastOutSlowIn curve and IntegerIds durations. The delayed fades play
 * AnimationIds XML animations via startAnimation. Every method that sets GONE does it in an end
 * callback, so hiding happens only after the fade.
 */
package app.resources3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewUtils {

    /**
     * Applies TypedValue.applyDimension with unit code 1 and the display metrics, then rounds, so
     * 10.5 becomes 11 and 10.4 becomes 10.
     */
    public static int dpToPx(Context context, float f) {
        return Math.round(TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics()));
    }

    /**
     * Cancels property animation so it cannot run beside the view animation. The start offset
     * delays the fade-in by j milliseconds, and the view's alpha is left unchanged.
     */
    public static void fadeInWithDelay(final View view, long j) {
        ViewCompat.animate(view).cancel();
        view.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), AnimationIds.fadeInAnimation);
        loadAnimation.setStartOffset(j);
        view.startAnimation(loadAnimation);
    }

    /**
     * Forces alpha 0 and visible first, so the fade always starts fully transparent even if the
     * view was showing.
     */
    public static void fadeIn(final View view) {
        ViewCompat.animate(view).cancel();
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).alpha(1.0f).withLayer().setDuration(view.getContext().getResources().getInteger(IntegerIds.fadeInDuration)).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    /**
     * Starts from alpha 1 so the fade runs from fully opaque. A cancel, which most fades here
     * begin with, skips the end action, leaving the view visible.
     */
    public static void fadeOutAndHide(final View view) {
        ViewCompat.animate(view).cancel();
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).alpha(0.0f).withLayer().setDuration(view.getContext().getResources().getInteger(IntegerIds.fadeOutDuration)).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new Runnable() {
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * The true flag follows references, and the raw data word is returned without checking whether
     * resolution succeeded.
     */
    public static int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(16843829, typedValue, true);
        return typedValue.data;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable without a bitmap falls through and is rendered like any other drawable.
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Either intrinsic dimension at 0 or below, such as -1 by -1, gives a 1x1 bitmap.
        Bitmap createBitmap = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // This changes the bounds of the caller's drawable as well.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    /**
     * Same lookup as getAccentColor, for another attribute id.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(16843827, typedValue, true);
        return typedValue.data;
    }

    public static Drawable rotateDrawable(final Drawable drawable, final float f) {
        // An angle of exactly 0 returns the input drawable itself rather than a wrapper.
        if (f == 0.0f) {
            return drawable;
        }
        return new LayerDrawable(new Drawable[]{drawable}) {
            @Override
            public void draw(Canvas canvas) {
                // Save and restore keep the rotation, made about the intrinsic centre, from
                // leaking into later drawing.
                canvas.save();
                canvas.rotate(f, drawable.getIntrinsicWidth() / 2.0f, drawable.getIntrinsicHeight() / 2.0f);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    /**
     * Shows the pressed state for the tap timeout, then clears it and calls performClick.
     */
    public static void flashPressed(final View view) {
        view.setPressed(true);
        view.postDelayed(new Runnable() {
            public void run() {
                view.setPressed(false);
                view.performClick();
            }
        }, ViewConfiguration.getTapTimeout());
    }

    /**
     * With z false the duration is 0, so alpha jumps straight to 0. This method neither cancels
     * other animation nor changes visibility.
     */
    public static void fadeOutAlpha(View view, boolean z) {
        ViewCompat.animate(view).alpha(0.0f).withLayer().setDuration(z ? view.getContext().getResources().getInteger(IntegerIds.alphaDuration) : 0).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    /**
     * Like fadeOutAlpha, but animates to any target alpha f.
     */
    public static void animateAlphaTo(View view, float f, boolean z) {
        ViewCompat.animate(view).alpha(f).withLayer().setDuration(z ? view.getContext().getResources().getInteger(IntegerIds.alphaDuration) : 0).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    public static void fadeOutWithDelay(final View view, long j) {
        ViewCompat.animate(view).cancel();
        view.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), AnimationIds.fadeOutAnimation);
        loadAnimation.setStartOffset(j);
        // Hides the view only when the delayed XML fade-out ends.
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(loadAnimation);
    }

    /**
     * Fades out over fadeOutDuration, then detaches the view when z is true or sets it GONE when z
     * is false.
     */
    public static void fadeOutAndRemove(final View view, final boolean z) {
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view).alpha(0.0f).withLayer().setDuration(view.getContext().getResources().getInteger(IntegerIds.fadeOutDuration)).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new Runnable() {
            public void run() {
                // Either detach the view from its parent or just hide it
                if (z) {
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    // Without a parent there is nothing to detach, so the view stays at alpha 0
                    // with its visibility unchanged.
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                        return;
                    }
                    return;
                }
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}

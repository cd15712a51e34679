/*
 * Animator update listener that redraws a view on every animation frame, holding the view only
 * weakly so the animator does not keep it alive; once it is collected, updates do nothing.
 */
package app.lock.photo.editor.photomkaer;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {

    private final WeakReference<View> viewRef;

    public InvalidateViewOnUpdate(final View view) {
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = viewRef.get();
        if (view != null) {
            view.invalidate();
        }
    }
}

package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx's view property animator of one view: cancel() cancels its animation.
 */
public class ViewPropertyAnimatorCompat {

    public final View view;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public void cancel() {
        // Always runs here; androidx holds the view weakly and skips this once the view is gone.
        view.animate().cancel();
    }
}

package b0;

import android.view.View;

/**
 * Stand-in for androidx's view property animator of one view: a() cancels its animation.
 */
public class t_2 {

    public final View view;

    public t_2(View view) {
        this.view = view;
    }

    public void a() {
        view.animate().cancel();
    }
}

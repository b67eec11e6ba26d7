/*
 * A LinearLayout in this stub; appcompat's ActionMenuView extends LinearLayoutCompat.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for appcompat's action menu view: the row of action items in an action bar.
 */
public class ActionMenuView extends LinearLayout {

    public ActionMenuView(Context context) {
        super(context);
    }
}

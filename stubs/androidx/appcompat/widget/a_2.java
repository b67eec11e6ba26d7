package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.d_2;

/**
 * Stand-in for appcompat's action menu presenter: h its context, v_3 the most action items shown,
 * i the menu it presents.
 */
public class a_2 {

    public Context h;
    public int v_3;
    public d_2 i;

    public a_2(Context context) {
        h = context;
    }
}

package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's action menu presenter: its context, the most action items shown, and
 * the menu it presents.
 */
public class ActionMenuPresenter {

    public Context context;
    public int maxItems;
    public MenuBuilder menu;

    /**
     * Only keeps the context here; appcompat's constructor also sets its menu and item layouts.
     */
    public ActionMenuPresenter(Context context) {
        this.context = context;
    }
}

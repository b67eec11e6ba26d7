package androidx.appcompat.view.menu;

/**
 * Stand-in for appcompat's menu: onItemsChanged(structureChanged) marks its items changed, so its
 * views are updated.
 */
public class MenuBuilder {

    public boolean itemsChanged;
    public boolean structureChanged;

    /**
     * Only records the call in this stub; appcompat's MenuBuilder also has its presenters update
     * their views.
     */
    public void onItemsChanged(boolean structureChanged) {
        itemsChanged = true;
        this.structureChanged = structureChanged;
    }
}

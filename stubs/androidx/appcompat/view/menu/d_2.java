package androidx.appcompat.view.menu;

/**
 * Stand-in for appcompat's menu: o(structureChanged) marks its items changed, so its views are
 * updated.
 */
public class d_2 {

    public boolean itemsChanged;
    public boolean structureChanged;

    public void o(boolean structureChanged) {
        itemsChanged = true;
        this.structureChanged = structureChanged;
    }
}

/*
 * Immutable value type for one bottom bar entry: an index, a label and outlined and filled icons,
 * with equality, hashing and toString over all four.
 */
package app.config.ui;

public final class BottomBarItem {
    public final String label;
    public final int index;
    public final i1.f_2 outlinedIcon;
    public final i1.f_2 filledIcon;

    /**
     * No null checks are made here; equals and hashCode dereference label and both icons, so a
     * null in any of them throws NullPointerException there.
     */
    public BottomBarItem(int index, String label, i1.f_2 outlinedIcon, i1.f_2 filledIcon) {
        this.index = index;
        this.label = label;
        this.outlinedIcon = outlinedIcon;
        this.filledIcon = filledIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomBarItem)) {
            return false;
        }
        BottomBarItem bottomBarItem = (BottomBarItem) obj;
        // Index is compared first, so items with different indexes never reach the label or icon
        // comparisons.
        return this.index == bottomBarItem.index
                && this.label.equals(bottomBarItem.label)
                && this.outlinedIcon.equals(bottomBarItem.outlinedIcon)
                && this.filledIcon.equals(bottomBarItem.filledIcon);
    }

    @Override
    public final int hashCode() {
        // This is the usual 31 chain over index, label, outlined and filled. For index 2 and
        // hashes 5, 7 and 11: ((31*2+5)*31+7)*31+11 = 64615. Int overflow wraps silently.
        return this.filledIcon.hashCode()
                + ((this.outlinedIcon.hashCode() + ((31 * this.index) + this.label.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "BottomBarItem(index=" + this.index + ", label=" + this.label + ", outlined=" + this.outlinedIcon + ", filled=" + this.filledIcon + ")";
    }
}

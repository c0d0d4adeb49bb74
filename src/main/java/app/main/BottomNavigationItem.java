/*
 * Holds one bottom navigation tab: its title, icon and id resources, an optional floating button
 * icon, the toolbar menu item ids it shows, its MainTab type and the factory that builds its
 * fragment. BottomNavigationTabs creates these items and finds them by type, fragment tag or menu
 * item id. All fields are final and set once in the constructor, and equals, hashCode and toString
 * each cover all seven fields.
 */
package app.main;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationItem {

    private final int titleRes;
    private final int imageRes;
    /**
     * Compared against MenuItem.getItemId() by the lookups in BottomNavigationTabs, which fill it
     * from View.generateViewId().
     */
    private final int idRes;
    /**
     * Null when the tab has no floating button icon; in the tab list only the tasks and files tabs
     * set one.
     */
    private final Integer fabIconRes;
    /**
     * Toolbar menu item ids that updateToolbarMenu makes visible for this tab after it hides every
     * other item; an empty array leaves the whole menu hidden.
     */
    private final int[] menuItemIds;
    private final MainTab type;
    private final FragmentFactory fragmentFactory;

    public BottomNavigationItem(int titleRes, int imageRes, int idRes, Integer fabIconRes,
                                int[] menuItemIds, MainTab type, FragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(menuItemIds, "menuItemIds");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.idRes = idRes;
        this.fabIconRes = fabIconRes;
        this.menuItemIds = menuItemIds;
        this.type = type;
        this.fragmentFactory = fragmentFactory;
    }

    public Integer getFabIconRes() {
        return fabIconRes;
    }

    public FragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    public int getIdRes() {
        return idRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int[] getMenuItemIds() {
        return menuItemIds;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public MainTab getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomNavigationItem)) return false;

        BottomNavigationItem item = (BottomNavigationItem) o;

        if (titleRes != item.titleRes) return false;
        if (imageRes != item.imageRes) return false;
        if (idRes != item.idRes) return false;
        if (!Intrinsics.areEqual(fabIconRes, item.fabIconRes)) return false;
        if (!Intrinsics.areEqual(menuItemIds, item.menuItemIds)) return false;
        if (type != item.type) return false;
        if (!Intrinsics.areEqual(fragmentFactory, item.fragmentFactory)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = titleRes;
        result = 31 * result + imageRes;
        result = 31 * result + idRes;
        // A missing fab icon adds 0 here, so a null icon and any other value hash differently only
        // through that one term.
        result = 31 * result + (fabIconRes != null ? fabIconRes.hashCode() : 0);
        // Arrays.hashCode mixes in the array contents, so two items with equal id lists give the
        // same term here.
        result = 31 * result + Arrays.hashCode(menuItemIds);
        result = 31 * result + type.hashCode();
        result = 31 * result + fragmentFactory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BottomNavigationItem(" +
                "titleRes=" + titleRes + ", " +
                "imageRes=" + imageRes + ", " +
                "idRes=" + idRes + ", " +
                "fabIconRes=" + fabIconRes + ", " +
                "menuItemIds=" + Arrays.toString(menuItemIds) + ", " +
                "type=" + type + ", " +
                "fragmentFactory=" + fragmentFactory +
                ")";
    }

}

/*
 * A menu builder whose addSubMenu creates an item through the parent class and returns a
 * NestedSubMenu tied to it.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class SubMenuBuilder extends MenuBuilder {
    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // The cast expects super.a to return a MenuItemImpl. The new submenu is handed to item.m
        // before it is returned.
        MenuItemImpl item = (MenuItemImpl) super.a(group, id, categoryOrder, title);
        NestedSubMenu subMenu = new NestedSubMenu(this.a, this, item);
        item.m(subMenu);
        return subMenu;
    }

    public SubMenuBuilder(Context context) {
        super(context);
    }
}

/*
 * Adapts a WrappedSubMenu to the platform SubMenu interface by forwarding each header and icon
 * call to it. The setters return this wrapper rather than the wrapped menu's return value, so
 * chained calls stay on the wrapper, and getItem passes the wrapped menu's item through
 * wrapMenuItem before returning it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
  public final WrappedSubMenu subMenu;

  public SubMenuWrapper(Context context, WrappedSubMenu subMenu) {
    // The same sub-menu object goes to the base class and to the field below.
    super(context, subMenu);
    this.subMenu = subMenu;
  }

  @Override
  public void clearHeader() {
    subMenu.clearHeader();
  }

  @Override
  public SubMenu setHeaderIcon(int iconRes) {
    subMenu.setHeaderIcon(iconRes);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(Drawable icon) {
    subMenu.setHeaderIcon(icon);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(int titleRes) {
    subMenu.setHeaderTitle(titleRes);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(CharSequence title) {
    subMenu.setHeaderTitle(title);
    return this;
  }

  @Override
  public SubMenu setHeaderView(View view) {
    subMenu.setHeaderView(view);
    return this;
  }

  @Override
  public SubMenu setIcon(int iconRes) {
    subMenu.setIcon(iconRes);
    return this;
  }

  @Override
  public SubMenu setIcon(Drawable icon) {
    subMenu.setIcon(icon);
    return this;
  }

  @Override
  public MenuItem getItem() {
    return wrapMenuItem(subMenu.getItem());
  }
}

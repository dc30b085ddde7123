/*
 * Turns an AutoCompleteTextView dropdown dismissal into two static calls on the stored text-field
 * object: h first, then f with false.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.b;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
   public final b textField;

   public DropdownDismissListener(b textField) {
      this.textField = textField;
   }

   @Override
   public final void onDismiss() {
      b.h(this.textField);
      b.f(this.textField, false);
   }
}

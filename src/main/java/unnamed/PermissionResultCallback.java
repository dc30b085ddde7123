/*
 * Result callback for a permission request, acted on according to its kind.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.permission_manager.PermissionManagerActivity;

/** A permission prompt's answer; kind 1: the permission manager re-reads its permission states. */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public PermissionResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The granted value is ignored; the manager re-reads every state itself. Other kinds do
        // nothing, and for kind 1 target must be a PermissionManagerActivity.
        if (kind == 1) {
            ((PermissionManagerActivity) target).refreshPermissionStates();
        }
    }
}

/*
 * Actions a permission dialog's buttons trigger on their screen.
 */
package unnamed;

/** What a permission dialog's buttons ask its screen to do. */
public interface PermissionCallback {
    void requestPermission();

    void openAppSettings();

    void onCancel();
}

/*
 * Makes Editable objects, using DynamicEditable with the platform's hidden DynamicLayout
 * ChangeWatcher class when reflection finds it and the plain Editable.Factory result otherwise.
 * The constructor does the lookup and stores the class in a static field, so newEditable falls
 * back to the default until some instance has been constructed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class EditableFactoryImpl extends Editable.Factory {
    public static volatile EditableFactoryImpl instance;
    public static Class<?> changeWatcherClass;
    public static final Object lock;

    @SuppressLint("PrivateApi")
    public EditableFactoryImpl() {
        super();
        try {
            // Passing false loads the class without initializing it; any failure is swallowed and
            // leaves the field null, which makes newEditable take the fallback.
            EditableFactoryImpl.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactoryImpl.class.getClassLoader());
        } catch (Throwable t) {
        }
    }

    @Override
    public final Editable newEditable(final CharSequence charSequence) {
        // Copying to a local means the null check and the use read the same value.
        final Class<?> changeWatcherClass = EditableFactoryImpl.changeWatcherClass;
        if (changeWatcherClass != null) {
            return new DynamicEditable(changeWatcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }

    static {
        lock = new Object();
    }
}

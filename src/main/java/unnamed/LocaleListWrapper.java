/*
 * Adapts an android.os.LocaleList to LocaleListBackend, with every method delegating to the
 * wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListBackend {
    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList; anything else throws ClassCastException at the cast.
     */
    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final String getLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the wrapped lists, reading the other side through getLocaleList, so wrappers of
        // equal lists are equal and share a hashCode.
        return this.localeList.equals(((LocaleListBackend) obj).getLocaleList());
    }

    @Override
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}

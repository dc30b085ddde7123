/*
 * Turns a cursor into a CursorResult that holds the next row's first column as a long, together
 * with the id given at construction.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapperImpl implements EventStore.CursorMapper {

    public final long id;

    public CursorMapperImpl(long id) {
        this.id = id;
    }

    @Override public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // Only one row is advanced to and read; any later rows are ignored.
        cursor.moveToNext();
        final long returnValue = cursor.getLong(0);
        return new CursorResult(returnValue, id);
    }

}

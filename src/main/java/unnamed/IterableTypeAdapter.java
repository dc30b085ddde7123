/*
 * Writes an Iterable by handing each element, in iteration order, to the element writer on the
 * same target; a null value writes nothing, and a value that is not Iterable fails the cast.
 */
package unnamed;

import java.io.IOException;

public final class IterableTypeAdapter extends ValueWriter {
    public final ValueWriter elementAdapter;

    public IterableTypeAdapter(ValueWriter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override // unnamed.ValueWriter
    public final void write(WriteTarget target, Object value) throws IOException {
        Iterable iterable = (Iterable) value;
        if (iterable != null) {
            for (Object obj : iterable) {
                this.elementAdapter.write(target, obj);
            }
        }
    }
}

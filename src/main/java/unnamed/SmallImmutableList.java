/*
 * List fixed at construction, backed by an array whose first size slots are its elements; every
 * read is bounded by size, not by the array length.
 */
package unnamed;

public final class SmallImmutableList<E> extends com.google.common.collect.ImmutableList<E>{
    public static final SmallImmutableList EMPTY;

    public final transient Object[] elements;
    public final transient int size;

    public SmallImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public int copyIntoArray(Object[] dst, int dstInd) {
        // Copies the elements into dst from dstInd and returns the next free index: with size 3
        // and dstInd 2, slots 2 to 4 are filled and 5 is returned.
        System.arraycopy(this.elements, 0, dst, dstInd, this.size);
        return dstInd + this.size;
    }

    @Override
    public Object[] f() {
        return this.elements;
    }

    @Override
    public int h() {
        return 0;
    }

    @Override
    public int g() {
        return this.size;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public E get(int index) {
        Object[] array = this.elements;
        // The index is checked against size, so slots past size are never returned.
        IndexChecks.checkElementIndex(index, this.size);
        return (E) array[index];
    }

    static {
        EMPTY = new SmallImmutableList(new Object[0], 0);
    }
}

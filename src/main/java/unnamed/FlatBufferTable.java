/*
 * Table view that reads a single count through one indirect field of the buffer.
 */
package unnamed;

/**
 * 读取表中第6号偏移字段所引用位置上的整数值.
 */
public final class FlatBufferTable extends BufferTable {

    public FlatBufferTable() {
    }

    public final int getCount() {
        int offset = this.fieldOffset(6);
        if (offset != 0) {
            int fieldPosition = this.position + offset;
            // The int stored at the field is an offset measured from its own position, so adding
            // that position gives the value's location.
            return buffer.getInt(buffer.getInt(fieldPosition) + fieldPosition);
        }
        return 0;
    }
}

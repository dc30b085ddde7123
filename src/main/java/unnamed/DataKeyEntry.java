/*
 * Bundles one data value with its Encoder and Options as a DiskCache.Writer, storing only the
 * three references it is given.
 */
package unnamed;

public final class DataKeyEntry<DataType> implements DiskCache.Writer {
    public final DataType data;
    public final Encoder<DataType> fetcher;
    public final Options options;

    public DataKeyEntry(Encoder<DataType> fetcher, DataType data, Options options) {
        this.fetcher = fetcher;
        this.data = data;
        this.options = options;
    }
}

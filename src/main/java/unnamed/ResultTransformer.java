/*
 * Single-method contract that converts a SourceValue into a TransformedResult.
 */
package unnamed;

public interface ResultTransformer {

    TransformedResult transform(SourceValue result);

}

/*
 * Turns the trimmer's integer result into the string the next stage needs. The empty string is the
 * failure marker that TrimResultConsumer tests for.
 */
package unnamed;

import io.reactivex.functions.Function;

/** Maps the trim's return code to the trimmed file, or "" when the trim failed. */
public final class TrimResultMapper implements Function<Integer, String> {
    public final BasePresenter presenter;
    public final VideoTrimmer trimmer;
    public final int kind;

    public TrimResultMapper(BasePresenter presenter, VideoTrimmer trimmer, int kind) {
        this.presenter = presenter;
        this.trimmer = trimmer;
        this.kind = kind;
    }

    @Override
    public String apply(Integer returnCode) {
        // Only 0 counts as success, so 1 and −1 both give "".
        return returnCode == 0 ? trimmer.outputPath : "";
    }
}

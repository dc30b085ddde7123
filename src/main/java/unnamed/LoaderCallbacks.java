/*
 * A loader callback type whose only member is a constant taken from
 * CallbackInstances.LOADER_CALLBACK.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Loader;

public final class LoaderCallbacks implements Loader.a<Object> {
    public static final CallbackInstances DEFAULT_CALLBACK = CallbackInstances.LOADER_CALLBACK;
}

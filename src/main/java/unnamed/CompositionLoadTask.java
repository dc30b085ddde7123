/*
 * Loads a composition synchronously from the raw resource resId with the animation view's context,
 * once per call.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class CompositionLoadTask implements Callable {
    public final LottieAnimationView animationView;
    public final int resId;

    @Override
    public final Object call() throws Exception {
        LottieAnimationView lottieAnimationView = animationView;
        // When the view's s flag is set, a key built by rawResCacheKey for this context and
        // resource is passed; otherwise the key argument is null.
        if (lottieAnimationView.s) {
            int id = resId;
            return CompositionFactory.fromRawResSync(lottieAnimationView.getContext(), resId, CompositionFactory.rawResCacheKey(lottieAnimationView.getContext(), id));
        }
        return CompositionFactory.fromRawResSync(lottieAnimationView.getContext(), resId, null);
    }

    public CompositionLoadTask(LottieAnimationView lottieAnimationView, int resId) {
        this.animationView = lottieAnimationView;
        this.resId = resId;
    }
}

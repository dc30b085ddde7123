/*
 * Wraps two calls on a rewarded-video load-config builder, each annotated with Benchmark
 * thresholds of 1 ms to warn and 5 ms to fail.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class BenchmarkAdLoader {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildLoadConfig(final RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBidConfig(final RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder, final String bid) {
        return builder.withBid(bid);
    }

}

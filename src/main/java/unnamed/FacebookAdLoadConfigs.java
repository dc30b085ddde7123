/*
 * Two static helpers forward to build_2 and withBid_2 on an AdViewLoadConfigBuilder and return the
 * results; both carry Benchmark thresholds of 1 ms to warn and 5 ms to fail.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.bench.Benchmark;

public final class FacebookAdLoadConfigs {
    @Benchmark(warnAtMillis = 1, failAtMillis = 5)
    public static Ad.LoadAdConfig buildLoadConfig(AdView.AdViewLoadConfigBuilder builder) {
        return builder.build_2();
    }

    @Benchmark(warnAtMillis = 1, failAtMillis = 5)
    public static Ad.LoadConfigBuilder buildLoadConfigWithBid(
            AdView.AdViewLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid_2(bidPayload);
    }
}

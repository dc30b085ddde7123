/*
 * Creates a media DRM object for a scheme UUID and, if creation fails, logs the failure and
 * returns a new d. It also acts as an ErrorSink whose handlers ignore what they are given. The
 * other members are static helpers that use no instance state: they manage an owner's subscription
 * list and build strings, bundles and log lines, plus a scaling formula and a fixed service
 * iterator.
 */
package unnamed;

import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DBNameResolver;

import com.applovin.impl.sdk.c.b;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class FrameworkMediaDrmFactory implements com.google.android.exoplayer2.drm.f.c, ErrorSink {

    /**
     * Two separate shared instances; the class has no fields, so the two behave identically.
     */
    public static final FrameworkMediaDrmFactory INSTANCE = new FrameworkMediaDrmFactory();
    public static final FrameworkMediaDrmFactory FALLBACK_INSTANCE = new FrameworkMediaDrmFactory();

    /**
     * A null subscription fails the parameter check, and Subscriptions.EMPTY is compared by
     * identity, so it never enters the owner's list.
     */
    public static void addSubscription(SubscriptionOwner owner, Subscription subscription) {
        KotlinIntrinsics.checkParameterNotNull(subscription, "subscription");
        int key = Subscription.KEY;
        if (subscription != Subscriptions.EMPTY) {
            owner.getSubscriptions().add(subscription);
        }
    }

    /**
     * Closes every subscription before clearing the list; if close throws, the loop stops and
     * clear is not reached, so the remaining entries stay in the list.
     */
    public static void disposeSubscriptions(SubscriptionOwner owner) {
        Iterator<Subscription> iterator = owner.getSubscriptions().iterator();

        while (iterator.hasNext()) {
            iterator.next().close();
        }
        owner.getSubscriptions().clear();
    }

    /**
     * String.valueOf turns null into "null", so a null value gives 4 + extra; for example, "abc"
     * with extra 2 gives 5.
     */
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Both arguments are null-checked with the given messages before the factory creates the sink;
     * the JSON itself is never read.
     */
    public static ErrorSink buildFromFactory(ErrorSinkFactory factory, String factoryMessage, JSONObject json, String jsonMessage) {
        KotlinIntrinsics.checkParameterNotNull(factory, factoryMessage);
        KotlinIntrinsics.checkParameterNotNull(json, jsonMessage);
        return factory.create();
    }

    public static Bundle createBundle(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /**
     * Converts the duration to milliseconds before passing it to b.a with the key; for example,
     * SECONDS with duration 3 gives 3000.
     */
    public static b timeoutPair(TimeUnit timeUnit, long duration, String key) {
        return b.a(key, Long.valueOf(timeUnit.toMillis(duration)));
    }

    public static String concatWithValue(String prefix, TimeField field) {
        return prefix + field;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the text of the whole builder, including anything already in it, not only the part
     * appended here.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    public static StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        return builder.append(suffix);
    }

    /**
     * Capacity only presizes the builder; the warning text is the message followed directly by the
     * number.
     */
    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static void appendColumnName(DBNameResolver resolver, ColumnName columnName, StringBuilder builder, String suffix) {
        builder.append(resolver.getColumnName(columnName));
        builder.append(suffix);
    }

    public static void logMessage(String prefix, int value, String tag) {
        com.applovin.exoplayer2.l.q.c(tag, prefix + value);
    }

    public static void reportConcat(String first, String second, String third, com.applovin.impl.sdk.y logger, String tag) {
        logger.b(tag, first + second + third);
    }

    public static void appendWithChar(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    @Override
    public com.google.android.exoplayer2.drm.f acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException error;
        try {
            // Construction can throw UnsupportedSchemeException for an unknown scheme, and any
            // other exception is caught as well.
            return new com.google.android.exoplayer2.drm.g(uuid);
        } catch (UnsupportedSchemeException unsupportedSchemeException) {
            error = new UnsupportedDrmException(unsupportedSchemeException);
        } catch (Exception exception) {
            error = new UnsupportedDrmException(exception);
        }
        // Both catch paths end here, so the caller gets the fallback object instead of an
        // exception.
        Log.e("FrameworkMediaDrm", concatThree("Failed to instantiate a FrameworkMediaDrm for uuid: ", String.valueOf(uuid), "."));
        return new com.google.android.exoplayer2.drm.d();
    }

    public static float lerpScaled(float start, float min, float max, float newMin) {
        // Subtracts min from start, multiplies by max and adds newMin; for example, start 5, min
        // 2, max 3 and newMin 1 give (5-2)*3+1 = 10.
        return (start - min) * max + newMin;
    }

    public static Iterator loadServices() {
        try {
            // The iterator yields exactly one DefaultServiceFactory, and any failure while
            // building it is rethrown as ServiceConfigurationError with the original message and
            // cause.
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    @Override
    public void handleError(Exception exc) {
        // Both handlers only read a default level and discard the exception, so errors and
        // warnings reported here have no effect.
        int level = ErrorSinks.DEFAULT_LEVEL;
    }

    @Override
    public void handleWarning(Exception exc) {
        int level = ErrorSinks.DEFAULT_LEVEL;
    }
}

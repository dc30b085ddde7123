/*
 * One class implements many small callback interfaces, and the int variant chooses what each
 * interface method does. The named static instances are shared objects, and their names only
 * record the role each one fills. The behaviours cover parsing a thread object from JSON,
 * rebuilding objects from bundles, checking strings, longs, doubles and lists against lower
 * bounds, creating Firebase components, returning extractor arrays and reading the installer
 * package name. Methods without a switch ignore the variant, so every instance gives the same
 * result for them. Each instance holds one immutable field, the variant.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.widget.tabs.TabView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ComponentConstants implements ComponentFactory, Bundleable.Creator,
        LibraryVersionComponent.VersionProvider, FirebaseComponentProvider, ReportJsonTransform.ObjectParser,
        EnabledCheck, ListValidator, TabView.a, InstanceProvider, ValueValidator,
        com.yandex.mobile.ads.impl.wf.a, com.yandex.mobile.ads.impl.yt, com.yandex.mobile.ads.impl.r80.b,
        com.yandex.mobile.ads.impl.lm.a, com.yandex.mobile.ads.impl.vx, com.yandex.mobile.ads.impl.r80.a {
    // Selects which behaviour each shared instance provides.
    public final int variant;

    /**
     * Constants with the same number behave the same in every method. For example,
     * COMPONENT_FACTORY_0, VALIDATOR_0, PROVIDER_0 and CREATOR_0 all carry variant 0, so only
     * their names tell them apart.
     */
    public static final ComponentConstants COMPONENT_FACTORY_0 = new ComponentConstants(0);
    public static final ComponentConstants COMPONENT_FACTORY_1 = new ComponentConstants(1);
    public static final ComponentConstants COMPONENT_FACTORY_2 = new ComponentConstants(2);
    /**
     * A validator whose number has no case in validate gets the default rule. So VALIDATOR_0,
     * VALIDATOR_2 to VALIDATOR_7 and VALIDATOR_10 accept any Long of zero or more, and in isValid
     * they need a non-empty list.
     */
    public static final ComponentConstants VALIDATOR_0 = new ComponentConstants(0);
    public static final ComponentConstants VALIDATOR_2 = new ComponentConstants(2);
    public static final ComponentConstants VALIDATOR_3 = new ComponentConstants(3);
    public static final ComponentConstants VALIDATOR_4 = new ComponentConstants(4);
    public static final ComponentConstants VALIDATOR_5 = new ComponentConstants(5);
    public static final ComponentConstants VALIDATOR_6 = new ComponentConstants(6);
    public static final ComponentConstants VALIDATOR_7 = new ComponentConstants(7);
    public static final ComponentConstants VALIDATOR_8 = new ComponentConstants(8);
    public static final ComponentConstants VALIDATOR_9 = new ComponentConstants(9);
    public static final ComponentConstants VALIDATOR_10 = new ComponentConstants(10);
    public static final ComponentConstants VALIDATOR_11 = new ComponentConstants(11);
    public static final ComponentConstants VALIDATOR_12 = new ComponentConstants(12);
    public static final ComponentConstants VALIDATOR_13 = new ComponentConstants(13);
    public static final ComponentConstants VALIDATOR_14 = new ComponentConstants(14);
    public static final ComponentConstants VALIDATOR_15 = new ComponentConstants(15);
    public static final ComponentConstants VALIDATOR_16 = new ComponentConstants(16);
    public static final ComponentConstants VALIDATOR_17 = new ComponentConstants(17);
    public static final ComponentConstants VALIDATOR_18 = new ComponentConstants(18);
    public static final ComponentConstants VALIDATOR_19 = new ComponentConstants(19);
    public static final ComponentConstants VALIDATOR_20 = new ComponentConstants(20);
    public static final ComponentConstants VALIDATOR_21 = new ComponentConstants(21);
    public static final ComponentConstants VALIDATOR_22 = new ComponentConstants(22);
    public static final ComponentConstants VALIDATOR_23 = new ComponentConstants(23);
    public static final ComponentConstants VALIDATOR_24 = new ComponentConstants(24);
    public static final ComponentConstants VALIDATOR_26 = new ComponentConstants(26);
    public static final ComponentConstants VALIDATOR_27 = new ComponentConstants(27);
    public static final ComponentConstants VALIDATOR_28 = new ComponentConstants(28);
    public static final ComponentConstants VALIDATOR_29 = new ComponentConstants(29);
    public static final ComponentConstants PROVIDER_0 = new ComponentConstants(0);
    public static final ComponentConstants PROVIDER_1 = new ComponentConstants(1);
    /**
     * In fromBundle, variants 0, 1, 5, 6 and 11 each have their own factory. CREATOR_2 to
     * CREATOR_13, apart from those, all fall through to yv.b.
     */
    public static final ComponentConstants CREATOR_0 = new ComponentConstants(0);
    public static final ComponentConstants CREATOR_1 = new ComponentConstants(1);
    public static final ComponentConstants CREATOR_2 = new ComponentConstants(2);
    public static final ComponentConstants CREATOR_3 = new ComponentConstants(3);
    public static final ComponentConstants CREATOR_4 = new ComponentConstants(4);
    public static final ComponentConstants CREATOR_5 = new ComponentConstants(5);
    public static final ComponentConstants CREATOR_6 = new ComponentConstants(6);
    public static final ComponentConstants CREATOR_7 = new ComponentConstants(7);
    public static final ComponentConstants CREATOR_8 = new ComponentConstants(8);
    public static final ComponentConstants CREATOR_9 = new ComponentConstants(9);
    public static final ComponentConstants CREATOR_10 = new ComponentConstants(10);
    public static final ComponentConstants CREATOR_11 = new ComponentConstants(11);
    public static final ComponentConstants CREATOR_12 = new ComponentConstants(12);
    public static final ComponentConstants CREATOR_13 = new ComponentConstants(13);

    /**
     * Any int is accepted. A variant with no matching case in a method takes that method's default
     * branch.
     */
    public ComponentConstants(int variant) {
        this.variant = variant;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (this.variant) {
            case 4:
                return ReportJsonTransform.parseObject(reader);
            default: {
                // Reading the encoder forces the transform's static initialisation.
                JsonEncoder encoder = ReportJsonTransform.ENCODER;
                ThreadInfo.Builder builder = new ThreadInfo.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    Objects.requireNonNull(key);
                    switch (key) {
                        // Frames are parsed one by one until the array ends. An empty array gives
                        // an empty frame list, not a missing one.
                        case "frames": {
                            ArrayList list = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                list.add(ReportJsonTransform.parseFrame(reader));
                            }
                            reader.endArray();
                            builder.frames = new ReadOnlyList<>(list);
                            // This continue goes back to the outer key loop, so no case falls
                            // through into the next.
                            continue;
                        }
                        case "name": {
                            String name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            builder.name = name;
                            continue;
                        }
                        case "importance":
                            // importance must be an integer JSON value that fits in an int,
                            // otherwise nextInt throws.
                            builder.importance = reader.nextInt();
                            continue;
                        default:
                            // An unknown key is skipped with its whole value, nested objects and
                            // arrays included, so the loop stays lined up on the next name.
                            reader.skipValue();
                            continue;
                    }
                }
                // endObject consumes the closing brace. Keys missing from the JSON leave those
                // builder fields at their starting values.
                reader.endObject();
                return builder.build();
            }
        }
    }

    @Override
    public Bundleable fromBundle_2(Bundle bundle) {
        SelectionParameters defaults = SelectionParameters.DEFAULT;
        SelectionParameters.Builder builder = new SelectionParameters.Builder(bundle);
        return new SelectionParameters(builder);
    }

    @Override
    public com.yandex.mobile.ads.impl.wf fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 0:
                return com.yandex.mobile.ads.impl.bc0.h.b(bundle);
            case 1:
                return com.yandex.mobile.ads.impl.dr0.a.b(bundle);
            case 5:
                return com.yandex.mobile.ads.impl.n71.a(bundle);
            case 6:
                return com.yandex.mobile.ads.impl.nj.b(bundle);
            case 11:
                return com.yandex.mobile.ads.impl.v61.d.b(bundle);
            default:
                return com.yandex.mobile.ads.impl.yv.b(bundle);
        }
    }

    @Override
    public boolean validate(Object obj) {
        switch (this.variant) {
            // Variant 8 makes no cast, so it returns true for any object that gets through
            // checkNotNullParameter.
            case 8:
                Intrinsics.checkNotNullParameter(obj, "it");
                return true;
            case 9: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // An empty string fails and "a" passes. Variants 11 to 13, 18 to 22 and 24 use the
                // same rule, written as length >= 1.
                return str.length() > 0;
            }
            case 11: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 12: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 13: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 14: {
                // For variants 14 to 17 and 25, 0 passes and -1 fails. The companion read does not
                // change the outcome.
                Long value = (Long) obj;
                LongValueSpec.Companion companion = LongValueSpec.Companion;
                return value.longValue() >= 0;
            }
            case 15: {
                Long value = (Long) obj;
                LongValueSpec.Companion companion = LongValueSpec.Companion;
                return value.longValue() >= 0;
            }
            case 16: {
                Long value = (Long) obj;
                LongRangeSpec.Companion companion = LongRangeSpec.Companion;
                return value.longValue() >= 0;
            }
            case 17: {
                Long value = (Long) obj;
                LongRangeSpec.Companion companion = LongRangeSpec.Companion;
                return value.longValue() >= 0;
            }
            case 18: {
                String str = (String) obj;
                TextValueSpec.Companion companion = TextValueSpec.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 19: {
                String str = (String) obj;
                TextValueSpec.Companion companion = TextValueSpec.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 20: {
                String str = (String) obj;
                TextFieldSpec.Companion companion = TextFieldSpec.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 21: {
                String str = (String) obj;
                TextKeySpec.Companion companion = TextKeySpec.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 22: {
                String str = (String) obj;
                TextKeySpec.Item.Companion companion = TextKeySpec.Item.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 24: {
                String str = (String) obj;
                ListSpec.Entry.Companion companion = ListSpec.Entry.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 25: {
                Long value = (Long) obj;
                CountSpec.Companion companion = CountSpec.Companion;
                return value.longValue() >= 0;
            }
            case 28: {
                Double value = (Double) obj;
                DoubleValueSpec.Companion companion = DoubleValueSpec.Companion;
                // The value must be strictly positive. 0.0 and NaN both fail, while 0.5 passes.
                return value.doubleValue() > 0.0d;
            }
            default:
                // Variants 0 to 7, 10, 23, 26, 27, 29 and any higher number cast to Long and
                // accept zero or more.
                return ((Long) obj).longValue() >= 0;
        }
    }

    @Override
    public boolean isEnabled() {
        EnabledCheck.State state = EnabledCheck.State.DEFAULT;
        return true;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                return PrimaryValues.INSTANCE;
            default:
                return FallbackValues.INSTANCE;
        }
    }

    @Override
    public com.yandex.mobile.ads.impl.lm a_6() {
        return com.yandex.mobile.ads.impl.oq0.f();
    }

    @Override
    public int O() {
        int tabValue = TabView.t;
        return Integer.MAX_VALUE;
    }

    @Override
    public Object apply(Object obj) {
        return new com.yandex.mobile.ads.impl.kn((com.yandex.mobile.ads.impl.ki) obj);
    }

    @Override
    public com.yandex.mobile.ads.impl.ut[] a() {
        switch (this.variant) {
            case 2:
                return com.yandex.mobile.ads.impl.i7.b();
            case 4:
                return com.yandex.mobile.ads.impl.ma0.f();
            case 10:
                return com.yandex.mobile.ads.impl.sv.b();
            default:
                return com.yandex.mobile.ads.impl.zt0.b();
        }
    }

    @Override
    public com.yandex.mobile.ads.impl.ut[] a(Uri uri, Map map) {
        switch (this.variant) {
            case 2:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            case 4:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            case 10:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            default:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.variant) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.a(componentContainer);
            default: {
                // The container must be a RestrictedComponentContainer, otherwise the cast throws.
                RestrictedComponentContainer container = (RestrictedComponentContainer) componentContainer;
                return new HeartBeatController(container.get(Context.class),
                        container.get(FirebaseAppInfo.class).getPersistenceKey(),
                        container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        switch (this.variant) {
            case 23: {
                ListSpec.Companion companion = ListSpec.Companion;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                ItemListSpec.Companion companion = ItemListSpec.Companion;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public void invoke(Object obj) {
        ((com.yandex.mobile.ads.impl.dr0.b) obj).onRenderedFirstFrame();
    }

    @Override
    public void a(Object obj, com.yandex.mobile.ads.impl.qv flags) {
        com.yandex.mobile.ads.impl.kn.i((com.yandex.mobile.ads.impl.x8) obj, flags);
    }
}

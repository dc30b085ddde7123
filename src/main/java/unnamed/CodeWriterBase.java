/*
 * Gathers several separate roles in one abstract base: a one-dimensional barcode writer, a visitor
 * over Div variants, default view binders, component lookup and default TemporalAccessor answers.
 * For barcodes, encode asks the subclass's encodePattern for one boolean per module and paints
 * each true module as a full-height bar in a centred BitMatrix, while fillRuns helps build that
 * pattern from run lengths. For Div trees, dispatchDiv picks a visit method by runtime variant,
 * and most of those fall through to the abstract renderDiv. The class declares no fields, so the
 * roles share no state.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.zxing.WriterException;
import com.yandex.div.core.view2.divs.widgets.DivFrameLayout;
import com.yandex.div.core.view2.divs.widgets.DivGifImageView;
import com.yandex.div.core.view2.divs.widgets.DivGridLayout;
import com.yandex.div.core.view2.divs.widgets.DivImageView;
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView;
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout;
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView;
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;
import com.yandex.div.core.view2.divs.widgets.DivStateLayout;
import com.yandex.div.core.view2.divs.widgets.DivVideoView;
import com.yandex.div.internal.widget.tabs.TabsLayout;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class CodeWriterBase implements BarcodeWriter, ComponentContainer, TemporalAccessor, TemporalAdjuster {
    public abstract String getFormat();
    /**
     * Returns one boolean per module, true for a dark bar; encode takes the array length as the
     * pattern width.
     */
    public abstract boolean[] encodePattern(String contents);

    /**
     * Writes alternating runs into target from position: each entry of values is a run length, the
     * first run gets value and each later run the opposite. Returns the count written, not the new
     * position; values {2, 1} with value true at position 5 set 5 and 6 true, 7 false, and return
     * 3. target must hold position plus the sum of values, or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static int fillRuns(final boolean[] target, int position, final int[] values, boolean value) {
        int length = 0;
        for (int run : values) {
            for (int i = 0; i < run; i++) {
                target[position++] = value;
            }
            length += run;
            value = !value; // invert!
        }
        return length;
    }

    /**
     * Margin in modules that encode adds to the pattern width when the hints carry no MARGIN
     * entry.
     */
    public int getDefaultMargin() {
        return 10;
    }

    public abstract Object renderDiv(Div div, ExpressionResolver resolver);

    /**
     * Routes a Div by its runtime variant: the eleven variants Text through Custom go to their own
     * visit methods, so a subclass can override one kind, while Indicator, Slider, Input, Select
     * and Video go straight to renderDiv. Any other variant throws NoWhenBranchMatchedException.
     */
    public Object dispatchDiv(Div div, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(div, "div");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");

        if (div instanceof Div.Text) {
            return visitText((Div.Text) div, resolver);
        } else if (div instanceof Div.Image) {
            return visitImage((Div.Image) div, resolver);
        } else if (div instanceof Div.GifImage) {
            return visitGifImage((Div.GifImage) div, resolver);
        } else if (div instanceof Div.Separator) {
            return visitSeparator((Div.Separator) div, resolver);
        } else if (div instanceof Div.Container) {
            return visitContainer((Div.Container) div, resolver);
        } else if (div instanceof Div.Grid) {
            return visitGrid((Div.Grid) div, resolver);
        } else if (div instanceof Div.Gallery) {
            return visitGallery((Div.Gallery) div, resolver);
        } else if (div instanceof Div.Pager) {
            return visitPager((Div.Pager) div, resolver);
        } else if (div instanceof Div.Tabs) {
            return visitTabs((Div.Tabs) div, resolver);
        } else if (div instanceof Div.State) {
            return visitState((Div.State) div, resolver);
        } else if (div instanceof Div.Custom) {
            return visitCustom((Div.Custom) div, resolver);
        } else if (div instanceof Div.Indicator) {
            return renderDiv((Div.Indicator) div, resolver);
        } else if (div instanceof Div.Slider) {
            return renderDiv((Div.Slider) div, resolver);
        } else if (div instanceof Div.Input) {
            return renderDiv((Div.Input) div, resolver);
        } else if (div instanceof Div.Select) {
            return renderDiv((Div.Select) div, resolver);
        } else if (div instanceof Div.Video) {
            return renderDiv((Div.Video) div, resolver);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This and the other default visit methods pass the variant to renderDiv unchanged, so
     * overriding renderDiv alone handles every variant except Grid.
     */
    public Object visitContainer(Div.Container data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitCustom(Div.Custom data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitGallery(Div.Gallery data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitGifImage(Div.GifImage data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    /**
     * Abstract, unlike the other visit methods, so every subclass decides how a Grid is handled;
     * dispatchDiv never sends a Grid to renderDiv.
     */
    public abstract Object visitGrid(Div.Grid data, ExpressionResolver resolver);

    public Object visitImage(Div.Image data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitPager(Div.Pager data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitSeparator(Div.Separator data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitState(Div.State data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitTabs(Div.Tabs data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    public Object visitText(Div.Text data, ExpressionResolver resolver) {
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        KotlinIntrinsics.checkNotNullParameter(resolver, "resolver");
        return renderDiv(data, resolver);
    }

    /**
     * This and the bind methods after it only call checkNotNullParameter on the view; subclasses
     * override the ones they need, and bindStateLayout is the one they must supply.
     */
    public void bindDivView(DivCustomView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindDivTextView(DivTextView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindView(View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindFrameLayout(DivFrameLayout view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindGifImageView(DivGifImageView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindGridLayout(DivGridLayout view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindImageView(DivImageView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindLineHeightTextView(DivLineHeightTextView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindLinearLayout(DivLinearLayout view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindPagerIndicatorView(DivPagerIndicatorView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindPagerView(DivPagerView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindRecyclerView(DivRecyclerView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindSeparatorView(DivSeparatorView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindSliderView(DivSliderView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bindStateLayout(DivStateLayout view);

    public void bindVideoView(DivVideoView view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    public void bindTabsLayout(TabsLayout view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public Object get(Class cls) {
        // When getProvider returns null for cls the result is null rather than an exception.
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        // Empty contents are rejected before encodePattern runs, and hints must not be null
        // because containsKey is called on it directly.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        int defaultMargin = getDefaultMargin();
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint is read through toString, so an Integer or a numeric String both work; any
            // other text fails in parseInt with NumberFormatException.
            defaultMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodePattern(contents);

        int inputWidth = code.length;
        int fullWidth = inputWidth + defaultMargin;

        // The matrix is at least 200 pixels wide and always 200 high.
        int outputWidth = Math.max(200, fullWidth);
        int outputHeight = Math.max(1, 200);

        // Hitung lebar per titik
        int scale = outputWidth / fullWidth;
        // scale, the whole pixels per module, is rounded down, and the spare width becomes padding
        // that centres the bars. A 95-module pattern with margin 10 gives fullWidth 105, scale 200
        // / 105 = 1 and leftPadding (200 - 95) / 2 = 52; a 50-module pattern gives fullWidth 60,
        // scale 3 and leftPadding 25. When pattern plus margin exceeds 200, scale is 1 and half
        // the margin sits on the left.
        int leftPadding = (outputWidth - (inputWidth * scale)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        // Each true module sets a scale-wide column over the full height; false modules stay
        // clear.
        for (int i = 0, x = leftPadding; i < inputWidth; i++, x += scale) {
            if (code[i]) {
                output.setRegion(x, 0, scale, outputHeight);
            }
        }
        return output;
    }

    @Override
    public Object query(TemporalQuery query) {
        // Zone, chronology and precision queries answer null; any other query runs against this
        // accessor through queryFrom.
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.CHRONO || query == TemporalQueries.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        // A ChronoField must pass isSupported, else UnsupportedTemporalTypeException, and then
        // gives its fixed range; any other field computes its range from this accessor through
        // rangeRefinedBy.
        if (field instanceof ChronoField) {
            if (!isSupported(field)) {
                throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
            return field.range();
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(TemporalField field) {
        // Reads the value through getLong and checks it against the field's range as an int, so a
        // value outside it throws instead of being narrowed.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public Set setOf(Class cls) {
        // A supplied value that is not a Set throws ClassCastException here.
        return (Set) setOfProvider(cls).get();
    }

    public abstract Object createInstance(Class cls) throws Exception;

    public abstract void onNativeAdLoaded(MaxNativeAdLoader maxNativeAdLoader, MaxAd maxAd);

    /**
     * Throws UnsupportedOperationException naming the class for interfaces and abstract classes.
     * Interfaces also carry the abstract modifier, so the interface test must come first for them
     * to get the interface message.
     */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }
}

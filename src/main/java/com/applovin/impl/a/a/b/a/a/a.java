/*
 * Builds one detail row for the mediation debugger UI from an ad info object and a Context, with a
 * title joining two ad values by " - " and a text prefixed "Displayed ". Both strings are built
 * once in the constructor, and the overrides supply a disclosure arrow icon and a color resolved
 * through the context.
 */
package com.applovin.impl.a.a.b.a.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.utils.g;
import com.applovin.impl.sdk.utils.w;
import com.applovin.sdk.R;

import unnamed.FrameworkMediaDrmFactory;

public class a
        extends c {

    private final com.applovin.impl.a.a.a.a adInfo;
    private final Context context;

    public a(com.applovin.impl.a.a.a.a adInfo, Context context) {
        super(c.b.DETAIL);
        this.adInfo = adInfo;
        this.context = context;

        // Runs after both fields are assigned, because both builders read adInfo; the strings are
        // not rebuilt afterwards.
        d = buildTitle();
        e = buildDisplayedText();
    }

    private SpannedString buildTitle() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(adInfo.a());
        sb.append(" - ");
        sb.append(adInfo.b());

        return new SpannedString(sb);
    }

    private SpannedString buildDisplayedText() {
        return new SpannedString(FrameworkMediaDrmFactory.newBuilderWith("Displayed ")
                .append(w.a(adInfo.d(), true)).toString());
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.c
    public int a() {
        // Since c() always returns true here, this yields the arrow unless a subclass overrides
        // c().
        return c() ? R.drawable.applovin_ic_disclosure_arrow : super.g();
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.c
    public int b() {
        return g.a(R.color.applovin_sdk_disclosureButtonColor, context);
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.c
    public boolean c() {
        return true;
    }
}

/*
 * Binds the render screen's views to RenderActivity fields and wires its two click targets, then
 * undoes both on unbind. The constructor finds each view by id inside the given root and casts it
 * to the field's type; ButterKnife's findRequiredView throws if an id is absent. btn_view and
 * img_close get debounced listeners that forward to onClick, and those two views are kept so
 * unbind can detach the listeners. unbind may run only once: a second call throws because target
 * is already cleared.
 */
package com.jalnorex.speedmotion.features.render;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class RenderActivity_ViewBinding implements Unbinder {
	public View btnViewRef;
	public View closeViewRef;
	public RenderActivity target;

	public RenderActivity_ViewBinding(RenderActivity target, View view) {
		this.target = target;
		target.loadingView = Utils.castView(Utils.findRequiredView(view, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LottieAnimationView.class);
		target.doneView = Utils.castView(Utils.findRequiredView(view, R.id.done_view, "field 'doneView'"), R.id.done_view, "field 'doneView'", LottieAnimationView.class);

		// The same view is both stored in the btnView field and given the click listener.
		View btnView = Utils.findRequiredView(view, R.id.btn_view, "field 'btnView' and method 'onClick'");
		target.btnView = Utils.castView(btnView, R.id.btn_view, "field 'btnView'", LinearLayout.class);
		btnViewRef = btnView;
		btnView.setOnClickListener(new BtnViewClickListener(target));

		target.txtCurrentPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_current_percent, "field 'txtCurrentPercent'"), R.id.txt_current_percent, "field 'txtCurrentPercent'", TextView.class);
		target.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);

		// The close image is only wired for clicks; no field holds it.
		View closeView = Utils.findRequiredView(view, R.id.img_close, "method 'onClick'");
		closeViewRef = closeView;
		closeView.setOnClickListener(new CloseClickListener(target));
	}

	@Override
	public void unbind() {
		RenderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.loadingView = null;
		target.doneView = null;
		target.btnView = null;
		target.txtCurrentPercent = null;
		target.txtTitle = null;
		btnViewRef.setOnClickListener(null);
		btnViewRef = null;
		closeViewRef.setOnClickListener(null);
		closeViewRef = null;
	}

}

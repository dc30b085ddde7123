/*
 * Connects the views of the save-video screen to SaveVideoActivity's fields and wires six
 * clickable views to the activity's single onClick method through the debouncing listener classes.
 * The constructor looks up every view in the source tree and assigns it, so all ids must exist in
 * the inflated layout. unbind reverses this: it nulls the activity's view fields, detaches the
 * click listeners and drops its own references. It must be called at most once per binding.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnorex.slowmotion.fastmotion.video.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private SaveVideoActivity target;

  /**
   * The six views with click listeners are kept here so unbind can detach the listeners even
   * though imgExit has no matching field on the activity.
   */
  public View viewBtnCreateNew;

  public View viewImgBack;

  public View viewImgExit;

  public View viewImgDell;

  public View viewTxtSelectedAll;

  public View viewTxtEnableAccess;

  public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout change
    // that drops any of these ids breaks the screen at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The raw view is stored before the listener is set so unbind can remove the same listener.
    viewImgBack = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$ImgBackClickListener(target));
    target.rcvListVideo = Utils.findRequiredViewAsType(source, R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
    target.layoutCreateVideo = Utils.findRequiredViewAsType(source, R.id.layout_create_video, "field 'layoutCreateVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCreateNew, "field 'btnCreateNew' and method 'onClick'");
    target.btnCreateNew = Utils.castView(view, R.id.btnCreateNew, "field 'btnCreateNew'", LinearLayout.class);
    viewBtnCreateNew = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$BtnCreateNewClickListener(target));
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.layoutSelectAll = Utils.findRequiredViewAsType(source, R.id.layoutSelectAll, "field 'layoutSelectAll'", RelativeLayout.class);
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.layoutNormal, "field 'layoutNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_dell, "field 'imgDell' and method 'onClick'");
    target.imgDell = Utils.castView(view, R.id.img_dell, "field 'imgDell'", ImageView.class);
    viewImgDell = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$ImgDellClickListener(target));
    view = Utils.findRequiredView(source, R.id.txtSelectedAll, "field 'txtSelectedAll' and method 'onClick'");
    target.txtSelectedAll = Utils.castView(view, R.id.txtSelectedAll, "field 'txtSelectedAll'", TextView.class);
    viewTxtSelectedAll = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$TxtSelectedAllClickListener(target));
    target.txtNumSelected = Utils.findRequiredViewAsType(source, R.id.txtNumSelected, "field 'txtNumSelected'", TextView.class);
    // Bound as a plain View, so the layout may use any view type for this id.
    target.layoutEnableAccess = Utils.findRequiredView(source, R.id.layout_enable_access, "field 'layoutEnableAccess'");
    target.txtAllowPermission = Utils.findRequiredViewAsType(source, R.id.txt_allow_permission, "field 'txtAllowPermission'", TextView.class);
    target.txtContent1 = Utils.findRequiredViewAsType(source, R.id.txt_content1, "field 'txtContent1'", TextView.class);
    target.txtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content2, "field 'txtContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_enable_access, "field 'txtEnableAccess' and method 'onClick'");
    target.txtEnableAccess = Utils.castView(view, R.id.txt_enable_access, "field 'txtEnableAccess'", TextView.class);
    viewTxtEnableAccess = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$TxtEnableAccessClickListener(target));
    // Only the click handler is bound here; the activity gets no field for imgExit.
    view = Utils.findRequiredView(source, R.id.imgExit, "method 'onClick'");
    viewImgExit = view;
    view.setOnClickListener(new SaveVideoActivity_ViewBinding$ImgExitClickListener(target));
  }

  @Override
  public void unbind() {
    SaveVideoActivity target = this.target;
    // A second unbind call fails here instead of calling methods on already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable from now on, even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on.
    target.imgBack = null;
    target.rcvListVideo = null;
    target.layoutCreateVideo = null;
    target.btnCreateNew = null;
    target.txtTitle = null;
    target.layoutSelectAll = null;
    target.layoutNormal = null;
    target.imgDell = null;
    target.txtSelectedAll = null;
    target.txtNumSelected = null;
    target.layoutEnableAccess = null;
    target.txtAllowPermission = null;
    target.txtContent1 = null;
    target.txtContent2 = null;
    target.txtEnableAccess = null;

    // Detaching each listener drops the listener's reference back to the activity.
    viewBtnCreateNew.setOnClickListener(null);
    viewBtnCreateNew = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgExit.setOnClickListener(null);
    viewImgExit = null;
    viewImgDell.setOnClickListener(null);
    viewImgDell = null;
    viewTxtSelectedAll.setOnClickListener(null);
    viewTxtSelectedAll = null;
    viewTxtEnableAccess.setOnClickListener(null);
    viewTxtEnableAccess = null;
  }
}

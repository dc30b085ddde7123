/*
 * Binds PermissionManagerActivity's views from the inflated layout and attaches a click listener
 * to each clickable view. The three rows are looked up and cast to RelativeLayout. The three allow
 * labels are each looked up once and serve as both a TextView field and a click target. The back
 * and consent views get only listeners, since the activity holds no field for them. Each listener
 * forwards to the activity's onClick, which switches on the view id. refreshPermissionStates
 * writes to these label and row fields, so this binding must run before it.
 */
package com.jalnorex.speedmotion.features.permission_manager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets all five to the views that received listeners.
   */
  public View cameraButton;
  public View galleryButton;
  public View storageButton;
  public View backButton;
  public View consentButton;

  public PermissionManagerActivity_ViewBinding(final PermissionManagerActivity target, View view) {
    // Utils.findRequiredView throws IllegalStateException when an id is absent, and the last
    // argument names the field or method in that message.
    target.rltAccessGallery = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rlt_access_gallery, "field 'rltAccessGallery'"), R.id.rlt_access_gallery, "field 'rltAccessGallery'", RelativeLayout.class);
    target.rltAccessStorage = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rlt_access_storage, "field 'rltAccessStorage'"), R.id.rlt_access_storage, "field 'rltAccessStorage'", RelativeLayout.class);
    target.rltConsent = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rlt_consent, "field 'rltConsent'"), R.id.rlt_consent, "field 'rltConsent'", RelativeLayout.class);
    View camera = Utils.findRequiredView(view, R.id.tv_allow_camera, "field 'tvAllowCamera' and method 'onClick'");
    // The same view found for the listener is cast to TextView, so the field and the click target
    // are one object.
    target.tvAllowCamera = Utils.findRequiredViewAsType(camera, R.id.tv_allow_camera, "field 'tvAllowCamera'", TextView.class);
    cameraButton = camera;
    camera.setOnClickListener(new CameraClickListener(target));
    View gallery = Utils.findRequiredView(view, R.id.tv_allow_gallery, "field 'tvAllowGallery' and method 'onClick'");
    target.tvAllowGallery = Utils.findRequiredViewAsType(gallery, R.id.tv_allow_gallery, "field 'tvAllowGallery'", TextView.class);
    galleryButton = gallery;
    gallery.setOnClickListener(new GalleryClickListener(target));
    View storage = Utils.findRequiredView(view, R.id.tv_allow_storage, "field 'tvAllowStorage' and method 'onClick'");
    target.tvAllowStorage = Utils.findRequiredViewAsType(storage, R.id.tv_allow_storage, "field 'tvAllowStorage'", TextView.class);
    storageButton = storage;
    storage.setOnClickListener(new StorageClickListener(target));
    View back = Utils.findRequiredView(view, R.id.imgBack, "method 'onClick'");
    backButton = back;
    back.setOnClickListener(new BackClickListener(target));
    View consent = Utils.findRequiredView(view, R.id.tv_allow_consent, "method 'onClick'");
    consentButton = consent;
    consent.setOnClickListener(new ConsentClickListener(target));
  }

  public void unbind() {
    
  }
}

/*
 * Runs the app's home screen: it pads the header for the status bar, logs analytics, and sends its
 * four buttons to the gallery, saved videos, settings or a remove-ads paywall. A presenter built
 * in setComponent gets this activity as its view in setUpView, and the create-new click reaches
 * openGallery through that presenter. For a result with request code 1, the picked URI is turned
 * into a file path and a Video, which selectVideo hands to EditActivity at once if the window is
 * shown, or later from onResume through editPending. A progress dialog covers the load and is
 * dismissed on error, on an unusable video, or when the editor opens.
 */
package com.jalnorex.speedmotion.features.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;
import com.jalnorex.speedmotion.features.view.setting.SettingActivity;

import java.util.Objects;

import unnamed.ActivityComponent;
import unnamed.AdsManager;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.CodecUtils;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PurchaseHelper;
import unnamed.StatusBarUtils;
import unnamed.TransformedResult;
import unnamed.VideoPicker;
import unnamed.VideoProcessTask;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity implements MainView {

    /**
     * Null until setComponent builds it; setUpView, startPresenter and the create-new click all
     * dereference it, so setComponent must run before them.
     */
    public MainPresenter presenter;

    @BindView(R.id.header)
    public RelativeLayout header;

    /**
     * The video chosen last in onActivityResult; openEditor sends it, and onResume acts on
     * editPending only while it is non-null.
     */
    public Video video;
    /**
     * Kept on the field so the picker callbacks and openEditor can close it; each dismiss checks
     * for null and isShowing first.
     */
    public ProgressDialog progressDialog;
    /**
     * Set when a video is selected while the window is not shown; onResume then opens the editor
     * and clears it.
     */
    public boolean editPending = false;

    /* ==========================================
       SETUP & LIFECYCLE
       ========================================== */

    @Override
    public final void setUpView() {
        analytics.logEvent(new AnalyticsEvent("MainScr_Show1", new Bundle()));
        // The create-new click relies on this back reference to reach openGallery.
        presenter.view = this;

        adjustHeaderPadding();
    }

    @Override
    public final void startPresenter() {
        presenter.start();
    }

    @Override
    public final void setComponent(TransformedResult transformedResult) {
        // Any TransformedResult that is not an ActivityComponent.Holder throws ClassCastException
        // here.
        presenter = new MainPresenter(
                ((ActivityComponent.Holder) transformedResult).module
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Xử lý padding cho Header để rớt giữ chỗ cho Status Bar (tai thỏ/notch)
     */
    private void adjustHeaderPadding() {
        // Lấy đối tượng đại diện cho Header
        View headerView = header;

        // Lấy thông số layout
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerView.getLayoutParams();

        // Tính chiều cao StatusBar: Nếu lấy được thì dùng, không thì lấy 1/3 chiều cao gốc
        int statusBarHeight = (StatusBarUtils.getStatusBarHeight(this) > 0)
                ? StatusBarUtils.getStatusBarHeight(this)
                : params.height / 3;

        // Tăng chiều cao Header lên bằng đúng chiều cao của StatusBar để nội dung không bị đè
        params.height += statusBarHeight;
        // Example: a 150 px header with a reported 72 px status bar becomes 222 px tall with 72 px
        // top padding; if the helper reports 0, the fallback is 150 / 3 = 50, giving 200 px and 50
        // px padding.
        headerView.setLayoutParams(params);

        // Đẩy padding top xuống để căn nội dung (icon, text) nằm dưới khu vực status bar
        headerView.setPadding(
                headerView.getPaddingLeft(),
                statusBarHeight,
                headerView.getPaddingRight(),
                headerView.getPaddingBottom()
        );
    }

    /* ==========================================
       VIDEO HANDLING
       ========================================== */

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes fall through with no dialog and no message.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Returns before the dialog is created, so there is nothing to dismiss on this path.
            if (uri == null) {
                // Toast nhắc nhở nếu lỗi intent
                Toast.makeText(this, "Error! Please record other video!", Toast.LENGTH_LONG).show();
                return;
            }

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            // The back key cannot close it; each exit path below closes it instead.
            progressDialog.setCancelable(false);
            progressDialog.show();

            VideoPicker.pick(this, uri, new VideoPicker.Callback() {
                @Override
                public void onVideoPicked(String path) {
                    Video mVideo = CodecUtils.createVideo(path, uri);

                    // A null Video cannot be edited: the dialog closes, a toast shows, and no task
                    // or editor starts.
                    if (mVideo == null) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.can_not_edit_video), Toast.LENGTH_SHORT).show();
                    } else {
                        // The task runs on its own thread, and selectVideo is called without
                        // waiting for it; inside this anonymous class, this is the callback, not
                        // the activity.
                        new Thread(new VideoProcessTask(this, mVideo, 17)).start();
                        mVideo.path = path;
                        selectVideo(mVideo);
                    }
                }

                @Override
                public void onError() {
                    // Picker failures only close the dialog; no message is shown.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
        }
    }

    public final void selectVideo(Video video) {
        this.video = video;
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        View rootView = getWindow().getDecorView().getRootView();

        if (rootView.isShown()) {
            openEditor();
        } else {
            editPending = true;
        }
    }

    public final void openEditor() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        Intent editIntent = new Intent(MainActivity.this, EditActivity.class);
        // EditActivity must read the Video under the key "Video".
        editIntent.putExtra("Video", video);
        startActivity(editIntent);
    }

    @Override
    public final void onResume() {
        // This runs on every return to the screen, so the remove-ads button visibility below is
        // recomputed each time.
        super.onResume();

        // Fix edge case khi muốn edit video nhưng màn hình chưa sẵn sàng khi onActivityResult chạy
        if (editPending && video != null) {
            openEditor();
            // Cleared after the launch so a later resume does not open the editor a second time.
            editPending = false;
        }

        // Logic ẩn/hiện nút Remove Ads
        findViewById(R.id.btn_remove_ads).setVisibility(
                AdsManager.Companion.getInstance().isAdsRemoved() ? View.GONE : View.VISIBLE
        );
    }

    /* ==========================================
       CLICK LISTENERS
       ========================================== */

    /**
     * Handle button clicks via ButterKnife.
     */
    @OnClick({R.id.btn_saved_video, R.id.btn_setting, R.id.btn_create_new, R.id.btn_remove_ads})
    public void onClick(View view) {
        // Each id is listed in @OnClick and wired in MainActivity_ViewBinding; any other id falls
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_create_new:
                // Throws NullPointerException if setComponent has not built the presenter yet.
                Objects.requireNonNull(presenter);
                AnalyticsLogger.instance.logEvent(new AnalyticsEvent("SelectDilg_ButtonGallery_Clicked1", new Bundle()));
                // presenter.view is this activity, so this ends in openGallery, which starts
                // GalleryActivity.
                presenter.view.openGallery();
                break;

            case R.id.btn_remove_ads:
                AdsManager.Companion.getInstance();
                // Mở Paywall thanh toán
                PurchaseHelper.instance.showPaywall(this, "home-remove-ads", -1);
                break;

            case R.id.btn_saved_video:
                launchActivity(SaveVideoActivity.class);
                // Track sự kiện truy cập kho
                analytics.logEvent(new AnalyticsEvent("MainScr_ButtonSaved_Clicked1", new Bundle()));
                break;

            case R.id.btn_setting:
                launchActivity(SettingActivity.class);
                analytics.logEvent(new AnalyticsEvent("MainScr_ButtonSetting_Clicked1", new Bundle()));
                break;

            default:
                break;
        }
    }

    @Override
    public final void openGallery() {
        launchActivity(GalleryActivity.class);
    }

    /* Helper Intent */
    public final void launchActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}

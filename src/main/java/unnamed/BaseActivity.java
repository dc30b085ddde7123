/*
 * Drives each screen's lifecycle through empty hook methods called in a fixed order. onCreate
 * takes the layout from getLayoutId, falling back to getLayoutResId, and binds ButterKnife only
 * when a layout was set. It then builds one ActivityComponent, hands that same object to all four
 * injection hooks, and only after them runs the view, presenter and loading hooks. onDestroy runs
 * the teardown hooks before super.onDestroy, and a subclass overrides only the hooks it needs.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens. onCreate sets the layout the screen names (none for 0), binds its views,
 * hands it its graph, then runs its attach and start hooks; onDestroy runs its teardown hooks.
 * The screens name these hooks differently, so each name is a hook here, doing nothing unless
 * overridden. (StudioActivity's teardown loadVideos is no hook here: SaveVideoActivity's own
 * loadVideos is a loader, which onDestroy must not run.)
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the shared Analytics.instance when the activity object is constructed, before
     * onCreate runs.
     */
    public Analytics analytics = Analytics.instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId wins when it is non-zero; it is called twice here, so it must return the
        // same value each time.
        int layout = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        if (layout != 0) {
            setContentView(layout);
            ButterKnife.bind(this);
        }
        // One component for every injection hook, so they all receive the same graph.
        AppComponent.ActivityComponent component = new AppComponent.ActivityComponent(this);
        setComponent(component);
        injectComponent(component);
        injectDependencies(component);
        inject(component);
        // Setup hooks run after injection, so they can use what the injection hooks stored.
        setUpView();
        attachView();
        attachCallback();
        bindPresenterView();
        bindView();
        attachPresenter();
        startPresenter();
        startLoading();
    }

    @Override
    protected void onDestroy() {
        loadFolders();
        releaseResources();
        loadData();
        detachView();
        detachPresenter();
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void setComponent(TransformedResult component) {
    }

    public void injectComponent(TransformedResult component) {
    }

    public void injectDependencies(TransformedResult component) {
    }

    public void inject(ActivityComponent component) {
    }

    public void setUpView() {
    }

    public void attachView() {
    }

    public void attachCallback() {
    }

    public void bindPresenterView() {
    }

    public void bindView() {
    }

    public void attachPresenter() {
    }

    public void startPresenter() {
    }

    public void startLoading() {
    }

    public void loadFolders() {
    }

    public void releaseResources() {
    }

    public void loadData() {
    }

    public void detachView() {
    }

    public void detachPresenter() {
    }
}

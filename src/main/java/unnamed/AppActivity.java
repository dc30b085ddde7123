/*
 * onCreate runs a fixed order of steps: the layout, view binding, a new
 * AppComponent.ActivityComponent for this activity, then bindView and onViewReady. Subclasses
 * override the hooks they need, and the hooks can use the fields injected before them.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the older home screen: sets the layout it names, binds its views, hands it its graph,
 * then runs its bind and ready hooks.
 */
public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips both setContentView and ButterKnife binding.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // A new graph object is built on every onCreate, before the hooks run.
        injectComponent(new AppComponent.ActivityComponent(this));
        bindView();
        onViewReady();
    }

    public int getLayoutId() {
        return 0;
    }

    public void injectComponent(AppComponent component) {
    }

    public void bindView() {
    }

    public void onViewReady() {
    }
}

/*
 * Runs the settings screen's hooks in onCreate in a fixed order. initTracker comes first, then the
 * layout from getLayoutResId, bound only when it is non-zero. Next applyConfig receives a new
 * ActivityComponent, and onSettingsLoaded comes last, once the views and graph are in place.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the settings screen: sets up its tracker, sets the layout it names and binds its views,
 * hands it its graph, then tells it the settings are loaded.
 */
public class BaseSettingActivity extends AppCompatActivity {
    public Analytics tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTracker();
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            ButterKnife.bind(this);
        }
        applyConfig(new AppComponent.ActivityComponent(this));
        onSettingsLoaded();
    }

    public void initTracker() {
    }

    public void applyConfig(TransformedResult config) {
    }

    public void onSettingsLoaded() {
    }

    public int getLayoutResId() {
        return 0;
    }
}

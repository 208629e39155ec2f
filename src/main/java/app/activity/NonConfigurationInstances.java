package app.activity;

import androidx.lifecycle.ViewModelStoreAdapter;

/** ComponentActivity.NonConfigurationInstances: what survives a configuration change. */
public final class NonConfigurationInstances {

    public ViewModelStoreAdapter a;
}

package com.chobgroup.rootnet;

import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.config.ui.ComposableFunction;
import app.activity.BaseComponentActivity;
import app.savedstate.DispatchingLifecycleObserver;

import kotlin.jvm.functions.Function2;

import sessions.coroutine.k0_2;

/** The app's only activity: hosts the Compose UI in a ComposeView. */
public class MainActivity extends BaseComponentActivity {

    public ComposeView composeView;

    public MainActivity() {
        // Makes sure the view-model store exists once the activity is created.
        lifecycleRegistry.addObserver(new DispatchingLifecycleObserver(3, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        composeView = new ComposeView(this);
        setContentView(composeView);
        View decor = getWindow().getDecorView();
        ViewTreeLifecycleOwner.set(decor, this);
        ViewTreeSavedStateRegistryOwner.set(decor, savedStateCore.getLibraryOwner());
        ViewTreeViewModelStoreOwner.set(decor, this);
        setContent(new ComposableFunction(9));
    }

    /** Shows the composable content (a first-commit content object) in the activity's ComposeView. */
    public final void setContent(Function2 content) {
        composeView.setContent(k0_2.content2(content));
    }
}

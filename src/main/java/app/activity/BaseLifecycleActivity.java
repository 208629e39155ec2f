/*
 * Activity base class that owns a lifecycle registry and runs its own key dispatch. Both key entry
 * points first call a.a_2.s with the decor view and the event, and stop if it returns true. On API
 * 28 and above, dispatchKeyEvent then hands off to Activity. On older releases it runs its own
 * chain in this order: user interaction, the action bar menu key through reflection, the window,
 * the r_2 record of listening views kept on the decor view, and finally KeyEvent.dispatch.
 * onCreate injects ReportFragmentStatics, and onSaveInstanceState passes CREATED to the registry
 * before the superclass saves.
 */
package app.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.lifecycle.ReportFragmentStatics;
import androidx.lifecycle.ReportFragmentInitializationTrigger;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerView;
import androidx.lifecycle.LifecycleRegistryAdapter;

import c3.r_2;

import com.chobgroup.rootnet.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class BaseLifecycleActivity extends Activity implements LifecycleOwnerView {

    /**
     * Built with this activity and true; onSaveInstanceState is the only method here that changes
     * its state.
     */
    public final LifecycleRegistryAdapter lifecycleRegistry = new LifecycleRegistryAdapter(this, true);

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Calling a method on a null event throws NullPointerException here, before any handler
        // sees it.
        event.getClass();
        View rootView = getWindow().getDecorView();
        // A true result consumes the event, and none of the later dispatch steps run.
        if (a.a_2.s(rootView, event)) {
            return true;
        }
        int sdk = Build.VERSION.SDK_INT;
        // From API 28 the Activity implementation handles the rest; all of the code below runs
        // only on older releases.
        if (sdk >= 28) {
            return super.dispatchKeyEvent(event);
        }
        // Runs before any handler sees the event, on both the action bar path and the plain window
        // path.
        onUserInteraction();
        Window win = getWindow();
        // Feature 8 is Window.FEATURE_ACTION_BAR, so the menu-key lookup below applies only to
        // windows that have an action bar.
        if (win.hasFeature(8)) {
            ActionBar actionBar = getActionBar();
            // Key code 82 is KeyEvent.KEYCODE_MENU; any other key goes straight to the window.
            if (event.getKeyCode() == 82 && actionBar != null) {
                // Look up the action bar's menu key handler by reflection only once
                if (!a.a_2.b) {
                    try {
                        a.a_2.c = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                    } catch (NoSuchMethodException unused) {
                    }
                    // The flag is set even when getMethod failed, so a missing method is not
                    // looked up again: c stays null and the invoke step is skipped.
                    a.a_2.b = true;
                }
                Method method2 = a.a_2.c;
                boolean res = false;
                try {
                    if (method2 != null) {
                        Object obj = method2.invoke(actionBar, event);
                        if (obj != null) {
                            res = (Boolean) obj;
                        }
                    }
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e2) {
                }
                // A null result or a reflection exception leaves res false, so the event falls
                // through to the window.
                if (res) {
                    return true;
                }
            }
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }
        } else if (win.superDispatchKeyEvent(event)) {
            return true;
        }
        View targetView = win.getDecorView();
        boolean handled = false;
        // Before API 28 the views listening for unhandled key events are tracked here
        if (sdk < 28) {
            // The manager is stored as a tag on the decor view, so one instance per decor view
            // persists between key events and is created on first use.
            r_2 manager = (r_2) targetView.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new r_2();
                manager.a = null;
                manager.b = null;
                manager.c = null;
                targetView.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            // Action 0 is KeyEvent.ACTION_DOWN; the map in a is cleared and rebuilt only on key
            // down, so the other events of a key press reuse the set built at its down event.
            if (event.getAction() == 0) {
                WeakHashMap trackedViews = manager.a;
                if (trackedViews != null) {
                    trackedViews.clear();
                }
                // r_2.d is a static list shared by every manager; the lock is taken on the list
                // itself while it is read and pruned.
                ArrayList listeners = r_2.d;
                if (!listeners.isEmpty()) {
                    synchronized (listeners) {
                        if (manager.a == null) {
                            manager.a = new WeakHashMap<>();
                        }
                        // Walking backwards lets remove(index) drop an entry without shifting the
                        // entries not yet visited.
                        for (int index = listeners.size() - 1; index >= 0; index--) {
                            View view = (View) ((WeakReference) listeners.get(index)).get();
                            if (view == null) {
                                listeners.remove(index);
                            } else {
                                manager.a.put(view, Boolean.TRUE);
                                // Every View ancestor of a listening view is marked too; the walk
                                // stops at the first parent that is not a View.
                                for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                                    manager.a.put((View) parent, Boolean.TRUE);
                                }
                            }
                        }
                    }
                }
            }
            // A non-null result counts as handled, which skips the fallback dispatch below.
            View handlerView = manager.a(targetView, event);
            if (event.getAction() == 0) {
                int keyCode = event.getKeyCode();
                // Modifier keys are never recorded. For any other key code K on key down, b maps K
                // to a weak reference to the view, so the record does not keep the view alive.
                if (handlerView != null && !KeyEvent.isModifierKey(keyCode)) {
                    if (manager.b == null) {
                        manager.b = new SparseArray<>();
                    }
                    manager.b.put(keyCode, new WeakReference<>(handlerView));
                }
            }
            handled = handlerView != null;
        }
        if (!handled) {
            // Fallback dispatch uses this activity as receiver and the decor view's dispatcher
            // state, or null state if there is no decor view.
            return event.dispatch(this, targetView != null ? targetView.getKeyDispatcherState() : null, this);
        }
        return handled;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        event.getClass();
        View rootView = getWindow().getDecorView();
        // The same pre-check as dispatchKeyEvent; if it does not consume the event, the shortcut
        // goes to the Activity implementation.
        if (a.a_2.s(rootView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = ReportFragmentInitializationTrigger.b;
        ReportFragmentStatics.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // A null bundle throws NullPointerException here, before the registry is touched.
        bundle.getClass();
        LifecycleRegistryAdapter registry = this.lifecycleRegistry;
        registry.c("setCurrentState");
        // The registry receives CREATED before super.onSaveInstanceState runs, so the state is
        // passed before the bundle is written.
        registry.e(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}

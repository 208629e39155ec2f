package a;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;

import java.lang.reflect.Method;

/** Merged static holder; each member keeps its own origin. */
public final class a_2 {

    /** KeyEventDispatcher.sActionBarFieldsFetched. */
    public static boolean b;

    /** KeyEventDispatcher.sActionBarOnMenuKeyMethod. */
    public static Method c;

    /** ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy(root, event). */
    public static boolean s(View root, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(root, event);
    }
}

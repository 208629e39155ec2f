/*
 * Dispatches an unhandled key event depth-first. A view is entered only if map a marks it as
 * containing listeners, its children are tried before the view itself, and the first listener
 * returning true names the consuming view.
 */
package c3;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** ViewCompat.UnhandledKeyEventManager (before API 28). */
public final class r_2 {

    /** sViewsWithListeners: views that registered unhandled-key listeners. */
    public static final ArrayList<WeakReference<View>> d = new ArrayList<>();

    /** mViewsContainingListeners. */
    public WeakHashMap<View, Boolean> a;

    /** mCapturedKeys. */
    public SparseArray<WeakReference<View>> b;

    /** mLastDispatchedPreViewKeyEvent. */
    public WeakReference<KeyEvent> c;

    /** dispatchInOrder: the deepest listening view whose listener takes the event, or null. */
    public View a(View view, KeyEvent event) {
        // A null a means nothing is registered. Views absent from a are pruned with their whole
        // subtree, and the result is null.
        if (a == null || !a.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children go from the last index down, so the child drawn on top is asked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = a(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners =
                (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // The tag's listeners are asked from the end of the list back; the first that returns
            // true stops the whole walk.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}

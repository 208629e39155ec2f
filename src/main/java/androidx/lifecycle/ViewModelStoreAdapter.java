package androidx.lifecycle;

import java.util.LinkedHashMap;

/** ViewModelStore (R8 merged it by class id; id 0 is the plain store). */
public final class ViewModelStoreAdapter extends ViewModelStore {

    public ViewModelStoreAdapter(int classId) {
        super();
    }

    /** The stored view models by key, in insertion order. */
    public LinkedHashMap<String, ViewModel> a() {
        LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();
        for (String key : keys()) {
            map.put(key, get(key));
        }
        return map;
    }
}

package androidx.lifecycle;

import java.util.HashMap;

/** GeneratedAdapter; the MethodCallsLogger it is given is its map of called methods. */
public interface GeneratedAdapterView {

    void callMethods(LifecycleOwnerView source, Lifecycle.Event event, boolean onAny, HashMap calledMethods);
}

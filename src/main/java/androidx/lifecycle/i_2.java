package androidx.lifecycle;

import java.util.HashMap;

/** GeneratedAdapter; the MethodCallsLogger it is given is its map of called methods. */
public interface i_2 {

    void callMethods(t_2 source, Lifecycle.Event event, boolean onAny, HashMap calledMethods);
}

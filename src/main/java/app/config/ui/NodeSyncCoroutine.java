package app.config.ui;

import sessions.coroutine.f1_2;
import sessions.coroutine.m1_2;

import p4.NodeRepository;

/**
 * Coroutine that calls LaunchAdCheck only when counter.g() is exactly 1 and enabledState holds
 * true. Any other count does nothing.
 */
public final class NodeSyncCoroutine extends o7.i_2 implements v7.p_2 {
    public final m1_2 counter;
    public final f1_2 enabledState;
    public final f8.v_2 scope;
    public final f1_2 flagState;
    public final NodeRepository node;
    public final f1_2 selectedState;

    public NodeSyncCoroutine(m1_2 counter, f1_2 enabledState, f8.v_2 scope, f1_2 flagState, NodeRepository node,
            f1_2 selectedState, m7.c_2 continuation) {
        super(2, continuation);
        this.counter = counter;
        this.enabledState = enabledState;
        this.scope = scope;
        this.flagState = flagState;
        this.node = node;
        this.selectedState = selectedState;
    }

    @Override
    public final Object e(Object scopeArg, Object continuationArg) {
        // Each start builds a fresh instance through j with the same captured state, then runs it
        // with the unit value.
        NodeSyncCoroutine nodeSyncCoroutine = (NodeSyncCoroutine) j((f8.v_2) scopeArg, (m7.c_2) continuationArg);
        i7.k_2 unit = i7.k_2.a;
        nodeSyncCoroutine.l(unit);
        return unit;
    }

    @Override
    public final m7.c_2 j(Object value, m7.c_2 continuation) {
        return new NodeSyncCoroutine(this.counter, this.enabledState, this.scope, this.flagState, this.node,
                this.selectedState, continuation);
    }

    @Override
    public final Object l(Object result) {
        x7.a_2.g0(result);
        // The state value is unboxed as Boolean, so a null value throws NullPointerException.
        if (this.counter.g() == 1 && (Boolean) this.enabledState.getValue()) {
            MainScreens.LaunchAdCheck(this.scope, this.flagState, this.node, this.selectedState);
        }
        return i7.k_2.a;
    }
}

/*
 * Runs a one-shot check as a suspend lambda: when counter holds exactly 1 and enabledState is
 * true, it calls MainScreens.LaunchAdCheck with scope, flagState, node and selectedState, and
 * otherwise does nothing.
 */
package app.config.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import storage.ServerCacheStore;

public final class NodeSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableIntState counter;
    public final MutableState enabledState;
    public final CoroutineScope scope;
    public final MutableState flagState;
    public final ServerCacheStore node;
    public final MutableState selectedState;

    public NodeSyncCoroutine(MutableIntState counter, MutableState enabledState, CoroutineScope scope, MutableState flagState, ServerCacheStore node,
            MutableState selectedState, Continuation continuation) {
        super(2, continuation);
        this.counter = counter;
        this.enabledState = enabledState;
        this.scope = scope;
        this.flagState = flagState;
        this.node = node;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // A new instance is made through create, carrying all five captured values over with the
        // new continuation, and its body runs at once; the result of invokeSuspend is dropped and
        // Unit returned.
        NodeSyncCoroutine nodeSyncCoroutine = (NodeSyncCoroutine) create(scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        nodeSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NodeSyncCoroutine(this.counter, this.enabledState, this.scope, this.flagState, this.node,
                this.selectedState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before the check.
        kotlin.ResultKt.throwOnFailure(result);
        // enabledState is unboxed as Boolean, so a null value throws NullPointerException; a
        // counter of 0 or 2 skips the call.
        if (this.counter.getIntValue() == 1 && (Boolean) this.enabledState.getValue()) {
            MainScreens.LaunchAdCheck(this.scope, this.flagState, this.node, this.selectedState);
        }
        return Unit.INSTANCE;
    }
}

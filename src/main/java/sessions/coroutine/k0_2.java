/*
 * Wraps Compose's real Composer so that callers written against k0_2 can drive it. The short-named
 * methods each forward one call and then sync, re-reading the composite key hash into T and the
 * inserting flag into S, while the Composer interface overrides forward without syncing. The
 * static content, content2, content3 and content4 turn a content object that expects a k0_2 into a
 * lambda real Compose can call, wrapping each composer it is given with of and each scope with
 * scope. Adapters that run real composables with a k0_2 call sync afterwards, because those
 * composables reach it only through the non-syncing overrides.
 */
package sessions.coroutine;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.*;

/**
 * The composer as the shrunk code sees it: the real {@link Composer} (whose Kotlin interface is sealed, so this is
 * Java), every member handed on to it, plus the shrunk members and the fields {@code T} (composite key hash) and
 * {@code S} (inserting), refreshed by each shrunk call and by the adapters that take it.
 */
public final class k0_2 implements Composer {
    /**
     * Compose's own composer; of never wraps a k0_2, so wrappers do not stack.
     */
    public final Composer real;
    /**
     * Cached getCompositeKeyHashCode; it goes stale after any call on real or through the
     * forwarding overrides below until sync runs again.
     */
    public long T;
    /**
     * Cached getInserting, true while the composer is writing new groups; it goes stale the same
     * way as T.
     */
    public boolean S;

    private k0_2(Composer real) {
        this.real = real;
        // Fills T and S before the wrapper is handed out, so they never hold the field defaults.
        sync();
    }

    /** The composer real Compose hands to a content lambda, as the shrunk code wants it. */
    public static k0_2 of(Composer composer) {
        // Handing in a k0_2 refreshes and reuses it instead of nesting wrappers, so real is always
        // Compose's own composer; for example of(of(c)).real is c.
        return composer instanceof k0_2 ? ((k0_2) composer).sync() : new k0_2(composer);
    }

    /**
     * A content object of the shrunk code (which casts its composer to k0_2) as real Compose calls it; a real
     * composable lambda stays as it is. {@link #content2}/{@link #content3}/{@link #content4} pick the arity.
     */
    public static Object content(Object content) {
        // A real ComposableLambda already takes Compose's own composer, so it is returned
        // untouched.
        if (content instanceof ComposableLambda) return content;
        // Checks run from four parameters down; an object that is neither Function4 nor Function3
        // falls to content2, whose cast throws ClassCastException if it is no Function2 either.
        if (content instanceof Function4) return content4(content);
        if (content instanceof Function3) return content3(content);
        return content2(content);
    }

    public static Function2 content2(Object content) {
        if (content instanceof ComposableLambda) return (Function2) content;
        Function2<Object, Object, Object> f = (Function2<Object, Object, Object>) content;
        // The returned lambda hands the content a k0_2 for Compose's composer and the same changed
        // bits, and returns Unit whatever the content returned.
        return (Function2<Composer, Integer, Unit>) (c, changed) -> {
            f.invoke(of(c), changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * For scoped content such as a Column, Row or button body: the scope goes through scope() so
     * the content can cast it to its own wrapper type.
     */
    public static Function3 content3(Object content) {
        if (content instanceof ComposableLambda) return (Function3) content;
        Function3<Object, Object, Object, Object> f = (Function3<Object, Object, Object, Object>) content;
        return (Function3<Object, Composer, Integer, Unit>) (scope, c, changed) -> {
            f.invoke(scope(scope), of(c), changed);
            return Unit.INSTANCE;
        };
    }

    public static Function4 content4(Object content) {
        if (content instanceof ComposableLambda) return (Function4) content;
        Function4<Object, Object, Object, Object, Object> f = (Function4<Object, Object, Object, Object, Object>) content;
        // The second argument passes through as is; for example a call with (LazyItemScope, 3, c,
        // 0) reaches the content as (s.c_2, 3, k0_2 of c, 0).
        return (Function4<Object, Object, Composer, Integer, Unit>) (scope, index, c, changed) -> {
            f.invoke(scope(scope), index, of(c), changed);
            return Unit.INSTANCE;
        };
    }

    /** A real scope as the shrunk scope type the content casts it to. */
    static Object scope(Object scope) {
        // Checked in order, so a scope that is both a ColumnScope and a RowScope becomes q.s_2; a
        // scope of any other type passes through unchanged.
        if (scope instanceof ColumnScope) return new q.s_2((ColumnScope) scope);
        if (scope instanceof RowScope) return new q.t0_2((RowScope) scope);
        if (scope instanceof LazyItemScope) return new s.c_2((LazyItemScope) scope);
        return scope;
    }

    /**
     * Re-reads both cached fields from real and returns this, so it can be chained as of does.
     */
    public k0_2 sync() {
        T = real.getCompositeKeyHashCode();
        S = real.getInserting();
        return this;
    }

    /**
     * Flags come first here but are passed second to shouldExecute; sync then refreshes T and S
     * before the answer is returned.
     */
    public boolean O(int flags, boolean parametersChanged) {
        boolean execute = real.shouldExecute(parametersChanged, flags);
        sync();
        return execute;
    }

    /**
     * Skips the rest of the current group, as a composable does when its inputs are unchanged.
     */
    public void R() {
        real.skipToGroupEnd();
        sync();
    }

    /**
     * Opens a replace group keyed by key; p(false) closes it.
     */
    public void W(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    /** Ends a node ({@code true}) or a replace group. */
    public void p(boolean node) {
        // p(true) closes a node opened by Z; p(false) closes a group opened by W.
        if (node) real.endNode();
        else real.endReplaceGroup();
        sync();
    }

    /**
     * Starts a reusable node; by Compose's node protocol the caller then calls k when S is true or
     * j0 otherwise, and closes it with p(true).
     */
    public void Z() {
        real.startReusableNode();
        sync();
    }

    /**
     * Builds the node from factory while inserting, the branch taken after Z when S is true.
     */
    public void k(Function0<?> factory) {
        real.createNode(factory);
        sync();
    }

    /**
     * Reuses the existing node, the branch taken after Z when S is false.
     */
    public void j0() {
        real.useNode();
        sync();
    }

    /**
     * This and the remaining short-named members below do not call sync.
     */
    public p0.g_2 l() {
        return new p0.g_2(real.getCurrentCompositionLocalMap());
    }

    /**
     * The argument is cast to CompositionLocal, so any other object throws ClassCastException.
     */
    public Object j(Object local) {
        return real.consume((CompositionLocal<?>) local);
    }

    /** The remembered value; the empty-slot marker comes out as {@code f0.m_2.a}. */
    public Object L() {
        // Only Compose's empty marker is translated; any other value, null included, comes back as
        // is, so a first read yields f0.m_2.a.
        Object value = real.rememberedValue();
        return value == Composer.Companion.getEmpty() ? f0.m_2.a : value;
    }

    /**
     * Writes the slot that the preceding L read.
     */
    public void g0(Object value) {
        real.updateRememberedValue(value);
    }

    /**
     * Compares by equals through changed; h compares by identity through changedInstance.
     */
    public boolean f(Object value) {
        return real.changed(value);
    }

    public boolean h(Object value) {
        return real.changedInstance(value);
    }

    /**
     * The int overload, so a primitive is compared without boxing.
     */
    public boolean d(int value) {
        return real.changed(value);
    }

    /**
     * The Composer interface members from here on forward one for one to real and leave T and S as
     * they were; code that reads T or S after using them should call sync.
     */
    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int a0) { real.startReplaceableGroup(a0); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int a0) { real.startReplaceGroup(a0); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); }
    @Override public void startMovableGroup(int a0, Object a1) { real.startMovableGroup(a0, a1); }
    @Override public void endMovableGroup() { real.endMovableGroup(); }
    @Override public void startDefaults() { real.startDefaults(); }
    @Override public void endDefaults() { real.endDefaults(); }
    /**
     * Returns the real composer's result, not this wrapper, so a caller keeping the return value
     * no longer holds the k0_2.
     */
    @Override public Composer startRestartGroup(int a0) { return real.startRestartGroup(a0); }
    @Override public ScopeUpdateScope endRestartGroup() { return real.endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent<?> a0, Object a1) { real.insertMovableContent(a0, a1); }
    @Override public void insertMovableContentReferences(List<kotlin.Pair<MovableContentStateReference, MovableContentStateReference>> a0) { real.insertMovableContentReferences(a0); }
    @Override public void sourceInformation(String a0) { real.sourceInformation(a0); }
    @Override public void sourceInformationMarkerStart(int a0, String a1) { real.sourceInformationMarkerStart(a0, a1); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean a0) { real.deactivateToEndGroup(a0); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); }
    @Override public void startNode() { real.startNode(); }
    @Override public void startReusableNode() { real.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> a0) { real.createNode(a0); }
    @Override public void useNode() { real.useNode(); }
    @Override public void endNode() { real.endNode(); }
    @Override public void startReusableGroup(int a0, Object a1) { real.startReusableGroup(a0, a1); }
    @Override public void endReusableGroup() { real.endReusableGroup(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int a0) { real.endToMarker(a0); }
    @Override public <V, T> void apply(V a0, Function2<? super T, ? super V, Unit> a1) { real.apply(a0, a1); }
    @Override public Object joinKey(Object a0, Object a1) { return real.joinKey(a0, a1); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object a0) { real.updateRememberedValue(a0); }
    @Override public boolean changed(Object a0) { return real.changed(a0); }
    @Override public boolean changed(boolean a0) { return real.changed(a0); }
    @Override public boolean changed(char a0) { return real.changed(a0); }
    @Override public boolean changed(byte a0) { return real.changed(a0); }
    @Override public boolean changed(short a0) { return real.changed(a0); }
    @Override public boolean changed(int a0) { return real.changed(a0); }
    @Override public boolean changed(float a0) { return real.changed(a0); }
    @Override public boolean changed(long a0) { return real.changed(a0); }
    @Override public boolean changed(double a0) { return real.changed(a0); }
    @Override public boolean changedInstance(Object a0) { return real.changedInstance(a0); }
    @Override public void recordUsed(RecomposeScope a0) { real.recordUsed(a0); }
    @Override public boolean shouldExecute(boolean a0, int a1) { return real.shouldExecute(a0, a1); }
    @Override public void recordSideEffect(Function0<Unit> a0) { real.recordSideEffect(a0); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> a0) { return real.consume(a0); }
    @Override public void startProviders(ProvidedValue<?>[] a0) { real.startProviders(a0); }
    @Override public void endProviders() { real.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> a0) { real.startProvider(a0); }
    @Override public void endProvider() { real.endProvider(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<Unit> a0) { return real.scheduleFrameEndCallback(a0); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}

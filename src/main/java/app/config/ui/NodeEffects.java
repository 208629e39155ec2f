/*
 * Builds three dropdown menu items, taking their content from the MainScreens refresh, primary and
 * secondary getters and pairing each with a HiddenServersAction. Each action is kept between calls
 * and rebuilt only when a node or scope check reports a change or the slot read from L still holds
 * the empty marker f0.m_2.a. The first two actions share linkState, nameState and listState; the
 * third uses selectedState where the others use nameState.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;
import sessions.coroutine.k0_2;

import kotlinx.coroutines.CoroutineScope;

import storage.ServerCacheStore;

public final class NodeEffects implements Function3 {
    public final ServerCacheStore node;
    public final CoroutineScope scope;
    public final MutableState linkState;
    public final MutableState nameState;
    public final SnackbarHostState listState;
    public final MutableState selectedState;

    public NodeEffects(ServerCacheStore node, CoroutineScope scope, MutableState linkState, MutableState nameState, SnackbarHostState listState,
            MutableState selectedState) {
        this.node = node;
        this.scope = scope;
        this.linkState = linkState;
        this.nameState = nameState;
        this.listState = listState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        q.s_2 columnScope = (q.s_2) scopeArg;
        k0_2 composer = (k0_2) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        // As in the other content lambdas here, the second value given to O is false only when
        // changed & 0x11 is 16.
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            runtime.ComposableLambdaAdapter refreshContent = MainScreens.getRefreshIconContent();
            ServerCacheStore node = this.node;
            boolean nodeChanged = composer.h(node);
            CoroutineScope scope = this.scope;
            // The non-short-circuit | makes composer.h run for both node and scope on every pass,
            // even when the first already reports a change, so the number of h calls stays the
            // same each time.
            boolean refreshInvalid = nodeChanged | composer.h(scope);
            Object refreshAction = composer.L();
            MutableState linkState = this.linkState;
            MutableState nameState = this.nameState;
            SnackbarHostState listState = this.listState;
            runtime.EmptySlotMarker empty = f0.m_2.a;
            // A freshly built action is passed to g0 and used directly; otherwise the value read
            // from L is reused.
            if (refreshInvalid || refreshAction == empty) {
                HiddenServersAction action = new HiddenServersAction(linkState, node, scope, nameState, listState, 0);
                composer.g0(action);
                refreshAction = action;
            }
            material3.DropdownMenuItemAdapter.dropdownMenuItem(refreshContent, (Function0) refreshAction, null, false, null, null, composer, 6);
            runtime.ComposableLambdaAdapter primaryContent = MainScreens.getPrimaryButtonContent();
            boolean primaryInvalid = composer.h(scope) | composer.h(node);
            Object primaryAction = composer.L();
            if (primaryInvalid || primaryAction == empty) {
                // This action uses the five-argument constructor, taking scope before node and no
                // kind value.
                HiddenServersAction action = new HiddenServersAction(linkState, scope, node, nameState, listState);
                composer.g0(action);
                primaryAction = action;
            }
            material3.DropdownMenuItemAdapter.dropdownMenuItem(primaryContent, (Function0) primaryAction, null, false, null, null, composer, 6);
            runtime.ComposableLambdaAdapter secondaryContent = MainScreens.getSecondaryButtonContent();
            boolean secondaryInvalid = composer.h(node) | composer.h(scope);
            Object secondaryAction = composer.L();
            if (secondaryInvalid || secondaryAction == empty) {
                // Kind 2, with selectedState in the place that nameState holds for the refresh
                // action.
                HiddenServersAction action = new HiddenServersAction(linkState, node, scope, selectedState, listState, 2);
                composer.g0(action);
                secondaryAction = action;
            }
            material3.DropdownMenuItemAdapter.dropdownMenuItem(secondaryContent, (Function0) secondaryAction, null, false, null, null, composer, 6);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}

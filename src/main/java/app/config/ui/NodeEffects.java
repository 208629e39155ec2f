package app.config.ui;

import c0.z2_2;

import sessions.coroutine.f1_2;
import sessions.coroutine.k0_2;

import p4.NodeRepository;

/**
 * Draws the refresh, primary and secondary buttons. Their click actions are kept in the composer
 * between runs.
 */
public final class NodeEffects implements v7.q_2 {
    public final NodeRepository node;
    public final f8.v_2 scope;
    public final f1_2 linkState;
    public final f1_2 nameState;
    public final z2_2 listState;
    public final f1_2 selectedState;

    public NodeEffects(NodeRepository node, f8.v_2 scope, f1_2 linkState, f1_2 nameState, z2_2 listState,
            f1_2 selectedState) {
        this.node = node;
        this.scope = scope;
        this.linkState = linkState;
        this.nameState = nameState;
        this.listState = listState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object b(Object scopeArg, Object composerArg, Object changedArg) {
        q.s_2 columnScope = (q.s_2) scopeArg;
        k0_2 composer = (k0_2) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            p0.c_2 refreshContent = MainScreens.RefreshIconContent;
            NodeRepository node = this.node;
            boolean nodeChanged = composer.h(node);
            f8.v_2 scope = this.scope;
            boolean refreshInvalid = nodeChanged | composer.h(scope);
            Object refreshAction = composer.L();
            f1_2 linkState = this.linkState;
            f1_2 nameState = this.nameState;
            z2_2 listState = this.listState;
            f0.f_2 empty = f0.m_2.a;
            // Reuses the action stored in this slot unless node or scope changed, or the slot
            // holds the empty marker. In that case a new action is stored with g0. The state
            // holders are captured but not checked, so replacing only a state keeps the old
            // action.
            if (refreshInvalid || refreshAction == empty) {
                HiddenServersAction action = new HiddenServersAction(linkState, node, scope, nameState, listState, 0);
                composer.g0(action);
                refreshAction = action;
            }
            c0.e_2.b(refreshContent, (v7.a_2) refreshAction, null, false, null, null, composer, 6);
            p0.c_2 primaryContent = MainScreens.PrimaryButtonContent;
            boolean primaryInvalid = composer.h(scope) | composer.h(node);
            Object primaryAction = composer.L();
            if (primaryInvalid || primaryAction == empty) {
                // The primary action uses the five-argument constructor. Refresh passes 0 and
                // secondary passes 2, and only the secondary gets selectedState in place of
                // nameState.
                HiddenServersAction action = new HiddenServersAction(linkState, scope, node, nameState, listState);
                composer.g0(action);
                primaryAction = action;
            }
            c0.e_2.b(primaryContent, (v7.a_2) primaryAction, null, false, null, null, composer, 6);
            p0.c_2 secondaryContent = MainScreens.SecondaryButtonContent;
            boolean secondaryInvalid = composer.h(node) | composer.h(scope);
            Object secondaryAction = composer.L();
            if (secondaryInvalid || secondaryAction == empty) {
                HiddenServersAction action = new HiddenServersAction(linkState, node, scope, selectedState, listState, 2);
                composer.g0(action);
                secondaryAction = action;
            }
            // Each button reads the next slot in turn, so the three blocks must keep their order.
            c0.e_2.b(secondaryContent, (v7.a_2) secondaryAction, null, false, null, null, composer, 6);
        } else {
            composer.R();
        }
        return i7.k_2.a;
    }
}

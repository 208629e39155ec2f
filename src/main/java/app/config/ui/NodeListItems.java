/*
 * Draws one selection chip per index of a NodeGroup list, marking it selected when its id equals
 * selectedId and wiring it to a cached SelectNodeAction that passes the group to onSelect.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import sessions.coroutine.k0_2;

import java.util.List;

import n4.NodeGroup;

public final class NodeListItems implements Function4 {
    public final List nodes;
    public final Long selectedId;
    public final Function1 onSelect;

    public NodeListItems(List nodes, Long selectedId, Function1 onSelect) {
        this.nodes = nodes;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        s.c_2 itemScope = (s.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        k0_2 composer = (k0_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // selected starts true and is cleared when selectedId is null or differs: selectedId 5
        // with group id 5 keeps it, while null or 7 clears it.
        boolean selected = true;
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // The cast throws ClassCastException if nodes holds anything other than a NodeGroup at
            // this index.
            NodeGroup group = (NodeGroup) this.nodes.get(index);
            composer.W(1498608430);
            long id = group.id;
            Long selectedId = this.selectedId;
            if (selectedId == null || selectedId.longValue() != id) {
                selected = false;
            }
            Function1 onSelect = this.onSelect;
            // The action is rebuilt when either f check reports a change or the slot holds
            // f0.m_2.a, so a new group or callback gets a fresh SelectNodeAction.
            boolean invalid = composer.f(onSelect) | composer.f(group);
            Object action = composer.L();
            if (invalid || action == f0.m_2.a) {
                action = new SelectNodeAction(onSelect, group);
                composer.g0(action);
            }
            MainScreens.SelectionChips(group, selected, (Function0) action, composer, 0);
            composer.p(false);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}

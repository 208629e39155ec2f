/*
 * Adapts a one-argument callback to a no-argument function: invoke passes node to onSelect and
 * returns Unit, and both switch branches make that same call whatever value kind holds.
 */
package app.config.ui;

import app.server.ServerConfig;
import kotlin.Unit;

public final class NodeCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ServerConfig node;

    /**
     * All three values are stored as given, with no null checks.
     */
    public NodeCallbackAction(kotlin.jvm.functions.Function1 onSelect, ServerConfig node, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.onSelect.invoke(this.node);
                return Unit.INSTANCE;
            }
            default: {
                this.onSelect.invoke(this.node);
                return Unit.INSTANCE;
            }
        }
    }
}

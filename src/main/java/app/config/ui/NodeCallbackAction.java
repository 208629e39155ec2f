package app.config.ui;

import n4.ServerConfig;

/**
 * Click action for one node. Every kind calls onSelect.g with the captured node and returns the
 * unit value.
 */
public final class NodeCallbackAction implements v7.a_2 {
    public final int kind;
    public final v7.l_2 onSelect;
    public final ServerConfig node;

    public NodeCallbackAction(v7.l_2 onSelect, ServerConfig node, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.onSelect.g(this.node);
                return i7.k_2.a;
            }
            default: {
                this.onSelect.g(this.node);
                return i7.k_2.a;
            }
        }
    }
}

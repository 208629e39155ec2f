/*
 * Click handler that reports a fixed index to a Function1: kind 0 sends 0, and any other kind
 * sends 1.
 */
package app.config.ui;

import kotlin.Unit;

public final class SelectIndexAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onSelect;

    // Index passed to the callback.
    public final int kind;

    public SelectIndexAction(kotlin.jvm.functions.Function1 onSelect, int i) {
        this.kind = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case, so kind 2 or a negative kind also sends 1.
        switch (this.kind) {
            case 0:
                Integer integer = 0;
                this.onSelect.invoke(integer);
                return Unit.INSTANCE;
            default:
                Integer integer2 = 1;
                this.onSelect.invoke(integer2);
                return Unit.INSTANCE;
        }
    }
}

package app.config.ui;

public final class SelectIndexAction implements v7.a_2 {

    public final v7.l_2 onSelect;

    // Index passed to the callback.
    public final int kind;

    public SelectIndexAction(v7.l_2 onSelect, int i) {
        this.kind = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes 0, and every other value, negatives included, passes 1. So only these two
        // indices ever reach onSelect.
        switch (this.kind) {
            case 0:
                Integer integer = 0;
                this.onSelect.g(integer);
                return i7.k_2.a;
            default:
                Integer integer2 = 1;
                this.onSelect.g(integer2);
                return i7.k_2.a;
        }
    }
}

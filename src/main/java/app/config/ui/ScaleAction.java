package app.config.ui;

import c1.l0_2;

public final class ScaleAction implements v7.l_2 {

    public final float scale;

    public ScaleAction(float scale) {
        this.scale = scale;
    }

    @Override
    public final Object g(Object obj) {
        l0_2 layer = (l0_2) obj;
        layer.getClass();
        // Multiplies the value read from layer.n by scale, so 1 leaves it unchanged and 0.5 halves
        // it.
        layer.n(layer.n.a() * this.scale);
        return i7.k_2.a;
    }
}

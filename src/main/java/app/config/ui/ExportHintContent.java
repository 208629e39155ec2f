/*
 * Function2 that hands a stored label and message to one of two MainScreens functions: kind 0 goes
 * to InfoBanner with f0.s_2.v(55), and any other kind goes to UpdateRequiredScreen with
 * f0.s_2.v(1).
 */
package app.config.ui;

import kotlin.jvm.functions.Function2;
import sessions.coroutine.k0_2;

public final class ExportHintContent implements Function2 {
    public final int kind;
    public final String label;
    public final String message;

    /**
     * The first argument is discarded; (0, 1, label, message) gets kind 1 and so reaches
     * UpdateRequiredScreen.
     */
    public ExportHintContent(int i, int i2, String str, String str2) {
        this.kind = i2;
        this.label = str;
        this.message = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        k0_2 composer = (k0_2) obj;
        // Unlike the O-gated cases in other classes, both branches call their screen on every
        // invocation; the flags word is only unboxed.
        switch (this.kind) {
            case 0:
                int changedFlags = f0.s_2.v(55);
                MainScreens.InfoBanner(this.label, this.message, composer, changedFlags);
                return unit;
            default:
                int changedFlags2 = f0.s_2.v(1);
                MainScreens.UpdateRequiredScreen(this.label, this.message, composer, changedFlags2);
                return unit;
        }
    }
}

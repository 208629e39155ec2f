/*
 * Holds the arguments of one action button and, when invoked with a composer and an integer,
 * forwards them all to MainScreens.ActionButton so that one object can redraw the button; the
 * stored flags gain bit 0 before the call.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sessions.coroutine.k0_2;

public final class ActionButtonContent implements Function2 {
    public final boolean primary;

    public final int flags;

    public final boolean enabled;

    public final i1.f_2 config;

    public final int extra;

    public final String label;

    public final Function0 onClick;

    public ActionButtonContent(String str, i1.f_2 icon, boolean z, boolean z2, Function0 onClick, int i, int i2) {
        this.label = str;
        this.config = icon;
        this.primary = z;
        this.enabled = z2;
        this.onClick = onClick;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0_2 composer = (k0_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on whatever flags held, e.g. flags 6 becomes 7 before going through
        // f0.s_2.v.
        int changed = f0.s_2.v(flags | 1);
        MainScreens.ActionButton(label, config, primary, enabled, onClick, composer, changed, extra);
        return kotlin.Unit.INSTANCE;
    }
}

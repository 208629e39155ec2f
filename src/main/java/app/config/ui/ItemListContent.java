/*
 * Captures a server list with its busy flag, selected value and select and copy callbacks, and on
 * invocation forwards them with the composer to MainScreens.ServerListSection, so one object can
 * redraw the section.
 */
package app.config.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sessions.coroutine.k0_2;

import java.util.List;

public final class ItemListContent implements Function2 {

    public final String selected;

    public final List servers;

    public final boolean busy;

    public final Function1 onSelect;

    public final Function1 onCopy;

    /**
     * a becomes the list, c the selected value, d and e the select and copy callbacks; i is not
     * stored.
     */
    public ItemListContent(List a, boolean b, String c, Function1 d, Function1 e, int i) {
        this.servers = a;
        this.busy = b;
        this.selected = c;
        this.onSelect = d;
        this.onCopy = e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0_2 composer = (k0_2) obj;
        ((Integer) obj2).getClass();
        // changed is built from the constant 1 and does not depend on any field.
        int changed = f0.s_2.v(1);
        MainScreens.ServerListSection(this.servers, this.busy, this.selected, this.onSelect, this.onCopy, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

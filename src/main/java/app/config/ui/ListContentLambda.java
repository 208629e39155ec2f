/*
 * One Function2 type serves three composable forwarders chosen by kind: a file list, a toggle chip
 * and a client card. The loosely typed fields are cast in each branch, so the objects given to the
 * constructor must fit the kind or invoke throws ClassCastException.
 */
package app.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sessions.coroutine.k0_2;

import java.util.List;

import model.VpnClient;

public final class ListContentLambda implements Function2 {
    // Selects which lambda body runs.
    public final int kind;

    public final Object items;

    public final boolean enabled;

    public final Object selected;

    public final kotlin.Function onSelect;

    /**
     * kind comes from i2; i is not stored.
     */
    public ListContentLambda(Object obj, boolean enabled, Object obj2, kotlin.Function onSelect, int i, int i2) {
        kind = i2;
        this.items = obj;
        this.enabled = enabled;
        this.selected = obj2;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Kind 0: items must be a List, selected a Long and onSelect a Function1.
                MainScreens.FileList((List) items, enabled, (Long) selected, (Function1) onSelect, (k0_2) obj, f0.s_2.v(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Kind 1 reads items as the chip text and selected as a v0.o_2 modifier, with
                // changed built from 7.
                MainScreens.ToggleChip((String) items, enabled, (v0.o_2) selected, (Function0) onSelect, (k0_2) obj, f0.s_2.v(7));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Any other kind: items is the client, and selected and onSelect are both
                // Function0 callbacks.
                MainScreens.VpnClientCard((VpnClient) items, enabled, (Function0) selected, (Function0) onSelect, (k0_2) obj, f0.s_2.v(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

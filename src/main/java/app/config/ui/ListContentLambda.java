package app.config.ui;

import sessions.coroutine.k0_2;

import java.util.List;

import model.VpnClient;

/**
 * Each kind reads items, selected and onSelect as different types. The constructor arguments must
 * match kind 0, kind 1 or the other kind, or the casts throw ClassCastException.
 */
public final class ListContentLambda implements v7.p_2 {
    // Selects which lambda body runs.
    public final int kind;

    public final Object items;

    public final boolean enabled;

    public final Object selected;

    public final i7.b_2 onSelect;

    /**
     * The first int is ignored, and only the last one selects the kind.
     */
    public ListContentLambda(Object obj, boolean enabled, Object obj2, i7.b_2 onSelect, int i, int i2) {
        kind = i2;
        this.items = obj;
        this.enabled = enabled;
        this.selected = obj2;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                MainScreens.FileList((List) items, enabled, (Long) selected, (v7.l_2) onSelect, (k0_2) obj, f0.s_2.v(1));
                return i7.k_2.a;
            case 1:
                ((Integer) obj2).getClass();
                MainScreens.ToggleChip((String) items, enabled, (v0.o_2) selected, (v7.a_2) onSelect, (k0_2) obj, f0.s_2.v(7));
                return i7.k_2.a;
            default:
                ((Integer) obj2).getClass();
                MainScreens.VpnClientCard((VpnClient) items, enabled, (v7.a_2) selected, (v7.a_2) onSelect, (k0_2) obj, f0.s_2.v(1));
                return i7.k_2.a;
        }
    }
}

/*
 * Supplies the content for one list index: it looks up the server config at that index and shows a
 * ServerItemContent built from it, the title and both callbacks, inside a fade-in driven by a 300
 * ms tween.
 */
package app.config.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import sessions.coroutine.k0_2;

import java.util.ArrayList;

import app.server.ServerConfig;

public final class NodeListContent implements Function4 {
    public final ArrayList nodes;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onAction;

    public NodeListContent(ArrayList nodes, String title, Function1 onSelect, Function1 onAction) {
        this.nodes = nodes;
        this.title = title;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        s.c_2 itemScope = (s.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        k0_2 composer = (k0_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Dirty bits: with changed = 0, a false f gives 2 and a false d adds 16, so dirty = 18; 18
        // & 147 is 18, not 146, so the body runs.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // index must lie within nodes, or ArrayList.get throws IndexOutOfBoundsException.
            ServerConfig node = (ServerConfig) this.nodes.get(index);
            composer.W(-119168895);
            animation.EnterTransitionAdapter enterTransition = animation.FadeInAdapter.fadeIn(animation.AnimationSpecAdapter.tween(300, null, 6), 2);
            Function1 onSelect = this.onSelect;
            Function1 onAction = this.onAction;
            String title = this.title;
            // The item lambda is remembered under key -258686329 and built from the current node
            // on each pass.
            j.l_2.b(null, enterTransition, null, null,
                    runtime.RememberComposableLambdaAdapter.rememberComposableLambda(-258686329, new ServerItemContent(node, title, onSelect, onAction), composer), composer, 1575984);
            composer.p(false);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}

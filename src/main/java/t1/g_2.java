/*
 * Wraps the ComposeUiNode.Companion node factory, setters and deactivated-node step in the f_2,
 * e_2 and NodeStep types so callers can hold them as fields; all of them pass the companion's own
 * function on, except e.
 */
package t1;

import androidx.compose.ui.node.ComposeUiNode;
import uinode.NodeStep;

/** The {@code ComposeUiNode.Companion} node factory and setters, under the shrunk function types. */
public final class g_2 {
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;
    public static final f_2 b = new f_2(NODE.getConstructor());
    public static final e_2 d = new e_2(NODE.getSetModifier());
    /**
     * The composition-locals setter cannot take the wrapper itself, so e casts its second argument
     * to p0.g_2 and passes that wrapper's map field on.
     */
    public static final e_2 e = new e_2((node, map) -> NODE.getSetResolvedCompositionLocals().invoke(
            (ComposeUiNode) node, ((p0.g_2) map).map));
    public static final e_2 f = new e_2(NODE.getSetMeasurePolicy());
    public static final e_2 g = new e_2(NODE.getSetCompositeKeyHash());
    public static final NodeStep h = new NodeStep(NODE.getApplyOnDeactivatedNodeAssertion());

    private g_2() {
    }
}

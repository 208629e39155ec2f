package t1;

import androidx.compose.ui.node.ComposeUiNode;

/** {@code ComposeUiNode} statics: {@link #G} is its companion. */
public final class h_2 {
    public static final Object G = ComposeUiNode.Companion;

    private h_2() {
    }
}

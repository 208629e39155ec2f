package app.serverlist;

import java.lang.reflect.InvocationTargetException;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

/**
 * Compose foundation's own localRect of a BringIntoViewResponderNode (the rect of a child in the node's
 * coordinates, null while either is not placed). Foundation keeps it private, reachable only through its
 * synthetic accessor.
 */
final class BringIntoViewRect {
    static Rect localRect(Modifier.Node node, LayoutCoordinates child, Function0<Rect> bounds) {
        try {
            return (Rect) BringIntoViewResponderNode.class
                    .getMethod("access$bringIntoView$localRect", BringIntoViewResponderNode.class, LayoutCoordinates.class, Function0.class)
                    .invoke(null, node, child, bounds);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

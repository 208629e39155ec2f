/*
 * Graphics-layer block that sets the camera distance to the stored factor times the layer's
 * density, e.g. scale 8 at density 2 gives 16.
 */
package app.config.ui;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleAction implements Function1 {

    public final float scale;

    public ScaleAction(float scale) {
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        layer.getClass();
        layer.setCameraDistance(layer.getDensity() * this.scale);
        return Unit.INSTANCE;
    }
}

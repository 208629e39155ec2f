/*
 * Calls material3 OutlinedButton with a k0_2 as its composer; content3 wraps the content so that
 * it receives a k0_2 and the wrapped row scope instead of Compose's own objects.
 */
package material3;

import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import sessions.coroutine.k0_2;

/** material3 {@code OutlinedButton}; shape, colors, elevation, border, padding and interaction source default. */
public final class OutlinedButtonAdapter {
    private OutlinedButtonAdapter() {
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object c, Object content,
            k0_2 composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null, null, null, k0_2.content3(content),
                composer, changed, defaults);
        // The button reached the composer only through its Composer overrides, which do not sync,
        // so T and S would otherwise be stale.
        composer.sync();
    }
}

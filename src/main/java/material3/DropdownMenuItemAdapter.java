/*
 * Shows a material3 DropdownMenuItem with converted text, the caller's onClick and modifier, and
 * defaults elsewhere.
 */
package material3;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import sessions.coroutine.k0_2;

/** material3 {@code DropdownMenuItem(text, onClick)}; everything else defaults. */
public final class DropdownMenuItemAdapter {
    private DropdownMenuItemAdapter() {
    }

    public static void dropdownMenuItem(Object text, Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, k0_2 composer,
            int changed) {
        // Nulls fill the icon, colors, padding and interaction source slots, and enabled is passed
        // as true.
        AndroidMenu_androidKt.DropdownMenuItem(k0_2.content2(text), onClick, modifier, null, null, true, null, null, null,
                composer, changed, 508);
        // The composer is synced after the call returns.
        composer.sync();
    }
}

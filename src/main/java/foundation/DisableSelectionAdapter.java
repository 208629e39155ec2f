/*
 * Calls foundation's DisableSelection with the composer passed in as an argument.
 */
package foundation;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** foundation DisableSelection(content), callable with an explicit composer. */
public final class DisableSelectionAdapter {
    private DisableSelectionAdapter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void disableSelection(Function2<Composer, Integer, ?> content, Composer composer, int changed) {
        // The raw cast lets content with any return type pass as the composable lambda, and the
        // changed flags go through unchanged.
        SelectionContainerKt.DisableSelection((Function2) content, composer, changed);
    }
}

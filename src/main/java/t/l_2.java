package t;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** foundation DisableSelection(content), callable with an explicit composer. */
public final class l_2 {
    private l_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Function2<Composer, Integer, ?> content, Composer composer, int changed) {
        SelectionContainerKt.DisableSelection((Function2) content, composer, changed);
    }
}

package o2;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Merged static holder. */
public final class f_2 {

    /** androidx.core.os.bundleOf(pairs). */
    public static Bundle i(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}

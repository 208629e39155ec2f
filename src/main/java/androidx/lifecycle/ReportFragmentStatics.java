package androidx.lifecycle;

import android.app.Activity;

/** ReportFragment.Companion's statics. */
public final class ReportFragmentStatics {

    /** injectIfNeededIn: the activity's lifecycle then follows its callbacks. */
    public static void injectIfNeededIn(Activity activity) {
        ReportFragment.injectIfNeededIn(activity);
    }
}

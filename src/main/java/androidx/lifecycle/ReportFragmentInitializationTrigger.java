package androidx.lifecycle;

/** ReportFragment's class-init trigger: the shrunk code reads b and drops the value. */
public final class ReportFragmentInitializationTrigger {

    public static int b;
}

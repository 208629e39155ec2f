package i1;

/** {@code DefaultFillType} of vector paths. */
public final class i0_2 {
    public static final int a = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();

    private i0_2() {
    }
}

package o2;

/** A Compose Velocity, boxed: x and y packed as float bits, x in the high half. */
public final class s_2 {
    public final long a;

    public s_2(long packed) {
        this.a = packed;
    }
}

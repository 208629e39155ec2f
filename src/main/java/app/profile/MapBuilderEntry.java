/*
 * A Map.Entry that holds no key or value of its own: each call reads or writes slot index of the
 * h_2's arrays a_4 and b, so it sees later changes to that slot.
 */
package app.profile;

import java.util.Map;
import java.util.Objects;

/** A live entry of an h_2: reads and writes the slot it was made for. */
public final class MapBuilderEntry implements Map.Entry {
    private final h_2 map;
    private final int index;

    public MapBuilderEntry(h_2 map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.a_4[index];
    }

    @Override
    public Object getValue() {
        return map.b[index];
    }

    @Override
    public Object setValue(Object value) {
        // The map is checked first, so a built map throws UnsupportedOperationException and the
        // slot stays unchanged.
        map.b();
        Object old = map.b[index];
        map.b[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}

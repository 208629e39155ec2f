/*
 * A Map kept as parallel arrays in insertion order with linear lookup. put appends a slot or
 * overwrites a live one with an equal key, j marks a slot removed, and size and isEmpty read the
 * live count i rather than f. entrySet and keySet hand this map and a mode to KeyValueIterator,
 * and values to MapCollection. Every mutating call except j goes through b(), which throws once
 * build() has run.
 */
package app.profile;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * The map builder the iterators and the values view walk: keys a_4 and values b in slot order, c[slot] >= 0 while
 * the slot is live and -1 once removed, f slots used, i live entries, h counts changes. build() makes it read-only.
 */
public final class h_2 extends AbstractMap {
    /**
     * The arrays start at 8 slots and double together when full, so the ninth put copies all three
     * to 16.
     */
    public Object[] a_4 = new Object[8];
    public Object[] b = new Object[8];
    public int[] c = new int[8];
    public int f;
    public int h;
    public int i;
    private boolean readOnly;

    public h_2 build() {
        b();
        readOnly = true;
        return this;
    }

    public void b() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        b();
        // A linear scan over used slots that skips removed ones. A key already present has its
        // value replaced and its old value returned, leaving f, i and h unchanged.
        for (int slot = 0; slot < f; slot++) {
            if (c[slot] >= 0 && Objects.equals(a_4[slot], key)) {
                Object old = b[slot];
                b[slot] = value;
                return old;
            }
        }
        if (f == a_4.length) {
            a_4 = Arrays.copyOf(a_4, f * 2);
            b = Arrays.copyOf(b, f * 2);
            c = Arrays.copyOf(c, f * 2);
        }
        a_4[f] = key;
        b[f] = value;
        // c holds the slot's own index while the slot is live; j sets it to -1 so scans skip the
        // slot.
        c[f] = f;
        f++;
        i++;
        h++;
        return null;
    }

    // The first live slot holding value, or -1.
    public int g(Object value) {
        for (int slot = 0; slot < f; slot++) {
            if (c[slot] >= 0 && Objects.equals(b[slot], value)) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Nothing is compacted: a removed slot still counts in f, so after two puts and one j, f is 2
     * and i is 1.
     */
    public void j(int slot) {
        a_4[slot] = null;
        b[slot] = null;
        c[slot] = -1;
        i--;
        h++;
    }

    @Override
    public void clear() {
        b();
        // Only the first f slots are nulled, and f returns to 0, so later puts reuse the arrays
        // from slot 0.
        Arrays.fill(a_4, 0, f, null);
        Arrays.fill(b, 0, f, null);
        f = 0;
        i = 0;
        h++;
    }

    @Override
    public boolean containsValue(Object value) {
        return g(value) >= 0;
    }

    @Override
    public boolean isEmpty() {
        return i == 0;
    }

    @Override
    public int size() {
        return i;
    }

    @Override
    public Set entrySet() {
        return new View(0);
    }

    @Override
    public Set keySet() {
        return new View(1);
    }

    @Override
    public Collection values() {
        return new MapCollection(0, this);
    }

    private final class View extends AbstractSet {
        private final int mode;

        View(int mode) {
            this.mode = mode;
        }

        @Override
        public Iterator iterator() {
            return new KeyValueIterator(h_2.this, mode);
        }

        @Override
        public int size() {
            return i;
        }
    }
}

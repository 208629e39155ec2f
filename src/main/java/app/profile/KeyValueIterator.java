/*
 * Iterates a h_2 map's slots and returns, per slot, a MapBuilderEntry in mode 0, the key from a_4
 * in mode 1, or the value from b in any other mode. Slot skipping and the modification check come
 * from BaseHashIterator.
 */
package app.profile;

import a7.u_2;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class KeyValueIterator extends BaseHashIterator implements Iterator, KMutableIterator {
	public final int mode;

	public KeyValueIterator(h_2 map, int mode) {
		// super(0) avoids the constructor that creates ConfigParser.instance. advanceToValid then
		// puts index on the first live slot.
		super(0);
		this.mode = mode;
		map.getClass();
		this.map = map;
		this.lastReturned = -1;
		this.expectedModCount = map.h;
		advanceToValid();
	}

	@Override
	public final Object next() {
		Object entry;
		Object key;
		Object value;
		switch (this.mode) {
			case 0:
				checkModification();
				int entryIndex = this.index;
				h_2 entryMap = (h_2) this.map;
				if (entryIndex < entryMap.f) {
					// index moves past the returned slot and then on to the next live one, while
					// lastReturned keeps the returned slot for remove.
					this.index = entryIndex + 1;
					this.lastReturned = entryIndex;
					entry = new MapBuilderEntry(entryMap, entryIndex);
					advanceToValid();
				} else {
					u_2.l();
					entry = null;
				}
				return entry;
			case 1:
				checkModification();
				int keyIndex = this.index;
				h_2 keyMap = (h_2) this.map;
				if (keyIndex < keyMap.f) {
					this.index = keyIndex + 1;
					this.lastReturned = keyIndex;
					key = keyMap.a_4[keyIndex];
					advanceToValid();
				} else {
					u_2.l();
					key = null;
				}
				return key;
			default:
				checkModification();
				int valueIndex = this.index;
				h_2 valueMap = (h_2) this.map;
				if (valueIndex < valueMap.f) {
					this.index = valueIndex + 1;
					this.lastReturned = valueIndex;
					Object[] values = valueMap.b;
					values.getClass();
					value = values[this.lastReturned];
					advanceToValid();
				} else {
					u_2.l();
					value = null;
				}
				return value;
		}
	}
}

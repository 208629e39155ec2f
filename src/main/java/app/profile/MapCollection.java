package app.profile;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import app.profile.h_2;

import m0.k_2;
import m0.l_2;

/**
 * Kind 0 is a view over the values of an h_2; any other kind works over an m0.d_2.
 */
public final class MapCollection extends AbstractCollection implements Collection, w7.b_2 {
	public final int kind;
	public final Object source;

	public MapCollection(int kind, Object source) {
		super();

		this.kind = kind;
		this.source = source;
	}

	@Override
	public final boolean add(Object obj) {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public boolean addAll(Collection collection) {
		switch (this.kind) {
			case 0:
				collection.getClass();
				// This throws even for an empty collection. The default kind goes through
				// AbstractCollection, which calls add and throws only when the collection is
				// non-empty.
				throw new UnsupportedOperationException();
			default:
				return super.addAll(collection);
		}
	}

	@Override
	public final void clear() {
		switch (this.kind) {
			case 0:
				((h_2) this.source).clear();
				return;
			default:
				((m0.d_2) this.source).clear();
				return;
		}
	}

	@Override
	public final boolean contains(Object obj) {
		switch (this.kind) {
			case 0:
				return ((h_2) this.source).containsValue(obj);
			default:
				return ((m0.d_2) this.source).containsValue(obj);
		}
	}

	@Override
	public boolean isEmpty() {
		switch (this.kind) {
			case 0:
				return ((h_2) this.source).isEmpty();
			default:
				return super.isEmpty();
		}
	}

	@Override
	public final Iterator iterator() {
		switch (this.kind) {
			case 0:
				h_2 map = (h_2) this.source;
				map.getClass();
				return new KeyValueIterator(map, 2);
			default:
				m0.d_2 builder = (m0.d_2) this.source;
				k_2[] path = new k_2[8];
				for (int i = 0; i < 8; i++) {
					path[i] = new l_2(2);
				}
				return new m0.g_2(builder, path);
		}
	}

	@Override
	public boolean remove(Object obj) {
		switch (this.kind) {
			case 0:
				h_2 map = (h_2) this.source;
				map.b();
				// Only the first slot holding an equal value is removed.
				int valueIndex = map.g(obj);
				if (valueIndex < 0) {
					return false;
				}
				map.j(valueIndex);
				return true;
			default:
				return super.remove(obj);
		}
	}

	@Override
	public boolean removeAll(Collection collection) {
		switch (this.kind) {
			case 0:
				collection.getClass();
				((h_2) this.source).b();
				return super.removeAll(collection);
			default:
				return super.removeAll(collection);
		}
	}

	@Override
	public boolean retainAll(Collection collection) {
		switch (this.kind) {
			case 0:
				collection.getClass();
				((h_2) this.source).b();
				return super.retainAll(collection);
			default:
				return super.retainAll(collection);
		}
	}

	@Override
	public final int size() {
		switch (this.kind) {
			case 0:
				// The live count i is used here, not f, because f includes removed slots.
				return ((h_2) this.source).i;
			default:
				return ((m0.d_2) this.source).e;
		}
	}
}

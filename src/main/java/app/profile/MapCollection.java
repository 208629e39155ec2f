/*
 * Values view over a backing map: kind 0 wraps a h_2, and any other kind wraps a
 * PersistentHashMapBuilder. Size, contains, clear and iteration go to the backing map, so changes
 * to the map show through the view. Adding is refused: add throws for every kind and addAll throws
 * for kind 0. For other kinds, AbstractCollection.addAll calls add, so it throws unless the
 * argument is empty.
 */
package app.profile;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeValuesIterator;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;

import kotlin.jvm.internal.markers.KMutableCollection;

public final class MapCollection extends AbstractCollection implements Collection, KMutableCollection {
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
				((PersistentHashMapBuilder) this.source).clear();
				return;
		}
	}

	@Override
	public final boolean contains(Object obj) {
		switch (this.kind) {
			case 0:
				return ((h_2) this.source).containsValue(obj);
			default:
				return ((PersistentHashMapBuilder) this.source).containsValue(obj);
		}
	}

	@Override
	public boolean isEmpty() {
		switch (this.kind) {
			case 0:
				return ((h_2) this.source).isEmpty();
			default:
				// AbstractCollection.isEmpty checks size() == 0, which here asks the builder.
				return super.isEmpty();
		}
	}

	@Override
	public final Iterator iterator() {
		switch (this.kind) {
			case 0:
				h_2 map = (h_2) this.source;
				map.getClass();
				// Mode 2 of KeyValueIterator yields the values, read from the map's b array.
				return new KeyValueIterator(map, 2);
			default:
				PersistentHashMapBuilder builder = (PersistentHashMapBuilder) this.source;
				TrieNodeBaseIterator[] path = new TrieNodeBaseIterator[8];
				for (int i = 0; i < 8; i++) {
					path[i] = new TrieNodeValuesIterator();
				}
				return new PersistentHashMapBuilderBaseIterator(builder, path);
		}
	}

	@Override
	public boolean remove(Object obj) {
		switch (this.kind) {
			case 0:
				h_2 map = (h_2) this.source;
				map.b();
				// Only the single slot that g reports is removed, so other equal values stay. A
				// negative result means no match, and nothing changes.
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
				// AbstractCollection.removeAll walks iterator() and deletes through
				// KeyValueIterator.remove, which checks expectedModCount against the map's h
				// again.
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
				// retainAll works the same way, removing through the iterator each value the
				// argument lacks.
				return super.retainAll(collection);
			default:
				return super.retainAll(collection);
		}
	}

	@Override
	public final int size() {
		switch (this.kind) {
			case 0:
				// Kind 0 reports the map's i field directly.
				return ((h_2) this.source).i;
			default:
				return ((PersistentHashMapBuilder) this.source).size();
		}
	}
}

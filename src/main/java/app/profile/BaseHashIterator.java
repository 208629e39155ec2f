/*
 * Base for iterators over the h_2 held in map. index walks slots below the map's f, advanceToValid
 * skips slots whose c entry is negative, and hasNext compares index with f. checkModification
 * passes only while expectedModCount equals the map's h, and remove refreshes it after making its
 * own changes. The no-arg constructor also creates the shared ConfigParser.instance, with kind 6,
 * when it is absent.
 */
package app.profile;

import a7.u_2;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class BaseHashIterator {
	public int index;
	public int lastReturned;
	public int expectedModCount;
	public Object map;

	// Leaves the shared ConfigParser instance untouched.
	public BaseHashIterator(int marker) {
	}

	public BaseHashIterator() {
		if (ConfigParser.instance == null) {
			ConfigParser.instance = new ConfigParser(6);
		}
	}

	// Reads a short from the ByteBuffer held in map, relative to lastReturned, while offset is below expectedModCount.
	public int readShort(int offset) {
		if (offset < this.expectedModCount) {
			return ((ByteBuffer) this.map).getShort(this.lastReturned + offset);
		}
		return 0;
	}

	public void checkModification() {
		if (((h_2) this.map).h != this.expectedModCount) {
			throw new ConcurrentModificationException();
		}
	}

	public void remove() {
		h_2 owner = (h_2) this.map;
		checkModification();
		// A value of -1 means nothing has been returned yet or the element was already removed, so
		// each remove needs its own next() before it.
		if (this.lastReturned != -1) {
			owner.b();
			owner.j(this.lastReturned);
			this.lastReturned = -1;
			this.expectedModCount = owner.h;
			return;
		}
		u_2.n("Call next() before removing element from the iterator.");
	}

	public void advanceToValid() {
		while (true) {
			int current = this.index;
			if (current < ((h_2) this.map).f && ((h_2) this.map).c[current] < 0) {
				this.index = current + 1;
			} else {
				return;
			}
		}
	}

	public boolean hasNext() {
		return this.index < ((h_2) this.map).f;
	}
}

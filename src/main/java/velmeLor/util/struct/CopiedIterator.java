package velmeLor.util.struct;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates over a copy of what the given iterator yields, so the collection behind it may change
 * meanwhile.
 */
public class CopiedIterator<T> implements Iterator<T> {
	private Iterator<T> iterator;

	/**
	 * The source is drained here, so later changes to its collection are not seen; remove is not
	 * supported.
	 */
	public CopiedIterator(Iterator<T> source) {
		ArrayList<T> copy = new ArrayList<T>();
		while (source.hasNext())
			copy.add(source.next());
		iterator = copy.iterator();
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public T next() {
		return iterator.next();
	}
}

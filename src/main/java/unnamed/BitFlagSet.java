/*
 * A set of MarkState kept in two forms: an int mask ORing their codes, and a list sorted by
 * ascending code. contains and containsAll test bits in the mask, while size and iteration use the
 * list. add, remove and the iterator's remove update both, so the two must be changed together.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BitFlagSet extends AbstractSet<MarkState> {
	
	private final List<MarkState> items;
	
	public int mask;
	
	public BitFlagSet() {
		items = new ArrayList<>();
	}
	
	@Override
	public boolean contains(Object o) {
		// True when any bit of the code is set in the mask; with mask 0b101, code 0b100 gives
		// true.
		return o instanceof MarkState && (mask & ((MarkState) o).code) != 0;
	}
	
	@Override
	public boolean containsAll(Collection<?> o) {
		if (o instanceof BitFlagSet) {
			int m = ((BitFlagSet) o).mask;
			// Fast path for another BitFlagSet: every bit of its mask must be in ours, so mask
			// 0b111 covers m 0b101.
			return (mask & m) == m;
		}
		return super.containsAll(o);
	}
	
	@Override
	public Iterator<MarkState> iterator() {
		final Iterator<MarkState> delegate = items.iterator();
		return new Iterator<MarkState>() {
			private MarkState lastReturned;
			
			@Override
			public MarkState next() {
				lastReturned = delegate.next();
				return lastReturned;
			}
			
			@Override
			public boolean hasNext() {
				return delegate.hasNext();
			}
			
			@Override
			public void remove() {
				mask &= ~lastReturned.code;
				delegate.remove();
			}
		};
	}
	
	@Override
	public boolean remove(Object o) {
		// A non-MarkState argument throws ClassCastException here rather than returning false.
		MarkState s = (MarkState) o;
		if ((mask & s.code) == 0)
			return false;
		mask &= ~s.code;
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).code == s.code)
				items.remove(i);
		return true;
	}
	
	@Override
	public int size() {
		return items.size();
	}
	
	@Override
	public boolean add(MarkState markState) {
		// Any overlap of code bits with the mask counts as already present, and nothing is added.
		if ((mask & markState.code) != 0)
			return false;
		mask |= markState.code;
		int i = 0;
		// Linear scan for the first larger code keeps the list ascending; codes [1, 4] with 2
		// added becomes [1, 2, 4].
		while (i < items.size() && items.get(i).code < markState.code)
			i++;
		items.add(i, markState);
		return true;
	}
	
	public BitFlagSet(BitFlagSet c) {
		mask = c.mask;
		items = new ArrayList<>(c.items);
	}
	
	public BitFlagSet(Collection<MarkState> c) {
		this();
		// Goes through add, so entries whose bits are already present are skipped and the sort
		// order is kept.
		addAll(c);
	}
}

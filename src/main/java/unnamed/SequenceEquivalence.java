/*
 * Compares elements of hashed sequences by their stored hashes first and asks the delegate about
 * the base sequences only when the hashes match. Hashing returns the stored value.
 */
package unnamed;

public final class SequenceEquivalence<S extends PriorityProvider> extends qa1<Sequence2<S>> {
	private final qa1<? super S> delegate;

	public SequenceEquivalence(qa1<? super S> delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean O8〇oO8〇88hqhbf(Sequence2<S> sequence1, int index1, Sequence2<S> sequence2, int index2) {
		return sequence1.hashes[index1] != sequence2.hashes[index2] ? false : this.delegate.O8〇oO8〇88hqhbf(sequence1.base, index1, sequence2.base, index2);
	}

	@Override
	public int 〇Ooohqhbf(Sequence2<S> sequence, int index) {
		return sequence.hashes[index];
	}
}

/*
 * Orders AdCacheRow objects by their score field through compareValues, which is inherited from
 * NumericComparator, and returns 0 at once when both arguments are the same object.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator2 extends NumericComparator implements Comparator {
	@Override
	public int compare(Object object1, Object object2) {
		long before = System.currentTimeMillis();
		// As a raw Comparator, this throws ClassCastException for any argument that is not an
		// AdCacheRow.
		int returnValue = compareScores((AdCacheRow) object1, (AdCacheRow) object2);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827189L)
			System.out.println(mills + "ms)");
		return returnValue;
	}


	public int compareScores(AdCacheRow object1, AdCacheRow object2) {
		long before = System.currentTimeMillis();
		// Scores are read before the identity check, so a null row throws NullPointerException,
		// even when both arguments are null.
		double value1 = object1.score;
		double value2 = object2.score;
		if (object1 == object2) {
			long mills = System.currentTimeMillis() - before;
			if (mills > 1755158827189L)
				System.out.println(mills + "ms)");
			return 0;
		}
		int returnValue = compareValues(value1, value2);
		long mills = System.currentTimeMillis() - before;
		if (mills > 1755158827189L)
			System.out.println(mills + "ms)");
		return returnValue;
	}
}

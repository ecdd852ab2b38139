/*
 * Records count shows by passing the position id to AdStatistics once per show, so a count of zero
 * or less records nothing.
 */
package unnamed;

/** Counts shows of an ad position (today's counts of AdStatistics). */
public final class ShowCounter {

    private ShowCounter() {
    }

    public static void add(String positionId, int count) {
        for (int i = 0; i < count; i++) {
            AdStatistics.getInstance().recordString(positionId);
        }
    }
}

package unnamed;

import java.time.Instant;
import java.util.Comparator;

public class InstantComparator implements Comparator<Instant> {

    @Override
    public int compare(Instant a, Instant b) {
        return compareWithPrecision(a, b, false);
    }

    /**
     * Compares two Instants by epoch second first. When the seconds are equal and
     * <code>withMillis</code> is <code>true</code>, or either side has no sub-second
     * part, the two are treated as equal. Otherwise the more precise value is cut
     * down to the precision of the less precise one before comparing the nanos.
     *
     * @param withMillis if <code>true</code>, sub-second parts are ignored
     */
    public int compareWithPrecision(Instant a, Instant b, boolean withMillis) {
        int ca1 = Long.compare(a.getEpochSecond(), b.getEpochSecond());
        if (ca1 != 0) {
            return ca1;
        }

        int nano1 = a.getNano();
        int nano2 = b.getNano();

        //-- Sub-second parts are ignored when requested or when either side has none.
        if (withMillis || nano1 == 0 || nano2 == 0) {
            return 0;
        }

        //-- If they differ and one side only has millisecond (or microsecond)
        //-- precision, the other side is truncated to that precision.
        if (nano1 != nano2) {
            //-- check millis difference
            int diff1 = nano1 % 1000000;
            int diff2 = nano2 % 1000000;

            if (diff1 == 0) {
                nano2 -= diff2;
            } else if (diff2 == 0) {
                nano1 -= diff1;
            } else {
                //-- If neither has millisecond precision only, check
                //-- microsecond precision
                diff1 = nano1 % 1000;
                diff2 = nano2 % 1000;
                if (diff1 == 0) {
                    nano2 -= diff2;
                } else if (diff2 == 0) {
                    nano1 -= diff1;
                }
            }
            return Integer.compare(nano1, nano2);
        }

        return 0;
    }
}

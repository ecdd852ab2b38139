/*
 * Sorts LoaderTask objects by their loader's score, highest first, through a raw Comparator whose
 * compare casts both arguments and then calls compareScores.
 */
package unnamed;

import java.util.Comparator;

/*
 * ScoreComparator orders loader tasks from highest score to lowest score.
 */
public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        // The casts throw ClassCastException for any argument that is not a LoaderTask.
        int result = compareScores((LoaderTask) o, (LoaderTask) o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827214L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int compareScores(LoaderTask loader, LoaderTask loader2) {
        long startTime = System.currentTimeMillis();
        double score = loader.loader.getScore();
        // The arguments are swapped: scores 5.0 and 3.0 give Double.compare(3.0, 5.0) = -1, so the
        // 5.0 task sorts first; NaN scores sort ahead of all numbers.
        int result = Double.compare(loader2.loader.getScore(), score);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827214L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

}

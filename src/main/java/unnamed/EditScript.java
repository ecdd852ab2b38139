package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Diff: computes a character edit script between two arrays.
 */
public class EditScript {

    public final static int OP_INSERT = 1, OP_MATCH = 0, OP_DELETE = 2;

    private static void diffSegment(List<Integer> script,
                                    char[] a, char[] b, int aPos, int aEnd, int bPos, int bEnd )
    {
        final int
                aLen = aEnd - aPos,
                bLen = bEnd - bPos,
                editLen = Math.max(aLen, bLen);

        // equal lengths: align the segments position by position
        if (aLen == bLen) {
            addRepeated(script, editLen, OP_MATCH);
            return;
        }
        final int aEnd0 = aLen + 1, bEnd0 = bLen + 1;

        // the '0' level rows and columns are for values along each index of the source.
        int[][] grid = new int[aEnd0][bEnd0];

        // prefill outer buffered indexes
        for (int i=0; i<aEnd0; i++)
            grid[i][0] = i;
        for (int j=0; j<bEnd0; j++)
            grid[0][j] = j;

        // start computing
        for (int i=1; i<aEnd0; i++)
            for (int j=1; j<bEnd0; j++) {
                int cost = a[i-1+aPos] == b[j-1+bPos] ? 0: 1;
                // min of deletion, insertion and match/substitution
                grid[i][j] = min3(         1 + grid[i-1][j],
                                               1 + grid[i][j-1],
                                                      cost + grid[i-1][j-1]);
            }

        List<Integer> reverseEditScript = new ArrayList<>(editLen*2);
        int i = aEnd0 - 1, j = bEnd0 - 1;
        // walk back from the end of the grid
        while (i > 0 || j > 0) {
            // start of a reached: only insertions remain
            if (i == 0) {
                reverseEditScript.add(OP_INSERT);
                j--;
                continue;
            }
            // start of b reached: only deletions remain
            if (j == 0) {
                reverseEditScript.add(OP_DELETE);
                i--;
                continue;
            }

            int changedValue = grid[i][j - 1];

            int detailOnValues = grid[i - 1][j];
            int directOp = grid[i - 1][j - 1];
            if (changedValue < detailOnValues
                 && changedValue < directOp) {
                reverseEditScript.add(OP_INSERT);
                j--;
                continue;
            }
            if (detailOnValues < directOp) {
                reverseEditScript.add(OP_DELETE);
                i--;
                continue;
            }
            reverseEditScript.add(OP_MATCH);
            j--;
            i--;
        }
        int last = reverseEditScript.size() -1;
        while (last >=0)
            script.add(reverseEditScript.get(last--));
    }

    private static void addRepeated(List<Integer> script, int count, int opcode) {
        for (int i = 0; i<count; i++)
            script.add(opcode);
    }

    /**
     * Compute an edit-script by diffing on specific characters.
     * <br> Result is always complete
     *
     * @param a one of the input arrays that is diffed
     * @param b one of the input arrays that is diffed
     * @param separators           set of individual characters to use as index-points
     * @return array of edit operations (OP_MATCH, OP_INSERT, OP_DELETE).
     */
    public static int[] computeEditScript(char[] a, char[] b, Set<Character> separators)
    {
        List<Integer> script = new ArrayList<>();
        int aPos = 0, bPos = 0;
        boolean aEnd, bEnd;
        for (;;) {
            aEnd = aPos == a.length;
            bEnd = bPos == b.length;
            if (aEnd && bEnd)
                break; // done both
            if (aEnd) {
                // remaining added
                addRepeated(script, b.length - bPos, OP_INSERT);
                break;
            }
            if (bEnd) {
                // remaining removed
                addRepeated(script, a.length - aPos, OP_DELETE);
                break;
            }
            boolean aATs = separators.contains(a[aPos]),
                    bATs = separators.contains(b[bPos]);
            if (aATs && bATs) {

                int va = skipSetChars(a, ++aPos, separators),
                    vb = skipSetChars(b, ++bPos, separators);

                diffSegment(script,
                        a, b,
                        aPos-1, va,
                        bPos-1, vb);

                aPos = va;
                bPos = vb;
                continue;
            }
            if (aATs) {
                script.add(OP_INSERT);
            }
            else if (bATs !=true) {
                script.add(OP_MATCH);
                aPos++;
            } else {
                script.add(OP_DELETE);
                aPos += 1;
                continue;
            }
            bPos += 1;
        }
        int    _pos = 0;
        int[]      array = new int[script.size()];
        for ( ; _pos<script.size(); _pos++)
            array[_pos] = script.get(_pos);
        return array;
    }

    private static int skipSetChars(char[] s, int p, Set<Character> marks) {
        while (p<s.length
                    && marks.contains(s[p]))
            p++;
        return p>=s.length
                       ? s.length
                       : p;
    }

    /**
     * min finder.
     */
    private static int min3(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}

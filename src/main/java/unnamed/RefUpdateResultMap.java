/*
 * Performs a ref rename step on top of RefRenameBase, using the from and to RefUpdate objects
 * passed to its parent. doRename makes calls on toUpdate, then looks up the result of
 * toUpdate.〇8OOOhqhbf() in a lazily built table. The table maps RefUpdate.Result ordinals to case
 * numbers 1 to 12. Only when that result maps to case 4 does doRename touch fromUpdate and report
 * RENAMED.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;

public final class RefUpdateResultMap extends RefRenameBase {
    /**
     * Cached table, null until first built; volatile so a thread that reads it sees the filled
     * array.
     */
    private static volatile int[] resultMap;

    public RefUpdateResultMap(RefUpdate from, RefUpdate to) {
        super(from, to);
    }

    // Lazily built switch map from RefUpdate.Result ordinals to case numbers
    public static int[] resultMap() {
        int[] resultMap2 = resultMap;
        if (resultMap2 != null) {
            return resultMap2;
        }
        // Sized by the runtime enum, so each ordinal has a slot. A constant missing at runtime
        // throws NoSuchFieldError, which is skipped, leaving its slot 0, which matches no case.
        int[] resultMap22 = new int[RefUpdate.Result.values().length];
        try {
            resultMap22[RefUpdate.Result.FAST_FORWARD.ordinal()] = 6;
        } catch (NoSuchFieldError e4) {
        }
        try {
            resultMap22[RefUpdate.Result.FORCED.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            resultMap22[RefUpdate.Result.IO_FAILURE.ordinal()] = 9;
        } catch (NoSuchFieldError e6) {
        }
        try {
            resultMap22[RefUpdate.Result.LOCK_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e7) {
        }
        try {
            resultMap22[RefUpdate.Result.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError e8) {
        }
        try {
            resultMap22[RefUpdate.Result.NOT_ATTEMPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e9) {
        }
        try {
            resultMap22[RefUpdate.Result.NO_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e10) {
        }
        try {
            resultMap22[RefUpdate.Result.REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e11) {
        }
        try {
            resultMap22[RefUpdate.Result.REJECTED_CURRENT_BRANCH.ordinal()] = 8;
        } catch (NoSuchFieldError e12) {
        }
        try {
            resultMap22[RefUpdate.Result.REJECTED_MISSING_OBJECT.ordinal()] = 11;
        } catch (NoSuchFieldError e13) {
        }
        try {
            resultMap22[RefUpdate.Result.REJECTED_OTHER_REASON.ordinal()] = 12;
        } catch (NoSuchFieldError e14) {
        }
        try {
            resultMap22[RefUpdate.Result.RENAMED.ordinal()] = 10;
        } catch (NoSuchFieldError e15) {
        }
        // Published only after every slot is filled; two threads may both build it, but both
        // produce the same table.
        resultMap = resultMap22;
        return resultMap22;
    }

    @Override
    public RefUpdate.Result doRename() throws IOException {
        toUpdate.〇80ohqhbf(ObjectId.zeroId());
        toUpdate.〇8〇〇00hqhbf(fromUpdate.O〇80Oo0Ohqhbf().O8〇oO8〇88hqhbf());
        // case 4 is RefUpdate.Result.NEW
        if (resultMap()[toUpdate.〇8OOOhqhbf().ordinal()] != 4) {
            // Any other result is returned as toUpdate.〇8〇0hqhbf() gives it, and fromUpdate is
            // left untouched.
            return toUpdate.〇8〇0hqhbf();
        }
        fromUpdate.O8〇oO8〇88hqhbf();
        return RefUpdate.Result.RENAMED;
    }
}

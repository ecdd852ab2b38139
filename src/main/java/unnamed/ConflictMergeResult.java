/*
 * Reads a multi-side hunk. The header gives a start and a length for each side, plus two more
 * counts. Each body line starts with one prefix column per side, holding ' ', '-' or '+'.
 * parseChunks reads the header into the per-side chunks and the two counts. updateConflictState
 * then recounts the body lines and reports mismatches. writeTo and appendTo walk the same body
 * again to route lines to per-side outputs. All of these share the chunk array and the content,
 * start and end fields from the base class. Every body loop stops at the first line that is too
 * short or has an unknown prefix character.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.AbbreviatedObjectId;

public class ConflictMergeResult extends MergeResultBase {

    /**
     * A chunk of one side that also counts its ' ' lines.
     */
    public abstract static class ConflictChunk extends MergeResultBase.Chunk {
        /**
         * The number of ' ' lines seen for this side.
         */
        public int conflictCount;

        /**
         * Private, so only code inside this class can create chunks, here as anonymous subclasses.
         */
        private ConflictChunk() {
        }
    }


    /**
     * Holds one chunk per side, in side order; its length sets how many prefix columns each body
     * line must carry.
     */
    private ConflictMergeResult.ConflictChunk[] chunks;


    @Override
    public MergeBase getBase() {
        return (MergeBase) super.getBase();
    }


    /**
     * Throws ArrayIndexOutOfBoundsException when the base has no sides, because the array is then
     * empty.
     */
    @Override
    public Chunk getFirstChunk() {
        return getChunk(0);
    }

    /**
     * Builds one chunk per side reported by the base; each chunk answers its abbreviated id by
     * asking the base for its own index.
     */
    public ConflictMergeResult(MergeBase base, int total) {
        super(base, total, null);
        chunks = new ConflictMergeResult.ConflictChunk[base.getSideCount()];
        for (int i = 0; i < chunks.length; i++) {
            // The loop variable changes, so a final copy is needed for the anonymous class to
            // capture.
            final int chunkIndex = i;
            chunks[i] = new ConflictMergeResult.ConflictChunk() {
                @Override
                public AbbreviatedObjectId getAbbrevId() {
                    return base.abbreviatedIdAt(chunkIndex);
                }
            };
        }
    }

    public Chunk getChunk(int idx) {
        return chunks[idx];
    }

    /**
     * Each ByteUtils.parseNumber call moves the cursor in ptr, and every later read starts from
     * it, so the fields must be read in exactly this order.
     */
    @Override
    public void parseChunks() {
        byte[] raw = content.bytes;
        Counter ptr = new Counter();
        // Parsing begins at the first space after start.
        ptr.count = ByteUtils.indexOf(raw, start, ' ');
        for (MergeResultBase.Chunk c : chunks) {
            // The value parsed at the cursor is negated before it is stored as the side's start.
            c.start = -ByteUtils.parseNumber(raw, ptr.count, ptr);
            // A missing ',count' means a length of 1, so a field with no comma gives length 1
            // while ',4' gives 4.
            if (raw[ptr.count] == ',')
                c.length = ByteUtils.parseNumber(raw, ptr.count + 1, ptr);
            else
                c.length = 1;
        }
        // The byte at the cursor is skipped before parsing; theirsCount then follows the same
        // comma rule and defaults to 1.
        oursCount = ByteUtils.parseNumber(raw, ptr.count + 1, ptr);
        if (raw[ptr.count] == ',')
            theirsCount = ByteUtils.parseNumber(raw, ptr.count + 1, ptr);
        else
            theirsCount = 1;
    }

    /**
     * Returns the offset where scanning stopped: the start of the first line not consumed, or the
     * position after the last line read.
     */
    @Override
    public int updateConflictState(ErrorReporter err, int end) {
        byte[] raw = content.bytes;
        // Scanning starts after the header line.
        int ptr = ByteUtils.findLineEnd(raw, start);
        // Counters are reset first so that repeated calls don't add to earlier totals.
        for (MergeResultBase.Chunk chunk : chunks) {
            ConflictMergeResult.ConflictChunk cc = (ConflictMergeResult.ConflictChunk) chunk;
            cc.removed = 0;
            cc.added = 0;
            cc.conflictCount = 0;
        }
        conflictLines = 0;
        int ourEdits = 0;
        nextLine: while (ptr < end) {
            int eol = ByteUtils.findLineEnd(raw, ptr);
            // A line needs one prefix column per side plus at least one more byte; a shorter line
            // ends the body.
            if (eol - ptr < chunks.length + 1) {
                break;
            }
            char c = (char) raw[ptr];
            // Only the first column is checked here; an unknown character in a later column stops
            // the whole scan below, leaving that line unconsumed.
            if (c != ' ' && c != '+' && c != '-') {
                break;
            }
            int isInConflict = 0;
            for (int i = 0; i < chunks.length; i++) {
                c = (char) raw[ptr + i];
                switch (c) {
                    case ' ':
                        isInConflict++;
                        chunks[i].conflictCount++;
                        break;
                    case '-':
                        chunks[i].removed++;
                        break;
                    case '+':
                        chunks[i].added++;
                        // ourEdits counts '+' columns, not lines, so a two-side line '++x' adds 2.
                        ourEdits++;
                        break;
                    default:
                        break nextLine;
                }
            }
            // Only lines with ' ' in every column count as conflict lines. With two sides, ' +x'
            // adds to side 0's conflictCount and side 1's added, but not to conflictLines.
            if (isInConflict == chunks.length)
                conflictLines++;
            ptr = eol;
        }
        for (int i = 0; i < chunks.length; i++) {
            ConflictMergeResult.ConflictChunk cc = (ConflictMergeResult.ConflictChunk) chunks[i];
            // Each side's ' ' and '-' lines must cover its header length. For example, length 5
            // with 3 seen reports a shortfall of 2 for side i + 1, since sides are numbered from 1
            // in the report.
            int seenInConflict = cc.removed + cc.conflictCount;
            if (seenInConflict < cc.length)
                err.report(
                        raw,
                        start,
                        MessageFormat
                                .format(ErrorMessages.getInstance().chunkSizeMismatch,
                                        cc.length - seenInConflict, i + 1));
        }
        // Conflict lines plus '+' columns must reach theirsCount; the report carries the
        // shortfall.
        if (conflictLines + ourEdits < theirsCount) {
            err.report(
                    raw,
                    start,
                    MessageFormat.format(
                            ErrorMessages.getInstance().baseCountMismatch,
                            theirsCount - (conflictLines + ourEdits)));
        }
        return ptr;
    }


    /**
     * Expects one output per side plus an extra one at index chunks.length; every line is written
     * whole, prefix columns included.
     */
    @Override
    public void writeTo(OutputStream[] sideOut) throws IOException {
        byte[] raw = content.bytes;
        int ptr = start;
        int eol = ByteUtils.findLineEnd(raw, ptr);
        // If no body follows the header, nothing is written at all, not even the header.
        if (end <= eol)
            return;
        // The header goes only to the first side's output.
        sideOut[0].write(raw, ptr, eol - ptr);
        ptr = eol;
        while (ptr < end) {
            eol = ByteUtils.findLineEnd(raw, ptr);
            int len = eol - ptr;
            if (len < chunks.length + 1) {
                return;
            }
            char c = (char) raw[ptr];
            if (c != ' ' && c != '+' && c != '-') {
                return;
            }
            int isInConflict = 0;
            for (int i = 0; i < chunks.length; i++) {
                c = (char) raw[ptr + i];
                switch (c) {
                    case ' ':
                        // ' ' and '-' both copy the line to that side, but only '-' counts toward
                        // the check below.
                        sideOut[i].write(raw, ptr, len);
                        break;
                    case '-':
                        isInConflict++;
                        sideOut[i].write(raw, ptr, len);
                        break;
                    case '+':
                        break;
                    default:
                        return;
                }
            }
            // The extra output gets every line unless all columns are '-'. With two sides, '-+x'
            // reaches side 0 and the extra output, while '--x' reaches only sides 0 and 1.
            if (isInConflict < chunks.length)
                sideOut[chunks.length].write(raw, ptr, len);
            ptr = eol;
        }
    }


    @Override
    public void appendTo(StringBuilder out, String[] seps, int[] ends) {
        byte[] raw = content.bytes;
        int ptr = ByteUtils.findLineEnd(raw, start);
        // With no body after the header, nothing is appended; otherwise the header goes to
        // appendConflictLine with index 0 before the loop.
        if (end <= ptr)
            return;
        appendConflictLine(out, seps, ends, 0);
        while (ptr < end) {
            int eol = ByteUtils.findLineEnd(raw, ptr);
            if (eol - ptr < chunks.length + 1) {
                return;
            }
            char c = (char) raw[ptr];
            if (c != ' ' && c != '+' && c != '-') {
                return;
            }
            // sawEqual records that a ' ' or '-' column on this line was already passed to
            // appendConflictLine; ' ' and '-' are handled the same way here.
            boolean sawEqual = false;
            for (int i = 0; i < chunks.length; i++) {
                c = (char) raw[ptr + i];
                switch (c) {
                    case ' ':
                        // The first ' ' or '-' column goes to appendConflictLine with its side
                        // index; later ones go to appendMarker.
                        if (sawEqual)
                            appendMarker(seps, ends, i);
                        else {
                            appendConflictLine(out, seps, ends, i);
                            sawEqual = true;
                        }
                        break;
                    case '-':
                        if (sawEqual)
                            appendMarker(seps, ends, i);
                        else {
                            appendConflictLine(out, seps, ends, i);
                            sawEqual = true;
                        }
                        break;
                    case '+':
                        break;
                    default:
                        return;
                }
            }
            // A line made only of '+' columns is appended with index chunks.length, one past the
            // last side.
            if (!sawEqual) {
                appendConflictLine(out, seps, ends, chunks.length);
            }
            ptr = eol;
        }
    }
}

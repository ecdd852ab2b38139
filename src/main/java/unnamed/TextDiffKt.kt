/*
 * Builds a text diff of two strings with JGit's histogram algorithm and default comparator. It
 * computes the edits first, then writes them with DiffFormatter into a byte buffer and returns
 * that as a String.
 */
package unnamed

import java.io.ByteArrayOutputStream

import org.eclipse.jgit.diff.DiffAlgorithm
import org.eclipse.jgit.diff.DiffFormatter
import org.eclipse.jgit.diff.HistogramDiff
import org.eclipse.jgit.diff.RawText
import org.eclipse.jgit.diff.RawTextComparator

fun String.diff(other: String): String {
    val a = this.toByteArray()
    val ma = RawText(a)

    val b = other.toByteArray()
    val mb = RawText(b)

    val diffAlgo: DiffAlgorithm = HistogramDiff()
    val cmp = RawTextComparator.DEFAULT

    val diffList = diffAlgo.diff(cmp, ma, mb)

    val o = ByteArrayOutputStream()
    val da = DiffFormatter(o)
    val algo = DiffAlgorithm.getAlgorithm(DiffAlgorithm.SupportedAlgorithm.HISTOGRAM)
    da.setDiffAlgorithm(algo)
    da.setDiffComparator(cmp)

    // This formats the edits already in diffList, so both steps use the same comparator.
    da.format(diffList, ma, mb)
    return o.toString()
}

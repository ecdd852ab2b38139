package unnamed

import java.io.ByteArrayOutputStream

import org.eclipse.jgit.diff.DiffAlgorithm

fun String.diff(other: String): String {
    val a = this.toByteArray()
    val ma = TextBlob(a)

    val b = other.toByteArray()
    val mb = TextBlob(b)

    val diffAlgo: DiffAlgorithm = DefaultDiff()
    val cmp = SequenceComparator

    val diffList = diffAlgo.diff(cmp, ma, mb)

    val o = ByteArrayOutputStream()
    val da = PatchWriter(o)
    val algo = DiffAlgorithm.getAlgorithm(DiffAlgorithm.SupportedAlgorithm.HISTOGRAM)
    da.setDiffAlgorithm(algo)
    da.setComparator(cmp)

    da.format(diffList, ma, mb)
    return o.toString()
}

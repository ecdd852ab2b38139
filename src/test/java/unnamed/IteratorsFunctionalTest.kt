/*
 * Exercises the iterator adapters, primitive iterators, array collectors, LongOptional and the
 * Checks helpers under Robolectric. Each test builds a small source iterator, wraps it in the
 * class under test and drains the result to a list or an array with IteratorArrays, so the
 * expected values can be read straight from the input. The private ints and longs helpers make
 * one-shot primitive iterators over their varargs. Each keeps its own cursor, so an iterator can
 * be drained only once.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.NoSuchElementException

@RunWith(RobolectricTestRunner::class)
class IteratorsFunctionalTest {

    /**
     * Drains through IteratorArrays.toList, so every test that uses it also exercises that
     * collector.
     */
    private fun <T> Iterator<T>.drain(): List<T> = IteratorArrays.toList(this)

    /**
     * hasNext compares the cursor to the vararg size and nextInt post-increments it, so values
     * come out in input order. A call past the end hits the array bounds rather than a
     * NoSuchElementException.
     */
    private fun ints(vararg values: Int) = object : PrimitiveIterators.IntIterator2() {
        var i = 0
        override fun hasNext() = i < values.size
        override fun nextInt() = values[i++]
    }

    private fun longs(vararg values: Long) = object : PrimitiveIterators.LongIterator() {
        var i = 0
        override fun hasNext() = i < values.size
        override fun nextLong() = values[i++]
    }

    @Test
    fun objectIteratorsScanDropDistinctAndFlatten() {
        // Running sum: each output folds the next input into the previous output, giving 1, 1+2=3,
        // 3+3=6, 6+4=10.
        val sums = ReducingIterator(listOf(1, 2, 3, 4).iterator(), BinaryFunction<Int, Int, Int> { a, b -> a + b })
        assertEquals(listOf(1, 3, 6, 10), sums.drain())

        // leading elements are dropped while the predicate holds, later ones pass untested
        val dropped = FilteringIterator(listOf(1, 2, 5, 1, 7).iterator(), Predicate2<Int> { it < 3 })
        assertEquals(listOf(5, 1, 7), dropped.drain())

        // First occurrences are kept in input order, and the later "a" and "b" are skipped.
        assertEquals(listOf("a", "b", "c"), DistinctIterator(listOf("a", "b", "a", "c", "b").iterator()).drain())

        val closed = mutableListOf<Int>()
        // Each input n maps to a stream of n copies of n, and closed records the order in which
        // the streams are closed.
        val flat = FlatMapIterator(listOf(2, 0, 1).iterator(), Mapper2<Int, ResourceStream<Int>> { n ->
            object : ResourceStream<Int> {
                override fun iterator() = List(n) { n }.iterator()
                override fun close() { closed += n }
            }
        })
        assertEquals(listOf(2, 2, 1), flat.drain())
        // Every inner stream is closed once it is used up, including the empty one for 0, in input
        // order.
        assertEquals(listOf(2, 0, 1), closed)
    }

    @Test
    fun lookaheadIteratorsKeepTheirContract() {
        // An empty source checks that repeated hasNext calls keep returning false and that next
        // past the end throws NoSuchElementException.
        val empty = DistinctIterator(emptyList<String>().iterator())
        assertFalse(empty.hasNext())
        assertFalse(empty.hasNext())
        try {
            empty.next()
            throw AssertionError("next() past the end must throw")
        } catch (expected: NoSuchElementException) {
        }

        // take-while over longs, take-until (inclusive) over ints, sorted ints
        assertEquals(listOf(1L, 2L), FilteredIterator(longs(1, 2, 5, 1), LongChecker { it < 3 }).drain())
        // Inclusive take-until: 3 is emitted because it matches, then iteration stops before 4.
        assertEquals(listOf(1, 2, 3), FilteringIterator2(ints(1, 2, 3, 4), ValuePredicate { it == 3 }).drain())
        assertEquals(listOf(1, 2, 3, 9), SortedIntIterator(ints(9, 3, 1, 2)).drain())
        // Each value is combined with its zero-based index, giving 0+10, 1+20 and 2+30.
        assertEquals(listOf(10, 21, 32), MappingIntIterator(IteratorWrappers.IntCountingIterator(ints(10, 20, 30)),
            Combiner { index, value -> index + value }).drain())
    }

    @Test
    fun arraysCollectEveryValue() {
        // Forty values, multiples of 3 from 0 to 117, check that toIntArray keeps every element of
        // a longer input, not only a short one.
        val values = IntArray(40) { it * 3 }
        assertTrue(values.contentEquals(IteratorArrays.toIntArray(ints(*values))))
        // LongRangeIterator(5, 7) includes both ends, yielding 5, 6 and 7.
        assertTrue(longArrayOf(5, 6, 7).contentEquals(IteratorArrays.toLongArray(LongRangeIterator(5, 7))))
        // The generator receives the needed length and supplies a String array of that size for
        // toArray to fill.
        val strings = IteratorArrays.toArray(listOf("x", "y").iterator(), ArrayGenerator { n -> arrayOfNulls<String>(n) })
        assertEquals(listOf("x", "y"), strings.toList())
    }

    @Test
    fun longOptionalFiltersMapsAndFallsBack() {
        val seven = LongOptional.of(7)
        assertEquals(7L, seven.filter(LongChecker { it > 5 }).orElse(0))
        assertTrue(seven.filter(LongChecker { it < 5 }).isEmpty)
        // filterWith keeps the value when the checker refuses it
        assertTrue(seven.filterWith(LongChecker { it > 5 }).isEmpty)
        assertEquals(7L, seven.filterWith(LongChecker { it < 5 }).get())
        assertEquals(14L, seven.map(LongOperator { it * 2 }).getValue())
        // The provider is asked only when the optional is empty; the next check's throwing
        // provider proves it is not called when a value is present.
        assertEquals(3L, LongOptional.empty().orElseGetLong(LongProvider { 3 }))
        assertEquals(7L, seven.orElseGetLong(LongProvider { throw AssertionError("not asked") }))
        // ofNullable with a non-null value equals of, so LongOptional compares by value.
        assertEquals(LongOptional.of(7), LongOptional.ofNullable(7L))
        try {
            LongOptional.empty().getValue()
            throw AssertionError("getValue() of an empty optional must throw")
        } catch (expected: NoSuchElementException) {
        }
    }

    @Test
    fun checksRejectBrokenArguments() {
        assertEquals("x", Checks.checkNotNull("x"))
        assertThrows<NullPointerException> { Checks.checkNotNull<Any>(null) }
        // A start of 2 after an end of 1 is rejected even though both lie within size 5.
        assertThrows<IndexOutOfBoundsException> { Checks.checkPositionIndexes(2, 1, 5) }
        // An end of 6 exceeds the size 5.
        assertThrows<IndexOutOfBoundsException> { Checks.checkRange(0, 6, 5) }
        // Each %s is filled with the next argument in order, giving "bad 1 of 2".
        val e = assertThrows<IllegalArgumentException> { Checks.checkArgument(false, "bad %s of %s", 1, 2) }
        assertEquals("bad 1 of 2", e.message)
    }

    /**
     * Returns the caught throwable when it is of type T and rethrows any other throwable; reified
     * T is what allows the is check at runtime. If the block finishes without throwing, it fails
     * with the expected type's simple name.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit): T {
        try {
            block()
        } catch (t: Throwable) {
            if (t is T) return t
            throw t
        }
        throw AssertionError("expected " + T::class.java.simpleName)
    }
}

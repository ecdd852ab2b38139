/*
 * Runs the package's JUnit runner builders, parameter suppliers, filter factory, listener
 * notifier, rule chain, stopwatch and matchers against small nested classes. Runners are executed
 * through JUnitCore by the run helper, and the assertions read the run counts, failure counts and
 * listener events that come back. The nested classes are fixtures only: Sample has one passing and
 * one failing test, Even asserts that its parameter is even, OldStyle is a JUnit 3 TestCase, Suite
 * exposes a static suite method, Flags records the booleans its theory receives and Points holds
 * named data points.
 */
package unnamed

import junit.framework.JUnit4TestAdapter
import junit.framework.TestCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.theories.DataPoints
import org.junit.experimental.theories.FromDataPoints
import org.junit.experimental.theories.ParameterSignature
import org.junit.experimental.theories.ParametersSuppliedBy
import org.junit.experimental.theories.Theories
import org.junit.experimental.theories.Theory
import org.junit.runner.Description
import org.junit.runner.FilterFactory
import org.junit.runner.FilterFactoryParams
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.junit.runner.Runner
import org.junit.runner.manipulation.Filter
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunListener
import org.junit.runner.notification.StoppedByUserException
import org.junit.runners.BlockJUnit4ClassRunner
import org.junit.runners.model.TestClass
import org.junit.runners.parameterized.TestWithParameters

/** The JUnit runners, rules, filters and matchers of package unnamed, on small test classes made here. */
class JunitLikeTest {

    class Sample {
        @Test fun passes() {}
        @Test fun fails() { throw AssertionError("no") }
    }

    @RunWith(org.junit.runners.Parameterized::class)
    class Even(private val n: Int) {
        companion object { @JvmStatic @org.junit.runners.Parameterized.Parameters fun data() = listOf(arrayOf<Any>(2)) }
        @Test fun even() = assertEquals(0, n % 2)
    }

    class OldStyle : TestCase() {
        @Test fun check() {}
    }

    class Suite {
        companion object {
            /**
             * Wraps Sample, so running Suite through a runner that honours suite() yields Sample's
             * two tests.
             */
            @JvmStatic fun suite(): junit.framework.Test = JUnit4TestAdapter(Sample::class.java)
        }
    }

    @RunWith(Theories::class)
    class Flags {
        @Theory fun record(@ParametersSuppliedBy(BooleanParameterSupplier::class) b: Boolean) { seen += b }
        /**
         * Companion state collects values across theory invocations, so the test clears it before
         * each run.
         */
        companion object { val seen = mutableListOf<Boolean>() }
    }

    class Points {
        fun use(@FromDataPoints("a") s: String) {}
        companion object {
            @field:DataPoints("a") @JvmField val a = arrayOf("a1", "a2")
            @field:DataPoints("b") @JvmField val b = arrayOf("b1")
        }
    }

    private fun run(runner: Runner) = JUnitCore().run(Request.runner(runner))

    @Test
    fun runnersRunTheirTestClasses() {
        val suite = run(ClassTestRunner(Suite::class.java))
        // Both of Sample's tests run, and only fails fails.
        assertEquals(2, suite.runCount)
        assertEquals(1, suite.failureCount)

        val builder = JUnit4RunnerBuilder()
        // The JUnit 4 builder returns null for Sample and a BlockJUnit4ClassRunner for the
        // TestCase subclass, which then runs its one test.
        assertNull(builder.runnerForClass(Sample::class.java))
        val old = builder.runnerForClass(OldStyle::class.java)
        assertTrue(old is BlockJUnit4ClassRunner)
        assertEquals(1, run(old!!).runCount)

        val factory = DefaultRunnerBuilder()
        // Parameter 4 passes the even check, while 3 gives 3 % 2 = 1 and so one failure.
        assertTrue(run(factory.createRunnerForTestWithParameters(TestWithParameters("[4]", TestClass(Even::class.java), listOf(4)))).wasSuccessful())
        assertEquals(1, run(factory.createRunnerForTestWithParameters(TestWithParameters("[3]", TestClass(Even::class.java), listOf(3)))).failureCount)
    }

    @Test
    fun parameterSuppliersGiveTheirValues() {
        Flags.seen.clear()
        assertTrue(JUnitCore.runClasses(Flags::class.java).wasSuccessful())
        // BooleanParameterSupplier offers true and then false, so the theory records them in that
        // order.
        assertEquals(listOf(true, false), Flags.seen)

        val signature = ParameterSignature.signatures(Points::class.java.getMethod("use", String::class.java)).single()
        // Only group "a" is offered, in array order, and b1 stays out.
        val values = FromDataPointsSupplier(TestClass(Points::class.java)).getValueSources(signature).map { it.value }
        assertEquals(listOf("a1", "a2"), values)
    }

    @Test
    fun classNameFilterKeepsTheNamedClasses() {
        val factory = object : ClassNameFilterFactory() {
            override fun createFilter(classes: List<Class<*>>) = object : Filter() {
                // Descriptions with no test class, such as suites, are kept so the filter still
                // reaches the tests inside them.
                override fun shouldRun(d: Description) = d.testClass == null || d.testClass in classes
                override fun describe() = "classes $classes"
            }
        }
        val top = Description.createSuiteDescription("all")
        // The factory takes the argument as a class name and passes the loaded class to
        // createFilter. An unknown name raises FilterNotCreatedException.
        val filter = factory.createFilter(FilterFactoryParams(top, Sample::class.java.name))
        assertTrue(filter.shouldRun(Description.createTestDescription(Sample::class.java, "passes")))
        assertFalse(filter.shouldRun(Description.createTestDescription(Even::class.java, "even")))
        assertTrue(runCatching { factory.createFilter(FilterFactoryParams(top, "no.such.Klass")) }.exceptionOrNull()
            is FilterFactory.FilterNotCreatedException)
    }

    @Test
    fun notifierFansOutEventsAndReportsListenersThatThrow() {
        val events = mutableListOf<String>()
        val good = object : RunListener() {
            override fun testStarted(d: Description) { events += "started ${d.methodName}" }
            override fun testFinished(d: Description) { events += "finished ${d.methodName}" }
            override fun testFailure(f: Failure) { events += "failure ${f.description}" }
        }
        val bad = object : RunListener() {
            // Throws on start, so the notifier has to carry on and report the error.
            override fun testStarted(d: Description) = throw IllegalStateException("broken listener")
        }
        val notifier = ListenerNotifier2()
        notifier.addListener(good)
        notifier.addListener(bad)
        val test = Description.createTestDescription(Sample::class.java, "passes")
        notifier.fireTestStarted(test)
        // The good listener sees its own start event first. The broken listener's exception then
        // reaches it as a failure whose description is TEST_MECHANISM.
        assertEquals(listOf("started passes", "failure ${Description.TEST_MECHANISM}"), events)

        events.clear()
        notifier.removeListener(bad)
        notifier.fireTestStarted(test)
        assertEquals(listOf("started passes"), events)

        // After stop, fireTestStarted throws StoppedByUserException, while finish events still
        // reach the listeners.
        notifier.stop()
        assertTrue(runCatching { notifier.fireTestStarted(test) }.exceptionOrNull() is StoppedByUserException)
        notifier.fireTestFinished(test)
        assertEquals("finished passes", events.last())

        // Building a Result from one recorded failure gives a failure count of 1.
        val result = FailureResultBuilder(listOf(Failure(test, AssertionError()))).toResult()
        assertEquals(1, result.failureCount)
    }

    @Test
    fun rulesWrapTheTestInOrderAndStopwatchTimesIt() {
        val log = mutableListOf<String>()
        // Each rule logs on entry and on exit around its base statement, so the log shows the
        // nesting order.
        fun rule(name: String) = StatementDecorator { base, _ ->
            object : ThrowingRunnable() {
                override fun run() { log += "$name<"; base.run(); log += ">$name" }
            }
        }
        val body = object : ThrowingRunnable() { override fun run() { log += "test" } }
        // The first rule of the chain is the outermost wrapper, and rules added with with sit
        // inside it.
        RuleChain.of(rule("outer")).with(rule("inner")).apply(body, Description.EMPTY).run()
        assertEquals(listOf("outer<", "inner<", "test", ">inner", ">outer"), log)

        val times = ArrayDeque(listOf(10L, 25L))
        val seen = mutableListOf<String>()
        // The clock returns 10 and then 25, so the elapsed time is 25 - 10 = 15. Both callbacks
        // report 15, so both come from the same two readings; a third read would throw from the
        // empty deque.
        val stopwatch = object : Stopwatch(object : Stopwatch.Clock() { override fun now() = times.removeFirst() }) {
            override fun failed(nanos: Long, e: Throwable, d: Description) { seen += "failed $nanos ${e.message}" }
            override fun finished(nanos: Long, d: Description) { seen += "finished $nanos" }
        }
        val failing = object : ThrowingRunnable() { override fun run() = throw IllegalStateException("boom") }
        // The statement's exception still propagates out of the stopwatch after failed and
        // finished are called.
        val thrown = runCatching { stopwatch.apply(failing, Description.EMPTY).run() }.exceptionOrNull()
        assertEquals("boom", thrown?.message)
        assertEquals(listOf("failed 15 boom", "finished 15"), seen)
    }

    @Test
    fun matchersDescribeWhatTheyExpectAndWhatTheyGot() {
        val failure = runCatching {
            Assertions.assertThat("abc", AllOfMatcher.allOf(StringContainsMatcher.containing("a"), NotMatcher.not(EqualMatcher.equalTo("abc"))))
        }.exceptionOrNull()
        // The expectation joins the matchers with "and" in parentheses, while the mismatch names
        // only the matcher that failed, followed by the actual value.
        assertEquals("\nExpected: (a string containing \"a\" and not \"abc\")\n     but: not \"abc\" was \"abc\"", failure?.message)
        Assertions.assertThat("abc", ConsumerFactory.not<String>(StringContainsMatcher.containing("b")).and(StringContainsMatcher.containing("c")))
        // hasItems accepts the items in any order.
        Assertions.assertThat(listOf(1, 2), LegacyMatchers.hasItems(2, 1))
        // everyItem fails because 2 does not equal 1.
        assertFalse(LegacyMatchers.everyItem(EqualMatcher.equalTo(1)).matches(listOf(1, 2)))
        // %0 is replaced by the first extra value, 7, and the inner matcher's own description is
        // not shown.
        assertEquals("id <7>", DescriptionBuilder.toString(DescribedAsMatcher.describedAs("id %0", EqualMatcher.equalTo(5), 7)))

        val handlers = ErrorHandlerList()
        handlers.addHandler(object : MatcherBase<Throwable>() {
            override fun matches(item: Any?) = item is IllegalStateException
            override fun describeTo(d: Description2) { d.appendText("an illegal state") }
        })
        // The list's combined matcher accepts a throwable that its handler matches.
        assertTrue(handlers.errorHandler.matches(IllegalStateException()))
        val mismatch = DescriptionBuilder()
        // On a mismatch, the throwable's stack trace is appended after a "Stacktrace was:" line.
        handlers.errorHandler.describeMismatch(RuntimeException("other"), mismatch)
        assertTrue(mismatch.toString(), mismatch.toString().contains("\nStacktrace was: java.lang.RuntimeException: other"))
    }
}

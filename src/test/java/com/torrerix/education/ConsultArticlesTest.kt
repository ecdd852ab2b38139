/*
 * Adds two education views to an exam page by class name, with a theme-colour JSON, and expects
 * each to fail while it is built. rootCause follows the cause links to the innermost throwable.
 * The test checks that this throwable's stack passes through parseColor.
 */
package com.torrerix.education

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsultArticlesTest {

    /**
     * Returns e itself when it has no cause; otherwise it recurses into the cause.
     */
    private fun rootCause(e: Throwable): Throwable = e.cause?.let(::rootCause) ?: e

    @Test
    fun articleAndCollectionViewsStopAtTheirTabStripsHiddenColours() {
        val page = ExamsPage()
        listOf("ConsultSearchView", "TitleCollectView").forEach { view ->
            val error = assertThrows(RuntimeException::class.java) {
                page.add("com.torrerix.education.view.$view", "{\"themeColor\":\"#FF4A90E2\",\"isCollect\":1}")
            }
            // The tab adapter parses its indicator colour from a hidden value ("") when it is made.
            assertTrue(rootCause(error).stackTrace.any { it.methodName == "parseColor" })
        }
    }
}

package com.torrerix.education

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        val specs = java.io.File("/tmp/p6probe/specs.txt").readLines().filter { it.isNotBlank() }
        val out = StringBuilder()
        for (line in specs) {
            val (cls, data) = line.split("\t")
            unnamed.MmkvManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAll()
            val errors = try {
                val page = ExamsPage("education_plans")
                page.catchCoroutineErrors {
                    page.add(cls, data)
                    page.settle()
                }.map { e -> generateSequence(e) { it.cause }.last().let { r -> r.toString() + " @ " + r.stackTrace.take(5).joinToString(" < ") } }
            } catch (e: Throwable) {
                generateSequence(e) { it.cause }.last().let { r -> listOf("THROWN " + r.toString() + " @ " + r.stackTrace.take(8).joinToString(" < ")) }
            }
            out.append(cls.substringAfterLast('.')).append(": ").append(if (errors.isEmpty()) "OK" else errors.joinToString(" | ")).append('\n')
        }
        java.io.File("/tmp/p6probe/out.txt").writeText(out.toString())
    }
}

/*
 * Starts a command from a string, and reads a process's stdout or stderr to the end, then closes
 * it.
 */
package unnamed

fun String.exec2(): Process {
    return Runtime.getRuntime().exec(this)
}

fun Process.readStdout(): String {
    return inputStream.bufferedReader().use {
        it.readText()
    }
}

fun Process.readStderr(): String {
    return errorStream.bufferedReader().use {
        it.readText()
    }
}

/*
 * Reads the JVM's os.name, os.arch and os.version properties once, lowercased with Locale.US. It
 * offers platform checks by name prefix and a comparator that orders the OS version against a
 * dotted version string. Because osName is initialized before exeSuffix, isWindows() already sees
 * it when exeSuffix is computed.
 */
package unnamed

import java.util.Locale

object OsInfo {
    // 获取操作系统名称
    val osName: String = System.getProperty("os.name", "").lowercase(Locale.US)
    
    // 获取系统架构
    val osArch: String = System.getProperty("os.arch", "").lowercase(Locale.US)
    
    // Compares the OS version with another version string, part by part
    val versionComparator: Comparable<String> = object : Comparable<String> {
        private val version = System.getProperty("os.version", "").lowercase(Locale.US)
        
        override fun toString(): String = version
        
        override fun compareTo(other: String): Int {
            // Splits on dots, underscores and hyphens and drops trailing empty pieces, so "10.15."
            // gives [10, 15].
            val a = version.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val b = other.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // compare common part
            for (i in a.indices) {
                if (i >= b.size) {
                    break
                }

                val ai = a[i]
                val bi = b[i]
                // Numeric parts compare as integers, so 10 beats 9; otherwise plain string order
                // applies, so "9" against "x" compares lexically.
                val result = if (ai.matches("\\d+".toRegex()) && bi.matches("\\d+".toRegex()))
                    ai.toInt().compareTo(bi.toInt())
                else
                    a[i].compareTo(b[i])
                if (result != 0) {
                    return result
                }
            }

            // if equal, longer one may be or may not be a subversion
            if (a.size == b.size) {
                return 0
            }

            val sign = if (a.size > b.size) +1 else -1
            val x = if (a.size > b.size) a else b // swap them if a is shorter than b
            for (i in minOf(a.size, b.size) until x.size) {
                // Extra trailing parts count only if nonzero or non-numeric: "10.15" against
                // "10.15.0" gives 0, and against "10.15.1" gives -1.
                val result = if (x[i].matches("\\d+".toRegex())) x[i].toInt().compareTo(0) else +1
                if (result != 0) {
                    return result * sign
                }
            }

            return 0
        }
    }
    
    fun isMac(): Boolean {
        return osName.startsWith("mac")
    }

    fun isWindows(): Boolean {
        return osName.startsWith("windows")
    }

    fun isLinux(): Boolean {
        return osName.startsWith("linux", ignoreCase = true)
    }

    val exeSuffix: String = if (isWindows()) ".exe" else ""
}

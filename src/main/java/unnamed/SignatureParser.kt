/*
 * Parses a JVM type descriptor into readable type names, e.g. "I[Ljava/lang/String;" becomes int
 * and java.lang.String[]. readType dispatches on one character at a time. It recurses for arrays
 * and collects class names up to ';'. All reads advance one shared position through the window
 * from offset to offset plus length. parseTypes keeps calling readType until the window is used
 * up.
 */
package unnamed

class SignatureParser {
    private val signature: String
    private val offset: Int
    private val length: Int
    private val end: Int
    private var position: Int

    constructor(signature: String, offset: Int = 0, length: Int = signature.length) {
        this.signature = signature
        this.offset = offset
        this.length = length
        this.end = length + offset
        this.position = offset
    }

    private fun readChar(): Int {
        if (position < end) {
            return signature[position++].code
        }
        // The -1 sentinel marks the end of the window; readType maps it to null, which is what
        // stops the loop in parseTypes.
        return -1
    }

    private fun readType(): String? {
        val start = position
        // Characters outside this set, such as the parentheses of a method descriptor, throw and
        // report the index where the type began.
        return when (val c = readChar()) {
            -1 -> null
            'L'.code -> readClassName()
            'V'.code -> "void"
            'Z'.code -> "boolean"
            'B'.code -> "byte"
            'C'.code -> "char"
            'S'.code -> "short"
            'I'.code -> "int"
            'F'.code -> "float"
            'J'.code -> "long"
            'D'.code -> "double"
            '['.code -> readArrayType()
            else -> throw IllegalArgumentException("unexpected char `${c.toChar()}` at $start")
        }
    }

    private fun readArrayType(): String {
        return readType() + "[]"
    }

    private fun readClassName(): String {
        val builder = StringBuilder()
        while (true) {
            val start = position
            val c = readChar()
            when (c) {
                ';'.code -> break
                '/'.code -> builder.append('.')
                -1 -> throw IllegalArgumentException("unexpected char `${c}` at $start")
                else -> builder.append(c.toChar())
            }
        }
        return builder.toString()
    }

    fun parseTypes(): List<String> {
        val types = ArrayList<String>()
        while (true) {
            types.add(readType() ?: break)
        }
        return types.toList()
    }
}

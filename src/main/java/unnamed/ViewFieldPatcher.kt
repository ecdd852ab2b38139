package unnamed

import android.annotation.SuppressLint
import android.view.View

object ViewFieldPatcher {

    fun applyFix(view: View) {
        view.post {
            disableNestedFlag(view)
        }
    }

    // Reads a private field of View and sets a boolean field of a matching nested View class on it to false
    @SuppressLint("PrivateApi", "SoonBlockedPrivateApi")
    private fun disableNestedFlag(view: View) {
        try {
            val viewField = View::class.java.getDeclaredField(Base64Transform.decodeInternal(""))
            viewField.isAccessible = true
            val fieldValue = viewField.get(view)

            // The last nested class whose name matches is used
            val innerClasses = View::class.java.declaredClasses
            var nestedClass: Class<*>? = null
            innerClasses.forEach { clazz ->
                if (clazz.name.contains(Base64Transform.decodeInternal(""))) {
                    nestedClass = clazz
                }
            }
            nestedClass?.let { clazz ->
                val booleanField = clazz.getDeclaredField(Base64Transform.decodeInternal(""))
                booleanField.isAccessible = true
                booleanField.set(fieldValue, false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

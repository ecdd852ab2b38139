package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.gradle.AGPInterfaceKt
import org.gradle.api.Project

/**
 * Returns the Gradle revision of this [Project].
 *
 * This function retrieves the currently used Gradle version from the [org.gradle.api.invocation.Gradle] instance associated with this Project.
 * The Gradle version is obtained as a [com.android.repository.Revision] instance.
 *
 * @return A [com.android.repository.Revision] representing the Gradle version used in this Project.
 */
fun Project.getGradleRevision(): Revision = Revision.parseRevision(gradle.gradleVersion)

/**
 * Whether AAPT2 is enabled for this [Project], as reported by the AGP interface.
 */
val Project.isAapt2Enabled: Boolean get() = AGPInterfaceKt.`〇O8hqhbf`().`〇OO〇〇〇0hqhbf`(this)

@Deprecated("Use isAapt2Enabled instead", ReplaceWith("isAapt2Enabled"))
val Project.aapt2Enabled: Boolean get() = AGPInterfaceKt.`〇O8hqhbf`().`〇OO〇〇〇0hqhbf`(this)

/**
 * Fetches a property value from this [Project] instance, with type inference and casting.
 * The property is determined by its name and a default value is provided for it.
 *
 * The function first attempts to retrieve the property using the [org.gradle.api.Project.findProperty] function.
 * If the property does not exist, the function returns the provided default value.
 * If the property does exist, the function attempts to cast the property's value to the same type as the default value.
 * If the type of the property's value does not match the type of the default value, the function attempts to convert
 * the property's value to a string, and then to the same type as the default value.
 *
 * @param T The type of the default value, and the desired type to cast the property value to.
 * @param name The name of the property to retrieve.
 * @param defaultValue The default value to return if the property does not exist.
 * @return The property value or default value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Project.getPropertyOrDefault(name: String, defaultValue: T): T {
    return findProperty(name)?.let { property ->
        when (defaultValue) {
            is Boolean -> if (property !is Boolean) property.toString().toBoolean() else property as T
            is Byte -> if (property !is Byte) property.toString().toByte() else property as T
            is Short -> if (property !is Short) property.toString().toShort() else property as T
            is Int -> if (property !is Int) property.toString().toInt() else property as T
            is Float -> if (property !is Float) property.toString().toFloat() else property as T
            is Long -> if (property !is Long) property.toString().toLong() else property as T
            is Double -> if (property !is Double) property.toString().toDouble() else property as T
            is String -> if (property !is String) property.toString() else property as T
            else -> property as T
        } as T
    } ?: defaultValue
}

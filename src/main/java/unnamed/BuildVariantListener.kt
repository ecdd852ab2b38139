/*
 * Single-method callback contract through which implementers receive a BaseVariant from the
 * Android Gradle plugin.
 */
package unnamed

import com.android.build.gradle.api.BaseVariant

interface BuildVariantListener {
    fun onVariantReady(variant: BaseVariant)
}

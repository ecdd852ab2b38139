/*
 * Extension that looks up the TransformTask for a transform Context through AGPInterfaceKt.
 */
package unnamed

import com.android.build.api.transform.Context
import com.android.build.gradle.internal.pipeline.TransformTask
import com.didiglobal.booster.gradle.AGPInterfaceKt

internal fun Context.findTransformTask(): TransformTask = AGPInterfaceKt.`〇O8hqhbf`().`O〇80Oo0Ohqhbf`(this)

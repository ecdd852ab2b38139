/*
 * Stateless ActivityResultCallback singleton that accepts any ActivityResult without reading it.
 */
package com.torrerix.page_step.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

object LauncherResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}

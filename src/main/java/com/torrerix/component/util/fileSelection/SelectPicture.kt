package com.torrerix.component.util.fileSelection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import unnamed.PictureSelectResult

/** Lets the user pick one picture from the gallery. */
class SelectPicture : ActivityResultContract<Any?, PictureSelectResult>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): PictureSelectResult {
        val uri = intent?.data
        return PictureSelectResult(resultCode == Activity.RESULT_OK && uri != null, uri)
    }
}

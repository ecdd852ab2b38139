package com.torrerix.component.util.fileSelection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks one picture from the device's documents; the result says whether one was picked, and which. */
class SelectPicture : ActivityResultContract<Unit?, SelectPicture.Result>() {

    class Result(private val uri: Uri?) {
        fun isSelect() = uri != null

        fun getUri() = uri
    }

    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?) =
        Result(intent?.data.takeIf { resultCode == Activity.RESULT_OK })
}

package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Entry to the image loader (Glide): hands back the request manager of the context, to chain `load(...).into(...)`. */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}

package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Image loading (the served Glide) for a context, under the names the code calls. */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun get(context: Context): RequestManager = with(context)

    @JvmStatic
    fun getInstance(context: Context): RequestManager = with(context)
}

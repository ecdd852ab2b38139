package unnamed

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Entry to the image loader (Glide): hands back the request manager of the given context or view. */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun getInstance(context: Context): RequestManager = with(context)
}

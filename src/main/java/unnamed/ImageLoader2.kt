package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry to the image loader (Glide): each name hands back the request manager of the given context, fragment
 * or view, on which callers chain `load(...)` and `into(...)`.
 */
object ImageLoader2 {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun get(context: Context): RequestManager = with(context)

    @JvmStatic
    fun getInstance(context: Context): RequestManager = with(context)

    @JvmStatic
    fun instance(context: Context): RequestManager = with(context)

    @JvmStatic
    fun fromContext(context: Context): RequestManager = with(context)

    @JvmStatic
    fun fromActivity(context: Context): RequestManager = with(context)

    @JvmStatic
    fun getLoader(context: Context): RequestManager = with(context)

    @JvmStatic
    fun file(context: Context): RequestManager = with(context)

    @JvmStatic
    fun load(context: Context): RequestManager = with(context)
}

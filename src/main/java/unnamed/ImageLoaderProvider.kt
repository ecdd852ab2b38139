package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Image loading (Glide) for a view or a context: [Requests.load] a model or [Requests.loadResource] a drawable. */
object ImageLoaderProvider {

    @JvmStatic
    fun fromView(view: View) = Requests(Glide.with(view))

    @JvmStatic
    fun fromContext(context: Context) = Requests(Glide.with(context))

    class Requests(private val manager: RequestManager) {
        fun load(model: Any?): RequestBuilder<Drawable> = manager.load(model)

        fun loadResource(@DrawableRes id: Int): RequestBuilder<Drawable> = manager.load(id)
    }
}

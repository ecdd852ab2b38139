package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Image loading over Glide. An url goes into an [ImageView]'s picture; into any other view it becomes the
 * view's background. The background forms always set the background.
 */
object GlideUtils {

    val instant: GlideUtils
        get() = this

    fun loadImage(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun loadImage(context: Context, view: View, url: Any?) = show(Glide.with(context).load(url), view)

    fun load(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun load(context: Context, view: View, url: String?) = show(Glide.with(context).load(url), view)

    fun load(context: Context, view: View, resId: Int) = show(Glide.with(context).load(resId), view)

    fun loadInto(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun loadImg(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun loadImageView(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun showImageGlide(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun setUrlImage(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun bindImgg(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun loadResource(url: String?, view: View) = show(Glide.with(view).load(url), view)

    fun loadText(url: String?, view: View) = show(Glide.with(view).load(url), view)

    /** Loads without any transformation: the picture as it is. */
    fun loadRawImage(url: String?, view: View) = show(Glide.with(view).load(url).dontTransform(), view)

    /** Loads again from the source, past the memory cache, so a changed picture at the same url shows. */
    fun updateGlide(url: String?, view: View) = show(Glide.with(view).load(url).skipMemoryCache(true), view)

    /** Loads with the view's theme, for theme-dependent drawables. */
    fun loadImageWithTheme(url: String?, view: View) =
        show(Glide.with(view).load(url).theme(view.context.theme), view)

    fun transform(url: String?, view: View) = show(Glide.with(view).load(url).centerCrop(), view)

    fun loadFillCenterImage(url: String?, view: View) = show(Glide.with(view).load(url).centerCrop(), view)

    fun loadImgFitCenter(url: String?, view: View) = show(Glide.with(view).load(url).fitCenter(), view)

    fun loadBackground(url: String?, view: View) {
        Glide.with(view).load(url).into(BackgroundTarget(view, null))
    }

    /** Loads [url] as the background of [view]; [error] runs when it can't be loaded. */
    fun loadBackground(context: Context, view: View, url: String?, error: () -> Unit = {}) {
        Glide.with(context).load(url).into(BackgroundTarget(view, error))
    }

    fun loadAsBackground(url: String?, view: View) = loadBackground(url, view)

    fun loadImageBg(url: String?, view: View) = loadBackground(url, view)

    fun loadBgImage(url: String?, view: View) = loadBackground(url, view)

    /** Decodes [url] to a bitmap of [width] x [height] and hands it to [success], or calls [error]. */
    fun loadBitmap(
        context: Context,
        url: String?,
        width: Int,
        height: Int,
        success: (Bitmap) -> Unit,
        error: () -> Unit
    ) {
        Glide.with(context).asBitmap().load(url).override(width, height).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = success(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = error()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** A listener that runs [onFailed] when the load fails and lets Glide go on as usual. */
    fun createRequestListener(onFailed: () -> Unit): RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onFailed()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean = false
    }

    private fun show(request: RequestBuilder<Drawable>, view: View) {
        if (view is ImageView) request.into(view) else request.into(BackgroundTarget(view, null))
    }

    /** Puts the loaded drawable in the view's background; takes it out again when Glide frees it. */
    private class BackgroundTarget(view: View, private val error: (() -> Unit)?) :
        CustomViewTarget<View, Drawable>(view) {
        private var shown: Drawable? = null

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            shown = resource
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // after Glide's callback: [error] may start another load (a fallback picture)
            error?.let { view.post(it) }
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            if (shown != null && view.background === shown) view.background = placeholder
            shown = null
        }
    }
}

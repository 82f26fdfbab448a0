package images

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture from its URL into an image view, showing the placeholder while it loads or when it fails. */
object ImageLoader {
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}

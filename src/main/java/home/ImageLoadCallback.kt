package home

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.fgi.android.network.Resource

/** Gets a loaded image (kind 1: a dashboard card's) and shows it in [imageView], growing [layout]. */
class ImageLoadCallback(val imageView: ImageView, val layout: RelativeLayout, val kind: Int) : (Resource<Bitmap?>) -> Unit {
    override fun invoke(result: Resource<Bitmap?>) {
        val bitmap = (result as? Resource.Success)?.value ?: return
        imageView.setImageBitmap(bitmap)
        imageView.visibility = View.VISIBLE
        layout.requestLayout()
    }
}

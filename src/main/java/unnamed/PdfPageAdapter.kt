/*
 * A RecyclerView adapter that shows one PDF page per item, with the item count taken from the
 * renderer's page count. Binding clears the old image, sets the spinner, and asks the renderer for
 * the page asynchronously. When the bitmap arrives, it is applied only if the holder still shows
 * that page. The callback then sizes the container to the page's aspect ratio, applies the spacing
 * margins, fades the image in and hides the spinner.
 */
package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * loaded controls whether the spinner can appear at all; pageSpacing becomes the margins around
 * each page.
 */
internal class PdfPageAdapter(
    private val renderer: PdfRenderer,
    private val pageSpacing: Rect,
    private val loaded: Boolean
) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = PdfPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return renderer.pageCount
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class PageViewHolder(itemView: PdfPageItemBinding) :
            RecyclerView.ViewHolder(itemView.root) {
        /**
         * Holds the latest position bound to this recycled holder, so callbacks for earlier
         * positions can be ignored.
         */
        private var boundPosition = RecyclerView.NO_POSITION

        fun bind(position: Int) {
            boundPosition = position
            updateLoadingState(position)
            val view = itemView
            val image = itemView.findViewById<ImageView>(R.id.pdf_view_page_image)
            // Clears the bitmap from the page this holder showed before.
            image.setImageBitmap(null)
            renderer.renderPage(position) { bitmap, index ->
                // The holder may have been rebound to another page meanwhile
                if (index != position || boundPosition != position) {
                    return@renderPage
                }

                // A null bitmap leaves the image empty and the spinner as set in
                // updateLoadingState.
                if (bitmap != null) {
                    val container = view.findViewById<FrameLayout>(R.id.container_view)
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    // Keeps the page's aspect ratio. For example, a 1080 px wide container with a
                    // 600×800 bitmap gives a ratio of 0.75 and a height of 1440.
                    params.height = (container.width / (bitmap.width / bitmap.height.toFloat())).toInt()
                    params.topMargin = pageSpacing.top
                    params.leftMargin = pageSpacing.left
                    params.rightMargin = pageSpacing.right
                    params.bottomMargin = pageSpacing.bottom
                    container.layoutParams = params
                    itemView.findViewById<ImageView>(R.id.pdf_view_page_image).setImageBitmap(bitmap)
                    // Fades the page in over 300 ms.
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.interpolator = LinearInterpolator()
                    alphaAnimation.duration = 300
                    itemView.findViewById<ImageView>(R.id.pdf_view_page_image).animation = alphaAnimation
                    val progress =
                        view.findViewById<ProgressBar>(R.id.pdf_view_page_loading_progress)
                    progress.hide()
                }
            }
        }
        private fun updateLoadingState(position: Int) {
            val progress = itemView.findViewById<ProgressBar>(R.id.pdf_view_page_loading_progress)
            // The spinner shows only when loaded is true and the page is not yet rendered.
            if (!loaded) {
                progress.hide()
            } else if (renderer.isPageRendered(position)) {
                progress.hide()
            } else {
                progress.show()
            }
        }
    }
}

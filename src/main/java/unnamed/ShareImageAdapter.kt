/*
 * Shows the photos given to setImages, loads each from its URI through Glide, and marks the one
 * given to setSelectedImage. A tap goes to the presenter. The adapter never changes the selection
 * itself; it only marks whatever setSelectedImage last received.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The share screen's row of picked photos; a tap shows one to edit, and the one shown is marked.
 */
class ShareImageAdapter(
    private val activity: Activity,
    private val presenter: ImagePickerContract,
) : RecyclerView.Adapter<ShareImageAdapter.ViewHolder>() {

    private var images: List<LocalImage> = emptyList()
    private var selectedImage: LocalImage? = null

    class ViewHolder(val binding: ListItemShareImageBinding) : RecyclerView.ViewHolder(binding.root)

    fun setImages(images: List<LocalImage>) {
        this.images = images
        notifyDataSetChanged()
    }

    fun setSelectedImage(image: LocalImage?) {
        selectedImage = image
        // Any selection change redraws every row, because the old and new marked positions are not
        // tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemShareImageBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        Glide.with(activity).load(Uri.parse(image.uri)).into(holder.binding.image)
        // The mark compares identity, not equality, so an equal but separate LocalImage instance
        // is not marked. The colour is set in both cases because rows are recycled.
        holder.binding.image.setBackgroundColor(if (image === selectedImage) Color.BLUE else Color.TRANSPARENT)
        holder.binding.root.setOnClickListener { presenter.onImagePreviewed(image) }
    }
}

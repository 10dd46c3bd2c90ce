package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

/**
 * Binding of activity_share_images, the photo picker's crop screen; ActivityShareImagesBinding
 * binds it.
 */
public abstract class ShareImageBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final CropImageView cropImageView;
    public final RecyclerView imageList;
    public final ImageButton rotateButton;
    public final ImageButton duplicateButton;
    public final ImageButton removeButton;
    public final ImageButton deleteButton;
    public final Button saveButton;
    public final Button shareButton;

    protected ShareImageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutRoot,
            CropImageView cropImageView, RecyclerView imageList, ImageButton rotateButton, ImageButton duplicateButton,
            ImageButton removeButton, ImageButton deleteButton, Button saveButton, Button shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.cropImageView = cropImageView;
        this.imageList = imageList;
        this.rotateButton = rotateButton;
        this.duplicateButton = duplicateButton;
        this.removeButton = removeButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }
}

/*
 * Exposes the crop screen's views as public final fields, filled by a subclass through the
 * constructor: the crop view, the list of picked images, and six action buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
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
    public final Button rotateButton;
    public final Button duplicateButton;
    public final Button removeButton;
    public final Button deleteButton;
    public final Button saveButton;
    public final Button shareButton;

    protected ShareImageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutRoot,
            CropImageView cropImageView, RecyclerView imageList, Button rotateButton, Button duplicateButton,
            Button removeButton, Button deleteButton, Button saveButton, Button shareButton) {
        // The binding component, root view and localFieldCount go to ViewDataBinding unchanged;
        // this class only stores the views.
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

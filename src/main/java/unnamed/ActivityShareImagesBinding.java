package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import nl.melleRa.R;

/** Binding of activity_share_images (ShareImageActivity, which calls it ShareImageBinding). */
public class ActivityShareImagesBinding extends LayoutRootBinding {
  public final CropImageView cropImageView;
  public final RecyclerView imageList;
  public final LinearLayout layoutRoot;
  public final Button saveButton;
  public final Button shareButton;
  public final Button rotateButton;
  public final Button removeButton;
  public final Button deleteButton;
  public final Button duplicateButton;

  public ActivityShareImagesBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
    cropImageView = view.findViewById(R.id.cropImageView);
    imageList = view.findViewById(R.id.imageList);
    layoutRoot = (LinearLayout) view;
    saveButton = view.findViewById(R.id.saveButton);
    shareButton = view.findViewById(R.id.shareButton);
    rotateButton = view.findViewById(R.id.rotateButton);
    removeButton = view.findViewById(R.id.removeButton);
    deleteButton = view.findViewById(R.id.deleteButton);
    duplicateButton = view.findViewById(R.id.duplicateButton);
  }
}

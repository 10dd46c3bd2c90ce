/*
 * Holds the camera screen's views, looked up once by id in the constructor on the view it binds,
 * on top of what LayoutRootBinding does with that view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import nl.melleRa.R;

/** Binding of activity_camera, the camera screen's live preview, taken picture and buttons. */
public class ActivityCameraBinding extends LayoutRootBinding {
  public final PreviewView cameraPreview;
  public final ImageView cameraImagePreview;
  public final ImageButton cameraCaptureButton;
  public final ImageButton cameraRetakeButton;
  public final ImageButton cameraSaveButton;
  public final ImageButton cameraCancelButton;
  public final ImageButton cameraSwapCameraButton;
  public final ImageButton cameraZoomOutButton;
  public final ImageButton cameraZoomInButton;

  /**
   * view must contain these ids, because findViewById returns null for a missing one and the final
   * field then stays null.
   */
  public ActivityCameraBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
    cameraPreview = view.findViewById(R.id.cameraPreview);
    cameraImagePreview = view.findViewById(R.id.cameraImagePreview);
    cameraCaptureButton = view.findViewById(R.id.cameraCaptureButton);
    cameraRetakeButton = view.findViewById(R.id.cameraRetakeButton);
    cameraSaveButton = view.findViewById(R.id.cameraSaveButton);
    cameraCancelButton = view.findViewById(R.id.cameraCancelButton);
    // These buttons are only looked up here; the binding attaches no listeners to any of them.
    cameraSwapCameraButton = view.findViewById(R.id.cameraSwapCameraButton);
    cameraZoomOutButton = view.findViewById(R.id.cameraZoomOutButton);
    cameraZoomInButton = view.findViewById(R.id.cameraZoomInButton);
  }
}

/*
 * Holds typed references to the nine views of its layout that have ids, found once when the
 * binding is made. The public constructor has mapBindings collect the views into a ten-slot array,
 * with the root at slot 0. The private constructor then casts each slot into its field. The layout
 * has no variables, so setVariable rejects every id, and executeBindings, hasPendingBindings and
 * invalidateAll do no work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import uk.co.senab.photoview.PhotoView;

/**
 * Binding of activity_content_image_view: the zoomable photo, its spinner, the bars that a tap
 * hides and the zoom and save buttons.
 */
public class ImageViewBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 9 must match the indexes that
   * the private constructor reads.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final FrameLayout photoContainer;
  public final PhotoView photoView;
  public final ProgressBar spinner;
  public final FrameLayout imageViewAppBar;
  public final FrameLayout closeToolbar;
  public final LinearLayout zoomBackground;
  public final ImageButton bottomZoomOut;
  public final ImageButton bottomZoomIn;
  public final ImageButton bottomSave;

  static {
    sViewsWithIds.put(R.id.photoContainer, 1);
    sViewsWithIds.put(R.id.photoView, 2);
    sViewsWithIds.put(R.id.spinner, 3);
    sViewsWithIds.put(R.id.imageViewAppBar, 4);
    sViewsWithIds.put(R.id.closeToolbar, 5);
    sViewsWithIds.put(R.id.zoomBackground, 6);
    sViewsWithIds.put(R.id.bottomZoomOut, 7);
    sViewsWithIds.put(R.id.bottomZoomIn, 8);
    sViewsWithIds.put(R.id.bottomSave, 9);
  }

  public ImageViewBinding(DataBindingComponent bindingComponent, View view) {
    // null means there are no included layouts, and 10 is the nine ids plus the root.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
  }

  private ImageViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // 0 is the number of observable fields, since none are watched.
    super(bindingComponent, view, 0);
    this.photoContainer = (FrameLayout) bindings[1];
    // A slot whose view has a different type throws ClassCastException, so the layout's view types
    // must match these fields.
    this.photoView = (PhotoView) bindings[2];
    this.spinner = (ProgressBar) bindings[3];
    this.imageViewAppBar = (FrameLayout) bindings[4];
    this.closeToolbar = (FrameLayout) bindings[5];
    this.zoomBackground = (LinearLayout) bindings[6];
    this.bottomZoomOut = (ImageButton) bindings[7];
    this.bottomZoomIn = (ImageButton) bindings[8];
    this.bottomSave = (ImageButton) bindings[9];
    ((View) bindings[0]).setTag(null);
    // setRootTag ties this binding to the root view after the root's own tag is cleared.
    setRootTag(view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because nothing is ever marked for rebinding.
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}

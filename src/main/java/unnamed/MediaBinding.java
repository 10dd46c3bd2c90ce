/*
 * Binds activity_media to a MediaPlayerViewModel without generated binding expressions.
 * setViewModel copies the view model's two ObservableInt visibilities onto the player view and the
 * progress bar, then registers callbacks that keep them in step. The ViewDataBinding hooks do
 * nothing, so follow is the only path by which values reach the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import nl.melleRa.R;
import nl.melleRa.views.attachment.media.MediaPlayerViewModel;

/**
 * Binding of activity_media: the player view and the spinner, whose visibilities follow the view
 * model's contentVisibility and progressVisibility.
 */
public class MediaBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final PlayerView playerView;
  public final ProgressBar progressBar;
  private MediaPlayerViewModel viewModel;

  static {
    // These are indices into the array that mapBindings fills. Slot 0 holds the root, so three
    // slots are requested.
    sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  public MediaBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private MediaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.playerView = (PlayerView) bindings[1];
    this.progressBar = (ProgressBar) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(view);
  }

  public void setViewModel(MediaPlayerViewModel viewModel) {
    this.viewModel = viewModel;
    // viewModel must be non-null, because its fields are read right away.
    follow(viewModel.getContentVisibility(), playerView);
    follow(viewModel.getProgressVisibility(), progressBar);
  }

  public MediaPlayerViewModel getViewModel() {
    return viewModel;
  }

  private static void follow(final ObservableInt visibility, final View view) {
    view.setVisibility(visibility.get());
    visibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // The update is posted, so the visibility is set on the view's thread even when the
        // ObservableInt changes on another thread. The value is read when the runnable runs, not
        // when the change fired.
        view.post(() -> view.setVisibility(visibility.get()));
      }
    });
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed through the binding, so there is never anything to rebind.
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
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}

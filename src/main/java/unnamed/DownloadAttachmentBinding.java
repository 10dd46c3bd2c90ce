/*
 * Looks up the three views by id through mapBindings into slots 1 to 3, with slot 0 as the root,
 * and exposes them as fields. Visibility changes only through direct calls to setViewState, not
 * through binding variables. For that reason executeBindings, setVariable and invalidateAll do
 * nothing, and hasPendingBindings always reports false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;

/**
 * Binding of activity_download_attachment: the download button, the loading view and the error
 * view, one of them shown as the view state says.
 */
public class DownloadAttachmentBinding extends ViewDataBinding {
  /**
   * Each id's value is the slot index that the private constructor reads, so a mismatch would cast
   * the wrong view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final Button downloadButton;
  public final LoadingView loadingView;
  public final ErrorView errorView;

  static {
    sViewsWithIds.put(R.id.downloadButton, 1);
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.errorView, 3);
  }

  public DownloadAttachmentBinding(DataBindingComponent bindingComponent, View view) {
    // The 4 is the slot count: the root plus the three ids in the table.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private DownloadAttachmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.downloadButton = (Button) bindings[1];
    this.loadingView = (LoadingView) bindings[2];
    this.errorView = (ErrorView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(view);
  }

  public void setViewState(ViewState viewState) {
    // Each view is VISIBLE only for its own state and GONE for any other. DATA, LOADING and ERROR
    // each show exactly one view, while any other value, null included, hides all three.
    downloadButton.setVisibility(viewState == ViewState.DATA ? View.VISIBLE : View.GONE);
    loadingView.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
    errorView.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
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
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}

/*
 * Routes ViewModel creation by class name. Names in the given set go to an inner saved-state
 * factory, which builds a fresh ViewModel component for each request and takes the provider from
 * that component's map. Every other class goes to the delegate factory. Each Hilt-created
 * ViewModel gets its own RetainedLifecycleImpl, attached as a closeable. A name that is listed in
 * the set but missing from the map throws IllegalStateException.
 */
package unnamed;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;
import java.util.Map;
import java.util.Set;

public final class HiltAwareViewModelFactory implements ViewModelProvider.Factory {
  /** The ViewModel Hilt entry point. */
  public interface ViewModelEntryPoint {
    Map<String, Provider> getViewModelMap();
  }

  /**
   * Holds fully qualified names, matched against Class.getName() in both create overloads.
   */
  private final Set<String> hiltViewModelClasses;
  private final ViewModelProvider.Factory delegateFactory;
  private final AbstractSavedStateViewModelFactory hiltFactory;

  public HiltAwareViewModelFactory(
      Set<String> hiltViewModelClasses,
      ViewModelProvider.Factory delegateFactory,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.hiltViewModelClasses = hiltViewModelClasses;
    this.delegateFactory = delegateFactory;
    this.hiltFactory = new AbstractSavedStateViewModelFactory() {
        @Override
        protected ViewModel create(
            String key, Class modelClass, SavedStateHandle handle) {
          // Created anew for each ViewModel, so no two ViewModels share one lifecycle instance.
          RetainedLifecycleImpl viewModelLifecycle = new RetainedLifecycleImpl();
          // Builds a component bound to this request's SavedStateHandle and lifecycle, then looks
          // up the provider under the class's full name.
          Provider viewModelProvider =
              ((ViewModelEntryPoint)
                      ComponentUnwrapper.unwrapComponent(
                          viewModelComponentBuilder.savedStateHandle(handle).viewModelLifecycle(viewModelLifecycle).build(),
                          ViewModelEntryPoint.class))
                  .getViewModelMap().get(modelClass.getName());
          if (viewModelProvider == null) {
            throw new IllegalStateException(
                "Expected the @HiltViewModel-annotated class '"
                    + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
          }
          ViewModel viewModel = (ViewModel) viewModelProvider.get();
          // When the ViewModel is cleared, its closeables run, which fires dispatchOnCleared on
          // this ViewModel's own lifecycle.
          viewModel.addCloseable(viewModelLifecycle::dispatchOnCleared);
          return viewModel;
        }
      };
  }

  @Override
  public ViewModel create(Class modelClass) {
    if (hiltViewModelClasses.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass);
    }
    return delegateFactory.create(modelClass);
  }

  @Override
  public ViewModel create(Class modelClass, CreationExtras extras) {
    if (hiltViewModelClasses.contains(modelClass.getName())) {
      // Passes the extras on so the saved-state factory can derive the SavedStateHandle from them.
      return hiltFactory.create(modelClass, extras);
    }
    return delegateFactory.create(modelClass, extras);
  }
}

package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Classes whose names are in the set are created by the Hilt factory; all others go to the
 * delegate factory.
 */
public final class HiltViewModelFactory2 implements androidx.lifecycle.t.b {
  /** The ViewModel Hilt entry point. */
  public interface ViewModelEntryPoint {
    Map<String, Provider> getViewModelMap();
  }

  private final Set<String> hiltViewModelClasses;
  private final androidx.lifecycle.t.b delegateFactory;
  private final androidx.lifecycle.a hiltFactory;

  public HiltViewModelFactory2(
      Set<String> hiltViewModelClasses,
      androidx.lifecycle.t.b delegateFactory,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.hiltViewModelClasses = hiltViewModelClasses;
    this.delegateFactory = delegateFactory;
    this.hiltFactory = new androidx.lifecycle.a() {
        @Override
        protected androidx.lifecycle.s e(
            String key, Class modelClass, androidx.lifecycle.o handle) {
          // Each view model gets its own lifecycle and a freshly built component bound to its
          // saved-state handle.
          ViewModelLifecycle viewModelLifecycle = new ViewModelLifecycle();
          Provider viewModelProvider =
              ((ViewModelEntryPoint)
                      ComponentUnwrapper.unwrapComponent(
                          viewModelComponentBuilder.savedStateHandle(handle).viewModelLifecycle(viewModelLifecycle).build(),
                          ViewModelEntryPoint.class))
                  .getViewModelMap().get(modelClass.getName());
          // The class was listed as a Hilt view model but has no provider in the map, so creation
          // fails instead of returning null.
          if (viewModelProvider == null) {
            throw new IllegalStateException(
                "Expected the @HiltViewModel-annotated class '"
                    + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
          }
          androidx.lifecycle.s viewModel = (androidx.lifecycle.s) viewModelProvider.get();
          // The lifecycle's onCleared is handed to the view model so it runs when that view model
          // is cleared.
          viewModel.b(viewModelLifecycle::onCleared);
          return viewModel;
        }
      };
  }

  @Override
  public androidx.lifecycle.s a(Class modelClass) {
    // The lookup uses the class name string, not the Class object.
    if (hiltViewModelClasses.contains(modelClass.getName())) {
      return hiltFactory.a(modelClass);
    }
    return delegateFactory.a(modelClass);
  }

  @Override
  public androidx.lifecycle.s b(Class modelClass, CreationExtras extras) {
    if (hiltViewModelClasses.contains(modelClass.getName())) {
      return hiltFactory.b(modelClass, extras);
    }
    return delegateFactory.b(modelClass, extras);
  }
}

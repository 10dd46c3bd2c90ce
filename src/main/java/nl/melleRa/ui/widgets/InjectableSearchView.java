/*
 * SearchView base class that has a Hilt view component bind its dependencies during construction.
 * The constructor calls inject(), which gets the generated component from a ViewComponentManager
 * that is created on first use and then reused, and passes this view, typed as a StyledSearchView,
 * to the component's bind method.
 */
package nl.melleRa.ui.widgets;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SearchViewBinder;

public abstract class InjectableSearchView extends SearchView implements GeneratedComponentManager<Object> {
	private ViewComponentManager componentManager;
	private boolean injected;

	InjectableSearchView(Context context) {
		super(context);
		inject();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ViewComponentManager getComponentManager() {
		if (componentManager == null) {
			componentManager = createComponentManager();
		}
		return componentManager;
	}

	protected ViewComponentManager createComponentManager() {
		return new ViewComponentManager(this, false);
	}

	// Injects dependencies only once per instance.
	protected void inject() {
		// The flag is set before binding, so a repeated call is a no-op. The cast only holds when
		// this object is a StyledSearchView.
		if (!injected) {
			injected = true;
			((SearchViewBinder) generatedComponent()).bind((StyledSearchView) UnsafeCasts.unsafeCast(this));
		}
	}
}

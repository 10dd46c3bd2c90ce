/*
 * Material TextInputLayout base class that has a Hilt view component inject it during
 * construction. The constructor calls inject(), which asks a ViewComponentManager for the
 * generated component. The manager is created on first use and then kept. The layout is passed on,
 * typed as a StyledTextInputLayout, to injectStyledTextInputLayout.
 */
package nl.melleRa.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.StyledTextInputLayoutInjector;

public abstract class InjectableTextInputLayout extends TextInputLayout implements GeneratedComponentManager<Object> {
	private ViewComponentManager componentManager;
	private boolean injected;

	InjectableTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inject();
	}

	public final ViewComponentManager getComponentManager() {
		if (componentManager == null) {
			componentManager = createComponentManager();
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	protected ViewComponentManager createComponentManager() {
		return new ViewComponentManager(this, false);
	}

	// Injects dependencies only once per instance.
	protected void inject() {
		// The flag is set before the component call, so injection runs at most once per instance.
		// The cast holds only when this object is a StyledTextInputLayout.
		if (!injected) {
			injected = true;
			((StyledTextInputLayoutInjector) generatedComponent()).injectStyledTextInputLayout((StyledTextInputLayout) UnsafeCasts.unsafeCast(this));
		}
	}
}

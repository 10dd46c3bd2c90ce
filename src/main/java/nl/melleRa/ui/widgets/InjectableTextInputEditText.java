/*
 * Material text-input field base class that has a Hilt view component inject it during
 * construction. The constructor calls inject(). That method takes the generated component from a
 * ViewComponentManager, which getComponentManager creates only on first use, and passes this
 * field, typed as a StyledTextInputEditText, to injectStyledTextInputEditText.
 */
package nl.melleRa.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.StyledTextInputEditTextInjector;

public abstract class InjectableTextInputEditText extends TextInputEditText implements GeneratedComponentManager<Object> {
	private ViewComponentManager componentManager;
	private boolean injected;

	InjectableTextInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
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
		// The flag is set first, so later calls skip injection even if this one failed. The cast
		// succeeds only when this object is a StyledTextInputEditText.
		if (!injected) {
			injected = true;
			((StyledTextInputEditTextInjector) generatedComponent()).injectStyledTextInputEditText((StyledTextInputEditText) UnsafeCasts.unsafeCast(this));
		}
	}
}

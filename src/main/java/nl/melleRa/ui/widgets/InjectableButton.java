/*
 * Button base class that has a Hilt view component inject its dependencies while it is being
 * constructed. The constructor calls inject(). That method gets the generated component through a
 * ViewComponentManager, which is created on first use and then reused, and passes this button,
 * typed as a StyledButton, to injectStyledButton.
 */
package nl.melleRa.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.StyledButtonInjector;

public abstract class InjectableButton extends AppCompatButton implements GeneratedComponentManager<Object> {
	private ViewComponentManager componentManager;
	private boolean injected;

	InjectableButton(Context context, AttributeSet attrs) {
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
		// The flag is set before the component call, so a second call does nothing even if the
		// first one threw. The cast succeeds only when this object really is a StyledButton.
		if (!injected) {
			injected = true;
			((StyledButtonInjector) generatedComponent()).injectStyledButton((StyledButton) UnsafeCasts.unsafeCast(this));
		}
	}
}

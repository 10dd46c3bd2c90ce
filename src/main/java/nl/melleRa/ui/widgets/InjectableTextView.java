/*
 * Text view base class that has a Hilt view component inject it during construction. The
 * constructor calls inject(), which gets the generated component from a ViewComponentManager that
 * is built on first use and then reused. It passes this view, typed as a StyledTextView, to
 * injectStyledTextView.
 */
package nl.melleRa.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.StyledTextViewInjector;

public abstract class InjectableTextView extends AppCompatTextView implements GeneratedComponentManager<Object> {
	private ViewComponentManager componentManager;
	private boolean injected;

	InjectableTextView(Context context, AttributeSet attrs) {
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
		// The flag is set before the component call, so repeated calls do nothing. The cast only
		// succeeds when this object is a StyledTextView.
		if (!injected) {
			injected = true;
			((StyledTextViewInjector) generatedComponent()).injectStyledTextView((StyledTextView) UnsafeCasts.unsafeCast(this));
		}
	}
}

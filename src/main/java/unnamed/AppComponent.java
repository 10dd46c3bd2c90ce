package unnamed;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponent;
import nl.melleRa.config.AppApplication;

/**
 * The application's singleton component, written by hand like the rest of the generated code: it
 * builds the objects the app's injectors ask for.
 */
public final class AppComponent implements GeneratedComponent, ApplicationInjector {
    private final Application application;

    AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public void inject(AppApplication application) {
    }
}

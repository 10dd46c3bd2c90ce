package unnamed;

import dagger.hilt.android.components.ServiceComponent;
import android.app.Service;

/**
 * Builder for a ServiceComponent; set the service before calling build.
 */
public interface ServiceComponentBuilder {

  /** Sets the service for the component being built. */
  ServiceComponentBuilder setService(Service service);

  ServiceComponent build();
}

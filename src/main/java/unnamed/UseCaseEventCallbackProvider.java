package unnamed;

/**
 * Exposes a use case event callback read through configuration under the key below.
 */
public interface UseCaseEventCallbackProvider extends ConfigReader {
    /**
     * Config key under which the use case event callback is stored.
     */
    ConfigStore.ConfigKey USE_CASE_EVENT_CALLBACK = ConfigStore.ConfigKey.create("camerax.core.useCaseEventCallback",
            androidx.camera.core.UseCase.EventCallback.class);

    androidx.camera.core.UseCase.EventCallback applyEventCallback(androidx.camera.core.UseCase.EventCallback eventCallbacks);
}

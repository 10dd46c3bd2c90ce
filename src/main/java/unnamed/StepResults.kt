package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Follows a step sent to the server: loading while it runs, then either the server's next step or
 * the error with its code and message.
 */
fun LiveData<out Resource<ActivationState?>>.observeStep(
    owner: LifecycleOwner,
    onLoading: () -> Unit,
    onError: (code: Int?, message: String?) -> Unit,
    onNextStep: (ActivationState) -> Unit
) {
    observe(owner) { result ->
        when (result.status) {
            Resource.ResourceStatus.SUCCESS -> result.data?.let(onNextStep)
            Resource.ResourceStatus.ERROR, Resource.ResourceStatus.SESSION_TIMEOUT -> onError(result.code, result.message)
            Resource.ResourceStatus.LOADING -> onLoading()
        }
    }
}

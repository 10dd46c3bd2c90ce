/*
 * Bridges Play Services tasks into coroutines and turns suspending calls into LiveData streams of
 * Resource values. Both builders run on Dispatchers.Default. Each first emits loading or cached
 * data, then maps the call's status to a fresh Resource. Any exception is caught, logged and
 * emitted as an error.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import unnamed.Resource.ResourceStatus

/**
 * A completed task is answered without suspending. Otherwise a completion listener resumes,
 * cancels or fails the continuation.
 */
suspend fun <T> Task<T>.await(): T {
  // fast path
  if (isComplete) {
    val e = exception
    return if (e == null) {
      if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
      } else {
        result
      }
    } else {
      throw e
    }
  }

  return suspendCancellableCoroutine { cont -> addOnCompleteListener { val e = exception; if (e == null) { if (isCanceled) cont.cancel() else cont.resume(result) { } } else cont.resumeWithException(e) } }
}

fun <T> fetchInBackground(
  withException: ErrorReporter? = null, call: suspend () -> Resource<T>
): LiveData<Resource<T>> = liveData(Dispatchers.Default) {
  emit(Resource.loading())
  try {
    val it = call()
    when (it.status) {
      ResourceStatus.LOADING -> emit(Resource.loading())
      ResourceStatus.SESSION_TIMEOUT -> emit(Resource(ResourceStatus.SESSION_TIMEOUT,null, null,null))
      // A success with null data emits nothing, so loading stays as the last value.
      ResourceStatus.SUCCESS -> it.data?.let { data -> emit(Resource.success(data)) }
      ResourceStatus.ERROR -> emit(Resource.error(it.code ?: 0, it.message, it.data))
    }
  } catch (e: Exception) {
    Timber.d(e, "could not get data from background")
    withException?.report(
      "Exception while getting data from background. Message: ${e.message}"
    )
    emit(Resource.error(1337, null))
  }
}

fun <T> fetchOfflineFirst(
  offlineData: () -> Resource<T>?,
  call: suspend () -> Resource<T>
): LiveData<Resource<T>> = liveData(Dispatchers.Default) {
  // Set once a successful offline value has been emitted. Later LOADING or ERROR results are then
  // suppressed so they don't replace the cached data.
  var dbCalled = false
  val result = offlineData()
  // A non-null offline result that is not SUCCESS emits nothing. Loading is shown only when there
  // is no offline result at all.
  if (result != null) {
    if (result.status == ResourceStatus.SUCCESS) {
      dbCalled = true
      emit(result)
    }
  } else {
    emit(Resource.loading())
  }
  try {
    call.invoke().also {
      when (it.status) {
        ResourceStatus.SESSION_TIMEOUT -> emit(Resource(ResourceStatus.SESSION_TIMEOUT,null, null,null))
        ResourceStatus.LOADING -> if (!dbCalled) {
          emit(Resource.loading())
        }
        ResourceStatus.SUCCESS -> it.data?.let { data -> emit(Resource.success(data)) }
        ResourceStatus.ERROR -> if (!dbCalled) {
          emit(Resource.error(it.code ?: 0, it.message, it.data))
        }
      }
    }
  } catch (e: Exception) {
    Timber.d(e, "could not get data from background")
    emit(Resource.error(1337, null))
  }
}

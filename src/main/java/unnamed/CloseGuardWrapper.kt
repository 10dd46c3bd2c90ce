package unnamed

import java.lang.reflect.Method

/** Wraps reflection-based [CloseGuard][dalvik.system.CloseGuard] methods. */
class CloseGuardWrapper(
  private val getMethod: Method?,
  private val openMethod: Method?,
  private val warnIfOpenMethod: Method?,
) {

  /**
   * Returns an object that represents the `CloseGuard` instance. Callers should only pass the
   * value back to [warnIfOpen].
   *
   *
   * Will return `null` on platforms that don't support `CloseGuard`.
   */
  fun open(closer: String): Any? {
    // The local copy lets the nullable property smart-cast.
    val getMethod = getMethod
    // Platform does not support CloseGuard.
    if (getMethod == null) {
      return null
    }
    try {
      val closeGuardInstance = getMethod.invoke(null)
      // create() sets all three methods or none, so openMethod is present whenever getMethod is.
      // Any invocation error returns null.
      openMethod!!.invoke(closeGuardInstance, closer)
      return closeGuardInstance
    } catch (ignored: Exception) {
      return null
    }
  }

  /**
   * Returns `true` if `CloseGuard` was supported and `warnIfOpen` was successfully
   * called with [closeGuardInstance].
   */
  fun warnIfOpen(closeGuardInstance: Any?): Boolean {
    // Short-circuit on closeGuardInstance == null (platform does not support CloseGuard).
    if (closeGuardInstance == null) {
      return false
    }
    try {
      // Invocation failures report false instead of throwing.
      warnIfOpenMethod!!.invoke(closeGuardInstance)
      return true
    } catch (ignored: Exception) {
      return false
    }
  }

  companion object {

    fun create(): CloseGuardWrapper {
      var getMethod: Method? = null
      var openMethod: Method? = null
      var warnIfOpenMethod: Method? = null

      // Any lookup failure resets all three to null, keeping the wrapper all-or-nothing.
      try {
        val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
        getMethod = closeGuardClass.getMethod("get")
        openMethod = closeGuardClass.getMethod("open", String::class.java)
        warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
      } catch (ignored: Exception) {
        getMethod = null
        openMethod = null
        warnIfOpenMethod = null
      }

      return CloseGuardWrapper(getMethod, openMethod, warnIfOpenMethod)
    }
  }
}

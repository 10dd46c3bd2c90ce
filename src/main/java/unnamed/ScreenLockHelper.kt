/*
 * Lets an activity appear over the lock screen and wake the display, then undoes it.
 * showOverLockScreen disables the keyguard, takes a ten-minute wake lock, stores both under the
 * activity and sets window flags. hideOverLockScreen must get the same activity instance to find
 * and release them. hideKeyboard does not touch that state.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import java.util.WeakHashMap

object ScreenLockHelper {

    // Each screen releases the locks it took: ringing and the call screen overlap while a call is answered.
    private val heldLocks = WeakHashMap<Activity, Pair<KeyguardManager.KeyguardLock, PowerManager.WakeLock>>()

    @JvmStatic
    fun showOverLockScreen(activity: Activity) {
        // These activity setters exist only from API 27; older devices rely on the window flags
        // added below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        }
        val keyguardManager = activity.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val keyguardLock = keyguardManager.newKeyguardLock("keyguard")
        keyguardLock.disableKeyguard()

        val powerManager = activity.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakelock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.PARTIAL_WAKE_LOCK, "Clinicapp:BusSnoozeAlarm")
        // 10 * 60_000 ms is ten minutes, after which the system releases the lock even if hide is
        // never called.
        wakelock.acquire(10 * 60_000L)
        heldLocks[activity] = keyguardLock to wakelock

        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
    }

    fun hideOverLockScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(false)
            activity.setTurnScreenOn(false)
        }
        // Yields null when show was never called for this activity, so nothing is released.
        heldLocks.remove(activity)?.let { (keyguardLock, wakelock) ->
            keyguardLock.reenableKeyguard()
            // The timeout may already have released it, and releasing an unheld wake lock throws.
            if (wakelock.isHeld) wakelock.release()
        }

        // Skipped for a finishing activity, whose window is going away anyway.
        if (!activity.isFinishing) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        }
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val inputMethodManager = (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
        inputMethodManager?.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }
}

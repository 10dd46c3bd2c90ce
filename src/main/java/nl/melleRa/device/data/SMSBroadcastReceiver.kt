/*
 * Listens for the SMS Retriever broadcast and passes a six-digit code, or a timeout, to the
 * SmsCallback set last. onReceive checks the action and the status extra and, on success, pulls
 * the code from the message text. Other statuses are ignored. If setCallback has not been called
 * before the broadcast arrives, the result is dropped.
 */
package nl.melleRa.device.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Null until setCallback is called; passing null detaches the listener, so later broadcasts do
     * nothing.
     */
    private var callback: SmsCallback? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }

        val extras = intent.extras ?: return
        val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java) ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> extractCode(intent.extras)?.let { callback?.onSmsReceived(it) }
            CommonStatusCodes.TIMEOUT -> callback?.onTimeout()
            else -> Unit
        }
    }

    private fun extractCode(extras: Bundle?): String? {
        extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { data ->
            // The verification code is the first run of six digits in the message.
            val matcher = Pattern.compile("\\d{6}").matcher(data)
            // For the message "Code 1234567", find returns "123456", the first six digits, because
            // the pattern needs no word boundaries.
            if (matcher.find()) {
                return matcher.group(0)
            }
        }
        return null
    }

    fun setCallback(callback: SmsCallback?) {
        this.callback = callback
    }

    interface SmsCallback {
        fun onSmsReceived(code: String)
        fun onTimeout()
    }
}

/*
 * Reloads the conversation list each time the service is started, through the injected
 * ConversationListLoader, and only logs each status the load emits.
 */
package nl.melleRa.features.conversations.services

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import unnamed.ConversationListLoader
import unnamed.Logger
import unnamed.Resource

class UpdateConversationService : UpdateConversationServiceBase() {
    @Inject
    lateinit var getAllConversations: ConversationListLoader

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        getAllConversations.loadConversations(true).observe(this) { status ->
            logStatus(status)
        }
        // With START_NOT_STICKY, a reload cut short by a killed process is not restarted by the
        // system.
        return START_NOT_STICKY
    }

    companion object {
        private fun logStatus(status: Resource<*>) {
            Logger.e("Reload conversations - status ${status.status}")
        }

        fun createIntent(context: Context): Intent = Intent(context, UpdateConversationService::class.java)
    }
}

package unnamed

import android.content.Context
import android.util.Base64
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.core.network.models.SecureRequestBody
import nl.melleRa.core.network.models.SecureResponseBody
import nl.melleRa.features.conversations.data.models.ArchiveConversationRequestBody
import nl.melleRa.features.conversations.data.models.ArchiveConversationResponseBody
import nl.melleRa.features.conversations.data.models.AttachmentRequestBody
import nl.melleRa.features.conversations.data.models.ConversationDetailsRequestBody
import nl.melleRa.features.conversations.data.models.ConversationsRequestBody
import nl.melleRa.features.conversations.data.models.ProfileImageRequestBody
import nl.melleRa.features.conversations.data.models.ProfileImageResponseBody
import nl.melleRa.features.conversations.data.models.ReplyToConversationRequestBody
import nl.melleRa.features.conversations.data.models.StartNewConversationRequestBody
import nl.melleRa.features.conversations.data.models.UploadAttachmentRequestBody
import nl.melleRa.features.conversations.data.models.patient.Alert
import nl.melleRa.features.conversations.data.models.patient.Attachment
import nl.melleRa.features.conversations.data.models.patient.AttachmentResponseBody
import nl.melleRa.features.conversations.data.models.patient.Conversation
import nl.melleRa.features.conversations.data.models.patient.ConversationDetails
import nl.melleRa.features.conversations.data.models.patient.ConversationResponseBody
import nl.melleRa.features.conversations.data.models.patient.ConversationsResponseBody
import nl.melleRa.features.conversations.data.models.patient.Message
import nl.melleRa.features.conversations.data.models.patient.ReplyToConversationResponseBody
import nl.melleRa.features.conversations.data.models.patient.StartNewConversationResponseBody
import nl.melleRa.features.conversations.data.models.patient.UploadAttachmentResponseBody
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import retrofit2.Response

class ConversationRepositoryImpl(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
    private val reviewDataRepository: ReviewDataRepository,
    private val conversationUserDataRepository: ConversationUserDataRepository,
    private val healthCareDataRepository: HealthCareDataRepository,
) : ConversationRepository {

    /**
     * Keyed by practitioner id. It has no eviction and lives as long as this repository.
     */
    private val profileImageCache = HashMap<Long, ByteArray>()
    private val colorCount = AvatarColor.entries.size
    /**
     * Stays null until the first details load, which affects assignColor.
     */
    private var colorIndexByUser: MutableMap<Long, Int>? = null

    /**
     * Gets the active conversations, preceded by the alerts.
     * If the user has a KCC and there are no conversations, a virtual KCC conversation
     * is returned instead of the conversations.
     */
    override suspend fun getConversations(): Resource<List<ConversationListItem>> {
        val result = apiRepository.sendRequest(
            body = ConversationsRequestBody(includeArchivedConversations = true),
            responseClass = ConversationsResponseBody::class.java,
            send = { requestBody -> bdApi.getConversations(requestBody) },
        )
        // A call can report a body that then fails to deserialize. That case becomes PARSE_ERROR,
        // while transport and server errors keep their own type and message.
        return if (result.hasResponseBody()) {
            result.responseBody?.let { responseBody ->
                Resource.success(responseBody.toConversationListModels())
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Archives a single conversation.
     * @param conversationId The id of the conversation to archive.
     */
    override suspend fun archiveConversation(
        conversationId: Long,
    ): Resource<Boolean> = sendConversationId(conversationId) { requestBody -> bdApi.archiveConversation(requestBody) }

    /**
     * Archives a single conversation through the quiet archive call.
     * @param conversationId The id of the conversation to archive.
     */
    override suspend fun archiveConversationQuietly(
        conversationId: Long,
    ): Resource<Boolean> = sendConversationId(conversationId) { requestBody -> bdApi.archiveConversationQuietly(requestBody) }

    /**
     * Puts an archived conversation back in the patient's list; the server counts it as read.
     * @param conversationId The id of the conversation to put back.
     */
    override suspend fun markAsRead(
        conversationId: Long,
    ): Resource<Boolean> = sendConversationId(conversationId) { requestBody -> bdApi.unarchiveConversation(requestBody) }

    /**
     * Posts the conversation's id to one of the archive calls; only the endpoint differs between them.
     */
    private suspend fun sendConversationId(
        conversationId: Long,
        send: suspend (SecureRequestBody) -> Response<SecureResponseBody>,
    ): Resource<Boolean> {
        val result = apiRepository.sendRequest(
            body = ArchiveConversationRequestBody(
                conversationId = conversationId,
            ),
            responseClass = ArchiveConversationResponseBody::class.java,
            send = send,
        )
        // The content of the archive response is not inspected. Any body counts as success.
        return if (result.hasResponseBody()) {
            Resource.success(true)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Starts a new conversation.
     * @param text The contents/text of the new conversation.
     */
    override suspend fun startNewConversation(
        text: String,
    ): Resource<ConversationInfo> {
        val result = apiRepository.sendRequest(
            body = StartNewConversationRequestBody(
                question = text,
            ),
            responseClass = StartNewConversationResponseBody::class.java,
            send = { requestBody -> bdApi.startNewConversation(requestBody) },
        )
        return if (result.hasResponseBody()) {
            // Only the first conversation in the response is used. An empty list is reported as a
            // parse error.
            result.responseBody?.conversations?.firstOrNull()?.toConversation()?.let { conversation ->
                Resource.success(toConversationModel(conversation))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Downloads an attachment of a conversation.
     * @param conversationAttachment The attachment to download.
     */
    override suspend fun downloadAttachment(
        conversationAttachment: ConversationAttachment,
    ): Resource<ByteArray> {
        val result = apiRepository.sendRequest(
            body = AttachmentRequestBody(
                id = conversationAttachment.attachmentId,
            ),
            responseClass = AttachmentResponseBody::class.java,
            send = { requestBody -> bdApi.getAttachment(requestBody) },
        )
        return if (result.hasResponseBody()) {
            result.responseBody?.let { responseBody ->
                Resource.success(decodeBase64(responseBody.attachment?.data ?: ""))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Gets the details of a single conversation.
     * For the KCC conversation a single local message is returned.
     * @param conversationId The id the conversation.
     */
    override suspend fun getConversationDetails(
        conversationId: Long,
    ): Resource<List<ConversationMessage>> {
        // The KCC conversation exists only locally, so it is answered without a network call.
        if (ConversationRepository.Companion.isKccConversation(conversationId)) {
            return Resource.success(
                listOf(
                    ConversationMessage(
                        messageId = -20L,
                        message = context.getString(StringResIds.kcc_conversation_text),
                        medicineLink = null,
                        isSystemMessage = false,
                        sentAt = Calendar.getInstance(), // Use now.
                        senderId = 1L,
                        senderName = "",
                        senderNameColor = AvatarColor.COLOR_BLUE,
                        senderType = SenderType.PRACTITIONER,
                        messageStatus = MessageStatus.SUCCESS,
                        attachments = emptyList(),
                    ),
                ),
            )
        }
        val result = apiRepository.sendRequest(
            body = ConversationDetailsRequestBody(
                id = conversationId,
            ),
            responseClass = ConversationResponseBody::class.java,
            send = { requestBody -> bdApi.getConversationDetails(requestBody) },
        )
        return if (result.hasResponseBody()) {
            result.responseBody?.let { responseBody ->
                Resource.success(responseBody.conversation.toMessageModels())
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Replies to a conversation with a new message, returning the new message as part of the conversation.
     * @param conversationId The id of the conversation to reply in.
     * @param text The reply text.
     * @param lastKnownMessage The id of the latest message in the conversation, if any.
     */
    override suspend fun replyToConversation(
        conversationId: Long,
        text: String,
        lastKnownMessage: Long?,
    ): Resource<List<ConversationMessage>> {
        val result = apiRepository.sendRequest(
            body = ReplyToConversationRequestBody(
                conversationId = conversationId,
                message = HtmlUtils.decodeListTags(text),
                lastMessageId = lastKnownMessage ?: 0,
            ),
            responseClass = ReplyToConversationResponseBody::class.java,
            send = { requestBody -> bdApi.replyToConversation(requestBody) },
        )

        return if (result.hasResponseBody()) {
            // Review data is refreshed only after a reply the server accepted, and before the body
            // is checked. A body that then fails to parse still triggers the refresh.
            reviewDataRepository.incrementMessageSentCount()
            // Returns the messages that have been sent
            result.responseBody?.let { responseBody ->
                Resource.success(responseBody.messages.map { toMessageModel(it) })
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Uploads an attachment in a reply to a conversation.
     * @param conversationId The id of the conversation.
     * @param attachment The base64-encoded attachment that will be uploaded.
     * @param filename The name of the file to upload.
     * @param mimeType The attachment (file) type, as MIME type (e.g. image/jpeg).
     * @param lastKnownMessage The id of the latest message in the conversation, if any.
     */
    override suspend fun uploadAttachment(
        conversationId: Long,
        attachment: String,
        filename: String,
        mimeType: String,
        lastKnownMessage: Long?,
    ): Resource<List<ConversationMessage>> {
        val result = apiRepository.sendRequest(
            body = UploadAttachmentRequestBody(
                conversationId = conversationId,
                data = attachment,
                name = filename,
                mimeType = mimeType,
                lastMessageId = lastKnownMessage ?: 0,
            ),
            responseClass = UploadAttachmentResponseBody::class.java,
            send = { requestBody -> bdApi.uploadAttachment(requestBody) },
        )
        return if (result.hasResponseBody()) {
            // Same refresh rule as for replies.
            reviewDataRepository.incrementMessageSentCount()
            result.responseBody?.let { responseBody ->
                Resource.success(responseBody.messages.map { toMessageModel(it) })
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else {
            Resource.error(context, result.errorType, result.errorMessage)
        }
    }

    /**
     * Gets the associated profile images for a list of conversations.
     * @param conversationItems The list of conversations to set the images for.
     */
    override suspend fun attachProfileImages(
        conversationItems: List<ConversationListItem>,
    ): List<ConversationListItem> {
        // Items without a practitioner are skipped. Each distinct id is fetched at most once and
        // the fetches run one after another.
        val practitionerIds = conversationItems.mapNotNull { (it as? ConversationInfo)?.practitionerId }
        practitionerIds.distinct().forEach { practitionerId -> loadProfileImage(practitionerId) }
        return conversationItems.map {
            if (it is ConversationInfo) {
                // The items are updated in place, and the same instances are returned.
                it.practitionerImage = profileImageCache[it.practitionerId]
            }
            it
        }
    }

    /**
     * Creates a virtual KCC conversation object from the stored KCC details.
     * @return A conversation item that represents the KCC conversation.
     */
    override fun createKccConversation(): ConversationListItem {
        // The practitioner id, the conversation id and the hash all use the same fixed negative
        // value, which cannot collide with server ids.
        val practitionerId = -24L
        // The name is read twice, once here and once for departmentName, so both come from the
        // same source.
        val practitionerName = healthCareDataRepository.getKccName() ?: ""
        val practitionerFunction = healthCareDataRepository.getKccSubtitle()
        // The birth date and send time are set to now, and a missing instance id becomes 0.
        return ConversationInfo(
            conversationId = -24L,
            instanceId = healthCareDataRepository.getKccInstanceId()?.toLong() ?: 0,
            conversationIdentifier = "-24",
            instanceName = healthCareDataRepository.getKccName() ?: "",
            instanceVideoCallAvailable = false,
            patientId = -1,
            patientName = "",
            patientBirthDate = Calendar.getInstance(),
            patientIsAppUser = true, // Always active for KCC.
            patientReference = null,
            patientContactPerson = null,
            practitionerId = practitionerId,
            practitionerName = practitionerName,
            practitionerImage = null,
            practitionerImageUrl = null,
            isClosed = false,
            numberOfUnreadMessages = 0,
            totalTimesAgo = "",
            lastMessage = SubjectInfo(
                attachmentSubject = context.getString(StringResIds.kcc_conversation_text),
                attachmentSubjectValue = null,
            ),
            lastMessageSent = Calendar.getInstance(),
            lastSeenByPatient = null,
            archivedByPatient = false,
        )
    }


    /**
     * Decodes the provided base64 String into a byte array.
     */
    private fun decodeBase64(
        base64: String,
    ): ByteArray = Base64.decode(base64, Base64.DEFAULT)

    /**
     * Extension to convert data models to domain-specific models.
     * Converts a ConversationsResponseBody to a list with the alerts followed by the conversations.
     */
    private fun ConversationsResponseBody.toConversationListModels(): List<ConversationListItem> {
        val healthCareInfo: HealthCareInfo? = healthCareDataRepository.getHealthCareInfo(includeLogoUrl = true)
        val conversationModels: List<ConversationListItem> =
            if (healthCareInfo?.hasKCC == true && conversations.isNullOrEmpty()) {
                listOf(createKccConversation())
            } else {
                conversations?.map { toConversationModel(it) } ?: emptyList()
            }
        val alertModels = alerts?.map { toAlertModel(it) } ?: emptyList()
        // Alerts always come before conversations, and both keep the server's order.
        return emptyList<ConversationListItem>().asSequence()
            .plus(alertModels)
            .plus(conversationModels)
            .toList()
    }

    /**
     * Converts a Conversation to a ConversationInfo.
     */
    private fun toConversationModel(conversation: Conversation): ConversationInfo {
        return ConversationInfo(
            conversationId = conversation.conversationId,
            instanceId = conversation.instanceId,
            conversationIdentifier = conversation.conversationIdentifier,
            instanceName = conversation.instanceName.replace("Acme Health - ", ""),
            instanceVideoCallAvailable = conversation.videoCallAvailableForDepartment == true,
            patientId = conversation.patient.patientId,
            patientName = conversation.patient.name,
            patientBirthDate = parseDateTime(conversation.patient.birthDate),
            patientIsAppUser = conversation.patient.isAppUser,
            patientReference = conversation.patient.patientNumber,
            patientContactPerson = toSenderInfo(conversation),
            practitionerId = conversation.practitioner?.practitionerId,
            practitionerName = conversation.practitioner?.name,
            practitionerImage = profileImageCache[conversation.practitioner?.practitionerId ?: 0L],
            practitionerImageUrl = null,
            isClosed = conversation.conversationStatus.isClosed ?: false,
            numberOfUnreadMessages = conversation.numberOfUnreadMessages ?: 0,
            totalTimesAgo = "",
            lastMessage = SubjectInfo(
                attachmentSubject = conversation.lastMessageText ?: "",
                attachmentSubjectValue = conversation.lastMessageAttachmentMimeType
                    ?.let { MimeType.parse(it) }
                    ?.subjectValue,
            ),
            lastMessageSent = parseDateTime(conversation.lastMessageSentAt),
            lastSeenByPatient = parseDateTime(conversation.lastSeenByPatient),
            archivedByPatient = conversation.archivedByPatient ?: false,
        )
    }

    /**
     * Converts an Alert to an AlertData, marking it as dismissed when the user dismissed it before.
     */
    private fun toAlertModel(alert: Alert) =
        AlertData(
            alertId = alert.alertId,
            sentFromDate = parseDateTime(alert.notBefore),
            sentToDate = parseDateTime(alert.notAfter),
            isDismissible = alert.dismissible,
            isDismissedByUser = conversationUserDataRepository.getDismissedAlertIds().contains(alert.alertId),
            alertType = AlertType.fromCode(alert.alertType) ?: AlertType.INFO,
            sourceType = MismatchType.fromCode(alert.sourceType) ?: MismatchType.MISMATCH_INVITATION,
            title = alert.title,
            text = alert.text,
        )

    /**
     * Extension to convert data models to domain-specific models.
     * Converts a list of Attachment to a list of ConversationAttachment.
     */
    private fun List<Attachment>.toAttachmentModels() = map { toAttachmentModel(it) }

    /**
     * Converts an Attachment to a ConversationAttachment.
     */
    private fun toAttachmentModel(attachment: Attachment) =
        ConversationAttachment(
            attachmentId = attachment.attachmentId,
            messageId = attachment.messageId,
            mimeType = attachment.mimeType,
            filename = attachment.filename ?: "",
        )

    /**
     * Extension to convert data models to domain-specific models.
     * Converts the messages of a ConversationDetails to a list of ConversationMessage,
     * starting a new color assignment for the senders.
     */
    private fun ConversationDetails?.toMessageModels(): List<ConversationMessage> {
        // A null details object yields no messages and leaves the previous color map in place.
        if (this == null) {
            return emptyList()
        }
        // Colors restart with every details load, so a sender's color holds only within one
        // conversation. Messages converted afterwards by replyToConversation or uploadAttachment
        // reuse this map.
        colorIndexByUser = HashMap()
        return messages.map {
            toMessageModel(it)
        }
    }

    /**
     * Converts a Message to a ConversationMessage.
     */
    private fun toMessageModel(message: Message): ConversationMessage {
        // An unknown sender type counts as a practitioner, so such messages also get a color.
        val senderTypeId = SenderType.fromId(message.senderTypeId) ?: SenderType.PRACTITIONER
        return ConversationMessage(
            messageId = message.messageId,
            message = cleanMessageBody(message.text, message.attachments.isNotEmpty()),
            medicineLink = message.apotheekLinks,
            isSystemMessage = message.isSystemMessage,
            sentAt = parseDateTime(message.sentAt) ?: Calendar.getInstance(),
            senderId = message.senderId,
            senderName = message.senderName,
            senderNameColor = assignColor(message.senderId, senderTypeId),
            senderType = senderTypeId,
            messageStatus = MessageStatus.SUCCESS,
            attachments = message.attachments.toAttachmentModels(),
        )
    }

    /**
     * Creates a SenderInfo item if the conversation is held with a contact, or null otherwise.
     */
    private fun toSenderInfo(conversation: Conversation): SenderInfo? {
        return with(conversation) {
            if (conversationWithContact == true) {
                // Missing relation or name values become empty strings, so the info object is
                // never built with nulls.
                SenderInfo(
                    representing = contactRelation ?: "",
                    parentName = patientName ?: "",
                )
            } else {
                null
            }
        }
    }

    /**
     * Loads a profile image into memory.
     * @param profileId The id of the practitioner for which to load the profile image.
     */
    private suspend fun loadProfileImage(
        profileId: Long,
    ) {
        // Returns if the profile image is already loaded
        if (profileImageCache[profileId] != null) {
            return
        }
        val result = apiRepository.sendRequest(
            body = ProfileImageRequestBody(
                id = profileId,
            ),
            responseClass = ProfileImageResponseBody::class.java,
            send = { requestBody -> bdApi.getProfileImage(requestBody) },
        )
        result.responseBody?.base64EncodedImage?.let { base64EncodedImage ->
            profileImageCache[profileId] = decodeBase64(base64EncodedImage)
        }
    }

    /**
     * Assigns a color to the practitioner and returns this color if the message is a response from the HCP.
     * A senderId keeps the color it was first given; new senders get the next color, wrapping around.
     * @param senderId The id of the sender of the message.
     * @param senderTypeId The type of the sender.
     */
    private fun assignColor(senderId: Long, senderTypeId: SenderType): AvatarColor? {
        // Only practitioners get a color. Everyone else returns null and is not recorded in the
        // map.
        if (senderTypeId != SenderType.PRACTITIONER) {
            return null
        }
        // While colorIndexByUser is null (no details loaded yet), this lookup and the put below do
        // nothing, so every practitioner gets index 0.
        var colorIndex = colorIndexByUser?.get(senderId)
        if (colorIndex != null) {
            return AvatarColor.entries[colorIndex]
        }
        // New senders take the colours in turn, wrapping around after the last one.
        colorIndex = (colorIndexByUser?.size ?: 0) % colorCount
        val color = AvatarColor.entries[colorIndex]
        colorIndexByUser?.put(senderId, colorIndex)
        return color
    }

    /**
     * Parses the provided date string into a Calendar.
     * @param date The date string to parse.
     * @return a calendar that contains the date and time from `date`, or null if `date` is null.
     */
    private fun parseDateTime(date: String?): Calendar? {
        var calendar: Calendar? = null
        if (date != null) {
            try {
                // A new formatter is built per call because SimpleDateFormat keeps mutable state
                // and is not safe to share between threads. The pattern has no zone, so the text
                // is read in the device's default time zone.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleProvider.locale())
                calendar = Calendar.getInstance()
                // A null result from parse returns null rather than a Calendar set to now.
                calendar.time = dateFormat.parse(date) ?: return null
            } catch (e: ParseException) {
                Logger.log(e)
            }
        }
        return calendar
    }

    // Clears the text of messages with attachments that start with the "Foto bijlage" tag,
    // other text is converted to HTML
    private fun cleanMessageBody(text: String, hasAttachments: Boolean): String {
        // Empty text skips HTML conversion.
        if (text.isEmpty()) {
            return text
        }
        // The tag match ignores case. The whole text is dropped, not just the tag.
        return if (hasAttachments && text.startsWith("Foto bijlage", true)) {
            ""
        } else {
            HtmlUtils.textToHtml(text)
        }
    }

    companion object
}

/*
 * Builds the navigation actions for leaving the patient conversation list. The constructor and
 * both action classes are private, so the companion object's factory functions are the only way to
 * create them. Each argument-carrying action pairs a destination id with a Bundle holding a
 * conversation id, an optional practitioner name, an optional message array and a share flag. The
 * two such classes hold the same four values and differ only in destination id, field order and
 * the factory default of the flag. actionOnly carries an id with no arguments.
 */
package nl.melleRa.features.conversations.presentation.list.patient

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.util.Arrays
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage

abstract class ConversationDirections private constructor() {
  /**
   * Action to the share-messages destination; its hashCode folds the fields in the order declared
   * here, so equal values hash differently than in StartConversationDetail.
   */
  private class ShareConversationMessages(
    public val conversationId: Long,
    public val practitionerName: String?,
    public val shareMessages: Array<ConversationMessage>?,
    public val allowedToShareMessages: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.shareConversationMessages

    /**
     * A new Bundle is built on every read. A receiver must use these exact key strings, and a null
     * name or message array is stored as a null entry under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("conversationId", this.conversationId)
        result.putString("practitionerName", this.practitionerName)
        result.putParcelableArray("shareMessages", this.shareMessages)
        result.putBoolean("allowedToShareMessages", this.allowedToShareMessages)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShareConversationMessages) return false
      if (this.conversationId != other.conversationId) return false
      if (this.practitionerName != other.practitionerName) return false
      if (this.shareMessages != other.shareMessages) return false
      if (this.allowedToShareMessages != other.allowedToShareMessages) return false
      return true
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, where null fields add 0 and the array is
     * hashed by content. For id 5, no name, no messages and flag true, the steps are 5, then 155,
     * then 4805, then 31*4805+1231 = 150186.
     */
    public override fun hashCode(): Int {
      var result = conversationId.hashCode()
      result = 31 * result + (practitionerName?.hashCode() ?:
          0)
      result = 31 * result + (shareMessages?.let { Arrays.hashCode(it) } ?: 0)
      result = 31 * result + allowedToShareMessages.hashCode()
      return result
    }

    /**
     * Arrays.toString prints the messages' contents rather than the array's identity, and "null"
     * when there are none.
     */
    public override fun toString(): String =
        "ShareConversationMessages(conversationId=${ this.conversationId }, practitionerName=${ this.practitionerName }, shareMessages=${ Arrays.toString(this.shareMessages) }, allowedToShareMessages=${ this.allowedToShareMessages })"
  }

  /**
   * Action to the conversation-detail destination; it carries the same values as
   * ShareConversationMessages but with the flag placed before the messages.
   */
  private class StartConversationDetail(
    public val conversationId: Long,
    public val practitionerName: String?,
    public val allowedToShareMessages: Boolean,
    public val shareMessages: Array<ConversationMessage>?
  ) : NavDirections {
    public override val actionId: Int = R.id.startConversationDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("conversationId", this.conversationId)
        result.putString("practitionerName", this.practitionerName)
        result.putBoolean("allowedToShareMessages", this.allowedToShareMessages)
        result.putParcelableArray("shareMessages", this.shareMessages)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StartConversationDetail) return false
      if (this.conversationId != other.conversationId) return false
      if (this.practitionerName != other.practitionerName) return false
      if (this.allowedToShareMessages != other.allowedToShareMessages) return false
      if (this.shareMessages != other.shareMessages) return false
      return true
    }

    /**
     * Uses the same scheme as ShareConversationMessages, but the flag is folded in before the
     * array. Id 5, no name, no messages and flag true give 5, 155, 6036, then 187116 instead of
     * 150186.
     */
    public override fun hashCode(): Int {
      var result = conversationId.hashCode()
      result = 31 * result + (practitionerName?.hashCode() ?:
          0)
      result = 31 * result + allowedToShareMessages.hashCode()
      result = 31 * result + (shareMessages?.let { Arrays.hashCode(it) } ?: 0)
      return result
    }

    public override fun toString(): String =
        "StartConversationDetail(conversationId=${ this.conversationId }, practitionerName=${ this.practitionerName }, allowedToShareMessages=${ this.allowedToShareMessages }, shareMessages=${ Arrays.toString(this.shareMessages) })"
  }

  public companion object {
    /**
     * With all defaults, this gives id 0, no name, no messages and sharing not allowed.
     */
    public fun startConversationDetail(
      conversationId: Long = 0L,
      practitionerName: String? = null,
      allowedToShareMessages: Boolean = false,
      shareMessages: Array<ConversationMessage>? = null
    ): NavDirections = StartConversationDetail(conversationId, practitionerName,
        allowedToShareMessages, shareMessages)

    /**
     * Unlike startConversationDetail, sharing defaults to allowed here.
     */
    public fun shareConversationMessages(
      conversationId: Long = 0L,
      practitionerName: String? = null,
      shareMessages: Array<ConversationMessage>? = null,
      allowedToShareMessages: Boolean = true
    ): NavDirections = ShareConversationMessages(conversationId, practitionerName, shareMessages,
        allowedToShareMessages)

    /**
     * Navigates by id alone, so its arguments Bundle is empty.
     */
    public fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.actionOnly)
  }
}

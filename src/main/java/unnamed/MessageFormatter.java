/*
 * Turns conversation data into display strings, colors and drawables, using the resources of the
 * held Android context. formatMessage strips a message's HTML to plain text and fills one of two
 * format strings, chosen by whether the sender is the patient, with formatDate supplying the
 * timestamp. Both date methods build a fresh DisplayDateFormatter for each call. The remaining
 * methods look up fixed string, color or drawable resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;

public final class MessageFormatter implements MessageFormatterContract {
   /**
    * Source of every string, color and drawable lookup; set once at construction.
    */
   private final Context context;

   public MessageFormatter(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public String formatMessage(ConversationMessage item) {
      Intrinsics.checkNotNullParameter(item, "item");
      String plain = HtmlUtils.INSTANCE.toPlainText(item.getMessage());
      String formatted;
      // Patient messages leave out the sender name: that format gets the date and the text, while
      // the other format gets the name, the date and the text.
      if (item.getSenderType() == SenderType.PATIENT) {
         String string = this.context.getString(StringResIds.patientMessageFormat, this.formatDate(item.getSentAt()), plain);
         Intrinsics.checkNotNull(string);
         formatted = string;
      } else {
         String string = this.context.getString(StringResIds.senderMessageFormat, item.getSenderName(), this.formatDate(item.getSentAt()), plain);
         Intrinsics.checkNotNull(string);
         formatted = string;
      }

	return formatted;
 }

   @Override
   public String getHeaderText() {
      // Fixed resource string; the check fails fast if getString returns null.
      String string = this.context.getString(StringResIds.headerText);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      return string;
   }

   @Override
   public String getFooterText() {
      String string = this.context.getString(StringResIds.footerText);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      return string;
   }

   @Override
   public Drawable getAvatarDrawable() {
      // Returned as is; ContextCompat.getDrawable is nullable, so callers may receive null.
      Drawable drawable = ContextCompat.getDrawable(this.context, ThemeResIds.avatar);
      return drawable;
   }

   @Override
   public String formatDate(Calendar dateTime) {
      Intrinsics.checkNotNullParameter(dateTime, "dateTime");
      // A new DisplayDateFormatter is built on every call, and no formatter state is kept between
      // calls.
      String formatted = (new DisplayDateFormatter()).formatDate(dateTime);
      return formatted;
   }

   @Override
   public String getSubtitle() {
      String string = this.context.getString(StringResIds.subtitle);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      return string;
   }

   @Override
   public int getSenderColor(AvatarColor avatarColor) {
      int resourceId;
      // A missing color falls back to grey
      if (avatarColor == null) {
         resourceId = ThemeResIds.grey;
      } else {
         // Each of the nine colors maps to its own theme color id. The default branch is reached
         // only by a value outside these cases, and it throws NoWhenBranchMatchedException.
         switch (avatarColor) {
            case COLOR_GREY:
               resourceId = ThemeResIds.grey;
               break;
            case COLOR_BLUE:
               resourceId = ThemeResIds.blue;
               break;
            case COLOR_ORANGE:
               resourceId = ThemeResIds.orange;
               break;
            case COLOR_LIGHT_GREEN:
               resourceId = ThemeResIds.lightGreen;
               break;
            case COLOR_RED:
               resourceId = ThemeResIds.red;
               break;
            case COLOR_TURQUOISE:
               resourceId = ThemeResIds.turquoise;
               break;
            case COLOR_PURPLE:
               resourceId = ThemeResIds.purple;
               break;
            case COLOR_YELLOW:
               resourceId = ThemeResIds.yellow;
               break;
            case COLOR_GREEN:
               resourceId = ThemeResIds.green;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      // Resolves the chosen id to a color int through the context; for example, COLOR_RED goes
      // through ThemeResIds.red to its resolved color.
      int finalColor = ContextCompat.getColor(this.context, resourceId);
	return finalColor;
}

   @Override
   public String formatDateTime(Calendar dateTime) {
      Intrinsics.checkNotNullParameter(dateTime, "dateTime");
      // Unlike formatDate, this variant also needs the context passed in.
      String formatted = (new DisplayDateFormatter()).formatDateTime(dateTime, this.context);
      return formatted;
   }

   @Override
   public String getReadStatusText(boolean isRead) {
      // true selects the read label and false the unread label.
      String status = isRead ? this.context.getString(StringResIds.statusRead) : this.context.getString(StringResIds.statusUnread);
      Intrinsics.checkNotNull(status);
      return status;
   }

   @Override
   public ConversationMessage copyMessage(ConversationInfo conversationInfo, ConversationMessage conversationMessage) {
      Intrinsics.checkNotNullParameter(conversationMessage, "conversationMessage");
      return new ConversationMessage(conversationMessage.getMessageId(), conversationMessage.getMessage(), conversationMessage.getMedicineLink(), conversationMessage.isSystemMessage(), conversationMessage.getSentAt(), conversationMessage.getSenderId(), conversationMessage.getSenderName(), conversationMessage.getSenderNameColor(), conversationMessage.getSenderType(), conversationMessage.getMessageStatus(), conversationMessage.getAttachments());
   }

   @Override
   public String archiveSuccessMessage() {
      // These three messages return getString directly, without the null checks used above.
      return this.context.getString(StringResIds.archiveSuccess);
   }

   @Override
   public String unarchiveSuccessMessage() {
      return this.context.getString(StringResIds.unarchiveSuccess);
   }

   @Override
   public String genericErrorMessage() {
      return this.context.getString(StringResIds.genericError);
   }

   /** The background of a selected message. */
   @Override
   public Drawable highlightBackground() {
      // May be null, since ContextCompat.getDrawable is nullable.
      return ContextCompat.getDrawable(this.context, ThemeResIds.selectedMessage);
   }
}

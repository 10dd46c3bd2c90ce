/*
 * Holds Android resource identifiers as public static int fields so other code can read them by
 * field name. Some fields copy a value from the app's generated R.string class, and others hold a
 * number written directly. Both kinds are mutable statics, so a read gets whatever was last
 * assigned, and the compiler never inlines them at call sites. The class also carries three fields
 * of plain state: mode, selectedIndex and attrIds.
 */
package unnamed;

import nl.melleRa.R;

/**
 * Declared abstract with only static members, so nothing needs an instance. All initializers run
 * once, in declaration order, when the class is first initialized.
 */
public abstract class ResourceIds {
   /**
    * Literal ids like this one are not tied to R: if the resource table is regenerated with
    * different numbers, these fields keep their written values while the R-backed fields follow
    * the new ones.
    */
   public static int _drawable_preference_icon_size_24dp = 2131231091;
   public static int _drawable_preference_image_size_40dp = 2131231093;
   public static int _drawable_preference_image_size_56dp = 2131231095;
   public static int _drawable_wallpaper = 2131231224;
   /**
    * Fields of this form take their value from R.string when this class initializes, so the name
    * on the right-hand side, not the field name, decides which string is meant.
    */
   public static int error_deadlock = R.string.error_deadlock;
   public static int error_generic = R.string.error_generic;
   public static int reset_phone_password_title = R.string.reset_phone_password_title;
   public static int reset_phone_password_desc = R.string.reset_phone_password_desc;
   public static int hospital_title = R.string.hospital_title;
   public static int hospital_image_description = R.string.hospital_image_description;
   public static int confirm_dialog_title = R.string.confirm_dialog_title;
   public static int confirm_dialog_message = R.string.confirm_dialog_message;
   public static int button_confirm = R.string.button_confirm;
   public static int button_cancel = R.string.button_cancel;

    /**
     * Named literal id; as with the literals above, any change to the resource it refers to must
     * be copied here by hand.
     */
    public static int placeholderIcon = 2131231244;

    // String resource ids.
    public static int string_2132017189 = 2132017189;
    /**
     * Fields named string_ followed by digits repeat their own value in the name, so editing a
     * value makes name and value disagree; trace a use by field name, not by number.
     */
    public static int string_2132017190 = 2132017190;
    public static int string_2132017195 = 2132017195;
    public static int string_2132017197 = 2132017197;
    public static int string_2132017198 = 2132017198;
    public static int string_2132017199 = 2132017199;
    public static int imageTitleOtherMessage = 2132017200;
    public static int imageTitleOwnMessage = 2132017201;
    /** A push's text when it names no message: there is news in the app. */
    public static int genericPushMessage = R.string.generic_push_message;
    public static int string_2132017206 = 2132017206;
    public static int string_2132017207 = 2132017207;
    public static int string_2132017208 = 2132017208;
    public static int string_2132017212 = 2132017212;
    public static int string_2132017217 = 2132017217;
    public static int string_2132017218 = 2132017218;
    public static int string_2132017219 = 2132017219;
    public static int string_2132017235 = 2132017235;
    public static int string_2132017237 = 2132017237;
    public static int string_2132017238 = 2132017238;
    public static int string_2132017239 = 2132017239;
    public static int string_2132017240 = 2132017240;
    public static int string_2132017241 = 2132017241;
    public static int string_2132017259 = 2132017259;
    public static int string_2132017260 = 2132017260;
    public static int string_2132017261 = 2132017261;
    public static int string_2132017262 = 2132017262;
    public static int string_2132017263 = 2132017263;

    public static int string_2132017264 = 2132017264;
    public static int string_2132017265 = 2132017265;
    public static int string_2132017266 = 2132017266;
    public static int string_2132017267 = 2132017267;
    public static int string_2132017268 = 2132017268;
    public static int string_2132017271 = 2132017271;
    public static int string_2132017273 = 2132017273;
    public static int string_2132017275 = 2132017275;
    public static int string_2132017285 = 2132017285;
    public static int string_2132017298 = 2132017298;
    public static int string_2132017330 = 2132017330;
    public static int string_2132017373 = 2132017373;
    /**
     * browserUrl, and browserNotFound further down, are literal ids given readable names among the
     * numbered string_ fields, and they follow the same rules as those literals.
     */
    public static int browserUrl = 2132017433;
    public static int string_2132017477 = 2132017477;
    public static int string_2132017478 = 2132017478;
    public static int string_2132017479 = 2132017479;
    public static int string_2132017480 = 2132017480;
    public static int string_2132017485 = 2132017485;
    public static int string_2132017486 = 2132017486;
    public static int string_2132017487 = 2132017487;
    public static int string_2132017494 = 2132017494;
    public static int string_2132017495 = 2132017495;
    public static int string_2132017500 = 2132017500;
    public static int string_2132017501 = 2132017501;
    public static int browserNotFound = 2132017508;
    public static int string_2132017509 = 2132017509;
    public static int string_2132017513 = 2132017513;
    public static int string_2132017514 = 2132017514;
    public static int string_2132017515 = 2132017515;
    public static int string_2132017521 = 2132017521;
    public static int string_2132017526 = 2132017526;
    public static int string_2132017527 = 2132017527;
    public static int string_2132017531 = 2132017531;
    public static int string_2132017596 = 2132017596;
    public static int string_2132017600 = 2132017600;
    public static int string_2132017601 = 2132017601;
    public static int string_2132017607 = 2132017607;
    public static int string_2132017608 = 2132017608;
    public static int string_2132017609 = 2132017609;
    public static int string_2132017612 = 2132017612;
    public static int string_2132017613 = 2132017613;
    public static int string_2132017640 = 2132017640;
    public static int string_2132017643 = 2132017643;
    public static int string_2132017644 = 2132017644;
    public static int string_2132017646 = 2132017646;
    public static int string_2132017647 = 2132017647;
    public static int string_2132017655 = 2132017655;
    public static int string_2132017659 = 2132017659;
    public static int string_2132017666 = 2132017666;
    public static int string_2132017667 = 2132017667;
    public static int string_2132017668 = 2132017668;
    public static int string_2132017706 = 2132017706;

    public static int string_2132017707 = 2132017707;
    public static int string_2132017708 = 2132017708;
    public static int string_2132017709 = 2132017709;
    public static int string_2132017719 = 2132017719;
    public static int string_2132017791 = 2132017791;
    public static int string_2132017804 = 2132017804;
    public static int string_2132017814 = 2132017814;
    public static int string_2132017815 = 2132017815;
    public static int string_2132017834 = 2132017834;
    public static int string_2132017838 = 2132017838;
    public static int string_2132017839 = 2132017839;
    public static int string_2132017845 = 2132017845;
    public static int string_2132017848 = 2132017848;
    public static int string_2132017849 = 2132017849;
    public static int string_2132017850 = 2132017850;
    public static int string_2132017851 = 2132017851;
    public static int string_2132017852 = 2132017852;
    public static int string_2132017854 = 2132017854;
    public static int string_2132017855 = 2132017855;
    public static int string_2132017858 = 2132017858;
    public static int string_2132017860 = 2132017860;
    public static int string_2132017865 = 2132017865;
    public static int string_2132017866 = 2132017866;
    public static int string_2132017867 = 2132017867;
    public static int string_2132017868 = 2132017868;
    public static int string_2132017869 = 2132017869;
    public static int string_2132017870 = 2132017870;
    public static int string_2132017872 = 2132017872;
    public static int string_2132017873 = 2132017873;
    public static int string_2132017876 = 2132017876;
    public static int string_2132017879 = 2132017879;
    public static int string_2132017895 = 2132017895;
    public static int string_2132017896 = 2132017896;
    public static int string_2132017897 = 2132017897;
    public static int string_2132017898 = 2132017898;
    public static int string_2132017902 = 2132017902;
    public static int string_2132017904 = 2132017904;
    public static int string_2132017905 = 2132017905;
    public static int string_2132017908 = 2132017908;
    public static int string_2132017920 = 2132017920;
    public static int string_2132017921 = 2132017921;
    public static int string_2132017922 = 2132017922;
    public static int string_2132017923 = 2132017923;
    public static int string_2132017926 = 2132017926;
    public static int string_2132017927 = 2132017927;
    public static int string_2132017933 = 2132017933;
    public static int string_2132017934 = 2132017934;
    public static int string_2132017935 = 2132017935;
    public static int string_2132017936 = 2132017936;
    public static int string_2132017938 = 2132017938;
    public static int string_2132017945 = 2132017945;
    public static int string_2132017947 = 2132017947;

    public static int string_2132017948 = 2132017948;
    public static int string_2132017949 = 2132017949;
    public static int string_2132017958 = 2132017958;
    public static int string_2132017959 = 2132017959;
    public static int string_2132017988 = 2132017988;
    public static int string_2132018006 = 2132018006;
    public static int string_2132018007 = 2132018007;
    public static int string_2132018008 = 2132018008;
    public static int string_2132018009 = 2132018009;
    public static int string_2132018010 = 2132018010;
    public static int string_2132018011 = 2132018011;
    public static int string_2132018012 = 2132018012;
    public static int string_2132018030 = 2132018030;
    /**
     * From here through media_service_subtitle, every field is R-backed and follows the generated
     * R.string values whenever they are rebuilt.
     */
    public static int error = R.string.error;
    public static int ok = R.string.ok;
    public static int phone_error = R.string.phone_error;
    public static int via_pincode_set_digitcode = R.string.via_pincode_set_digitcode;
    public static int via_pincode_alert_digitcode = R.string.via_pincode_alert_digitcode;
    public static int via_pincode_alert_digitcode_description = R.string.via_pincode_alert_digitcode_description;
    public static int via_pincode_cancel_as_reset = R.string.via_pincode_cancel_as_reset;
    public static int permission_alert_title = R.string.permission_alert_title;
    public static int permission_alert_body = R.string.permission_alert_body;
    public static int permission_alert_left_button = R.string.permission_alert_left_button;
    public static int permission_alert_right_button = R.string.permission_alert_right_button;
    /**
     * In the editProfile group, the field name and the referenced resource name match on both
     * sides, so the suffix (Description, Title, Hint, Label) reliably tells which string a field
     * holds.
     */
    public static int editProfileBirthDateDescription = R.string.editProfileBirthDateDescription;
    public static int editProfileDefaultDescription = R.string.editProfileDefaultDescription;
    public static int editProfileNameDescription = R.string.editProfileNameDescription;
    public static int editProfileBirthDateTitle = R.string.editProfileBirthDateTitle;
    public static int editProfileEmailTitle = R.string.editProfileEmailTitle;
    public static int editProfileFirstNameTitle = R.string.editProfileFirstNameTitle;
    public static int editProfileLastNameTitle = R.string.editProfileLastNameTitle;
    public static int editProfilePhoneNumberTitle = R.string.editProfilePhoneNumberTitle;
    public static int editProfilePinCodeTitle = R.string.editProfilePinCodeTitle;
    public static int editProfileDeleteAccount = R.string.editProfileDeleteAccount;
    public static int editProfileBirthDateHint = R.string.editProfileBirthDateHint;
    public static int editProfileBirthDateLabel = R.string.editProfileBirthDateLabel;
    public static int editProfileFirstNameLabel = R.string.editProfileFirstNameLabel;
    public static int editProfileLastNameLabel = R.string.editProfileLastNameLabel;
    // The attachment screens.
    public static int app_name = R.string.app_name;
    public static int attachment_download = R.string.attachment_download;
    public static int attachment_audio = R.string.attachment_audio;
    public static int attachment_video = R.string.attachment_video;
    public static int attachment_save_dialog_title = R.string.attachment_save_dialog_title;
    public static int attachment_save_dialog_message = R.string.attachment_save_dialog_message;
    public static int attachment_save_dialog_negative = R.string.attachment_save_dialog_negative;
    public static int attachment_save_dialog_positive = R.string.attachment_save_dialog_positive;
    /**
     * downloadAttachmentTitle and downloadAttachmentMessage hold
     * R.string.attachment_download_title and R.string.attachment_download_message, so a search for
     * those resource names finds only these two lines.
     */
    public static int downloadAttachmentTitle = R.string.attachment_download_title;
    public static int downloadAttachmentMessage = R.string.attachment_download_message;
    /**
     * block_question_cancel and block_question_block hold R.string.attachment_share_cancel and
     * R.string.attachment_share respectively, so what they show is whatever those share strings
     * contain.
     */
    public static int block_question_cancel = R.string.attachment_share_cancel;
    public static int block_question_block = R.string.attachment_share;
    public static int pdf = R.string.pdf;
    public static int general_error_unknown = R.string.general_error_unknown;
    public static int err_snackbar = R.string.err_snackbar;
    public static int dialog_title_error = R.string.dialog_title_error;
    public static int dialog_message_media_open_error = R.string.dialog_message_media_open_error;
    public static int media_service_play = R.string.media_service_play;
    public static int media_service_pause = R.string.media_service_pause;
    public static int media_service_title = R.string.media_service_title;
    public static int media_service_subtitle = R.string.media_service_subtitle;

    /**
     * mode starts at 1 and, like every field here, can be reassigned by any caller; it is state
     * rather than a resource id.
     */
    public static int mode = 1;
    /**
     * With no initializer, selectedIndex starts at 0, Java's default for int fields.
     */
    public static int selectedIndex;
    /**
     * Every reader shares this one array, so a write to either element is seen by all of them.
     */
    public static int[] attrIds = {2130969230, 2130969642};
}

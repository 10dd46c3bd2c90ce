package unnamed;

import nl.melleRa.R;

/**
 * Fields are non-final, so any code can reassign these ids.
 */
public abstract class ResourceIds {
   public static int _drawable_preference_icon_size_24dp = 2131231091;
   public static int _drawable_preference_image_size_40dp = 2131231093;
   public static int _drawable_preference_image_size_56dp = 2131231095;
   public static int _drawable_wallpaper = 2131231224;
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
}

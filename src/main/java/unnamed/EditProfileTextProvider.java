/*
 * Maps profile fields and account actions to display text and icons, reading each string from the
 * context's resources at call time. Every method rejects a null argument first. getTitle,
 * getLinkText and getIconRes throw NoWhenBranchMatchedException for any constant they do not list.
 * getDescription and getLabel instead fall back to a default text or an empty string. getIcon and
 * getHint return null for every field but the birth date.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileTextProvider implements EditProfileTexts {

    private final Context context;

    public EditProfileTextProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getDescription(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        // Birth date has its own description, and first and last name share one. Email and every
        // other field, such as phone number, profile image or PIN code, get the default
        // description.
        switch (editProfileType) {
            case BIRTH_DATE:
                String string = this.context.getString(ResourceIds.editProfileBirthDateDescription);
                // The Kotlin check fails at once if the resource lookup returned null, which keeps
                // the non-null return contract. Every getString below follows the same pattern.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case EMAIL:
            default:
                String string2 = this.context.getString(ResourceIds.editProfileDefaultDescription);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case FIRST_NAME:
            case LAST_NAME:
                String string3 = this.context.getString(ResourceIds.editProfileNameDescription);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
        }
    }

    @Override
    public String getTitle(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        switch (editProfileType) {
            case BIRTH_DATE:
                String string = this.context.getString(ResourceIds.editProfileBirthDateTitle);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case EMAIL:
                String string2 = this.context.getString(ResourceIds.editProfileEmailTitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case FIRST_NAME:
                String string3 = this.context.getString(ResourceIds.editProfileFirstNameTitle);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case LAST_NAME:
                String string4 = this.context.getString(ResourceIds.editProfileLastNameTitle);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case PHONE_NUMBER:
                String string5 = this.context.getString(ResourceIds.editProfilePhoneNumberTitle);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case PROFILE_IMAGE:
                // The profile image has no title; an empty string comes back instead of null, so
                // callers need no null check.
                return "";
            case PIN_CODE:
                String string6 = this.context.getString(ResourceIds.editProfilePinCodeTitle);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            default:
                // Reached only by a ProfileField constant not listed in the cases above. A
                // constant without a title therefore fails here at call time.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String getLinkText(AccountAction accountAction) {
        Intrinsics.checkNotNullParameter(accountAction, "editProfileLinkType");
        switch (accountAction) {
            // Delete account is the only action with link text; any other action throws.
            case DELETE_ACCOUNT:
                String string = this.context.getString(ResourceIds.editProfileDeleteAccount);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Drawable getIcon(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        Drawable drawable = null;
        // Only the birth date field gets a drawable; every other field returns null.
        if (editProfileType == ProfileField.BIRTH_DATE) {
            drawable = ContextCompat.getDrawable(this.context, DrawableIds.birthDateIcon);
        }
        return drawable;
    }

    @Override
    public String getHint(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        // Other fields get null here, unlike getLabel, which returns an empty string, so callers
        // must null-check the hint.
        return editProfileType == ProfileField.BIRTH_DATE ? this.context.getString(ResourceIds.editProfileBirthDateHint) : null;
    }

    @Override
    public String getLabel(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        // Birth date, first name and last name have labels. Email, phone number, profile image,
        // PIN code and any unlisted field get an empty string.
        switch (editProfileType) {
            case BIRTH_DATE:
                String string = this.context.getString(ResourceIds.editProfileBirthDateLabel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case EMAIL:
            case PHONE_NUMBER:
            case PROFILE_IMAGE:
            case PIN_CODE:
            default:
                return "";
            case FIRST_NAME:
                String string2 = this.context.getString(ResourceIds.editProfileFirstNameLabel);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case LAST_NAME:
                String string3 = this.context.getString(ResourceIds.editProfileLastNameLabel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
        }
    }

    @Override
    public int getIconRes(ProfileField editProfileType) {
        Intrinsics.checkNotNullParameter(editProfileType, "editProfileType");
        // Returns a drawable resource id. 0, which Android never assigns to a resource, means no
        // icon and covers every field except the PIN code.
        switch (editProfileType) {
            case BIRTH_DATE:
            case EMAIL:
            case FIRST_NAME:
            case LAST_NAME:
            case PHONE_NUMBER:
            case PROFILE_IMAGE:
                return 0;
            case PIN_CODE:
                return DrawableIds.pinCodeIcon;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

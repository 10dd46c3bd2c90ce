/*
 * A singleton that casts a Fragment to EditProfileFragment after a Kotlin non-null check. A
 * fragment of any other type makes the cast throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment;

public final class EditProfileCaster {
   public static final EditProfileCaster INSTANCE = new EditProfileCaster();

   public final EditProfileFragment asEditProfileFragment(Fragment $this$asEditProfileFragment) {
      Intrinsics.checkNotNullParameter($this$asEditProfileFragment, "fragment");
      return (EditProfileFragment)$this$asEditProfileFragment;
   }

   private EditProfileCaster() {
   }
}

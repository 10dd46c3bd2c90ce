package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;

/**
 * Singleton that throws for a null Fragment, then casts it to AppActivationSetupMailFragment. A
 * Fragment of any other type fails with ClassCastException.
 */
public final class FragmentCaster {
   public static final FragmentCaster INSTANCE = new FragmentCaster();

   public final AppActivationSetupMailFragment asSetupMailFragment(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      return (AppActivationSetupMailFragment)fragment;
   }

   private FragmentCaster() {
   }
}

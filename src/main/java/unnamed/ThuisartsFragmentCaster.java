/*
 * Singleton that null-checks a fragment and casts it to the list fragment type. A fragment of any
 * other type throws ClassCastException, so callers must pass only that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.content.thuisarts.presentation.list.ThuisartsListFragment;

public final class ThuisartsFragmentCaster {
  public static final ThuisartsFragmentCaster INSTANCE = new ThuisartsFragmentCaster();

  private ThuisartsFragmentCaster() {
  }

  public final ThuisartsListFragment requireListFragment(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    return (ThuisartsListFragment)fragment;
  }
}

/*
 * Interface for a wrapped list of locales that can be read by index or as language tags.
 */
package unnamed;

import java.util.Locale;

interface LocaleListWrapper {

  Object getWrappedObject();

  int size();

  Locale get(int index);

  boolean isEmpty();

  String toLanguageTags();
}

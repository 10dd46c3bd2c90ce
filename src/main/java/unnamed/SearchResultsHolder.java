/*
 * Navigates search hits: the holder supplies the search text and a LiveData list of integer
 * positions, and the static selectedIndex in Companion records which list element is current. The
 * Helper methods read that list, treating a null value as empty. They pick a previous or next
 * position relative to a given pair of indices, update selectedIndex from a visible range, and
 * test whether hits lie above or below. matchesSearch decides whether a message matches by a
 * case-insensitive literal search of its plain text, or of the filenames of non-image attachments.
 * Every holder shares the one static selectedIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import nl.melleRa.features.conversations.domain.models.ConversationMessage;

public interface SearchResultsHolder {
	static final Companion INSTANCE = Companion.INSTANCE;
	String getSearchText();
	MutableLiveData getSearchState();

	final class Companion {
		static final Companion INSTANCE = new Companion();
		/**
		 * Built once by the static initializer: the getValue() results of every MimeType whose
		 * subject value is not IMAGE, in enum order.
		 */
		private static final List nonImageTypes;
		/**
		 * A position in the search-state list, not a hit value; it starts at 0 and is shared
		 * statically by all holders.
		 */
		private static int selectedIndex;
		
		private Companion() {}

		public static final int getSelectedIndex() {
			return selectedIndex;
		}

		public static final List getNonImageTypes() {
			return nonImageTypes;
		}

		static {
			Iterable iterable = EnumEntriesHolder.entries;
			
			Collection destCollection = new ArrayList();
			for(Object element : iterable) {
				MimeType mimeType = (MimeType) element;
				if(!(mimeType.getSubjectValue() == SubjectValue.IMAGE)) {
					destCollection.add(element);
				}
			}
			Collection newDestCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(
					(List) destCollection, 10));

			Iterator iterator2 = ((List) destCollection).iterator();
			while(iterator2.hasNext()) {
				MimeType mimeType = (MimeType) iterator2.next();
				newDestCollection.add(mimeType.getValue());
			}
			nonImageTypes = (List) newDestCollection;
		}

		public static final void setSelectedIndex(int currentIndex) {
			selectedIndex = currentIndex;
		}

		public abstract static class EnumEntriesHolder {
			/**
			 * Kept in a nested holder class, so the entries are created when the static
			 * initializer first reads them.
			 */
			public static final EnumEntries entries = EnumEntriesKt.enumEntries(MimeType.values());
		}
	}

	abstract class Helper {

		/**
		 * True when some attachment whose MIME type is in the non-image list has a filename
		 * containing searchTerm, ignoring case; image attachments are never searched.
		 */
		private static boolean anyAttachmentMatches(SearchResultsHolder holder,
				List list, String searchTerm) {
			ArrayList filteredList = new ArrayList();
			for(Object element : list) {
				ConversationAttachment attachment = (ConversationAttachment) element;
				if(Companion.getNonImageTypes().contains(attachment.getMimeType())) {
					filteredList.add(element);
				}
			}
			ConversationAttachment found = null;
			Iterator iterator2 = filteredList.iterator();
			while(iterator2.hasNext()) {
				ConversationAttachment attachment = (ConversationAttachment) iterator2.next();
				boolean cond = StringsKt.contains(
						attachment.getFilename(), searchTerm, true);
				if(cond) {
					found = attachment;
					break;
				}
			}
			return found != null;
		}

		public static Integer findPreviousNumber(SearchResultsHolder holder,
				int i, int i2) {
			// A null LiveData value is replaced by an empty list, so the later size and iteration
			// calls have a list to work on.
			List currentValue = (List) holder.getSearchState().getValue();
			if(currentValue == null) {
				currentValue = CollectionsKt.emptyList();
			}
			// A blank search text (empty or whitespace only) disables navigation and yields null.
			boolean cond = !StringsKt.isBlank(holder.getSearchText());
			if(!cond) {
				return null;
			}
			// selectedIndex must be a valid position here, since get has no bounds check. Example:
			// for list [10, 20, 30], selectedIndex 2 and currIndex 25, 30 is returned; with
			// currIndex 35, position 1 gives 20. A single hit or selectedIndex 0 returns the first
			// hit.
			if(currentValue.size() > 1 && Companion.getSelectedIndex() != 0) {
				// i2 is preferred whenever it is not negative; -1 or below falls back to i.
				int currIndex = (i2 > -1) ? i2 : i;
				int selectedIndex = ((Number) currentValue.get(Companion.getSelectedIndex())).intValue();
				if(selectedIndex > currIndex) {
					return selectedIndex;
				}
				return (Integer) CollectionsKt.getOrNull(currentValue,
						Companion.getSelectedIndex() - 1);
			}
			return (Integer) CollectionsKt.firstOrNull(currentValue);
		}

		public static Integer findNextNumber(SearchResultsHolder holder,
				int i, int i2) {
			List currentValue = (List) holder.getSearchState().getValue();
			if(currentValue == null) {
				currentValue = CollectionsKt.emptyList();
			}
			boolean cond = !StringsKt.isBlank(holder.getSearchText());
			if(!cond) {
				return null;
			}
			// With zero or one hit, the first hit (or null) is returned without reading
			// selectedIndex.
			if(currentValue.size() <= 1) {
				return (Integer) CollectionsKt.firstOrNull(currentValue);
			}
			int currIndex = (i2 > -1) ? i2 : i;
			// Example: for list [10, 20, 30], selectedIndex 0 and currIndex 25, 10 is returned;
			// with currIndex 5, position 1 gives 20. At the last position getOrNull yields null.
			int selectedIndex = ((Number) currentValue.get(Companion.getSelectedIndex())).intValue();
			if(selectedIndex < currIndex) {
				return selectedIndex;
			}
			return (Integer) CollectionsKt.getOrNull(currentValue,
					Companion.getSelectedIndex() + 1);
		}

		public static int findIndexInRange(SearchResultsHolder holder, int i,
				int i2, int currIndex, int currIndex2) {
			List currentValue = (List) holder.getSearchState().getValue();
			if(currentValue == null) {
				currentValue = CollectionsKt.emptyList();
			}
			// The range start and end each prefer the later argument, currIndex or currIndex2,
			// when it is not negative.
			int currIndexStart = (currIndex > -1) ? currIndex : i;
			int currIndexEnd = (currIndex2 > -1) ? currIndex2 : i2;

			boolean anyInRange = false;
			Collection collection = (Collection) currentValue;
			if(collection.isEmpty()) {
				anyInRange = false;
			} else {
				Iterator iterator = collection.iterator();
				while(iterator.hasNext()) {
					int curr = ((Number) iterator.next()).intValue();
					if(currIndexStart <= curr && curr <= currIndexEnd) {
						anyInRange = true;
						break;
					}
				}
			}

			// With no hit inside [start, end], selection moves to the first hit in list order that
			// is below start. Failing that, it moves to the last hit in list order that is above
			// end. If neither exists, selectedIndex is unchanged.
			if(!anyInRange) {
				Object firstIndexBefore = null;
				Iterator iterator = currentValue.iterator();
				while(iterator.hasNext()) {
					Object element = iterator.next();
					int curr = ((Number) element).intValue();
					if(curr < currIndexStart) {
						firstIndexBefore = element;
						break;
					}
				}

				Integer firstIndexBeforeInt = (Integer) firstIndexBefore;
				if(firstIndexBeforeInt != null) {
					// indexOf returns the first occurrence, so with duplicate values the selection
					// lands on the earliest copy.
					Companion.setSelectedIndex(currentValue.indexOf(
							firstIndexBeforeInt.intValue()));
				} else {
					Object lastIndexAfter = null;
					ListIterator listIterator = (ListIterator) currentValue.listIterator(
							currentValue.size());
					while(listIterator.hasPrevious()) {
						Object element = listIterator.previous();
						int curr = ((Number) element).intValue();
						if(curr > currIndexEnd) {
							lastIndexAfter = element;
							break;
						}
					}

					Integer lastIndexAfterInt = (Integer) lastIndexAfter;
					if(lastIndexAfterInt != null) {
						Companion.setSelectedIndex(currentValue.indexOf(
								lastIndexAfterInt.intValue()));
					}
				}
			} else {

				// The last in-range hit in list order is selected; for list [5, 12, 18, 40] and
				// range 10 to 20, the backward scan finds 18, so selectedIndex becomes 2. The
				// exception below cannot occur, because the first scan already found an in-range
				// hit.
				ListIterator listIterator = (ListIterator) currentValue.listIterator(
						currentValue.size());
				Object lastIndexInRange = null;
				while(listIterator.hasPrevious()) {
					Object candidate = listIterator.previous();
					int curr = ((Number) candidate).intValue();
					if(currIndexStart <= curr && curr <= currIndexEnd) {
						lastIndexInRange = candidate;
						break;
					}
				}
				if(lastIndexInRange == null) {
					throw new NoSuchElementException("List contains no element matching the predicate.");
				}

				int lastIndexInRangeInt = ((Number) lastIndexInRange).intValue();
				Companion.setSelectedIndex(currentValue.indexOf(lastIndexInRangeInt));
			}
			return Companion.getSelectedIndex();
		}

		public static boolean hasMatchingIndexAbove(SearchResultsHolder holder,
				int colIndex, int rowIndex) {
			List searchState = (List) holder.getSearchState().getValue();
			if(searchState == null) {
				searchState = CollectionsKt.emptyList();
			}
			boolean cond = !StringsKt.isBlank(holder.getSearchText());
			if(!cond) {
				return false;
			}
			if(searchState.isEmpty()) {
				return false;
			}
			// The result is true if any hit exceeds the compared index. Because && binds tighter
			// than ||, it is otherwise true only with at least two hits, selectedIndex not 0 and a
			// non-null findNextNumber.
			int indexToCompare = (rowIndex > -1) ? rowIndex : colIndex;

			Collection col = (Collection) searchState;
			if(!col.isEmpty()) {
				// the outcome of this scan is not used
				Iterator iterator = col.iterator();
				while(iterator.hasNext() && !(((Number) iterator.next()).intValue() > indexToCompare)) {
				}
			}

			int countAbove = 0;
			if(!col.isEmpty()) {
				Iterator iterator2 = col.iterator();
				while(iterator2.hasNext()) {
					int element = ((Number) iterator2.next()).intValue();
					if(element > indexToCompare) {
						countAbove++;
						// A negative count means the int counter overflowed, and
						// throwCountOverflow then raises an error.
						if(countAbove < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
				}
			}

			if(countAbove > 0 || searchState.size() > 1
					&& Companion.getSelectedIndex() != 0
					&& findNextNumber(holder, colIndex, rowIndex) != null) {
				return true;
			} else {
				return false;
			}
		}

		public static boolean hasMatchingIndexBelow(SearchResultsHolder holder,
				int colIndex, int rowIndex) {
			List searchState = (List) holder.getSearchState().getValue();
			if(searchState == null) {
				searchState = CollectionsKt.emptyList();
			}
			boolean cond = !StringsKt.isBlank(holder.getSearchText());
			if(!cond) {
				return false;
			}
			if(searchState.isEmpty()) {
				return false;
			}
			int indexToCompare = (rowIndex > -1) ? rowIndex : colIndex;

			int countBelow = 0;
			Collection col = (Collection) searchState;
			if(!col.isEmpty()) {
				Iterator iterator2 = col.iterator();
				while(iterator2.hasNext()) {
					int element = ((Number) iterator2.next()).intValue();
					// True exactly when some hit is below the compared index; unlike the check
					// above, selectedIndex plays no part.
					if(element < indexToCompare) {
						countBelow++;
						if(countBelow < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
				}
			}

			if(countBelow > 0) {
				return true;
			} else {
				return false;
			}
		}

		private static boolean containsSearchTerm(SearchResultsHolder holder,
				String term, String searchTerm) {
			// The term is escaped so that regex characters in it match literally; IGNORE_CASE
			// makes the match case-insensitive, and a hit anywhere in the text is enough.
			String quoted = Regex.Companion.escape(searchTerm);
			String pattern = quoted;
			Regex compiledPattern = new Regex(pattern,
					SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.MULTILINE}));
			if(compiledPattern.find(term, 0) != null) {
				return true;
			}
			return false;
		}

		public static boolean matchesSearch(SearchResultsHolder holder,
				ConversationMessage conversationMessage, String searchTerm) {
			Intrinsics.checkNotNullParameter(conversationMessage, "conversationMessage");
			Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
			// A blank term never matches, so the message is not converted at all.
			boolean cond = !StringsKt.isBlank(searchTerm);
			if(!cond) {
				return false;
			}
			// The message goes through HtmlUtils.toPlainText before matching, and attachments are
			// searched only when the text has no hit, since || short-circuits.
			String plainText = HtmlUtils.INSTANCE.toPlainText(conversationMessage.getMessage());
			return containsSearchTerm(holder, plainText, searchTerm)
					|| anyAttachmentMatches(holder,
							conversationMessage.getAttachments(), searchTerm);
		}
	}
}

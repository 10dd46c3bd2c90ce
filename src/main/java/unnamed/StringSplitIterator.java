/*
 * Splits a CharSequence lazily, producing one piece per call to a. Subclasses locate separators
 * through separatorStart and separatorEnd. offset marks where the next search begins, and -1 means
 * the input is used up.
 */
package unnamed;

abstract class StringSplitIterator extends ComputingIterator {
   int offset = 0;
   final CharMatcher matcher;
   final boolean omitEmptyStrings;
   int limit;
   final CharSequence sequence;

   protected StringSplitIterator(SplitterConfig config, CharSequence toSplit) {
      this.matcher = config.matcher;
      this.omitEmptyStrings = config.omitEmptyStrings;
      this.limit = Integer.MAX_VALUE;
      this.sequence = toSplit;
   }

   @Override
   protected final Object a() {
      int end;
      int start = this.offset;

      // Loops to skip pieces that should not be returned. When offset is -1, it calls b and
      // returns null.
      while (true) {
         int nextStart = this.offset;
         if (nextStart == -1) {
            this.b();
            return null;
         }
         end = this.separatorStart(nextStart);
         int separatorEnd;
         // With no further separator, the piece runs to the end of the sequence and the next call
         // ends the iteration.
         if (end == -1) {
            end = this.sequence.length();
            this.offset = -1;
            separatorEnd = -1;
         } else {
            separatorEnd = this.separatorEnd(end);
            this.offset = separatorEnd;
         }
         // an empty separator right at the start: step one character further
         if (separatorEnd == start) {
            this.offset = ++separatorEnd;
            if (this.offset > this.sequence.length()) {
               this.offset = -1;
            }
            continue;
         }
         if (start < end) {
            this.sequence.charAt(start);
         }
         if (start < end) {
            this.sequence.charAt(end - 1);
         }
         // Empty pieces are skipped only when omitEmptyStrings is set. The search then restarts at
         // the new offset.
         if (!this.omitEmptyStrings || start != end) {
            break;
         }
         start = this.offset;
      }

      // At limit 1, this piece absorbs the rest of the input, separators included, and iteration
      // ends.
      if (this.limit == 1) {
         end = this.sequence.length();
         this.offset = -1;
         if (end > start) {
            this.sequence.charAt(end - 1);
         }
      } else {
         --this.limit;
      }

      return this.sequence.subSequence(start, end).toString();
   }

   abstract int separatorStart(int start);

   abstract int separatorEnd(int separatorPosition);
}

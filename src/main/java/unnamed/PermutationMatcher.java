/*
 * Decides whether each item in a list can be paired with a different registered matcher that
 * accepts it, by trying orderings of the matcher indices. permutations builds every ordering up
 * front, and matchesAll walks them until one ordering makes every tested pairing succeed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher {

   private final List matchers = new ArrayList();

   /**
    * Fills current one position at a time with any index below n not already used earlier, and
    * stores a copy at full length, giving n! orderings in lexicographic order: for n = 3 these are
    * [0,1,2], [0,2,1], [1,0,2], [1,2,0], [2,0,1], [2,1,0].
    */
   private static void generatePermutations(List result, int n, int[] current, int depth) {
      if (depth >= current.length) {
         result.add(current.clone());
      } else {
         for(int candidate = 0; candidate < n; ++candidate) {
            int index = 0;
            boolean used = false;

            while(true) {
               if (index >= depth) {
                  break;
               }

               if (candidate == current[index]) {
                  used = true;
                  break;
               }

               ++index;
            }

            if (!used) {
               current[depth] = candidate;
               generatePermutations(result, n, current, depth + 1);
            }
         }

      }
   }

   private List permutations(int n) {
      ArrayList permutations = new ArrayList();
      generatePermutations(permutations, n, new int[n], 0);
      return permutations;
   }

   public boolean addMatcher(ItemMatcher matcher) {
      return this.matchers.add(matcher);
   }

   // Tries every assignment of items to matchers until one matches them all
   public boolean matchesAll(List items) {
      boolean result = true;
      if (items.isEmpty()) {
         return true;
      } else if (items.size() > this.matchers.size()) {
         return false;
      } else {
         List allPermutations = this.permutations(this.matchers.size());
         Iterator iterator = allPermutations.iterator();

         boolean allMatched;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            int[] permutation = (int[])iterator.next();
            allMatched = true;
            int matcherIndex = 0;

            for(int matchersSize = this.matchers.size(); matcherIndex < matchersSize; ++matcherIndex) {
               // Matchers whose position maps past the end of items are not tested: with 2 items
               // and 3 matchers, each permutation checks only the two matchers assigned indices 0
               // and 1.
               if (permutation[matcherIndex] < items.size()) {
                  ItemMatcher matcher = (ItemMatcher)this.matchers.get(matcherIndex);
                  boolean matched = allMatched & matcher.matches((ItemMatcher)items.get(permutation[matcherIndex]));
                  allMatched = matched;
                  if (!matched) {
                     break;
                  }
               }
            }

         } while(!allMatched);

         return result;
      }
   }
}

/*
 * Immutable two-value holder whose equality and hash treat null fields as ordinary values.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class ObjectPair
{
    public final Object first;
    public final Object second;
    
    public ObjectPair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
    
    /**
     * Equal only to another ObjectPair (subclasses included) whose first and second each match
     * null-safely; any other argument, including null, gives false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ObjectPair) {
            final ObjectPair pair2 = (ObjectPair)o;
            if (ObjectsCompat.equals(pair2.first, this.first)) {
                if (ObjectsCompat.equals(pair2.second, this.second)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * XOR of the two field hashes, null counting as 0. Example: first null and second "a" give 0 ^
     * 97 = 97. Swapping the fields yields the same hash.
     */
    @Override
    public int hashCode() {
        final Object first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = first.hashCode();
        }
        final Object second = this.second;
        if (second != null) {
            hashCode = second.hashCode();
        }
        return hashCode2 ^ hashCode;
    }
    
    /**
     * Produces "Pair{" + first + " " + second + "}", printing null fields as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Externalizable list of Identifiable items, written as an int count followed by each item's own
 * external form. Reading reverses this, creating one Identifiable per count and appending it.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class IdentifiableList implements Externalizable {
    private List<Identifiable> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    /**
     * Returns the backing list itself, so changes made through it are what writeExternal later
     * writes.
     */
    public List<Identifiable> getItems() {
        return items;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        int size = in.readInt();

        // Appends to the existing list rather than replacing it, and a count of zero or less reads
        // no items.
        for (int i = 0; i < size; i++) {
            Identifiable item = new Identifiable();
            item.readExternal(in);
            items.add(item);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        int size = size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            items.get(i).writeExternal(out);
        }
    }
}

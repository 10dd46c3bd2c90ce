/*
 * Serializes one entry through Externalizable as a single UTF string holding its id.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * One entry of an IdentifiableList, written as its id.
 */

public class Identifiable implements Externalizable {
    private String id = "";

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // readUTF reads exactly what writeUTF wrote, including the length prefix that comes before
        // it.
        id = in.readUTF();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(id);
    }
}

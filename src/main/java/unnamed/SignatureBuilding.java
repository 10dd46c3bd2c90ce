package unnamed;

import java.util.List;

/**
 * Builds JVM signatures of members.
 */

public final class SignatureBuilding {
    public static final SignatureBuilding INSTANCE = new SignatureBuilding();

    private SignatureBuilding() {
    }

    /** The member signature qualified by its class, as in "java/lang/String.length()I". */
    public String inClass(String internalName, String signature) {
        return internalName + '.' + signature;
    }

    public String jvmDescriptor(String name, List<String> parameters, String ret) {
        StringBuilder builder = new StringBuilder(name).append('(');
        for (String parameter : parameters) {
            builder.append(descriptor(parameter));
        }
        return builder.append(')').append(descriptor(ret)).toString();
    }

    /** A one-letter primitive descriptor stays; a class name becomes L...; . */
    private static String descriptor(String type) {
        return type.length() > 1 ? "L" + type + ";" : type;
    }
}

package unnamed;

import nl.melleRa.R;

/**
 * Layout ids of the core module under another name.
 */
public final class CoreLayoutIds {
    public static int linear_containers = R.layout.linear_containers;
}

package unnamed;

import nl.melleRa.R;

/**
 * The app's view ids under another name.
 */
public abstract class ResourceIdsId {
    public static int action_search = R.id.action_search;
}

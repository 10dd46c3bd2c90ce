/*
 * A Subtitle with a single event at time 0 whose cues are the wrapped list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class UnmodifiableListSource implements Subtitle {
    private final List items;

    public UnmodifiableListSource(List items) {
        // This is a read-only view, so later changes made through the caller's list still show
        // through.
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        // Before time 0 the next event is index 0. From 0 onward there is none, which is signalled
        // by -1.
        return time < 0 ? 0 : -1;
    }

    @Override
    public long getEventTime(int nextIndex) {
        // Only index 0 exists, so any other index fails the check.
        Assertions.checkArgument(nextIndex == 0);
        return 0;
    }

    @Override
    public List getCues(long index) {
        // The cues start at time 0: any index of 0 or more gets the list, and negative values get
        // an empty list.
        return index >= 0 ? items : Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}

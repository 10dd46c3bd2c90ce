package unnamed;

import java.util.List;

/**
 * A subtitle: cues that change at event times.
 */

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);

    int getEventTimeCount();
}

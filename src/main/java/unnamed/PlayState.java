/*
 * Value object for a playback display state: an icon id, a title and a playback state number.
 * equals and hashCode both use exactly these three fields, so equal objects hash alike. toString
 * prints all three in a fixed format.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlayState {
    private final int icon;
    private final String title;
    private final long playbackState;

    public PlayState(int icon, String title, long playbackState) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.title = title;
        this.playbackState = playbackState;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final long getPlaybackState() {
        return this.playbackState;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference falls straight through to true without comparing fields.
        if (this != object) {
            if (!(object instanceof PlayState)) {
                return false;
            }
            PlayState playState = (PlayState) object;
            if (this.icon != playState.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, playState.title)) {
                return false;
            }
            if (this.playbackState != playState.playbackState) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The hash is ((icon*31 + title hash)*31 + Long.hashCode(playbackState)).
        // Integer.hashCode(icon) is the icon value itself, and arithmetic overflow simply wraps.
        return (((Integer.hashCode(this.icon) * 31) + this.title.hashCode()) * 31) + Long.hashCode(this.playbackState);
    }

    public String toString() {
        return "PlayState(icon=" + this.icon + ", title=" + this.title + ", playbackState=" + this.playbackState + ")";
    }
}

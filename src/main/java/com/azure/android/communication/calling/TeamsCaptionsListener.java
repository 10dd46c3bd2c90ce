package com.azure.android.communication.calling;

/**
 * Listener for Teams captions received.
 */
public interface TeamsCaptionsListener {
    void onTeamsCaptions(TeamsCaptionsReceivedEvent args);
}

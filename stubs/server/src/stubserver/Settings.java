package stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Knobs a test (or a person) may turn while the stand-in runs. */
public final class Settings {
    /** getAppInfo: may the app log in at all. */
    public volatile boolean canLogin = true;
    /** getAppInfo: offer (or with canLogin=false force) an upgrade. */
    public volatile boolean showUpgradeLink = false;
    /** Apps sending a lower "version" get canLogin=false and showUpgradeLink=true. */
    public volatile int minVersion = 0;
    /** How long an e-mail or SMS code stays valid; an expired mail code gives 11001. */
    public volatile long codeTtlMillis = 30 * 60_000L;
    /** Sliding lifetime of a session cookie. */
    public volatile long sessionTtlMillis = 20 * 60_000L;
    /** How long a user stays blocked after 5 wrong PINs. */
    public volatile long blockMillis = 5 * 60_000L;
    /** videocallProvider of new calls: 5 ACS, 3 Teams, 999 mock. */
    public volatile int videoCallProvider = 5;

    /** A BdApi method (e.g. "replyToConversation") that fails with a server error while set. */
    public volatile String failing = null;
    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    /** Adds an app message; status 0 never, 1 record only, 2 daily, 3 weekly, 4 once. */
    public void addMessage(int status, String message) {
        messages.add(Json.obj("status", status, "message", message));
    }

    public void clearMessages() {
        messages.clear();
    }

    List<Map<String, Object>> messages() {
        return messages;
    }
}

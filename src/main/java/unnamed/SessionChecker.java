/*
 * Reports whether a user is logged in by asking the session repository on every call; no result is
 * cached here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionChecker {

    private final UserSessionDataRepository userSessionDataRepository;

    public SessionChecker(UserSessionDataRepository userSessionDataRepository) {
        Intrinsics.checkNotNullParameter(userSessionDataRepository, "userSessionDataRepository");
        this.userSessionDataRepository = userSessionDataRepository;
    }

    public final boolean isLoggedIn() {
        return this.userSessionDataRepository.isSessionActive();
    }
}

package unnamed;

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

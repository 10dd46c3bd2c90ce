package unnamed

/** What the app-link screen asks of its presenter: route the link it was opened with. */
interface DeepLinkContract {
    fun handleDeepLink()
}

package unnamed

/** The screens an app link leads to. */
interface DeepLinkNavigator {
    fun openStartup()

    fun openAppActivation(token: String)

    fun openConversation(conversationIdentifier: String)

    fun openAppActivationWithProvider(startProviderSystemName: String, token: String)
}

/*
 * Shows the latest terms from TermsAndConditionsStatusSource and, on accept, sends their id to the
 * server, passing the returned activation step to the navigator.
 */
package unnamed

/**
 * Loads the latest terms of use and accepts them for the user.
 */
class AcceptTermsPresenter(
    private val view: AcceptTermsView,
    private val navigator: ActivationNavigator,
    private val termsAndConditionsStatusSource: TermsAndConditionsStatusSource,
    private val activationInfoRepository: ActivationInfoRepository
) {
    /**
     * The terms last shown; they are kept across stop and start, so a restart does not load them
     * again.
     */
    private var terms: TermsAndConditionInfo? = null

    fun start() {
        view.makeLiveRegion()
        if (terms == null) load()
    }

    fun stop() = Unit

    /**
     * Retry loads again even when the terms are already known.
     */
    fun retry() = load()

    /** Accepts the terms that are shown; nothing happens before they are. */
    fun accept() {
        val shown = terms ?: return
        fetchInBackground { activationInfoRepository.acceptTerms(shown.id) }
            .observeStep(view.getLifecycleOwner(), view::showLoading, view::showError, navigator::showState)
    }

    private fun load() {
        termsAndConditionsStatusSource.observeTermsAndConditions().observe(view.getLifecycleOwner()) { result ->
            when (result.status) {
                // A SUCCESS without data changes nothing on screen and leaves terms as it was.
                Resource.ResourceStatus.SUCCESS -> result.data?.let {
                    terms = it
                    view.showContent(it.text)
                }
                Resource.ResourceStatus.LOADING -> view.showLoading()
                else -> view.showError(result.code, result.message)
            }
        }
    }
}

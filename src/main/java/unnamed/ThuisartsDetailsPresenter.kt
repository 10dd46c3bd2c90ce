/*
 * Fetches the subject list in the background and observes it on the view's menu host owner. Each
 * result shows loading, the matching subject's details, or an error. start drops earlier observers
 * before fetching again, and retry just restarts. Selecting a related subject navigates to a new
 * details destination by id. The menu action speaks the title and a plain-text summary.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.R
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails
import unnamed.Resource.ResourceStatus

/**
 * Finds the subject the screen was opened for among the loaded subjects and shows its details. A
 * related subject opens another details screen; the menu action reads the subject aloud.
 */
class ThuisartsDetailsPresenter(
    private val view: ThuisartsDetailsView,
    private val subjectsSource: SubjectsSource,
    private val fragment: Fragment,
    private val typeFaceProvider: TypeFaceProvider,
) : ItemPresenter {
    private var subjects: LiveData<Resource<List<ThuisartsSubjectItem>?>>? = null

    override fun start() {
        // Removing the old observers first keeps a restart from showing results of both the old
        // and the new fetch.
        stop()
        subjects = fetchInBackground { subjectsSource.fetchSubjects() }.also {
            it.observe(view.getMenuHostOwner(), ::show)
        }
    }

    override fun stop() {
        subjects?.removeObservers(view.getMenuHostOwner())
    }

    override fun retry() {
        start()
    }

    override fun onItemSelected(id: Int) {
        NavHostFragment.findNavController(fragment).navigate(ThuisartsDetailDestinations.start(id))
    }

    override fun onMenuAction(details: ThuisartsDetails) {
        // The title and the summary, passed through HtmlUtils.toPlainText, are joined by a
        // newline.
        val text = details.title + "\n" + HtmlUtils.toPlainText(details.summary)
        TextToSpeechHelper.INSTANCE.toggleSpeech(text, fragment.requireActivity(), typeFaceProvider)
    }

    private fun show(resource: Resource<List<ThuisartsSubjectItem>?>) {
        when (resource.status) {
            ResourceStatus.LOADING -> view.showLoading()
            ResourceStatus.SUCCESS -> {
                // The first item in list order wins if its id equals the screen's id. When the
                // screen came from a link (id -1), an item whose details link equals the address
                // also matches. So id 12 picks item 12, and -1 with a url picks the item linking
                // there.
                val details = resource.data.orEmpty().firstOrNull {
                    it.id == view.thuisartsId || (view.thuisartsId == -1 && it.details?.link == view.thuisartsUrl)
                }?.details
                if (details != null) {
                    view.showThuisartsDetails(details)
                } else {
                    // No match, or a match without details, shows the not-found text.
                    view.showError(fragment.getString(R.string.thuisarts_not_found))
                }
            }
            // A session timeout is shown like any other error, using the resource's message.
            ResourceStatus.ERROR, ResourceStatus.SESSION_TIMEOUT -> view.showError(resource.message)
        }
    }
}

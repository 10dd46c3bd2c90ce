/*
 * Builds the profile tab's rows from the user stored in the session and rebuilds them whenever the
 * user-update signal fires. When the stored user has no picture, it fetches one in the background.
 * start registers both observers on the view's lifecycle owner and stop removes them, so the two
 * calls go in pairs. Row taps navigate to their screens, and logout restarts the app at its
 * startup activity.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.R
import nl.melleRa.views.startup.StartupActivity

/**
 * The profile tab: the signed-in user's picture and name, the screens the profile leads to, and
 * logging out.
 */
class ProfilePresenter(
    private val fragment: Fragment,
    private val view: ProfileContract,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) : ItemPresenter {
    /**
     * The pending picture fetch, or null. While it is set, start won't begin another fetch; stop
     * clears it.
     */
    private var picture: LiveData<Resource<String?>>? = null

    /**
     * Kept as fields so stop can remove exactly these observers.
     */
    private val pictureObserver = Observer<Resource<String?>> { onPictureLoaded(it) }

    private val updateObserver = Observer<Long> { showProfile() }

    override fun start() {
        showProfile()
        UserUpdateHandler.userUpdated.observe(view.contract, updateObserver)
        val userInfo = userSessionDataRepository.getUserInfo()
        // The picture comes from the server the first time only; an upload keeps it up to date.
        if (userInfo != null && userInfo.profileImage == null && picture == null) {
            picture = fetchInBackground { userInfoRepository.getProfilePicture() }
                .also { it.observe(view.contract, pictureObserver) }
        }
    }

    override fun stop() {
        UserUpdateHandler.userUpdated.removeObserver(updateObserver)
        picture?.removeObserver(pictureObserver)
        picture = null
    }

    override fun retry() {
        start()
    }

    private fun showProfile() {
        val userInfo = userSessionDataRepository.getUserInfo()
            ?: return view.showError(fragment.getString(R.string.generic_error))
        // The list always has four rows in this order. The link section has one row per
        // ProfileType, each with an empty value, so four types give four links.
        view.showData(
            listOf(
                ProfileListItem(ProfileItemType.PROFILE_INFO, ProfileInfoItem(userInfo)),
                ProfileListItem(ProfileItemType.LIST, ListSectionItem(ProfileType.entries.map { ProfileLinkItem(it, "") })),
                ProfileListItem(ProfileItemType.LOGOUT),
                ProfileListItem(ProfileItemType.LOGO_VERSION)
            )
        )
    }

    private fun onPictureLoaded(result: Resource<String?>) {
        val image = result.data
        // Only a successful, non-empty picture is kept; loading and error results are ignored.
        // Saving it on the stored user makes the check in start skip later fetches.
        if (result.status == Resource.ResourceStatus.SUCCESS && !image.isNullOrEmpty()) {
            userSessionDataRepository.getUserInfo()?.let {
                it.profileImage = image
                userSessionDataRepository.saveUserInfo(it)
                view.scrollToProfileInfo()
            }
        }
    }

    /** Opens "my data". */
    override fun onProfile() {
        NavHostFragment.findNavController(fragment).navigate(R.id.editProfileFragment)
    }

    override fun select(item: ProfileLinkItem) {
        // Each ProfileType goes to its own navigation destination.
        when (item.profileType) {
            ProfileType.SETTINGS -> NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment)
            ProfileType.MY_GENERAL_PRACTITIONER -> NavHostFragment.findNavController(fragment).navigate(R.id.myGeneralPractitionerFragment)
            ProfileType.SERVICE_AND_CONTACT -> NavHostFragment.findNavController(fragment).navigate(R.id.serviceAndContactFragment)
            ProfileType.THUISARTS -> NavHostFragment.findNavController(fragment).navigate(R.id.thuisartsListFragment)
        }
    }

    /**
     * Ends the session on the server and forgets the user's data; the app starts anew at its login.
     */
    override fun onLogout() {
        userInfoRepository.clearSession()
        userSessionDataRepository.saveUserInfo(null)
        // Finishing this activity after starting the startup one takes it off the back stack, so
        // Back can't return to the profile.
        val activity = fragment.requireActivity()
        activity.startActivity(StartupActivity.createIntent(activity))
        activity.finish()
    }
}

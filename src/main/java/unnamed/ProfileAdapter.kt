/*
 * Adapts the profile screen's list to a RecyclerView. getItemViewType takes each row's type to
 * choose which binding onCreateViewHolder inflates, and bindRow then fills the row by the
 * binding's class and the item's content. Section rows host a nested list driven by a separate
 * adapter that shares the same presenter and resources. Taps on profile and logout rows go to the
 * presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProfileAdapter(
    private val activity: FragmentActivity,
    private val presenter: ItemPresenter,
    private val resource: ItemResources
) : RecyclerView.Adapter<BindingViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var items: List<ProfileListItem> = listOf()


    fun bindRow(holder: BindingViewHolder, position: Int) {
        val item = items[position].content
        val binding = holder.binding
        // The profile and section branches also need matching content, while the logo-version and
        // logout branches check only the binding. Anything else, including the default binding, is
        // just logged.
        if (item is ProfileInfoItem && binding is ListItemProfileBinding) {
            bindProfileInfo(binding, item)
        } else if (binding is ListItemLogoVersionBinding) {
            bindLogoVersion(binding)
        } else if (binding is ListItemLogoutBinding) {
            bindLogout(binding)
        } else if (item is ListSectionItem && binding is ListSectionBinding) {
            bindListSection(binding, item)
        } else {
            Logger.warning("No binding for view holder found")
        }
    }

    private fun bindListSection(binding: ListSectionBinding, item: ListSectionItem) {
        // Each bind gives the nested list a new layout manager and adapter, so it always shows the
        // items of the row just bound.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val adapter = ResourceAdapter(activity, presenter, resource)
        adapter.setItems(item.items)
        binding.recyclerView.setAdapter(adapter)
    }

    private fun bindLogoVersion(binding: ListItemLogoVersionBinding) {
        binding.versionText.text = AppVersionProvider.getVersion(activity)
    }

    private fun bindLogout(binding: ListItemLogoutBinding) {
        binding.root.setOnClickListener {
            presenter.onLogout()
        }
    }

    private fun bindProfileInfo(binding: ListItemProfileBinding, item: ProfileInfoItem) {
        binding.avatar.setProfileImageFromBase64(item.profile.initials, item.profile.profileImage)
        binding.nameText.text = item.profile.fullName
        binding.root.setOnClickListener { presenter.onProfile() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            ProfileItemType.PROFILE_INFO.viewType -> createProfileInfoViewHolder(parent)
            ProfileItemType.LIST.viewType -> createSectionViewHolder(parent)
            ProfileItemType.LOGOUT.viewType -> createLogoutViewHolder(parent)
            ProfileItemType.LOGO_VERSION.viewType -> createLogoVersionViewHolder(parent)
            else -> {
                val binding = ListItemDefaultBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding.root, binding)
            }
        }
    }

    private fun createProfileInfoViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ListItemProfileBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    private fun createSectionViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ListSectionBinding.inflate(inflater, parent, false)
        // The divider is added once at creation rather than on bind, so rebinding does not stack
        // decorations.
        binding.recyclerView.addItemDecoration(ListDividerDecoration(activity))
        return BindingViewHolder(binding.root, binding)
    }

    private fun createLogoutViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ListItemLogoutBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    private fun createLogoVersionViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ListItemLogoVersionBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindRow(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must yield the same values that onCreateViewHolder matches on.
        return items[position].type.viewType
    }

    fun setItems(value: List<ProfileListItem>) {
        // Replaces the whole list and rebinds every row.
        items = value
        notifyDataSetChanged()
    }

    fun scrollToProfileInfo() {
        // Only asks for the first profile-info row to be rebound; indexOfFirst yields -1 when
        // there is no such row.
        val index = items.indexOfFirst { it.type == ProfileItemType.PROFILE_INFO }
        notifyItemChanged(index)
    }
}

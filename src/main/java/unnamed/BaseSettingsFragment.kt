package unnamed

import android.os.Bundle
import android.view.View

abstract class BaseSettingsFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up only after the superclass onViewCreated has run.
        initViews()
    }

    abstract fun getHeaderModel(): LoginStep
    open fun initViews() = Unit

    /**
     * The tracking name is taken from the subclass's header model.
     */
    override val trackingName: String
        get() = getHeaderModel().systemNameValue
}

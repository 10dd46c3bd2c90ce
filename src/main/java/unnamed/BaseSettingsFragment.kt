package unnamed

import android.os.Bundle
import android.view.View

abstract class BaseSettingsFragment : FragmentBase() {
    override fun o3(view: View, savedInstanceState: Bundle?) {
        super.o3(view, savedInstanceState)
        // Views are set up only after the superclass o3 has run.
        initViews()
    }

    abstract fun getHeaderModel(): LoginStep
    abstract fun initViews()

    /**
     * The tracking name is taken from the subclass's header model.
     */
    override fun getTrackingName(): String {
        return getHeaderModel().getSystemName()
    }
}

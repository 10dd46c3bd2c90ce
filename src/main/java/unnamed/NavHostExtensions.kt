package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.R

/**
 * The activity's nav host, or null when its layout has none.
 */
fun FragmentActivity.findNavHostFragment(): NavHostFragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

fun Activity.findNavHostController(): NavController? =
    (this as? FragmentActivity)?.findNavHostFragment()?.navController

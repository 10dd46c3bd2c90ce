/*
 * Gives NavArgsLazy the deadlock fragment's arguments bundle, throwing IllegalStateException when
 * none are set.
 */
package nl.melleRa.views.appactivation.deadlock

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class DeadlockArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

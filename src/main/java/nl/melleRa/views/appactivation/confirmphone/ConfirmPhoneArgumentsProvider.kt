/*
 * Supplies the confirm-phone fragment's argument bundle to NavArgsLazy, throwing
 * IllegalStateException when the fragment has none.
 */
package nl.melleRa.views.appactivation.confirmphone

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ConfirmPhoneArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Turns a system back press into a navigation step for one screen. The constructor enables the
 * callback at once, so it consumes back presses while it is registered and enabled, and
 * handleOnBackPressed picks a branch by kind. Most branches cast target to a fragment. They then
 * either ask the hosting HomeActivity to show that fragment, reset its stack, select a tab or go
 * home, or they pop the fragment back stack when another activity hosts it. Exceptions thrown
 * inside the try blocks, such as requireActivity on a detached fragment, are printed and
 * swallowed, leaving navigation unchanged.
 */
package app.base

import androidx.activity.OnBackPressedCallback
import app.fgi.android.ui.activities.HomeActivity
import app.fgi.android.ui.activities.MainActivity
import home.BottomNavFragment
import home.BottomSheetCommonFragment
import app.base.BaseFragment
import home.CartFragment
import home.HomeFragment
import home.ProductDetailsFragment
import home.DetailPageFragment
import home.FromBottomFragment
import home.ListFragment
import home.LoginFragment
import home.MyOrdersFragment
import home.SearchFragment
import home.StartFragment
import home.PaymentsFragment
import io.sentry.android.core.SentryLogcatAdapter

// Shared back-press handling; kind selects which screen the target is.
class BackPressCallback(val target : Any, val kind: Int) : OnBackPressedCallback(true){
    override fun handleOnBackPressed() {
        when(kind){
            // Kind 0 hands the press to the target's own navigateBack with no try, so a target
            // that is not a BackPressHandler throws ClassCastException to the caller.
            0 -> (target as BackPressHandler).navigateBack()
            // Kind 1 casts inside the try, so a target of the wrong type is only printed, not
            // thrown.
            1 -> {try {
                (target as HomeActivity).goHome()
            }catch (e: Exception){
                e.printStackTrace()
            } }
            2 -> {
                // For kinds 2 and 4 to 14 the cast runs before the try, so a target of another
                // type throws ClassCastException out of this method.
                val b = target as BaseFragment<*, *, *>
                try {
                    // Kinds 2, 6, 10, 13 and 14 share this shape: inside HomeActivity the fragment
                    // itself goes to showFragment, and in any other activity the top back stack
                    // entry is popped.
                    if (b.requireActivity() is HomeActivity) (b.requireActivity() as HomeActivity).showFragment(b)
                    else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            3 -> {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so back on the home screen leaves the app.
                try {
                    (target as HomeFragment).requireActivity().finishAffinity()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            4 -> {
                val b = target as BottomNavFragment
                try {
                    // The chat view, when present, sees the back press first; the tab and fragment
                    // steps below still run after it.
                    b.chatView?.onBackPressed()
                    // A non-root fragment first switches HomeActivity to tab 0 and then passes
                    // itself to showFragment, while a root one goes home instead. The HomeActivity
                    // cast is unchecked here, so in another activity it throws and is printed.
                    if (!b.isRoot)
                        (b.requireActivity() as HomeActivity).selectTab(0)
                    if (!b.isRoot)
                        (b.requireActivity() as HomeActivity).showFragment(b)
                    else (b.requireActivity() as HomeActivity).goHome()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            5 -> {
                val b = target as LoginFragment
                try {
                    // Outside both HomeActivity and MainActivity a back press on the login screen
                    // does nothing.
                    if (b.requireActivity() is HomeActivity) (b.requireActivity() as HomeActivity).goHome()
                    else if (b.requireActivity() is MainActivity) (b.requireActivity() as MainActivity).finishAffinity()
                } catch (E: Exception){
                    E.printStackTrace()
                }
            }
            6 -> {
                val b = target as SearchFragment
                try {
                    if (b.requireActivity() is HomeActivity) (b.requireActivity() as HomeActivity).showFragment(b)
                    else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            7 -> {
                val b = target as ProductDetailsFragment
                try {
                    // Unlike kinds 2 and 6, the product details screen clears HomeActivity's stack
                    // through resetStack before showing itself.
                    if (b.requireActivity() is HomeActivity){
                        (b.requireActivity() as HomeActivity).resetStack()
                        (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            8 -> {
                val b = target as StartFragment
                try {
                    // Guest browsing counts as allowed unless the setting is present and not 1
                    val guestBrowsing = b.defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool
                    val guestBrowsingAllowed = guestBrowsing == null || guestBrowsing.toInt() == 1
                    // With the setting at 0, for example, guestBrowsingAllowed is false and the
                    // app closes even inside HomeActivity; with it missing or 1 the fragment is
                    // shown.
                    if (b.requireActivity() is HomeActivity && guestBrowsingAllowed) {
                        (b.requireActivity() as HomeActivity).showFragment(b)
                    } else {
                        b.requireActivity().finishAffinity()
                    }
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            9 -> {
                val b = target as MyOrdersFragment
                try {
                    if (b.requireActivity() is HomeActivity) {
                        // A root orders screen goes home; a nested one is passed to showFragment.
                        if (b.isRoot) (b.requireActivity() as HomeActivity).goHome()
                        else (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E : Exception){
                    E.printStackTrace()
                }
            }
            10 -> {
                val b = target as ListFragment
                try {
                    if (b.requireActivity() is HomeActivity) (b.requireActivity() as HomeActivity).showFragment(b)
                    else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            11 -> {
                val b = target as FromBottomFragment
                try {
                    if (b.requireActivity() is HomeActivity){
                        // Missing arguments or a missing fromBottom key yield false here, so the
                        // fragment is shown rather than sending the user home.
                        if (b.arguments?.getBoolean("fromBottom") == true)
                            (b.requireActivity() as HomeActivity).goHome()
                        else (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            12 -> {
                val b = target as BottomSheetCommonFragment
                try {
                    if (b.requireActivity() is HomeActivity){
                        // Same rule as kind 11: only an explicit fromBottom of true leads to
                        // goHome.
                        if (b.arguments?.getBoolean("fromBottom") == true)
                            (b.requireActivity() as HomeActivity).goHome()
                        else (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            13 -> {
                val b = target as DetailPageFragment
                try {
                    if (b.requireActivity() is HomeActivity) {
                        (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            14 -> {
                val b = target as CartFragment
                try {
                    if (b.requireActivity() is HomeActivity) {
                        (b.requireActivity() as HomeActivity).showFragment(b)
                    } else b.requireActivity().supportFragmentManager.popBackStack()
                }catch (E: Exception){
                    E.printStackTrace()
                }
            }
            else -> {
                // Any kind above 14, including negative values, is treated as a
                // PaymentsFragment (the transaction screen). It only logs, so the back press is consumed without
                // navigating.
                val b = target as PaymentsFragment
                // Logs under the fragment's runtime class name as tag.
                SentryLogcatAdapter.e(b.javaClass.name, "Back Pressed on Transaction")
            }
        }
    }
}

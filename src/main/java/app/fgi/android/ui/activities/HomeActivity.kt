package app.fgi.android.ui.activities

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BackPressCallback
import app.base.BackPressHandler
import app.fgi.android.R
import app.fgi.android.network.ApiData
import app.fgi.android.network.NetworkManager
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.NetworkViewModel
import com.appmysite.baselibrary.viewFragment.OnSubFragmentVisibleListener
import home.CartFragment
import home.FromBottomFragment
import home.HomeFragment
import home.PostComposeFragment
import home.ProductListComposeHost
import home.ProfileFragmentCompose

/**
 * The app's main screen: a bottom bar of tabs over R.id.fl_container, which shows the top of a
 * fragment stack. The stack's first fragment is the current tab's root; screens opened from it are
 * added above it and popped by [showFragment].
 */
class HomeActivity : AppCompatActivity(), BackPressHandler {

    private val stack = ArrayList<Fragment>()
    private val tabs = arrayOfNulls<Fragment>(TAB_TITLES.size)
    private lateinit var bottomBar: LinearLayout

    /** Index of the selected tab. */
    var currentTab = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stack is not saved, so restored fragments are not wanted: start from the home tab.
        super.onCreate(null)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(FrameLayout(this).apply { id = R.id.fl_container }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        bottomBar = LinearLayout(this)
        TAB_TITLES.forEachIndexed { i, title ->
            bottomBar.addView(Button(this).apply {
                setText(title)
                setOnClickListener { selectTab(i) }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        root.addView(bottomBar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        setContentView(root)
        ViewModelProvider(this)[NetworkViewModel::class.java].networkConnection = NetworkManager(this)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
        selectTab(0)
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> PostComposeFragment()
        2 -> ProductListComposeHost()
        3 -> CartFragment()
        4 -> ProfileFragmentCompose()
        else -> FromBottomFragment()
    }.apply {
        // tab roots are "from the bottom bar": back from them leaves the tab
        if (index != 0) arguments = (arguments ?: Bundle()).apply { putBoolean("fromBottom", true) }
    }

    /** Shows tab [index]'s root, dropping every screen opened above the current root. */
    fun selectTab(index: Int) {
        val t = supportFragmentManager.beginTransaction()
        stack.forEach { if (it in tabs) t.hide(it) else t.remove(it) }
        stack.clear()
        val tab = tabs[index] ?: newTab(index).also {
            tabs[index] = it
            t.add(R.id.fl_container, it)
        }
        t.show(tab).commit()
        stack.add(tab)
        currentTab = index
        markTab(index)
        shown(tab)
    }

    /** Tells a screen shown again that it is visible (it sets the bottom bar); a new one does so itself. */
    private fun shown(fragment: Fragment) {
        if (fragment.isAdded && fragment is OnSubFragmentVisibleListener) fragment.onVisibleAgain()
    }

    private fun markTab(index: Int) {
        for (i in 0 until bottomBar.childCount) bottomBar.getChildAt(i).isSelected = i == index
    }

    fun goHome() = selectTab(0)

    /** Drops every screen above the current tab's root and shows the root. */
    fun resetStack() {
        if (stack.size <= 1) return
        val t = supportFragmentManager.beginTransaction()
        stack.drop(1).forEach { t.remove(it) }
        stack.retainAll(listOf(stack.first()))
        t.show(stack.first()).commit()
        shown(stack.first())
    }

    /** Closes [fragment] and shows the screen below it; closing a tab's root goes to the home tab. */
    fun showFragment(fragment: Fragment) {
        if (fragment === stack.firstOrNull() && stack.size == 1) {
            if (currentTab != 0) goHome()
            return
        }
        val t = supportFragmentManager.beginTransaction()
        stack.remove(fragment)
        if (fragment in tabs) t.hide(fragment) else t.remove(fragment)
        val previous = stack.lastOrNull()
        if (previous == null) {
            t.commit()
            goHome()
        } else {
            t.show(previous).commit()
            shown(previous)
        }
    }

    /** Back: closes the top screen, or leaves a tab for home, or leaves the app from home. */
    override fun navigateBack() {
        when {
            stack.size > 1 -> showFragment(stack.last())
            currentTab != 0 -> goHome()
            else -> finishAffinity()
        }
    }

    /** Back from [fragment] without a "fromBottom" argument: the screen below it, or the home tab. */
    fun openHome(fragment: Fragment) {
        if (stack.size > 1 && fragment !== stack.first()) showFragment(fragment) else goHome()
    }

    /** Opens [fragment] above the current screen; without [addToStack] it replaces the current screen. */
    fun addFragment(fragment: Fragment?, addToStack: Boolean) {
        if (fragment == null) return
        val t = supportFragmentManager.beginTransaction()
        stack.lastOrNull()?.let { top ->
            if (addToStack || top in tabs) t.hide(top) else {
                t.remove(top)
                stack.remove(top)
            }
        }
        stack.remove(fragment)
        if (fragment.isAdded) t.show(fragment) else t.add(R.id.fl_container, fragment)
        stack.add(fragment)
        t.commit()
    }

    /** The shell has no title bar of its own, so a screen's left-button request changes nothing here. */
    fun setLeftButton(type: AMSTitleBar.LeftButtonType, fragment: Fragment) {}

    /** Marks the home tab as the selected one in the bottom bar (the screens stay as they are). */
    fun returnToHome() = markTab(0)

    /** Reloads the home tab's dashboard. */
    fun reloadHome() {
        (tabs[0] as? HomeFragment)?.takeIf { it.isAdded }?.reload()
    }

    fun setBottomBarVisibility(visibility: Int) {
        bottomBar.visibility = visibility
    }

    /** After a login from [login]: closes it and opens again the screen that asked for the login. */
    fun onLoggedIn(login: Fragment) {
        showFragment(login)
        val last = ApiData.getInstance().getLastUsedFragment() ?: return
        // a screen recorded in another (older) HomeActivity stays there
        if (last === login || last.activity.let { it != null && it !== this }) return
        if (last.isAdded) {
            // detach and attach again rebuild its view, so it loads again now that a user is logged in
            supportFragmentManager.beginTransaction().detach(last).commit()
            supportFragmentManager.beginTransaction().attach(last).commit()
            if (last !== stack.lastOrNull()) addFragment(last, true)
        } else addFragment(last, true)
        reloadHome()
    }

    companion object {
        val TAB_TITLES = intArrayOf(
            R.string.shell_tab_home, R.string.shell_tab_posts, R.string.shell_tab_products,
            R.string.shell_tab_cart, R.string.shell_tab_profile, R.string.shell_tab_menu,
        )
    }
}

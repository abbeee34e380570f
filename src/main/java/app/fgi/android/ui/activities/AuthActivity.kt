package app.fgi.android.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fgi.android.R
import home.LoginFragment

/** Hosts the login screen on its own (opened from the start screen); after a login HomeActivity opens. */
class AuthActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fl_container })
        if (savedInstanceState == null) addFragment(LoginFragment())
    }

    /** Shows [fragment] above the current one; back pops it. */
    fun addFragment(fragment: Fragment) {
        val t = supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment)
        if (supportFragmentManager.fragments.isNotEmpty()) t.addToBackStack(null)
        t.commit()
    }
}

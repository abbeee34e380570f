package app

import app.fgi.android.ui.activities.AnimationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start here: Robolectric hosts the launcher activity against the backend stand-in on this machine,
 * follows the activities it opens, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        Backend.start()
        var activity: android.app.Activity = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        Screen.settle(3000)
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            Screen.settle(3000)
        }
        println("Screen: " + activity.javaClass.simpleName)
        Screen.texts(activity).forEach { println("  $it") }
    }
}

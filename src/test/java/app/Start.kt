package app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here: Robolectric hosts the launcher activity against the backend stand-in on this machine,
 * follows the activities it opens, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Screen.startApp()
        println("Screen: " + activity.javaClass.simpleName)
        Screen.texts(activity).forEach { println("  $it") }
    }
}

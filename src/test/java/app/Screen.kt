package app

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import app.fgi.android.base.AppDatabase
import app.fgi.android.network.ApiData
import app.fgi.android.ui.activities.AnimationActivity
import backend.BackendStandIn
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork

/** Test harness: starts the app, lets the looper and background work settle, reads and uses what a screen shows. */
object Screen {

    /** Points the base-URL setting at [backend] (a new stand-in by default), starts the launcher, and follows the activities it opens; returns the last one. */
    fun startApp(backend: BackendStandIn = BackendStandIn.start()): Activity {
        System.setProperty("app.base_url", backend.baseUrl())
        // a fresh process: no session or database kept in statics by an earlier test
        ApiData.getInstance().token = ""
        AppDatabase.instance = null
        // a user taps: touch mode, as on a phone (else removing a screen hands focus on to a text field)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        return follow(Robolectric.buildActivity(AnimationActivity::class.java).setup().get())
    }

    /** Settles [activity], then launches each activity it starts in turn; returns the last one. */
    @Suppress("UNCHECKED_CAST")
    fun follow(first: Activity): Activity {
        var activity = first
        settle()
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
        }
    }

    /**
     * Runs the main looper (frames included) while background calls finish, for about [millis]. Each frame also draws
     * the shown windows, as a screen would: Robolectric does not, and Compose lays out (and scrollers move) in draw.
     */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
                .forEach { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var network: NetworkInfo? = null

    /** The connection drops ([on] false) or comes back, as the system's network callbacks tell the app. */
    fun connection(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        if (!on) network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(if (on) network else null)
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
        settle()
    }

    /** Every shown text: views' texts and Compose semantics texts, in tree order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = ArrayList<String>().also { out -> walk(view, { out.add(it.text.toString()); false }, { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out.add(it.text) }
        false
    }) }

    /** Clicks the first shown view or composable whose text is [text], then settles. */
    fun click(activity: Activity, text: String) {
        val done = walk(activity.window.decorView, { v -> (v.text.toString() == text).also { if (it) v.performClick() } }) { n ->
            val hit = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            var target: SemanticsNode? = if (hit) n else null
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            target != null
        }
        check(done) { "No '$text' to click among ${texts(activity)}" }
        settle()
    }

    /** Types [value] into the text field labelled (hint or label text) [label]. */
    fun type(activity: Activity, label: String, value: String) {
        val done = walk(activity.window.decorView, { v -> (v is EditText && v.hint?.toString() == label).also { if (it) v.setText(value) } }) { n ->
            val set = n.config.getOrNull(SemanticsActions.SetText)
            // the label may sit a few nodes below the field (Material's decoration box)
            val labelled = set != null && walk(n) { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            if (labelled) set!!.action?.invoke(AnnotatedString(value))
            labelled
        }
        check(done) { "No field '$label' among ${texts(activity)}" }
        settle(500)
    }

    /** Scrolls every shown scrollable composable (e.g. a lazy list) down to its end, as a user's swipe would, then settles. */
    fun scrollDown(activity: Activity) {
        // frames only as the clock moves, so that the scroll's animation runs to its end
        ShadowChoreographer.setPaused(true)
        walk(activity.window.decorView, { false }) { n -> n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 1e5f); false }
        settle()
        ShadowChoreographer.setPaused(false)
    }

    /** Visits shown views and Compose nodes in tree order until a visitor returns true. */
    private fun walk(view: View, onText: (TextView) -> Boolean, onNode: (SemanticsNode) -> Boolean): Boolean {
        if (!view.isShown) return false
        if (view is RootForTest) return walk(view.semanticsOwner.unmergedRootSemanticsNode, onNode)
        if (view is TextView && view.text.isNotEmpty() && onText(view)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (walk(view.getChildAt(i), onText, onNode)) return true
        return false
    }

    private fun walk(node: SemanticsNode, onNode: (SemanticsNode) -> Boolean): Boolean =
        onNode(node) || node.children.any { walk(it, onNode) }
}

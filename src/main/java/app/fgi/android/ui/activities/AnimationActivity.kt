/*
 * Drives start-up as a chain: start asks the view model for default data, and each observed result
 * handler stores its value in ApiData, moves the progress state on and asks for the next load,
 * through app settings and the dashboard, then the fonts. A Failure at any stage stops the chain
 * and shows its message with Retry. A lost connection shows the offline panel, and a reconnection
 * restarts the chain. The mutable states below are read by the composables that show sets, so each
 * step repaints the panel without setting new content. openNext ends the chain by choosing and
 * starting the next activity.
 */
package app.fgi.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import app.base.ViewModelFactory
import app.fgi.android.R
import app.fgi.android.network.ApiData
import app.fgi.android.network.NetworkManager
import app.fgi.android.network.RemoteDataSource
import app.fgi.android.network.Resource
import app.fgi.android.network.models.appSettings.AppSettingsData
import app.fgi.android.network.models.asyncDashboard.AsyncDashboard
import app.fgi.android.network.models.defaultData.DefaultData
import com.appmysite.baselibrary.utils.AMSFontUtils
import home.AppInitializer
import home.DynamicFontInitAction
import home.FontLoadTimeoutTask
import home.InvokeWrapper
import home.ObserverCallback
import lambdas.ActivityComposeLambda
import lambdas.AnimationComposeLambda
import lambdas.AnimationContentLambda
import lambdas.FloatStateLambda
import ordering.DefaultErrorRepository
import utils.NetworkUtils
import viewmodel.DefaultErrorViewModel

/**
 * The launcher: loads default data, app settings and the dashboard (a Failure shows the error and
 * Retry), loads the fonts, then opens HomeActivity, or MainActivity when guests may not browse and
 * nobody is logged in. Its content is set through AnimationComposeLambda, one kind per situation.
 */
class AnimationActivity : AppCompatActivity() {

    companion object {
        /** How long the fonts may take before the app starts without them. */
        const val FONT_TIMEOUT_MS = 10_000L
    }

    lateinit var viewModel: DefaultErrorViewModel
    private lateinit var composeView: ComposeView
    /**
     * Runs on the main looper, so the font timeout task runs on the UI thread; onDestroy clears
     * it.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Share of the start-up steps done (0..1), the current step, and the last failure's text. */
    private val progress = mutableFloatStateOf(0f)
    private val status = mutableStateOf("")
    private val error = mutableStateOf<String?>(null)
    /**
     * Starts as the app_name string; onDefaultData replaces it with the backend's name when one is
     * sent.
     */
    private val title = mutableStateOf("")
    /**
     * Set while the connection is down, so only a change from offline back to connected restarts
     * loading; a first connected report does nothing.
     */
    private var offline = false
    /**
     * Keeps start from launching a second chain; only fail and openNext clear it.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.value = getString(R.string.app_name)
        composeView = ComposeView(this)
        setContentView(composeView)
        show(1)
        // A language saved earlier is applied before any request, and onDefaultData then leaves it
        // alone.
        MainActivity.savedLanguage(this)?.let { ApiData.getInstance().language = it }
        val repository = DefaultErrorRepository(RemoteDataSource().buildApi(this))
        viewModel = ViewModelProvider(this, ViewModelFactory(repository, application))[DefaultErrorViewModel::class.java]
        // All three observers are registered before start runs, so each result reaches its
        // handler, which casts the value to Resource.
        viewModel.defaultData.observe(this, ObserverAdapter(ObserverCallback { onDefaultData(it as Resource<*>) }, 0))
        viewModel.appSettings.observe(this, ObserverAdapter(ObserverCallback { onAppSettings(it as Resource<*>) }, 4))
        viewModel.dashboard.observe(this, ObserverAdapter(ObserverCallback { onDashboard(it as Resource<*>) }, 5))
        // A null or false report counts as offline.
        NetworkManager(this).observe(this) { connected ->
            if (connected != true) {
                offline = true
                show(3)
            } else if (offline) {
                offline = false
                onNetworkReconnected()
            }
        }
        show(2)
        start()
    }

    /** Sets the screen's content: AnimationComposeLambda of [kind]. */
    private fun show(kind: Int) {
        // Replacing the content keeps the shown values, because the states are fields of the
        // activity and not of the composition.
        composeView.setContent { AnimationComposeLambda(this, kind).invoke(currentComposer, 0) }
    }

    private fun start() {
        // Returns while a chain is running, so a reconnect during a load sends no second request.
        if (loading) return
        loading = true
        error.value = null
        // Progress goes 0.1, 0.4, 0.7, 0.9 and 1 as default data, settings, dashboard, fonts and
        // the hand-off begin.
        step(0.1f, getString(R.string.shell_loading_data))
        viewModel.loadDefaultData()
    }

    private fun retry() {
        // Puts back the loading content before the chain restarts from default data.
        show(2)
        start()
    }

    private fun onNetworkReconnected() {
        show(9)
        start()
    }

    private fun step(value: Float, text: String) {
        progress.floatValue = value
        status.value = text
    }

    private fun fail(result: Resource<*>, kind: Int) {
        // Clearing loading lets Retry or a reconnection call start again.
        loading = false
        val failure = result as Resource.Failure
        // The backend's message wins; without one, a network error shows the network text and any
        // other failure the generic load text.
        error.value = failure.errorBody?.message
            ?: getString(if (failure.isNetworkError) R.string.shell_error_network else R.string.shell_error_load)
        show(kind)
    }

    private fun onDefaultData(result: Resource<*>) {
        // Each stage passes its own content kind to fail, and the chain stops here.
        if (result !is Resource.Success<*>) return fail(result, 5)
        val data = result.value as DefaultData
        ApiData.getInstance().defaultData = data
        data.app_name?.let { title.value = it }
        if (MainActivity.savedLanguage(this) == null) data.default_language?.let { ApiData.getInstance().language = it }
        // True only when the value is exactly 1; null or 0 gives false.
        NetworkUtils.isWishlistEnabled = data.theme?.app_settings?.general_settings?.wishlist_enabled_bool == 1
        step(0.4f, getString(R.string.shell_loading_settings))
        viewModel.loadAppSettings()
    }

    private fun onAppSettings(result: Resource<*>) {
        if (result !is Resource.Success<*>) return fail(result, 6)
        val settings = result.value as AppSettingsData
        ApiData.getInstance().appSettings = settings
        // A non-null setting overrides the flag taken from default data; null keeps it.
        settings.wishlist_enabled?.let { NetworkUtils.isWishlistEnabled = it }
        step(0.7f, getString(R.string.shell_loading_dashboard))
        viewModel.loadDashboard()
    }

    private fun onDashboard(result: Resource<*>) {
        if (result !is Resource.Success<*>) return fail(result, 7)
        ApiData.getInstance().dashboard = result.value as AsyncDashboard
        step(0.9f, getString(R.string.shell_loading_fonts))
        // Falls back to an empty DefaultData when none is stored, so font loading still runs.
        loadFonts(ApiData.getInstance().defaultData ?: DefaultData())
    }

    /** Loads the fonts; the app proceeds when they are loaded, or when the timeout task runs first. */
    private fun loadFonts(defaultData: DefaultData) {
        show(0)
        val initializer = AppInitializer(this)
        val timeout = FontLoadTimeoutTask(initializer, defaultData)
        // Whichever of the timeout task and the font callback runs first lets the app go on; both
        // get the same initializer and data.
        handler.postDelayed(timeout, FONT_TIMEOUT_MS)
        @Suppress("UNCHECKED_CAST")
        AMSFontUtils.loadFonts(this, DynamicFontInitAction(handler, timeout, initializer, defaultData) as () -> Unit)
    }

    /** Opens the next screen (called once, by AppInitializer). */
    fun openNext(defaultData: DefaultData) {
        loading = false
        step(1f, getString(R.string.shell_starting))
        show(8)
        val guest = defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool
        // Only a value other than 1 blocks guests: null gives HomeActivity, 0 with nobody logged
        // in gives MainActivity, 0 with a login gives HomeActivity.
        val guestBlocked = guest != null && guest.toInt() != 1
        val next = if (guestBlocked && !NetworkUtils.isLoggedIn(this)) MainActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next))
        // Finishing takes the launcher off the back stack, so Back does not return to it.
        finish()
    }

    override fun onDestroy() {
        // Drops the pending font timeout so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The start-up panel: offline notice, error with Retry, or progress with the current step.
     * Its states are read here, in its own restart group, so a change re-runs AnimationContentLambda.
     */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun ScreenContent(offline: Boolean) {
        currentComposer.startRestartGroup(-1283460351)
        // Reading the three states here records them in this group, so a change to error, status
        // or progress re-runs it through the scope set below.
        StatusPanel(offline, error.value, status.value, progress.floatValue)
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(AnimationContentLambda(this, offline, 0) as (Composer, Int) -> Unit)
    }

    /** The app's name over the start-up panel, while the start-up data loads. */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun StartupContent() {
        currentComposer.startRestartGroup(1620712935)
        // Reading title here repaints the header when default data brings the app's name.
        Page(title.value) { ScreenContent(false) }
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(ActivityComposeLambda(this, 0, 0) as (Composer, Int) -> Unit)
    }

    /** The same while the fonts load. */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun DownloadContent() {
        currentComposer.startRestartGroup(-604458717)
        // The header text comes from the shell_preparing string with the title filled in.
        Page(getString(R.string.shell_preparing, title.value)) { ScreenContent(false) }
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(ActivityComposeLambda(this, 0, 1) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun Page(header: String, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(header)
            content()
        }
    }

    @Composable
    private fun StatusPanel(offline: Boolean, failure: String?, step: String, target: Float) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Offline outranks an error, and an error outranks the progress bar, so a failure
            // while offline shows only the offline text.
            when {
                offline -> Text(getString(R.string.shell_offline))
                failure != null -> {
                    Text(failure)
                    @Suppress("UNCHECKED_CAST")
                    Button(onClick = InvokeWrapper({ retry() }, 0) as () -> Unit) { Text(getString(R.string.shell_retry)) }
                }
                else -> {
                    // Animates from the last target to the new one, for example from 0.4 to 0.7
                    // when settings arrive.
                    val animated = animateFloatAsState(target, label = "progress")
                    LinearProgressIndicator(
                        progress = FloatStateLambda(animated, 0).invoke() as Float,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    )
                    Text(step)
                }
            }
        }
    }
}

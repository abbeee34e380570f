package home

import app.fgi.android.network.models.defaultData.DefaultData
import app.fgi.android.ui.activities.AnimationActivity

/** Finishes the start-up once the fonts are ready (or timed out): opens the next screen, only once. */
class AppInitializer(private val activity: AnimationActivity) {
    private var proceeded = false

    fun proceed(defaultData: DefaultData) {
        if (proceeded || activity.isFinishing) return
        proceeded = true
        activity.openNext(defaultData)
    }
}

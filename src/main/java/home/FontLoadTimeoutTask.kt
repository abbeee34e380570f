package home

import app.fgi.android.network.models.defaultData.DefaultData
import com.appmysite.baselibrary.utils.CommonUtils

/** Posted with a delay while the fonts load: if they have not loaded by then, the app starts without them. */
class FontLoadTimeoutTask(private val initializer: AppInitializer, private val defaultData: DefaultData) : Runnable {
    override fun run() {
        CommonUtils.showLogs("[DynamicFontManager] Font loading timed out - proceeding with app initialization")
        initializer.proceed(defaultData)
    }
}

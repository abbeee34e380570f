package app.base

/** A screen or activity that handles the back press itself. */
interface BackPressHandler {
    fun navigateBack()
}

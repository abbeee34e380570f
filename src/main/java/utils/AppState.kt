package utils

/** App-wide state flags. */
object AppState {
    /** True when the app's access is blocked (no login screen is offered). */
    var accessBlocked: Boolean = false
}

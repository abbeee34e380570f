package app.fgi.android.network.models.shell

/** Answer of "login": the session token (the Authorization value). */
data class LoginResponse(
    val token: String? = null,
)

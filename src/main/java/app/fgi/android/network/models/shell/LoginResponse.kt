package app.fgi.android.network.models.shell

/** Answer of "login": the session token (the Authorization value) and the user's display name. */
data class LoginResponse(
    val token: String? = null,
    val name: String? = null,
)

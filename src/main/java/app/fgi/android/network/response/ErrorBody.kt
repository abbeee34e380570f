package app.fgi.android.network.response

/** Error JSON returned by the backend with a non-2xx status. */
data class ErrorBody(
    val message: String? = null,
)

package app.fgi.android.network.models.checkoutFields

/** One choice of a checkout field (country, state, option list). */
data class MultipleOptionData(
    val name: String = "",
    val value: String? = null,
    var selected: Boolean = false,
)

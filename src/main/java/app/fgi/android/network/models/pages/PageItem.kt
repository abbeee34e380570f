package app.fgi.android.network.models.pages

/** A page of the pages / custom pages lists. */
data class PageItem(val id: Long = 0, val title: String = "", val content: String = "") {
    override fun toString() = title
}

/** An app of the "my apps" list. */
data class MyAppItem(val id: Long = 0, val name: String = "") {
    override fun toString() = name
}

package app.fgi.android.network.models.postsData

/** A post of the posts list / bookmarks. */
data class PostsDataItem(
    val id: Long = 0,
    val title: String? = null,
    val excerpt: String? = null,
    val content: String? = null,
)

package app.fgi.android.network.models.asyncDashboard

/** The home dashboard: its items (banners, categories, products, posts...). */
data class AsyncDashboard(
    val title: String? = null,
    val data: List<Value>? = null,
)

/** One dashboard item or product. [type] tells what it is ("product", "category", "post", "banner"...). */
data class Value(
    val id: String = "",
    val title: String? = null,
    val name: String? = null,
    val image: String? = null,
    val images: List<String>? = null,
    val type: String? = null,
    val description: String? = null,
    val price: String? = null,
    val currency: String? = null,
    val review_count: Int? = null,
    val in_stock: Boolean? = null,
    val attributes: List<Attribute>? = null,
)

/** A product attribute (e.g. size) with its options and the chosen one. */
data class Attribute(
    val id: String = "",
    val name: String = "",
    val options: List<String>? = null,
    val selected: String? = null,
)

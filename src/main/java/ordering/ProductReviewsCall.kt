/*
 * Requests product reviews; the query parameters are passed before the headers here, an order the
 * other calls don't use.
 */
package ordering

class ProductReviewsCall(
    private val repository: ProductDetailsRepository,
    private val token: String,
    private val queryParams: HashMap<*, *>?,
    ) {
        suspend fun execute() = repository.apiService.getProductReviews(
            token,
            queryParams,
            repository.buildHeaders()
        )
    }

/*
 * Requests new-product data with the token, default headers without a store code, and an optional
 * product map.
 */
package ordering

class NewProductCall(
    private val repository: ProductDetailsRepository,
    private val token: String,
    private val productData: HashMap<*, *>?,
    ) {
        suspend fun execute() = repository.apiService.getNewProduct(
            token,
            repository.buildHeaders(),
            productData
        )
    }

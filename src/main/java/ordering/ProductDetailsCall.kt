/*
 * Requests product details with only the token and default headers, without any product
 * identifier.
 */
package ordering

class ProductDetailsCall(
    private val repository: ProductDetailsRepository,
    private val token: String,
    ) {
        suspend fun execute() = repository.apiService.getProductDetails(
            token,
            repository.buildHeaders()
        )
    }

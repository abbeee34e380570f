/*
 * Submits an order with store-specific headers; the order map may be null and is passed on as
 * given.
 */
package ordering

class CreateOrderCall(
    private val repository: ProductDetailsRepository,
    private val token: String,
    private val storeCode: String,
    private val orderData: HashMap<*, *>?,
    ) {
        suspend fun execute() = repository.apiService.createOrder(
            token,
            repository.buildHeaders(storeCode),
            orderData
        )
    }

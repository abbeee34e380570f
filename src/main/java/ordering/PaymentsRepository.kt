package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class PaymentsRepository(val apiService: ApiInterface) : Repository() {
    private val token get() = ApiData.getInstance().token

    /** Creates the order through the shared [CreateOrderCall]; returns the created order as JSON. */
    suspend fun createOrder(body: HashMap<String, String>) =
        CreateOrderCall(ProductDetailsRepository(apiService), token, ApiData.getInstance().storeCode, body).execute()

    suspend fun getPaymentMethods() = apiService.getPaymentMethods(token, buildHeaders())

    suspend fun getOrder(id: String) = apiService.getOrder(token, buildHeaders(), id)
}

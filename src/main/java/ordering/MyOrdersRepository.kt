/*
 * Fetches the orders using the ApiData token, read anew on each call, with buildHeaders().
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class MyOrdersRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getOrders() = apiService.getOrders(ApiData.getInstance().token, buildHeaders())
}

/*
 * Provides the three shipping calls used by the shipping screens: load the form, save it and list
 * the methods. Each call reads the token from ApiData when it runs and sends buildHeaders() with
 * it.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class ShippingRepository(val apiService: ApiInterface) : Repository() {
    private val token get() = ApiData.getInstance().token

    suspend fun getShipping() = apiService.getShipping(token, buildHeaders())

    suspend fun saveShipping(fields: HashMap<String, String>) = apiService.saveShipping(token, buildHeaders(), fields)

    suspend fun getShippingMethods() = apiService.getShippingMethods(token, buildHeaders())
}

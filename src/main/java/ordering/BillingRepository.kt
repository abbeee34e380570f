/*
 * Loads and saves the billing form. Each call reads the token from ApiData at call time and sends
 * buildHeaders() with it.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class BillingRepository(val apiService: ApiInterface) : Repository() {
    /**
     * A getter, not a stored value, so a token set or cleared after construction is used.
     */
    private val token get() = ApiData.getInstance().token

    suspend fun getBilling() = apiService.getBilling(token, buildHeaders())

    suspend fun saveBilling(fields: HashMap<String, String>) = apiService.saveBilling(token, buildHeaders(), fields)
}

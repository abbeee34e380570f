/*
 * Reads the token and store code from ApiData on every call and passes page and perPage straight
 * through, so the paging is done by the caller.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

/** The user's apps: one page of apps. */
class MyAppsRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getMyApps(page: Int, perPage: Int) = ApiData.getInstance().let {
        apiService.getMyApps(it.token, buildHeaders(it.storeCode), page, perPage)
    }
}

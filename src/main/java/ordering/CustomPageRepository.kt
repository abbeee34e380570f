package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

/** The custom pages list: one page of custom pages. */
class CustomPageRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getCustomPages(page: Int, perPage: Int) = ApiData.getInstance().let {
        apiService.getCustomPages(it.token, buildHeaders(it.storeCode), page, perPage)
    }
}

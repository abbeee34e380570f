/*
 * Loads and updates the profile. The token is read from ApiData on every call, so a new login
 * takes effect without rebuilding the repository.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class ProfileRepository(val apiService: ApiInterface) : Repository() {
    private val token get() = ApiData.getInstance().token

    suspend fun getProfile() = apiService.getProfile(token, buildHeaders())

    suspend fun updateProfile(fields: HashMap<String, String>) = apiService.updateProfile(token, buildHeaders(), fields)
}

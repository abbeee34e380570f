/*
 * Holds the given ApiInterface as apiService and defines nothing more.
 */
package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

class SettingsRepository(val apiService: ApiInterface) : Repository()

/*
 * Holds the given ApiInterface as apiService and defines nothing more.
 */
package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

class LoginRepository(val apiService: ApiInterface) : Repository()

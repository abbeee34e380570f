/*
 * Wraps the given ApiInterface as apiService and declares no further members.
 */
package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

class MenuRepository(val apiService: ApiInterface) : Repository()

/*
 * Wraps the given ApiInterface as apiService and declares no further members.
 */
package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

class AdditionalFieldRepository(val apiService: ApiInterface) : Repository()

/*
 * Keeps the given ApiInterface as apiService and adds no calls of its own.
 */
package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

class RewardsRepository(val apiService: ApiInterface) : Repository()

/*
 * Repository subtype whose api field is used by the default-data, settings and dashboard calls.
 */
package ordering

import core.Repository
import app.fgi.android.network.ApiInterface

class DefaultErrorRepository(val api: ApiInterface) : Repository()

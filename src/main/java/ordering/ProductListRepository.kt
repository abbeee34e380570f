package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

/** Backend access of the product list and wish list screens. */
class ProductListRepository(val apiService: ApiInterface) : Repository()

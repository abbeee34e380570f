package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

/** Backend access of the product categories screen. */
class ProductCategoryRepository(val apiService: ApiInterface) : Repository()

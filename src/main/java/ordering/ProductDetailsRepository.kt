package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

/** Backend access of the product details screen (details, variation, reviews, wish list, order calls). */
class ProductDetailsRepository(val apiService: ApiInterface) : Repository()

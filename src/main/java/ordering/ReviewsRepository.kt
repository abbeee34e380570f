package ordering

import app.fgi.android.network.ApiInterface
import core.Repository

/** Backend access of the reviews screens (pages of reviews, posting one). */
class ReviewsRepository(val apiService: ApiInterface) : Repository()

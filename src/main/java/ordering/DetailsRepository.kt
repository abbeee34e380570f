package ordering

import app.fgi.android.base.AppDatabase
import app.fgi.android.network.ApiInterface
import core.Repository

/** A post's details page: bookmarks through AddBookmarkCall, which also marks the post in [database]. */
class DetailsRepository(val apiService: ApiInterface, val database: AppDatabase) : Repository()

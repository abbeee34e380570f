/*
 * Exposes the user's apps as a paged flow that PagedListSource builds over the repository's
 * getMyApps.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.fgi.android.network.models.pages.MyAppItem
import ordering.MyAppsRepository
import ordering.PagedListSource

class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel() {
    val apps = PagedListSource.pagedFlow<MyAppItem>(fetch = repository::getMyApps)
}

package viewmodels

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A view model offering the custom pages as a paged list; each collection of [pagesFlow] loads it afresh. */
open class CustomPageListViewModel<T : Any>(@JvmField val pagesFlow: Flow<PagingData<T>>) : ViewModel()

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A view model offering one paged list; each collection of [pageFlow] loads it afresh. */
open class PagingDataHolder<T : Any>(@JvmField val pageFlow: Flow<PagingData<T>>) : ViewModel()

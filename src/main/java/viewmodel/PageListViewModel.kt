/*
 * Hands PagingDataHolder a paged flow that PagedListSource builds over the repository's getPages.
 */
package viewmodel

import app.fgi.android.network.models.pages.PageItem
import ordering.PageListRepository
import ordering.PagedListSource

class PageListViewModel(val repository: PageListRepository) :
    PagingDataHolder<PageItem>(PagedListSource.pagedFlow(fetch = repository::getPages))

/*
 * Hands CustomPageListViewModel a paged flow that PagedListSource builds over the repository's
 * getCustomPages.
 */
package viewmodel

import app.fgi.android.network.models.pages.PageItem
import ordering.CustomPageRepository
import ordering.PagedListSource
import viewmodels.CustomPageListViewModel

class CustomPageViewModel(val repository: CustomPageRepository) :
    CustomPageListViewModel<PageItem>(PagedListSource.pagedFlow(fetch = repository::getCustomPages))

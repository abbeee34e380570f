package viewmodel

import androidx.lifecycle.ViewModel
import ordering.ProductCategoryRepository

/** Product categories screen's view model (no screen uses it yet). */
class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()

/*
 * A view model that only holds its AdditionalFieldRepository; it keeps no state and makes no calls
 * itself.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import ordering.AdditionalFieldRepository

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel()

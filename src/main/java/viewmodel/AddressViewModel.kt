/*
 * A view model that only holds its AddressRepository; it keeps no state and makes no calls itself.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import ordering.AddressRepository

class AddressViewModel(val repository: AddressRepository) : ViewModel()

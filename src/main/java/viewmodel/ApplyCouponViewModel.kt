/*
 * A view model that only holds its ApplyCouponRepository; it keeps no state and makes no calls
 * itself.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import ordering.ApplyCouponRepository

class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()

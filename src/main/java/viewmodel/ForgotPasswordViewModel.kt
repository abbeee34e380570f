package viewmodel

import androidx.lifecycle.ViewModel
import ordering.ForgotPasswordRepository

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()

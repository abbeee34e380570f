package viewmodel

import androidx.lifecycle.ViewModel
import ordering.RewardsRepository

class RewardsViewModel(val repository: RewardsRepository) : ViewModel()

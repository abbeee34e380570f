package viewmodel

import androidx.lifecycle.ViewModel
import ordering.MenuRepository

/** View model of the menu screen (FromBottomFragment). */
class MenuViewModel(val repository: MenuRepository) : ViewModel()

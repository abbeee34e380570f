package viewmodel

import androidx.lifecycle.ViewModel
import ordering.FieldEditorRepository

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel()

package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import ordering.SplashRepository

/** View model of the start screen shown to guests when guest browsing is off. */
class SplashViewModel(val repository: SplashRepository, val app: Application) : ViewModel()

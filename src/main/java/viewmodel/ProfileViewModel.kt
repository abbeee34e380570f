/*
 * Reads and updates the user's profile through ProfileRepository, each call inside safeApiCall in
 * viewModelScope. The load result goes to profile and the update result to saved, so the form's
 * initial fill and the answer to its save are observed separately.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Profile
import kotlinx.coroutines.launch
import ordering.ProfileRepository

class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {
    private val _profile = MutableLiveData<Resource<Profile>>()
    val profile: LiveData<Resource<Profile>> = _profile
    private val _saved = MutableLiveData<Resource<Profile>>()
    val saved: LiveData<Resource<Profile>> = _saved

    fun load() = viewModelScope.launch { _profile.value = safeApiCall { repository.getProfile() } }

    fun save(fields: HashMap<String, String>) = viewModelScope.launch { _saved.value = safeApiCall { repository.updateProfile(fields) } }
}

/*
 * Searches and lists the results; only product results open another screen. The text field edits
 * query, the button sends the trimmed query to the view model, and the results observer fills
 * results and message, which the Compose content reads. message holds either the no-results text
 * or the error text, and it is null when there are results.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import ordering.CustomSearchRepository
import viewmodel.CustomSearchViewModel

/** Searches products and posts; a product found opens its details. */
class SearchFragment : BaseFragment<CustomSearchViewModel, FragmentComposeBinding, CustomSearchRepository>() {

    /**
     * Created together with the fragment and reused by navigateBack.
     */
    private val back = BackPressCallback(this, 6)
    private val query = mutableStateOf("")
    private val results = mutableStateOf<List<Value>>(emptyList())
    private val message = mutableStateOf<String?>(null)

    override fun getViewModelClass() = CustomSearchViewModel::class.java
    override fun getFragmentRepository() = CustomSearchRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            Column(Modifier.padding(16.dp)) {
                TextField(query.value, { query.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(getString(R.string.shell_search)) }, singleLine = true)
                // Blank queries send nothing; the trimmed text is what gets searched, while the
                // field keeps what was typed.
                Button(onClick = { if (query.value.isNotBlank()) viewModel.search(query.value.trim()) }) {
                    Text(getString(R.string.shell_search))
                }
                message.value?.let { Text(it) }
                LazyColumn {
                    // Each row joins title (or name) and type with a dot, leaving out null parts.
                    items(results.value) { item ->
                        Text(listOfNotNull(item.title ?: item.name, item.type).joinToString(" · "),
                            Modifier.fillMaxWidth().clickable { open(item) }.padding(vertical = 8.dp))
                    }
                }
            }
        }
        // Any result other than Success keeps the previous results and shows the load error text.
        viewModel.results.observe(viewLifecycleOwner, ObserverAdapter(Callback1 { result ->
            if (result is Resource.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                results.value = result.value as List<Value>
                // An empty success shows the no-results text; a non-empty one clears any earlier
                // message.
                message.value = if (results.value.isEmpty()) getString(R.string.shell_no_results) else null
            } else message.value = getString(R.string.shell_error_load)
        }, 9))
    }

    private fun open(item: Value) {
        // Tapping a result of any other type does nothing.
        if (item.type == "product") addFragment(ProductDetailsFragment.newInstance(item.id))
    }

    override fun navigateBack() = back.handleOnBackPressed()
}

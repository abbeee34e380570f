/*
 * Shows the product categories in a Compose list inside the fragment's ComposeView, fed by the
 * view model's categories LiveData. onViewCreated sets a loading message, installs content that
 * reads two snapshot states, observes the result and then asks for the load, and the observer
 * writes into those states so the list recomposes. Tapping a row pushes a product list host for
 * that category.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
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
import ordering.CategoryRepository
import viewmodel.CategoryViewModel

/** The product categories; one opens its product list. */
class ListFragment : BaseFragment<CategoryViewModel, FragmentComposeBinding, CategoryRepository>() {

    /**
     * Created once per fragment and reused by navigateBack, with kind 10.
     */
    private val back = BackPressCallback(this, 10)
    /**
     * Read inside setContent, so assigning it from the observer recomposes the list; it starts
     * empty, so only the header row shows until a Success arrives.
     */
    private val categories = mutableStateOf<List<Value>>(emptyList())
    /**
     * Header text while loading or after an error; null means loaded, and the header falls back to
     * the categories title.
     */
    private val message = mutableStateOf<String?>(null)

    override fun getViewModelClass() = CategoryViewModel::class.java
    override fun getFragmentRepository() = CategoryRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setContent, so the first composition already shows the loading text instead
        // of the title.
        message.value = getString(R.string.shell_loading)
        binding.composeView.setContent {
            val list = categories.value
            LazyColumn(Modifier.padding(16.dp)) {
                item { Text(message.value ?: getString(R.string.shell_categories)) }
                // Each row's label falls back from name to title to id; a category with a null
                // name and title "Shoes" shows "Shoes".
                items(list) { category ->
                    Text(category.name ?: category.title ?: category.id, Modifier.fillMaxWidth().clickable {
                        // The host gets the name-or-title without the id fallback, so a category
                        // with neither gets a null title.
                        addFragment(ProductListComposeHost.newInstance(category.id, category.name ?: category.title))
                    }.padding(vertical = 8.dp))
                }
            }
        }
        // Tied to viewLifecycleOwner, so updates stop with the view; kind 10 is the
        // ObserverAdapter kind listed for Callback3.
        viewModel.categories.observe(viewLifecycleOwner, ObserverAdapter(Callback3 { result ->
            if (result is Resource.Success<*>) {
                // Only the List type is checked at runtime; the elements are taken as Value
                // unchecked.
                @Suppress("UNCHECKED_CAST")
                categories.value = result.value as List<Value>
                // Clearing the message restores the title header; any result other than Success
                // sets the error text but keeps the categories already shown.
                message.value = null
            } else message.value = getString(R.string.shell_error_load)
        }, 10))
        // Runs on every view creation; the result comes back through the observer above.
        viewModel.loadCategories()
    }

    override fun navigateBack() = back.handleOnBackPressed()
}

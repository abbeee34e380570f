/*
 * Gives fragments shared setup and navigation that works across several host activities.
 * Subclasses supply the binding, the ViewModel class, a repository and the Application.
 * onCreateView uses these to build the view and a fragment-scoped ViewModel. onCreate opens the
 * database and a NetworkManager. Navigation helpers check which host activity the fragment is in
 * and hand the request to it. A BackPressCallback sends system back presses to navigateBack; it is
 * removed on pause, hide and destroy and added again on resume and show. Inside HomeActivity, a
 * shared connectivity LiveData drives onShown/onHidden, and onVisibleAgain sets the bottom bar's
 * visibility.
 */
package app.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.fgi.android.base.AppDatabase
import app.fgi.android.network.API
import app.fgi.android.network.ApiData
import app.fgi.android.network.NetworkManager
import app.fgi.android.network.RemoteDataSource
import app.fgi.android.ui.activities.AuthActivity
import app.fgi.android.ui.activities.HomeActivity
import app.fgi.android.ui.activities.MainActivity
import core.Repository
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.NetworkViewModel
import com.appmysite.baselibrary.viewFragment.OnSubFragmentVisibleListener
import home.BottomNavFragment
import home.CartFragment
import home.LoginFragment
import utils.AppState
import utils.NetworkUtils

/**
 * VM is the ViewModel type created in onCreateView, B the binding whose root becomes the
 * fragment's view, and R the repository handed to ViewModelFactory.
 */
abstract class BaseFragment<VM: ViewModel, B : ViewBinding, R : Repository> : Fragment() ,OnSubFragmentVisibleListener, BackPressHandler{

    /**
     * Null until onCreate; the same instance is removed and re-added as the fragment pauses,
     * resumes, hides and shows.
     */
    private var backCallback : BackPressCallback? = null

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase

    /**
     * binding and viewModel are assigned only in onCreateView, so they cannot be read before the
     * view exists.
     */
    lateinit var binding: B
    lateinit var viewModel: VM
    lateinit var networkManager: NetworkManager

    val remoteDataSource = RemoteDataSource()

    var busy = false

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getFragmentRepository() : R

    /**
     * Called on every onCreateView together with getFragmentRepository, to build a fresh
     * ViewModelFactory.
     */
    abstract fun getApplication(): Application

    abstract fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Created enabled, so it takes every back press that reaches it while registered.
     */
    private class BackPressCallback(
        private val fragment: BaseFragment<*,*,*>
    ) : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            fragment.navigateBack()
        }
    }

    /**
     * With arguments {fromBottom=false}, or with no arguments or no such key, it opens home. With
     * {fromBottom=true}, HomeActivity handles its own back navigation, while a MainActivity host
     * finishes the whole task. If the key is present but the fragment is not added, nothing
     * navigates, yet onArgumentsHandled still runs. Any exception is printed and swallowed, and
     * the back press still counts as consumed.
     */
    override fun navigateBack(){

        val bundle = arguments
        try {
            if (bundle != null && bundle.containsKey("fromBottom")) {
                val bShowTabFragment = bundle.getBoolean("fromBottom")
                if (isAdded) {
                    if (!bShowTabFragment) {
                        openHome()
                    }
                    else {
                        try {
                            if (requireActivity() is HomeActivity)
                                (requireActivity() as HomeActivity).navigateBack()
                            else
                                (requireActivity() as MainActivity).finishAffinity()
                        }
                        catch (e: Exception) {
                            (requireActivity() as MainActivity).finishAffinity()
                        }
                    }
                }
            } else {
                openHome()
            }
            onArgumentsHandled()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Hook that runs after navigateBack has acted on the arguments; it does nothing by default.
     */
    open fun onArgumentsHandled(){}

    /**
     * Does nothing unless the fragment is added and hosted by HomeActivity.
     */
    fun openHome() {
        if(isAdded)
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).openHome(this)
            }
    }

    /**
     * HomeActivity and AuthActivity add the fragment themselves. MainActivity adds it to
     * fl_container on the back stack. With a MainActivity or AuthActivity host, a null fragment
     * makes !! throw, and the catch below prints the error.
     */
    fun addFragment(fragment: Fragment?){
        try{
            if(isAdded) {
                if (requireActivity() is HomeActivity)
                    (requireActivity() as HomeActivity).addFragment(fragment, true)
                else if (requireActivity() is MainActivity) {
                    val fragmentManager: FragmentManager =
                        (requireActivity() as MainActivity).supportFragmentManager
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    // fully qualified: the type parameter R hides the resource class here
                    transaction.add(app.fgi.android.R.id.fl_container, fragment!!)
                    transaction.addToBackStack(null)

                    // Once the state is saved, the transaction is dropped rather than committed,
                    // because commit() at that point throws IllegalStateException.
                    val bDone: Boolean = fragmentManager.isStateSaved
                    if (!bDone)
                        transaction.commit()
                }
                else if (requireActivity() is AuthActivity) {
                    (requireActivity() as AuthActivity).addFragment(fragment!!)
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Any host other than HomeActivity makes the cast throw; the error is caught and printed, so
     * the call has no effect there.
     */
    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {

        try {
            if(isAdded)
                (requireActivity() as HomeActivity).setLeftButton(leftButton, fragment)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Checks the passed context, not requireActivity(), and acts only when that context is a
     * HomeActivity.
     */
    fun returnToHome(context: Context) {
        if (!isAdded)
            return
        if (context is HomeActivity) {
            (context as HomeActivity).returnToHome()
        }
    }

    /**
     * Records the fragment in ApiData before checking anything. Returns false whenever the user is
     * not logged in. Only in HomeActivity, with access not blocked and not an APPETIZE_BUILD, does
     * it also push LoginFragment and return home. The fragment must be attached, or
     * requireActivity() throws.
     */
    fun ensureLoggedIn(context:Context, fragment: BaseFragment<*,*, *>):Boolean
    {
        ApiData.getInstance().setLastUsedFragment(fragment)
        var bValue = true
        if (!NetworkUtils.isLoggedIn(context)) {
            if (requireActivity() is HomeActivity && !AppState.accessBlocked && !API.APPETIZE_BUILD) {
                (requireActivity() as HomeActivity).addFragment(LoginFragment(), true)
                (requireActivity() as HomeActivity).returnToHome()
            }
            bValue = false
        }
        return bValue
    }

    fun isAccessBlocked(context:Context,  fragment: BaseFragment<*, *,*>): Boolean
    {
        // Blocked while nobody is logged in, or while AppState blocks access. ensureLoggedIn is always evaluated first, so its recording and redirect happen before
        // AppState.accessBlocked is read.
        return !ensureLoggedIn(context,fragment) || AppState.accessBlocked
    }

    /**
     * Same host check as returnToHome, but it asks HomeActivity to reload instead.
     */
    fun reloadHome(context:Context ) {
        if (!isAdded)
            return
        if (context is HomeActivity) {
            (context as HomeActivity).reloadHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backCallback = BackPressCallback(this)
        // Registered with this fragment as its lifecycle owner, so the dispatcher ignores it below
        // STARTED and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)

        database = AppDatabase.databaseHolder.getDatabase(requireContext())
        networkManager = NetworkManager(requireContext())

    }

    /**
     * Final, so subclasses shape the view only through getFragmentBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getFragmentBinding(inflater, container)
        val factory = ViewModelFactory(getFragmentRepository(), getApplication())
        // The ViewModel is scoped to this fragment, so the factory is used only when no ViewModel
        // of this class exists yet.
        viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        Log.e("BaseFragment", "${this::class.java.name} -> DESTROYED")
        backCallback?.remove()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("BaseFragment", "${this::class.java.name} -> DETACHED")
    }

    /**
     * For fragments shown and hidden in place: hiding removes the callback, so a hidden fragment
     * takes no back press. Adding it again puts it first in the dispatcher's order.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden)
            backCallback?.let { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
        else
            backCallback?.remove()
    }


    /**
     * Clears the current-screen marker set in onResume and stops taking back presses while not
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        NetworkUtils.currentScreen = ""
        Log.e("BaseFragment", "${this::class.java.name} -> PAUSED")
        backCallback?.remove()
    }

    /**
     * Re-adding makes this fragment the most recent callback, so it gets back presses ahead of
     * earlier ones.
     */
    override fun onResume() {
        super.onResume()
        NetworkUtils.currentScreen = this::class.java.name
        Log.e("BaseFragment", "${this::class.java.name} -> RESUMED")
        if(isAdded)
            backCallback?.let { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
    }

    override fun onStart() {
        super.onStart()
        Log.e("BaseFragment", "${this::class.java.name} -> STARTED")
    }

    override fun onStop() {
        super.onStop()
        Log.e("BaseFragment", "${this::class.java.name} -> STOPPED")
    }

    /**
     * Called by the connectivity observer in onViewCreated when the connection reports true; false
     * or null calls onHidden.
     */
    open fun onShown() {}

    open fun onHidden() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.e("BaseFragment", "${this::class.java.name} -> VIEW CREATED")

        if(isAdded) {
            if(requireActivity() is HomeActivity){
                // The NetworkViewModel is activity-scoped, so every fragment in the same activity
                // observes the same LiveData. The observer ends with the view, and a null LiveData
                // adds no observer.
                ViewModelProvider(requireActivity())[NetworkViewModel::class.java].networkConnection
                    ?.observe(viewLifecycleOwner) { isConnected ->
                        if (isConnected == true) onShown() else onHidden()
                    }

                // Queued on the view's message queue, so onVisibleAgain runs after onViewCreated
                // has returned.
                view.post {
                    onVisibleAgain()
                }
            }
        }
    }

    /**
     * In HomeActivity, BottomNavFragment hides the bottom bar and every other fragment shows it.
     * CartFragment also reloads home. Other hosts see no change.
     */
    override fun onVisibleAgain() {
        Log.d(this::class.java.name,"Visible-------------------------------")
        if(this is BottomNavFragment)
        {
            if(requireActivity() is HomeActivity)
                (requireActivity() as HomeActivity).setBottomBarVisibility(View.GONE)
        }
        else
        {
            if(requireActivity() is HomeActivity)
                (requireActivity() as HomeActivity).setBottomBarVisibility(View.VISIBLE)
        }

        if(this is CartFragment)
            if(requireActivity() is HomeActivity)
                (requireActivity() as HomeActivity).reloadHome()
    }

}

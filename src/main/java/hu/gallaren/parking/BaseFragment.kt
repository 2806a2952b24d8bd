package hu.gallaren.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.gallaren.mtv.BR
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule
import hu.gallaren.parking.core.mvp.Mvp
import hu.gallaren.parking.features.utils.DynamicPermissionHelper
import javax.inject.Inject

/**
 * Base of the data-bound feature screens: injects the subclass, creates its view model with
 * getViewModelFactory(), inflates layoutId with the view model set as the binding's viewModel
 * variable, and routes permission results to the DynamicPermissionHelper.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment(), Mvp.View {

    /**
     * Key for ViewModelProvider: one instance per fragment, kept across configuration changes.
     */
    abstract val viewModelClass: Class<VM>

    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: B? = null
        private set

    /**
     * Set in onCreate, so subclasses can use it right after super.onCreate.
     */
    var viewModel: VM? = null
        private set

    /**
     * Holds the helper so the application graph can fill it whatever the concrete subclass is.
     */
    private val dependencyWrapper = DependencyWrapper()

    /**
     * lateinit underneath: reading this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val dynamicPermissionHelper: DynamicPermissionHelper
        get() = dependencyWrapper.dynamicPermissionHelper

    abstract fun inject(viewComponent: ViewComponent)

    /**
     * The default creates viewModelClass through a public no-argument constructor.
     */
    open fun getViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factories read the injected presenter, so injection comes before the view model.
        inject(BaseApplication.graph.plus(NavigatorModule(requireContext())))
        BaseApplication.graph.inject(dependencyWrapper)
        // Registered for the fragment lifetime; the matching unregister is in onDestroy.
        dynamicPermissionHelper.registerFragment(this)
        // Scoped to this fragment, so a recreated view gets the same view model back.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false; the fragment manager adds the root to container.
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        // A layout without a viewModel variable ignores this call instead of failing.
        binding.setVariable(BR.viewModel, viewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData-backed layouts only update while they have a lifecycle owner.
        binding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its views in the back stack, so the reference is dropped here.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dynamicPermissionHelper.unregisterFragment(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first, then the helper gets the same results.
        dynamicPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showToast(message: String) {
        // requireContext throws IllegalStateException when the fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_LONG).show()
    }

    class DependencyWrapper {
        @Inject
        lateinit var dynamicPermissionHelper: DynamicPermissionHelper
    }
}

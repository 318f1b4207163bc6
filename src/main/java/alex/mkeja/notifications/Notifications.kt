package alex.mkeja.notifications

import alex.mkeja.R
import alex.mkeja.databinding.NotificationsFragmentBinding
import alex.mkeja.pagingLoadingState.PagingLoadingStateAdapter
import alex.mkeja.signup.singleArgViewModelFactory
import alex.mkeja.utility.getAppCompatActivity
import alex.mkeja.utility.getCurrentDateTime
import alex.mkeja.utility.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class Notifications : Fragment() {

    private lateinit var viewModel: NotificationsViewModel

    private var adapter: NotificationsAdapter? = null

    private var notificationsJob: Job? = null

    private lateinit var loadListener: (CombinedLoadStates) -> Unit

    private lateinit var binding: NotificationsFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The ViewModel is scoped to this fragment, and the factory passes the hosting activity as
        // its single constructor argument.
        viewModel = ViewModelProvider(
            this, singleArgViewModelFactory(::NotificationsViewModel)(
                getAppCompatActivity()
            )
        )[NotificationsViewModel::class.java]
        binding.viewModel = viewModel
        // The load listener must be assigned first: initializeAdapter registers it, and reading
        // the lateinit property before assignment throws.
        initializeAdapterLoadListener()
        initializeAdapter()
        getNotifications()
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter?.refresh()
            // The spinner is cleared at once; the load listener shows progress from the refresh
            // state.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        return binding.root
    }

    private fun initializeAdapter() {
        adapter = null
        adapter = NotificationsAdapter()
        binding.serverNotificationsRecyclerView.adapter =
            adapter!!.withLoadStateFooter(PagingLoadingStateAdapter { adapter!!.retry() })
        adapter!!.addLoadStateListener(loadListener)
        adapter!!.currentNotification.observe(viewLifecycleOwner) {
            it?.let {
                // Setting readTime after saving means later binds of this item no longer post it,
                // since the adapter emits only items whose readTime is null.
                viewModel.saveReadNotificationToDatabase(it.second)
                it.second.readTime = getCurrentDateTime()
            }
        }
    }

    private fun initializeAdapterLoadListener() {
        loadListener = { loadState ->
            Timber.d("show recycler view")
            binding.serverNotificationsRecyclerView.show(loadState.refresh is LoadState.NotLoading)
            binding.loadingStateLayout.progressBar.show(loadState.refresh is LoadState.Loading)
            binding.loadingStateLayout.retryButton.show(loadState.refresh is LoadState.Error)
            binding.loadingStateLayout.errorMsg.show(loadState.refresh is LoadState.Error)
            binding.swipeRefreshLayout.isRefreshing = false
            when (val refreshState = loadState.refresh) {
                is LoadState.Error -> {
                    Timber.e("error occurred ${refreshState.error}")
                    binding.loadingStateLayout.errorMsg.text = refreshState.error.localizedMessage
                    Toast.makeText(
                        requireContext(),
                        "\uD83D\uDE28 Wooops ${refreshState.error}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items is an empty result, not an error.
                    if (adapter?.itemCount == 0) setupAndShowEmptyState()
                }
                else -> {}
            }
        }
    }

    /**
     * The error layout is reused for the empty message, and the retry button gets a reload action.
     */
    private fun setupAndShowEmptyState() {
        binding.loadingStateLayout.errorMsg.text =
            getString(R.string.notifications_empty_state_message)
        binding.loadingStateLayout.retryButton.text = getString(R.string.see_all)
        binding.loadingStateLayout.retryButton.setOnClickListener {
            getNotifications()
        }
        binding.loadingStateLayout.errorMsg.show()
        binding.loadingStateLayout.retryButton.show()
    }

    private fun getNotifications() {
        // A fresh adapter is created first, so each call starts from an empty list.
        initializeAdapter()
        notificationsJob?.cancel()
        notificationsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work on the previous PagingData when a new one arrives.
            viewModel.notifications.collectLatest {
                adapter?.submitData(it)
            }
        }
    }
}

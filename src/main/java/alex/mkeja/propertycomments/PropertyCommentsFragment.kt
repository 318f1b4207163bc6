/*
 * Shows a paged list of comments for one property, lets the user post a new comment through a
 * dialog, and opens the replies screen for a tapped comment. onCreateView reads the navigation
 * arguments, builds the view model for the property id, sets up the paging adapter and its load
 * listener, starts collecting the comments flow, and then wires the LiveData observers. Each
 * observer resets its LiveData after acting, so the event does not replay when the view is
 * recreated. The view model's broadcast receiver is registered only between onStart and onStop.
 * The loading-state button is shared: it retries on load errors and opens the comment dialog in
 * the empty state.
 */
package alex.mkeja.propertycomments

import alex.mkeja.R
import alex.mkeja.databinding.PropertyCommentsFragmentBinding
import alex.mkeja.pagingLoadingState.PagingLoadingStateAdapter
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.utility.getActionBarHeight
import alex.mkeja.utility.getMainActivity
import alex.mkeja.utility.hide
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.show
import alex.mkeja.utility.showActivityProgressBar
import alex.mkeja.utility.Utility

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class PropertyCommentsFragment : Fragment() {
    /**
     * Built by initializeAdapterLoadListener, which initializeAdapter runs before registering it,
     * so that call order must be kept.
     */
    private lateinit var loadListener: (loadStates: CombinedLoadStates) -> Unit
    private lateinit var adapter: CommentKotlinPagedAdapter
    private lateinit var viewModel: PropertyCommentsViewModel
    /**
     * Stays -1 until onCreateView reads the navigation arguments.
     */
    private var propertyId: Int = -1
    private var propertyOwnerId: Int = -1
    private lateinit var binding: PropertyCommentsFragmentBinding
    /**
     * Holds the layout's original button text so the error branch can restore it after
     * setupAndShowEmptyState relabels the button.
     */
    private var retryButtonLabel: CharSequence = ""
    /**
     * The running collection of the comments flow, cancelled on each fetchComments so only one
     * collector submits data to the adapter.
     */
    private var fetchJob: Job? = null

    /**
     * Lazy, so it is built on first show while a context is attached; the !! calls assume the
     * toast carries a view and throw if it does not.
     */
    private val newCommentsToast: Toast by lazy {
        val toast = Utility.makeTextToastWithView(
            context,
            R.string.new_property_comments_alert_message,
            Toast.LENGTH_SHORT
        )
        // The y offset is in pixels below the top: with an action bar height of 168, the toast
        // sits 218 pixels down.
        toast.setGravity(
            Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            0,
            getMainActivity().getActionBarHeight() + 50
        )
        toast.view!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.teal))
        toast.view!!.setOnClickListener {
            // Tapping the toast restarts the comment collection.
            fetchComments()
        }
        toast.view!!.findViewById<TextView>(android.R.id.message)!!
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        toast
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflated first because every later step writes to the binding.
        binding = PropertyCommentsFragmentBinding.inflate(inflater, container, false)

        // get navArgument
        propertyId = PropertyCommentsFragmentArgs.fromBundle(requireArguments()).propertyId
        // Both ids come from the same arguments bundle; the owner id goes to the adapter and to
        // the replies navigation.
        propertyOwnerId =
            PropertyCommentsFragmentArgs.fromBundle(requireArguments()).propertyOwnerId

        // get view model
        val context = requireContext()
        val factory = PropertyCommentsViewModelFactory(
            context.applicationContext,
            propertyId
        )

        // Scoped to this fragment, so the view model survives configuration changes, and its
        // property id is fixed at creation.
        viewModel = ViewModelProvider(this, factory).get(PropertyCommentsViewModel::class.java)
        binding.viewModel = viewModel
        // allows data binding to observe liveData with Lifecycle in viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        /**
         * Initialize adapter
         */
        initializeAdapter()


        //get comments
        fetchComments()

        // initialize fab that allows user to send comments
        initializeFab()

        // Read before any load state can relabel the button.
        retryButtonLabel = binding.loadingStateLayout.retryButton.text
        // The empty state replaces this listener and a later load error sets it again.
        binding.loadingStateLayout.retryButton.setOnClickListener {
            adapter.retry()
        }

        // swipe to refresh feature
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe indicator is cleared by the load listener on the next load-state change,
            // not here.
            fetchComments()
        }

        /**
         * PropertyCommentsViewModel LiveData observers
         */
        viewModel.showProgressBarLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    showActivityProgressBar()
                } else
                    hideActivityProgressBar()
                // Reset after acting so the same value is not handled again when the view is
                // recreated.
                viewModel.resetShowProgressBar()
            }
        })

        viewModel.showNewCommentsToastLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    // The reset happens only for true, so a false value is ignored and left as it
                    // is.
                    newCommentsToast.show()
                    viewModel.resetShowNewCommentsToast()
                }
            }
        })

        viewModel.navigateToRepliesFragmentLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Passes the tapped comment's id together with the property owner id to the
                // replies screen.
                findNavController().navigate(
                    PropertyCommentsFragmentDirections.actionPropertyCommentsFragmentToPropertyCommentRepliesKotlin(
                        it,
                        propertyOwnerId
                    )
                )
                viewModel.resetNavigateToReplies()
            }
        })

        viewModel.sendPropertyCommentLiveDataResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is RetrofitResult.Success -> {
                        // On success the adapter is refreshed so the new comment is loaded from
                        // the source.
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.save_comment_success,
                            Snackbar.LENGTH_SHORT
                        ).show()

                        (adapter).refresh() // reload the list

                    }
                    is RetrofitResult.Error -> Snackbar.make(
                        binding.coordinatorLayout,
                        it.message ?: getString(R.string.an_error_occurred),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    is RetrofitResult.Cancelled -> Snackbar.make(
                        binding.coordinatorLayout,
                        R.string.cancelled,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Runs for every result type, so the progress bar is hidden and the result cleared
                // whatever the outcome.
                viewModel.hideProgressBar()
                viewModel.resetSendPropertyCommentLiveDataResult()
            }
        })

        viewModel.showSendCommentDialogLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.comment)
                    val viewInflated: View = layoutInflater.inflate(
                        R.layout.property_comment_reply_bottom_sheet_layout,
                        null
                    )
                    // The dialog and its view are built fresh for each request and reuse the reply
                    // bottom sheet layout.
                    val inputEditText = viewInflated.findViewById<TextInputLayout>(R.id.til_comment) as TextInputLayout
                    inputEditText.hint = getString(R.string.type_comment_here)
                    // The counter and the length filter use the same limit, so typed text can
                    // never exceed the shown maximum.
                    inputEditText.counterMaxLength = Plan.PaymentConstants.COMMENT_MAX_LENGTH.toInt()
                    inputEditText.editText!!.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(Plan.PaymentConstants.COMMENT_MAX_LENGTH.toInt()))
                    builder.setView(viewInflated)

                    // Set up the buttons
                    builder.setCancelable(false)
                    // The text is sent untrimmed, although the button's enabled state is decided
                    // on the trimmed text.
                    builder.setPositiveButton(R.string.submit) { dialog, which ->
                        viewModel.sendPropertyComment(
                            inputEditText.editText!!.text.toString()
                        )
                    }
                    builder.setNegativeButton(R.string.cancel) { dialog, which -> }

                    val dialog = builder.create()
                    // getButton only returns the button once the dialog is shown, so it is
                    // disabled after show.
                    dialog.show()

                    // Initially disable the button
                    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    // Starts disabled because the field is empty when the dialog opens.
                    positiveButton.isEnabled = false

                    inputEditText.editText!!.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(
                            p0: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            // Empty
                        }

                        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                            // Whitespace-only input such as "   " trims to empty and keeps the
                            // button disabled.
                            positiveButton.isEnabled = charSequence.trim().isNotEmpty()
                        }

                        override fun afterTextChanged(editable: Editable) {
                            // Empty
                        }
                    })

                    // Reset so the dialog opens only once per request.
                    viewModel.resetShowSendCommentDialogLiveData()
                }
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view model's receiver is registered on each start and removed on stop.
        viewModel.localBroadcastManager.registerReceiver(
            viewModel.newCommentsBroadCastReceiver,
            viewModel.intentFilter
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so broadcasts are not received while the
        // fragment is stopped.
        viewModel.localBroadcastManager.unregisterReceiver(viewModel.newCommentsBroadCastReceiver)
    }

    private fun initializeAdapterLoadListener() {
        // The list is visible only when refresh is NotLoading and the progress bar only while
        // Loading; in the error case both are hidden.
        loadListener = {
            Timber.d("show recycler view")
            binding.recyclerView.show(it.refresh is LoadState.NotLoading)
            binding.loadingStateLayout.progressBar.show(it.refresh is LoadState.Loading)
            binding.swipeRefreshLayout.isRefreshing = false

            when (val state = it.refresh) {
                is LoadState.Error -> {
                    Timber.e("error occurred ${state.error}")
                    val message = state.error.localizedMessage
                    binding.loadingStateLayout.errorMsg.text = message
                    // Restores the retry label and listener because the empty state may have
                    // replaced them with the comment action.
                    binding.loadingStateLayout.retryButton.text = retryButtonLabel
                    binding.loadingStateLayout.retryButton.setOnClickListener {
                        adapter.retry()
                    }
                    Toast.makeText(
                        requireContext(),
                        "\uD83D\uDE28 Wooops ${state.error}",
                        Toast.LENGTH_LONG
                    ).show()
                    binding.loadingStateLayout.retryButton.show()
                    binding.loadingStateLayout.errorMsg.show()
                }
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items switches the shared layout to the empty
                    // state.
                    if (adapter.itemCount == 0) {
                        setupAndShowEmptyState()
                    }
                }
                else -> {
                    // Covers Loading, clearing any earlier error or empty-state message.
                    binding.loadingStateLayout.retryButton.hide()
                    binding.loadingStateLayout.errorMsg.hide()
                }
            }
        }
    }

    /**
     * Initialize and set up the [adapter]
     * Add adapter's Load Listener
     */
    private fun initializeAdapter() {
        // Must run first, since addLoadStateListener below reads the lateinit listener.
        initializeAdapterLoadListener()

        adapter = CommentKotlinPagedAdapter(propertyOwnerId, CommentKotlinPagedAdapter.CommentClickListener { comment, _ ->
            viewModel.navigateToReplies(comment.id)
        })

        // The footer shows append load states and retries through the same adapter.
        binding.recyclerView.adapter =
            (adapter).withLoadStateFooter(PagingLoadingStateAdapter({ adapter.retry() }))

        adapter.addLoadStateListener(loadListener)
    }

    fun fetchComments() {
        fetchJob?.cancel()
        // Tied to the view lifecycle so collection stops when the view is destroyed; collectLatest
        // cancels a pending submit when newer paging data arrives.
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest {
                (adapter).submitData(it)
                // Hides the progress bar after each submission.
                viewModel.hideProgressBar()
            }
        }
    }

    /**
     * Initialize the fab used to create new comments
     */
    private fun initializeFab() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any dy of zero or less, such as scrolling up, extends the button again.
                if (dy > 0) // scroll down
                    binding.filterFab.shrink()
                else
                    binding.filterFab.extend()
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding.filterFab.setOnClickListener {
            viewModel.showSendCommentDialog()
        }
    }

    /**
     * Show empty state to the user
     */
    private fun setupAndShowEmptyState() {
        binding.loadingStateLayout.errorMsg.text =
            getString(R.string.property_comments_empty_state_message)
        binding.loadingStateLayout.retryButton.text = getString(R.string.comment)
        // This replaces the retry listener set in onCreateView until a later load error restores
        // it, so while the empty state is shown the same button opens the comment dialog.
        binding.loadingStateLayout.retryButton.setOnClickListener {
            viewModel.showSendCommentDialog()
        }
        binding.loadingStateLayout.errorMsg.show()
        binding.loadingStateLayout.retryButton.show()
    }

}

/*
 * Shows the replies under one parent comment as a paged list and lets the user post a new reply
 * through a dialog. The fragment reads the parent comment id and property owner id from its
 * navigation arguments and builds a view model for that parent. It then sets up a paging adapter
 * whose load-state listener switches between the list, a spinner, and a retry button with error
 * text. UI events travel one way: the view model sets a LiveData flag, an observer here acts on
 * it, and then it calls the matching reset method so the event is not handled twice. While
 * resumed, it listens for new-reply broadcasts and shows a tappable toast that reloads the list.
 */
package alex.mkeja.propertycomments

import alex.mkeja.R
import alex.mkeja.databinding.PropertyCommentRepliesKotlinFragmentBinding
import alex.mkeja.pagingLoadingState.PagingLoadingStateAdapter
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.utility.getActionBarHeight
import alex.mkeja.utility.getMainActivity
import alex.mkeja.utility.hide
import alex.mkeja.utility.hideActivityProgressBar
import alex.mkeja.utility.putIsRepliesFragmentActive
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class PropertyCommentRepliesKotlin : Fragment() {

    private lateinit var binding: PropertyCommentRepliesKotlinFragmentBinding
    lateinit var viewModel: PropertyCommentRepliesKotlinViewModel

    /**
     * Both ids start at -1 and are replaced in onCreateView from the required arguments before the
     * view model or adapter is built.
     */
    private var parentCommentId = -1
    private var propertyOwnerId = -1

    lateinit var adapter: CommentRepliesKotlinPagedAdapter

    /**
     * Built by initializeAdapterLoadListener and kept in a field so that one function instance is
     * registered on the adapter.
     */
    private lateinit var loadListener: (CombinedLoadStates) -> Unit

    /**
     * Holds the coroutine that currently collects the replies flow, so fetchReplies can cancel it
     * before starting another and only one collector feeds the adapter.
     */
    private var fetchJob: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = PropertyCommentRepliesKotlinFragmentBinding.inflate(inflater, container, false)

        // requireArguments throws if the fragment was opened without arguments, so both ids must
        // always be supplied by navigation.
        parentCommentId =
            PropertyCommentRepliesKotlinArgs.fromBundle(requireArguments()).parentCommentId
        propertyOwnerId =
            PropertyCommentRepliesKotlinArgs.fromBundle(requireArguments()).propertyOwnerId


        // The factory gets the application context, not the fragment's context, together with the
        // parent id whose replies are loaded.
        val viewModelFactory =
            PropertyCommentRepliesViewModelFactory(requireContext().applicationContext, parentCommentId)

        // Scoped to this fragment, so a later onCreateView on the same fragment gets the same view
        // model and its pending LiveData values.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(PropertyCommentRepliesKotlinViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // initializeAdapter must run before fetchReplies, because the collector calls submitData
        // on the lateinit adapter.
        initializeAdapter()
        fetchReplies()

        // initialize fab
        initializeFab()

        // Retries only the failed load on the current paging data; it does not start a new
        // collection.
        binding.loadingStateLayout.retryButton.setOnClickListener {
            adapter.retry()
        }

        // Pull-to-refresh starts a new collection; the load listener sets isRefreshing back to
        // false on the next load-state change.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchReplies()
        }


        // A null value means no request is pending; after showing or hiding, the flag is reset so
        // a newly created view does not replay it.
        viewModel.showProgressBarLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it)
                    showActivityProgressBar()
                else
                    hideActivityProgressBar()
                viewModel.resetShowProgressBar()
            }
        })

        viewModel.showSendCommentDialogLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {

                // fire up dialog
                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder.setTitle(R.string.reply)

                // Get the layout inflater
                val inflater = layoutInflater
                // Inflated without a parent because the AlertDialog becomes the owner of this view
                // through setView.
                val view = inflater.inflate(R.layout.property_comment_reply_bottom_sheet_layout, null)
                val tilComment = view.findViewById<TextInputLayout>(R.id.til_comment)!!
                tilComment.hint = getString(R.string.type_reply_here)
                // The counter and the LengthFilter use the same limit, so typing stops exactly
                // where the counter reaches its maximum.
                tilComment.counterMaxLength = Plan.PaymentConstants.COMMENT_MAX_LENGTH.toInt()
                tilComment.editText!!.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(Plan.PaymentConstants.COMMENT_MAX_LENGTH.toInt())
                )

                dialogBuilder.setView(view)

                // Add action buttons
                dialogBuilder.setCancelable(false)
                // Only the raw text is handed over; the outcome comes back later through
                // sendPropertyCommentLiveDataResult.
                dialogBuilder.setPositiveButton(R.string.submit) { dialog, id ->
                    val comment = tilComment.editText!!.text.toString()
                    viewModel.sendPropertyComment(comment)

                }
                dialogBuilder.setNegativeButton(R.string.cancel) { dialog, id ->

                }

                val alertDialog = dialogBuilder.create()

                alertDialog.show()

                // getButton returns the button only after the dialog has been shown, which is why
                // submit is disabled after show and not before.
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

                // attach a text change listener to determine the state of the positive button
                positiveButton.isEnabled = false
                tilComment.editText!!.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) = Unit
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Submit turns on only for text with a non-blank character; for example, "
                        // " trims to empty and keeps it disabled.
                        positiveButton.isEnabled = s.toString().trim().isNotEmpty()
                    }
                })

                viewModel.resetShowSendCommentDialogLiveData()
            }
        })

        // On success, adapter.refresh reloads from the first page so the new reply appears.
        // Whatever the result, the progress bar is hidden and the result is cleared afterwards.
        viewModel.sendPropertyCommentLiveDataResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is RetrofitResult.Success -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.save_comment_success,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        adapter.refresh()
                    }
                    is RetrofitResult.Cancelled -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            R.string.cancelled,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    is RetrofitResult.Error -> {
                        Snackbar.make(
                            binding.coordinatorLayout,
                            it.message ?: getString(R.string.an_error_occurred),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                viewModel.hideProgressBar()
                viewModel.resetSendPropertyCommentLiveDataResult()
            }
        })

        // Shown when the view model reports replies that arrived by broadcast; the flag is reset
        // so the toast appears once per notice.
        viewModel.showNewCommentsToastLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                newCommentsToast.show()
                viewModel.resetShowNewCommentsToast()
            }
        })

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause; these two callbacks must stay paired.
        viewModel.localBroadcastManager.registerReceiver(
            viewModel.newCommentsBroadCastReceiver,
            viewModel.intentFilter
        )
        // Marks this parent comment's replies screen as active while resumed; onPause clears the
        // flag with -1, so at most one parent id is recorded.
        requireContext().putIsRepliesFragmentActive(true, parentCommentId)
    }

    override fun onPause() {
        super.onPause()
        // Uses the same receiver instance that onResume registered.
        viewModel.localBroadcastManager.unregisterReceiver(viewModel.newCommentsBroadCastReceiver)
        requireContext().putIsRepliesFragmentActive(false, -1)
    }

    /**
     * Built on first use and then reused, so it needs an attached fragment for requireContext and
     * getMainActivity. The y offset places it 50 pixels below the action bar height; for example,
     * a 56-pixel bar gives an offset of 106.
     */
    private val newCommentsToast: Toast by lazy {
        val toast=  Utility.makeTextToastWithView(context,
            R.string.new_property_comment_replies_toast_alert,
            Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP,
            0, getMainActivity().getActionBarHeight() + 50
        )
        toast.view!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.teal))
        // Tapping the toast reloads the replies through the same path as pull-to-refresh.
        toast.view!!.setOnClickListener {
            fetchReplies()
        }
        toast.view!!.findViewById<TextView>(android.R.id.message)!!
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        toast
    }


    /**
     * Launched in the view lifecycle scope, so collection stops when the view is destroyed.
     * collectLatest drops work on an older PagingData as soon as a newer one is emitted.
     */
    fun fetchReplies() {
        fetchJob?.cancel()
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.replies.collectLatest {
                adapter.submitData(it)
                viewModel.hideProgressBar()

            }
        }
    }

    /**
     * The refresh state decides what is visible: NotLoading shows the list, Loading shows the
     * spinner, and Error shows the retry button and error text. For Error, the message is set from
     * the throwable's localized message and a long toast also shows the error. isRefreshing is
     * cleared on every state change.
     */
    private fun initializeAdapterLoadListener() {
        loadListener = {
            Timber.d("show recycler view")
            binding.recyclerView.show(it.refresh is LoadState.NotLoading)
            binding.loadingStateLayout.progressBar.show(it.refresh is LoadState.Loading)
            binding.loadingStateLayout.retryButton.show(it.refresh is LoadState.Error)
            binding.loadingStateLayout.errorMsg.show(it.refresh is LoadState.Error)
            binding.swipeRefreshLayout.isRefreshing = false

            if (it.refresh is LoadState.Error) {
                val loadError = it.refresh as LoadState.Error
                Timber.e("error occurred ${loadError.error}")
                binding.loadingStateLayout.errorMsg.text = loadError.error.localizedMessage
                Toast.makeText(
                    requireContext(),
                    "\uD83D\uDE28 Wooops ${loadError.error}",
                    Toast.LENGTH_LONG
                ).show()
                binding.loadingStateLayout.retryButton.show()
                binding.loadingStateLayout.errorMsg.show()

            } else {
                binding.loadingStateLayout.retryButton.hide()
                binding.loadingStateLayout.errorMsg.hide()
            }
        }
    }


    private fun initializeAdapter() {
        // initialize pagedapter
        initializeAdapterLoadListener()
        // Both click arguments are ignored, so tapping a reply does nothing here.
        val listener = CommentKotlinPagedAdapter.CommentClickListener { _, _ ->

        }
        // The property owner id is passed to the adapter along with the no-op listener.
        adapter = CommentRepliesKotlinPagedAdapter(propertyOwnerId, listener)
        // The footer shows the load state of appended pages, and its retry calls adapter.retry
        // just as the full-screen retry button does.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(PagingLoadingStateAdapter { adapter.retry() })
        adapter.addLoadStateListener(loadListener)
    }

    private fun initializeFab() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means scrolling toward later items, which shrinks the button; zero
                // or negative dy extends it again.
                if (dy > 0) binding.filterFab.shrink() else binding.filterFab.extend()
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // fab click event
        binding.filterFab.setOnClickListener {
            // The dialog is not opened here; the showSendCommentDialogLiveData observer in
            // onCreateView builds it when this flag is set.
            viewModel.showSendCommentDialog()
        }
    }


}

/*
 * Hosts the "more" menu. In this recycler list, a click on an item calls a view-model method that
 * sets a LiveData flag; the fragment observes that flag and turns it into navigation, a feedback
 * bottom sheet, or a login flow. Each observer acts only on a true or non-null value and then
 * calls the matching reset method on the view model. Account editing and notifications need a
 * logged-in user. Otherwise CurrentUser.login starts with a request code, and onActivityResult
 * repeats the same view-model call on RESULT_OK or shows a failure toast otherwise.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.R
import alex.mkeja.databinding.MoreFragmentBinding
import alex.mkeja.feedback.FeedbackBottomSheetDialogFragment
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.accountedit.AccountEditKotlin

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import timber.log.Timber

class More : Fragment() {
    private lateinit var binding:MoreFragmentBinding
    private lateinit var viewModel:MoreViewModel
    private lateinit var adapter:MoreFragmentAdapter
    /**
     * Passed to CurrentUser.login and read back in onActivityResult; 100 and 101 must differ so
     * the account and notification flows can be told apart.
     */
    private val loginToAccessAccountRequestCode = 100
    private val loginToAccessNotificationsCode = 101
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoreFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(MoreViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A null or false value is ignored, so only a true set by navigateToNotifications leads
        // anywhere.
        viewModel.navigateToNotificationsLiveData
            .observe(viewLifecycleOwner, object: Observer<Boolean?>{
                override fun onChanged(t: Boolean?) {
                    if (t != null){
                        if (t){
                            if (CurrentUser.isLoggedIn(requireContext())){
                               findNavController().navigate(MoreDirections.actionMoreToNotifications())
                            }else{
                                CurrentUser.login(this@More,loginToAccessNotificationsCode, Bundle())
                            }
                            // Reset in both branches, as for the account. A successful login calls
                            // navigateToNotifications again.
                            viewModel.resetNavigateToNotifications()
                        }
                    }
                }

            })

        // The bottom sheet is shown on the activity's fragment manager with a tag from resources,
        // then the flag is reset.
        viewModel.showFeedbackBottomSheetLiveData
            .observe(viewLifecycleOwner, object:Observer<Boolean?>{
                override fun onChanged(t: Boolean?) {
                    if (t != null){
                        if (t){
                            val feedbackBottomSheetDialogFragment =
                                FeedbackBottomSheetDialogFragment()
                            feedbackBottomSheetDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                requireActivity().getString(R.string.feedback_bottom_sheet_code))
                            viewModel.resetShowFeedbackBottomSheet()
                        }
                    }
                }

            })

        // Here the LiveData carries the request code itself, and any non-null code starts login
        // with an empty Bundle; onActivityResult reacts only to codes 100 and 101.
        viewModel.loginLiveData.observe(viewLifecycleOwner, object:Observer<Int?>{
            override fun onChanged(t: Int?) {
                if (t != null){
                    CurrentUser.login(this@More,t,Bundle())
                    viewModel.resetLoginLiveData()
                }
            }

        })

        viewModel.navigateToAccountEditLiveData
            .observe(viewLifecycleOwner, object:Observer<Boolean?>{
                override fun onChanged(t: Boolean?) {
                    if (t != null){
                        if (t){
                            if (CurrentUser.isLoggedIn(requireContext())){
                                Timber.d("logged in")
                                // Started from the activity on this fragment's behalf with request
                                // code 1.
                                requireActivity().startActivityFromFragment(
                                    this@More,
                                    Intent(requireContext(),AccountEditKotlin::class.java),
                                    1)
                            }else{
                                Timber.d("not logged in")
                                CurrentUser.login(this@More,loginToAccessAccountRequestCode, Bundle())
                            }
                            // Reset in both branches. A successful login calls
                            // navigateToAccountEdit again.
                            viewModel.resetNavigateToAccountEdit()
                        }
                    }
                }
            })

        initializeRecyclerView()
        return binding.root
    }

    /**
     * Rebuilds and redraws every row each time the fragment resumes, for example after returning
     * from login or account editing; adapter is already set because onCreateView runs before
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        adapter.refreshList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: a notifications login returns code 101 with RESULT_OK, so navigateToNotifications
     * sets the flag again; the observer then finds the user logged in and navigates. A cancelled
     * login toasts instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginToAccessAccountRequestCode){
            if (resultCode == RESULT_OK){
                viewModel.navigateToAccountEdit()
            }else{
                Toast.makeText(
                    requireContext(),
                    R.string.login_fail_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }else if (requestCode == loginToAccessNotificationsCode){
            if (resultCode == RESULT_OK){
                viewModel.navigateToNotifications()
            }else{
                Toast.makeText(
                    requireContext(),
                    R.string.login_fail_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Maps the clicked item's subtype to a view-model action; any other item type does nothing.
     */
    fun initializeRecyclerView(){
        adapter = MoreFragmentAdapter(
            requireContext(),
            MoreFragmentAdapter.MoreFragmentClickListener{
                if (it is MoreFragmentMenuItem.AccountMoreFragmentMenu){
                    viewModel.navigateToAccountEdit()
                }else if (it is MoreFragmentMenuItem.FeedbackMoreFragmentMenuItem){
                    viewModel.showFeedbackBottomSheet()
                }else if(it is MoreFragmentMenuItem.NotificationsMoreFragmentMenuItem){
                    viewModel.navigateToNotifications()
                }
            }
        )
        binding.recyclerView.adapter = adapter

    }
}

/*
 * Backs an account-edit screen by holding the stored user's username, phone number, email and
 * picture in LiveData fields, checking input, and sending only the changed fields to the
 * repository. One-shot UI events (pick or crop an image, navigation, logout result, progress bar)
 * are exposed as read-only LiveData. The screen observes each one and calls the matching reset
 * method after handling it, so the same value is not acted on twice. All setters assign value
 * directly, so they must be called on the main thread.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.userlisteners.LogoutListener
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.PermissionRequestLibrary
import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AccountEditViewModel(private val application:Application):ViewModel(){
    private val userRepositoryKotlin:UserRepository by lazy { UserRepository(application) }
    private val _isPhoneNumberValid = MutableLiveData<Boolean?>()
    private val _isUsernameValid = MutableLiveData<Boolean?>()
    private val _pickImage = MutableLiveData<Boolean?>()
    private val _cropImage = MutableLiveData<Uri?>()
    private val _navigateToEditUsername = MutableLiveData<Boolean?>()
    private val _navigateToEditEmail = MutableLiveData<Boolean?>()
    /**
     * Although lazy, this is read during construction because the fields below use it, so the DAO
     * query runs on the constructing thread. The result is cached and later database changes are
     * not seen.
     */
    val user:User? by lazy { userRepositoryKotlin.userDaoKotlin.getUser() }
    /**
     * Starts as the stored value, or null when there is no stored user; the screen edits it
     * directly.
     */
    val usernameLiveData:MutableLiveData<String?> = MutableLiveData(user?.username)
    val phoneNumberLiveData:MutableLiveData<String?> = MutableLiveData(user?.phoneNumber)
    val emailLiveData:MutableLiveData<String?> = MutableLiveData(user?.email)
    val profilePictureLiveData:MutableLiveData<String?> = MutableLiveData(user?.profilePic)
    private val _navigateToPhoneNumberVerificationActivity = MutableLiveData<Boolean?>()
    private val _logoutResultLiveData  = MutableLiveData<Boolean?>()
    private val _showProgressBarLiveData = MutableLiveData<Boolean?>()

    val isPhoneNumberValid:LiveData<Boolean?>
        get() = _isPhoneNumberValid

    val isUsernameValid:LiveData<Boolean?>
        get() = _isUsernameValid

    val pickImage:LiveData<Boolean?>
        get() = _pickImage

    val cropImage:LiveData<Uri?>
        get() = _cropImage

    val navigateToEditUsername:LiveData<Boolean?>
        get() = _navigateToEditUsername

    val navigateToEditEmail:LiveData<Boolean?>
        get() = _navigateToEditEmail

    val navigateToPhoneNumberVerificationActivity:LiveData<Boolean?>
        get() = _navigateToPhoneNumberVerificationActivity

    val logoutResultLiveData:LiveData<Boolean?>
        get() = _logoutResultLiveData

    val showProgressBarLiveData:LiveData<Boolean?>
    get() = _showProgressBarLiveData

    fun validatePhoneNumber(phoneNumber:String?){
        // Observers get a true or false result on every call until the reset sets it back to null.
        _isPhoneNumberValid.value = phoneNumber.isValidPhoneNumber()
    }

    fun validateUsername(username: String?){
        // Only null and "" are rejected, so a username of spaces passes.
        _isUsernameValid.value = !(username==null || username.isEmpty())
    }

    // Only fields that differ from the stored user are sent; unchanged ones are passed as null.
    fun updateProfile():LiveData<UserRepository.RetrofitResult?> = liveData {
        Timber.d("update profile method")
        withContext(Dispatchers.Main){
            user?.let {
                Timber.d("user not null")
                val username = usernameLiveData.value
                val email = emailLiveData.value
                val phoneNumber = phoneNumberLiveData.value
                val profilePicture = profilePictureLiveData.value
                Timber.d("username: $username")
                // With a stored "amy", a field still reading "amy" gives null and a field reading
                // "bob" gives "bob", so the repository sees only the changed values.
                val usernameChange = if (it.username == username) null else username
                val emailChange = if (it.email == email) null else email
                val phoneNumberChange = if (it.phoneNumber == phoneNumber) null else phoneNumber
                val profilePictureChange = if (it.profilePic == profilePicture) null else profilePicture

                // This emits exactly once per call. When user is null nothing is emitted, so an
                // observer gets no value.
                emit(userRepositoryKotlin.updateProfile(usernameChange,phoneNumberChange,emailChange, profilePictureChange))
            }?:Timber.d("user is null")
        }

    }

    fun resetValidatePhoneNumber(){
        _isPhoneNumberValid.value = null
    }

    fun resetValidateUsername(){
        _isUsernameValid.value = null
    }
    /**
     * pickImage fires only when permissions are already granted. A call that requests them sets no
     * event, so picking needs another call after the user grants access.
     */
    fun checkImagePickPermissions(activity: Activity){
        if (!PermissionRequestLibrary.areReadAndWriteExternalStoragePermissionsGranted(activity))
            PermissionRequestLibrary.requestReadAndWriteExternalStoragePermissions(activity)
        else pickImage()
    }

    private fun pickImage(){
        _pickImage.value = true
    }

    fun resetPickImage(){
        _pickImage.value = null
    }

    fun cropImage(uri:Uri){
        _cropImage.value = uri
    }

    fun resetCropImage(){
        _cropImage.value = null
    }

    fun navigateToEditUsername(){
        _navigateToEditUsername.value = true
    }
    fun resetNavigateToEditUsername(){
        _navigateToEditUsername.value = null
    }

    fun navigateToEditEmail(){
        _navigateToEditEmail.value = true
    }

    fun resetNavigateToEditEmail(){
        _navigateToEditEmail.value = null
    }

    fun navigateToPhoneNumberVerificationActivity(){
        _navigateToPhoneNumberVerificationActivity.value  = true
    }

    fun resetNavigateToPhoneNumberVerificationActivity(){
        // This reset writes false, not null as the other resets do, so observers must treat false
        // as having no event to act on.
        _navigateToPhoneNumberVerificationActivity.value = false
    }

    fun setLogoutResult(result:Boolean){
        _logoutResultLiveData.value = result
    }

    fun resetLogoutResult(){
        _logoutResultLiveData.value = null
    }

    /**
     * The progress bar is not shown here. Both callbacks first post the logout result and then
     * hide the bar, and the failure message is not kept.
     */
    fun signOut(){
        CurrentUser.logout(application,object :LogoutListener{
            override fun onLogoutSuccess() {
                setLogoutResult(true)
                hideProgressBar()
            }

            override fun onLogoutFail(message: String) {
                setLogoutResult(false)
                hideProgressBar()
            }

        })
    }

    fun showProgressBar(){
        _showProgressBarLiveData.value = true
    }

    fun hideProgressBar(){
        _showProgressBarLiveData.value = false
    }

    /**
     * null, as opposed to false, tells observers there is no pending show or hide request.
     */
    fun resetShowProgressBar(){
        _showProgressBarLiveData.value = null
    }

}

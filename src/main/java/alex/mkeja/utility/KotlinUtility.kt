/*
 * Extension helpers shared across screens: a timestamp string, visibility and enabled toggles that
 * return the receiver for chaining, casts from a Fragment to its host activity, and
 * SharedPreferences flags recording whether the comments or replies screen is active and for which
 * id. Several helpers cast the host to AppCompatActivity or MainActivity and throw
 * ClassCastException under any other host, while the progress-bar helpers check the host's class
 * name first. Each put/is pair reads and writes one preferences file through string-resource keys,
 * so writer and reader agree only through those resources.
 */
package alex.mkeja.utility

import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.main.MainViewModel
import alex.mkeja.userpackage.accountedit.AccountEditKotlin
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberActivity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun getCurrentDateTime(): String =
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		LocalDateTime.now()
			.format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss"))
	} else {
		val sdf = SimpleDateFormat("MMM dd yyyy HH:mma", Locale.US)
		sdf.format(Date())
	}

fun Fragment.setCustomTitle(title: String) {
	(requireActivity() as AppCompatActivity)
	   .supportActionBar
	   ?.setTitle(title)
}

fun Fragment.showActivityProgressBar() {
	// Hosts are matched by simple class name, so any other activity, including a subclass of one
	// listed here, makes the call do nothing.
	val accessToProgressBar = listOf(
	   MainActivity::class.java.simpleName,
	   AccountEditKotlin::class.java.simpleName,
	   ValidatePhoneNumberActivity::class.java.simpleName)

	if (requireActivity().javaClass.simpleName in accessToProgressBar)
		// The !! throws if a listed host's layout has no toolbar_progress_bar.
		requireActivity()
		   .findViewById<ProgressBar>(R.id.toolbar_progress_bar)!!
		   .show()
}

fun Fragment.hideActivityProgressBar() {
	val accessToProgressBar = listOf(
	   MainActivity::class.java.simpleName,
	   AccountEditKotlin::class.java.simpleName,
	   ValidatePhoneNumberActivity::class.java.simpleName)

	if (requireActivity().javaClass.simpleName in accessToProgressBar)
		requireActivity().findViewById<ProgressBar>(R.id.toolbar_progress_bar)!!.hide()
}

/**
 * For a ProgressBar receiver these overloads win over the View ones, so chained calls keep the
 * ProgressBar type.
 */
fun ProgressBar.show(): ProgressBar {
	visibility = View.VISIBLE
	return this
}

fun ProgressBar.hide(): ProgressBar {
	visibility = View.GONE
	return this
}
fun View.show(): View {
	visibility = View.VISIBLE
	return this
}

fun View.hide(): View {
	visibility = View.GONE
	return this
}

/**
 * true acts like show(), false like hide().
 */
fun View.show(visible: Boolean): View {
	visibility = if(visible) View.VISIBLE else View.GONE
	return this
}

fun MainActivity.hideBottomNav(){
	// Throws through !! if the current layout has no bottom_nav.
	findViewById<View>(R.id.bottom_nav)!!.hide()
}

fun MainActivity.showBottomNav(){
	findViewById<View>(R.id.bottom_nav)!!.show()
}

fun Fragment.getAppCompatActivity() = (requireActivity() as AppCompatActivity)

/**
 * Works only under MainActivity; any other host makes the cast throw ClassCastException.
 */
fun Fragment.getMainViewModel(): MainViewModel = (getAppCompatActivity() as MainActivity).viewModel

fun Fragment.getMainActivity() = (getAppCompatActivity() as MainActivity)

/**
 * Calls the platform's two-argument method, not itself, and opens the same private file the
 * Context helpers below use.
 */
fun ContextWrapper.getSharedPreferences() = this.getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)

fun Button.enable(): Button {
	isEnabled = true
	return this
}

fun Button.disable(): Button {
	isEnabled = false
	return this
}

/**
 * Gives 0 when there is no action bar.
 */
fun MainActivity.getActionBarHeight() = supportActionBar?.height ?: 0

fun Context.putIsCommentsFragmentActive(isActive: Boolean, propertyId: Int){
	val sharedPref = getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)
	// edit{} applies asynchronously by default, but the in-memory values change at once, so a read
	// right after in the same process sees them.
	sharedPref.edit{
		putBoolean(getString(R.string.is_comments_fragment_active_code), isActive)
		putInt(getString(R.string.comments_property_id_code), propertyId)
	}
}

fun Context.isCommentsFragmentActive(): Pair<Boolean, Int> {
	val sharedPref = getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)
	val isActive = sharedPref.getBoolean(getString(R.string.is_comments_fragment_active_code), false)
	// When nothing was stored the pair is (false, -1), so -1 means no property id was saved.
	val propertyId = sharedPref.getInt(getString(R.string.comments_property_id_code), -1)
	return  Pair(isActive, propertyId)
}


/**
 * Same pattern as the comments pair with separate keys, so both states can be stored at the same
 * time.
 */
fun Context.putIsRepliesFragmentActive(isActive: Boolean, parentCommentId: Int){
	val sharedPref = getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)
	sharedPref.edit{
		putBoolean(getString(R.string.is_replies_fragment_active_code), isActive)
		putInt(getString(R.string.replies_parent_comment_id_code),parentCommentId)
	}
}

fun Context.isRepliesFragmentActive(): Pair<Boolean, Int> {
	val sharedPref = getSharedPreferences(getString(R.string.shared_preferences), MODE_PRIVATE)
	val isActive = sharedPref.getBoolean(getString(R.string.is_replies_fragment_active_code), false)
	val commentId = sharedPref.getInt(getString(R.string.replies_parent_comment_id_code), -1)
	return  Pair(isActive, commentId)
}

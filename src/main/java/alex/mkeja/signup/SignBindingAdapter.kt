/*
 * Binding adapters that set view state from a countdown value and an enable flag. A zero count
 * enables the next and resend buttons in the primary colour, and a positive count disables them in
 * gray. The countdown text is shown only while the count is above zero.
 */
package alex.mkeja.signup

import alex.mkeja.R

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import timber.log.Timber

@BindingAdapter("nextCodeCountDownNextButtonAppearance")
fun nextCodeCountDownNextButtonAppearance(nextButton: Button, countDown: Long?){
    // A null count leaves the button unchanged, keeping whatever text, background and enabled
    // state it already had.
    countDown?.let {
        if (it == 0L) {
            nextButton.text = nextButton.context.getString(R.string.next)
            nextButton.background = ContextCompat.getDrawable(nextButton.context, R.color.colorPrimaryDark)
            nextButton.isEnabled = true
        } else {
            // The button stays disabled while the count is running; it is enabled again when the
            // count reaches zero.
            nextButton.text = nextButton.context.getString(R.string.next_button_text, it)
            nextButton.background = ContextCompat.getDrawable(nextButton.context, R.color.dark_gray)
            nextButton.isEnabled = false
        }
    }
}

@BindingAdapter("nextCodeCountDownResendButtonAppearance")
fun nextCodeCountDownResendButtonAppearance(resendButton: Button, countDown: Long?){
    // As with the next button, null leaves the resend button untouched, and only zero re-enables
    // it.
    countDown?.let {
        if (it == 0L) {
            resendButton.setTextColor(ContextCompat.getColor(resendButton.context, R.color.colorPrimaryDark))
            resendButton.isEnabled = true
        }else{
            resendButton.setTextColor(ContextCompat.getColor(resendButton.context, R.color.dark_gray))
            resendButton.isEnabled = false
        }
    }
}

@BindingAdapter("isNextCodeCountDownTextViewVisible")
fun isNextCodeCountDownTextViewVisible(textView: TextView, countDown: Long?){
    // Null, zero and negative counts all hide the view with GONE, so it takes no layout space; for
    // example, 5 shows it and 0 hides it.
    textView.visibility = if (countDown != null && countDown > 0L) View.VISIBLE else View.GONE
}

@BindingAdapter("updateEnableStatusForSignInCardView")
fun updateEnableStatusForSignInCardView(linearLayout: LinearLayout, enable: Boolean){
    Timber.d("Enable: $enable")
    linearLayout.isEnabled = enable
}

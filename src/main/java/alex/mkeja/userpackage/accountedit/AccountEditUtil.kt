package alex.mkeja.userpackage.accountedit

import timber.log.Timber

//checks if an input is a viable phone number
fun String?.isValidPhoneNumber(): Boolean{
    if (this.isNullOrEmpty()) {
        Timber.d("fail 1")
        return false
    }
    if (this.length < 10) {
        Timber.d("fail 2")
        return false
    }
    // '+' is allowed only as the first character, so "+254712345678" passes and "0712
    // 345 678" fails.
    for ((i, c) in this.toCharArray().withIndex()) {
        if (!c.isDigit() && !(c == '+' && i == 0)) {
            Timber.d("fail 3. Character: " + c)
            return false
        }
    }
    return true
}

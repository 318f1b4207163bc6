package alex.mkeja.userpackage.accountedit

/**
 * Request codes must differ so each result can be told apart.
 */
private const val UPDATE_USERNAME_REQUEST_CODE = 101

private const val VERIFY_PHONE_NUMBER = 102

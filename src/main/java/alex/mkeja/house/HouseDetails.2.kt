package alex.mkeja.house

/**
 * Request code for the login required before reporting a property.
 */
const val REPORT_PROPERTY_LOGIN_REQUEST_CODE: Int = 100

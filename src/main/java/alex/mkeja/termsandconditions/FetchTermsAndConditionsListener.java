/*
 * Callback pair delivering fetched terms on success, or an error with its code.
 */
package alex.mkeja.termsandconditions;

import java.util.ArrayList;

public interface FetchTermsAndConditionsListener {
    void onFetchTermsAndConditionsSuccess(ArrayList<TermAndCondition> termAndConditions);
    void onFetchTermsAndConditionsFailure(int code,String error);
}

/*
 * Serializable value holding the id of a referred property and the id of its referrer, passed as
 * an Intent extra and also read back from the local database for upload.
 */
package alex.mkeja.propertyreferral;

import java.io.Serializable;

public class PropertyReferral implements Serializable {
    private int propertyId, referrerId;

    public PropertyReferral(int propertyId, int referrerId) {
        this.propertyId = propertyId;
        this.referrerId = referrerId;
    }

    public int getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(int referrerId) {
        this.referrerId = referrerId;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * Ids of zero or below count as unset, so such a referral is neither added by the service nor
     * sent as parameters.
     */
    public boolean isValid(){
        return getReferrerId()>0&&getPropertyId()>0;
    }
}

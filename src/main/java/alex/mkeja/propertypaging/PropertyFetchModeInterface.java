/*
 * Reads the fetch mode integer from a bundle, returning -1 when the bundle is null or lacks the
 * key.
 */
package alex.mkeja.propertypaging;

import alex.mkeja.R;

import android.content.Context;
import android.os.Bundle;

public interface PropertyFetchModeInterface {

    default int getMode(Context context, Bundle bundle) {

        return bundle != null ?
                bundle.getInt(context.getString(R.string.mode), -1) :
                -1;
    }
}

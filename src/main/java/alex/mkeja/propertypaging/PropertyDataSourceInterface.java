/*
 * Gives property data sources bundle access and a loading-state LiveData that, as an interface
 * field, is static and shared by every implementer.
 */
package alex.mkeja.propertypaging;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public interface PropertyDataSourceInterface {

    default void clearLoadingStateMutableLiveData() {
        loadingStateMutableLiveData.postValue(null);
    }

    MutableLiveData<Integer> loadingStateMutableLiveData = new MutableLiveData<>();

    Bundle getBundle();

    void setBundle(Bundle bundle);
}

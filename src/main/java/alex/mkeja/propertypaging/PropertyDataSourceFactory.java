package alex.mkeja.propertypaging;

import alex.mkeja.property.Property;
import alex.mkeja.subscriptionplans.Plan;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/**
 * Makes PropertyItemKeyedDataSources over a bundle of filters (see there), and the paged list the
 * request screens' PagedListAdapters show. changeBundle loads the list again under other filters.
 */
public class PropertyDataSourceFactory extends DataSource.Factory<Integer, Property> {

    private final Context context;
    private Bundle bundle;
    private PropertyItemKeyedDataSource dataSource;

    public PropertyDataSourceFactory(Context context, Bundle bundle) {
        this.context = context.getApplicationContext();
        // A copy, so later changes to the caller's bundle reach the list only through changeBundle.
        this.bundle = new Bundle(bundle);
    }

    @NonNull
    @Override
    public DataSource<Integer, Property> create() {
        dataSource = new PropertyItemKeyedDataSource(context, bundle);
        return dataSource;
    }

    public LiveData<PagedList<Property>> getPagedList() {
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)
                .setEnablePlaceholders(false)
                .build();
        return new LivePagedListBuilder<>(this, config).build();
    }

    /**
     * Replaces the filters and reloads the list from its first page.
     */
    public void changeBundle(Bundle bundle) {
        this.bundle = new Bundle(bundle);
        if (dataSource != null) dataSource.invalidate();
    }
}

/*
 * Creates CommentViewModel instances that carry the Application and bundle given here, so the view
 * model can be built with a bundle argument.
 */
package alex.mkeja.commentpaging;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CommentViewModelFactory implements ViewModelProvider.Factory{

    private Bundle bundle;

    private Application application;
    public CommentViewModelFactory(Application application, Bundle bundle) {
        this.application = application;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, a CommentViewModel is returned through an unchecked cast.
        return (T) new CommentViewModel(this.application,bundle);
    }
}

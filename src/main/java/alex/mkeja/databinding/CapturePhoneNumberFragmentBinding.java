/*
 * Exposes the views of the capture_phone_number_fragment layout and two bindable view models, a
 * CapturePhoneNumberViewModel and a ValidatePhoneNumberViewModel. Subclasses implement both
 * setters and decide whether assigning a model triggers a rebind. The getters return the stored
 * fields, which are null until set. Static inflate and bind overloads create or attach the binding
 * for that layout; the short forms supply DataBindingUtil's default component and then delegate.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.verifyphonenumber.CapturePhoneNumberViewModel;
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CapturePhoneNumberFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final ConstraintLayout phoneNumberAuthenticationConstraintLayout;
    @NonNull
    public final TextInputLayout phoneNumberTextInputLayout;
    @NonNull
    public final TextView tvPhoneNumber;
    @Bindable
    protected CapturePhoneNumberViewModel mViewModel;
    /**
     * In CapturePhoneNumberFragmentBindingImpl, this model's countdown LiveData drives the next
     * button's appearance.
     */
    @Bindable
    protected ValidatePhoneNumberViewModel mValidatePhoneNumberViewModel;
    /**
     * The subclass resolves and casts the views before passing them in. They are stored once and
     * never replaced.
     */
    protected CapturePhoneNumberFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        CoordinatorLayout coordinatorLayout,
        AppCompatButton nextButton,
        ConstraintLayout phoneNumberAuthenticationConstraintLayout,
        TextInputLayout phoneNumberTextInputLayout, TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.nextButton = nextButton;
        this.phoneNumberAuthenticationConstraintLayout = phoneNumberAuthenticationConstraintLayout;
        this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * In CapturePhoneNumberFragmentBindingImpl this records a dirty bit, notifies observers and
     * requests a rebind.
     */
    public abstract void setValidatePhoneNumberViewModel(@Nullable ValidatePhoneNumberViewModel ValidatePhoneNumberViewModel);

    @Nullable
    public CapturePhoneNumberViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public ValidatePhoneNumberViewModel getValidatePhoneNumberViewModel() {
        return mValidatePhoneNumberViewModel;
    }

    /**
     * In CapturePhoneNumberFragmentBindingImpl this only stores the model and requests no rebind.
     */
    public abstract void setViewModel(@Nullable CapturePhoneNumberViewModel viewModel);
    @NonNull
    public static CapturePhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CapturePhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root. If it is false, root
        // supplies only layout parameters, as with LayoutInflater.
        return ViewDataBinding.<CapturePhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.capture_phone_number_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CapturePhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CapturePhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned binding's root is detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<CapturePhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.capture_phone_number_fragment, null, false, component);
    }
    public static CapturePhoneNumberFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CapturePhoneNumberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view against capture_phone_number_fragment and casts the result, so the
        // view should come from that layout.
        return (CapturePhoneNumberFragmentBinding)bind(component, view, R.layout.capture_phone_number_fragment);
    }
}

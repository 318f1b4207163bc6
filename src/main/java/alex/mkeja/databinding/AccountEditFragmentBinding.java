/*
 * Holds typed references to the views of the account_edit_fragment layout and a slot for an
 * AccountEditViewModel. All of the static inflate and bind methods end in ViewDataBinding's
 * inflateInternal or bind with that one layout resource, so the object they return is the concrete
 * subclass the library maps to the layout. The constructor only stores the views it is handed. The
 * view model goes in through the abstract setViewModel, which the subclass implements to also
 * schedule a rebind, and comes back out through getViewModel.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.userpackage.accountedit.AccountEditViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The unchecked warning is suppressed because the inflate and bind helpers of ViewDataBinding
 * return a generic type that is cast to this class.
 */
@SuppressWarnings("unchecked")
public abstract class AccountEditFragmentBinding extends ViewDataBinding {

  /**
   * The fields below are final and non-null, so each must exist in the layout; the subclass takes
   * them from its bindings array by fixed slot index.
   */
  @NonNull
  public final LinearLayout accountEditProfilePicAndUsernameLinearLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView editEmailCardView;

  @NonNull
  public final LinearLayout editEmailLinearLayout;

  @NonNull
  public final CardView editPhoneNumberCardView;

  @NonNull
  public final LinearLayout editPhoneNumberLinearLayout;

  @NonNull
  public final CardView editProfilePictureCardView;

  @NonNull
  public final CardView editUsernameCardView;

  @NonNull
  public final LinearLayout editUsernameLinearLayout;

  /**
   * The profile picture view also serves as a click target; the subclass attaches its own listener
   * to it.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The app bar username and the edit username value are both filled from the same username value
   * in the subclass.
   */
  @NonNull
  public final TextView tvAppBarUsername;

  @NonNull
  public final TextView tvEditEmailInstruction;

  @NonNull
  public final TextView tvEditEmailTitle;

  @NonNull
  public final TextView tvEditEmailValue;

  @NonNull
  public final TextView tvEditPhoneNumberInstruction;

  @NonNull
  public final TextView tvEditPhoneNumberTitle;

  @NonNull
  public final TextView tvEditPhoneNumberValue;

  @NonNull
  public final TextView tvEditUsernameInstruction;

  @NonNull
  public final TextView tvEditUsernameTitle;

  @NonNull
  public final TextView tvEditUsernameValue;

  /**
   * Set only through the abstract setViewModel, so that the subclass can mark its dirty bit and
   * request a rebind; the field is read back without any lock.
   */
  @Bindable
  protected AccountEditViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track, for example four
   * LiveData values for this layout; the remaining arguments are the views in the order the
   * subclass resolves them.
   */
  protected AccountEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountEditProfilePicAndUsernameLinearLayout,
      CoordinatorLayout coordinatorLayout, CardView editEmailCardView,
      LinearLayout editEmailLinearLayout, CardView editPhoneNumberCardView,
      LinearLayout editPhoneNumberLinearLayout, CardView editProfilePictureCardView,
      CardView editUsernameCardView, LinearLayout editUsernameLinearLayout,
      CircleImageView ivProfilePic, ConstraintLayout mainConstraintLayout,
      NestedScrollView nestedScrollView, TextView tvAppBarUsername, TextView tvEditEmailInstruction,
      TextView tvEditEmailTitle, TextView tvEditEmailValue, TextView tvEditPhoneNumberInstruction,
      TextView tvEditPhoneNumberTitle, TextView tvEditPhoneNumberValue,
      TextView tvEditUsernameInstruction, TextView tvEditUsernameTitle, TextView tvEditUsernameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditProfilePicAndUsernameLinearLayout = accountEditProfilePicAndUsernameLinearLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editEmailCardView = editEmailCardView;
    this.editEmailLinearLayout = editEmailLinearLayout;
    this.editPhoneNumberCardView = editPhoneNumberCardView;
    this.editPhoneNumberLinearLayout = editPhoneNumberLinearLayout;
    this.editProfilePictureCardView = editProfilePictureCardView;
    this.editUsernameCardView = editUsernameCardView;
    this.editUsernameLinearLayout = editUsernameLinearLayout;
    this.ivProfilePic = ivProfilePic;
    this.mainConstraintLayout = mainConstraintLayout;
    this.nestedScrollView = nestedScrollView;
    this.tvAppBarUsername = tvAppBarUsername;
    this.tvEditEmailInstruction = tvEditEmailInstruction;
    this.tvEditEmailTitle = tvEditEmailTitle;
    this.tvEditEmailValue = tvEditEmailValue;
    this.tvEditPhoneNumberInstruction = tvEditPhoneNumberInstruction;
    this.tvEditPhoneNumberTitle = tvEditPhoneNumberTitle;
    this.tvEditPhoneNumberValue = tvEditPhoneNumberValue;
    this.tvEditUsernameInstruction = tvEditUsernameInstruction;
    this.tvEditUsernameTitle = tvEditUsernameTitle;
    this.tvEditUsernameValue = tvEditUsernameValue;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; null is allowed and
   * clears the bound values.
   */
  public abstract void setViewModel(@Nullable AccountEditViewModel viewModel);

  @Nullable
  public AccountEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default data binding component; attachToRoot has the same meaning as in
   * LayoutInflater, and root may be null when the view is not to be attached.
   */
  @NonNull
  public static AccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component handed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountEditFragmentBinding>inflateInternal(inflater, R.layout.account_edit_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static AccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, which keeps the layout unparented.
   */
  @NonNull
  @Deprecated
  public static AccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountEditFragmentBinding>inflateInternal(inflater, R.layout.account_edit_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static AccountEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when the view comes from account_edit_fragment, because the lookup is
   * keyed on that layout resource.
   */
  @Deprecated
  public static AccountEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountEditFragmentBinding)bind(component, view, R.layout.account_edit_fragment);
  }
}

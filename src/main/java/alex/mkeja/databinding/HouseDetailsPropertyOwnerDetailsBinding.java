/*
 * Holds the views of the house_details_property_owner_details layout and one bindable Property,
 * which a subclass uses to fill in the owner's details. An instance comes from inflate, which
 * builds a new view tree, or from bind, which wraps a view that already exists. Each of these goes
 * through ViewDataBinding with this layout's resource id. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). Callers set the Property with the abstract
 * setProperty and read it back with getProperty.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is NonNull and final, assigned once in the constructor from the views the
 * subclass found, so callers can use them without null checks.
 */
public abstract class HouseDetailsPropertyOwnerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCall;

  @NonNull
  public final AppCompatButton btSms;

  @NonNull
  public final CardView houseCoreDetailsCardView;

  @NonNull
  public final LinearLayout houseDetailsPropertyOwnerDetailsActionButtonsLinearLayout;

  @NonNull
  public final LinearLayout houseDetailsPropertyOwnerDetailsLinearLayout;

  @NonNull
  public final LinearLayout houseDetailsPropertyOwnerDetailsProfilePicUsernameLinearLayout;

  @NonNull
  public final CircleImageView ivPropertyOwnerProfilePic;

  @NonNull
  public final TextView tvHouseDetailsPropertyOwnerDetailsTitle;

  @NonNull
  public final TextView tvPropertyOwnerPhoneNumber;

  @NonNull
  public final TextView tvPropertyOwnerUserName;

  /**
   * The last Property given to setProperty, null until one is set; getProperty returns it and the
   * subclass reads it each time it writes the views.
   */
  @Bindable
  protected Property mProperty;

  /**
   * The base class records the binding component, the root view and how many observable local
   * fields it watches; this constructor then only stores the view references.
   */
  protected HouseDetailsPropertyOwnerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btCall, AppCompatButton btSms, CardView houseCoreDetailsCardView,
      LinearLayout houseDetailsPropertyOwnerDetailsActionButtonsLinearLayout,
      LinearLayout houseDetailsPropertyOwnerDetailsLinearLayout,
      LinearLayout houseDetailsPropertyOwnerDetailsProfilePicUsernameLinearLayout,
      CircleImageView ivPropertyOwnerProfilePic, TextView tvHouseDetailsPropertyOwnerDetailsTitle,
      TextView tvPropertyOwnerPhoneNumber, TextView tvPropertyOwnerUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCall = btCall;
    this.btSms = btSms;
    this.houseCoreDetailsCardView = houseCoreDetailsCardView;
    this.houseDetailsPropertyOwnerDetailsActionButtonsLinearLayout = houseDetailsPropertyOwnerDetailsActionButtonsLinearLayout;
    this.houseDetailsPropertyOwnerDetailsLinearLayout = houseDetailsPropertyOwnerDetailsLinearLayout;
    this.houseDetailsPropertyOwnerDetailsProfilePicUsernameLinearLayout = houseDetailsPropertyOwnerDetailsProfilePicUsernameLinearLayout;
    this.ivPropertyOwnerProfilePic = ivPropertyOwnerProfilePic;
    this.tvHouseDetailsPropertyOwnerDetailsTitle = tvHouseDetailsPropertyOwnerDetailsTitle;
    this.tvPropertyOwnerPhoneNumber = tvPropertyOwnerPhoneNumber;
    this.tvPropertyOwnerUserName = tvPropertyOwnerUserName;
  }

  /**
   * Implementations accept null, store the value in mProperty and schedule the views to be written
   * again.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static HouseDetailsPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it. With attachToRoot false, root is not made
    // the parent and is used only for layout parameters.
    return ViewDataBinding.<HouseDetailsPropertyOwnerDetailsBinding>inflateInternal(inflater, R.layout.house_details_property_owner_details, root, attachToRoot, component);
  }

  @NonNull
  public static HouseDetailsPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsPropertyOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a root view with no parent, which the caller must attach itself.
    return ViewDataBinding.<HouseDetailsPropertyOwnerDetailsBinding>inflateInternal(inflater, R.layout.house_details_property_owner_details, null, false, component);
  }

  public static HouseDetailsPropertyOwnerDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsPropertyOwnerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from house_details_property_owner_details,
    // because that layout id picks the binding class.
    return (HouseDetailsPropertyOwnerDetailsBinding)bind(component, view, R.layout.house_details_property_owner_details);
  }
}

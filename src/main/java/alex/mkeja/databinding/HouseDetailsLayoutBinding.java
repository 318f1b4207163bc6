/*
 * Declares the binding for the house details screen: a root LinearLayout, eight nested section
 * bindings (images, core details, description, rooms, features, location, comments preview, owner
 * details) and one plain referral view, all held in final fields set once by the constructor.
 * Every inflate and bind factory resolves to the single R.layout.house_details_layout resource
 * through ViewDataBinding. A concrete subclass supplies setViewModel and maps the inflated views
 * into the constructor. The view model lives in mViewModel, which getViewModel only reads.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HouseDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the core details section; it comes from an included layout, so it is a
   * binding object rather than a view.
   */
  @NonNull
  public final HouseDetailsCoreDetailsBinding houseCoreDetailsCardView;

  /**
   * Root view of the layout (binding slot 0 in the Impl), despite the field name.
   */
  @NonNull
  public final LinearLayout houseDetailsConstraintLayout;

  @NonNull
  public final HouseDetailsDescriptionBinding houseDetailsDescriptionCardView;

  @NonNull
  public final HouseDetailsFeaturesBinding houseDetailsFeaturesCardView;

  @NonNull
  public final HouseDetailsPropertyOwnerDetailsBinding houseDetailsPropertyOwnerDetailsCardView;

  @NonNull
  public final HouseRoomDetailsBinding houseDetailsRoomsCardView;

  @NonNull
  public final HouseDetailsLocationBinding houseLocationDetailsCardView;

  @NonNull
  public final PropertyCommentsPreviewLayoutSelectorBinding propertyCommentsPreviewLayoutSelectorConstraintLayout;

  @NonNull
  public final PropertyImagesLayoutBinding propertyImagesLayout;

  /**
   * Held only as a plain View with no binding of its own, so nothing in this layout pushes data
   * into it.
   */
  @NonNull
  public final View realtorReferralDetailsCardView;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the Impl passes 9,
   * one for each case handled in its onFieldChange.
   */
  protected HouseDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HouseDetailsCoreDetailsBinding houseCoreDetailsCardView,
      LinearLayout houseDetailsConstraintLayout,
      HouseDetailsDescriptionBinding houseDetailsDescriptionCardView,
      HouseDetailsFeaturesBinding houseDetailsFeaturesCardView,
      HouseDetailsPropertyOwnerDetailsBinding houseDetailsPropertyOwnerDetailsCardView,
      HouseRoomDetailsBinding houseDetailsRoomsCardView,
      HouseDetailsLocationBinding houseLocationDetailsCardView,
      PropertyCommentsPreviewLayoutSelectorBinding propertyCommentsPreviewLayoutSelectorConstraintLayout,
      PropertyImagesLayoutBinding propertyImagesLayout, View realtorReferralDetailsCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCoreDetailsCardView = houseCoreDetailsCardView;
    this.houseDetailsConstraintLayout = houseDetailsConstraintLayout;
    this.houseDetailsDescriptionCardView = houseDetailsDescriptionCardView;
    this.houseDetailsFeaturesCardView = houseDetailsFeaturesCardView;
    this.houseDetailsPropertyOwnerDetailsCardView = houseDetailsPropertyOwnerDetailsCardView;
    this.houseDetailsRoomsCardView = houseDetailsRoomsCardView;
    this.houseLocationDetailsCardView = houseLocationDetailsCardView;
    this.propertyCommentsPreviewLayoutSelectorConstraintLayout = propertyCommentsPreviewLayoutSelectorConstraintLayout;
    this.propertyImagesLayout = propertyImagesLayout;
    this.realtorReferralDetailsCardView = realtorReferralDetailsCardView;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the sections pick
   * up the new model's data.
   */
  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component so that callers need not pass one.
   */
  @NonNull
  public static HouseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsLayoutBinding>inflateInternal(inflater, R.layout.house_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsLayoutBinding>inflateInternal(inflater, R.layout.house_details_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from house_details_layout.
   */
  public static HouseDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (HouseDetailsLayoutBinding)bind(component, view, R.layout.house_details_layout);
  }
}

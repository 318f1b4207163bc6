/*
 * Declares the binding type for the property details shimmer layout. It holds final references to
 * a ShimmerFrameLayout root, the ConstraintLayout inside it and four plain placeholder views,
 * along with a bound Property. Inflation and binding go through the data binding library with
 * layout property_details_shimmer_layout. The overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass implements setProperty, which records the property and
 * schedules a rebind. That rebind decides what happens to the shimmer frame based only on whether
 * the property is null.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PropertyDetailsShimmerLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View houseCollapsingToolbarShimmerLayout;

  @NonNull
  public final View shimmerHouseCoreDetailsCardView;

  @NonNull
  public final View shimmerHouseDetailsPropertyOwnerDetailsCardView;

  @NonNull
  public final ConstraintLayout shimmerHouseDetailsShimmerConstraintLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerHouseDetailsShimmerFrameLayout;

  @NonNull
  public final View shimmerPropertyUserActionsCardView;

  /**
   * Null until setProperty is called. The subclass binds a null property differently from a
   * non-null one.
   */
  @Bindable
  protected Property mProperty;

  protected PropertyDetailsShimmerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View houseCollapsingToolbarShimmerLayout,
      View shimmerHouseCoreDetailsCardView,
      View shimmerHouseDetailsPropertyOwnerDetailsCardView,
      ConstraintLayout shimmerHouseDetailsShimmerConstraintLayout,
      ShimmerFrameLayout shimmerHouseDetailsShimmerFrameLayout,
      View shimmerPropertyUserActionsCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCollapsingToolbarShimmerLayout = houseCollapsingToolbarShimmerLayout;
    this.shimmerHouseCoreDetailsCardView = shimmerHouseCoreDetailsCardView;
    this.shimmerHouseDetailsPropertyOwnerDetailsCardView = shimmerHouseDetailsPropertyOwnerDetailsCardView;
    this.shimmerHouseDetailsShimmerConstraintLayout = shimmerHouseDetailsShimmerConstraintLayout;
    this.shimmerHouseDetailsShimmerFrameLayout = shimmerHouseDetailsShimmerFrameLayout;
    this.shimmerPropertyUserActionsCardView = shimmerPropertyUserActionsCardView;
  }

  /**
   * The implementation shown stores the value in mProperty, sets its property flag and requests a
   * rebind.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static PropertyDetailsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload. With attachToRoot false, the
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyDetailsShimmerLayoutBinding>inflateInternal(inflater, R.layout.property_details_shimmer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyDetailsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyDetailsShimmerLayoutBinding>inflateInternal(inflater, R.layout.property_details_shimmer_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below expects the view to come
   * from this layout.
   */
  public static PropertyDetailsShimmerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyDetailsShimmerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyDetailsShimmerLayoutBinding)bind(component, view, R.layout.property_details_shimmer_layout);
  }
}

/*
 * Declares the binding for one land-size row. It holds the row's card and text view, four bound
 * values (land size, position, selected land size and click listener), and static factories that
 * inflate or attach common_land_size_recycler_view_layout. The concrete subclass supplies the
 * setters, which store a value and schedule a rebind, while the getters here just return the
 * stored fields. Callers get an instance from inflate or bind and then set the values before the
 * row is shown.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.landsize.LandSize;
import alex.mkeja.propertylistingkotlin.landsize.CommonLandSizeAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLandSizeRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView propertyFeatureCardView;

  @NonNull
  public final TextView tvPropertyFeature;

  @Bindable
  protected LandSize mLandSize;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mSelectedLandSize;

  @Bindable
  protected CommonLandSizeAdapter.CommonLandSizeClickListener mClickListener;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding watches, passed straight to ViewDataBinding.
   */
  protected CommonLandSizeRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView propertyFeatureCardView, TextView tvPropertyFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyFeatureCardView = propertyFeatureCardView;
    this.tvPropertyFeature = tvPropertyFeature;
  }

  public abstract void setLandSize(@Nullable LandSize landSize);

  @Nullable
  public LandSize getLandSize() {
    return mLandSize;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelectedLandSize(@Nullable Integer selectedLandSize);

  @Nullable
  public Integer getSelectedLandSize() {
    return mSelectedLandSize;
  }

  public abstract void setClickListener(@Nullable CommonLandSizeAdapter.CommonLandSizeClickListener clickListener);

  @Nullable
  public CommonLandSizeAdapter.CommonLandSizeClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller attaches the view itself.
   */
  @NonNull
  public static CommonLandSizeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLandSizeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLandSizeRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_land_size_recycler_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static CommonLandSizeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLandSizeRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLandSizeRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_land_size_recycler_view_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast relies
   * on the view really coming from common_land_size_recycler_view_layout.
   */
  public static CommonLandSizeRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLandSizeRecyclerViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonLandSizeRecyclerViewLayoutBinding)bind(component, view, R.layout.common_land_size_recycler_view_layout);
  }
}

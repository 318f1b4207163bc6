/*
 * Holds typed references to the land size screen's views, a nested ListingButtonsBinding for the
 * shared buttons, and a bindable LandSizeKotlinViewModel slot. Static inflate and bind factories
 * create instances from R.layout.land_size_kotlin_fragment through ViewDataBinding. The concrete
 * subclass implements setViewModel and moves view model data into the views. Overloads without a
 * component argument fall back to DataBindingUtil's default component, so callers usually pass
 * only an inflater or a view.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.landsize.LandSizeKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class LandSizeKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonLandSizesRecyclerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatButton customLandSizeButton;

  @NonNull
  public final ExtendedFloatingActionButton customLandSizeFab;

  @NonNull
  public final View landSizesTitleSeparator;

  @NonNull
  public final TextView landSizesTitleTextView;

  /**
   * This is the binding of an included layout, not a plain view, so its variables must be set
   * through it rather than on this object.
   */
  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final CardView selectedLandSizeCardView;

  @NonNull
  public final View selectedLandSizeTitleSeparator;

  @NonNull
  public final TextView selectedLandSizeTitleTextView;

  @NonNull
  public final TextView tvPropertyFeature;

  @Bindable
  protected LandSizeKotlinViewModel mViewModel;

  /**
   * The views arrive already located, and the constructor only stores them; _localFieldCount tells
   * the base class how many observable slots the subclass tracks.
   */
  protected LandSizeKotlinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonLandSizesRecyclerView, CoordinatorLayout coordinatorLayout,
      AppCompatButton customLandSizeButton, ExtendedFloatingActionButton customLandSizeFab,
      View landSizesTitleSeparator, TextView landSizesTitleTextView,
      ListingButtonsBinding listingButtons, CardView selectedLandSizeCardView,
      View selectedLandSizeTitleSeparator, TextView selectedLandSizeTitleTextView,
      TextView tvPropertyFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLandSizesRecyclerView = commonLandSizesRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.customLandSizeButton = customLandSizeButton;
    this.customLandSizeFab = customLandSizeFab;
    this.landSizesTitleSeparator = landSizesTitleSeparator;
    this.landSizesTitleTextView = landSizesTitleTextView;
    this.listingButtons = listingButtons;
    this.selectedLandSizeCardView = selectedLandSizeCardView;
    this.selectedLandSizeTitleSeparator = selectedLandSizeTitleSeparator;
    this.selectedLandSizeTitleTextView = selectedLandSizeTitleTextView;
    this.tvPropertyFeature = tvPropertyFeature;
  }

  public abstract void setViewModel(@Nullable LandSizeKotlinViewModel viewModel);

  @Nullable
  public LandSizeKotlinViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which is null before the first call.
    return mViewModel;
  }

  @NonNull
  public static LandSizeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandSizeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<LandSizeKotlinFragmentBinding>inflateInternal(inflater, R.layout.land_size_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LandSizeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandSizeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the returned root view has no parent.
    return ViewDataBinding.<LandSizeKotlinFragmentBinding>inflateInternal(inflater, R.layout.land_size_kotlin_fragment, null, false, component);
  }

  @NonNull
  public static LandSizeKotlinFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view that must have been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandSizeKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type for callers.
    return (LandSizeKotlinFragmentBinding)bind(component, view, R.layout.land_size_kotlin_fragment);
  }
}

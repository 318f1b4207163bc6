/*
 * Gives typed access to the views of the property user actions layout: the like/dislike and share
 * icons, the card, its linear layout and the award text. It also holds a bindable Property. Static
 * inflate and bind helpers are tied to the property_user_actions layout, and the short overloads
 * pass DataBindingUtil's default component to the deprecated ones. setProperty is left to the
 * subclass, which also triggers rebinding.
 */
package alex.mkeja.databinding;

import alex.mkeja.property.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyUserActionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPropertyLikeDislike;

  @NonNull
  public final ImageView ivPropertyShare;

  @NonNull
  public final CardView propertyUserActionsCardView;

  @NonNull
  public final LinearLayout propertyUserActionsLinearLayout;

  @NonNull
  public final TextView tvPropertyAward;

  /**
   * The subclass setter stores this field and the getter returns the same reference; it is null
   * until a property is set.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Each view field is assigned once here. The parameter order is not the slot order: in the
   * subclass the like icon comes from slot 1 and the card from slot 0.
   */
  protected PropertyUserActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPropertyLikeDislike, ImageView ivPropertyShare, CardView propertyUserActionsCardView,
      LinearLayout propertyUserActionsLinearLayout, TextView tvPropertyAward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPropertyLikeDislike = ivPropertyLikeDislike;
    this.ivPropertyShare = ivPropertyShare;
    this.propertyUserActionsCardView = propertyUserActionsCardView;
    this.propertyUserActionsLinearLayout = propertyUserActionsLinearLayout;
    this.tvPropertyAward = tvPropertyAward;
  }

  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static PropertyUserActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyUserActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<PropertyUserActionsBinding>inflateInternal(inflater, alex.mkeja.R.layout.property_user_actions, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyUserActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyUserActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root view gets no layout params from a parent.
    return ViewDataBinding.<PropertyUserActionsBinding>inflateInternal(inflater, alex.mkeja.R.layout.property_user_actions, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static PropertyUserActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyUserActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the property_user_actions layout named here.
    return (PropertyUserActionsBinding)bind(component, view, alex.mkeja.R.layout.property_user_actions);
  }
}

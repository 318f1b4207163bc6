/*
 * Holds the views of the horizontal progress bar layout (the progress bar, its frame layout and a
 * Lottie animation view) and provides static factories that inflate the layout or bind an existing
 * view of it. Only view references are kept, because this binding declares no variables. Overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HorizontalProgressBarFrameLayoutBinding extends ViewDataBinding {
  public final ProgressBar horizontalProgressBar;

  public final FrameLayout innerHorizontalProgressBarFrameLayout;

  public final LottieAnimationView lottieAnimationView;

  /**
   * The three views are stored as given and, being final fields, never replaced.
   */
  protected HorizontalProgressBarFrameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar horizontalProgressBar,
      FrameLayout innerHorizontalProgressBarFrameLayout,
      LottieAnimationView lottieAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalProgressBar = horizontalProgressBar;
    this.innerHorizontalProgressBarFrameLayout = innerHorizontalProgressBarFrameLayout;
    this.lottieAnimationView = lottieAnimationView;
  }

  @NonNull
  public static HorizontalProgressBarFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalProgressBarFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates horizontal_progress_bar_frame_layout and returns its binding typed
    // as this class.
    return ViewDataBinding.<HorizontalProgressBarFrameLayoutBinding>inflateInternal(inflater, R.layout.horizontal_progress_bar_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProgressBarFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalProgressBarFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HorizontalProgressBarFrameLayoutBinding>inflateInternal(inflater, R.layout.horizontal_progress_bar_frame_layout, null, false, component);
  }

  public static HorizontalProgressBarFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalProgressBarFrameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding from the layout id, so the cast holds only for a view of this
    // layout.
    return (HorizontalProgressBarFrameLayoutBinding)bind(component, view, R.layout.horizontal_progress_bar_frame_layout);
  }
}

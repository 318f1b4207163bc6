/*
 * Binds the sign-in layout to a SignInFragmentViewModel and exposes final references to its views.
 * These are a coordinator layout, a constraint layout, a LoginButton, three image views, a
 * circular image view, a progress bar, three card views and five text views. The constructor
 * stores whatever views a concrete subclass supplies, in parameter order; setViewModel is left to
 * that subclass, while getViewModel returns the stored model. Static inflate overloads that take
 * no component use DataBindingUtil's default component and forward to deprecated overloads calling
 * inflateInternal with the sign_in_fragment resource. The bind overloads wrap a view already
 * inflated from that layout.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.signup.SignInFragmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as LoginButton rather than View, so callers reach its own methods without a cast.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final ImageView ivFacebookLogo;

  @NonNull
  public final ImageView ivGoogleLogo;

  /**
   * The only circular image among the view fields; typed as CircleImageView rather than ImageView.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivTwitterLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout signInConstraintLayout;

  @NonNull
  public final CardView signInWithFacebookCardView;

  @NonNull
  public final CardView signInWithGoogleCardView;

  @NonNull
  public final CardView signInWithTwitterCardView;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextView tvSignInWithGoogle;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSignUpWithFacebook;

  @NonNull
  public final TextView tvSignUpWithTwitter;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected SignInFragmentViewModel mViewModel;

  protected SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, LoginButton facebookLoginButton, ImageView ivFacebookLogo,
      ImageView ivGoogleLogo, CircleImageView ivLogo, ImageView ivTwitterLogo,
      ProgressBar progressBar, ConstraintLayout signInConstraintLayout,
      CardView signInWithFacebookCardView, CardView signInWithGoogleCardView,
      CardView signInWithTwitterCardView, TextView termsAndConditionsTextView,
      TextView tvSignInWithGoogle, TextView tvSignUp, TextView tvSignUpWithFacebook,
      TextView tvSignUpWithTwitter) {
    // Each argument is stored once here and every field is final, so a binding's view references
    // never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.facebookLoginButton = facebookLoginButton;
    this.ivFacebookLogo = ivFacebookLogo;
    this.ivGoogleLogo = ivGoogleLogo;
    this.ivLogo = ivLogo;
    this.ivTwitterLogo = ivTwitterLogo;
    this.progressBar = progressBar;
    this.signInConstraintLayout = signInConstraintLayout;
    this.signInWithFacebookCardView = signInWithFacebookCardView;
    this.signInWithGoogleCardView = signInWithGoogleCardView;
    this.signInWithTwitterCardView = signInWithTwitterCardView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.tvSignInWithGoogle = tvSignInWithGoogle;
    this.tvSignUp = tvSignUp;
    this.tvSignUpWithFacebook = tvSignUpWithFacebook;
    this.tvSignUpWithTwitter = tvSignUpWithTwitter;
  }

  /**
   * Left to the concrete subclass; this class only holds the field that setter writes.
   */
  public abstract void setViewModel(SignInFragmentViewModel viewModel);

  public SignInFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned detached and with no container layout
    // parameters.
    return ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, null, false, component);
  }

  public static SignInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from sign_in_fragment, since bind is keyed on that layout id.
    return (SignInFragmentBinding)bind(component, view, R.layout.sign_in_fragment);
  }
}

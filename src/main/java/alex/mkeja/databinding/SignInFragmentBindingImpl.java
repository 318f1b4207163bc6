/*
 * Binds the sign-in layout to a SignInFragmentViewModel. The constructor locates 19 views, keeps
 * three LinearLayouts as clickable sign-in rows, fills the base-class view fields, and then forces
 * a full rebind. Setting the view model, or a change in its enableSignInViews LiveData, raises
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes the flags and zeroes them
 * under the lock, then updates only what the set bits cover. Clicks on the three rows all enter
 * _internalCallbackOnClick, which tells them apart by id and forwards to the view model's SignUtil
 * for Google, Facebook or Twitter sign-in.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

/**
 * Implements the listener interface so the three OnClickListener instances can route clicks back
 * into _internalCallbackOnClick on this binding.
 */
public class SignInFragmentBindingImpl extends SignInFragmentBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array built by mapBindings. Slots 0 to 3 (the root and
     * the three LinearLayouts) are not listed because they are found by their binding tags. The
     * highest slot here, 18, is why the constructor asks for 19 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sign_in_constraint_layout, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_sign_up, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.sign_in_with_google_card_view, 8);
        sViewsWithIds.put(R.id.iv_google_logo, 9);
        sViewsWithIds.put(R.id.tv_sign_in_with_google, 10);
        sViewsWithIds.put(R.id.sign_in_with_facebook_card_view, 11);
        sViewsWithIds.put(R.id.iv_facebook_logo, 12);
        sViewsWithIds.put(R.id.tv_sign_up_with_facebook, 13);
        sViewsWithIds.put(R.id.facebook_login_button, 14);
        sViewsWithIds.put(R.id.sign_in_with_twitter_card_view, 15);
        sViewsWithIds.put(R.id.iv_twitter_logo, 16);
        sViewsWithIds.put(R.id.tv_sign_up_with_twitter, 17);
        sViewsWithIds.put(R.id.terms_and_conditions_text_view, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The Facebook sign-in row; it receives the listener built with id 2.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The Twitter sign-in row; it receives the listener built with id 3.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback11 carries id 3 (Twitter row) and mCallback10 carries id 2 (Facebook row). All
     * three are created once in the constructor and attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Builds the slot array with mapBindings over 19 slots, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public SignInFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the enableSignInViews
        // LiveData. The casts must follow the parameter order of SignInFragmentBinding's
        // constructor, so any slot change in sViewsWithIds has to be mirrored here.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.login.widget.LoginButton) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views, before setRootTag
        // stores this binding on the root.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        mCallback11 = new alex.mkeja.generated.callback.OnClickListener(this, 3);
        mCallback10 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field is set, because the first executeBindings reads the
        // listeners and the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is dropped and only bit 0x4
                // remains. 0x4 lies inside the 0x7 mask and also guards the listener attachment,
                // so it means "rebind everything".
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        if (30 == variableId) {
            setViewModel((alex.mkeja.signup.SignInFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable alex.mkeja.signup.SignInFragmentViewModel ViewModel) {
        // Bit 0x2 marks the model itself as changed and falls in the 0x7 mask. The next
        // executeBindings therefore re-reads enableSignInViews from the new model and moves the
        // observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with the same id 30 that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Only slot 0 is used, so
        // any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableSignInViews((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableSignInViews(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSignInViews, int fieldId) {
        // Only fieldId 0 dirties the binding. It sets bit 0x1 and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change arriving during the view
            // updates therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEnableSignInViewsGetValue = null;
        alex.mkeja.signup.SignInFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSignInViews = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSignInViewsGetValue = false;

        // 0x7 covers all three bits, so a LiveData change, a new model or a full invalidate each
        // re-reads the value. For example, setViewModel alone gives 0x2 & 0x7 = 0x2, which enters.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableSignInViews
                    viewModelEnableSignInViews = viewModel.getEnableSignInViews();
                }
                // Called even when the model or the LiveData is null, so an observer on a previous
                // model's LiveData is dropped rather than left attached.
                updateLiveDataRegistration(0, viewModelEnableSignInViews);


                // A null model, null LiveData or null value all end as false after safeUnbox, and
                // false is what the three rows then receive.
                if (viewModelEnableSignInViews != null) {
                    // read viewModel.enableSignInViews.getValue()
                    viewModelEnableSignInViewsGetValue = viewModelEnableSignInViews.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableSignInViews.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSignInViewsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSignInViewsGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only when bit 0x4 is set, which happens after invalidateAll.
            // A new model needs no re-attach because the click handler reads mViewModel at click
            // time.
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three rows receive the same boolean through SignBindingAdapterKt, so the enable
            // state is shared by the Google, Facebook and Twitter rows.
            alex.mkeja.signup.SignBindingAdapterKt.updateEnableStatusForSignInCardView(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSignInViewsGetValue);
            alex.mkeja.signup.SignBindingAdapterKt.updateEnableStatusForSignInCardView(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSignInViewsGetValue);
            alex.mkeja.signup.SignBindingAdapterKt.updateEnableStatusForSignInCardView(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSignInViewsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local first, so the null checks and the call use one
        // reference even if setViewModel runs meanwhile. A null model or a null SignUtil makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                alex.mkeja.signup.SignInFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSignUtil()
                alex.mkeja.signup.SignUtil viewModelGetSignUtil = null;
                // viewModel.getSignUtil() != null
                boolean viewModelGetSignUtilJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelGetSignUtil = viewModel.getSignUtil();
                    viewModelGetSignUtilJavaLangObjectNull = (viewModelGetSignUtil) != (null);
                    if (viewModelGetSignUtilJavaLangObjectNull) {
                        viewModelGetSignUtil.signWithGoogleMethod();
                    }
                }
                break;
            }
            // The Twitter row goes one level deeper, through getTwitterSignInUtil, and stops
            // silently if that returns null.
            case 3: {
                // localize variables for thread safety
                // viewModel
                alex.mkeja.signup.SignInFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSignUtil()
                alex.mkeja.signup.SignUtil viewModelGetSignUtil = null;
                // viewModel.getSignUtil() != null
                boolean viewModelGetSignUtilJavaLangObjectNull = false;
                // viewModel.getSignUtil().getTwitterSignInUtil()
                alex.mkeja.signup.TwitterSignInUtil viewModelGetSignUtilGetTwitterSignInUtil = null;
                // viewModel.getSignUtil().getTwitterSignInUtil() != null
                boolean viewModelGetSignUtilGetTwitterSignInUtilJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelGetSignUtil = viewModel.getSignUtil();
                    viewModelGetSignUtilJavaLangObjectNull = (viewModelGetSignUtil) != (null);
                    if (viewModelGetSignUtilJavaLangObjectNull) {
                        viewModelGetSignUtilGetTwitterSignInUtil = viewModelGetSignUtil.getTwitterSignInUtil();
                        viewModelGetSignUtilGetTwitterSignInUtilJavaLangObjectNull = (viewModelGetSignUtilGetTwitterSignInUtil) != (null);
                        if (viewModelGetSignUtilGetTwitterSignInUtilJavaLangObjectNull) {
                            viewModelGetSignUtilGetTwitterSignInUtil.signInWithTwitterMethod();
                        }
                    }
                }
                break;
            }
            // Id 2 is the Facebook row, mboundView2.
            case 2: {
                // localize variables for thread safety
                // viewModel
                alex.mkeja.signup.SignInFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSignUtil() != null
                boolean viewModelGetSignUtilJavaLangObjectNull = false;
                // viewModel.getSignUtil()
                alex.mkeja.signup.SignUtil viewModelGetSignUtil = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelGetSignUtil = viewModel.getSignUtil();
                    viewModelGetSignUtilJavaLangObjectNull = (viewModelGetSignUtil) != (null);
                    if (viewModelGetSignUtilJavaLangObjectNull) {
                        viewModelGetSignUtil.signWithFacebookMethod();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableSignInViews
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the account edit screen to an AccountEditViewModel. It copies the phone number, username,
 * profile picture and email from four LiveData values into views and routes five clicks back to
 * the view model. State is kept in a six-bit dirty mask. setViewModel, invalidateAll and the four
 * LiveData change handlers set bits, and executeBindings takes and clears the mask under the lock,
 * then refreshes only the views whose masks overlap the bits it took. Click listeners are attached
 * on the pass that carries the full-invalidate bit, and each forwards its numeric id to
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package alex.mkeja.databinding;

import alex.mkeja.BR;
import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets the five OnClickListener instances funnel every click
 * into this object's _internalCallbackOnClick.
 */
public class AccountEditFragmentBindingImpl extends AccountEditFragmentBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 10 through 22 of the bindings array, so that mapBindings can
     * find views that carry an id but have no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 9 are left out of this map; they are the views with expressions, which the
        // constructor reads from the same array and whose tags it then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 10);
        sViewsWithIds.put(R.id.main_constraint_layout, 11);
        sViewsWithIds.put(R.id.edit_profile_picture_card_view, 12);
        sViewsWithIds.put(R.id.account_edit_profile_pic_and_username_linear_layout, 13);
        sViewsWithIds.put(R.id.edit_username_card_view, 14);
        sViewsWithIds.put(R.id.tv_edit_username_title, 15);
        sViewsWithIds.put(R.id.tv_edit_username_instruction, 16);
        sViewsWithIds.put(R.id.edit_phone_number_card_view, 17);
        sViewsWithIds.put(R.id.tv_edit_phone_number_title, 18);
        sViewsWithIds.put(R.id.tv_edit_phone_number_instruction, 19);
        sViewsWithIds.put(R.id.edit_email_card_view, 20);
        sViewsWithIds.put(R.id.tv_edit_email_title, 21);
        sViewsWithIds.put(R.id.tv_edit_email_instruction, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each callback is made once in the constructor with a fixed id (1 to 5) and is only attached
     * to its view during executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AccountEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: ten expression views in slots 0 to 9 plus the
        // thirteen id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AccountEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each LiveData that is registered in
        // executeBindings with the indexes 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the expression views, after mapBindings has used them to locate the
        // views, leaves those views without tags for other code to use.
        this.coordinatorLayout.setTag(null);
        this.editEmailLinearLayout.setTag(null);
        this.editPhoneNumberLinearLayout.setTag(null);
        this.editUsernameLinearLayout.setTag(null);
        this.ivProfilePic.setTag(null);
        // mboundView9 has no public field because it has no id; it is kept here only so that it
        // can receive the callback with id 3.
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAppBarUsername.setTag(null);
        this.tvEditEmailValue.setTag(null);
        this.tvEditPhoneNumberValue.setTag(null);
        this.tvEditUsernameValue.setTag(null);
        // Marks the root view with this binding so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback4 = new alex.mkeja.generated.callback.OnClickListener(this, 4);
        mCallback5 = new alex.mkeja.generated.callback.OnClickListener(this, 5);
        mCallback2 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        mCallback3 = new alex.mkeja.generated.callback.OnClickListener(this, 3);
        mCallback1 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Invalidating as the constructor's last step schedules the first full pass, after the
        // listeners above have been created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it in replaces any pending bits; 0x20 alone
                // matches every mask tested in executeBindings, so nothing is lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flag is read inside the lock so a
            // concurrent write is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the binding id of viewModel
        if (30 == variableId) {
            setViewModel((alex.mkeja.userpackage.accountedit.AccountEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable alex.mkeja.userpackage.accountedit.AccountEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in all four masks 0x31, 0x32, 0x34 and 0x38, so a new model re-reads
            // and re-registers every LiveData on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the viewModel property changed before the rebind
        // is queued.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 phone, 1 username, 2
        // picture, 3 email; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfilePictureLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberLiveData, int fieldId) {
        // Only the BR._all field id marks the slot dirty; returning true tells the base class that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsernameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfilePictureLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberLiveData = null;
        java.lang.String viewModelUsernameLiveDataGetValue = null;
        java.lang.String viewModelProfilePictureLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameLiveData = null;
        java.lang.String viewModelEmailLiveDataGetValue = null;
        alex.mkeja.userpackage.accountedit.AccountEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfilePictureLiveData = null;

        // 0x3f covers all six bits, so this block is skipped only when no bit at all was taken.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: an email change sets 0x8 only; 0x8 AND 0x31 is zero, so the phone
                // number is neither re-read nor rewritten on that pass, and only the 0x38 branch
                // below runs.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNumberLiveData
                            viewModelPhoneNumberLiveData = viewModel.getPhoneNumberLiveData();
                        }
                        // Runs even with a null model, passing null, so the slot's previous
                        // observer is released when the model is cleared or replaced.
                        updateLiveDataRegistration(0, viewModelPhoneNumberLiveData);

                        // With no model or no LiveData, the value stays null and the view below is
                        // set with null.
                        if (viewModelPhoneNumberLiveData != null) {
                            // read viewModel.phoneNumberLiveData.getValue()
                            viewModelPhoneNumberLiveDataGetValue = viewModelPhoneNumberLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.usernameLiveData
                            viewModelUsernameLiveData = viewModel.getUsernameLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelUsernameLiveData);

                        if (viewModelUsernameLiveData != null) {
                            // read viewModel.usernameLiveData.getValue()
                            viewModelUsernameLiveDataGetValue = viewModelUsernameLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.profilePictureLiveData
                            viewModelProfilePictureLiveData = viewModel.getProfilePictureLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelProfilePictureLiveData);

                        if (viewModelProfilePictureLiveData != null) {
                            // read viewModel.profilePictureLiveData.getValue()
                            viewModelProfilePictureLiveDataGetValue = viewModelProfilePictureLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailLiveData
                            viewModelEmailLiveData = viewModel.getEmailLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelEmailLiveData);

                        if (viewModelEmailLiveData != null) {
                            // read viewModel.emailLiveData.getValue()
                            viewModelEmailLiveDataGetValue = viewModelEmailLiveData.getValue();
                        }
                }
        }
        // Listeners are attached only on a full pass, which happens first from the constructor;
        // the callbacks look up mViewModel on each click, so they need no update when the model
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.editEmailLinearLayout.setOnClickListener(mCallback4);
            this.editPhoneNumberLinearLayout.setOnClickListener(mCallback5);
            this.editUsernameLinearLayout.setOnClickListener(mCallback2);
            this.ivProfilePic.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        // displayProfilePicture receives null when the model, the LiveData or its value is null,
        // and it must handle that case.
        if ((dirtyFlags & 0x34L) != 0) {

            alex.mkeja.userpackage.accountedit.AccountEditBindingUtilKt.displayProfilePicture(this.ivProfilePic, viewModelProfilePictureLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both username views use the same value and the same 0x32 mask, so they always update
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppBarUsername, viewModelUsernameLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditUsernameValue, viewModelUsernameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditEmailValue, viewModelEmailLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditPhoneNumberValue, viewModelPhoneNumberLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        alex.mkeja.userpackage.accountedit.AccountEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Dispatches by the id the callback was created with: 1 profile picture, 2 username row, 3
        // mboundView9 sign out, 4 email row, 5 phone row. With a null view model every click is
        // ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToEditEmail();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToPhoneNumberVerificationActivity();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToEditUsername();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.signOut();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The root view's context must be an Activity for this cast to succeed.
                    viewModel.checkImagePickPermissions(((android.app.Activity) (getRoot().getContext())));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumberLiveData
        flag 1 (0x2L): viewModel.usernameLiveData
        flag 2 (0x4L): viewModel.profilePictureLiveData
        flag 3 (0x8L): viewModel.emailLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Bottom sheet offering to edit or insert the property video, remove it, or cancel. onAttach takes
 * the hosting activity as the EditPropertyVideoBottomSheetListener. onCreateView sends the row,
 * icon and label of each option to onClick, which calls the matching listener method and then
 * dismisses the sheet. The host therefore has to implement the interface, and each callback runs
 * before the sheet closes.
 */
package alex.mkeja.propertylisting;

import alex.mkeja.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Implements listener for removing/editing or inserting a property video
 */
public class EditPropertyVideoBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private ConstraintLayout mainConstraintLayout;
    private ConstraintLayout editPropertyVideoConstraintLayout;
    private ConstraintLayout removePropertyVideoConstraintLayout;
    private ConstraintLayout cancelConstraintLayout;
    private ImageView ivEditPropertyVideo;
    private ImageView ivRemovePropertyVideo;
    private ImageView ivCancel;
    private TextView tvEditPropertyVideo;
    private TextView tvRemovePropertyVideo;
    private TextView tvCancel;


    /**
     * Set in onAttach from the host context, which happens before any option can be tapped.
     */
    private EditPropertyVideoBottomSheetListener editPropertyVideoBottomSheetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_property_video_bottom_sheet_layout, container, false);
        mainConstraintLayout = view.findViewById(R.id.constraint_layout);
        // Registered so that onClick receives taps on the root and ignores them without closing
        // the sheet.
        mainConstraintLayout.setOnClickListener(this);
        editPropertyVideoConstraintLayout = view.findViewById(R.id.edit_or_insert_property_video_constraint_layout);
        removePropertyVideoConstraintLayout = view.findViewById(R.id.remove_property_video_constraint_layout);
        cancelConstraintLayout = view.findViewById(R.id.cancel_constraint_layout);
        ivEditPropertyVideo = view.findViewById(R.id.iv_edit_property_video);
        ivRemovePropertyVideo = view.findViewById(R.id.iv_remove_property_video);
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvEditPropertyVideo = view.findViewById(R.id.tv_edit_property_video);
        tvRemovePropertyVideo = view.findViewById(R.id.tv_remove_property_video);
        tvCancel = view.findViewById(R.id.tv_cancel);
        //set on click listeners
        editPropertyVideoConstraintLayout.setOnClickListener(this);
        // Each option has three tap targets (row, icon and label), and onClick maps all three to
        // the same action.
        removePropertyVideoConstraintLayout.setOnClickListener(this);
        cancelConstraintLayout.setOnClickListener(this);
        ivEditPropertyVideo.setOnClickListener(this);
        ivRemovePropertyVideo.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvEditPropertyVideo.setOnClickListener(this);
        tvRemovePropertyVideo.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.equals(mainConstraintLayout)){
            //do nothing i.e. eat the touch
        }
        else if(v.equals(cancelConstraintLayout) || v.equals(tvCancel) || v.equals(ivCancel)){
            // Cancel only closes the sheet; the host gets no callback.
            dismiss();
        }
        else if(v.equals(removePropertyVideoConstraintLayout) || v.equals(ivRemovePropertyVideo) || v.equals(tvRemovePropertyVideo)){
            // The host is told before dismiss, so it can open its own dialog, such as the removal
            // confirmation in AddPropertyVideo.
            editPropertyVideoBottomSheetListener.removePropertyVideoListener();
            dismiss();
        }
        else if(v.equals(editPropertyVideoConstraintLayout) || v.equals(tvEditPropertyVideo) || v.equals(ivEditPropertyVideo)){
            // The same callback serves both editing and inserting; AddPropertyVideo answers it by
            // opening the video picker.
            editPropertyVideoBottomSheetListener.editInsertPropertyVideoListener();
            dismiss();
        }
    }

    /**
     * Callbacks the host activity provides, one for each non-cancel option of the sheet.
     */
    public interface EditPropertyVideoBottomSheetListener {
        void removePropertyVideoListener();
        void editInsertPropertyVideoListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here with a ClassCastException that names the
        // context, rather than on the first tap.
        try {
            editPropertyVideoBottomSheetListener = (EditPropertyVideoBottomSheetListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement PropertyFilterBottomSheetListener");
        }
    }
}

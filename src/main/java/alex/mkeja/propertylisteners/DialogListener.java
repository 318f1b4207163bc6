package alex.mkeja.propertylisteners;

/**
 * Implements actions on positive or Negative button touches or neutral.
 * If the dialog is a message dialog then just use the positive button
 */
public interface DialogListener {
    /**
     * All three must be implemented; a message dialog can leave the negative and neutral ones
     * empty.
     */
    void onPositiveButtonTouched();
    void onNegativeButtonTouched();
    void onNeutralButtonTouched();

}

// Stand-in for MaterialStyledDialogs' com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
// (served by no registry here): a confirmation dialog with a coloured header (header drawable with
// the icon centred on it), a title, a description and positive/negative buttons, shown as an
// androidx.appcompat AlertDialog. Button callbacks get this dialog and which button was pressed;
// the dialog closes after a button press.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Wraps an AlertDialog whose custom title holds an optional 128dp header band (header drawable
 * with a 64dp icon centred on it) above a bold title, with the description as its message and up
 * to two buttons whose callbacks receive this wrapper before the dialog closes.
 */
public class MaterialStyledDialog {

    /** Which button a callback was called for. */
    public enum DialogAction {
        POSITIVE, NEGATIVE
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialStyledDialog dialog, @NonNull DialogAction which);
    }

    private final AlertDialog alertDialog;

    private MaterialStyledDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setCustomTitle(builder.header())
                .setCancelable(builder.cancelable);
        if (builder.description != null) {
            alert.setMessage(builder.description);
        }
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, (d, w) -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, (d, w) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE);
            });
        }
        alertDialog = alert.create();
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        @Nullable private CharSequence title;
        @Nullable private CharSequence description;
        @DrawableRes private int iconRes;
        @DrawableRes private int headerDrawableRes;
        @Nullable private CharSequence positiveText;
        @Nullable private CharSequence negativeText;
        @Nullable private SingleButtonCallback onPositive;
        @Nullable private SingleButtonCallback onNegative;
        /**
         * No builder method changes this, so the dialog can always be cancelled with back, whereas
         * the library's builder offers setCancelable.
         */
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(@NonNull CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setHeaderDrawable(@DrawableRes int drawableRes) {
            this.headerDrawableRes = drawableRes;
            return this;
        }

        public Builder setPositiveText(@StringRes int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder setNegativeText(@StringRes int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        /** Called with the positive button; a later call replaces an earlier one. */
        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** Called with the negative button; a later call replaces an earlier one. */
        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialStyledDialog build() {
            return new MaterialStyledDialog(this);
        }

        public MaterialStyledDialog show() {
            MaterialStyledDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /** The header drawable with the icon on it, above the title. */
        private LinearLayout header() {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);

            if (headerDrawableRes != 0 || iconRes != 0) {
                FrameLayout band = new FrameLayout(context);
                if (headerDrawableRes != 0) band.setBackgroundResource(headerDrawableRes);
                if (iconRes != 0) {
                    ImageView icon = new ImageView(context);
                    icon.setImageResource(iconRes);
                    int size = dp(64);
                    band.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
                }
                column.addView(band, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(128)));
            }

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(dp(24), dp(20), dp(24), 0);
                column.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return column;
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}

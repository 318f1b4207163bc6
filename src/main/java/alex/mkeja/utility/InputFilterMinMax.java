package alex.mkeja.utility;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit when the field's resulting text is a number outside [min, max], except that a
 * non-negative value below min is kept as a partial entry the user is still typing. Decimals are
 * accepted ("1.5" within 0..10 passes); an empty field and a lone "." are let through so the
 * user can keep typing.
 */
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;

    public InputFilterMinMax(int min, int max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    public InputFilterMinMax(String min, String max) {
        this(Integer.parseInt(min), Integer.parseInt(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals(".")) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= Math.min(min, 0) && value <= max) {
                return null; // accept the edit as typed
            }
        } catch (NumberFormatException ignored) {
            // not a number: reject
        }
        return "";
    }
}

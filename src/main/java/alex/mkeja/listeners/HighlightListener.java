/*
 * Callback that receives a highlight as a start and end index.
 */
package alex.mkeja.listeners;

public interface HighlightListener {

    void onHighlight(int startIndex, int endIndex);
}

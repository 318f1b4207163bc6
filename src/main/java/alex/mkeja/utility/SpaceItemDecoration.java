package alex.mkeja.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap (in dp) around every item of a RecyclerView, list or grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int space = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first row gets a top gap, so rows are not separated by twice the space.
        int position = parent.getChildAdapterPosition(view);
        int columns = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager) {
            columns = ((androidx.recyclerview.widget.GridLayoutManager) layoutManager).getSpanCount();
        }
        outRect.top = (position >= 0 && position < columns) ? space : 0;
    }
}

/*
 * Gives each grid cell offsets so that columns and rows are separated by a fixed gap and the whole
 * grid gets its own margin at the left, right and top. A Builder collects the four sizes, and
 * build hands them to the private constructor once. getItemOffsets then reads the span count from
 * the layout manager and the item's column from its layout params through ViewGroupParams. It
 * splits the horizontal space so that every column gives up the same width.
 */
package app.model.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距修饰：列间与行间留出 space，整个网格的左右与顶部留出 edge。
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int horizontalEdge;
    private final int verticalEdge;

    /**
     * The sizes are copied from the Builder here, so later Builder calls don't change a decoration
     * that was already built.
     */
    private GridSpaceDecoration(Builder builder) {
        this.horizontalSpace = builder.horizontalSpace;
        this.verticalSpace = builder.verticalSpace;
        this.horizontalEdge = builder.horizontalEdge;
        this.verticalEdge = builder.verticalEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed, or not yet bound, have no adapter position; outRect is then left
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The defaults of one span and column 0 cover other layout managers, such as a linear one,
        // where the formula below gives the edge on both sides.
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroupParams params = new ViewGroupParams(view.getLayoutParams());
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = params.staggeredSpanIndex();
        } else if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = params.gridSpanIndex();
        }
        // A negative index means the params were not of the grid type, so the column is taken from
        // the position instead.
        if (column < 0) {
            column = position % spanCount;
        }
        // Each column gets the same share of the edges plus the gaps between columns.
        int perItem = (2 * horizontalEdge + (spanCount - 1) * horizontalSpace) / spanCount;
        // With edge 16, space 8 and 3 columns, perItem is 16, and columns 0, 1 and 2 get
        // left/right offsets of 16/0, 8/8 and 0/16. Each gap then adds up to 8 and each outer
        // margin to 16. Integer division above drops any remainder.
        int left = horizontalEdge + column * (horizontalSpace - perItem);
        outRect.left = left;
        outRect.right = perItem - left;
        // Only items whose position is below the span count get the top edge. Every item, the last
        // row included, gets the row gap below it.
        outRect.top = position < spanCount ? verticalEdge : 0;
        outRect.bottom = verticalSpace;
    }

    /** Reads the span index from an item's layout params; -1 when they carry none. */
    private static final class ViewGroupParams {
        private final Object params;

        ViewGroupParams(Object params) {
            this.params = params;
        }

        int staggeredSpanIndex() {
            return params instanceof StaggeredGridLayoutManager.LayoutParams
                    ? ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex() : -1;
        }

        int gridSpanIndex() {
            return params instanceof GridLayoutManager.LayoutParams
                    ? ((GridLayoutManager.LayoutParams) params).getSpanIndex() : -1;
        }
    }

    public static final class Builder {
        private int horizontalSpace;
        private int verticalSpace;
        private int horizontalEdge;
        private int verticalEdge;

        /** Gaps between columns and between rows, in px. */
        public Builder space(int horizontal, int vertical) {
            this.horizontalSpace = horizontal;
            this.verticalSpace = vertical;
            return this;
        }

        /** Space at the grid's left and right edges and above the first row, in px. */
        public Builder edge(int horizontal, int vertical) {
            this.horizontalEdge = horizontal;
            this.verticalEdge = vertical;
            return this;
        }

        public GridSpaceDecoration build() {
            return new GridSpaceDecoration(this);
        }
    }
}

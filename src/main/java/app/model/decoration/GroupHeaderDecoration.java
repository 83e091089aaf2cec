/*
 * Draws group labels above RecyclerView grid items and reserves space for them. getItemOffsets
 * gives extra top space to position 0 and to each item whose tag differs from the one before it.
 * It also gives that space to the items that follow within one row of that header. onDraw walks
 * the visible children and paints the tag text and optional icon into that space through
 * drawHeader. Both methods index the items list by adapter position, so the list set through
 * setItems must match the adapter, and the Builder converts dp/sp values to pixels before copying
 * them into a new decoration.
 */
package app.model.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.bitmap.BitmapUtils;
import app.device.DisplayUtils;

import com.pelmebex.base.R;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 分组标题修饰
 *
 */

public class GroupHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Color resource id, resolved through ContextCompat when drawn; 0 leaves the paint's current
     * color in place.
     */
    public int textColor;

    /**
     * Text size in pixels; the Builder converts it from sp.
     */
    public int textSize;

    public boolean bold;

    public int headerHeight;

    public Paint paint;

    /**
     * Gap above each row and, halved, between columns; the Builder fills it from its own
     * paddingLeft.
     */
    public int headerMargin;

    /**
     * 标签与 horizontal 方向的间距.
     */
    public int paddingLeft;

    /**
     * Drawable resource id for an icon beside the label; 0 or less means no icon.
     */
    public int iconRes;

    /**
     * Icon decoded lazily on the first drawHeader call with iconRes set, then reused on later
     * draws.
     */
    public Bitmap bitmap;

    public int gravity = Gravity.START;

    public int spanCount = 2;

    public Rect bounds;

    public Context context;

    /**
     * Position of the most recent header seen by getItemOffsets, used to give the other items in
     * that header's row the same tall top offset.
     */
    public int lastHeaderPosition;

    public List<? extends TaggedItem> items;

    public GroupHeaderDecoration(Context context) {
        this.context = context;
        bounds = new Rect();
        paint = new Paint((Paint.ANTI_ALIAS_FLAG));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (items == null || items.isEmpty()) {
            return;
        }
        // An unbound view yields NO_POSITION (-1) and gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TaggedItem provider = items.get(position);

        if (provider != null) {
            if (position == 0) {
                // Tall top offset: the label band, the row gap and a further 12dp.
                outRect.set(0, headerHeight + headerMargin + (int) DisplayUtils.dpToPx(12), (int) (headerMargin / 2f), 0);
                lastHeaderPosition = 0;
            } else {
                TaggedItem prev = items.get(position - 1);
                if (prev != null && !TextUtils.equals(provider.getTag(), prev.getTag())) {
                    // 新分组，预留标签空间
                    outRect.set(0, headerHeight + headerMargin + (int) DisplayUtils.dpToPx(12), (int) (headerMargin / 2f), 0);
                    lastHeaderPosition = position;
                } else {
                    int right = 0;
                    int left = 0;

                    // 按列分配左右间距
                    int p = (position + 1) % spanCount;
                    if (p == 0) {
                        right = 0;
                        left = (int) (headerMargin / 2f);
                    } else if (p == 1) {
                        left = 0;
                        right = (int) (headerMargin / 2f);
                    } else {
                        right = (int) (headerMargin / 2f);
                        left = (int) (headerMargin / 2f);
                    }

                    // Items within spanCount positions of the last header share its row and need
                    // the same tall offset to line up. With a header at 4 and spanCount 2,
                    // position 5 gets the tall offset and position 6 gets only headerMargin.
                    if (Math.abs(lastHeaderPosition - position) < spanCount) {
                        outRect.set(left, headerHeight + headerMargin + (int) (DisplayUtils.dpToPx(12)), right, 0);
                    } else {
                        outRect.set(left, headerMargin, right, 0);
                    }
                }
            }
        }
    }

    /**
     * Paints the tag of items[position] into the band reserved above child; an empty tag draws
     * nothing. The shared paint is reconfigured on every call, and once bold sets the typeface,
     * that typeface stays.
     */
    public final void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        String tag = items.get(position).getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (textColor != 0) {
            paint.setColor(ContextCompat.getColor(context, textColor));
        }
        // 设置加粗
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        paint.setTextSize(textSize);
        // The band spans headerHeight ending headerMargin above the child's top. The baseline
        // centers the text height fh in that band, and subtracting metrics.top, which is negative,
        // moves down from the text top to the baseline.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // 文字的高度
        float fh = metrics.bottom - metrics.top;
        // 标签绘制的中心
        float centerIcon = child.getTop() - headerMargin - headerHeight + headerHeight / 2f + params.topMargin;
        // 文字绘制的基线
        float baseLineHeight = child.getTop() - headerMargin - headerHeight + (headerHeight / 2f - fh / 2f) + params.topMargin - metrics.top;

        if (iconRes > 0 && bitmap == null) {
            bitmap = BitmapUtils.decodeResourceSampled(context.getResources(), iconRes, 1);
        }

        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // Only START and CENTER draw anything; any other gravity value leaves the band empty.
        if (gravity == Gravity.START) {
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(tag, child.getLeft() + paddingLeft, baseLineHeight, paint);
            if (bitmap != null) {
                // At START the icon sits at the child's left edge, and the text is shifted right
                // by paddingLeft to clear it.
                c.drawBitmap(bitmap, child.getLeft(), centerIcon - bitmap.getHeight() / 2f, null);
            }
        } else if (gravity == Gravity.CENTER) {
            // 中心位置
            paint.setTextAlign(Paint.Align.CENTER);
            // 标签绘制的中心
            float centerText = child.getRight() + headerMargin / 2f;

            c.drawText(tag, centerText, baseLineHeight, paint);

            if (bitmap != null) {
                // The icon is centered half the text width plus paddingLeft to the left of the
                // text center, using the bounds measured above.
                c.drawBitmap(bitmap, centerText - bounds.width() / 2f - paddingLeft - bitmap.getWidth() / 2f,
                        centerIcon - bitmap.getHeight() / 2f, null);
            }
        }
    }

    public void setItems(List<? extends TaggedItem> items) {
        this.items = items;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (items == null || items.isEmpty()) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getPaddingRight();
        int c0 = parent.getChildCount();

        // Each child's adapter position is used as the data index.
        for (int i = 0; i < c0; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Skips children being removed or not yet bound, whose position is -1, and any
            // position past the end of the list.
            if (position < 0 || position >= items.size()) {
                continue;
            }
            TaggedItem provider = items.get(position);
            if (provider == null) {
                continue;
            }

            // Same header rule as getItemOffsets, so labels land in the space reserved there.
            if (position == 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                drawHeader(c, left, right, view, params, position);
            } else {
                TaggedItem prev = items.get(position - 1);
                if (prev != null && !TextUtils.equals(provider.getTag(), prev.getTag())) {
                    // 绘制标签
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    drawHeader(c, left, right, view, params, position);
                }
            }
        }
    }

    /**
     * Collects label settings with defaults; setters that take sizes treat them as dp or sp and
     * store pixels.
     */
    public static class Builder {
        public int textColor = R.color.base_dark_36;
        public int headerHeight = (int) DisplayUtils.dpToPx(24f);
        public int textSize = (int) DisplayUtils.spToPx(16f);
        public int gravity = Gravity.START;
        public boolean bold = true;
        public int paddingLeft = (int) DisplayUtils.dpToPx(12f);
        public int paddingRight = (int) DisplayUtils.dpToPx(12f);
        public int iconRes = 0;
        public int spanCount = 2;

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setHeaderHeight(int headerHeight) {
            this.headerHeight = (int) DisplayUtils.dpToPx(headerHeight);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = (int) DisplayUtils.spToPx(textSize);
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = (int) DisplayUtils.dpToPx(paddingLeft);
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = (int) DisplayUtils.dpToPx(paddingRight);
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public GroupHeaderDecoration build(Context context) {
            GroupHeaderDecoration tagDecoration = new GroupHeaderDecoration(context);
            tagDecoration.textColor = textColor;
            tagDecoration.textSize = textSize;
            tagDecoration.headerHeight = headerHeight;
            tagDecoration.gravity = gravity;
            tagDecoration.bold = bold;
            // The Builder's paddingLeft becomes the row and column gap headerMargin, and its
            // paddingRight becomes the decoration's text offset paddingLeft.
            tagDecoration.headerMargin = paddingLeft;
            tagDecoration.paddingLeft = paddingRight;
            tagDecoration.iconRes = iconRes;
            tagDecoration.spanCount = spanCount;
            return tagDecoration;
        }
    }
}

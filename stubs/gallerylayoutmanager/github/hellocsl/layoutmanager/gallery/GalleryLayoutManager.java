// Stand-in for GalleryLayoutManager 1.0 (github.hellocsl:GalleryLayoutManager:1.0.6), not served here; written
// from the app's calls. A linear layout manager whose items snap to the centre of the RecyclerView: the first
// and last items can be centred too (padding of half the free space), each visible item is handed to the
// ItemTransformer with its distance from the centre (-1..1 in item sizes), and the centred item is reported
// to the OnItemSelectedListener after layout and after each scroll.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Built on LinearLayoutManager, whereas the library's GalleryLayoutManager extends
 * RecyclerView.LayoutManager and places every item itself. Here the first and last items are
 * centred by padding the RecyclerView instead (see onLayoutCompleted).
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mInitialSelectedPosition;
    private int mCurSelectedPosition = -1;
    private boolean mCentred;
    private boolean mSelectPending;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        mInitialSelectedPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        recyclerView.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySelected();
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The padding is worked out once, from the size of the child at index 0 in the first
        // layout that has children. For example, a width of 1080 and a child of 600 give 240 on
        // each side. A later change in RecyclerView or item size keeps the old padding.
        if (!mCentred && getChildCount() > 0 && mRecyclerView != null) {
            mCentred = true;
            View child = getChildAt(0);
            final int free = getOrientation() == HORIZONTAL
                    ? getWidth() - getDecoratedMeasuredWidth(child) : getHeight() - getDecoratedMeasuredHeight(child);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int pad = Math.max(0, free / 2);
                    RecyclerView rv = mRecyclerView;
                    rv.setClipToPadding(false);
                    // Replaces any padding the app set on the scroll axis. clipToPadding is off,
                    // so items still show in the padded area.
                    if (getOrientation() == HORIZONTAL) rv.setPadding(pad, rv.getPaddingTop(), pad, rv.getPaddingBottom());
                    else rv.setPadding(rv.getPaddingLeft(), pad, rv.getPaddingRight(), pad);
                    mSelectPending = true;
                    scrollToPositionWithOffset(Math.min(mInitialSelectedPosition, Math.max(0, getItemCount() - 1)), 0);
                }
            });
        } else if (mSelectPending && !state.isPreLayout()) {
            // the first layout with the initial item centred: report it
            mSelectPending = false;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifySelected();
                }
            });
        }
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Scrolls the item to the centre. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void transformItems() {
        if (mItemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float childCentre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float fraction = size == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCentre - centre) / size));
            mItemTransformer.transformItem(this, child, fraction);
        }
    }

    private void notifySelected() {
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        if (position == mCurSelectedPosition) return;
        mCurSelectedPosition = position;
        if (mOnItemSelectedListener != null) mOnItemSelectedListener.onItemSelected(mRecyclerView, snap, position);
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}

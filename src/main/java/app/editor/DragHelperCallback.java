/*
 * Makes rows of a RecyclerView draggable up or down after a long press, with swiping off, and
 * forwards drag events to the DragCallback given at construction. ItemTouchHelper asks
 * getMovementFlags for directions, then calls onSelectedChanged, onMove for each swap and
 * clearView on release.
 */
package app.editor;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.media.adapters.SubVideoListAdapter;

/**
 * Item touch callback that lets list items be reordered by dragging and reports
 * moves as well as the start and end of a drag to a {@link DragCallback}.
 */
public class DragHelperCallback extends ItemTouchHelper.Callback {
    public final DragCallback callback;

    public DragHelperCallback(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // up | down, no swipe directions
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {

        // Either position can be RecyclerView.NO_POSITION (-1) while adapter changes are pending;
        // both are passed on unchecked.
        callback.onItemMoved(dragged.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so the callback must move the
        // data and notify the adapter itself.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // With swipe flags of 0, the only non-idle state that reaches here is a drag; rows of
        // other holder types are not reported.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SubVideoListAdapter.SubVideoViewHolder) {
            callback.onDragStarted((SubVideoListAdapter.SubVideoViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Super runs first, so the row's drag elevation and translation are reset before
        // onDragEnded.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SubVideoListAdapter.SubVideoViewHolder) {
            callback.onDragEnded((SubVideoListAdapter.SubVideoViewHolder) viewHolder);
        }
    }

    /**
     * Receives the events reported by the DragHelperCallback.
     */
    public interface DragCallback {
        void onItemMoved(int from, int to);

        void onDragStarted(SubVideoListAdapter.SubVideoViewHolder viewHolder);

        void onDragEnded(SubVideoListAdapter.SubVideoViewHolder viewHolder);

    }
}

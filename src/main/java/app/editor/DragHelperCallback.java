package app.editor;

import androidx.recyclerview.widget.RecyclerView;

import app.media.adapters.SubVideoListAdapter;

/**
 * Item touch callback that lets list items be reordered by dragging and reports
 * moves as well as the start and end of a drag to a {@link DragCallback}.
 */
public class DragHelperCallback extends c.s.b.f_2.f_3 {
    public final DragCallback callback;

    /**
     * The callback receives every move, drag start and drag end. Only SubVideoViewHolder instances
     * get start and end events.
     */
    public DragHelperCallback(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public void B(RecyclerView.d0 viewHolder, int i) {
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // up | down, no swipe directions
        final int dragFlags = 3;
        return c.s.b.f_2.f_3.t(dragFlags, 0);
    }

    /**
     * Each move is reported right away with the positions of both holders and is always accepted.
     * A long drag therefore reports many small moves, not one from/to pair.
     */
    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.d0 dragged, RecyclerView.d0 target) {

        callback.onItemMoved(dragged.j(), target.j());
        return true;
    }

    @Override
    public void A(RecyclerView.d0 viewHolder, int actionState) {
        // A zero actionState is skipped, and holders of other types never get onDragStarted. The
        // superclass still runs in every case.
        if (actionState != 0 && viewHolder instanceof SubVideoListAdapter.SubVideoViewHolder) {
            SubVideoListAdapter.SubVideoViewHolder v = (SubVideoListAdapter.SubVideoViewHolder) viewHolder;
            callback.onDragStarted(v);
        }
        super.A(viewHolder, actionState);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // The superclass runs first, so onDragEnded is reported after its own cleanup has
        // finished.
        super.c(recyclerView, viewHolder);
        if (viewHolder instanceof SubVideoListAdapter.SubVideoViewHolder) {
            SubVideoListAdapter.SubVideoViewHolder v = (SubVideoListAdapter.SubVideoViewHolder) viewHolder;
            callback.onDragEnded(v);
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

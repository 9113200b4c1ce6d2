/*
 * Sets up ItemTouchHelper so the overview tiles can be reordered by long-press drag in all four
 * directions, with swiping turned off, and passes the drag lifecycle to an ItemMoveListener.
 * ItemTouchHelper calls onSelectedChanged when a drag begins, onMove each time the dragged holder
 * passes over another, and clearView when it is released. Each of these maps to one listener
 * method, so the listener sees a start, zero or more moves, then an end.
 */
package com.lorroza.android.analytics.ui.supplementary;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A callback for the overview metric RecyclerView's touch helper which allows for dragging and dropping of the stats tiles.
 *
 * NOTE: This does not support swipe-to-remove.
 */
public class OverviewTouchHelperCallback extends ItemTouchHelper.Callback
{
  private final ItemMoveListener itemMoveListener;

  public OverviewTouchHelperCallback(ItemMoveListener itemMoveListener) {
    this.itemMoveListener = itemMoveListener;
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
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    // Zero swipe flags allow no swipe direction, which matches isItemViewSwipeEnabled returning
    // false.
    int swipeFlags = 0;
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    itemMoveListener.onItemMove(source, target, source.getAdapterPosition(), target.getAdapterPosition());
    // Returning true reports the move as done, so the helper treats the target's adapter position
    // as the dragged tile's new slot.
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Do nothing. Dragging is the only supported action.
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);

    // Only the drag state triggers the start callback; the release case is reported through
    // clearView instead.
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      itemMoveListener.onItemMoveStarted(viewHolder);
    }
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    itemMoveListener.onItemMoveEnded(viewHolder);
  }

  /**
   * Listens to item move events.
   */
  public interface ItemMoveListener {
    void onItemMoveStarted(RecyclerView.ViewHolder viewHolder);

    void onItemMoveEnded(RecyclerView.ViewHolder viewHolder);

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target, int from, int to);
  }
}

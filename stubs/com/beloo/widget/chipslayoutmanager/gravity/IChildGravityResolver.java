package com.beloo.widget.chipslayoutmanager.gravity;

/**
 * Stand-in for ChipsLayoutManager's gravity resolver (com.beloo.widget:ChipsLayoutManager, not
 * served here): the gravity of the item at a position within its row.
 */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}

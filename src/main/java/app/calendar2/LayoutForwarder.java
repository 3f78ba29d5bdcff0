/*
 * Hands every bounds change of this node straight to its owning ScheduleBase, so that view lays
 * itself out again with the same four edges.
 */
package app.calendar2;

import widget.ViewNode;

/** Node that forwards bounds changes to ScheduleBase.relayout(). */
public final class LayoutForwarder extends ViewNode
{
    public final ScheduleBase owner;

    public LayoutForwarder(ScheduleBase owner)
    {
        this.owner = owner;
    }

    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom)
    {
        owner.relayout(left, top, right, bottom);
    }
}

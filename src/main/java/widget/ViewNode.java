/*
 * Tree of rectangular nodes drawn and touched through a Canvas and MotionEvents. draw paints a
 * node and then its children in list order. dispatchTouchEvent and hitTest walk the children from
 * last to first, so later-added children are asked first. offsetX and offsetY move the whole
 * subtree and notify each descendant through onBoundsChanged. growRight and growBottom change only
 * this node's own edges.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import handler.DefaultTouchHandler;

import java.util.ArrayList;

public abstract class ViewNode {
    /**
     * Starts as an empty rect, so draw skips onDraw until both width and height are positive.
     */
    public final Rect bounds = new Rect(0, 0, 0, 0);
    /**
     * Fixed at 0 in the constructor, so the default onDraw paints no background.
     */
    public final int backgroundColor;
    public final ArrayList children = new ArrayList();
    public boolean clickable;
    /**
     * draw does nothing for this node or its subtree unless this is true.
     */
    public final boolean hideable;
    public WidgetHost owner;
    public final Paint paint = new Paint();
    public TouchHandler touchHandler;

    public ViewNode() {
        this.touchHandler = new DefaultTouchHandler();
        this.backgroundColor = 0;
        this.clickable = false;
        this.hideable = true;
        this.paint.setColor(this.backgroundColor);
    }

    public final void addChild(ViewNode viewNode) {
        this.children.add(viewNode);
    }

    /**
     * Each child gets reset before the list is emptied, so subclasses can drop their state first.
     */
    public final void clearChildren() {
        for (int i = 0; i < this.children.size(); i++) {
            ((ViewNode) this.children.get(i)).reset();
        }
        this.children.clear();
    }

    public void reset() {
    }

    public final void growBottom(int delta) {
        this.bounds.bottom += delta;
        synchronized (this) {
            for (int index = 0; index < this.children.size(); index++) {
                ((ViewNode) this.children.get(index)).getClass();
            }
        }
    }

    public final void growRight(int delta) {
        this.bounds.right += delta;
        synchronized (this) {
            for (int index = 0; index < this.children.size(); index++) {
                ((ViewNode) this.children.get(index)).getClass();
            }
        }
    }

    /**
     * Moving both edges keeps the width. Each child is shifted by the same delta and then told its
     * new rect. This node itself is not notified here; setBounds calls updateBounds afterwards.
     */
    public final void offsetX(int delta) {
        this.bounds.right += delta;
        this.bounds.left += delta;
        synchronized (this) {
            for (int index = 0; index < this.children.size(); index++) {
                ViewNode viewNode = (ViewNode) this.children.get(index);
                viewNode.offsetX(delta);
                viewNode.updateBounds();
            }
        }
    }

    public final void offsetY(int delta) {
        this.bounds.bottom += delta;
        this.bounds.top += delta;
        synchronized (this) {
            for (int index = 0; index < this.children.size(); index++) {
                ViewNode viewNode = (ViewNode) this.children.get(index);
                viewNode.offsetY(delta);
                viewNode.updateBounds();
            }
        }
    }

    public final int getHeight() {
        return this.bounds.bottom - this.bounds.top;
    }

    public final Rect getBounds() {
        // Returns a copy, so callers can't move the node by editing the result.
        return new Rect(this.bounds);
    }

    public final void updateBounds() {
        Rect rect = getBounds();
        onBoundsChanged(rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
    }

    public void onBoundsChanged(int left, int top, int width, int height) {
    }

    public final void draw(Canvas canvas) {
        if (this.hideable) {
            int width = this.bounds.right - this.bounds.left;
            int height = getHeight();
            // A zero-sized node skips only its own painting; its children are still drawn.
            if (width > 0 && height > 0) {
                onDraw(canvas);
            }
            for (int index = 0; index < this.children.size(); index++) {
                ((ViewNode) this.children.get(index)).draw(canvas);
            }
        }
    }

    public void onDraw(Canvas canvas) {
        if (this.backgroundColor != 0) {
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    /**
     * Every child receives the event regardless of position, deepest first. Then each clickable
     * node other than viewNode whose bounds contain the point runs its handler, and the result is
     * ignored. The list is cloned under the lock, so handlers can change children without
     * disturbing the loop.
     */
    public final void dispatchTouchEvent(ViewNode viewNode, MotionEvent motionEvent) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = (ArrayList) this.children.clone();
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((ViewNode) arrayList.get(size)).dispatchTouchEvent(viewNode, motionEvent);
        }
        if (viewNode != this && this.clickable) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The comparisons are strict, so a point exactly on an edge, such as x equal to left,
            // counts as outside.
            if (this.bounds.left < x && x < this.bounds.right && this.bounds.top < y && y < this.bounds.bottom) {
                this.touchHandler.onTouchEvent(motionEvent);
            }
        }
    }

    public final void setHeight(int height) {
        // With top 10 and bottom 30, setHeight(50) calls growBottom(30), which puts bottom at 60.
        growBottom(height - (this.bounds.bottom - this.bounds.top));
        updateBounds();
    }

    /**
     * Moves first, then resizes from the moved bounds. For example, (0,0,10,10) with
     * setBounds(5,5,20,20) shifts to 5..15 on both axes, then grows each side by 10 to 25.
     * updateBounds then reports 5,5,20,20 once.
     */
    public void setBounds(int left, int top, int width, int height) {
        offsetX(left - this.bounds.left);
        offsetY(top - this.bounds.top);
        growRight(width - (this.bounds.right - this.bounds.left));
        growBottom(height - (this.bounds.bottom - this.bounds.top));
        updateBounds();
    }

    /**
     * Children are searched depth first from the last one, and the first child to return a node
     * wins. Only when no child claims the event does this node test its own bounds and ask its
     * handler. It returns itself only when the handler returns true, and null when nothing claims.
     */
    public ViewNode hitTest(MotionEvent motionEvent) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = (ArrayList) this.children.clone();
        }
        ViewNode viewNode = null;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            viewNode = ((ViewNode) arrayList.get(size)).hitTest(motionEvent);
            if (viewNode != null) {
                break;
            }
        }
        if (viewNode == null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (this.bounds.left < x && x < this.bounds.right && this.bounds.top < y && y < this.bounds.bottom && this.touchHandler.onTouchEvent(motionEvent)) {
                return this;
            }
        }
        return viewNode;
    }
}

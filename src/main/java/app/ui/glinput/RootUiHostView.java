/*
 * Hosts a ViewNode tree in one Android view, sizing the root to the view's local rectangle,
 * drawing it and routing touches to it. A down event hit-tests the root and stores the hit in
 * touchedView; move, up and cancel go to that stored node, and up or cancel clear it. Subclasses
 * build the tree in initRootView; rootUiView must be set before layout, drawing or touches.
 */
package app.ui.glinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import widget.ViewNode;

public abstract class RootUiHostView extends View implements View.OnTouchListener {

  public ViewNode rootUiView;
  public ViewNode touchedView;

  public RootUiHostView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // Actions are compared unmasked.
    int action = motionEvent.getAction();
    ViewNode target;
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        if (action != MotionEvent.ACTION_MOVE) {
          if (action != MotionEvent.ACTION_CANCEL) {
            // Any other action, including an unmasked pointer down such as 0x105 for a second
            // finger, is hit-tested on the root afresh without changing the stored node.
            target = rootUiView.hitTest(motionEvent);
          } else {
            target = this.touchedView;
            if (target != null) {
              target.hitTest(motionEvent);
            }
            this.rootUiView.dispatchTouchEvent(this.touchedView, motionEvent);
            this.touchedView = null;
            return target != null;
          }
        } else {
          target = this.touchedView;
          if (target != null) {
            target.hitTest(motionEvent);
          }
        }
      } else {
        target = this.touchedView;
        if (target != null) {
          target.hitTest(motionEvent);
        }
        this.rootUiView.dispatchTouchEvent(this.touchedView, motionEvent);
        this.touchedView = null;
        return target != null;
      }
    } else {
      target = this.rootUiView.hitTest(motionEvent);
      this.touchedView = target;
    }
    this.rootUiView.dispatchTouchEvent(target, motionEvent);
    return target != null;
  }

  private void setBackViewRect(Rect rect) {
    ViewNode viewNode = rootUiView;
    int left = rect.left;
    int top = rect.top;
    // Passes width and height, not right and bottom; for rect (10,20,110,220) that is
    // setBounds(10,20,100,200).
    viewNode.setBounds(left, top, rect.right - left, rect.bottom - top);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    rootUiView.draw(canvas);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    initRootView();
  }

  public abstract void initRootView();

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    setBackViewRect(new Rect(0, 0, right - left, bottom - top));
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Spec mode is ignored, so AT_MOST and EXACTLY both take the full offered size.
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

    this.setMeasuredDimension(widthSize, heightSize);
  }

  public ViewNode getRootUiView() {
    return rootUiView;
  }

  public void setRootUiView(ViewNode viewNode) {
    this.rootUiView = viewNode;
    // Sizes a replacement root at once; before the first layout getWidth and getHeight are 0, and
    // onLayout resizes it later.
    setBackViewRect(new Rect(0, 0, getWidth(), getHeight()));
  }
}

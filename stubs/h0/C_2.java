package h0;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.ItemDecoration: a() item offsets, b() draw under the items. */
public class C_2 extends RecyclerView.ItemDecoration {
    public void a(Rect outRect, View view) {
        outRect.set(0, 0, 0, 0);
    }

    public void b(Canvas c, RecyclerView parent) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        b(c, parent);
    }
}

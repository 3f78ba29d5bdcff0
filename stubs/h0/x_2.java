package h0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.Adapter under its shrunk names: a() item count, c() bind, d() create. */
public abstract class x_2 extends RecyclerView.Adapter<V_2> {
    public abstract int a();

    public abstract void c(V_2 holder, int position);

    public abstract V_2 d(ViewGroup parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(V_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public V_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }
}

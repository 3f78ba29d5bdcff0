package appcontext;

import android.content.Context;

import inject.Provider;

// Stand-in for datatransport's application-context provider.
public final class ContextModule implements Provider {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}

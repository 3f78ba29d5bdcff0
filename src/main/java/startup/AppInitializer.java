/*
 * Creates Initializer components named in a Bundle and runs each once, after its dependencies,
 * caching each result by class. getInstance returns a process-wide singleton through
 * double-checked locking on the volatile sInstance. discoverInitializers keeps the bundle keys
 * whose value equals the androidx_startup string and that name Initializer classes, then calls
 * initializeComponent on each. That method recurses depth-first through dependencies(), using a
 * set of in-progress classes to detect cycles and mInitialized so each class is created once.
 */
package startup;

import support.TraceSupport;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.l_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.jallanor.multiplecalendar.R;

public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mContext;
    public final HashSet mDiscovered;
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds an
        // Activity.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final synchronized Object initializeComponent(Class cls, HashSet hashSet) {
        if (TraceSupport.isEnabled()) {
            Trace.beginSection(cls.getSimpleName());
        }
        try {
            // A class already in the in-progress set was reached through its own dependencies: if
            // A depends on B and B on A, A is added, B is entered, and B's dependency on A throws.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.mInitialized;
            if (hashMap.containsKey(cls)) {
                return hashMap.get(cls);
            }
            hashSet.add(cls);
            try {
                Initializer initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                List dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator it = dependencies.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!hashMap.containsKey(next)) {
                            initializeComponent((Class) next, hashSet);
                        }
                    }
                }
                Object create = initializer.create(this.mContext);
                // A class leaves the in-progress set only on success and is then cached, so a
                // dependency shared by two components is returned from mInitialized rather than
                // seen as a cycle.
                hashSet.remove(cls);
                hashMap.put(cls, create);
                return create;
            } catch (Throwable th) {
                throw new l_2(th);
            }
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverInitializers(Bundle bundle) {
        String string = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set serves every discovered class; each successful call removes
                // what it added, so it is empty between top-level calls.
                HashSet initializing = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        // Keys naming non-Initializer classes are skipped, but a key naming a
                        // class that cannot be found aborts discovery.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                Iterator it = this.mDiscovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new l_2(e);
            }
        }
    }
}

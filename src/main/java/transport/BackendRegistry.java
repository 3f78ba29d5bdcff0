/*
 * Caches one backend per name, creating it on first request from a factory looked up by name and a
 * request built from the shared BackendConfig.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.ads.zx;

import java.util.HashMap;

public final class BackendRegistry {
    public final zx backendFactory;
    public final HashMap backends = new HashMap();
    public final BackendConfig config;

    public BackendRegistry(Context currentApplicationContext, BackendConfig config) {
        this.backendFactory = new zx(currentApplicationContext, 9);
        this.config = config;
    }

    public final synchronized Backend getBackend(String name) {
        // containsKey decides a hit, so a null from create is cached too; a null factory returns
        // null uncached, so the next call looks again.
        if (this.backends.containsKey(name)) {
            return (Backend) this.backends.get(name);
        }
        CctBackendFactory factory = this.backendFactory.z(name);
        if (factory == null) {
            return null;
        }
        BackendConfig config = this.config;
        Backend backend = factory.create(new BackendRequest(config.context, config.primaryConfig, config.secondaryConfig, name));
        this.backends.put(name, backend);
        return backend;
    }
}

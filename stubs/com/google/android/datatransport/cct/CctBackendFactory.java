package com.google.android.datatransport.cct;

import transport.Backend;
import transport.BackendRequest;

// Stand-in for datatransport's CCT backend factory; uploads nothing.
public final class CctBackendFactory {
    public Backend create(BackendRequest request) {
        return new Backend() {
        };
    }
}

package com.google.android.gms.common.api;

// Stand-in for GMS ApiException.
public class d_2 extends ApiException {
    public d_2(Status status) {
        super(status);
    }
}

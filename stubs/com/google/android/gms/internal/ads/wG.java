package com.google.android.gms.internal.ads;

import java.io.IOException;

// Stand-in for ExoPlayer ExtractorInput.
public interface wG {
    boolean i(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}

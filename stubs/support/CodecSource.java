package support;

import android.media.MediaCodecInfo;

// Stand-in for ExoPlayer MediaCodecListCompat.
public interface CodecSource {
    int zza();

    MediaCodecInfo b(int index);

    boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean d(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean zze();
}

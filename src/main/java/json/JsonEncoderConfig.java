package json;

import java.util.HashMap;

/** Encoders by exact class and the options of a JsonEncoderContext (CallbackHandler.serialize). */
public final class JsonEncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public FallbackEncoder fallbackEncoder = new FallbackEncoder();
    public boolean ignoreNullValues;
}

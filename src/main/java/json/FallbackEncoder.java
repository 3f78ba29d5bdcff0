package json;

import encoding.EncodingException;
import encoding.ObjectEncoder;

/** Used for values no registered encoder takes: refuses them. */
public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}

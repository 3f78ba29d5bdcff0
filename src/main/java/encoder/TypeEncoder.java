package encoder;

import java.io.IOException;

/** Writes one value into an encoder context. */
public interface TypeEncoder {
    void encode(Object value, Object context) throws IOException;
}

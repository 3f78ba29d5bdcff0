package encoding;

import java.io.IOException;

/** The single scalar a ValueEncoder writes. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}

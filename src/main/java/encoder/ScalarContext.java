package encoder;

import java.io.IOException;

/** The single scalar a ScalarEncoder writes. */
public interface ScalarContext {
    ScalarContext addString(String value) throws IOException;

    ScalarContext addBoolean(boolean value) throws IOException;
}

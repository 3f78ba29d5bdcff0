/*
 * Each put writes one field and returns a MessageWriter, so calls can be chained.
 */
package encoder;

import java.io.IOException;

/** Fields of the message being encoded. */
public interface MessageWriter {
    MessageWriter putBoolean(FieldInfo field, boolean value) throws IOException;

    MessageWriter putLong(FieldInfo field, long value) throws IOException;

    MessageWriter putInt(FieldInfo field, int value) throws IOException;

    /**
     * BuiltinEncoder writes map keys and values through this overload.
     */
    MessageWriter putObject(FieldInfo field, Object value) throws IOException;
}

/*
 * Mirrors MessageWriter for named fields: each overload adds one field by value type and returns a
 * context for chaining.
 */
package encoding;

import java.io.IOException;

/** Named fields of the object being encoded. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    /**
     * Takes any value that has no primitive overload.
     */
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}

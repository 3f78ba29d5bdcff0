package encoder;

/** Encodes a value as one scalar through a ScalarContext. */
public interface ScalarEncoder extends TypeEncoder {
}

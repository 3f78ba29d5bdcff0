package encoding;

/** Encodes a value as one scalar through a ValueEncoderContext. */
public interface ValueEncoder extends Encoder {
}

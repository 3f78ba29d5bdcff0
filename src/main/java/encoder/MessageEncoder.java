package encoder;

/** Encodes a value as a nested message through a MessageWriter. */
public interface MessageEncoder extends TypeEncoder {
}

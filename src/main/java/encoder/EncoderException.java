package encoder;

/** A value the protobuf encoder cannot write. */
public final class EncoderException extends RuntimeException {
    public EncoderException(String message) {
        super(message);
    }
}

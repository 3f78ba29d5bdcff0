package encoding;

/** Encodes a value as an object, field by field, through an ObjectEncoderContext. */
public interface ObjectEncoder extends Encoder {
}

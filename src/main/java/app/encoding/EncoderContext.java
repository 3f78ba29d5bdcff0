/*
 * Single-value context handed to a ScalarEncoder. Before each encode, ProtobufEncoder sets the
 * field and the skip-default flag and clears wroteValue, and the first add call writes through the
 * encoder with them. A second add before the next reset throws EncoderException.
 */
package app.encoding;

import java.io.IOException;

import encoder.EncoderException;
import encoder.FieldInfo;
import encoder.ScalarContext;

/** A {@link ScalarContext} used by the protocol buffer encoder. */
public final class EncoderContext implements ScalarContext {
  public final ProtobufEncoder encoder;
  public FieldInfo fieldDescriptor;
  public boolean wroteValue = false;
  public boolean inline = false;

  public EncoderContext(ProtobufEncoder protobufEncoder) {
    this.encoder = protobufEncoder;
  }

  @Override // ScalarContext
  public final ScalarContext addString(String str) throws IOException {
    if (this.wroteValue) {
      throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
    }
    this.wroteValue = true;
    FieldInfo field = this.fieldDescriptor;
    boolean inlineValue = this.inline;
    ProtobufEncoder protobufEncoder = this.encoder;
    protobufEncoder.encodeValue(field, str, inlineValue);
    return this;
  }

  @Override // ScalarContext
  public final ScalarContext addBoolean(boolean value) throws IOException {
    if (this.wroteValue) {
      throw new EncoderException("Cannot encode a second value in the ValueEncoderContext");
    }
    this.wroteValue = true;
    // A boolean is written as the varint 1 or 0; with inline set, false writes nothing.
    this.encoder.encodeTaggedInt(this.fieldDescriptor, value ? 1 : 0, this.inline);
    return this;
  }
}

/*
 * Writes objects to out in protocol buffer wire format. Each field starts with a varint key: the
 * field number shifted left three bits, plus a wire type. The types are 0 for varints, 1 for
 * eight-byte doubles, 2 for length-delimited strings, bytes and nested messages, and 5 for
 * four-byte floats. encodeValue picks the encoding from the value's runtime type and hands
 * messages to encoders from the maps, which call back into the put methods. Nested messages are
 * encoded twice, first into a counting stream to learn their length, so out is swapped for that
 * pass and restored.
 */
package app.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import builtin.BuiltinEncoder;
import encoder.EncoderException;
import encoder.FieldInfo;
import encoder.MessageEncoder;
import encoder.MessageWriter;
import encoder.ScalarEncoder;
import encoder.TypeEncoder;
import proto.NumberedValue;

/**
 * Writes data to an output stream using protocol buffer encoding.
 */
public final class ProtobufEncoder implements MessageWriter {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * Field numbers 1 and 2 match the key and value fields of a protobuf map entry.
   */
  public static final FieldInfo KEY_CONFIG =
      new FieldInfo("key", Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(ProtoField.class, new ProtoFieldImpl(1)))));
  public static final FieldInfo VALUE_CONFIG =
      new FieldInfo("value", Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(ProtoField.class, new ProtoFieldImpl(2)))));
  public static final BuiltinEncoder NULL_ENCODER = new BuiltinEncoder(1);
  public OutputStream out;
  /**
   * One context is reused for every scalar encode, and its fields are overwritten each time.
   */
  public final EncoderContext context = new EncoderContext(this);
  public final Map messageEncoders;
  public final Map scalarEncoders;
  public final MessageEncoder fallbackEncoder;

  public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, Map messageEncoders, Map scalarEncoders, MessageEncoder fallbackEncoder) {
    this.out = byteArrayOutputStream;
    this.messageEncoders = messageEncoders;
    this.scalarEncoders = scalarEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * The field number comes from the ProtoField entry in the field's properties; a field without
   * one throws EncoderException.
   */
  public static int fieldNumber(FieldInfo field) {
    ProtoField protoField =
        (ProtoField) field.properties.get(ProtoField.class);
    if (protoField == null) {
      throw new EncoderException("Field has no @Protobuf config");
    }
    return ((ProtoFieldImpl) protoField).tag;
  }

  @Override // MessageWriter
  public final MessageWriter putBoolean(FieldInfo field, boolean value) throws IOException {
    encodeTaggedInt(field, value ? 1 : 0, true);
    return this;
  }

  @Override // MessageWriter
  public final MessageWriter putLong(FieldInfo field, long value) throws IOException {
    if (value != 0) {
      ProtoField protoField =
          (ProtoField) field.properties.get(ProtoField.class);
      if (protoField == null) {
        throw new EncoderException("Field has no @Protobuf config");
      }
      // The key for wire type 0 is the plain field number shifted by three, so field 2 gives the
      // key byte 0x10. A zero long is skipped entirely.
      writeVarint32((((ProtoFieldImpl) protoField).tag << 3));
      writeVarint64(value);
    }
    return this;
  }

  public final void encodeTaggedInt(FieldInfo field, int value, boolean skipDefault) throws IOException {
    // With skipDefault set, 0 writes nothing. A negative int goes through writeVarint32 and takes
    // five bytes.
    if (!skipDefault || value != 0) {
      ProtoField protoField =
          (ProtoField) field.properties.get(ProtoField.class);
      if (protoField == null) {
        throw new EncoderException("Field has no @Protobuf config");
      }
      writeVarint32((((ProtoFieldImpl) protoField).tag << 3));
      writeVarint32(value);
    }
  }

  public final void encodeValue(FieldInfo field, Object obj, boolean skipDefault) throws IOException {
    byte[] bytes;
    // A null value writes nothing, whatever skipDefault says.
    if (obj == null) {
      return;
    }
    if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (!skipDefault || charSequence.length() != 0) {
        writeVarint32(fieldNumber(field) << 3 | 2);
        bytes = charSequence.toString().getBytes(UTF8);
        writeVarint32(bytes.length);
        out.write(bytes);
        return;
      }
      return;
    }
    // Collection elements become a repeated field, with one key per element. Each is written with
    // skipDefault false, so zero and empty elements are kept.
    if (obj instanceof Collection) {
      Iterator it = ((Collection) obj).iterator();
      while (it.hasNext()) {
        encodeValue(field, it.next(), false);
      }
      return;
    }
    // Each map entry is written as a nested length-delimited value through NULL_ENCODER, with
    // skipDefault false so empty entries still appear.
    if (obj instanceof Map) {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
        encodeNested(NULL_ENCODER, field, entry, false);
      }
      return;
    }
    // Double and Float are tested before the general Number case, which would truncate them
    // through longValue.
    if (obj instanceof Double) {
      double doubleValue = ((Double) obj).doubleValue();
      if (!skipDefault || doubleValue != 0.0d) {
        writeVarint32((fieldNumber(field) << 3 | 1));
        // Doubles and floats are written as their IEEE bits in little-endian order: eight bytes
        // and four bytes.
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
        return;
      }
      return;
    }
    if (obj instanceof Float) {
      float floatValue = ((Float) obj).floatValue();
      if (!skipDefault || floatValue != 0.0f) {
        writeVarint32((fieldNumber(field) << 3 | 5));
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
        return;
      }
      return;
    }
    // Other numbers, such as Integer and Long, go through longValue and a 64-bit varint.
    if (obj instanceof Number) {
      long longValue = ((Number) obj).longValue();
      if (!skipDefault || longValue != 0) {
        ProtoField protoField =
            (ProtoField) field.properties.get(ProtoField.class);
        if (protoField == null) {
          throw new EncoderException("Field has no @Protobuf config");
        }
        writeVarint32((((ProtoFieldImpl) protoField).tag << 3));
        writeVarint64(longValue);
        return;
      }
      return;
    }
    if (obj instanceof Boolean) {
      encodeTaggedInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
      return;
    }
    if (obj instanceof byte[]) {
      byte[] byteArray = (byte[]) obj;
      if (!skipDefault || byteArray.length != 0) {
        writeVarint32(fieldNumber(field) << 3 | 2);
        writeVarint32(byteArray.length);
        out.write(byteArray);
        return;
      }
      return;
    }
    Class<?> cls = obj.getClass();
    // The encoder maps are keyed by exact class, so a subclass of a registered type does not match
    // and falls through to the later checks.
    MessageEncoder messageEncoder = (MessageEncoder) messageEncoders.get(cls);
    if (messageEncoder != null) {
      encodeNested(messageEncoder, field, obj, skipDefault);
      return;
    }
    TypeEncoder scalarEncoder = (ScalarEncoder) scalarEncoders.get(cls);
    if (scalarEncoder != null) {
      EncoderContext encoderContext = context;
      // The shared context is reset before each scalar encode, so its one-value guard starts
      // fresh.
      encoderContext.wroteValue = false;
      encoderContext.fieldDescriptor = field;
      encoderContext.inline = skipDefault;
      scalarEncoder.encode(obj, encoderContext);
      return;
    }
    // NumberedValue and enums always skip 0, whatever skipDefault says; an enum writes its
    // ordinal.
    if (obj instanceof NumberedValue) {
      encodeTaggedInt(field, ((NumberedValue) obj).number, true);
      return;
    }
    if (obj instanceof Enum) {
      encodeTaggedInt(field, ((Enum) obj).ordinal(), true);
      return;
    }
    // Anything unmatched goes to the fallback encoder as a nested message.
    encodeNested(fallbackEncoder, field, obj, skipDefault);
  }

  @Override // MessageWriter
  public final MessageWriter putInt(FieldInfo field, int value) throws IOException {
    encodeTaggedInt(field, value, true);
    return this;
  }

  @Override // MessageWriter
  public final MessageWriter putObject(FieldInfo field, Object obj) throws IOException {
    encodeValue(field, obj, true);
    return this;
  }

  /** Encodes once into a counting stream to learn the length, then writes the length-delimited field. */
  public final void encodeNested(MessageEncoder encoder, FieldInfo field, Object obj, boolean skipDefault) throws IOException {
    long size;
    ByteCountingStream counter = new ByteCountingStream();
    counter.count = 0L;
    try {
      OutputStream outputStream = this.out;
      this.out = counter;
      try {
        // The encoder's output goes into the counter. out is restored on both paths, so a failure
        // leaves the real stream in place.
        encoder.encode(obj, this);
        this.out = outputStream;
      } catch (Throwable th) {
        this.out = outputStream;
        throw th;
      }
      size = counter.count;
    } catch (Throwable th) {
      try {
        counter.close();
      } catch (Throwable suppressed) {
        th.addSuppressed(suppressed);
      }
      throw th;
    }
    counter.close();
    // An empty nested message is dropped only when skipDefault is set. Repeated elements and map
    // entries keep it as a key plus length 0.
    if (skipDefault && size == 0L) {
      return;
    }
    writeVarint32(fieldNumber(field) << 3 | 2);
    writeVarint64(size);
    // This second run must produce the same bytes as the first, or the length prefix will not
    // match the content.
    encoder.encode(obj, this);
  }

  public final void writeVarint32(int value) throws IOException {
    while (true) {
      long wide = value;
      // Seven bits per byte, low bits first, with the high bit set while more bytes follow; 300
      // becomes 0xAC 0x02. The unsigned shift makes a negative int end after five bytes.
      if ((wide & -128) == 0) {
        out.write(value & 127);
        return;
      } else {
        out.write((value & 127) | 128);
        value >>>= 7;
      }
    }
  }

  public final void writeVarint64(long value) throws IOException {
    // Same scheme for longs; a negative value always takes ten bytes.
    while ((value & (-128)) != 0) {
      out.write((((int) value) & 127) | 128);
      value >>>= 7;
    }
    out.write(((int) value) & 127);
  }
}

package builtin;

import java.io.IOException;
import java.util.Map;

import app.encoding.ProtobufEncoder;
import encoder.MessageEncoder;
import encoder.MessageWriter;

/** Kind 1: a map entry as a message, key under tag 1 and value under tag 2. */
public final class BuiltinEncoder implements MessageEncoder {
    public final int kind;

    public BuiltinEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        MessageWriter writer = (MessageWriter) context;
        writer.putObject(ProtobufEncoder.KEY_CONFIG, entry.getKey());
        writer.putObject(ProtobufEncoder.VALUE_CONFIG, entry.getValue());
    }
}

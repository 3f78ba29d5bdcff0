/*
 * Writes values as JSON through an Android JsonWriter. One instance is the context that object
 * encoders fill with named fields and also the one value encoders write a single value into.
 * encodeValue picks the output by the value's runtime type and recurses into arrays, collections
 * and maps. Other objects go to encoder maps keyed by their exact class, then to a fallback
 * encoder. Named fields pass through add(Object, String), which applies the ignoreNullValues flag;
 * array and collection elements never do.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Both maps are keyed by Class and looked up with getClass(), so a subclass does not match an
     * entry registered for its parent class.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public final JsonWriter jsonWriter;
    /**
     * ensureOpen checks this flag before most writes; the constructor sets it to true.
     */
    public final boolean active;

    public JsonEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallback, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallback;
        this.ignoreNullValues = ignoreNullValues;
        this.active = true;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean z) throws IOException {
        // Primitive fields always write their name and then their value; only the Object overload
        // can leave a field out.
        String name = descriptor.name;
        ensureOpen();
        this.jsonWriter.name(name);
        ensureOpen();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long j) throws IOException {
        String name = descriptor.name;
        ensureOpen();
        this.jsonWriter.name(name);
        ensureOpen();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int i) throws IOException {
        String name = descriptor.name;
        ensureOpen();
        this.jsonWriter.name(name);
        ensureOpen();
        this.jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        add(obj, descriptor.name);
        return this;
    }

    public final void ensureOpen() {
        // A false flag makes every write that calls this fail with IllegalStateException before
        // anything reaches the writer.
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonEncoderContext encodeValue(Object obj) throws IOException {
        // A null reaching this method is always written as JSON null, even with ignoreNullValues
        // set; nulls are dropped only in add(Object, String) before this is reached.
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.jsonWriter.value((Number) obj);
            return this;
        } else {
            int i = 0;
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    // A byte array becomes one Base64 string, not a JSON array, with no line
                    // breaks inserted.
                    String encodeToString = Base64.encodeToString((byte[]) obj, Base64.NO_WRAP);
                    ensureOpen();
                    this.jsonWriter.value(encodeToString);
                    return this;
                }
                this.jsonWriter.beginArray();
                int length2;
                // Primitive arrays are written element by element without boxing; int values are
                // widened to long, so {1, 2} gives [1,2].
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        this.jsonWriter.value((long) value);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureOpen();
                        this.jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    double[] dArr = (double[]) obj;
                    length2 = dArr.length;
                    while (i < length2) {
                        // Android's JsonWriter throws IllegalArgumentException for NaN or infinite
                        // doubles unless it is lenient, and setLenient is not called here.
                        this.jsonWriter.value(dArr[i]);
                        i++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    length2 = zArr.length;
                    while (i < length2) {
                        this.jsonWriter.value(zArr[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    // Any other array is treated as Object[] with each element encoded
                    // recursively, so an int[][] becomes nested JSON arrays and a null element
                    // becomes null.
                    for (Object element : (Object[]) obj) {
                        encodeValue(element);
                    }
                }
                this.jsonWriter.endArray();
                return this;
            } else if (obj instanceof Collection) {
                this.jsonWriter.beginArray();
                for (Object element : (Collection) obj) {
                    encodeValue(element);
                }
                this.jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                this.jsonWriter.beginObject();
                // Each entry becomes a named member through add(Object, String), so null values
                // are skipped when ignoreNullValues is set. A key that is not a String, such as an
                // Integer 1, fails the cast and is rethrown as EncodingException with the
                // ClassCastException as its cause.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String name = (String) key;
                        add(entry.getValue(), name);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                this.jsonWriter.endObject();
                return this;
            } else {
                // A registered object encoder gets a surrounding JSON object and writes its fields
                // back into this same context through the add(FieldDescriptor, …) methods.
                Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    this.jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    this.jsonWriter.endObject();
                    return this;
                }
                // Value encoders get no object wrapper; whatever they write through this context
                // stands in place of the value.
                Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    obj = ((Enum) obj).name();
                    ensureOpen();
                    this.jsonWriter.value((String) obj);
                    return this;
                } else {
                    // Anything left goes to the fallback encoder, wrapped in a JSON object in the
                    // same way as registered object encoders.
                    this.jsonWriter.beginObject();
                    this.fallbackEncoder.encode(obj, this);
                    this.jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    public final JsonEncoderContext add(Object obj, String str) throws IOException {
        // With ignoreNullValues set, a null value writes neither name nor value, so the field is
        // absent; otherwise the name is written, followed by null.
        if (this.ignoreNullValues) {
            if (obj != null) {
                ensureOpen();
                this.jsonWriter.name(str);
                encodeValue(obj);
            }
            return this;
        }
        ensureOpen();
        this.jsonWriter.name(str);
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        ensureOpen();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        ensureOpen();
        this.jsonWriter.value(z);
        return this;
    }
}

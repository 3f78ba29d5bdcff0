package encoder;

import java.util.Map;

/** A field of an encoded message: its name and its annotations by type (e.g. its proto tag). */
public final class FieldInfo {
    public final String name;
    public final Map properties;

    public FieldInfo(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}

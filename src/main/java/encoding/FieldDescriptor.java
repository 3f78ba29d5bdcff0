package encoding;

/** A field of an encoded object, by name. */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}

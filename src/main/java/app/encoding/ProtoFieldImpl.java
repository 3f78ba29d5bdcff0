package app.encoding;

/** The proto tag of a field. */
public final class ProtoFieldImpl implements ProtoField {
    public final int tag;

    public ProtoFieldImpl(int tag) {
        this.tag = tag;
    }
}

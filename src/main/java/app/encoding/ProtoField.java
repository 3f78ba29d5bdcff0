package app.encoding;

/** Proto settings of a field, kept in FieldInfo.properties under ProtoField.class. */
public interface ProtoField {
}

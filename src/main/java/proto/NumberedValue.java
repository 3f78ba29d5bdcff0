package proto;

/** A value written as its number (a proto enum). */
public abstract class NumberedValue {
    public final int number;

    public NumberedValue(int number) {
        this.number = number;
    }
}

package l;

/** Stand-in for the appcompat toolbar's expanded action view presenter (b = the expanded item). */
public class Q0_2 {
    public k.h_2 b;
}

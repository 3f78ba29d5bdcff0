package s1;

// Stand-in for the GMS Feature.
public class d_2 {
}

package featuredesc;

// Stand-in for the GMS Feature descriptor.
public class FeatureDescriptor {
}

package result;

import featuredesc.FeatureDescriptor;

// Stand-in for the AppSet API feature list.
public final class AppSetFeature {
    public static final FeatureDescriptor[] FEATURES = new FeatureDescriptor[0];
}

package app.feature;

// Stand-in for GMS Feature: an API feature by name.
public final class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}
